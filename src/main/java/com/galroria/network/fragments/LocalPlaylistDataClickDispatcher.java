/*
 * Forwards a view click to one of three static handlers on LocalPlaylistDataFragment$5, passing
 * the stored host and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class LocalPlaylistDataClickDispatcher implements View.OnClickListener {
    public final int actionIndex;
    public final LocalPlaylistDataFragment$5 host;

    public LocalPlaylistDataClickDispatcher(LocalPlaylistDataFragment$5 host, int actionIndex) {
        this.actionIndex = actionIndex;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 runs the QQ handler, 1 runs the Wyy handler, and 2 or any unlisted value runs
        // the Kugou handler, so a wrong index still runs a handler.
        switch (this.actionIndex) {
            case 0:
                LocalPlaylistDataFragment$5.onBindQQClick(this.host, view);
                return;
            case 1:
                LocalPlaylistDataFragment$5.onBindWyyClick(this.host, view);
                return;
            default:
                LocalPlaylistDataFragment$5.onBindKugouClick(this.host, view);
                return;
        }
    }
}
