/*
 * Reacts to fastble connection events for a DevicesFragment. On success it records the device,
 * resets negotiatedMtu and starts the handshake. It then schedules a task on the fragment's
 * handler that, 3000 ms later, subscribes to notifications, posts a connection event, stores the
 * device name and address, stops scanning and opens the DSP settings dialog. On disconnect it
 * cancels that task if it is still queued, resets the fragment's userData to a disconnected state,
 * posts disconnection events and shows a toast. A failed connection hides the loading dialog and
 * shows a failure toast.
 */
package com.galroria.network.fragments;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.galroria.network.R;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.utils.EventMessage;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

class DevicesGattCallback extends BleGattCallback {
    final DevicesFragment fragment;
    /**
     * Holds the last scheduled post-handshake task so onDisConnected can remove it from the
     * handler. Only the most recent connection's task is tracked.
     */
    private Runnable pendingConnectTask;

    DevicesGattCallback(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        LogUtils.e("test", "onConnectFail:" + exception.getDescription());
        ((MainActivity) fragment.getActivity()).hideLoadingDialog();
        ((MainActivity) fragment.getActivity()).showCustomToast(fragment.getString(R.string.connecting_failed), 1000, false);
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        // Set before handShake.
        fragment.connectedBleDevice = bleDevice;
        // Zero clears any MTU value left over from an earlier connection before the new handshake
        // runs.
        fragment.negotiatedMtu = 0;
        fragment.handShake();

        // Subscribing and the follow-up work wait 3000 ms after the handshake. The device that
        // connected here is the one subscribed. A disconnect before then cancels it.
        pendingConnectTask = () -> {
            BleManager.getInstance().notify(bleDevice, DevicesFragment.UUID_BLE_SERVICE.toString(), DevicesFragment.UUID_FF2_BLE.toString(),
                    new GattNotifyCallback(this, bleDevice));
            EventBus.getDefault().post(new EventMessage("com.cyleto.rc.BLUETOOTHCONNECTION", bleDevice));
            String name = bleDevice.getName();
            // A null or empty name leaves the stored name and address unchanged.
            if (name != null && !name.equals("")) {
                fragment.userData.setDeviceName(name);
                fragment.userData.setDeviceAddress(bleDevice.getMac());
            }
            BleManager.getInstance().cancelScan();

            fragment.userData.setConnectSendBroadcast(true);
            // Clears the stored device data, then refreshes the list adapter so it stops showing
            // the old entries.
            fragment.userData.getmDeviceDataList().clear();
            fragment.bluetoothListAdapter.notifyDataSetChanged();
            fragment.showSettingDspDialog();
        };
        fragment.handler.postDelayed(pendingConnectTask, 3000);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        LogUtils.e("test", "dspdisconnect");
        // The task never clears this field itself, so after the task has run, removeCallbacks
        // finds nothing to remove.
        if (pendingConnectTask != null) {
            fragment.handler.removeCallbacks(pendingConnectTask);
            pendingConnectTask = null;
        }
        // Resets the connection state in userData: no name, an empty device list, -1 for both
        // current items, and both media sources offline.
        fragment.userData.setDeviceName("");
        fragment.userData.getmDeviceDataList().clear();
        fragment.userData.setUsbCurrentItems(-1);
        fragment.userData.setTfCurrentItems(-1);
        fragment.userData.setTFOnline(false);
        fragment.userData.light = 127;
        fragment.userData.setUSBOnline(false);

        fragment.userData.setConnectSendBroadcast(false);
        fragment.userData.setConnectBT(false);
        EventBus.getDefault().post(new EventMessage("com.cyleto.rc.BLUETOOTHDISCONNECTION", false));
        EventBus.getDefault().post("dsp_disconnect");
        // The toast is posted to the UI thread whichever thread delivers this callback.
        fragment.getActivity().runOnUiThread(() -> {
            ((BaseActivity) fragment.getActivity()).showCustomToast(
                    fragment.getString(R.string.disconnected, device.getName()), 1001, true);
        });
    }

    @Override
    public void onStartConnect() {
    }
}
