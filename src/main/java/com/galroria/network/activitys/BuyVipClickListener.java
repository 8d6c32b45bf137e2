/*
 * Maps clicks on a BuyMusicPlatformVipAvtivity screen to its back, consumption-records and buy
 * handlers, choosing by the int tag given when the listener is created.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class BuyVipClickListener implements View.OnClickListener {
    public final int type;
    public final BuyMusicPlatformVipAvtivity activity;

    public BuyVipClickListener(BuyMusicPlatformVipAvtivity buyMusicPlatformVipAvtivity, int i) {
        this.type = i;
        this.activity = buyMusicPlatformVipAvtivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onBackClick(view);
                return;
            case 1:
                this.activity.openConsumeRecords(view);
                return;
            // Every tag other than 0 or 1 starts the buy flow.
            default:
                this.activity.onBuyKugouVipClick(view);
                return;
        }
    }
}
