/*
 * Dispatches dialog clicks without holding any owner object: it forwards the dialog and button
 * index to one of several static handlers, picked by the which code given at construction.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int which;

    public DialogClickDispatcher(int i) {
        this.which = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each case returns at once, so exactly one handler runs per click.
        switch (this.which) {
            case 6:
                PersonInfoActivity.onFirstStaticDialogClick(dialogInterface, i);
                return;
            case 7:
                PersonInfoActivity.onSecondStaticDialogClick(dialogInterface, i);
                return;
            case 5:
                DeviceParamsSettingActivity.onStaticDialogClick(dialogInterface, i);
                return;
            case 4:
                BuyMusicPlatformVipAvtivity.onStaticDialogClick(dialogInterface, i);
                return;
            case 3:
                BulkOperateActivity.onStaticDialogClick(dialogInterface, i);
                return;
            case 2:
                BindPhoneNumberActivity.onStaticDialogClick(dialogInterface, i);
                return;
            case 1:
                AccountUnBindActivity.onStaticDialogClick(dialogInterface, i);
                return;
            case 0:
                DeviceParamsSettingActivity$4.onStaticDialogClick(dialogInterface, i);
                return;
            // Any code outside 0 to 7, such as 8 or -1, ends up in SetNetworkByBluetoothActivity's
            // handler.
            default:
                SetNetworkByBluetoothActivity.onStaticDialogClick(dialogInterface, i);
                return;
        }
    }
}
