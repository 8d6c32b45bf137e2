/*
 * Forwards short and long item clicks from an adapter to matching static handlers on
 * VisionOnePlatformAdvanceSettingSelectFragment, passing the adapter, view and position.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VisionOnePlatformSelectItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    public final VisionOnePlatformAdvanceSettingSelectFragment fragment;

    public VisionOnePlatformSelectItemListener(VisionOnePlatformAdvanceSettingSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        VisionOnePlatformAdvanceSettingSelectFragment.onItemClick(this.fragment, baseQuickAdapter, view, n);
    }

    /**
     * The boolean from the fragment's onItemLongClick is returned unchanged, so that handler
     * decides whether the long press is consumed.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        return VisionOnePlatformAdvanceSettingSelectFragment.onItemLongClick(this.fragment, baseQuickAdapter, view, n);
    }
}
