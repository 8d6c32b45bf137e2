package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;

/**
 * Last step of the chain. It only passes the Pause response to the base listener.
 */
class DeviceFragment_5_1_1_1_1_1 extends SWDeviceManager.MqttCallBackListener {
   final DeviceFragment_5_1_1_1_1 seekListener;

   public DeviceFragment_5_1_1_1_1_1(DeviceFragment_5_1_1_1_1 seekListener) {
      this.seekListener = seekListener;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
   }
}
