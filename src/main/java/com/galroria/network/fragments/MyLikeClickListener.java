/*
 * Click listener that calls one of two auth-retry schedulers on MyLikeDataFragment, depending on
 * kind, and passes the clicked view along.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class MyLikeClickListener implements View.OnClickListener {
    public final int kind;
    public final MyLikeDataFragment fragment;

    public MyLikeClickListener(MyLikeDataFragment myLikeDataFragment, int kind) {
        this.kind = kind;
        this.fragment = myLikeDataFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MyLikeDataFragment.scheduleAuthRetry(this.fragment, view);
                return;
            // Any kind other than 0, not just 1, uses the alternate scheduler.
            default:
                MyLikeDataFragment.scheduleAuthRetryAlt(this.fragment, view);
                return;
        }
    }
}
