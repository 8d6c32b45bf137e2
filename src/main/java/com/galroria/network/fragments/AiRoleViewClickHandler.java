/*
 * Click listener that maps a construction-time kind to one of five static view-click handlers on
 * AiRoleCreateOrEditFragment, so one class stands in for several separate listeners.
 */
package com.galroria.network.fragments;

public final class AiRoleViewClickHandler
implements android.view.View.OnClickListener {
   public final AiRoleCreateOrEditFragment fragment;
   public final int kind;

   public AiRoleViewClickHandler(AiRoleCreateOrEditFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(android.view.View view) {
      // Kinds 0 to 3 pick fixed handlers; 4 and any other value, including negatives, reach the
      // fifth.
      switch (kind) {
         case 0:
            AiRoleCreateOrEditFragment.onFirstViewClick(fragment, view);
            return;
         case 1:
            AiRoleCreateOrEditFragment.onSecondViewClick(fragment, view);
            return;
         case 2:
            AiRoleCreateOrEditFragment.onThirdViewClick(fragment, view);
            return;
         case 3:
            AiRoleCreateOrEditFragment.onFourthViewClick(fragment, view);
            return;
         default:
            AiRoleCreateOrEditFragment.onFifthViewClick(fragment, view);
      }
   }
}
