/*
 * Serves two buttons of QQNewSongsRecommendDetailDataFragment with one listener class. which 0
 * sends the click to playAllClick and every other value to onMultiBtnClick, each receiving the
 * fragment and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

/** Click listener for the recommend detail buttons, chosen by {@code which}. */
public final class QQNewSongsRecommendClickListener implements View.OnClickListener {
    /**
     * Final, so a button's action is set when its listener is created and cannot be switched
     * later.
     */
    public final int which;
    public final QQNewSongsRecommendDetailDataFragment fragment;

    public QQNewSongsRecommendClickListener(QQNewSongsRecommendDetailDataFragment qQNewSongsRecommendDetailDataFragment, int which) {
        this.which = which;
        this.fragment = qQNewSongsRecommendDetailDataFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                QQNewSongsRecommendDetailDataFragment.playAllClick(this.fragment, view);
                return;
            default:
                QQNewSongsRecommendDetailDataFragment.onMultiBtnClick(this.fragment, view);
                return;
        }
    }
}
