/*
 * Click listener that forwards the view, plus a boolean captured at construction, to a
 * toggle-style handler on one of three fragment types chosen by the selector.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    public final int selector;
    public final BaseFragment fragment;
    /**
     * Never re-read from the view, so every click passes the value set at construction.
     */
    public final boolean flag;

    public ToggleClickListener(BaseFragment fragment, boolean flag, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        int n = selector;
        // Selector 2 and any value other than 0 or 1 both reach SlidingFragment.onSwitchClick, so
        // the fragment paired with those selectors must be a SlidingFragment.
        switch (n) {
            case 2: {
                SlidingFragment.onSwitchClick((SlidingFragment)this.fragment, this.flag, view);
                break;
            }
            case 1: {
                PlatformFragment.openSpotifyDelayed((PlatformFragment)this.fragment, this.flag, view);
                break;
            }
            case 0: {
                ManageOnePlatformFragment.onToggleClick((ManageOnePlatformFragment)this.fragment, this.flag, view);
                break;
            }
            default: {
                SlidingFragment.onSwitchClick((SlidingFragment)this.fragment, this.flag, view);
            }
        }
    }
}
