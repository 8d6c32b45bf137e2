/*
 * Forwards list item clicks on a SelectPlaylistActivity to onQqPlaylistItemClicked or
 * onPlaylistItemClicked, passing adapter, view and position unchanged.
 */
package com.galroria.network.activitys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SelectPlaylistItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int type;
    public final SelectPlaylistActivity activity;

    public SelectPlaylistItemClickListener(SelectPlaylistActivity selectPlaylistActivity, int i) {
        this.type = i;
        this.activity = selectPlaylistActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.type) {
            case 0:
                SelectPlaylistActivity.onQqPlaylistItemClicked(this.activity, baseQuickAdapter, view, i);
                return;
            // Any tag other than 0 is handled by onPlaylistItemClicked, so both lists can share
            // this class with different tags.
            default:
                SelectPlaylistActivity.onPlaylistItemClicked(this.activity, baseQuickAdapter, view, i);
                return;
        }
    }
}
