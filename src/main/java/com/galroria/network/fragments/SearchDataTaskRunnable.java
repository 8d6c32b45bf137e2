package com.galroria.network.fragments;

/**
 * Runs one of two SearchDataFragment$10 tasks: action 0 runs the first, and any other value the
 * second.
 */
public final class SearchDataTaskRunnable implements Runnable {
    public final int action;
    public final SearchDataFragment$10 owner;

    public SearchDataTaskRunnable(SearchDataFragment$10 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                SearchDataFragment$10.runFirstUiTask(this.owner);
                return;
            }
        }
        SearchDataFragment$10.runSecondUiTask(this.owner);
    }
}
