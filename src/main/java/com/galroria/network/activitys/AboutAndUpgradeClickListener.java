package com.galroria.network.activitys;

import android.view.View;

public final class AboutAndUpgradeClickListener implements View.OnClickListener {

    public final int kind;
    public final AboutAndUpgradeActivity target;

    public AboutAndUpgradeClickListener(AboutAndUpgradeActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AboutAndUpgradeActivity.onBackClick(this.target, v);
                break;
            case 1:
                AboutAndUpgradeActivity.onEmployClick(this.target, v);
                break;
            case 2:
                AboutAndUpgradeActivity.onUserAgreementClick(this.target, v);
                break;
            case 3:
                AboutAndUpgradeActivity.onAboutClick(this.target, v);
                break;
            default:
                AboutAndUpgradeActivity.onUpgradeClick(this.target, v);
                break;
        }
    }
}
