/*
 * One item click listener type covers three radio station lists on MainRadioFragment, and each
 * list gets an instance with its own which. 0 routes to onFmItemClick, 1 to onFm80ItemClick, and
 * any other value, 2 or beyond, to onFm90ItemClick. The adapter, clicked view and position pass
 * through unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Item click listener for the radio lists, chosen by {@code which}. */
public final class MainRadioItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int which;
    public final MainRadioFragment fragment;

    public MainRadioItemClickListener(MainRadioFragment mainRadioFragment, int which) {
        this.which = which;
        this.fragment = mainRadioFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.which) {
            case 0:
                MainRadioFragment.onFmItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 1:
                MainRadioFragment.onFm80ItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            default:
                MainRadioFragment.onFm90ItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
