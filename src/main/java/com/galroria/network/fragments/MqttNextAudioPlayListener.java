/*
 * Logs the device's reply to a play command, using one log prefix for a literal success reply and
 * another for any other reply; nothing else is changed.
 */
package com.galroria.network.fragments;

import android.util.Log;

import io.flutter.adapter.SWDeviceManager;

class MqttNextAudioPlayListener extends SWDeviceManager.MqttCallBackListener {
   final MqttPlayerStatusCallback outerListener;

   public MqttNextAudioPlayListener(MqttPlayerStatusCallback outerListener) {
      this.outerListener = outerListener;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      if (response.equals("success")) {
         Log.e("test", "httpplays:" + response);
      } else {
         Log.e("test", "httpplayf:" + response);
      }

   }
}
