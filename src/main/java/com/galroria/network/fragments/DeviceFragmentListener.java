/*
 * Adapts four listener interfaces onto DeviceFragment static handlers. One object can therefore be
 * registered for item clicks, child clicks, long clicks and slave-list clicks. Every call passes
 * the stored fragment plus the arguments it received.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.DeviceAdapter;

public final class DeviceFragmentListener implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, DeviceAdapter.OnSlaveListClickLinsener,
        BaseQuickAdapter.OnItemLongClickListener {
    public final DeviceFragment fragment;

    public DeviceFragmentListener(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int index) {
        // Slave-list clicks report only an index, so no adapter or view reaches this handler.
        DeviceFragment.onViewsIndexSelected(this.fragment, index);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DeviceFragment.onAdapterItemClick(this.fragment, baseQuickAdapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DeviceFragment.onInitViewsItemClick(this.fragment, baseQuickAdapter, view, position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The handler's boolean is returned unchanged, so it alone decides what the adapter is
        // told about the long click.
        return DeviceFragment.onInitViewsItemLongClick(this.fragment, baseQuickAdapter, view, position);
    }
}
