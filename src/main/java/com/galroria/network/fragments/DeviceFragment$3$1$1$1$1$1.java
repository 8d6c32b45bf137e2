package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;

/**
 * Last step of the play, seek, pause chain. It only passes the response to the base listener.
 */
class DeviceFragment$3$1$1$1$1$1 extends SWDeviceManager.MqttCallBackListener {
   final DeviceFragment$3$1$1$1$1 this$5;

   public DeviceFragment$3$1$1$1$1$1(DeviceFragment$3$1$1$1$1 seekCallback) {
      this.this$5 = seekCallback;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
   }
}
