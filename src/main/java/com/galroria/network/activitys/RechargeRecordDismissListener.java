/*
 * Routes dialog dismissals in a RechargeRecordActivity to one of two static handlers, chosen by
 * the code set at construction, and passes along the dismissed DialogInterface.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;

public final class RechargeRecordDismissListener implements DialogInterface.OnDismissListener {
    public final int n;
    public final RechargeRecordActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Code 0 calls lambda$setDialogDismissListener$3; any other code calls
        // lambda$setPopDismissListener$6.
        switch (n) {
            case 0 : {
                RechargeRecordActivity.lambda$setDialogDismissListener$3(activity, dialogInterface);
                return;
            }
            default: {
                RechargeRecordActivity.lambda$setPopDismissListener$6(activity, dialogInterface);
            }
        }
    }

    public RechargeRecordDismissListener(RechargeRecordActivity rechargeRecordActivity, int i) {
        n = i;
        activity = rechargeRecordActivity;
    }
}
