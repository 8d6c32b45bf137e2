/*
 * Callback for a play request made through ControlCallback. On success it sets the device's play
 * status to "play", then on the UI thread shows pause icons on both controls and the activity
 * button and starts both cover animations, qqCoverImg with false and 1. Failure is ignored, so
 * status and icons stay as they were.
 */
package com.galroria.network.fragments;

import com.galroria.network.R;
import com.pelbevia.android.cling.control.callback.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.SWDevice;

class  SlidingPlayControlCallback implements ControlCallback {
   final SWDevice swDevice;
   final SlidingFragment fragment;

   public SlidingPlayControlCallback(SlidingFragment fragment, SWDevice device) {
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
   public void fail(IResponse response) {
   }

   @Override
   public void success(IResponse response) {
      this.swDevice.getPlayStatusBean().setStatus("play");
      this.fragment.mainService.mainActivity.runOnUiThread(()->{
     	 onPlaySucceeded();
      });
   }
}
