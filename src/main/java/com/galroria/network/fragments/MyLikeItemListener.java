/*
 * A single MyLikeDataFragment listener that handles both whole-item clicks and child-view clicks
 * for a BaseQuickAdapter list. Without a kind field, each callback always goes to its own bridge
 * method, with the adapter, view and position unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MyLikeItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final MyLikeDataFragment fragment;

    public MyLikeItemListener(MyLikeDataFragment myLikeDataFragment) {
        this.fragment = myLikeDataFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // For child clicks, view is the child that was tapped, not the row, so the bridge can tell
        // which control in the row was hit.
        MyLikeDataFragment.onItemChildClickBridge(this.fragment, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MyLikeDataFragment.onItemClickBridge(this.fragment, baseQuickAdapter, view, i);
    }
}
