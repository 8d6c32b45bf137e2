package com.galroria.network.fragments;

import android.widget.SeekBar;

import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.SendDataTransform;

/**
 * Sends the master volume to the DSP only after the user lets go of the volume seekbar. Dragging
 * sends nothing.
 */
class DspVolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   final DeviceFragment fragment;

   public DspVolumeSeekBarListener(DeviceFragment fragment) {
      this.fragment = fragment;
   }

   private static void sendVolumeData(DspVolumeSeekBarListener listener, SeekBar seekBar) {
      // The progress is read at send time and stored in userData.volum. It is sent with the
      // BT_VOLUME ordinal as the code byte, so reordering the enum changes the byte. Example:
      // progress 60 sends that ordinal with 60.
      listener.fragment.writeDatas(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_VOLUME.ordinal(), listener.fragment.userData.volum = seekBar.getProgress()));
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      // Each release posts its own task 200 ms later, so two releases within that time send twice.
      this.fragment.handler.postDelayed(() -> sendVolumeData(this, seekBar), 200L);
   }
}
