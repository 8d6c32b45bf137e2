/*
 * Adapts the device-offline callback of UpnpFlutterChannel to DeviceParamsSettingActivity. The Map
 * it receives is passed to one of two static handlers, chosen by the code given at construction.
 */
package com.galroria.network.activitys;

import io.flutter.UpnpFlutterChannel;

import java.util.Map;

public final class DeviceParamsOfflineListener implements UpnpFlutterChannel.DeviceOfflineListener {
    public final int n;
    public final DeviceParamsSettingActivity activity;

    @Override
    public final void onDeviceOffline(Map map) {
        // Code 0 goes to lambda$new$20, and every other code goes to
        // lambda$onRestoreFactorySuccess$7; the map is passed on as received.
        switch (n) {
            case 0 : {
                DeviceParamsSettingActivity.lambda$new$20(activity, map);
                return;
            }
            default: {
                DeviceParamsSettingActivity.lambda$onRestoreFactorySuccess$7(activity, map);
            }
        }
    }

    public DeviceParamsOfflineListener(DeviceParamsSettingActivity deviceParamsSettingActivity, int i) {
        n = i;
        activity = deviceParamsSettingActivity;
    }
}
