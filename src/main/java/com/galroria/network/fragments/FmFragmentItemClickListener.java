/*
 * Forwards adapter item clicks in FmFragment to one of two static handlers, passing the adapter,
 * clicked view and position unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FmFragmentItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int index;
    public final FmFragment fragment;

    public FmFragmentItemClickListener(FmFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Index 0 goes to selectRadioType, and any other index, such as 1, goes to playFmItem.
        switch (this.index) {
            case 0: {
                FmFragment.selectRadioType(this.fragment, adapter, view, position);
                return;
            }
            default: {
                FmFragment.playFmItem(this.fragment, adapter, view, position);
            }
        }
    }
}
