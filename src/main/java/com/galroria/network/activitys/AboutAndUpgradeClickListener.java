/*
 * Routes clicks on the about-and-upgrade screen to one of five handlers on
 * AboutAndUpgradeActivity. The handler is picked by a kind code fixed at construction, so one
 * listener class serves several views.
 */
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
        // Kinds 0 to 3 map to back, employ, user agreement and about. Any other value, negative
        // ones included, falls to onUpgradeClick.
        switch (kind) {
            case 0:
                this.target.onBackClick(v);
                break;
            case 1:
                this.target.onEmployClick(v);
                break;
            case 2:
                this.target.onUserAgreementClick(v);
                break;
            case 3:
                this.target.onAboutClick(v);
                break;
            default:
                this.target.onUpgradeClick(v);
                break;
        }
    }
}
