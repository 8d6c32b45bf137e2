/*
 * Continues a queue resume. On a literal success reply it waits one second on the fragment's
 * handler, then sends the Play control command, passing the saved progress, UI device and playing
 * flag to MqttResumePlayListener. Any other reply ends the chain.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.UIDeivce;
import io.flutter.adapter.SWDeviceManager;

class MqttQueueResumeListener extends SWDeviceManager.MqttCallBackListener {
   final MqttPlayerStatusCallback outerListener;
   /**
    * Saved position and playing flag, fixed at construction and forwarded unchanged to the Play
    * step.
    */
   final long val$currentProgress;
   final boolean val$isplaying;

   public MqttQueueResumeListener(MqttPlayerStatusCallback outerListener, long currentProgress, boolean isplaying) {
      this.outerListener = outerListener;
      this.val$currentProgress = currentProgress;
      this.val$isplaying = isplaying;
   }

   private static void sendPlayCommand(MqttQueueResumeListener listener, long currentProgress, UIDeivce uiDeivce, boolean isplaying) {
      SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(uiDeivce.getSwDevice().getUuid(), "control", "Play", new MqttResumePlayListener(listener, currentProgress, uiDeivce, isplaying));
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      if (response.equals("success")) {
         UIDeivce uiDeivce = this.outerListener.outer.uiDeivce;
         long currentProgress = this.val$currentProgress;
         boolean isplaying = this.val$isplaying;
         this.outerListener.outer.fragment.handler.postDelayed(() -> sendPlayCommand(this, currentProgress, uiDeivce, isplaying), 1000L);
      }

   }
}
