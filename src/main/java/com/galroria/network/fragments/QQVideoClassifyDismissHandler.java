/*
 * Dismiss listener for QQVideoClassifyFragment's dialogs: kind 0 runs onSelectDialogDismiss and
 * any other kind runs onGuideDialogDismiss.
 */
package com.galroria.network.fragments;

public final class QQVideoClassifyDismissHandler implements android.content.DialogInterface.OnDismissListener {
   /**
    * Passed to the static callback so it can act on the owning fragment after the dialog is gone.
    */
   public final QQVideoClassifyFragment fragment;
   public final int kind;

   public QQVideoClassifyDismissHandler(QQVideoClassifyFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss(android.content.DialogInterface dialog) {
      switch (kind) {
         case 0:
            QQVideoClassifyFragment.onSelectDialogDismiss(fragment, dialog);
            return;
         default:
            QQVideoClassifyFragment.onGuideDialogDismiss(fragment, dialog);
      }
   }
}
