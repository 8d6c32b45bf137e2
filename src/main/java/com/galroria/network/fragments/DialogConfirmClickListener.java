/*
 * Positive-button listener shared by the rename or edit dialogs of six fragments. It keeps the
 * dialog's EditText and the list position. On click it casts the stored BaseFragment to the
 * concrete fragment type the kind names, then calls that fragment's static confirm method.
 */
package com.galroria.network.fragments;

import android.widget.EditText;

public final class DialogConfirmClickListener implements android.content.DialogInterface.OnClickListener {
   public final BaseFragment fragment;
   public final EditText text;
   public final int position;
   public final int kind;

   /**
    * Both constructors store the same four fields; only the order of the text and position
    * parameters differs, so callers pick an overload by argument order.
    */
   public DialogConfirmClickListener(BaseFragment fragment, EditText text, int position, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.text = text;
      this.position = position;
   }

   public DialogConfirmClickListener(BaseFragment fragment, int position, EditText text, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.position = position;
      this.text = text;
   }

   @Override
   public final void onClick(android.content.DialogInterface dialog, int which) {
      // The cast is not checked against kind: a fragment of a different type than the case expects
      // throws ClassCastException here. Kind 5 and any unlisted value go to
      // VisionOnePlatformAdvanceSettingSelectFragment.
      switch (kind) {
         case 0:
            AiChatFragment.renameAndDismiss((AiChatFragment) fragment, position, text, dialog, which);
            return;
         case 1:
            AiWakeWordManageFragment.onEditDialogConfirm((AiWakeWordManageFragment) fragment, text, position, dialog, which);
            return;
         case 2:
            DeviceFragment.onEditDeviceNameConfirm((DeviceFragment) fragment, text, position, dialog, which);
            return;
         case 3:
            MainAiRoleFragment.confirmRenameHistory((MainAiRoleFragment) fragment, position, text, dialog, which);
            return;
         case 4:
            MainVisionFragment.onRenameConfirm((MainVisionFragment) fragment, text, position, dialog, which);
            return;
         default:
            VisionOnePlatformAdvanceSettingSelectFragment.saveEditedName((VisionOnePlatformAdvanceSettingSelectFragment) fragment, text, position, dialog, which);
      }
   }
}
