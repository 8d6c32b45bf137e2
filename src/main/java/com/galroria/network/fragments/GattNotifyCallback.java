/*
 * Parses notifications from the subscribed characteristic of one device. The first byte selects a
 * CyletoProtocol.Protocol and the remaining bytes are the payload. For work mode, volume, treble
 * and bass, the payload goes through the fragment's byteToIntArray, and the first int is stored in
 * userData. The matching view is then updated on the UI thread. Play-status and EQ-mode messages
 * only clear the fragment's needSetEq flag.
 */
package com.galroria.network.fragments;

import android.util.Log;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import io.flutter.adapter.LogUtils;
import com.cyleto.library.constant.CyletoProtocol;

class GattNotifyCallback extends BleNotifyCallback {
    final DevicesGattCallback gattCallback;
    final BleDevice device;

    GattNotifyCallback(DevicesGattCallback gattCallback, BleDevice device) {
        this.gattCallback = gattCallback;
        this.device = device;
    }

    @Override
    public void onNotifySuccess() {
        Log.w("test", "writeDatasonNotifyrs：");
    }

    @Override
    public void onNotifyFailure(BleException e) {
        LogUtils.e("test", "writeDatasonNotifyrf：");
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // Holds the payload without the type byte, so data needs at least one byte. For example, a
        // 3-byte notification [p, a, b] gives needStart = [a, b].
        byte[] needStart = new byte[data.length - 1];
        String datastring = ConnectedDeviceInfoBean.byteToString(data);
        // The first byte decides the message type. A null result skips all handling below, apart
        // from the log line.
        CyletoProtocol.Protocol pro = CyletoProtocol.Protocol.getByValue(data[0]);
        LogUtils.e("TAG", device.getMac() + "接收到的数据: " + DevicesFragment.bytesToHex(data) + " pro:" + pro + " datastr:" + datastring);
        if (pro != null) {
            switch (pro) {
                case BT_WORK_MODE:
                    System.arraycopy(data, 1, needStart, 0, needStart.length);
                    // Only the first int that byteToIntArray returns from the payload is kept as
                    // the current mode.
                    gattCallback.fragment.userData.currentMode = gattCallback.fragment.byteToIntArray(needStart)[0];
                    // The mode flow is rebuilt through views, so that work is posted to the UI
                    // thread rather than run on the notification thread.
                    gattCallback.fragment.getActivity().runOnUiThread(() -> {
                        gattCallback.fragment.addModeFlow();
                    });
                    break;
                case BT_VOLUME:
                    System.arraycopy(data, 1, needStart, 0, needStart.length);
                    gattCallback.fragment.userData.volum = gattCallback.fragment.byteToIntArray(needStart)[0];
                    gattCallback.fragment.getActivity().runOnUiThread(() -> {
                        gattCallback.fragment.speaker_seekbar_volume.setProgress(gattCallback.fragment.userData.volum);
                    });
                    break;
                case BT_PLAY_STATUS:
                // Both message types fall through to the same branch and read no payload; they
                // only clear a pending needSetEq.
                case BT_EQ_MODE:
                    if (gattCallback.fragment.needSetEq) {
                        gattCallback.fragment.needSetEq = false;
                    }
                    break;
                case BT_VOLUME_TREBLE:
                    System.arraycopy(data, 1, needStart, 0, needStart.length);
                    // Treble and bass follow the volume pattern: store the first payload int, then
                    // move the matching seekbar on the UI thread.
                    gattCallback.fragment.userData.volumTreble = gattCallback.fragment.byteToIntArray(needStart)[0];
                    gattCallback.fragment.getActivity().runOnUiThread(() -> {
                        gattCallback.fragment.speaker_seekbar_treble.setProgress(gattCallback.fragment.userData.volumTreble);
                    });
                    break;
                case BT_VOLUME_BASS:
                    System.arraycopy(data, 1, needStart, 0, needStart.length);
                    gattCallback.fragment.userData.volumBass = gattCallback.fragment.byteToIntArray(needStart)[0];
                    gattCallback.fragment.getActivity().runOnUiThread(() -> {
                        gattCallback.fragment.speaker_seekbar_bass.setProgress(gattCallback.fragment.userData.volumBass);
                    });
                    break;
            }
        }
    }
}
