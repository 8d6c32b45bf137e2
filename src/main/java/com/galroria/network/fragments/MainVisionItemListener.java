/*
 * Serves two different lists of MainVisionFragment with one class. The action index picks which
 * item-click handler a tap reaches, while every long press goes to the advance-setting handler
 * whatever the index.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MainVisionItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Read only by onItemClick: 0 selects the device-item handler, and every other value selects
     * the advance-setting handler.
     */
    public final int actionIndex;
    public final MainVisionFragment fragment;

    public MainVisionItemListener(MainVisionFragment mainVisionFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = mainVisionFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.actionIndex) {
            case 0:
                MainVisionFragment.onDeviceItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            default:
                MainVisionFragment.onAdvanceSettingItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Ignores actionIndex, so a listener built for the device list still reports long presses
        // through onAdvanceSettingLongClick.
        return MainVisionFragment.onAdvanceSettingLongClick(this.fragment, baseQuickAdapter, view, i);
    }
}
