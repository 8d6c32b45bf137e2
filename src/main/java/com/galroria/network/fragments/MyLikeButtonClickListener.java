/*
 * Routes clicks from the like page's views to static handlers on MyLikeFragment, passing along the
 * fragment and the clicked view; each view gets its own instance with a fixed which.
 */
package com.galroria.network.fragments;

import android.view.View;

/** Click listener for the like page's buttons, chosen by {@code which}. */
public final class MyLikeButtonClickListener implements View.OnClickListener {
    public final int which;
    public final MyLikeFragment fragment;

    public MyLikeButtonClickListener(MyLikeFragment myLikeFragment, int which) {
        this.which = which;
        this.fragment = myLikeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is callBackClick, 1 to 3 are the callQqTabClick, callWyyTabClick and callKugouTabClick
        // tabs, and 4 is play-all; any other value, negative included, goes to callMultiClick,
        // e.g. which = 9.
        switch (this.which) {
            case 0:
                MyLikeFragment.callBackClick(this.fragment, view);
                return;
            case 1:
                MyLikeFragment.callQqTabClick(this.fragment, view);
                return;
            case 2:
                MyLikeFragment.callWyyTabClick(this.fragment, view);
                return;
            case 3:
                MyLikeFragment.callKugouTabClick(this.fragment, view);
                return;
            case 4:
                MyLikeFragment.callPlayAllClick(this.fragment, view);
                return;
            default:
                MyLikeFragment.callMultiClick(this.fragment, view);
                return;
        }
    }
}
