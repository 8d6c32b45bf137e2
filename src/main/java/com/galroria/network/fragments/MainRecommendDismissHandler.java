/*
 * Dismiss listener that runs one of two callbacks when a dialog of the stored fragment closes. The
 * callbacks are held in MainRecommendFragmentKt and MainRecommendFragmentKtKt.
 */
package com.galroria.network.fragments;

public final class MainRecommendDismissHandler
implements android.content.DialogInterface.OnDismissListener {
   public final MainRecommendFragmentKt fragment;
   public final int kind;

   public MainRecommendDismissHandler(MainRecommendFragmentKt fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss(android.content.DialogInterface dialog) {
      // Kind 0 runs onDialogDismiss; any other kind runs onAuthDialogDismiss.
      switch (kind) {
         case 0:
            MainRecommendFragmentKt.onDialogDismiss(fragment, dialog);
            return;
         default:
            MainRecommendFragmentKtKt.onAuthDialogDismiss(fragment, dialog);
      }
   }
}
