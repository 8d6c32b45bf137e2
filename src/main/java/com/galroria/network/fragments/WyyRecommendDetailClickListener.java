/*
 * Routes taps on five controls of WyyRecommendDetailFragment through one OnClickListener class,
 * using an action code stored at construction. The code selects the matching static handler, which
 * gets the fragment and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class WyyRecommendDetailClickListener implements View.OnClickListener {
    public final WyyRecommendDetailFragment fragment;
    public final int action;

    public WyyRecommendDetailClickListener(WyyRecommendDetailFragment f, int action) {
        this.action = action;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WyyRecommendDetailFragment.onMoreClick(this.fragment, view);
                return;
            case 1:
                WyyRecommendDetailFragment.onMaskClick(this.fragment, view);
                return;
            case 2:
                WyyRecommendDetailFragment.onBackClick(this.fragment, view);
                return;
            case 3:
                WyyRecommendDetailFragment.onPlayAllClick(this.fragment, view);
                return;
            // Codes 0 to 3 each have their own case, while 4 and any other value call
            // onMultiBtnClick, so a wrong code silently becomes a multi-button click.
            default:
                WyyRecommendDetailFragment.onMultiBtnClick(this.fragment, view);
                return;
        }
    }
}
