/*
 * Packs one LowPassFilterFragment send step into a Runnable. Index 0 calls sendLevelOneConfig, 1
 * calls sendLevelTwoConfig and 2 calls sendLevelThreeConfig, and any other index calls
 * sendLevelFourConfig. The object holds only the fragment and index, so each run repeats the same
 * call.
 */
package com.galroria.hiviswans.fragments;

// Runs one of the LowPassFilterFragment actions selected by index
public final class LowPassFilterRunnable implements Runnable {
    public final int index;

    public final LowPassFilterFragment fragment;

    public LowPassFilterRunnable(LowPassFilterFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                LowPassFilterFragment.sendLevelOneConfig(fragment);
                break;
            case 1:
                LowPassFilterFragment.sendLevelTwoConfig(fragment);
                break;
            case 2:
                LowPassFilterFragment.sendLevelThreeConfig(fragment);
                break;
            default:
                LowPassFilterFragment.sendLevelFourConfig(fragment);
                break;
        }
    }
}
