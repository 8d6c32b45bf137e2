/*
 * Packs one HighPassFilterFragment write step into a Runnable. Indexes 0, 1 and 2 call
 * runDelayedWriteHfZero, runDelayedWriteHfOne and runDelayedWriteHfTwo, and any other index calls
 * runDelayedWriteHfFour. The object holds only the fragment and index, so each run makes the same
 * call again.
 */
package com.galroria.hiviswans.fragments;

// Runs one of the HighPassFilterFragment actions selected by index
public final class HighPassFilterRunnable implements Runnable {
    public final int index;

    public final HighPassFilterFragment fragment;

    public HighPassFilterRunnable(HighPassFilterFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                HighPassFilterFragment.runDelayedWriteHfZero(fragment);
                break;
            case 1:
                HighPassFilterFragment.runDelayedWriteHfOne(fragment);
                break;
            case 2:
                HighPassFilterFragment.runDelayedWriteHfTwo(fragment);
                break;
            default:
                HighPassFilterFragment.runDelayedWriteHfFour(fragment);
                break;
        }
    }
}
