/*
 * Runs one second after a device-info reply, scheduled by SlidingNetworkSetupInfoCallback. It
 * posts the sticky event "finishDeviceNetworkSettingActivity" when the netstat stored on that
 * callback's device is "2".
 */
package com.galroria.network.fragments;

import org.greenrobot.eventbus.EventBus;

class SlidingNetworkSetupFinishRunnable implements Runnable {
   final SlidingNetworkSetupInfoCallback parent;

   public SlidingNetworkSetupFinishRunnable(SlidingNetworkSetupInfoCallback callback) {
      this.parent = callback;
   }

   @Override
   public void run() {
      if (this.parent.lpDevice.getSwDeviceInfo().getSWDeviceStatus().getNetstat() != null && this.parent.lpDevice.getSwDeviceInfo().getSWDeviceStatus().getNetstat().equals("2")) {
         EventBus.getDefault().postSticky("finishDeviceNetworkSettingActivity");
      }

   }
}
