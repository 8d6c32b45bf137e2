/*
 * Handles the result of stopping playback on the selected device: a success hides the fragment's
 * floating bar through the fragment's handler, and a failure leaves the bar visible.
 */
package com.galroria.network.fragments;

import android.view.View;

import io.flutter.adapter.FlutterPlayControlAdapter;

class QQVideoStopProjectionCallback implements FlutterPlayControlAdapter.ControlCallback {
   final QQVideoClassifyFragment fragment;

   public QQVideoStopProjectionCallback(QQVideoClassifyFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void success(Object object) {
      fragment.handler.post(() -> this.hideFloatingLayout());
   }

   @Override
   public void fail(Object object) {
   }

   private void hideFloatingLayout() {
      this.fragment.binding.videoPlayingFloatingLayout.setVisibility(View.GONE);
   }
}
