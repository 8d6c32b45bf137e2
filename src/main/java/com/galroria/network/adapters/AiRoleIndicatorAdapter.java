/*
 * Draws page-indicator dots for a gallery. The dot whose adapter position equals
 * currentGalleryPosition is widened and darkened, and the rest stay narrow and light. The from
 * mode chooses the palette.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class AiRoleIndicatorAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {
    int currentGalleryPosition;
    int from;
    public AiRoleIndicatorAdapter(int layoutResId, @Nullable List<Integer> data, int currentGalleryPosition,int from) {
        super(layoutResId, data);
        this.currentGalleryPosition = currentGalleryPosition;
        this.from = from;
    }

    public int getCurrentGalleryPosition() {
        return currentGalleryPosition;
    }

    /**
     * Calls notifyDataSetChanged so that both the previously selected dot and the new one redraw.
     */
    public void setCurrentGalleryPosition(int currentGalleryPosition) {
        this.currentGalleryPosition = currentGalleryPosition;
        notifyDataSetChanged();
    }
    /**
     * Mode values for the from argument. Any other value leaves the card colour untouched, so the
     * dot keeps the layout's colour or the one from a recycled row.
     */
    public static int AI_ROLE_CREATE_OR_EDIT=0,VISION_VIEW_PAGE=1;
    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        CardView item_indicator=helper.getView(R.id.indicator_item);
        if(from==AI_ROLE_CREATE_OR_EDIT){
            item_indicator.setCardBackgroundColor(Color.parseColor(currentGalleryPosition==helper.getAdapterPosition()?"#202937":"#D2D5DB"));
        }else if(from==VISION_VIEW_PAGE){
            item_indicator.setCardBackgroundColor(Color.parseColor(currentGalleryPosition==helper.getAdapterPosition()?"#818181":"#E9E9E9"));
        }
        ViewGroup.LayoutParams layoutParams=item_indicator.getLayoutParams();
        // The width is reset on every bind so a recycled selected dot shrinks back. For example,
        // with currentGalleryPosition 2, row 2 is 12dp wide and rows 0, 1 and 3 are 5dp.
        layoutParams.width=MyToolsUtil.dip2px(item_indicator.getContext(),currentGalleryPosition==helper.getAdapterPosition()?12f:5f);
        item_indicator.setLayoutParams(layoutParams);
    }

}
