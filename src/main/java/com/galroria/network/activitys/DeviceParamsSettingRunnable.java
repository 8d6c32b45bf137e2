/*
 * Runs one of three static tasks on DeviceParamsSettingActivity$2$1 for the owner it was built
 * with, and the which code picks the task.
 */
package com.galroria.network.activitys;

public final class DeviceParamsSettingRunnable implements Runnable {
    public final int which;
    public final DeviceParamsSettingActivity$2$1 owner;

    public DeviceParamsSettingRunnable(DeviceParamsSettingActivity$2$1 deviceParamsSettingActivity$2$1, int i) {
        this.which = i;
        this.owner = deviceParamsSettingActivity$2$1;
    }

    @Override
    public final void run() {
        int i = this.which;
        if (i == 0) {
            DeviceParamsSettingActivity$2$1.runFirstTask(this.owner);
        } else if (i != 1) {
            DeviceParamsSettingActivity$2$1.runThirdTask(this.owner);
        } else {
            DeviceParamsSettingActivity$2$1.runSecondTask(this.owner);
        }
    }
}
