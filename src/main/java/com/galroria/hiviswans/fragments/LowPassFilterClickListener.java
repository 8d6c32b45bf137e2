/*
 * Gives each of LowPassFilterFragment's four level buttons a separate listener instance. Index 0
 * calls onLevelOneClick, 1 calls onLevelTwoClick and 2 calls onLevelThreeClick, so the handler
 * names run one ahead of the index. Any other index calls onLevelFourClick.
 */
package com.galroria.hiviswans.fragments;

import android.view.View;

// Routes level button clicks to LowPassFilterFragment by index
public final class LowPassFilterClickListener implements View.OnClickListener {
    public final int index;

    public final LowPassFilterFragment fragment;

    public LowPassFilterClickListener(LowPassFilterFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0 -> LowPassFilterFragment.onLevelOneClick(fragment, view);
            case 1 -> LowPassFilterFragment.onLevelTwoClick(fragment, view);
            case 2 -> LowPassFilterFragment.onLevelThreeClick(fragment, view);
            default -> LowPassFilterFragment.onLevelFourClick(fragment, view);
        }
    }
}
