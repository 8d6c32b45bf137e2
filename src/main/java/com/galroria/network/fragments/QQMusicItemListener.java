/*
 * Listener for QQMusicFragment lists that handles both child clicks and item clicks. It reads the
 * same kind value in both callbacks but maps it differently in each, so kind only makes sense
 * together with the callback that fires. The adapter, view and position pass through unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class QQMusicItemListener implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final QQMusicFragment fragment;

    public QQMusicItemListener(QQMusicFragment qQMusicFragment, int kind) {
        this.kind = kind;
        this.fragment = qQMusicFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Child clicks only test for 0. Example: kind 0 opens private recommendations, while kind
        // 1, 2, 3 or any other value reaches onTopListItemClick.
        switch (this.kind) {
            case 0:
                QQMusicFragment.onPrivateRecommendItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            default:
                QQMusicFragment.onTopListItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Item clicks test for 1 and 3. Example: kind 1 opens user collections and kind 3 artists,
        // while 0, 2 and any other value fall to onVideoItemClick. The same instance with kind 1
        // would go to the top-list handler on a child click.
        switch (this.kind) {
            case 1:
                QQMusicFragment.onUserCollectItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 3:
                QQMusicFragment.onArtistItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            default:
                QQMusicFragment.onVideoItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
