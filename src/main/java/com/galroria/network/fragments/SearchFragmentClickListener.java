/*
 * Dispatches clicks from SearchFragment's controls to its static handlers: back, search submit,
 * show history, entering and leaving delete mode, the clear-history dialog and clearing the input.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class SearchFragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final SearchFragment fragment;

    public SearchFragmentClickListener(SearchFragment searchFragment, int selector) {
        this.selector = selector;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        // Entering delete mode is 3 and leaving it is 5, with 4 between them opening the
        // clear-history dialog; 6 or any unmatched value clears the input.
        switch (selector) {
            case 0:
                SearchFragment.onBackClick(fragment, view);
                break;
            case 1:
                SearchFragment.onSearchSubmit(fragment, view);
                break;
            case 2:
                SearchFragment.onShowHistoryClick(fragment, view);
                break;
            case 3:
                SearchFragment.onDeleteModeEnter(fragment, view);
                break;
            case 4:
                SearchFragment.showClearHistoryDialog(fragment, view);
                break;
            case 5:
                SearchFragment.onDeleteModeExit(fragment, view);
                break;
            default:
                SearchFragment.onClearInputClick(fragment, view);
                break;
        }
    }
}
