/*
 * Dispatches dialog clicks whose handlers need no fragment or data. Each instance holds only an
 * id, and onClick forwards the dialog and pressed button value to one of sixteen static handlers
 * spread over ten fragment classes. Nothing but the id is stored, so two instances with the same
 * id behave identically.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class FragmentDialogClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * Selects the handler: values 0 to 14 map one to one, and anything else runs the
     * VoiceTalkFragment terminal-menu handler.
     */
    public final int classId;

    public FragmentDialogClickDispatcher(int classId) {
        this.classId = classId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // No fragment reference is stored, so these static handlers can act only on the dialog,
        // the button value or static state. For example, id 9 calls
        // VisionAdvanceSettingSelectFragment.addOnClickListener$lambda$11, while id 15 or -1 calls
        // showTerminalMenu$lambda$24.
        switch (this.classId) {
            case 0:
                MainVisionFragment.addOnClickListener$lambda$70(dialogInterface, i);
                return;
            case 1:
                MainVisionFragment.showDeleteScheme$lambda$117(dialogInterface, i);
                return;
            case 2:
                MainVisionFragment.showVisionTypeMenu$lambda$75(dialogInterface, i);
                return;
            case 3:
                PlaylistFragment.showDeleteConfirmDialog$lambda$12(dialogInterface, i);
                return;
            case 4:
                SearchDataFragment.addOnClickListener$lambda$6(dialogInterface, i);
                return;
            case 5:
                SearchDataFragment.addOnClickListener$lambda$7(dialogInterface, i);
                return;
            case 6:
                SearchFragment.addOnClickListener$lambda$32(dialogInterface, i);
                return;
            case 7:
                VisionAdvanceSettingSchemeCreateOrEditFragment.onViewCreated$lambda$41(dialogInterface, i);
                return;
            case 8:
                VisionAdvanceSettingSchemeCreateOrEditFragment.showToast$lambda$26(dialogInterface, i);
                return;
            case 9:
                VisionAdvanceSettingSelectFragment.addOnClickListener$lambda$11(dialogInterface, i);
                return;
            case 10:
                VisionAdvanceSettingSelectFragment.addOnClickListener$lambda$13(dialogInterface, i);
                return;
            case 11:
                VisionMusicLowSettingFragment.showVisionTypeMenu$lambda$73(dialogInterface, i);
                return;
            case 12:
                VisionOnePlatformAdvanceSettingSelectFragment.addOnClickListener$lambda$33(dialogInterface, i);
                return;
            case 13:
                VisionOnePlatformAdvanceSettingSelectFragment.addOnClickListener$lambda$35(dialogInterface, i);
                return;
            case 14:
                VisonDiyImageFragment.addOnClickListener$lambda$11(dialogInterface, i);
                return;
            default:
                VoiceTalkFragment.showTerminalMenu$lambda$24(dialogInterface, i);
                return;
        }
    }
}
