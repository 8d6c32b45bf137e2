package com.galroria.network.fragments;

import com.galroria.network.R;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

/**
 * Handles the MQTT pause reply. Only the exact reply "success" updates the device status and the
 * UI; any other reply leaves both unchanged.
 */
class SlidingFragment_15 extends SWDeviceManager.MqttCallBackListener {
   final SWDevice val$swDevice;
   final SlidingFragment this$0;

   public SlidingFragment_15(SlidingFragment fragment, SWDevice device) {
      this.this$0 = fragment;
      this.val$swDevice = device;
   }

   private  void onPauseSucceeded() {
      this.showPausedUi();
   }

   private void showPausedUi() {
      this.this$0.binding.playCtrlImg.setImageResource(R.drawable.ic_play_b);
      this.this$0.binding.playCtrlImgFm.setImageResource(R.drawable.ic_fm_play);
      this.this$0.mainService.mainActivity.setPlayBtnRes(R.drawable.ic_play_w);
      this.this$0.binding.qqCoverImg.pauseAnimation();
      this.this$0.binding.coverMediaSwitcher.pauseAnimation();
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      if (response.equals("success")) {
         // The cached status becomes "pause" before the UI thread swaps in the play icons and
         // pauses the cover animations.
         this.val$swDevice.getPlayStatusBean().setStatus("pause");
         this.this$0.mainService.mainActivity.runOnUiThread(()->{
        	 onPauseSucceeded();
         });
      }

   }
}
