/*
 * Shows radio search results in a mixed list where each item's type picks its row. Every bind
 * first logs the item as JSON. Type 0 rows show the station name, plus a cover when one exists.
 * Type 1 rows are headers whose icon depends on terraceType and whose optional action label and
 * arrows depend on playCount. The activity provides the header label strings.
 */
package com.galroria.network.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.beans.SearchFmResponeBean;
import io.flutter.adapter.LogUtils;

import java.util.List;

public class SearchResultFmsAdapter extends BaseMultiItemQuickAdapter<SearchFmResponeBean.DataDTO.ListDTO, BaseViewHolder> {

    public String keyWord = "";
    BaseActivity baseActivity;

    public SearchResultFmsAdapter(BaseActivity baseActivity, int layoutResId, @Nullable List<SearchFmResponeBean.DataDTO.ListDTO> data) {
        super(data);
        addItemType(0, layoutResId);
        addItemType(1, R.layout.playlist_music_list_title_item);
        this.baseActivity = baseActivity;
    }

    @Override
    public void convert(BaseViewHolder holder, SearchFmResponeBean.DataDTO.ListDTO item) {
        	// Each item is serialized with Gson and logged through LogUtils.e on every bind,
        	// including header rows.
        	LogUtils.e("SearchResultFmsAdapter:"+new Gson().toJson(item));

        int itemViewType = holder.getItemViewType();
        if (itemViewType == 0) {
            holder.setText(R.id.title_tv,item.getName());
            // A cover is requested only when its URL is non-null and non-empty. Otherwise no Glide
            // call is made and the ImageView is left as it is.
            if (item.getCover()!=null&&!item.getCover().isEmpty())
            Glide.with(holder.itemView.getContext())
                    .load(item.getCover())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .into((ImageView) holder.getView(R.id.cover_img));
            // The divider shows under a group's last item unless it is the final row.
            holder.setGone(R.id.line,item.isLastItem()&&holder.getAdapterPosition()!=getData().size()-1);
        } else {
            holder.setText(R.id.terraceType_tv,item.getName());
            // terraceType "0" and "5" each have their own logo, and any other value gets the third
            // radio logo.
            holder.setImageResource(R.id.terraceType_img,item.getTerraceType().equals("0")? R.drawable.country_radio_logo:item.getTerraceType().equals("5")?R.drawable.radio90s_logo:R.drawable.radio80er_radio);
            if (item.isShowMore()) {
                // On header rows playCount is the marker. "5" selects more_search and the right
                // arrow, and any other value selects back_more and the left arrow.
                holder.setText(R.id.terraceType_action_tv,item.getPlayCount().equals("5")?((UIApplication) (baseActivity.getApplication())).getString(R.string.more_search)
                        :((UIApplication) (baseActivity.getApplication())).getString(R.string.back_more));
                holder.setGone(R.id.terraceType_action_tv,true);
                holder.setGone(R.id.terraceType_left_img,!item.getPlayCount().equals("5"));
                holder.setGone(R.id.terraceType_right_img,item.getPlayCount().equals("5"));

            } else {
                holder.setGone(R.id.terraceType_action_tv,false);
                holder.setGone(R.id.terraceType_right_img,false);
                holder.setGone(R.id.terraceType_left_img,false);
            }
        }
    }
}
