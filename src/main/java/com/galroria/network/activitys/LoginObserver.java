/*
 * Lifecycle observer that feeds each emitted value to a static LoginActivity handler, with the
 * handler and the value's cast type picked by kind. Kinds 0 and 1 expect a LoginResponeBean, and
 * all other kinds expect a LoginModel.
 */
package com.galroria.network.activitys;

import androidx.lifecycle.Observer;

import com.galroria.network.beans.LoginResponeBean;
import com.galroria.network.models.LoginModel;

public final class LoginObserver implements Observer {

    public final int kind;
    public final LoginActivity target;

    public LoginObserver(LoginActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // The raw Observer type lets a value of any type through, so a wrong type fails only here,
        // as a ClassCastException.
        switch (kind) {
            case 0:
                LoginActivity.onThirdPartyLoginResult(this.target, (LoginResponeBean) value);
                break;
            case 1:
                LoginActivity.onVerificationLoginResult(this.target, (LoginResponeBean) value);
                break;
            default:
                LoginActivity.renderLoginModel(this.target, (LoginModel) value);
                break;
        }
    }
}
