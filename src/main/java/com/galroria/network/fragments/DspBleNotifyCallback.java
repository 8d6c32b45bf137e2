/*
 * Decodes notifications from the connected DSP and mirrors them into the fragment. The first byte
 * of each packet selects a CyletoProtocol.Protocol. For work mode, volume, treble and bass, the
 * rest of the packet goes through byteToIntArray, its first value is stored in userData, and the
 * matching UI update is posted to the main thread. Play-status and EQ-mode packets only clear a
 * pending needSetEq flag. Unknown codes are only logged.
 */
package com.galroria.network.fragments;

import android.util.Log;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import io.flutter.adapter.LogUtils;
import com.cyleto.library.constant.CyletoProtocol;

class DspBleNotifyCallback extends BleNotifyCallback {
   /**
    * The parent connection callback; the fragment, its userData and its seekbars are all reached
    * through it.
    */
   final DspBleGattCallback gattCallback;
   final BleDevice device;

   public DspBleNotifyCallback(DspBleGattCallback gattCallback, BleDevice device) {
      this.gattCallback = gattCallback;
      this.device = device;
   }

   private static void runAddModeFlow(DspBleNotifyCallback notifyCallback) {
      notifyCallback.gattCallback.fragment.addModeFlow();
   }

   private static void runBassProgressUpdate(DspBleNotifyCallback notifyCallback) {
      // This setProgress sends nothing back, because the Dsp*SeekBarListener classes write only in
      // onStopTrackingTouch.
      notifyCallback.gattCallback.fragment.speaker_seekbar_bass.setProgress(notifyCallback.gattCallback.fragment.userData.volumBass);
   }

   private static void runTrebleProgressUpdate(DspBleNotifyCallback notifyCallback) {
      notifyCallback.gattCallback.fragment.speaker_seekbar_treble.setProgress(notifyCallback.gattCallback.fragment.userData.volumTreble);
   }

   private static void runVolumeProgressUpdate(DspBleNotifyCallback notifyCallback) {
      notifyCallback.gattCallback.fragment.speaker_seekbar_volume.setProgress(notifyCallback.gattCallback.fragment.userData.volum);
   }

   @Override
   public void onCharacteristicChanged(byte[] data) {
      // The first byte is the protocol code, the rest is the payload
      byte[] payload = new byte[data.length - 1];
      String dataString = ConnectedDeviceInfoBean.byteToString(data);
      // getByValue returns null for an unknown code, which skips the switch; the packet has
      // already been logged.
      CyletoProtocol.Protocol protocol = CyletoProtocol.Protocol.getByValue(data[0]);
      LogUtils.e("TAG", this.device.getMac() + "接收到的数据: " + DeviceFragment.bytesToHexText(data) + " pro:" + protocol + " datastr:" + dataString);
      if (protocol != null) {
         switch (protocol) {
            case BT_WORK_MODE:
               // Bytes 1 to the end are copied into payload. Example: a 3-byte packet gives a
               // 2-byte payload, and only the first value byteToIntArray returns is kept.
               System.arraycopy(data, 1, payload, 0, data.length - 1);
               this.gattCallback.fragment.userData.currentMode = this.gattCallback.fragment.byteToIntArray(payload)[0];
               // currentMode is stored before addModeFlow is posted, so the flow sees the new
               // mode.
               this.gattCallback.fragment.getActivity().runOnUiThread(() -> runAddModeFlow(this));
               break;
            case BT_VOLUME:
               System.arraycopy(data, 1, payload, 0, data.length - 1);
               this.gattCallback.fragment.userData.volum = this.gattCallback.fragment.byteToIntArray(payload)[0];
               this.gattCallback.fragment.getActivity().runOnUiThread(() -> runVolumeProgressUpdate(this));
               return;
            case BT_PLAY_STATUS:
            case BT_EQ_MODE:
               // A set needSetEq is cleared by the first play-status or EQ-mode packet. With the
               // flag already clear, these packets change nothing.
               if (this.gattCallback.fragment.needSetEq) {
                  this.gattCallback.fragment.needSetEq = false;
                  return;
               }
               break;
            case BT_VOLUME_TREBLE:
               System.arraycopy(data, 1, payload, 0, data.length - 1);
               this.gattCallback.fragment.userData.volumTreble = this.gattCallback.fragment.byteToIntArray(payload)[0];
               this.gattCallback.fragment.getActivity().runOnUiThread(() -> runTrebleProgressUpdate(this));
               return;
            case BT_VOLUME_BASS:
               System.arraycopy(data, 1, payload, 0, data.length - 1);
               this.gattCallback.fragment.userData.volumBass = this.gattCallback.fragment.byteToIntArray(payload)[0];
               this.gattCallback.fragment.getActivity().runOnUiThread(() -> runBassProgressUpdate(this));
               return;
            default:
               break;
         }
      }

   }

   @Override
   public void onNotifyFailure(BleException exception) {
      // A failed subscription is only logged; nothing retries it.
      LogUtils.e("test", "writeDatasonNotifyrf：");
   }

   @Override
   public void onNotifySuccess() {
      Log.w("test", "writeDatasonNotifyrs：");
   }
}
