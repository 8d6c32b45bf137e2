/*
 * Passes a view click on the profile screen to one of ten static MeFragment handlers, chosen by
 * type. The handlers cover collects, help, about, scanning, personal info, orders, recharge
 * records, family, the quality dialog and device settings. Using one class for every button keeps
 * each button's action fixed by the int it was built with.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class MeClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to.
    public final int type;

    public final MeFragment fragment;

    public MeClickListener(MeFragment meFragment, int type) {
        this.type = type;
        this.fragment = meFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 0 to 8 map in order to the handlers below. Type 9 and any unmatched value open
        // device settings.
        switch (this.type) {
            case 0:
                MeFragment.openMyCollects(this.fragment, view);
                return;
            case 1:
                MeFragment.openHelp(this.fragment, view);
                return;
            case 2:
                MeFragment.openAbout(this.fragment, view);
                return;
            case 3:
                MeFragment.onScanClick(this.fragment, view);
                return;
            case 4:
                MeFragment.openPersonInfo(this.fragment, view);
                return;
            case 5:
                MeFragment.openOrders(this.fragment, view);
                return;
            case 6:
                MeFragment.openRechargeRecords(this.fragment, view);
                return;
            case 7:
                MeFragment.openFamily(this.fragment, view);
                return;
            case 8:
                MeFragment.showQualityDialogClick(this.fragment, view);
                return;
            // Catches every unmatched type as well as 9. A wrong value therefore opens device
            // settings instead of doing nothing.
            default:
                MeFragment.openDeviceSettings(this.fragment, view);
                return;
        }
    }
}
