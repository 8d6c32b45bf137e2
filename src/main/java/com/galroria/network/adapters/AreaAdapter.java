/*
 * Shows a vertical list of areas. The row at currentPos gets a pale fill and bold dark text. Its
 * direct neighbours get up and down edge drawables, and all other rows a flat grey. currentPos is
 * a public field, so after changing it the caller must refresh the adapter so every row rebinds.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.activitys.SelectCityActivity;
import com.galroria.network.beans.AreaResultBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AreaResultBean.DataDTO, BaseViewHolder> {
    public int currentPos = 0;
    SelectCityActivity selectCityActivity;
    public AreaAdapter(SelectCityActivity selectCityActivity,@LayoutRes int layoutResId, @Nullable List<AreaResultBean.DataDTO> data) {
        super(layoutResId, data);
        this.selectCityActivity = selectCityActivity;
    }

    @Override
    public void convert(BaseViewHolder helper, AreaResultBean.DataDTO item) {
       helper.setText(R.id.area_tv,item.getAreaName());
       helper.setTextColor(R.id.area_tv,currentPos==helper.getAdapterPosition()?Color.parseColor("#111111"):Color.parseColor("#7E7E7E"));
       boolean isDown = helper.getAdapterPosition()>currentPos;
       helper.setGone(R.id.right_img,false);
        if(currentPos==helper.getAdapterPosition()){
            // Every branch sets both the background and the typeface because rows are recycled and
            // would otherwise keep the previous styling.
            helper.setBackgroundColor(R.id.content_layout,Color.parseColor("#F2F1F6"));
            ((TextView)helper.getView(R.id.area_tv)).setTypeface(null, Typeface.BOLD);
        }else{
            ((TextView)helper.getView(R.id.area_tv)).setTypeface(null, Typeface.NORMAL);
            // When the first row is selected, only the row below gets the down edge. When the last
            // row is selected, only the row above gets the up edge. Otherwise both neighbours get
            // their edges. For example, with currentPos 3 in six rows, row 2 gets area_up_item_bg,
            // row 4 gets area_down_item_bg, and rows 0, 1 and 5 are grey.
            if(currentPos==0){
                if(helper.getAdapterPosition()==currentPos+1){
                    helper.setBackgroundRes(R.id.content_layout,R.drawable.area_down_item_bg);
                }else{
                    helper.setBackgroundColor(R.id.content_layout,Color.parseColor("#E3E4E6"));
                }
            }else if(currentPos==getData().size()-1){
                if(helper.getAdapterPosition()==getData().size()-2){
                    helper.setBackgroundRes(R.id.content_layout,R.drawable.area_up_item_bg);
                }else{
                    helper.setBackgroundColor(R.id.content_layout,Color.parseColor("#E3E4E6"));
                }
            }else{
                if(helper.getAdapterPosition()==currentPos-1){
                    helper.setBackgroundRes(R.id.content_layout,R.drawable.area_up_item_bg);
                }else if(helper.getAdapterPosition()==currentPos+1){
                    helper.setBackgroundRes(R.id.content_layout,R.drawable.area_down_item_bg);
                }else{
                    helper.setBackgroundColor(R.id.content_layout,Color.parseColor("#E3E4E6"));
                }
            }
        }
    }

}
