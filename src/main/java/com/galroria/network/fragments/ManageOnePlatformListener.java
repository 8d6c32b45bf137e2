/*
 * Implements both the BaseQuickAdapter item-click and child-view-click callbacks for one
 * ManageOnePlatformFragment, forwarding each with adapter, view and position unchanged to the
 * fragment's matching static handler; there is no type, so one instance fits both callbacks.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ManageOnePlatformListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final ManageOnePlatformFragment fragment;

    public ManageOnePlatformListener(ManageOnePlatformFragment manageOnePlatformFragment) {
        this.fragment = manageOnePlatformFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ManageOnePlatformFragment.onItemChildClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ManageOnePlatformFragment.onItemClick(this.fragment, baseQuickAdapter, view, i);
    }
}
