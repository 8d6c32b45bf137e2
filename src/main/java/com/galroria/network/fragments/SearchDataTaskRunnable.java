package com.galroria.network.fragments;

/**
 * Runs one of two SearchDataFragment_10 tasks: action 0 runs the first, and any other value the
 * second.
 */
public final class SearchDataTaskRunnable implements Runnable {
    public final int action;
    public final SearchDataFragment_10 owner;

    public SearchDataTaskRunnable(SearchDataFragment_10 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                SearchDataFragment_10.runFirstUiTask(this.owner);
                return;
            }
        }
        SearchDataFragment_10.runSecondUiTask(this.owner);
    }
}
