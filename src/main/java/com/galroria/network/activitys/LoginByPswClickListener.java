/*
 * Dispatches clicks on the password login screen to static handlers of LoginByPswActivity. It
 * passes along the activity captured at construction and the clicked view, and the kind code picks
 * the handler.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class LoginByPswClickListener implements View.OnClickListener {

    public final int kind;
    public final LoginByPswActivity target;

    public LoginByPswClickListener(LoginByPswActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // 0 is the area code, 1 the eye toggle, 2 the checkbox and 3 go-to-login. All remaining
        // values trigger dispatchLoginClick.
        switch (kind) {
            case 0:
                LoginByPswActivity.dispatchAreaCodeClick(this.target, v);
                break;
            case 1:
                LoginByPswActivity.dispatchEyeClick(this.target, v);
                break;
            case 2:
                LoginByPswActivity.dispatchCheckboxClick(this.target, v);
                break;
            case 3:
                LoginByPswActivity.dispatchGoToLoginClick(this.target, v);
                break;
            default:
                LoginByPswActivity.dispatchLoginClick(this.target, v);
                break;
        }
    }
}
