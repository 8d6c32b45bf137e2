/*
 * Renders category strings as selectable chips. The chip whose adapter position equals typePos
 * gets white text and the selected background. Every other chip gets grey text and the unselected
 * background.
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

public class KugouRadioClassifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the selected chip, starting at the first one. It is only read during binding, so a
     * new value restyles chips only when they are bound again.
     */
    public int typePos = 0;
    Context context;

    public KugouRadioClassifyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.auto_tv, item);
        // Both branches set the text colour and the background, so a recycled chip never keeps the
        // styling of the other state.
        if (holder.getAdapterPosition() == typePos) {
            holder.setTextColor(R.id.auto_tv, Color.parseColor("#ffffff"));
            holder.setBackgroundRes(R.id.auto_tv, R.drawable.select_params_bg_kugou);
        } else {
            holder.setTextColor(R.id.auto_tv, Color.parseColor("#888888"));
            holder.setBackgroundRes(R.id.auto_tv, R.drawable.unselect_params_bg_wyy);
        }
    }
}
