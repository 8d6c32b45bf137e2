/*
 * Routes a dialog button click to one of several activities' static onDialogClick handlers, chosen
 * by the which code fixed at construction. The untyped target is cast to the class that code
 * selects, so the creator must pair each code with an object of that class, or the cast throws
 * ClassCastException when the button is pressed.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class ConfirmUnsubscribeListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Object target;

    public ConfirmUnsubscribeListener(Object obj, int i) {
        this.which = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            // Codes outside 0 to 4, such as 5 or -1, all fall to SetNetworkByBluetoothActivity's
            // handler.
            default:
                SetNetworkByBluetoothActivity.onDialogClick((SetNetworkByBluetoothActivity) this.target, dialogInterface, i);
                return;
            case 4:
                PersonInfoActivity.onDialogClick((PersonInfoActivity) this.target, dialogInterface, i);
                return;
            case 3:
                DeviceParamsSettingActivity.onDialogClick((DeviceParamsSettingActivity) this.target, dialogInterface, i);
                return;
            case 2:
                BuyMusicPlatformVipAvtivity.onDialogClick((BuyMusicPlatformVipAvtivity) this.target, dialogInterface, i);
                return;
            case 1:
                BindPhoneNumberActivity.onDialogClick((BindPhoneNumberActivity) this.target, dialogInterface, i);
                return;
            case 0:
                DeviceParamsSettingActivity$4.onDialogClick((DeviceParamsSettingActivity$4) this.target, dialogInterface, i);
                return;
        }
    }
}
