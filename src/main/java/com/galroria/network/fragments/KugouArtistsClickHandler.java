/*
 * Click listener that dispatches to one of three static KugouArtistsFragment view handlers by the
 * kind set at construction.
 */
package com.galroria.network.fragments;

public final class KugouArtistsClickHandler
implements android.view.View.OnClickListener {
   public final KugouArtistsFragment fragment;
   public final int kind;

   public KugouArtistsClickHandler(KugouArtistsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(android.view.View view) {
      // Kinds 0 and 1 are explicit; 2 and any other value fall to the third handler.
      switch (kind) {
         case 0:
            KugouArtistsFragment.onFirstViewClick(fragment, view);
            return;
         case 1:
            KugouArtistsFragment.onSecondViewClick(fragment, view);
            return;
         default:
            KugouArtistsFragment.onThirdViewClick(fragment, view);
      }
   }
}
