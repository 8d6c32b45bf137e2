/*
 * Click listener whose kind picks one of five targets, split between MainRecommendFragmentKt for
 * kinds 0 and 1 and MainRecommendFragmentKtKt for the rest.
 */
package com.galroria.network.fragments;

public final class MainRecommendViewClickHandler implements android.view.View.OnClickListener {
   public final MainRecommendFragmentKt fragment;
   public final int kind;

   public MainRecommendViewClickHandler(MainRecommendFragmentKt fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(android.view.View view) {
      // Kinds 2 and 3 call onQqActionClick and onWyyActionClick; 4 and any other value call
      // onSwitchPlatformClick.
      switch (kind) {
         case 0:
            MainRecommendFragmentKt.onFirstViewClick(fragment, view);
            return;
         case 1:
            MainRecommendFragmentKt.onSecondViewClick(fragment, view);
            return;
         case 2:
            MainRecommendFragmentKtKt.onQqActionClick(fragment, view);
            return;
         case 3:
            MainRecommendFragmentKtKt.onWyyActionClick(fragment, view);
            return;
         default:
            MainRecommendFragmentKtKt.onSwitchPlatformClick(fragment, view);
      }
   }
}
