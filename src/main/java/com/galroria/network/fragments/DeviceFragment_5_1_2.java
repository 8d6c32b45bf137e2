package com.galroria.network.fragments;

import android.util.Log;

import io.flutter.adapter.SWDeviceManager;

/**
 * Only logs the play response. Success and failure differ only in the "httpplays" and "httpplayf"
 * prefixes.
 */
class DeviceFragment_5_1_2 extends SWDeviceManager.MqttCallBackListener {
   final DeviceFragment_5_1 outerListener;

   public DeviceFragment_5_1_2(DeviceFragment_5_1 outerListener) {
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
