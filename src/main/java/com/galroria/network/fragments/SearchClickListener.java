/*
 * Click listener for the controls of a SearchFragment. Back, submit, history, delete mode and text
 * clearing each get an instance whose mode selects the static handler that receives the fragment
 * and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        // Modes 3 and 5 are the enter and exit halves of delete mode, and mode 4 only opens the
        // clear history dialog. Every mode from 6 up, or below 0, clears the text.
        switch (mode) {
            case 0:
                SearchFragment.onBackClick(fragment, view);
                break;
            case 1:
                SearchFragment.onSearchSubmitClick(fragment, view);
                break;
            case 2:
                SearchFragment.showHistoryLayout(fragment, view);
                break;
            case 3:
                SearchFragment.enterDeleteMode(fragment, view);
                break;
            case 4:
                SearchFragment.showClearHistoryDialog(fragment, view);
                break;
            case 5:
                SearchFragment.exitDeleteMode(fragment, view);
                break;
            default:
                SearchFragment.onClearTextClick(fragment, view);
                break;
        }
    }
}
