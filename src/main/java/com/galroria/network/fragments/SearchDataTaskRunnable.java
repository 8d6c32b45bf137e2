package com.galroria.network.fragments;

/**
 * Runs one of two SearchArtistListener tasks: action 0 runs the first, and any other value the
 * second.
 */
public final class SearchDataTaskRunnable implements Runnable {
    public final int action;
    public final SearchArtistListener owner;

    public SearchDataTaskRunnable(SearchArtistListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                SearchArtistListener.runFirstUiTask(this.owner);
                return;
            }
        }
        SearchArtistListener.runSecondUiTask(this.owner);
    }
}
