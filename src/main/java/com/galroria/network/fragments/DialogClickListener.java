/*
 * Dispatches DialogInterface button clicks, keyed by an integer type, to static handlers spread
 * over several AI, role, wake-word and vision classes. It holds no fragment reference, so each
 * handler gets only the dialog and the index the framework passes in.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which handler onClick() calls.
    public final int type;

    /**
     * No target object is captured, unlike the other listeners in this package; the type is the
     * only state.
     */
    public DialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // i is the index supplied by DialogInterface.OnClickListener and is passed through
        // unchanged: a negative BUTTON_* constant for dialog buttons, or the clicked position for
        // list dialogs.
        switch (this.type) {
            case 0:
                AiChatAudioUploadCallback.onDialogClick(dialogInterface, i);
                return;
            case 1:
                // Cases 1 and 2 go to handlers on the nested AiChatFragment.WsListener type, which
                // are separate from the AiChatFragment handlers at types 6 and 7.
                AiChatFragment.WsListener.onPositiveClick(dialogInterface, i);
                return;
            case 2:
                AiChatFragment.WsListener.onNegativeClick(dialogInterface, i);
                return;
            case 3:
                AiRoleCreateOrEditFragment$6.onDialogClick(dialogInterface, i);
                return;
            case 4:
                PlatformRoleListCallback.onDialogClick(dialogInterface, i);
                return;
            case 5:
                VisonDiyImageFragment$1.onDialogClick(dialogInterface, i);
                return;
            case 6:
                AiChatFragment.onPositiveClick(dialogInterface, i);
                return;
            case 7:
                AiChatFragment.onNegativeClick(dialogInterface, i);
                return;
            case 8:
                AiImageSelectFragment.onDialogClick(dialogInterface, i);
                return;
            case 9:
                AiRoleCreateOrEditFragment.onPositiveClick(dialogInterface, i);
                return;
            case 10:
                AiRoleCreateOrEditFragment.onNegativeClick(dialogInterface, i);
                return;
            case 11:
                AiRoleManageFragment.onPositiveClick(dialogInterface, i);
                return;
            case 12:
                AiRoleManageFragment.onNegativeClick(dialogInterface, i);
                return;
            case 13:
                AiRoleSelectFragment.onDialogClick(dialogInterface, i);
                return;
            case 14:
                AiWakeWordManageFragment.onPositiveClick(dialogInterface, i);
                return;
            case 15:
                AiWakeWordManageFragment.onNegativeClick(dialogInterface, i);
                return;
            // Values 16 to 23 and 27 have no case, so a type such as 20 or 27 ends in the default
            // below.
            case 24:
                MainAiRoleFragment.onDialogClick(dialogInterface, i);
                return;
            case 25:
                MainAiRoleFragment.onDeleteHistoryDialogClick(dialogInterface, i);
                return;
            case 26:
                MainAiRoleFragment.onRenameHistoryDialogClick(dialogInterface, i);
                return;
            case 28:
                MainVisionFragment.onPositiveClick(dialogInterface, i);
                return;
            // Any unlisted type falls here, to MainVisionFragment's negative button
            // handler.
            default:
                MainVisionFragment.onNegativeClick(dialogInterface, i);
                return;
        }
    }
}
