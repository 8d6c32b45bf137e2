/*
 * A Runnable that, when run, passes the stored manager to one of two static SWDeviceManager tasks:
 * the primary task when mode is 0, and the fallback task for every other mode value.
 */
package io.flutter.adapter;

public final class DeviceManagerRunnable implements java.lang.Runnable {
    public final int mode; // 0: runPrimaryTask, 其他: runFallbackTask
    public final SWDeviceManager manager;


    public DeviceManagerRunnable(SWDeviceManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SWDeviceManager.runPrimaryTask(manager);
                break;
            default:
                SWDeviceManager.runFallbackTask(manager);
                break;
        }
    }
}
