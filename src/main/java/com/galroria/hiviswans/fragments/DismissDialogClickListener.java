/*
 * Routes a dialog button click to one of two static dismiss handlers, chosen by the case number
 * fixed at construction.
 */
package com.galroria.hiviswans.fragments;

import android.content.DialogInterface;

import com.galroria.network.customViews.MermaidPlugin;

public final class DismissDialogClickListener
        implements DialogInterface.OnClickListener {
    public final int caseId;

    public DismissDialogClickListener(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only 0 selects the fragment's handler; any other value, such as 1, goes to
        // MermaidPlugin's, with the dialog and button index passed on unchanged.
        if (caseId == 0) {
            ParametricEqFragment.dismissDialog(dialogInterface, i);
        } else {
            MermaidPlugin.dismissDialog(dialogInterface, i);
        }
    }
}
