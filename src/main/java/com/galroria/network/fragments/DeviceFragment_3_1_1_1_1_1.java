package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;

/**
 * Last step of the play, seek, pause chain. It only passes the response to the base listener.
 */
class DeviceFragment_3_1_1_1_1_1 extends SWDeviceManager.MqttCallBackListener {
   final DeviceFragment_3_1_1_1_1 seekCallback;

   public DeviceFragment_3_1_1_1_1_1(DeviceFragment_3_1_1_1_1 seekCallback) {
      this.seekCallback = seekCallback;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
   }
}
