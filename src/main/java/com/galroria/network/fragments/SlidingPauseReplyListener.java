/*
 * MQTT reply listener for a pause command. Only the exact reply "success" sets the device's play
 * status to "pause" and then, on the UI thread, shows play icons and pauses both cover animations.
 * Any other reply leaves status and UI unchanged. It mirrors SlidingPauseControlCallback for the
 * ControlCallback path.
 */
package com.galroria.network.fragments;

import com.galroria.network.R;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

class SlidingPauseReplyListener extends SWDeviceManager.MqttCallBackListener {
   final SWDevice swDevice;
   final SlidingFragment fragment;

   public SlidingPauseReplyListener(SlidingFragment fragment, SWDevice device) {
      this.fragment = fragment;
      this.swDevice = device;
   }

   private  void onPauseSucceeded() {
      this.showPausedUi();
   }

   private void showPausedUi() {
      this.fragment.binding.playCtrlImg.setImageResource(R.drawable.ic_play_b);
      this.fragment.binding.playCtrlImgFm.setImageResource(R.drawable.ic_fm_play);
      this.fragment.mainService.mainActivity.setPlayBtnRes(R.drawable.ic_play_w);
      this.fragment.binding.qqCoverImg.pauseAnimation();
      this.fragment.binding.coverMediaSwitcher.pauseAnimation();
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      if (response.equals("success")) {
         this.swDevice.getPlayStatusBean().setStatus("pause");
         this.fragment.mainService.mainActivity.runOnUiThread(()->{
        	 onPauseSucceeded();
         });
      }

   }
}
