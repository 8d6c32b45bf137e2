package com.galroria.network.fragments;

/**
 * Runs one of three no-song toast steps of SlidingFragment_12. Index 2 and any other value run the
 * third.
 */
public final class SlidingFragmentTaskRunnable implements Runnable {
    public final int index;
    public final SlidingFragment_12 fragment;

    public SlidingFragmentTaskRunnable(SlidingFragment_12 fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                SlidingFragment_12.invokeNoSongToastFirst(this.fragment);
                return;
            }
            case 1: {
                SlidingFragment_12.invokeNoSongToastSecond(this.fragment);
                return;
            }
        }
        SlidingFragment_12.invokeNoSongToastThird(this.fragment);
    }
}
