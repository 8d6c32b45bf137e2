/*
 * Receives the volume replies for one device from FlutterPlayControlAdapter. receive converts the
 * raw response with DeviceFragment.getRemoteControlVolumeFrom. It logs and drops replies it cannot
 * convert, and otherwise posts DeviceUpdateTask in mode 2 to the UI thread. applyVolume then hands
 * the stored device, seek bar, label and volume to DeviceFragment.getRemoteControlVolume. success
 * does nothing; fail only logs.
 */
package com.galroria.network.fragments;

import android.widget.SeekBar;
import android.widget.TextView;

import com.galroria.network.beans.UIDeivce;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;

class VolumeReceiveCallback implements FlutterPlayControlAdapter.ControlReceiveCallback {
    final DeviceFragment deviceFragment;
    final UIDeivce uiDevice;
    final SeekBar seekBar;
    final TextView volumeTv;

    public VolumeReceiveCallback(DeviceFragment deviceFragment, UIDeivce uiDevice, SeekBar seekBar, TextView volumeTv) {
        this.deviceFragment = deviceFragment;
        this.uiDevice = uiDevice;
        this.seekBar = seekBar;
        this.volumeTv = volumeTv;
    }

    @Override
    public void success(Object response) {
    }

    @Override
    public void fail(Object response) {
        LogUtils.e("RemoteControlVolume", "getOneDeviceVolume fail response=" + response);
    }

    @Override
    public void receive(Object response) {
        final Integer volume = DeviceFragment.getRemoteControlVolumeFrom(deviceFragment, response);
        // A null volume means the response format was not recognised, so nothing on screen
        // changes.
        if (volume == null) {
            LogUtils.e("RemoteControlVolume", "getOneDeviceVolume receive unsupported response=" + response);
            return;
        }
        // The seek bar and label are views, and Android views may be changed only on the UI
        // thread, so the update is posted there.
        deviceFragment.mainService.mainActivity.runOnUiThread(new DeviceUpdateTask(this,uiDevice,seekBar,volumeTv,volume,2));
    }

    private void runApplyVolume(UIDeivce uiDevice, SeekBar seekBar, TextView volumeTv, Integer volume) {
        DeviceFragment.getRemoteControlVolume(deviceFragment, uiDevice, seekBar, volumeTv, volume);
    }

    /**
     * Static entry used by DeviceUpdateTask; it forwards to runApplyVolume.
     */
    public static void applyVolume(
            VolumeReceiveCallback h,
            UIDeivce uiDevice,
            SeekBar seekBar,
            TextView volumeTv,
            Integer volume
    ) {
        h.runApplyVolume(uiDevice, seekBar, volumeTv, volume);
    }
}
