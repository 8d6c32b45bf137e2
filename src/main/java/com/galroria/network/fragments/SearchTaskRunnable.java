/*
 * Defers one of three SearchFragment tasks as a Runnable. Action 0 runs refreshOnStart, 1 runs
 * refreshOnFirstPostEvent, and any other value runs focusSearchInput.
 */
package com.galroria.network.fragments;

public final class SearchTaskRunnable implements Runnable {
    public final int action;
    public final SearchFragment fragment;

    public SearchTaskRunnable(SearchFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // An unknown code therefore focuses the search input rather than refreshing anything.
        switch (this.action) {
            case 0: {
                SearchFragment.refreshOnStart(this.fragment);
                return;
            }
            case 1: {
                SearchFragment.refreshOnFirstPostEvent(this.fragment);
                return;
            }
        }
        SearchFragment.focusSearchInput(this.fragment);
    }
}
