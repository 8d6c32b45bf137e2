/*
 * Posts a no-argument call onto an activity or one of its callback objects as a Runnable. The code
 * n picks which static handler receives the stored target, and run() casts target to that
 * handler's class before the call. Codes 0 to 13 are named cases. Code 13 finishes an
 * IfAllowLoginByPadActivity directly instead of going through a handler, and every other code goes
 * to ReChargeActivity.lambda$handler$1.
 */
package com.galroria.network.activitys;

public final class ActivityStartupRunnable implements Runnable {
    /**
     * Chosen once in the constructor; a target whose class does not match the handler for this
     * code throws ClassCastException only when run() executes.
     */
    public final int n;
    public final Object target;

    @Override
    public final void run() {
        switch (n) {
            case 0 : {
                DeviceNetworkSettingActivity$1.lambda$setupSuccess$0((DeviceNetworkSettingActivity$1)target);
                return;
            }
            case 1 : {
                DeviceParamsSettingActivity$12.lambda$onSyncSuccess$0((DeviceParamsSettingActivity$12)target);
                return;
            }
            case 2 : {
                DeviceParamsSettingActivity$13.lambda$onSyncSuccess$0((DeviceParamsSettingActivity$13)target);
                return;
            }
            case 3 : {
                DeviceParamsSettingActivity$4$1.lambda$onAccept$1((DeviceParamsSettingActivity$4$1)target);
                return;
            }
            case 4 : {
                EditDeviceNameActivity$1.lambda$onSuccess$1((EditDeviceNameActivity$1)target);
                return;
            }
            case 5 : {
                RechargeRecordActivity$6$1.lambda$run$0((RechargeRecordActivity$6$1)target);
                return;
            }
            case 6 : {
                SelectAreaCodeActivity$2.lambda$onSuccess$0((SelectAreaCodeActivity$2)target);
                return;
            }
            case 7 : {
                SetNetworkByBluetoothActivity$1.lambda$onScanFinished$0((SetNetworkByBluetoothActivity$1)target);
                return;
            }
            case 8 : {
                SetNetworkByBluetoothActivity$12.lambda$onWriteFailure$1((SetNetworkByBluetoothActivity$12)target);
                return;
            }
            case 9 : {
                SetNetworkByBluetoothActivity$2.lambda$onConnectSuccess$1((SetNetworkByBluetoothActivity$2)target);
                return;
            }
            case 10 : {
                SetNetworkByBluetoothActivity$6.lambda$new$1((SetNetworkByBluetoothActivity$6)target);
                return;
            }
            case 11 : {
                VideoPlayActivity$8$3.lambda$updateprepared$1((VideoPlayActivity$8$3)target);
                return;
            }
            case 12 : {
                VideoPlayActivity$9.lambda$startTrackingTouch$1((VideoPlayActivity$9)target);
                return;
            }
            case 13 : {
                ((IfAllowLoginByPadActivity)this.target).finish();
                return;
            }
        }
        // Fallback for any code not listed above, for instance 14 or a negative value, so target
        // must then be a ReChargeActivity.
        ReChargeActivity.lambda$handler$1((ReChargeActivity)target);
    }

    /**
     * Parameters come as target then code, the opposite order from the field declarations.
     */
    public ActivityStartupRunnable(Object target, int n) {
        this.n = n;
        this.target = target;
    }
}
