/*
 * Attaches a fixed index to a dialog click, so the MainAiRoleFragment handler receives that index
 * along with the DialogInterface and the button value Android supplies. Type 0 calls
 * onRoleDialogClick and any other type calls onRoleDialogConfirm.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

// Dialog click listener carrying a role index for the MainAiRoleFragment handler chosen by type.
public final class MainAiRoleDialogClickListener
        implements DialogInterface.OnClickListener {

    public final int type;
    public final MainAiRoleFragment fragment;
    /**
     * Captured when the listener is built; it is separate from the argument i, which the dialog
     * supplies on each click.
     */
    public final int index;

    public MainAiRoleDialogClickListener(MainAiRoleFragment target, int index, int type) {
        this.type = type;
        fragment = target;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                MainAiRoleFragment.onRoleDialogClick(fragment, index, dialogInterface, i);
                break;
            default:
                // Any code other than 0 reaches this branch, so only 0 selects onRoleDialogClick.
                MainAiRoleFragment.onRoleDialogConfirm(fragment, index, dialogInterface, i);
                break;
        }
    }
}
