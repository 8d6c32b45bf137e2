/*
 * Loads lyrics for the Bluetooth track now playing and hands them to the fragment's lyric view
 * together with the BLE player. Before that, the reply code may trigger a one-time sticky bind
 * event with a delayed clickVoiceBtn call, or an early return.
 */
package com.galroria.network.fragments;
import io.flutter.adapter.LogUtils;


import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.LrcResultBean;
import com.infitack.rxretorfit2library.ModelListener;

import org.greenrobot.eventbus.EventBus;

class SlidingLyricsListener implements ModelListener {
   final SlidingFragment fragment;

   public SlidingLyricsListener(SlidingFragment fragment) {
	   this.fragment = fragment;
   }

   private  void showLyrics(LrcResultBean bean) {
      this.fragment.binding.lrcView.setLyrics(bean.getData(), UIApplication.playingBluetoothMusic.getUnload_terrace_type());
      this.fragment.binding.lrcView.setPlayer(this.fragment.mainService.mainActivity.blePlayMusicAdapter.player);
   }

   private  void clickVoiceBtnAfterAuth() {
      this.fragment.clickVoiceBtn(false);
   }

   @Override
   public void onFailed(String message) {
      LogUtils.e("test", "erromsg:" + message);
   }

   @Override
   public void onSuccess(String response) {
      LrcResultBean bean = this.fragment.gson.fromJson(response, LrcResultBean.class);
      MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, bean.getCode(), false);
      // hasTryToAuthQQ makes this happen only once; a later 50006 skips all three branches and
      // reaches only the isSuccess check.
      if (bean.getCode() == 50006 && !this.fragment.hasTryToAuthQQ) {
         this.fragment.hasTryToAuthQQ = true;
         EventBus.getDefault().postSticky("bindQQMusic");
         // clickVoiceBtn(false) runs 1000 ms later; this branch does not return, so the success
         // check below still runs.
         this.fragment.handler.postDelayed(()->{
        	 clickVoiceBtnAfterAuth();
         }, 1000L);
      } else if (bean.getCode() == 50016) {
         // 50016 and 50018 return early, so no lyrics are shown for them.
         PlatformFragment.bindWyy(this.fragment.getActivity());
         return;
      } else if (bean.getCode() == 50018) {
         EventBus.getDefault().postSticky("bindKugou");
         return;
      }

      if (bean.isSuccess()) {
         this.fragment.getActivity().runOnUiThread(()->{
        	 showLyrics(bean);
         });
      }

   }
}
