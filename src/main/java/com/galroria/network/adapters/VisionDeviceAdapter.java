/*
 * Binds devices to rows showing each device's name, and highlights the row whose adapter position
 * equals selectedIndex.
 */
package com.galroria.network.adapters;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.UIDeivce;

import java.util.List;

public class VisionDeviceAdapter extends BaseQuickAdapter<UIDeivce, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row, 0 by default. To move the highlight, change it and
     * refresh the rows.
     */
    public int selectedIndex = 0;

    public VisionDeviceAdapter(int layoutResId, @Nullable List<UIDeivce> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UIDeivce item) {
        helper.setText(R.id.name_tv, item.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName());

        // Both branches set the colors because recycled rows keep their previous item's colors.
        // The selected row gets a dark card with white text; the others get a white card with grey
        // text.
        if (helper.getAdapterPosition() == selectedIndex) {
            CardView bgCard = helper.getView(R.id.bg_layout);
            bgCard.setCardBackgroundColor(Color.parseColor("#111111"));

            helper.setTextColor(R.id.name_tv, Color.parseColor("#ffffff"));
        } else {
            CardView bgCard = helper.getView(R.id.bg_layout);
            bgCard.setCardBackgroundColor(Color.parseColor("#ffffff"));

            helper.setTextColor(R.id.name_tv, Color.parseColor("#888888"));
        }

    }
}
