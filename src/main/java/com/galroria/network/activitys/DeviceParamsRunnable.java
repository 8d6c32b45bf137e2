/*
 * Runs one of four no-argument actions on a DeviceParamsSettingActivity when posted as a Runnable;
 * the code fixed at construction decides which.
 */
package com.galroria.network.activitys;

public final class DeviceParamsRunnable implements Runnable {
    public final int n;
    public final DeviceParamsSettingActivity activity;

    @Override
    public final void run() {
        switch (n) {
            case 0 : {
                // Code 0 ends the activity through finishAfterTransition() itself instead of a
                // static handler.
                this.activity.finishAfterTransition();
                return;
            }
            case 1 : {
                DeviceParamsSettingActivity.lambda$onRestoreFactorySuccess$8(activity);
                return;
            }
            case 2 : {
                DeviceParamsSettingActivity.lambda$onRestoreFactoryTimeout$9(activity);
                return;
            }
            // Code 3 and any value beyond the listed cases call lambda$getLatestFirmware$11; codes
            // 1 and 2 cover the restore-factory success and timeout handlers.
            default: {
                DeviceParamsSettingActivity.lambda$getLatestFirmware$11(activity);
            }
        }
    }

    public DeviceParamsRunnable(DeviceParamsSettingActivity deviceParamsSettingActivity, int i) {
        n = i;
        activity = deviceParamsSettingActivity;
    }
}
