package com.galroria.network.fragments;

import android.util.Log;

import io.flutter.adapter.SWDeviceManager;

/**
 * Listener that only logs the outcome. "success" gets the httpplays prefix, and any other response
 * gets httpplayf.
 */
class DeviceFragment_3_1_2 extends SWDeviceManager.MqttCallBackListener {
   final DeviceFragment_3_1 parent;

   public DeviceFragment_3_1_2(DeviceFragment_3_1 parent) {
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
