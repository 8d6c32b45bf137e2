package com.galroria.network.fragments;

/**
 * Runs one of three no-song toast steps of BrowseQueueListener. Index 2 and any other value run the
 * third.
 */
public final class SlidingFragmentTaskRunnable implements Runnable {
    public final int index;
    public final BrowseQueueListener fragment;

    public SlidingFragmentTaskRunnable(BrowseQueueListener fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                BrowseQueueListener.invokeNoSongToastFirst(this.fragment);
                return;
            }
            case 1: {
                BrowseQueueListener.invokeNoSongToastSecond(this.fragment);
                return;
            }
        }
        BrowseQueueListener.invokeNoSongToastThird(this.fragment);
    }
}
