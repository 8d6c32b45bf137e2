/*
 * Sends a dialog click to one of LoginActivity's two static handlers together with the stored
 * activity: code 0 picks the first, and any other code picks the second.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final LoginActivity activity;

    public LoginDialogClickListener(LoginActivity loginActivity, int i) {
        this.which = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.which != 0) {
            LoginActivity.onSecondDialogClick(this.activity, dialogInterface, i);
        } else {
            LoginActivity.onFirstDialogClick(this.activity, dialogInterface, i);
        }
    }
}
