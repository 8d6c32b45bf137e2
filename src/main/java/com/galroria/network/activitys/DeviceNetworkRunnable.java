/*
 * Lets DeviceNetworkSettingActivity queue either a Wi-Fi search start or a Wi-Fi list refresh as a
 * Runnable, picked by the tag.
 */
package com.galroria.network.activitys;

public final class DeviceNetworkRunnable implements Runnable {
    public final int type;
    public final DeviceNetworkSettingActivity activity;

    public DeviceNetworkRunnable(DeviceNetworkSettingActivity deviceNetworkSettingActivity, int i) {
        this.type = i;
        this.activity = deviceNetworkSettingActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DeviceNetworkSettingActivity.invokeStartWifiSearch(this.activity);
                return;
            // Any tag other than 0 refreshes the list.
            default:
                DeviceNetworkSettingActivity.invokeRefreshWifiList(this.activity);
                return;
        }
    }
}
