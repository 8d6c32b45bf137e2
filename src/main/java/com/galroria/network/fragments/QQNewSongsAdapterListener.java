/*
 * Acts as both the row-click and child-view-click listener of a BaseQuickAdapter, forwarding the
 * adapter, clicked view and position unchanged to the matching static handler on
 * QQNewSongsRecommendDetailDataFragment. With no selector, one instance can be registered for both
 * callbacks.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class QQNewSongsAdapterListener implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    public final QQNewSongsRecommendDetailDataFragment fragment;

    public QQNewSongsAdapterListener(QQNewSongsRecommendDetailDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        QQNewSongsRecommendDetailDataFragment.onItemChildClick(this.fragment, baseQuickAdapter, view, n);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        QQNewSongsRecommendDetailDataFragment.onItemClick(this.fragment, baseQuickAdapter, view, n);
    }
}
