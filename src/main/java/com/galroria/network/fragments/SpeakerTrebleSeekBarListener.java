/*
 * Sends the speaker treble level to the device when the user releases the treble seek bar. The
 * release posts a task 200 ms later. That task stores the bar's progress in userData.volumTreble,
 * encodes it with the BT_VOLUME_TREBLE ordinal as the command byte, and writes it through the
 * fragment.
 */
package com.galroria.network.fragments;

import android.widget.SeekBar;

import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.SendDataTransform;

class SpeakerTrebleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final DeviceFragment fragment;

    public SpeakerTrebleSeekBarListener(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    private void applyTrebleVolumeInternal(SeekBar seekBar) {
        fragment.userData.volumTreble = seekBar.getProgress();
        byte[] data = SendDataTransform.transForm(
                (byte) CyletoProtocol.Protocol.BT_VOLUME_TREBLE.ordinal(),
                fragment.userData.volumTreble
        );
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
        fragment.handler.postDelayed(() -> applyTrebleVolumeInternal(seekBar), 200L);
    }
}
