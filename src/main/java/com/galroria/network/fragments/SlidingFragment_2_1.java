package com.galroria.network.fragments;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs 1000 ms after device info arrives. It reads the device's stored netstat at that moment and
 * posts the sticky finish event only when it equals "2".
 */
class SlidingFragment_2_1 implements Runnable {
   final SlidingFragment_2 this$1;

   public SlidingFragment_2_1(SlidingFragment_2 callback) {
      this.this$1 = callback;
   }

   @Override
   public void run() {
      if (this.this$1.val$lpDevice.getSwDeviceInfo().getSWDeviceStatus().getNetstat() != null && this.this$1.val$lpDevice.getSwDeviceInfo().getSWDeviceStatus().getNetstat().equals("2")) {
         EventBus.getDefault().postSticky("finishDeviceNetworkSettingActivity");
      }

   }
}
