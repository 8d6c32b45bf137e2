/*
 * Shared dialog-button listener for several fragments. It holds a fragment typed as BaseFragment
 * plus a position, and on click it casts the fragment to the concrete class the id names and calls
 * that class's static handler. The position is forwarded untouched, together with the dialog and
 * the pressed button value, so each handler decides what the position indexes.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class BaseFragmentDialogListener implements DialogInterface.OnClickListener {
    public final int classId;
    /**
     * Typed as the common base so one listener class can serve eleven fragment types; the real
     * type must match the id or the cast in onClick fails.
     */
    public final BaseFragment fragment;
    public final int position;

    public BaseFragmentDialogListener(BaseFragment baseFragment, int position, int classId) {
        this.classId = classId;
        this.fragment = baseFragment;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Ids 0 to 9 each pick one fragment, and 10 or any other value, negatives included,
        // reaches the VisionOnePlatformAdvanceSettingSelectFragment handler. For example, id 2
        // requires an AiRoleManageFragment and calls onRoleDeleteClick$lambda$28 with the stored
        // position.
        switch (this.classId) {
            case 0:
                AiChatFragment.onDeleteHistoryItemClick$lambda$11((AiChatFragment) this.fragment, this.position, dialogInterface, i);
                return;
            case 1:
                AiImageSelectFragment.loadDefaultImages$lambda$24$lambda$23((AiImageSelectFragment) this.fragment, this.position, dialogInterface, i);
                return;
            case 2:
                AiRoleManageFragment.onRoleDeleteClick$lambda$28((AiRoleManageFragment) this.fragment, this.position, dialogInterface, i);
                return;
            case 3:
                AiRoleSelectFragment.loadDataFromDatabase$lambda$11$lambda$10((AiRoleSelectFragment) this.fragment, this.position, dialogInterface, i);
                return;
            case 4:
                AiWakeWordManageFragment.showDeleteDialog$lambda$18((AiWakeWordManageFragment) this.fragment, this.position, dialogInterface, i);
                return;
            case 5:
                LocalPlaylistDataFragment.initView$lambda$18$lambda$17((LocalPlaylistDataFragment) this.fragment, this.position, dialogInterface, i);
                return;
            case 6:
                MainRecommendFragmentKt.showPlatformSwitchDialog$lambda$18((MainRecommendFragmentKt) this.fragment, this.position, dialogInterface, i);
                return;
            case 7:
                MainVisionFragment.confirmDeleteScheme$lambda$116((MainVisionFragment) this.fragment, this.position, dialogInterface, i);
                return;
            case 8:
                VisionAdvanceSettingSchemeCreateOrEditFragment.showDeleteDialog$lambda$28((VisionAdvanceSettingSchemeCreateOrEditFragment) this.fragment, this.position, dialogInterface, i);
                return;
            case 9:
                VisionMusicLowSettingFragment.showDeleteDialog$lambda$35((VisionMusicLowSettingFragment) this.fragment, this.position, dialogInterface, i);
                return;
            default:
                VisionOnePlatformAdvanceSettingSelectFragment.initView$lambda$12$lambda$11((VisionOnePlatformAdvanceSettingSelectFragment) this.fragment, this.position, dialogInterface, i);
                return;
        }
    }
}
