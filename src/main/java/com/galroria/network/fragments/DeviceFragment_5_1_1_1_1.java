package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;

/**
 * Handles the Seek response. Any response other than "success" ends the chain here, so no Pause is
 * sent.
 */
class DeviceFragment_5_1_1_1_1 extends SWDeviceManager.MqttCallBackListener {
   final DeviceFragment_5_1_1_1 playListener;

   public DeviceFragment_5_1_1_1_1(DeviceFragment_5_1_1_1 playListener) {
      this.playListener = playListener;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      // After seeking, pause again if the device was not playing before
      if (response.equals("success") && !this.playListener.isplaying) {
         SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(this.playListener.uiDeivce.getSwDevice().getUuid(), "control", "Pause", new DeviceFragment_5_1_1_1_1_1(this));
      }

   }
}
