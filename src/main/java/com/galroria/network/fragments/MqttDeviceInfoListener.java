/*
 * Handles the device-info MQTT reply for one UI device. It fills a new SWDeviceInfo from the reply
 * map, parses the SlaveList and Status values as JSON with Gson, and stores the result and the
 * device IP on the SWDevice. It then requests the player status, so MqttPlayerStatusCallback
 * continues the refresh chain with the same Gson instance.
 */
package com.galroria.network.fragments;

import android.util.Log;

import com.google.gson.Gson;
import com.galroria.network.beans.UIDeivce;
import io.flutter.adapter.SWDeviceInfo;
import com.pelbevia.android.cling.entity.SWDeviceStatus;
import io.flutter.adapter.SlaveBean;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWDeviceUtils;

import java.util.Map;

class MqttDeviceInfoListener extends SWDeviceManager.MqttCallBackListener {
   final DeviceFragment fragment;
   final UIDeivce uiDeivce;

   public MqttDeviceInfoListener(DeviceFragment fragment, UIDeivce uiDeivce) {
      this.fragment = fragment;
      this.uiDeivce = uiDeivce;
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      Log.d("MQTT", "getUiDeviceDatas0:" + response);
      Map dataMap = SWDeviceUtils.getDataMap(response);
      SWDeviceInfo deviceInfo = new SWDeviceInfo();
      // Each key read here must be present, since toString() on a missing entry throws
      // NullPointerException.
      deviceInfo.setMultiType(dataMap.get("MultiType").toString());
      deviceInfo.setRouter(dataMap.get("Router").toString());
      deviceInfo.setSsid(dataMap.get("Ssid").toString());
      deviceInfo.setSlaveMask(dataMap.get("SlaveMask").toString());
      deviceInfo.setCurrentVolume(dataMap.get("CurrentVolume").toString());
      deviceInfo.setCurrentMute(dataMap.get("CurrentMute").toString());
      deviceInfo.setCurrentChannel(dataMap.get("CurrentChannel").toString());
      String slaveListJson = dataMap.get("SlaveList").toString();
      String statusJson = dataMap.get("Status").toString();
      Gson gson = new Gson();
      SlaveBean slaveBean = gson.fromJson(slaveListJson, SlaveBean.class);
      SWDeviceStatus deviceStatus = gson.fromJson(statusJson, SWDeviceStatus.class);
      deviceInfo.setSlaveList(slaveBean.getSlave_list());
      deviceInfo.setSWDeviceStatus(deviceStatus);
      // The device IP is taken from the status field apcli0, replacing any earlier value.
      this.uiDeivce.getSwDevice().setIp(deviceStatus.getApcli0());
      this.uiDeivce.getSwDevice().setSwDeviceInfo(deviceInfo);
      SWDeviceUtils.getDevicePlayerStatus(3, this.uiDeivce.getSwDevice(), new MqttPlayerStatusCallback(this, gson));
   }
}
