/*
 * Receives device info during network setup. Every response schedules
 * SlidingNetworkSetupFinishRunnable one second later, and that runnable re-checks the netstat held
 * on lpDevice rather than the reply's. A reply netstat of "2" hides the ask-connect dialog. Any
 * other value may record lpDevice as needSetupWifiDevice, then posts checkNetworkConnection to the
 * activity's handler. That method picks between the connect prompt, the location-services prompt
 * and the permission check. Failures are ignored.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.BaseActivity;
import com.pelbevia.android.cling.entity.DeviceInfoBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWWiFiSetupManager;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceUtils;

class SlidingNetworkSetupInfoCallback implements SWDeviceUtils.GetDeviceInfoCallback {
   final SWDevice lpDevice;
   final SlidingFragment fragment;

   public SlidingNetworkSetupInfoCallback(SlidingFragment fragment, SWDevice device) {
      this.fragment = fragment;
      this.lpDevice = device;
   }

   /**
    * If isZentaliaHotspot is true, asks whether to connect the device. Otherwise location services
    * must be on before location permission is checked.
    */
   private void checkNetworkConnection(SWDevice device) {
      LogUtils.e("test", "askConnectAlertDialog.show()6");
      if ((new SWWiFiSetupManager(device)).isZentaliaHotspot(this.fragment.mainService)) {
         this.fragment.mainService.mainActivity.dialogsAdapter.askifconnectnetwork(device);
      } else {
    	  LogUtils.e("test", "askConnectAlertDialog.show()7:" + SlidingFragment.isLocationEnabled(this.fragment.mainService.mainActivity));
         if (!SlidingFragment.isLocationEnabled(this.fragment.mainService.mainActivity)) {
            this.fragment.showAskOpenLocationDialog();
         } else {
            this.fragment.checkLocationPermission(device);
         }
      }

   }

   @Override
   public void onFailure(String message) {
   }

   @Override
   public void onResponse(DeviceInfoBean bean) {
      LogUtils.e("connectToWiFigetDeviceInfo", "deviceInfoBean:" + this.fragment.gson.toJson(bean));
      // Scheduled before the null check, so it runs even when the bean is null.
      this.fragment.mainService.handler.postDelayed(new SlidingNetworkSetupFinishRunnable(this), 1000L);
      if (bean != null)
         if (bean.getNetstat().equals("2")) {
            if (this.fragment.mainService.mainActivity != null) {
               this.fragment.mainService.mainActivity.dialogsAdapter.hideAskConnectDialog(6);
            }
         } else if (this.fragment.mainService.mainActivity != null) {
            // Uses the netstat stored on lpDevice, not the reply's, to decide whether to remember
            // the device for later Wi-Fi setup.
            if (this.lpDevice.getSwDeviceInfo().getSWDeviceStatus().getNetstat() != null) {
               this.fragment.mainService.mainActivity.needSetupWifiDevice = this.lpDevice;
            }

            ((BaseActivity)this.fragment.mainService.mainActivity).handler.post(() -> {
   			 	checkNetworkConnection(lpDevice);
   		    });
            
         }

   }
}
