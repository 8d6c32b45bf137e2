/*
 * Dialog click listener that routes each button press to one of two static handlers on
 * AiRoleCreateOrEditFragment. The handler is chosen by the kind fixed at construction.
 */
package com.galroria.network.fragments;

public final class AiRoleDialogClickHandler implements android.content.DialogInterface.OnClickListener {
   public final AiRoleCreateOrEditFragment fragment;
   public final int kind;

   public AiRoleDialogClickHandler(AiRoleCreateOrEditFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(android.content.DialogInterface dialog, int which) {
      // Kind 0 goes to the first handler; any other value, not just 1, falls to the second.
      switch (kind) {
         case 0:
            AiRoleCreateOrEditFragment.onFirstDialogClick(fragment, dialog, which);
            return;
         default:
            AiRoleCreateOrEditFragment.onSecondDialogClick(fragment, dialog, which);
      }
   }
}
