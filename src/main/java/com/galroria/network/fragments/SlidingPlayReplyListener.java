/*
 * MQTT reply listener for a play command. Only the exact reply "success" sets the device's play
 * status to "play" and then, on the UI thread, shows pause icons and starts both cover animations.
 * Other replies change nothing. It mirrors SlidingPlayControlCallback.
 */
package com.galroria.network.fragments;

import com.galroria.network.R;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

class  SlidingPlayReplyListener extends SWDeviceManager.MqttCallBackListener {
   final SWDevice swDevice;
   final SlidingFragment fragment;

   public SlidingPlayReplyListener(SlidingFragment fragment, SWDevice device) {
      this.fragment = fragment;
      this.swDevice = device;
   }

   private  void onPlaySucceeded() {
      this.showPlayingUi();
   }

   private void showPlayingUi() {
      this.fragment.binding.playCtrlImg.setImageResource(R.drawable.ic_pause_w);
      this.fragment.binding.playCtrlImgFm.setImageResource(R.drawable.ic_fm_pause);
      this.fragment.mainService.mainActivity.setPlayBtnRes(R.drawable.ic_pause_b);
      this.fragment.binding.qqCoverImg.startAnimation(false, 1);
      this.fragment.binding.coverMediaSwitcher.startAnimation();
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      if (response.equals("success")) {
         this.swDevice.getPlayStatusBean().setStatus("play");
         this.fragment.mainService.mainActivity.runOnUiThread(()->{
        	 onPlaySucceeded();
         });
      }

   }
}
