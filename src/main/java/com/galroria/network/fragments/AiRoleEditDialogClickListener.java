/*
 * Routes a dialog button press to AiRoleCreateOrEditFragment, passing the fragment, the dialog and
 * the button id unchanged.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class AiRoleEditDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final AiRoleCreateOrEditFragment fragment;

    public AiRoleEditDialogClickListener(AiRoleCreateOrEditFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only index 0 reaches confirmQuitPositive. Every other index, such as 1 or 7, falls
        // through to confirmQuitAndFinish.
        switch (this.index) {
            case 0: {
                AiRoleCreateOrEditFragment.confirmQuitPositive(this.fragment, dialog, which);
                return;
            }
        }
        AiRoleCreateOrEditFragment.confirmQuitAndFinish(this.fragment, dialog, which);
    }
}
