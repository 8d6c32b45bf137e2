/*
 * One DeviceFragment listener that implements four callback interfaces: slave-list clicks from
 * DeviceAdapter, plus item clicks, child clicks and long clicks from BaseQuickAdapter. There is no
 * kind field. Each callback always calls its own static bridge on the fragment and passes its
 * arguments through unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.DeviceAdapter;

public final class DeviceListeners implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, DeviceAdapter.OnSlaveListClickLinsener, BaseQuickAdapter.OnItemLongClickListener {
    public final DeviceFragment fragment;

    public DeviceListeners(DeviceFragment deviceFragment) {
        this.fragment = deviceFragment;
    }

    @Override // com.galroria.network.adapters.DeviceAdapter.OnSlaveListClickLinsener
    public void onClick(int i) {
        // Gets only a position from DeviceAdapter, with no adapter or view, so the fragment must
        // look up anything else it needs.
        DeviceFragment.onSlaveListClick(this.fragment, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DeviceFragment.onInitViewsListClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DeviceFragment.handleDeviceItemClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The long-click result comes from the fragment and is returned to the adapter unchanged.
        // Whether the long click counts as consumed therefore depends entirely on
        // onInitViewsItemClick.
        return DeviceFragment.onInitViewsItemClick(this.fragment, baseQuickAdapter, view, i);
    }
}
