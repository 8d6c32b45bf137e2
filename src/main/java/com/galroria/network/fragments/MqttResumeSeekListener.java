/*
 * Handles the reply to the Seek of the resume chain. Using the MqttResumePlayListener that created
 * it, it sends Pause to the same device when the device was not playing before.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;

class MqttResumeSeekListener extends SWDeviceManager.MqttCallBackListener {
   /**
    * Gives access to the state captured when the chain started.
    */
   final MqttResumePlayListener playListener;

   public MqttResumeSeekListener(MqttResumePlayListener playListener) {
      this.playListener = playListener;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      // After seeking, pause again if the device was not playing before
      if (response.equals("success") && !this.playListener.isplaying) {
         SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(this.playListener.uiDeivce.getSwDevice().getUuid(), "control", "Pause", new MqttResumePauseListener(this));
      }

   }
}
