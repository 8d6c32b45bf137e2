package com.cyleto.library.callback;

/**
 * Firmware upload progress, in percent.
 */
public interface BluetoothOtaProgress {
    void onProgress(int progress);
}
