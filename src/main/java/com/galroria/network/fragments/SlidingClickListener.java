/*
 * Click listener that sends clicks inside a SlidingFragment to one of fourteen static handlers for
 * the sliding view, slot panels, playlist and slot dialogs, and the first and second slot. Each
 * control gets an instance with its own mode, and the fragment plus the clicked view are forwarded
 * unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class SlidingClickListener implements View.OnClickListener {
    public final int mode;
    public final SlidingFragment fragment;

    public SlidingClickListener(SlidingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        // The numbered bind handlers for modes 1, 3 and 9 are called as named; their numbers do
        // not match the mode values.
        switch (mode) {
            case 0:
                SlidingFragment.onSlidingViewClick(fragment, view);
                break;
            case 1:
                SlidingFragment.invokeBindSlots15(fragment, view);
                break;
            case 2:
                SlidingFragment.onSlotsPanelClick(fragment, view);
                break;
            case 3:
                SlidingFragment.invokeBindSlots16(fragment, view);
                break;
            case 4:
                SlidingFragment.onPlaylistDialogClick(fragment, view);
                break;
            case 5:
                SlidingFragment.onSlotsDialogClick(fragment, view);
                break;
            case 6:
                SlidingFragment.onSlotAddClick(fragment, view);
                break;
            case 7:
                SlidingFragment.onSlotsItemClick(fragment, view);
                break;
            case 8:
                SlidingFragment.onSlotsOptionClick(fragment, view);
                break;
            case 9:
                SlidingFragment.invokeBindSlots18(fragment, view);
                break;
            case 10:
                SlidingFragment.onSlotsActionClick(fragment, view);
                break;
            case 11:
                SlidingFragment.onSlotsButtonClick(fragment, view);
                break;
            case 12:
                SlidingFragment.onFirstSlotClick(fragment, view);
                break;
            // Mode 13 and any value outside 0 to 12 select the second slot handler.
            default:
                SlidingFragment.onSecondSlotClick(fragment, view);
                break;
        }
    }
}
