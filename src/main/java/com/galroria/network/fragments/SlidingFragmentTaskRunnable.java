package com.galroria.network.fragments;

/**
 * Runs one of three no-song toast steps of SlidingFragment$12. Index 2 and any other value run the
 * third.
 */
public final class SlidingFragmentTaskRunnable implements Runnable {
    public final int index;
    public final SlidingFragment$12 fragment;

    public SlidingFragmentTaskRunnable(SlidingFragment$12 fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                SlidingFragment$12.invokeNoSongToastFirst(this.fragment);
                return;
            }
            case 1: {
                SlidingFragment$12.invokeNoSongToastSecond(this.fragment);
                return;
            }
        }
        SlidingFragment$12.invokeNoSongToastThird(this.fragment);
    }
}
