/*
 * Handles BLE connection events for the DSP through FastBle callbacks. On connect it stores the
 * device and starts the handshake. Three seconds later it subscribes to notifications, announces
 * the connection on EventBus and runs the DSP settings action. On disconnect it cancels that step
 * if it is still queued and resets the device state in userData. The shared pendingConnectTask
 * means a link that drops within those 3 s is never subscribed.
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
import io.flutter.adapter.LogUtils;
import com.galroria.network.R;

import org.greenrobot.eventbus.EventBus;

class DspBleGattCallback extends BleGattCallback {
   final DeviceFragment fragment;
   /**
    * The delayed connect step waiting on the fragment's handler, or null once it is cancelled. It
    * is kept so that onDisConnected can remove it.
    */
   private Runnable pendingConnectTask;

   public DspBleGattCallback(DeviceFragment fragment) {
      this.fragment = fragment;
   }

   private static void notifyConnectSuccess(DspBleGattCallback gattCallback, BleDevice device) {
      // Notifications from characteristic UUID_FF2_BLE of the DSP service go to a
      // DspBleNotifyCallback bound to this device. That callback updates userData and the
      // seekbars.
      BleManager.getInstance().notify(device, DeviceFragment.getBleServiceUuid().toString(), DeviceFragment.UUID_FF2_BLE.toString(), new DspBleNotifyCallback(gattCallback, device));
      EventBus.getDefault().post(new EventMessage("com.cyleto.rc.BLUETOOTHCONNECTION", device));
      String name = device.getName();
      // The name and MAC are saved only when the device reports a non-empty name. Otherwise the
      // earlier values stay in userData.
      if (name != null && !name.equals("")) {
         gattCallback.fragment.userData.setDeviceName(name);
         gattCallback.fragment.userData.setDeviceAddress(device.getMac());
      }
      BleManager.getInstance().cancelScan();
      gattCallback.fragment.userData.setConnectSendBroadcast(true);
      // The device list is cleared and its adapter redrawn, so it shows nothing once connected.
      gattCallback.fragment.userData.getmDeviceDataList().clear();
      gattCallback.fragment.bluetoothListAdapter.notifyDataSetChanged();
      DeviceFragment.invokeSettingDspDialogAction(gattCallback.fragment);
   }

   private static void showDisconnectToast(DspBleGattCallback gattCallback, BleDevice device) {
      ((BaseActivity)gattCallback.fragment.getActivity()).showCustomToast(gattCallback.fragment.getString(R.string.disconnected, new Object[]{device.getName()}), 1001, true);
   }

   @Override
   public void onConnectFail(BleDevice device, BleException exception) {
      LogUtils.e("test", "onConnectFail:" + exception.getDescription());
      ((MainActivity)this.fragment.getActivity()).hideLoadingDialog();
      ((MainActivity)this.fragment.getActivity()).showCustomToast(this.fragment.getString(com.galroria.network.R.string.connecting_failed), 1000, false);
   }

   @Override
   public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
      // Set before handShake. The delayed task subscribes the device that connected here.
      this.fragment.connectedBleDevice = device;
      // The stored MTU goes back to 0 for the new link before handShake runs.
      this.fragment.negotiatedMtu = 0;
      this.fragment.handShake();
      this.pendingConnectTask = () -> notifyConnectSuccess(this, device);
      this.fragment.handler.postDelayed(this.pendingConnectTask, 3000L);
   }

   @Override
   public void onDisConnected(boolean isActiveDisconnected, BleDevice device, BluetoothGatt gatt, int status) {
      LogUtils.e("test", "dspdisconnect");
      if (this.pendingConnectTask != null) {
         this.fragment.handler.removeCallbacks(this.pendingConnectTask);
         this.pendingConnectTask = null;
      }
      // Resets the per-device state: the name is emptied, the USB and TF item indexes go to -1,
      // both sources are marked offline, light is set to 127, and both connection flags become
      // false.
      this.fragment.userData.setDeviceName("");
      this.fragment.userData.getmDeviceDataList().clear();
      this.fragment.userData.setUsbCurrentItems(-1);
      this.fragment.userData.setTfCurrentItems(-1);
      this.fragment.userData.setTFOnline(false);
      this.fragment.userData.light = 127;
      this.fragment.userData.setUSBOnline(false);
      this.fragment.userData.setConnectSendBroadcast(false);
      this.fragment.userData.setConnectBT(false);
      // Two disconnect events are posted, an EventMessage carrying false and the bare string
      // "dsp_disconnect", so subscribers of either type are reached.
      EventBus.getDefault().post(new EventMessage("com.cyleto.rc.BLUETOOTHDISCONNECTION", false));
      EventBus.getDefault().post("dsp_disconnect");
      // The toast is shown through runOnUiThread, with the device name filled into
      // R.string.disconnected.
      this.fragment.getActivity().runOnUiThread(() -> showDisconnectToast(this, device));
   }

   @Override
   public void onStartConnect() {
   }
}
