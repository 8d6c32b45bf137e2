/*
 * Wraps one of three SearchFragment steps in a Runnable: 0 posts the initial search event, 1 posts
 * it from history, and any other selector focuses the search input.
 */
package com.galroria.network.fragments;

public final class SearchFragmentRunnable implements Runnable {
    public final int selector;
    public final SearchFragment fragment;

    public SearchFragmentRunnable(SearchFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                SearchFragment.postInitialSearchEvent(fragment);
                break;
            case 1:
                SearchFragment.postInitialSearchEventFromHistory(fragment);
                break;
            default:
                SearchFragment.focusSearchInput(fragment);
                break;
        }
    }
}
