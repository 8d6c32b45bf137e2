/*
 * Sends the bass level to the connected DSP only when the user lets go of the bass seekbar.
 * Dragging alone sends nothing.
 */
package com.galroria.network.fragments;

import android.widget.SeekBar;

import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.SendDataTransform;

class DspBassSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   final DeviceFragment fragment;

   public DspBassSeekBarListener(DeviceFragment fragment) {
      this.fragment = fragment;
   }

   private static void sendBassData(DspBassSeekBarListener listener, SeekBar seekBar) {
      // The progress is read when the delayed task runs and stored in userData.volumBass. It is
      // sent with the enum ordinal as the code byte, so reordering CyletoProtocol.Protocol changes
      // the byte. Example: progress 35 sends the BT_VOLUME_BASS ordinal with 35.
      listener.fragment.writeDatas(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_VOLUME_BASS.ordinal(), listener.fragment.userData.volumBass = seekBar.getProgress()));
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      // Each release posts its own task 200 ms later, so two quick releases send twice.
      this.fragment.handler.postDelayed(() -> sendBassData(this, seekBar), 200L);
   }
}
