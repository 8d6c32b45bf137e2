/*
 * Handles the result of an XXPermissions request for a DevicesBluetoothDatasFragment. The
 * fragment's BleService is created only when every requested permission was granted. A permanent
 * denial opens the permission settings screen for the denied permissions.
 */
package com.galroria.network.fragments;

import com.galroria.network.utils.BleService;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

class BluetoothPermissionCallback implements OnPermissionCallback {
    final DevicesBluetoothDatasFragment fragment;

    BluetoothPermissionCallback(DevicesBluetoothDatasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (!all) {
            return;
        }
        fragment.mChatService = new BleService(fragment.getActivity(), fragment.mHandler);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // never is true when the system will no longer show the prompt, so only the settings
        // screen can still grant the permissions.
        if (never) {
            XXPermissions.startPermissionActivity(fragment.getActivity(), permissions);
        }
    }
}
