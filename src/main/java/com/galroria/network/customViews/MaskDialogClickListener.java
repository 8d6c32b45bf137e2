/*
 * Forwards a view click to one of three static MaskDialog.Builder handlers, chosen by the action
 * code fixed at construction, and passes along the dialog it was built with.
 */
package com.galroria.network.customViews;

import android.view.View;

// Click listeners (lambdas)
public final class MaskDialogClickListener implements View.OnClickListener {
    public final int action;
    public final MaskDialog dialog;

    public MaskDialogClickListener(MaskDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Actions 0 and 1 each have their own handler; every other value, negative or large, falls
        // through to onAction2Click.
        switch (action){
            case 0:
            MaskDialog.Builder.onAction0Click(dialog, v);
            break;
            case 1:
                MaskDialog.Builder.onAction1Click(dialog, v);
                break;
            default:
                MaskDialog.Builder.onAction2Click(dialog, v);
                break;
        }
    }
}
