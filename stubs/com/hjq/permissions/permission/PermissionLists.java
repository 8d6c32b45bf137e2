// Stand-in for XXPermissions (not served): the permissions the app asks for.
package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

public class PermissionLists {
    public static IPermission getAccessFineLocationPermission() {
        return () -> Manifest.permission.ACCESS_FINE_LOCATION;
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return () -> Manifest.permission.ACCESS_COARSE_LOCATION;
    }

    /**
     * This entry, like those for notifications and media images, carries only the manifest name,
     * without XXPermissions' handling of Android versions that predate the permission.
     */
    public static IPermission getBluetoothScanPermission() {
        return () -> Manifest.permission.BLUETOOTH_SCAN;
    }

    public static IPermission getBluetoothConnectPermission() {
        return () -> Manifest.permission.BLUETOOTH_CONNECT;
    }

    public static IPermission getCameraPermission() {
        return () -> Manifest.permission.CAMERA;
    }

    public static IPermission getPostNotificationsPermission() {
        return () -> Manifest.permission.POST_NOTIFICATIONS;
    }

    public static IPermission getReadMediaImagesPermission() {
        return () -> Manifest.permission.READ_MEDIA_IMAGES;
    }

    public static IPermission getRecordAudioPermission() {
        return () -> Manifest.permission.RECORD_AUDIO;
    }
}
