/*
 * Lists platforms for an AI role, each with a nested horizontal list of models that shows only
 * under the selected platform. selectedModelId is shared across rows: binding a selected row
 * copies its model id into it, and each nested LLMAdapter uses it to mark the matching model. A
 * click on a model writes the choice back into the row's item and the shared field.
 */
package com.galroria.network.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.utils.ClickUtils;

import java.util.List;

public class SelectAiRolePlatformAdapter extends BaseQuickAdapter<GetAuthenticationResultBean.DataDTO.ListDTO, BaseViewHolder> {

    public SelectAiRolePlatformAdapter(@LayoutRes int layoutResId, @Nullable List<GetAuthenticationResultBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    /**
     * Config id of the last chosen model, -1 until a selected row is bound or a model is clicked;
     * convert and handleLlmItemClick both overwrite it.
     */
    public int selectedModelId=-1;


    @Override
    public void convert(BaseViewHolder helper, GetAuthenticationResultBean.DataDTO.ListDTO item) {
        if(item.isSelected()){
            selectedModelId=item.getSelectedModelId();
         }
        helper.setImageResource(R.id.checkbox_img, item.isSelected() ? R.drawable.ic_single_selected : R.drawable.ic_single_unselect);
        // line_view and the nested list are visible only for the selected row.
        helper.setGone(R.id.line_view,  item.isSelected());
        helper.setGone(R.id.llm_recyclerview,item.isSelected());
        RecyclerView recyclerView = helper.getView(R.id.llm_recyclerview);
        // A new layout manager and LLMAdapter are created on each bind, so the nested list's state
        // comes only from the item and selectedModelId.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        LLMAdapter adapter = new LLMAdapter(R.layout.create_role_llm_item_view, item.getAillmBeanList());
        // When a model's configId equals selectedModelId, its list index becomes selectIndex; with
        // no match, selectIndex keeps LLMAdapter's default, and rows that are not selected still
        // compare against the value left by the last selected row.
        item.getAillmBeanList().forEach(e -> {
            if (e.getConfigId() == selectedModelId) {
                adapter.selectIndex = item.getAillmBeanList().indexOf(e);
            }
        });
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, pos) -> handleLlmItemClick(adapter, item, quickAdapter, view, pos));
        if(item.getTerraceType().equals("1")){
            helper.setImageResource(R.id.platfrom_img, R.drawable.qq_logo);
            helper.setText(R.id.device_name_tv,item.getTerraceName());
        }else if(item.getTerraceType().equals("2")){
            helper.setImageResource(R.id.platfrom_img, R.drawable.spotify_logo);
            helper.setText(R.id.device_name_tv,item.getTerraceName());
        }else if(item.getTerraceType().equals("3")){
            helper.setImageResource(R.id.platfrom_img, R.drawable.netease_logo);
            helper.setText(R.id.device_name_tv,item.getTerraceName());
        }else if(item.getTerraceType().equals("4")){
            helper.setImageResource(R.id.platfrom_img, R.drawable.kugou_logo);
            helper.setText(R.id.device_name_tv,item.getTerraceName());
        } else if(item.getTerraceType().equals("5")){
            helper.setText(R.id.device_name_tv, item.getTerraceName());
            helper.setImageResource(R.id.platfrom_img, R.drawable.radio90s_logo);
        }else if(item.getTerraceType().equals("6")){
            helper.setText(R.id.device_name_tv, item.getTerraceName());
            helper.setImageResource(R.id.platfrom_img, R.drawable.radio80er_radio);
        }else if(item.getTerraceType().equals("0")){
            helper.setText(R.id.device_name_tv, item.getTerraceName());
            helper.setImageResource(R.id.platfrom_img, R.drawable.country_radio_logo);
        }   else{
            Glide.with(helper.itemView.getContext()).load(item.getLogoUrl()).into((ImageView) helper.getView(R.id.platfrom_img));
            helper.setText(R.id.device_name_tv,item.getTerraceName());
        }
    }

    void  handleLlmItemClick(LLMAdapter adapter, GetAuthenticationResultBean.DataDTO.ListDTO item, BaseQuickAdapter quickAdapter, View view, int pos) {
              // Rapid repeat clicks, as judged by ClickUtils.isFastClick, are dropped before any
              // state changes.
              if (ClickUtils.isFastClick()) {
                  return;
              }

        // pos is the tapped model's index in the nested list and picks its config id; only the
        // nested adapter is refreshed, so this row's checkbox updates on the outer adapter's next
        // bind.
        adapter.selectIndex=pos;
                item.setSelectedModelId(item.getAillmBeanList().get(pos).getConfigId());
                selectedModelId=item.getSelectedModelId();
        item.setSelected(true);
        adapter.notifyDataSetChanged();
    }

}
