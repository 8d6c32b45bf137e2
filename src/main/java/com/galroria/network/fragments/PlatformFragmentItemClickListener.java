/*
 * Relays both row clicks and row-child clicks from a PlatformFragment adapter to two static
 * handlers, passing the adapter, view and position unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PlatformFragmentItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final PlatformFragment fragment;

    public PlatformFragmentItemClickListener(PlatformFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * No index is stored, so one instance can fill both listener slots. Row clicks go to
     * onPlatformItemClick, and child clicks go to onPlatformChildClick.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        PlatformFragment.onPlatformItemClick(this.fragment, baseQuickAdapter, view, n);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        PlatformFragment.onPlatformChildClick(this.fragment, baseQuickAdapter, view, n);
    }
}
