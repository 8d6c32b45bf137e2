/*
 * Passes dialog button clicks to a static handler on one of several owner classes. The type picks
 * the handler and fixes which class the stored target is cast to.
 */
package com.galroria.network.fragments;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    // Selects which handler the click is forwarded to.
    public final int type;

    /**
     * Typed as Object because the owners share no common type. It must be an instance of the class
     * matching type, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public DialogClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only types 0 to 3, 6 and 10 have a case. Any other value, for example 4, matches nothing
        // and the click does nothing. The button index i is passed on untouched.
        switch (this.type) {
            case 0:
                AiChatAudioUploadCallback.onDialogClick((AiChatAudioUploadCallback) this.target, dialogInterface, i);
                return;
            case 1:
                AiRoleCreateOrEditFragment$6.onDialogClick((AiRoleCreateOrEditFragment$6) this.target, dialogInterface, i);
                return;
            case 2:
                VisonDiyImageFragment$1.onDialogClick((VisonDiyImageFragment$1) this.target, dialogInterface, i);
                return;
            case 3:
                AiRoleManageFragment.onDialogClick((AiRoleManageFragment) this.target, dialogInterface, i);
                return;
            case 6:
                MainVisionFragment.switchToPlatformOnConfirm((MainVisionFragment) this.target, dialogInterface, i);
                return;
            case 10:
                VisonDiyImageFragment.onWaitDialogConfirmed((VisonDiyImageFragment) this.target, dialogInterface, i);
                return;
        }
    }
}
