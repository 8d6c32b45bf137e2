/*
 * Renders a row of recommendation style labels, drawing the label at typePos in white on the
 * selected background and the rest in grey on the unselected background.
 */
package com.galroria.network.adapters;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;

import java.util.List;

public class WyyRecommendStyleParamsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    /**
     * Highlighted index, starting at 0. It is read only during binding, so rows must be bound
     * again after it changes before the highlight moves.
     */
    public int typePos = 0;
    public WyyRecommendStyleParamsAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.auto_tv, item);
        if(helper.getAdapterPosition() == typePos){
            helper.setTextColor(R.id.auto_tv, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.auto_tv, R.drawable.select_params_bg_wyy);
        }else{
            helper.setTextColor(R.id.auto_tv, Color.parseColor("#8a8a8a"));
            helper.setBackgroundRes(R.id.auto_tv, R.drawable.unselect_params_bg_wyy);
        }
    }
}
