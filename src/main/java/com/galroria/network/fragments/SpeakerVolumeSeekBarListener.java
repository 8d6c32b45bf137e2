/*
 * Sends the speaker volume to the device when the user releases the volume seek bar. The release
 * posts a task 200 ms later. That task stores the bar's progress in userData.volum, encodes it
 * with the BT_VOLUME ordinal as the command byte, and writes it through the fragment.
 */
package com.galroria.network.fragments;

import android.widget.SeekBar;

import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.SendDataTransform;

class SpeakerVolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final DeviceFragment fragment;

    public SpeakerVolumeSeekBarListener(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    private void applyVolumeInternal(SeekBar seekBar) {
        fragment.userData.volum = seekBar.getProgress();
        byte[] data = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME.ordinal(), fragment.userData.volum);
        fragment.writeDatas(data);
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Nothing removes earlier posts, so each release leads to its own write, using the
        // progress the bar has when the task runs.
        fragment.handler.postDelayed(() -> applyVolumeInternal(seekBar), 200L);
    }
}
