/*
 * Sends a click on a VisonVideoFragment view to handleBackClick when the index is 0, and to
 * handleMoreClick for every other index, passing the fragment from construction and the clicked
 * view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class VisonVideoClickDispatcher implements View.OnClickListener {
    public final int actionIndex;
    public final VisonVideoFragment fragment;

    public VisonVideoClickDispatcher(VisonVideoFragment fragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionIndex) {
            case 0:
                VisonVideoFragment.handleBackClick(this.fragment, view);
                return;
            default:
                VisonVideoFragment.handleMoreClick(this.fragment, view);
                return;
        }
    }
}
