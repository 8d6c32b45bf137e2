package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;

/**
 * Handles the Seek response. Any response other than "success" ends the chain here, so no Pause is
 * sent.
 */
class DeviceFragment$5$1$1$1$1 extends SWDeviceManager.MqttCallBackListener {
   final DeviceFragment$5$1$1$1 this$4;

   public DeviceFragment$5$1$1$1$1(DeviceFragment$5$1$1$1 playListener) {
      this.this$4 = playListener;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      // After seeking, pause again if the device was not playing before
      if (response.equals("success") && !this.this$4.val$isplaying) {
         SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(this.this$4.val$uiDeivce.getSwDevice().getUuid(), "control", "Pause", new DeviceFragment$5$1$1$1$1$1(this));
      }

   }
}
