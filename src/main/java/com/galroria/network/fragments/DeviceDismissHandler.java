/*
 * Dismiss listener that lets one class serve nine different DeviceFragment dialogs. The kind given
 * at construction decides which static DeviceFragment callback runs when the dialog closes.
 */
package com.galroria.network.fragments;

public final class DeviceDismissHandler
implements android.content.DialogInterface.OnDismissListener {
   public final DeviceFragment fragment;
   public final int kind;

   public DeviceDismissHandler(DeviceFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss(android.content.DialogInterface dialog) {
      // Kinds 0 to 7 each have their own callback. Kind 8 and any other unlisted value end in
      // onConnectedDialogDismiss, so a new dialog needs its own case placed before the default.
      switch (kind) {
         case 0:
            DeviceFragment.onFirstDialogDismiss(fragment, dialog);
            return;
         case 1:
            DeviceFragment.onMultiroomDialogDismiss(fragment, dialog);
            return;
         case 2:
            DeviceFragment.onThirdDialogDismiss(fragment, dialog);
            return;
         case 3:
            DeviceFragment.onFourthDialogDismiss(fragment, dialog);
            return;
         case 4:
            DeviceFragment.onFifthDialogDismiss(fragment, dialog);
            return;
         case 5:
            DeviceFragment.onSettingAwDismiss(fragment, dialog);
            return;
         case 6:
            DeviceFragment.onSeventhDialogDismiss(fragment, dialog);
            return;
         case 7:
            DeviceFragment.onEighthDialogDismiss(fragment, dialog);
            return;
         default:
            DeviceFragment.onConnectedDialogDismiss(fragment, dialog);
      }
   }
}
