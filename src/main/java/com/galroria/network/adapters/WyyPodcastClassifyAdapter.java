/*
 * Renders a row of podcast category labels, drawing the label at typePos in white on the selected
 * background and every other label in grey on the unselected one.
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

public class WyyPodcastClassifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the highlighted label, starting at 0. convert reads it only when a row is bound, so
     * after changing it the caller must refresh the affected rows for the highlight to move.
     */
    public int typePos;
    Context context;

    public WyyPodcastClassifyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
        typePos = 0;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.auto_tv, item);
        if (helper.getAdapterPosition() == typePos) {
            helper.setTextColor(R.id.auto_tv, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.auto_tv, R.drawable.select_params_bg_wyy);
        } else {
            helper.setTextColor(R.id.auto_tv, Color.parseColor("#888888"));
            helper.setBackgroundRes(R.id.auto_tv, R.drawable.unselect_params_bg_wyy);
        }
    }
}
