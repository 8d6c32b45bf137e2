/*
 * Tries to turn Bluetooth on for an activity. It returns true at once if the adapter is already
 * enabled. Below Android 13 it first tries adapter.enable() directly; otherwise, or if that fails,
 * it launches the system enable request. A true result means Bluetooth is on, the direct enable
 * was accepted, or the request was launched. The user's answer to the system request arrives later
 * in onActivityResult under REQUEST_CODE_ENABLE_BLUETOOTH.
 */
package com.galroria.network.utils;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import io.flutter.adapter.LogUtils;

public final class BluetoothEnableHelper {

    /**
     * The calling activity's onActivityResult must compare against this code to recognise the
     * enable request's result.
     */
    public static final int REQUEST_CODE_ENABLE_BLUETOOTH = 0x4254;

    private static final String TAG = "BluetoothEnableHelper";

    private BluetoothEnableHelper() {
    }

    private static boolean launchSystemEnableDialog(@NonNull Activity activity) {
        try {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(intent, REQUEST_CODE_ENABLE_BLUETOOTH);
            // True only means the request was launched; whether the user agreed is known only from
            // the activity result.
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils.e(TAG, "launchSystemEnableDialog ActivityNotFoundException: " + e.getMessage());
        } catch (SecurityException e) {
            LogUtils.e(TAG, "launchSystemEnableDialog SecurityException: " + e.getMessage());
        } catch (Exception e) {
            LogUtils.e(TAG, "launchSystemEnableDialog error: " + e.getMessage());
        }
        return false;
    }

    public static boolean requestEnable(@NonNull Activity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            LogUtils.e(TAG, "requestEnable: BluetoothAdapter is null (device has no BT hardware)");
            return false;
        }

        try {
            if (adapter.isEnabled()) {
                return true;
            }
        } catch (SecurityException e) {
            // A failing isEnabled check is logged and treated as not enabled, so the code falls
            // through to the enable attempts.
            LogUtils.e(TAG, "requestEnable isEnabled SecurityException: " + e.getMessage());
        }

        // From Android 13, adapter.enable() returns false for ordinary apps, so the direct attempt
        // is skipped there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (tryDirectEnable(activity, adapter)) {
                return true;
            }
        }

        return launchSystemEnableDialog(activity);
    }

    private static boolean tryDirectEnable(@NonNull Activity activity, @NonNull BluetoothAdapter adapter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12, enable() needs the BLUETOOTH_CONNECT runtime permission; without it
            // this returns false so the system request is used instead of risking a
            // SecurityException.
            int connectCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT);
            if (connectCheck != PackageManager.PERMISSION_GRANTED) {
                LogUtils.e(TAG, "tryDirectEnable skipped: BLUETOOTH_CONNECT not granted");
                return false;
            }
        }
        try {
            // true means the enable request was accepted, not that the adapter is already on.
            boolean ok = adapter.enable();
            LogUtils.e(TAG, "tryDirectEnable adapter.enable() returns " + ok);
            return ok;
        } catch (SecurityException e) {
            LogUtils.e(TAG, "tryDirectEnable SecurityException: " + e.getMessage());
        } catch (Exception e) {
            LogUtils.e(TAG, "tryDirectEnable error: " + e.getMessage());
        }
        return false;
    }
}
