/*
 * Forwards long presses from VisionAdvanceSettingAdapter and child clicks from BaseQuickAdapter to
 * static VisionAdvanceSettingSelectFragment handlers. It holds only the fragment and has no action
 * code.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.VisionAdvanceSettingAdapter;

public final class VisionAdvanceSettingSelectListener implements VisionAdvanceSettingAdapter.OnItemLongClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    public final VisionAdvanceSettingSelectFragment fragment;

    public VisionAdvanceSettingSelectListener(VisionAdvanceSettingSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnItemLongLongClick(int first, int second, View view) {
        // The first and second indices reach showSchemeMenu in the same order, together with the
        // pressed view. Their meaning is set by the adapter that calls this method.
        VisionAdvanceSettingSelectFragment.showSchemeMenu(this.fragment, first, second, view);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        VisionAdvanceSettingSelectFragment.onItemChildClick(this.fragment, baseQuickAdapter, view, position);
    }
}
