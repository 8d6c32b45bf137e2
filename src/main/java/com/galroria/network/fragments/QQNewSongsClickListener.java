/*
 * Turns view clicks into calls to QQNewSongsRecommendDetailDataFragment's static handlers, picked
 * by a selector fixed at construction.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class QQNewSongsClickListener implements View.OnClickListener {

    public final int selector;
    public final QQNewSongsRecommendDetailDataFragment fragment;

    public QQNewSongsClickListener(QQNewSongsRecommendDetailDataFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int n = selector;
        // Selector 0 goes to the play-all handler; any other value, not just 1, goes to the
        // multi-button handler.
        switch (n) {
            case 0: {
                QQNewSongsRecommendDetailDataFragment.onPlayAllClick(this.fragment, view);
                break;
            }
            default: {
                QQNewSongsRecommendDetailDataFragment.onMultiBtnClick(this.fragment, view);
            }
        }
    }
}
