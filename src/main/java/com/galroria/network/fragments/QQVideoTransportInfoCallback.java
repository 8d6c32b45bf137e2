/*
 * Last step of the casting poll: reads the device's transport state and shows the fragment's
 * floating bar only when the state is PLAYING or PAUSED_PLAYBACK and the duration carried in the
 * earlier PositionInfo is not 00:00:00, hiding it otherwise. Both view changes go through
 * runOnUiThread.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.utils.PositionInfo;
import com.galroria.network.utils.TransportState;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;

import java.util.Map;

class QQVideoTransportInfoCallback implements FlutterPlayControlAdapter.ControlReceiveCallback {
   final QQVideoPositionInfoCallback owner;
   final PositionInfo positionInfo;

   public QQVideoTransportInfoCallback(QQVideoPositionInfoCallback owner, PositionInfo positionInfo) {
      this.owner = owner;
      this.positionInfo = positionInfo;
   }

   @Override
   public void receive(Object arguments) {
      if (arguments instanceof Map) {
         Map<String, Object> infoMap = (Map)arguments;
         String transportInfo = (String)infoMap.get("transportState");
         LogUtils.e("transportInfo:" + transportInfo + " duration:" + this.positionInfo.getTrackDuration());
         // A zero duration hides the bar even during playback; for example, PLAYING with a missing
         // or unparsable totlen gives 00:00:00 and hides it. A result that is not a Map changes
         // nothing.
         if ((TransportState.PLAYING.getValue().equals(transportInfo) || TransportState.PAUSED_PLAYBACK.getValue().equals(transportInfo)) && !this.positionInfo.getTrackDuration().equals("00:00:00")) {
            this.owner.owner.fragment.mainService.mainActivity.runOnUiThread(() -> this.showFloatingLayout());
         } else {
            this.owner.owner.fragment.mainService.mainActivity.runOnUiThread(() -> this.hideFloatingLayout());
         }
      }

   }

   @Override
   public void success(Object object) {
   }

   @Override
   public void fail(Object object) {
   }

   private void hideFloatingLayout() {
      this.owner.owner.fragment.binding.videoPlayingFloatingLayout.setVisibility(View.GONE);
   }

   private void showFloatingLayout() {
      this.owner.owner.fragment.binding.videoPlayingFloatingLayout.setVisibility(View.VISIBLE);
   }
}
