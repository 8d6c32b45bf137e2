/*
 * Lists already-connected BLE devices by name and draws every row with the checked icon. Tapping a
 * row hands that row's bean to the hosting activity's askIsDisconnectDevice, so the context passed
 * in must be a ConnectSubwooferActivity; any other context makes the cast in the click listener
 * throw when a row is tapped.
 */
package com.galroria.hiviswans.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.hiviswans.R;
import com.galroria.hiviswans.activitys.ConnectSubwooferActivity;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import com.galroria.hiviswans.utils.BluetoothLeService;

import java.util.ArrayList;
import java.util.List;

public class BluetoothConnectedListAdapter extends BaseQuickAdapter<ConnectedDeviceInfoBean, BaseViewHolder> {
    public BluetoothConnectedListAdapter(int layoutResId, @Nullable List<ConnectedDeviceInfoBean> data, Context context, BluetoothLeService service) {
        super(layoutResId, data);
        mContext = context;
        this.service = service;

    }

    public List<ConnectedDeviceInfoBean> selectedList = new ArrayList<>();
    Context mContext;

    @Override
    public void convert(BaseViewHolder helper, ConnectedDeviceInfoBean item) {
        helper.setText(R.id.title_tv, item.getmClient().getName());
        helper.setImageResource(R.id.checkbox_img, R.drawable.check_h);//高亮已连接
        // The listener is set again on each bind and replaces the one from the row's previous
        // item, so a recycled row reports the bean it now shows.
        helper.itemView.setOnClickListener(view -> ((ConnectSubwooferActivity) mContext).askIsDisconnectDevice(item));
    }

    BluetoothLeService service;
}
