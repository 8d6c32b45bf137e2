/*
 * Forwards a dialog's show event to LoginActivity's static onDialogShow, passing only the dialog.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class LoginShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        LoginActivity.onDialogShow(dialogInterface);
    }
}
