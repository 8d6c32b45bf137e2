/*
 * Receives notifications from the speaker's BLE characteristic and turns them into settings in
 * DeviceFragment. The first byte of each packet selects a CyletoProtocol command. For work mode,
 * volume, treble and bass, the payload is decoded with DeviceFragment.parseValues, its first value
 * is stored in userData, and a NotifyUiTask with 0 to 3 is posted to the UI thread. The static run
 * methods expose the private UI updates, which copy the stored values into the seek bars or call
 * addModeFlow.
 */
package com.galroria.network.fragments;

import android.util.Log;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import com.cyleto.library.constant.CyletoProtocol;

import io.flutter.adapter.LogUtils;

class SpeakerBleNotifyCallback extends BleNotifyCallback {
   final SpeakerBleGattCallback gattCallback;
   final BleDevice device;

   public SpeakerBleNotifyCallback(SpeakerBleGattCallback gattCallback, BleDevice device) {
      this.gattCallback = gattCallback;
      this.device = device;
   }

   public static void runUpdateBass(SpeakerBleNotifyCallback callback) {
      callback.updateBassOnUi();
   }

   public static void runUpdateTreble(SpeakerBleNotifyCallback callback) {
      callback.updateTrebleOnUi();
   }

   public static void runUpdateVolume(SpeakerBleNotifyCallback callback) {
      callback.updateVolumeOnUi();
   }

   public static void runAddModeFlow(SpeakerBleNotifyCallback callback) {
      callback.addModeFlowOnUi();
   }

   private void addModeFlowOnUi() {
      this.gattCallback.fragment.addModeFlow();
   }

   private void updateVolumeOnUi() {
      DeviceFragment fragment = this.gattCallback.fragment;
      // The progress comes from the value already stored in userData by onCharacteristicChanged,
      // not from a packet passed in.
      fragment.speaker_seekbar_volume.setProgress(fragment.userData.volum);
   }

   private void updateTrebleOnUi() {
      DeviceFragment fragment = this.gattCallback.fragment;
      fragment.speaker_seekbar_treble.setProgress(fragment.userData.volumTreble);
   }

   private void updateBassOnUi() {
      DeviceFragment fragment = this.gattCallback.fragment;
      fragment.speaker_seekbar_bass.setProgress(fragment.userData.volumBass);
   }

   @Override
   public void onNotifySuccess() {
      Log.w("test", "writeDatasonNotifyrs：");
   }

   @Override
   public void onCharacteristicChanged(byte[] data) {
      // first byte is the protocol command, the rest is the payload
      int payloadLength = data.length - 1;
      // The payload is one byte shorter than the packet, so a 3-byte packet gives a 2-byte payload
      // and a 1-byte packet gives an empty one.
      byte[] payload = new byte[payloadLength];
      String dataString = ConnectedDeviceInfoBean.byteToString(data);
      // When getByValue yields null, nothing runs after the log line.
      CyletoProtocol.Protocol protocol = CyletoProtocol.Protocol.getByValue(data[0]);
      LogUtils.e("TAG", this.device.getMac() + "接收到的数据: " + DeviceFragment.bytesToHex(data) + " pro:" + protocol + " datastr:" + dataString);
      if (protocol != null) {
         switch (protocol) {
            case BT_WORK_MODE: {
               // The payload is filled only in the cases that decode a value, starting from the
               // packet's second byte.
               System.arraycopy(data, 1, payload, 0, payloadLength);
               DeviceFragment fragment = this.gattCallback.fragment;
               fragment.userData.currentMode = DeviceFragment.parseValues(fragment, payload)[0];
               // Work mode breaks out of the switch while the other value cases return, and both
               // end the method.
               this.gattCallback.fragment.getActivity().runOnUiThread(new NotifyUiTask(this, 0));
               break;
            }
            case BT_VOLUME: {
               System.arraycopy(data, 1, payload, 0, payloadLength);
               DeviceFragment fragment = this.gattCallback.fragment;
               fragment.userData.volum = DeviceFragment.parseValues(fragment, payload)[0];
               // The seek bar is a view, so it is updated through the UI thread and not from this
               // callback directly.
               this.gattCallback.fragment.getActivity().runOnUiThread(new NotifyUiTask(this, 1));
               return;
            }
            case BT_PLAY_STATUS:
            case BT_EQ_MODE: {
               DeviceFragment fragment = this.gattCallback.fragment;
               // When needSetEq is true, a play-status or EQ-mode packet only clears it, and when
               // it is false the case has no effect.
               if (fragment.needSetEq) {
                  fragment.needSetEq = false;
                  return;
               }
               break;
            }
            case BT_VOLUME_TREBLE: {
               System.arraycopy(data, 1, payload, 0, payloadLength);
               DeviceFragment fragment = this.gattCallback.fragment;
               fragment.userData.volumTreble = DeviceFragment.parseValues(fragment, payload)[0];
               this.gattCallback.fragment.getActivity().runOnUiThread(new NotifyUiTask(this, 2));
               return;
            }
            case BT_VOLUME_BASS: {
               System.arraycopy(data, 1, payload, 0, payloadLength);
               DeviceFragment fragment = this.gattCallback.fragment;
               fragment.userData.volumBass = DeviceFragment.parseValues(fragment, payload)[0];
               this.gattCallback.fragment.getActivity().runOnUiThread(new NotifyUiTask(this, 3));
               return;
            }
            default:
               break;
         }
      }
   }

   @Override
   public void onNotifyFailure(BleException exception) {
      LogUtils.e("test", "writeDatasonNotifyrf：");
   }
}
