package io.flutter.adapter;

import java.io.IOException;

/** Result of asking a device to upgrade its firmware. */
public interface UpgradeSWDeviceCallback {
    void onFailure(IOException e);

    void onSuccess(String result);
}
