/*
 * Handles two clicks on a SelectPlaylistActivity, cancelling a dialog or going back, choosing the
 * static handler by the tag fixed at construction.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class SelectPlaylistClickListener implements View.OnClickListener {
    public final int type;
    public final SelectPlaylistActivity activity;

    public SelectPlaylistClickListener(SelectPlaylistActivity selectPlaylistActivity, int i) {
        this.type = i;
        this.activity = selectPlaylistActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SelectPlaylistActivity.onCancelDialogClicked(this.activity, view);
                return;
            // Every tag except 0 goes back.
            default:
                SelectPlaylistActivity.onBackClicked(this.activity, view);
                return;
        }
    }
}
