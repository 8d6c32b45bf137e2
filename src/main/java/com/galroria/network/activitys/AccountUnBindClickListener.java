/*
 * Forwards clicks from the account unbinding screen to AccountUnBindActivity, choosing the handler
 * by the kind code given when the listener was built.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class AccountUnBindClickListener implements View.OnClickListener {

    public final int kind;
    public final AccountUnBindActivity target;

    public AccountUnBindClickListener(AccountUnBindActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 is back, 1 is onWechatClick and 2 is onWeiboClick. Every other value reaches
        // onAppleClick, so an unexpected code still runs a handler.
        switch (kind) {
            case 0:
                this.target.onBackClick(v);
                break;
            case 1:
                this.target.onWechatClick(v);
                break;
            case 2:
                this.target.onWeiboClick(v);
                break;
            default:
                this.target.onAppleClick(v);
                break;
        }
    }
}
