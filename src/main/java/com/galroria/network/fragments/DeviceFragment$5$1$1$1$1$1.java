package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;

/**
 * Last step of the chain. It only passes the Pause response to the base listener.
 */
class DeviceFragment$5$1$1$1$1$1 extends SWDeviceManager.MqttCallBackListener {
   final DeviceFragment$5$1$1$1$1 this$5;

   public DeviceFragment$5$1$1$1$1$1(DeviceFragment$5$1$1$1$1 seekListener) {
      this.this$5 = seekListener;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
   }
}
