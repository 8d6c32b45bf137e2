/*
 * Routes clicks on WyyRecommendDetailFragment views to one of five static handlers, chosen by the
 * final kind: multi-select, more toggle, style close, back and play all. Each instance stays bound
 * to one fragment and one handler, and the clicked view is forwarded unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class WyyRecommendClickListener implements View.OnClickListener {
    public final int kind;
    public final WyyRecommendDetailFragment fragment;

    public WyyRecommendClickListener(WyyRecommendDetailFragment wyyRecommendDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = wyyRecommendDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 3 each have their own case, and the fifth handler sits only in the default
        // branch.
        switch (this.kind) {
            case 0:
                WyyRecommendDetailFragment.onMultiBtnClick(this.fragment, view);
                return;
            case 1:
                WyyRecommendDetailFragment.onMoreToggleClick(this.fragment, view);
                return;
            case 2:
                WyyRecommendDetailFragment.onStyleCloseClick(this.fragment, view);
                return;
            case 3:
                WyyRecommendDetailFragment.onBackClick(this.fragment, view);
                return;
            // Kind 4 and every value outside 0 to 3 run play all.
            default:
                WyyRecommendDetailFragment.onPlayAllClick(this.fragment, view);
                return;
        }
    }
}
