/*
 * Dismiss listener that calls one of three PlatformFragment clearing methods when a dialog closes,
 * chosen by kind.
 */
package com.galroria.network.fragments;

public final class PlatformDismissHandler
implements android.content.DialogInterface.OnDismissListener {
   public final int kind;
   public final PlatformFragment fragment;

   public PlatformDismissHandler(PlatformFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss(android.content.DialogInterface dialog) {
      // Kind 0 calls forwardClearSpotifyDialog, kind 1 calls forwardClearUnAuthDialog, and 2 or
      // any other value calls forwardClearAiRoleDialog.
      switch (kind) {
         case 0:
            PlatformFragment.forwardClearSpotifyDialog(fragment, dialog);
            return;
         case 1:
            PlatformFragment.forwardClearUnAuthDialog(fragment, dialog);
            return;
         default:
            PlatformFragment.forwardClearAiRoleDialog(fragment, dialog);
      }
   }
}
