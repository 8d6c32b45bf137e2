/*
 * Continues a resume sequence over MQTT: when the request it was registered for answers "success",
 * it publishes a Seek to the saved progress. MqttResumeSeekListener then reads this object's
 * isplaying and uiDeivce to decide on a Pause.
 */
package com.galroria.network.fragments;

import com.google.gson.JsonObject;
import com.galroria.network.beans.UIDeivce;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.Utils;

class MqttResumePlayListener extends SWDeviceManager.MqttCallBackListener {
   final MqttQueueResumeListener outerListener;
   final long currentProgress;
   final boolean isplaying;
   final UIDeivce uiDeivce;

   public MqttResumePlayListener(MqttQueueResumeListener outerListener, long currentProgress, UIDeivce uiDeivce, boolean isplaying) {
      this.outerListener = outerListener;
      this.currentProgress = currentProgress;
      this.uiDeivce = uiDeivce;
      this.isplaying = isplaying;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      // Any reply other than exactly "success" ends the chain, and no seek or pause follows.
      if (response.equals("success")) {
         try {
            JsonObject seekData = new JsonObject();
            // currentProgress is cast to int, formatted by Utils.getStringTime2 and prefixed with
            // "00:".
            seekData.addProperty("Target", "00:" + Utils.getStringTime2((int)this.currentProgress));
            SWDeviceManager.getInstance().publishMessageToDeviceWithData(this.uiDeivce.getSwDevice().getUuid(), "control", "Seek", seekData, new MqttResumeSeekListener(this));
         } catch (Exception ignored) {
            ;
         }
      }

   }
}
