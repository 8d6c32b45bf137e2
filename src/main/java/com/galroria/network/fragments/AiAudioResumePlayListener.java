/*
 * After the device reports that Play succeeded, seeks it to the saved position. The Target value
 * is "00:" followed by Utils.getStringTime2 of the progress. The seek listener then decides
 * whether to pause.
 */
package com.galroria.network.fragments;

import com.google.gson.JsonObject;
import com.galroria.network.beans.UIDeivce;

import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.Utils;

class AiAudioResumePlayListener extends SWDeviceManager.MqttCallBackListener {
   final AiAudioQueueResumeListener parent;
   final long currentProgress;
   final UIDeivce uiDeivce;
   final boolean isPlaying;

   public AiAudioResumePlayListener(AiAudioQueueResumeListener parent, long currentProgress, UIDeivce uiDeivce, boolean isPlaying) {
      this.parent = parent;
      this.currentProgress = currentProgress;
      this.uiDeivce = uiDeivce;
      this.isPlaying = isPlaying;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      if (response.equals("success")) {
         try {
            JsonObject params = new JsonObject();
            // The long progress is narrowed to int before it is formatted, so values beyond the
            // int range wrap.
            params.addProperty("Target", "00:" + Utils.getStringTime2((int)this.currentProgress));
            SWDeviceManager.getInstance().publishMessageToDeviceWithData(this.uiDeivce.getSwDevice().getUuid(), "control", "Seek", params, new AiAudioResumeSeekListener(this));
         } catch (Exception e) {
         }
      }

   }
}
