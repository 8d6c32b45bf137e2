/*
 * Dialog button listener that carries only a kind code. Each button press is forwarded, with the
 * dialog and the pressed button's which value, to one of eleven static handlers across several
 * activities. No owner object is passed, only the dialog and which.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class MultiDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public MultiDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which value is the DialogInterface button code, such as BUTTON_POSITIVE or
        // BUTTON_NEGATIVE, or an item index for list dialogs, and it is passed on unchanged. Kind
        // 10 and any unlisted code reach SetNetworkByBluetoothActivity.dismissExitDialog.
        switch (kind) {
            case 0:
                DeviceParamsSettingActivity$6.dismissLocationDialog(dialog, which);
                break;
            case 1:
                AccountUnBindActivity.dismissDialog(dialog, which);
                break;
            case 2:
                BindPhoneNumberActivity.onDialogButtonClick(dialog, which);
                break;
            case 3:
                BulkOperateActivity.dismissDialog(dialog, which);
                break;
            case 4:
                BuyMusicPlatformVipAvtivity.dismissDialog(dialog, which);
                break;
            case 5:
                DeviceParamsSettingActivity.onDialogDismissButton(dialog, which);
                break;
            case 6:
                MainActivity.notifyAuthRequiredAndDismiss(dialog, which);
                break;
            case 7:
                MainActivity.dismissDialogOnly(dialog, which);
                break;
            case 8:
                PersonInfoActivity.dismissPreviewDialog(dialog, which);
                break;
            case 9:
                PersonInfoActivity.dismissAvatarDialog(dialog, which);
                break;
            default:
                SetNetworkByBluetoothActivity.dismissExitDialog(dialog, which);
                break;
        }
    }
}
