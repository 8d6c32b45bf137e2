/*
 * Passes an MQTT reply only to the base MqttCallBackListener handling, keeping the
 * MqttResumeSeekListener it was built with.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;

class MqttResumePauseListener extends SWDeviceManager.MqttCallBackListener {
   final MqttResumeSeekListener seekListener;

   public MqttResumePauseListener(MqttResumeSeekListener seekListener) {
      this.seekListener = seekListener;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
   }
}
