/*
 * Timer task that polls the selected device on each run. For a screen device it starts the
 * position query handled by QQVideoPositionInfoCallback; otherwise it hides the fragment's
 * floating now-playing bar.
 */
package com.galroria.network.fragments;

import android.view.View;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.util.TimerTask;

class QQVideoPositionTimerTask extends TimerTask {
   final QQVideoClassifyFragment fragment;


   public QQVideoPositionTimerTask(QQVideoClassifyFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      LogUtils.e("taskGetPositionInfoExTimerTask0");
      SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
      if (selectedDevice != null && DeviceFragment.isScreenDevice(selectedDevice)) {
         LogUtils.e("taskGetPositionInfoExTimerTask1");
         this.fragment.mSWPlayControl.getDevicePositionVideoInfo(
                 selectedDevice.getDevice(),
                 new QQVideoPositionInfoCallback(this, selectedDevice));
      } else {
         // run() executes on the Timer thread, so the view change goes through runOnUiThread.
         fragment.mainService.mainActivity.runOnUiThread(() -> this.hideVideoFloatingLayout());
      }

   }

   private void hideVideoFloatingLayout() {
      this.fragment.binding.videoPlayingFloatingLayout.setVisibility(View.GONE);
   }
}
