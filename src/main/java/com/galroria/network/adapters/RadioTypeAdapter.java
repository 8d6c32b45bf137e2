/*
 * Lists radio categories by name and highlights the one whose adapter position equals pos with a
 * dark card and white text, while every other row gets a white card and grey text.
 */
package com.galroria.network.adapters;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.FmTypeResultBean;

import java.util.List;

public class RadioTypeAdapter extends BaseQuickAdapter<FmTypeResultBean.DataDTO, BaseViewHolder> {


    Context context;
    /**
     * Selected position; 0 highlights the first category by default, and a new value shows only
     * once rows are rebound, since colors are applied only in convert.
     */
    public int pos = 0;

    public RadioTypeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FmTypeResultBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, FmTypeResultBean.DataDTO item) {
        helper.setText(R.id.title_tv, item.getTypeName());
        // Both branches set card and text colors, so a recycled row never keeps a highlight from
        // its earlier position.
        if (pos == helper.getAdapterPosition()) {
            ((CardView) helper.getView(R.id.card_view)).setCardBackgroundColor(Color.parseColor("#111111"));
            helper.setTextColor(R.id.title_tv, Color.parseColor("#ffffff"));
        } else {
            ((CardView) helper.getView(R.id.card_view)).setCardBackgroundColor(Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.title_tv, Color.parseColor("#888888"));
        }
    }
}
