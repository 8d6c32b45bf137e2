/*
 * Callback for a pause request made through ControlCallback. On success it marks the device's play
 * status "pause" at once, then on the UI thread shows play icons on both controls and the activity
 * button and pauses both cover animations. Failure changes nothing. SlidingPauseReplyListener does
 * the same for an MQTT reply.
 */
package com.galroria.network.fragments;

import com.galroria.network.R;
import com.pelbevia.android.cling.control.callback.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.SWDevice;

class  SlidingPauseControlCallback implements ControlCallback {
   final SWDevice swDevice;
   final SlidingFragment fragment;

   public SlidingPauseControlCallback(SlidingFragment fragment, SWDevice device) {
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
   public void fail(IResponse response) {
   }

   @Override
   public void success(IResponse response) {
      // Set on the callback's thread before the UI post, so the status is already "pause" before
      // the icons change.
      this.swDevice.getPlayStatusBean().setStatus("pause");
      this.fragment.mainService.mainActivity.runOnUiThread(()->{
     	 onPauseSucceeded();
      });
   }
}
