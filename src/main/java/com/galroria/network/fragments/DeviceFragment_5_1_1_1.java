package com.galroria.network.fragments;

import com.google.gson.JsonObject;
import com.galroria.network.beans.UIDeivce;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.Utils;

/**
 * Runs after Play is acknowledged and sends Seek to the saved position, carrying isplaying forward
 * for the Pause step.
 */
class DeviceFragment_5_1_1_1 extends SWDeviceManager.MqttCallBackListener {
   final DeviceFragment_5_1_1 outerListener;
   final long currentProgress;
   final boolean isplaying;
   final UIDeivce uiDeivce;

   public DeviceFragment_5_1_1_1(DeviceFragment_5_1_1 outerListener, long currentProgress, UIDeivce uiDeivce, boolean isplaying) {
      this.outerListener = outerListener;
      this.currentProgress = currentProgress;
      this.uiDeivce = uiDeivce;
      this.isplaying = isplaying;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      if (response.equals("success")) {
         try {
            JsonObject seekData = new JsonObject();
            // The hour field is always the literal "00". The progress is cast to int before
            // formatting.
            seekData.addProperty("Target", "00:" + Utils.getStringTime2((int)this.currentProgress));
            SWDeviceManager.getInstance().publishMessageToDeviceWithData(this.uiDeivce.getSwDevice().getUuid(), "control", "Seek", seekData, new DeviceFragment_5_1_1_1_1(this));
         } catch (Exception ignored) {
            ;
         }
      }

   }
}
