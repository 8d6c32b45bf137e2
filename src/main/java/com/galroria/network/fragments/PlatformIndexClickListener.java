/*
 * Click listener that captures a list position for a PlatformFragment and, on click, passes that
 * position with the view to either the upload handler or the cancel handler.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class PlatformIndexClickListener implements View.OnClickListener {
    public final int mode;
    public final PlatformFragment fragment;
    public final int position;

    public PlatformIndexClickListener(PlatformFragment fragment, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * The position is fixed when the listener is built, so an item moved afterwards still reports
     * its old index. Mode 0 uploads and anything else cancels.
     */
    @Override public final void onClick(View view) {
        switch (mode) {
            case 0:
                PlatformFragment.uploadTerraceAtPosition(fragment, position, view);
                break;
            default:
                PlatformFragment.cancelOthersOnClick(fragment, position, view);
                break;
        }
    }
}
