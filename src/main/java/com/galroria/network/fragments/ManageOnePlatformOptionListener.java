/*
 * Routes a click on a row's control to a static handler, along with the row position captured at
 * construction, so each row gets its own listener instance. Selector 0 reaches the option handler,
 * 1 the delete handler, and any other value MainRecommendFragmentKt's upload handler.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class ManageOnePlatformOptionListener implements View.OnClickListener {

    public final int selector;
    public final BaseFragment fragment;
    /**
     * Row index fixed at construction; every click passes this same value.
     */
    public final int position;

    public ManageOnePlatformOptionListener(BaseFragment fragment, int position, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int n = selector;
        // Case 0 is empty and falls out of the switch to the call below; the other branches return
        // first.
        switch (n) {
            default: {
                MainRecommendFragmentKt.onUploadOthersClick((MainRecommendFragmentKt)this.fragment, this.position, view);
                return;
            }
            case 1: {
                ManageOnePlatformFragment.onItemDeleteClick((ManageOnePlatformFragment)this.fragment, this.position, view);
                return;
            }
            case 0: 
        }
        ManageOnePlatformFragment.onItemOptionClick((ManageOnePlatformFragment)this.fragment, this.position, view);
    }
}
