/*
 * Lets one DialogInterface.OnClickListener class serve the confirm, cancel and dismiss buttons of
 * dialogs across many fragments. The selector, fixed in the constructor, picks which static
 * handler gets the call. No fragment instance is held, so each handler receives only the dialog
 * and the button index.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 through 13 each name one handler, and 14 or any value outside that range goes to
     * VoiceTalkFragment.dismissDialog.
     */
    public final int selector;

    public DialogButtonClickListener(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (selector) {
            case 0:
                MainVisionFragment.onDialogCancel(dialogInterface, i);
                break;
            case 1:
                MyLikeDataFragment.dismissDialogBridge(dialogInterface, i);
                break;
            case 2:
                PlaylistFragment.onDeleteCancelClick(dialogInterface, i);
                break;
            // Several fragments own two entries: SearchDataFragment has 3 and 4, the scheme
            // create-or-edit fragment has 6 and 7, and the two select fragments have 8 and 9 and
            // 11 and 12. Renumbering must keep each pair matched to its button.
            case 3:
                SearchDataFragment.onGoAuthConfirm(dialogInterface, i);
                break;
            case 4:
                SearchDataFragment.onGoAuthCancel(dialogInterface, i);
                break;
            case 5:
                SearchFragment.dismissDialog(dialogInterface, i);
                break;
            case 6:
                VisionAdvanceSettingSchemeCreateOrEditFragment.onDialogConfirm(dialogInterface, i);
                break;
            case 7:
                VisionAdvanceSettingSchemeCreateOrEditFragment.onDialogDismiss(dialogInterface, i);
                break;
            case 8:
                VisionAdvanceSettingSelectFragment.dismissDialogOnClick(dialogInterface, i);
                break;
            case 9:
                VisionAdvanceSettingSelectFragment.dismissDialogOnCancel(dialogInterface, i);
                break;
            case 10:
                VisionMusicLowSettingFragment.invokeDismissDialog(dialogInterface, i);
                break;
            case 11:
                VisionOnePlatformAdvanceSettingSelectFragment.dismissCancelDialog(dialogInterface, i);
                break;
            case 12:
                VisionOnePlatformAdvanceSettingSelectFragment.dismissAlertDialog(dialogInterface, i);
                break;
            case 13:
                VisonDiyImageFragment.dismissDialog(dialogInterface, i);
                break;
            default:
                VoiceTalkFragment.dismissDialog(dialogInterface, i);
                break;
        }
    }
}
