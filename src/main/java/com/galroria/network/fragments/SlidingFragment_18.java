package com.galroria.network.fragments;

import com.galroria.network.R;
import com.galroria.network.databinding.FragmentSlidingBinding;
import com.pelbevia.android.cling.control.callback.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.SWDevice;

/**
 * Handles the play reply from the control callback. fail does nothing, so the cached status and
 * play button keep their previous state.
 */
class  SlidingFragment_18 implements ControlCallback {
   final SWDevice val$swDevice;
   final SlidingFragment this$0;

   public SlidingFragment_18(SlidingFragment fragment, SWDevice device) {
      this.this$0 = fragment;
      this.val$swDevice = device;
   }

   private  void onPlaySucceeded() {
	      this.showPlayingUi();
	   }

   private void showPlayingUi() {
      ((FragmentSlidingBinding)this.this$0.binding).playCtrlImg.setImageResource(R.drawable.ic_pause_w);
      ((FragmentSlidingBinding)this.this$0.binding).playCtrlImgFm.setImageResource(R.drawable.ic_fm_pause);
      this.this$0.mainService.mainActivity.setPlayBtnRes(R.drawable.ic_pause_b);
      ((FragmentSlidingBinding)this.this$0.binding).qqCoverImg.startAnimation(false, 1);
      ((FragmentSlidingBinding)this.this$0.binding).coverMediaSwitcher.startAnimation();
   }

   @Override
   public void fail(IResponse response) {
   }

   @Override
   public void success(IResponse response) {
      // Has the same effect as the MQTT play path: the status is set to "play", then the pause
      // icons and running cover animations are applied on the UI thread.
      this.val$swDevice.getPlayStatusBean().setStatus("play");
      this.this$0.mainService.mainActivity.runOnUiThread(()->{
     	 onPlaySucceeded();
      });
   }
}
