/*
 * Handles both click kinds of a song list on QQNewSongsRecommendDetailDataFragment. A click on a
 * child view inside a row goes to onDeleteChildClick, and a click on the row itself goes to
 * onPlayItemClick. Both receive the fragment, adapter, view and position unchanged, and no field
 * selects between branches.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class QQNewSongsRecommendItemListener implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public final QQNewSongsRecommendDetailDataFragment fragment;

    public QQNewSongsRecommendItemListener(QQNewSongsRecommendDetailDataFragment qQNewSongsRecommendDetailDataFragment) {
        this.fragment = qQNewSongsRecommendDetailDataFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        QQNewSongsRecommendDetailDataFragment.onDeleteChildClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        QQNewSongsRecommendDetailDataFragment.onPlayItemClick(this.fragment, baseQuickAdapter, view, i);
    }
}
