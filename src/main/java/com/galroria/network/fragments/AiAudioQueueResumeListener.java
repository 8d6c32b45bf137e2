/*
 * First step of a chain that restores a device's playback. Once the queued command succeeds, it
 * waits one second on the fragment's handler and sends Play. The Play listener then seeks to
 * currentProgress and pauses again if isPlaying was false. The saved progress and play state are
 * passed along to each listener in the chain.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.UIDeivce;

import io.flutter.adapter.SWDeviceManager;

class AiAudioQueueResumeListener extends SWDeviceManager.MqttCallBackListener {
   final DevicePlayerStatusCallback parent;
   final long currentProgress;
   final boolean isPlaying;

   public AiAudioQueueResumeListener(DevicePlayerStatusCallback parent, long currentProgress, boolean isPlaying) {
      this.parent = parent;
      this.currentProgress = currentProgress;
      this.isPlaying = isPlaying;
   }

   public static void runPlayCommand(AiAudioQueueResumeListener callback, long currentProgress, UIDeivce uiDeivce, boolean isPlaying) {
      callback.sendPlayCommand(uiDeivce, currentProgress, isPlaying);
   }

   private void sendPlayCommand(UIDeivce uiDeivce, long currentProgress, boolean isPlaying) {
      SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(uiDeivce.getSwDevice().getUuid(), "control", "Play", new AiAudioResumePlayListener(this, currentProgress, uiDeivce, isPlaying));
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      // Any reply other than exactly "success" ends the chain here. The device and the handler
      // both come from the parent's infoListener.
      if (response.equals("success")) {
         DeviceInfoReplyListener outer = this.parent.infoListener;
         outer.fragment.handler.postDelayed(() -> runPlayCommand(this, this.currentProgress, outer.uiDevice, this.isPlaying), 1000L);
      }

   }
}
