package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;

class DeviceFragment$3$1$1$1$1 extends SWDeviceManager.MqttCallBackListener {
   final DeviceFragment$3$1$1$1 this$4;

   public DeviceFragment$3$1$1$1$1(DeviceFragment$3$1$1$1 playCallback) {
      this.this$4 = playCallback;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      // After a successful seek, the device is paused again if it was not playing before. This
      // way, seeking alone does not leave it playing.
      if (response.equals("success") && !this.this$4.val$isplaying) {
         SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(this.this$4.val$uiDeivce.getSwDevice().getUuid(), "control", "Pause", new DeviceFragment$3$1$1$1$1$1(this));
      }
   }
}
