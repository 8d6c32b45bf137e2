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

/**
 * Connection callback for the BLE device. It sets up notifications after a connect and resets
 * userData on a disconnect.
 */
class DeviceFragment_32 extends BleGattCallback {
   final DeviceFragment this$0;
   private Runnable pendingConnectTask;

   public DeviceFragment_32(DeviceFragment fragment) {
      this.this$0 = fragment;
   }

   /**
    * Subscribes to UUID_FF2_BLE notifications, announces the connection, and stores the name and
    * MAC only when the name is non-empty. It then stops scanning and empties the device list.
    */
   private static void notifyConnectSuccess(DeviceFragment_32 gattCallback, BleDevice device) {
      BleManager.getInstance().notify(device, DeviceFragment.getBleServiceUuid().toString(), DeviceFragment.UUID_FF2_BLE.toString(), new DeviceFragment_32_1(gattCallback, device));
      EventBus.getDefault().post(new EventMessage("com.cyleto.rc.BLUETOOTHCONNECTION", device));
      String name = device.getName();
      if (name != null && !name.equals("")) {
         gattCallback.this$0.userData.setDeviceName(name);
         gattCallback.this$0.userData.setDeviceAddress(device.getMac());
      }
      BleManager.getInstance().cancelScan();
      gattCallback.this$0.userData.setConnectSendBroadcast(true);
      gattCallback.this$0.userData.getmDeviceDataList().clear();
      gattCallback.this$0.bluetoothListAdapter.notifyDataSetChanged();
      DeviceFragment.invokeSettingDspDialogAction(gattCallback.this$0);
   }

   private static void showDisconnectToast(DeviceFragment_32 gattCallback, BleDevice device) {
      ((BaseActivity)gattCallback.this$0.getActivity()).showCustomToast(gattCallback.this$0.getString(R.string.disconnected, new Object[]{device.getName()}), 1001, true);
   }

   @Override
   public void onConnectFail(BleDevice device, BleException exception) {
      LogUtils.e("test", "onConnectFail:" + exception.getDescription());
      ((MainActivity)this.this$0.getActivity()).hideLoadingDialog();
      ((MainActivity)this.this$0.getActivity()).showCustomToast(this.this$0.getString(com.galroria.network.R.string.connecting_failed), 1000, false);
   }

   @Override
   public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
      // Set before handShake. The delayed task subscribes the device that connected here.
      this.this$0.connectedBleDevice = device;
      this.this$0.negotiatedMtu = 0;
      this.this$0.handShake();
      // Notification setup starts 3000 ms after handShake().
      this.pendingConnectTask = () -> notifyConnectSuccess(this, device);
      this.this$0.handler.postDelayed(this.pendingConnectTask, 3000L);
   }

   @Override
   public void onDisConnected(boolean isActiveDisconnected, BleDevice device, BluetoothGatt gatt, int status) {
      LogUtils.e("test", "dspdisconnect");
      if (this.pendingConnectTask != null) {
         this.this$0.handler.removeCallbacks(this.pendingConnectTask);
         this.pendingConnectTask = null;
      }
      // The disconnect resets light to 127 and the USB and TF item indexes to -1.
      this.this$0.userData.setDeviceName("");
      this.this$0.userData.getmDeviceDataList().clear();
      this.this$0.userData.setUsbCurrentItems(-1);
      this.this$0.userData.setTfCurrentItems(-1);
      this.this$0.userData.setTFOnline(false);
      this.this$0.userData.light = 127;
      this.this$0.userData.setUSBOnline(false);
      this.this$0.userData.setConnectSendBroadcast(false);
      this.this$0.userData.setConnectBT(false);
      EventBus.getDefault().post(new EventMessage("com.cyleto.rc.BLUETOOTHDISCONNECTION", false));
      EventBus.getDefault().post("dsp_disconnect");
      // The toast is shown on the UI thread, and the device name in its text may be null.
      this.this$0.getActivity().runOnUiThread(() -> showDisconnectToast(this, device));
   }

   @Override
   public void onStartConnect() {
   }
}
