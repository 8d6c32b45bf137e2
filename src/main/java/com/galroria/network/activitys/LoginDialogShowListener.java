/*
 * Passes each dialog, as it is shown, to LoginActivity.setNegativeButtonColor; the listener keeps
 * no state.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class LoginDialogShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialog) {
        LoginActivity.setNegativeButtonColor(dialog);
    }
}
