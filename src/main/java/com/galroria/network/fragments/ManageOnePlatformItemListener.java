/*
 * Adapts a ManageOnePlatformFragment to both BaseQuickAdapter click callbacks, forwarding each
 * event's adapter, view and position to static handlers on that fragment, so one instance can fill
 * both listener slots.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ManageOnePlatformItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final ManageOnePlatformFragment fragment;

    public ManageOnePlatformItemListener(ManageOnePlatformFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Taps on a child view inside a row go to onPlatformChildClick, while taps on the whole
        // row go to onPlatformItemClick below.
        ManageOnePlatformFragment.onPlatformChildClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ManageOnePlatformFragment.onPlatformItemClick(this.fragment, baseQuickAdapter, view, i);
    }
}
