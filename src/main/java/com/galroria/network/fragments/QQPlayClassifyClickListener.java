/*
 * Lets one View.OnClickListener class serve two buttons of a QQPlayClassifyFragment, with the
 * button picked by the action code given at construction.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class QQPlayClassifyClickListener implements View.OnClickListener {
    public final QQPlayClassifyFragment fragment;
    public final int action;

    public QQPlayClassifyClickListener(QQPlayClassifyFragment f, int action) {
        this.action = action;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 runs onMoreBtnClick, and every other value, not just 1, runs onBackBtnClick.
        switch (this.action) {
            case 0:
                QQPlayClassifyFragment.onMoreBtnClick(this.fragment, view);
                return;
            default:
                QQPlayClassifyFragment.onBackBtnClick(this.fragment, view);
                return;
        }
    }
}
