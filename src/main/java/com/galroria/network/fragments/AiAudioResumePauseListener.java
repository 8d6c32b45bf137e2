/*
 * Last link of the resume chain, reached only when playback was not running before. It passes the
 * reply to the base listener and sends nothing more.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;

class AiAudioResumePauseListener extends SWDeviceManager.MqttCallBackListener {
   final AiAudioResumeSeekListener seekCallback;

   public AiAudioResumePauseListener(AiAudioResumeSeekListener seekCallback) {
      this.seekCallback = seekCallback;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
   }
}
