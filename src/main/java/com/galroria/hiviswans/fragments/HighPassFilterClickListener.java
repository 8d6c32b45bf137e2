/*
 * Gives each of HighPassFilterFragment's four level buttons a separate listener instance. Indexes
 * 0, 1 and 2 call the matching level handler, and any other index, not only 3, runs the level
 * three handler. The clicked view is passed through unchanged, and no other state is kept.
 */
package com.galroria.hiviswans.fragments;

import android.view.View;

// Routes level button clicks to HighPassFilterFragment by index
public final class HighPassFilterClickListener implements View.OnClickListener {
    public final HighPassFilterFragment fragment;

    public final int index;

    public HighPassFilterClickListener(HighPassFilterFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0 -> HighPassFilterFragment.runLevelZeroClick(fragment, view);
            case 1 -> HighPassFilterFragment.runLevelOneClick(fragment, view);
            case 2 -> HighPassFilterFragment.runLevelTwoClick(fragment, view);
            default -> HighPassFilterFragment.runLevelThreeClick(fragment, view);
        }
    }
}
