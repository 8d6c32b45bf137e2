package com.galroria.network.fragments;

import com.galroria.network.R;
import com.galroria.network.databinding.FragmentSlidingBinding;
import com.pelbevia.android.cling.control.callback.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.SWDevice;

/**
 * Handles the pause reply from the control callback. fail does nothing, so the cached status and
 * play button keep their previous state.
 */
class  SlidingFragment_16 implements ControlCallback {
   final SWDevice val$swDevice;
   final SlidingFragment this$0;

   public SlidingFragment_16(SlidingFragment fragment, SWDevice device) {
      this.this$0 = fragment;
      this.val$swDevice = device;
   }

   private  void onPauseSucceeded() {
      this.showPausedUi();
   }

   private void showPausedUi() {
      ((FragmentSlidingBinding)this.this$0.binding).playCtrlImg.setImageResource(R.drawable.ic_play_b);
      ((FragmentSlidingBinding)this.this$0.binding).playCtrlImgFm.setImageResource(R.drawable.ic_fm_play);
      this.this$0.mainService.mainActivity.setPlayBtnRes(R.drawable.ic_play_w);
      ((FragmentSlidingBinding)this.this$0.binding).qqCoverImg.pauseAnimation();
      ((FragmentSlidingBinding)this.this$0.binding).coverMediaSwitcher.pauseAnimation();
   }

   @Override
   public void fail(IResponse response) {
   }

   @Override
   public void success(IResponse response) {
      // Has the same effect as the MQTT pause path: the status is set to "pause", then the play
      // icons and paused cover animations are applied on the UI thread.
      this.val$swDevice.getPlayStatusBean().setStatus("pause");
      this.this$0.mainService.mainActivity.runOnUiThread(()->{
     	 onPauseSucceeded();
      });
   }
}
