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
        switch (kind) {
            case 0:
                LoginByPswActivity.openAreaCodePicker(this.target, v);
                break;
            case 1:
                LoginByPswActivity.togglePasswordVisibility(this.target, v);
                break;
            case 2:
                LoginByPswActivity.toggleAgreement(this.target, v);
                break;
            case 3:
                LoginByPswActivity.goToLoginPage(this.target, v);
                break;
            default:
                LoginByPswActivity.submitLogin(this.target, v);
                break;
        }
    }
}
