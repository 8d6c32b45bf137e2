/*
 * Forwards BaseQuickAdapter click events from a list in QQPrivateRecommendDetailFragment to the
 * fragment's static handlers, passing the adapter, clicked view and position unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class QQPrivateRecommendDetailItemListener implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public final QQPrivateRecommendDetailFragment fragment;

    public QQPrivateRecommendDetailItemListener(QQPrivateRecommendDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        QQPrivateRecommendDetailFragment.onPrivateRecommendItemClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        QQPrivateRecommendDetailFragment.onPlaylistItemClick(this.fragment, baseQuickAdapter, view, i);
    }
}
