/*
 * Handles a device's MQTT reply to a playback command by logging it under the test tag, with one
 * prefix when the reply is exactly "success" and another for any other text; it sends no further
 * command.
 */
package com.galroria.network.fragments;

import android.util.Log;

import io.flutter.adapter.SWDeviceManager;

class AiAudioNextPlayListener extends SWDeviceManager.MqttCallBackListener {
   final DevicePlayerStatusCallback parent;

   public AiAudioNextPlayListener(DevicePlayerStatusCallback parent) {
      this.parent = parent;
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
