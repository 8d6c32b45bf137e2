/*
 * Acts as both the click and the long-click listener for a BaseQuickAdapter in
 * VisionOnePlatformAdvanceSettingSelectFragment, forwarding each event with the adapter, view and
 * position to the fragment's right-list handlers.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VisionOnePlatformItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    public final VisionOnePlatformAdvanceSettingSelectFragment fragment;

    public VisionOnePlatformItemListener(VisionOnePlatformAdvanceSettingSelectFragment visionOnePlatformAdvanceSettingSelectFragment) {
        this.fragment = visionOnePlatformAdvanceSettingSelectFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        VisionOnePlatformAdvanceSettingSelectFragment.onRightItemClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The returned boolean comes from the fragment, which therefore decides whether the long
        // press is reported as consumed.
        return VisionOnePlatformAdvanceSettingSelectFragment.onRightItemLongClick(this.fragment, baseQuickAdapter, view, i);
    }
}
