/*
 * Lists scanned BLE devices by name with a single-choice checkbox. Tapping a row stores its
 * position in selectedPos and redraws the list, so only that row shows the checked image.
 */
package com.galroria.network.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.data.BleDevice;
import com.galroria.network.R;

import java.util.List;

/**
 * dsp devices list adapter
 */

public class DspDeviceAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {
    /**
     * -1 means no device is chosen, so every row starts unchecked. The value is a list position,
     * not a device, so it shifts meaning if items are inserted or reordered.
     */
    public int selectedPos = -1;
    Context mContext;

    public DspDeviceAdapter(int layoutResId, @Nullable List<BleDevice> data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    public void convert(BaseViewHolder helper, BleDevice item) {
        helper.setText(R.id.title_tv, item.getName());
        helper.setImageResource(R.id.checkbox_img, selectedPos == helper.getAdapterPosition() ? R.drawable.check_h : R.drawable.check_df);
        // Each bind replaces the holder's listener, and that listener reads the adapter position
        // at click time instead of capturing it.
        helper.itemView.setOnClickListener(v -> selectItem(helper, v));
    }



    private void selectItem(BaseViewHolder helper, View v) {
        selectedPos = helper.getAdapterPosition();
        // A full refresh is used because the previously checked row, wherever it is, must also
        // switch back to the unchecked image.
        notifyDataSetChanged();
    }

}
