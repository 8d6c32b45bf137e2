package com.galroria.network.fragments;

import com.galroria.network.activitys.BaseActivity;
import com.pelbevia.android.cling.entity.DeviceInfoBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWWiFiSetupManager;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceUtils;

/**
 * Handles the device info reply during network setup. onFailure ignores errors.
 */
class SlidingFragment_2 implements SWDeviceUtils.GetDeviceInfoCallback {
   final SWDevice val$lpDevice;
   final SlidingFragment this$0;

   public SlidingFragment_2(SlidingFragment fragment, SWDevice device) {
      this.this$0 = fragment;
      this.val$lpDevice = device;
   }

   /**
    * If isZentaliaHotspot is true, asks whether to connect the device. Otherwise location services
    * must be on before location permission is checked.
    */
   private void checkNetworkConnection(SWDevice device) {
      LogUtils.e("test", "askConnectAlertDialog.show()6");
      if ((new SWWiFiSetupManager(device)).isZentaliaHotspot(this.this$0.mainService)) {
         this.this$0.mainService.mainActivity.dialogsAdapter.askifconnectnetwork(device);
      } else {
    	  LogUtils.e("test", "askConnectAlertDialog.show()7:" + SlidingFragment.isLocationEnabled(this.this$0.mainService.mainActivity));
         if (!SlidingFragment.isLocationEnabled(this.this$0.mainService.mainActivity)) {
            this.this$0.showAskOpenLocationDialog();
         } else {
            this.this$0.checkLocationPermission(device);
         }
      }

   }

   @Override
   public void onFailure(String message) {
   }

   @Override
   public void onResponse(DeviceInfoBean bean) {
      LogUtils.e("connectToWiFigetDeviceInfo", "deviceInfoBean:" + this.this$0.gson.toJson(bean));
      // The delayed check is scheduled before the null test, so it runs even when bean is null.
      this.this$0.mainService.handler.postDelayed(new SlidingFragment_2_1(this), 1000L);
      if (bean != null)
         if (bean.getNetstat().equals("2")) {
            if (this.this$0.mainService.mainActivity != null) {
               this.this$0.mainService.mainActivity.dialogsAdapter.hideAskConnectDialog(6);
            }
         } else if (this.this$0.mainService.mainActivity != null) {
            if (this.val$lpDevice.getSwDeviceInfo().getSWDeviceStatus().getNetstat() != null) {
               this.this$0.mainService.mainActivity.needSetupWifiDevice = this.val$lpDevice;
            }

            ((BaseActivity)this.this$0.mainService.mainActivity).handler.post(() -> {
   			 	checkNetworkConnection(val$lpDevice);
   		    });
            
         }

   }
}
