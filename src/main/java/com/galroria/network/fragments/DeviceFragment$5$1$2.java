package com.galroria.network.fragments;

import android.util.Log;

import io.flutter.adapter.SWDeviceManager;

/**
 * Only logs the play response. Success and failure differ only in the "httpplays" and "httpplayf"
 * prefixes.
 */
class DeviceFragment$5$1$2 extends SWDeviceManager.MqttCallBackListener {
   final DeviceFragment$5$1 this$2;

   public DeviceFragment$5$1$2(DeviceFragment$5$1 outerListener) {
      this.this$2 = outerListener;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      if (response.equals("success")) {
         Log.e("test", "httpplays:" + response);
      } else {
         Log.e("test", "httpplayf:" + response);
      }

   }
}
