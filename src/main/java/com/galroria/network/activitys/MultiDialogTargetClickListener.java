/*
 * Dialog button listener that, unlike MultiDialogClickListener, also carries an owner object. It
 * passes the owner with the dialog and which code to one of six handlers, chosen by kind. The
 * owner's expected class depends on the kind, and the owner is cast only when a button is pressed.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class MultiDialogTargetClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object data;

    public MultiDialogTargetClickListener(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 2 calls an instance method on BuyMusicPlatformVipAvtivity instead of a static one.
        // Kinds 5 and above confirm the exit dialog of SetNetworkByBluetoothActivity.
        switch (kind) {
            case 0:
                DeviceParamsSettingActivity$6.onLocationSettingsConfirm((DeviceParamsSettingActivity$6) this.data, dialog, which);
                break;
            case 1:
                BindPhoneNumberActivity.onActivityDialogButtonClick((BindPhoneNumberActivity) this.data, dialog, which);
                break;
            case 2:
                ((BuyMusicPlatformVipAvtivity) this.data).onInsufficientBalancePay(dialog, which);
                break;
            case 3:
                DeviceParamsSettingActivity.onLocationSettingsDialogClick((DeviceParamsSettingActivity) this.data, dialog, which);
                break;
            case 4:
                PersonInfoActivity.confirmUnsubscribe((PersonInfoActivity) this.data, dialog, which);
                break;
            default:
                SetNetworkByBluetoothActivity.onExitDialogConfirm((SetNetworkByBluetoothActivity) this.data, dialog, which);
                break;
        }
    }
}
