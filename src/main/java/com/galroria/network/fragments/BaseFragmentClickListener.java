/*
 * Routes a view click to one of three static fragment handlers chosen by the action code fixed at
 * construction. The owner, the captured index i and the clicked view are passed along.
 */
package com.galroria.network.fragments;

import android.view.View;

/**
 * 携带外部索引 i 的 View.OnClickListener，按 action 分发到不同 Fragment.method(this, i, view)。
 */
public final class BaseFragmentClickListener implements View.OnClickListener {

    public final BaseFragment owner;
    public final int i;
    public final int action;

    public BaseFragmentClickListener(BaseFragment owner, int i, int pos) {
        this.action = pos;
        this.owner = owner;
        this.i = i;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: ManageOnePlatformFragment.i((ManageOnePlatformFragment) owner, i, view); return;
            case 1: ManageOnePlatformFragment.t((ManageOnePlatformFragment) owner, i, view); return;
            // Any action other than 0 or 1 lands here, so owner must then be a
            // MainRecommendFragmentKt or the cast throws ClassCastException.
            default: MainRecommendFragmentKt.onRecommendItemClick((MainRecommendFragmentKt) owner, i, view); return;
        }
    }
}
