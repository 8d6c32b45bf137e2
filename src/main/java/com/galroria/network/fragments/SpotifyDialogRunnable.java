/*
 * Holds a BaseFragment, a boolean and a selector so a deferred task can be posted as a Runnable.
 * run casts the fragment to the concrete type the chosen handler expects and passes the boolean
 * through.
 */
package com.galroria.network.fragments;

// Runs the fragment task chosen by selector with the given flag.
public final class SpotifyDialogRunnable implements Runnable {
    public final int selector;
    public final BaseFragment fragment;
    public final boolean showLoading;

    public SpotifyDialogRunnable(BaseFragment fragment, boolean showLoading, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.showLoading = showLoading;
    }

    @Override
    public final void run() {
        // The cast must match the selector: 0 needs a ManageOnePlatformFragment, 1 a
        // PlatformFragment, and any other value a SlidingFragment. Otherwise run throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                ManageOnePlatformFragment.updateLoading((ManageOnePlatformFragment) fragment, showLoading);
                return;
            case 1:
                PlatformFragment.openSpotify((PlatformFragment) fragment, showLoading);
                return;
            default:
                SlidingFragment.updateLoading((SlidingFragment) fragment, showLoading);
                return;
        }
    }
}
