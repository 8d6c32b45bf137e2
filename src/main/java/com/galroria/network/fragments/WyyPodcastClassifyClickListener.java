/*
 * Sends clicks on WyyPodcastClassifyFragment views to its back, more or confirm handler, chosen by
 * the final kind, and passes the view through.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class WyyPodcastClassifyClickListener implements View.OnClickListener {
    public final int kind;
    public final WyyPodcastClassifyFragment fragment;

    public WyyPodcastClassifyClickListener(WyyPodcastClassifyFragment wyyPodcastClassifyFragment, int kind) {
        this.kind = kind;
        this.fragment = wyyPodcastClassifyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WyyPodcastClassifyFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                WyyPodcastClassifyFragment.onMoreClick(this.fragment, view);
                return;
            // Kind 2 and any other value not 0 or 1 run onConfirmClick.
            default:
                WyyPodcastClassifyFragment.onConfirmClick(this.fragment, view);
                return;
        }
    }
}
