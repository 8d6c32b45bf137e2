/*
 * Handles item clicks from two sources for KugouArtistsFragment, an adapter list and a flow
 * layout, each through its own onItemClick overload.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;

public final class KugouArtistsItemClickListener implements BaseQuickAdapter.OnItemClickListener, AutoFlowLayout.OnItemClickListener {
    public final int index;
    public final KugouArtistsFragment fragment;

    public KugouArtistsItemClickListener(KugouArtistsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        KugouArtistsFragment.onArtistItemClick(this.fragment, baseQuickAdapter, view, n);
    }

    @Override
    public void onItemClick(int n, View view) {
        // For flow-layout clicks, index 1 selects onAreaSelected and every other index, 0
        // included, selects onSexSelected. In this overload the position comes before the view,
        // the reverse of the adapter overload.
        switch (this.index) {
            case 1: {
                KugouArtistsFragment.onAreaSelected(this.fragment, n, view);
                return;
            }
        }
        KugouArtistsFragment.onSexSelected(this.fragment, n, view);
    }
}
