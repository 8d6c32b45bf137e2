/*
 * Callback reporting success with a device uuid or failure with an exception.
 */
package io.flutter.adapter;

public interface LPDevicePlayerListener {
    public void onSuccess(String uuid);
    public void onFailure(Exception e);
}
