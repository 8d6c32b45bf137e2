package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;

class DeviceFragment_3_1_1_1_1 extends SWDeviceManager.MqttCallBackListener {
   final DeviceFragment_3_1_1_1 playCallback;

   public DeviceFragment_3_1_1_1_1(DeviceFragment_3_1_1_1 playCallback) {
      this.playCallback = playCallback;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      // After a successful seek, the device is paused again if it was not playing before. This
      // way, seeking alone does not leave it playing.
      if (response.equals("success") && !this.playCallback.isPlaying) {
         SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(this.playCallback.uiDeivce.getSwDevice().getUuid(), "control", "Pause", new DeviceFragment_3_1_1_1_1_1(this));
      }
   }
}
