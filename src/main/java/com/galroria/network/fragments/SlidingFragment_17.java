package com.galroria.network.fragments;

import com.galroria.network.R;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

/**
 * Handles the MQTT play reply. Only the exact reply "success" updates the device status and the
 * UI; any other reply leaves both unchanged.
 */
class  SlidingFragment_17 extends SWDeviceManager.MqttCallBackListener {
   final SWDevice val$swDevice;
   final SlidingFragment this$0;

   public SlidingFragment_17(SlidingFragment fragment, SWDevice device) {
      this.this$0 = fragment;
      this.val$swDevice = device;
   }

   private  void onPlaySucceeded() {
      this.showPlayingUi();
   }

   private void showPlayingUi() {
      this.this$0.binding.playCtrlImg.setImageResource(R.drawable.ic_pause_w);
      this.this$0.binding.playCtrlImgFm.setImageResource(R.drawable.ic_fm_pause);
      this.this$0.mainService.mainActivity.setPlayBtnRes(R.drawable.ic_pause_b);
      this.this$0.binding.qqCoverImg.startAnimation(false, 1);
      this.this$0.binding.coverMediaSwitcher.startAnimation();
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      if (response.equals("success")) {
         // The cached status becomes "play" before the UI thread swaps in the pause icons and
         // starts the cover animations.
         this.val$swDevice.getPlayStatusBean().setStatus("play");
         this.this$0.mainService.mainActivity.runOnUiThread(()->{
        	 onPlaySucceeded();
         });
      }

   }
}
