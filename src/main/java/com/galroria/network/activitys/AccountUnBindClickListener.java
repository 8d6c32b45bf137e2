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
        switch (kind) {
            case 0:
                AccountUnBindActivity.onBackClick(this.target, v);
                break;
            case 1:
                AccountUnBindActivity.onWechatClick(this.target, v);
                break;
            case 2:
                AccountUnBindActivity.onWeiboClick(this.target, v);
                break;
            default:
                AccountUnBindActivity.onAppleClick(this.target, v);
                break;
        }
    }
}
