/*
 * Routes view clicks on the recommend screen to five static handlers, all given the same fragment
 * and view. Three of the handlers live on MainRecommendFragmentKtKt rather than on
 * MainRecommendFragmentKt.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class MainRecommendClickListener implements View.OnClickListener {
    public final int index;
    public final MainRecommendFragmentKt fragment;

    public MainRecommendClickListener(MainRecommendFragmentKt fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 and 1 call into MainRecommendFragmentKt, and 2 and 3 call into
        // MainRecommendFragmentKtKt. Index 4 or any other value reaches moreAuthClick.
        switch (this.index) {
            case 0: {
                MainRecommendFragmentKt.onUserCollectClick(this.fragment, view);
                return;
            }
            case 1: {
                MainRecommendFragmentKt.onSearchClick(this.fragment, view);
                return;
            }
            case 2: {
                MainRecommendFragmentKtKt.qqAuthClick(this.fragment, view);
                return;
            }
            case 3: {
                MainRecommendFragmentKtKt.wyyAuthClick(this.fragment, view);
                return;
            }
            default: {
                MainRecommendFragmentKtKt.moreAuthClick(this.fragment, view);
            }
        }
    }
}
