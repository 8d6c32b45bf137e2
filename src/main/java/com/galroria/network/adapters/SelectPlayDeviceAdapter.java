/*
 * Binds playback-target entries into single-choice rows. Each row is the phone's speaker, a
 * Bluetooth device or a networked LP device. convert picks the name and tag icon by the kind of
 * entry, shows the tag only when the entry asks for it, and draws a radio-style check. While
 * binding it also records the position of the selected entry in selectedIndex for the owner to
 * read.
 */
package com.galroria.network.adapters;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.beans.SelectToPlayLPDeviceBean;

import java.util.List;

public class SelectPlayDeviceAdapter extends BaseQuickAdapter<SelectToPlayLPDeviceBean, BaseViewHolder> {
    Context context;
    MainService mainService;
    /**
     * Starts at -1 until a selected row is bound. convert only sets it and never clears it, so it
     * holds the position of the last selected row that was bound.
     */
    public int selectedIndex = -1;

    public SelectPlayDeviceAdapter(MainService mainService, Context context, @LayoutRes int layoutResId, @Nullable List<SelectToPlayLPDeviceBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.mainService = mainService;
    }

    @Override
    public void convert(BaseViewHolder helper, SelectToPlayLPDeviceBean item) {
        helper.setVisible(R.id.tag_img, item.isNeedShowDeviceType());
        // The phone speaker row has its own name; a non-null Bluetooth device marks a Bluetooth row.
        // Otherwise the name comes from the LP device status chain.
        if (item.isLocalSpeaker()) {
            helper.setText(R.id.device_name_tv, item.getLocalSpeakerName());
        } else if (item.getBluetoothDevice() == null) {
            helper.setText(R.id.device_name_tv, item.getLpDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
            helper.setImageResource(R.id.tag_img, R.drawable.icon_wifi_device_tag);
        } else {
            helper.setText(R.id.device_name_tv, item.getBluetoothDevice().getName());
            helper.setImageResource(R.id.tag_img, R.drawable.icon_bluetooth_device_tag);
        }
        helper.setImageResource(R.id.checkbox_img, item.isSelected() ? R.drawable.ic_single_selected : R.drawable.ic_single_unselect);
        // The position comes from getAdapterPosition at bind time, e.g. a selected third row
        // stores 2.
        if (item.isSelected()) {
            selectedIndex = helper.getAdapterPosition();
        }
    }
}
