/*
 * Serves three list setups of WyyRecommendDetailFragment. which is tested separately for each
 * click kind, and the two tests do not split the values the same way.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Item and child click listener for the recommend detail lists, chosen by {@code which}. */
public final class WyyRecommendDetailItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final int which;
    public final WyyRecommendDetailFragment fragment;

    public WyyRecommendDetailItemListener(WyyRecommendDetailFragment wyyRecommendDetailFragment, int which) {
        this.which = which;
        this.fragment = wyyRecommendDetailFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only 2 selects the default child handler, while 0, 1 and every other value take
        // onStyleItemChildClick.
        if (this.which == 2) {
            WyyRecommendDetailFragment.onDefaultItemChildClick(this.fragment, baseQuickAdapter, view, i);
        } else {
            WyyRecommendDetailFragment.onStyleItemChildClick(this.fragment, baseQuickAdapter, view, i);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Worked cases: which 0 sends row clicks to onStyleParamClick and child clicks to
        // onStyleItemChildClick. which 1 sends them to onDefaultItemClick and
        // onStyleItemChildClick. which 2 sends them to onStyleItemClick and
        // onDefaultItemChildClick.
        if (this.which == 0) {
            WyyRecommendDetailFragment.onStyleParamClick(this.fragment, baseQuickAdapter, view, i);
        } else if (this.which == 1) {
            WyyRecommendDetailFragment.onDefaultItemClick(this.fragment, baseQuickAdapter, view, i);
        } else {
            WyyRecommendDetailFragment.onStyleItemClick(this.fragment, baseQuickAdapter, view, i);
        }
    }
}
