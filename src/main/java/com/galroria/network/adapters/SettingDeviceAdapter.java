/*
 * Binds UI device entries into rows that show only a name, computed by
 * SlidingFragment.getGroupName from each entry's underlying device.
 */
package com.galroria.network.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.fragments.SlidingFragment;

import java.util.List;

public class SettingDeviceAdapter extends BaseQuickAdapter<UIDeivce, BaseViewHolder> {
    List<UIDeivce> deviceList;

    public SettingDeviceAdapter(int layoutResId, @Nullable List<UIDeivce> data) {
        super(layoutResId, data);

        // deviceList stores the constructor's list argument, which convert does not read.
        this.deviceList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, UIDeivce item) {

        helper.setText(R.id.device_name_tv, SlidingFragment.getGroupName(item.getSwDevice()));

    }
}
