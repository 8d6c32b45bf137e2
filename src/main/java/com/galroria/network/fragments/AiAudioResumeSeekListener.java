/*
 * On a "success" seek reply, sends Pause only when the saved state says the device was not
 * playing, so a resumed track stays paused as it was before; otherwise the chain ends here.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;

class AiAudioResumeSeekListener extends SWDeviceManager.MqttCallBackListener {
   final AiAudioResumePlayListener playCallback;

   public AiAudioResumeSeekListener(AiAudioResumePlayListener playCallback) {
      this.playCallback = playCallback;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      if (response.equals("success") && !this.playCallback.isPlaying) {
         SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(this.playCallback.uiDeivce.getSwDevice().getUuid(), "control", "Pause", new AiAudioResumePauseListener(this));
      }
   }
}
