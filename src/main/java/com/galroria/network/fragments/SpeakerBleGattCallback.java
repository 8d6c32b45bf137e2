/*
 * Follows the BLE connection life cycle of the speaker and keeps DeviceFragment's state in step.
 * On connect it records the device, starts the handshake and schedules a BleDeviceTask three
 * seconds later. The static runConnectSuccess entry subscribes to notifications, posts a
 * connection event, stores the name and address, stops scanning and clears the scan list. On
 * disconnect it cancels any pending task, resets userData, posts disconnect events and hands the
 * rest to the UI thread.
 */
package com.galroria.network.fragments;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.utils.EventMessage;
import com.galroria.network.R;

import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

class SpeakerBleGattCallback extends BleGattCallback {
   final DeviceFragment fragment;
   /**
    * This is the task scheduled by the latest successful connect, kept so that a disconnect can
    * remove it from the handler before it runs.
    */
   private BleDeviceTask pendingConnectTask;

   public SpeakerBleGattCallback(DeviceFragment fragment) {
      this.fragment = fragment;
   }

   public static void runConnectSuccess(SpeakerBleGattCallback callback, BleDevice device) {
      callback.subscribeConnectedDevice(device);
   }

   public static void runDisconnected(SpeakerBleGattCallback callback, BleDevice device) {
      callback.showDisconnectToast(device);
   }

   private void subscribeConnectedDevice(BleDevice device) {
      // Notifications come from the fragment's service UUID and the UUID_FF2_BLE characteristic,
      // and a SpeakerBleNotifyCallback bound to this device receives them.
      BleManager.getInstance().notify(device, DeviceFragment.getServiceUuid().toString(), DeviceFragment.UUID_FF2_BLE.toString(), new SpeakerBleNotifyCallback(this, device));
      EventBus.getDefault().post(new EventMessage("com.cyleto.rc.BLUETOOTHCONNECTION", device));
      String name = device.getName();
      // A null or empty name leaves the stored name and address unchanged.
      if (name != null && !name.equals("")) {
         this.fragment.userData.setDeviceName(name);
         this.fragment.userData.setDeviceAddress(device.getMac());
      }
      BleManager.getInstance().cancelScan();
      this.fragment.userData.setConnectSendBroadcast(true);
      // The discovered-device list is emptied and its adapter is notified, because scanning has
      // just been cancelled.
      this.fragment.userData.getmDeviceDataList().clear();
      this.fragment.bluetoothListAdapter.notifyDataSetChanged();
      DeviceFragment.onBleConnected(this.fragment);
   }

   private void showDisconnectToast(BleDevice device) {
      ((BaseActivity)this.fragment.getActivity()).showCustomToast(this.fragment.getString(R.string.disconnected, device.getName()), 1001, true);
   }

   @Override
   public void onStartConnect() {
   }

   @Override
   public void onConnectFail(BleDevice device, BleException exception) {
      // Only the loading dialog and a toast react to a failed connect, and no userData state is
      // reset here.
      LogUtils.e("test", "onConnectFail:" + exception.getDescription());
      ((MainActivity)this.fragment.getActivity()).hideLoadingDialog();
      ((MainActivity)this.fragment.getActivity()).showCustomToast(this.fragment.getString(com.galroria.network.R.string.connecting_failed), 1000, false);
   }

   @Override
   public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
      // Stored before the handshake, because the handshake uses connectedBleDevice.
      this.fragment.connectedBleDevice = device;
      DeviceFragment.performHandshake(this.fragment);
      // Further connection work is posted 3000 ms after the handshake starts. A disconnect before
      // then cancels it.
      this.pendingConnectTask = new BleDeviceTask(this, device, 1);
      this.fragment.handler.postDelayed(this.pendingConnectTask, 3000L);
   }

   @Override
   public void onDisConnected(boolean isManual, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {
      LogUtils.e("test", "dspdisconnect");
      if (this.pendingConnectTask != null) {
         this.fragment.handler.removeCallbacks(this.pendingConnectTask);
         this.pendingConnectTask = null;
      }
      // userData returns to its disconnected values: no name or device list, no USB or TF item
      // selected (-1), both media offline, light 127, and the broadcast and BT flags cleared.
      this.fragment.userData.setDeviceName("");
      this.fragment.userData.getmDeviceDataList().clear();
      this.fragment.userData.setUsbCurrentItems(-1);
      this.fragment.userData.setTfCurrentItems(-1);
      this.fragment.userData.setTFOnline(false);
      this.fragment.userData.light = 127;
      this.fragment.userData.setUSBOnline(false);
      this.fragment.userData.setConnectSendBroadcast(false);
      this.fragment.userData.setConnectBT(false);
      EventBus.getDefault().post(new EventMessage("com.cyleto.rc.BLUETOOTHDISCONNECTION", Boolean.valueOf(false)));
      EventBus.getDefault().post("dsp_disconnect");
      // The remaining disconnect work runs on the UI thread as a BleDeviceTask built with 0,
      // unlike the 1 used after connecting.
      this.fragment.getActivity().runOnUiThread(new BleDeviceTask(this, bleDevice, 0));
   }
}
