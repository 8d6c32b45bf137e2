/*
 * Handles the two buttons on WyyPlayListClassifyFragment by calling the fragment's methods
 * directly with the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

/**
 * Click listener for WyyPlayListClassifyFragment. kind 0 goes back, and any other kind, not only
 * 1, runs openAllClass.
 */
public final class WyyPlayListClassifyClickListener implements View.OnClickListener {
    public final int kind;
    public final WyyPlayListClassifyFragment fragment;

    public WyyPlayListClassifyClickListener(WyyPlayListClassifyFragment wyyPlayListClassifyFragment, int kind) {
        this.kind = kind;
        this.fragment = wyyPlayListClassifyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // This class calls instance methods on the fragment, not static bridges, so
                // closeSelf and openAllClass must be visible from this package.
                this.fragment.closeSelf(view);
                return;
            default:
                this.fragment.openAllClass(view);
                return;
        }
    }
}
