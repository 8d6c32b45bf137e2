/*
 * Sends a list item click to one of four NetEaseMusicFragment handlers, chosen by the action fixed
 * at construction, so one class can be reused across four lists. Each handler gets the adapter,
 * view and position unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class NetEaseMusicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final NetEaseMusicFragment fragment;
    public final int action;

    public NetEaseMusicItemClickListener(NetEaseMusicFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only 0, 1 and 2 are tested. Every other value, negatives included, falls through to
        // artistItemClick.
        switch (this.action) {
            case 0: {
                NetEaseMusicFragment.userCollectItemClick(this.fragment, baseQuickAdapter, view, position);
                return;
            }
            case 1: {
                NetEaseMusicFragment.recommendItemClick(this.fragment, baseQuickAdapter, view, position);
                return;
            }
            case 2: {
                NetEaseMusicFragment.topListItemClick(this.fragment, baseQuickAdapter, view, position);
                return;
            }
        }
        NetEaseMusicFragment.artistItemClick(this.fragment, baseQuickAdapter, view, position);
    }
}
