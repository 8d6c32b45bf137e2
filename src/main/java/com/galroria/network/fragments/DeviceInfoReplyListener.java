/*
 * Parses a device-info MQTT reply for one UI device into an SWDeviceInfo, stores it and the device
 * IP on that device's SWDevice, then asks for the device's player status. It starts a chain in
 * which DevicePlayerStatusCallback, DeviceMediaInfoListener and DevicePositionInfoListener reach
 * the fragment and UI device through this object's fields. The Gson created here is passed down
 * that chain for later parsing.
 */
package com.galroria.network.fragments;

import android.util.Log;

import com.google.gson.Gson;
import com.galroria.network.beans.UIDeivce;

import io.flutter.adapter.SWDeviceInfo;
import io.flutter.adapter.SWDeviceManager;
import com.pelbevia.android.cling.entity.SWDeviceStatus;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.SlaveBean;

import java.util.Map;

class DeviceInfoReplyListener extends SWDeviceManager.MqttCallBackListener {
    final DeviceFragment fragment;
    final UIDeivce uiDevice;

    public DeviceInfoReplyListener(final DeviceFragment fragment, UIDeivce uiDevice) {
        this.fragment = fragment;
        this.uiDevice = uiDevice;
    }

    @Override
    public void onRespone(String response) {
        super.onRespone(response);
        Log.d("MQTT", "getUiDeviceDatas0:" + response);
        final Map dataMap = SWDeviceUtils.getDataMap(response);
        SWDeviceInfo info = new SWDeviceInfo();
        // Every key must be present: a missing one makes toString throw, and onRespone exits
        // before the device is updated.
        info.setMultiType(dataMap.get("MultiType").toString());
        info.setRouter(dataMap.get("Router").toString());
        info.setSsid(dataMap.get("Ssid").toString());
        info.setSlaveMask(dataMap.get("SlaveMask").toString());
        info.setCurrentVolume(dataMap.get("CurrentVolume").toString());
        info.setCurrentMute(dataMap.get("CurrentMute").toString());
        info.setCurrentChannel(dataMap.get("CurrentChannel").toString());
        String slaveList = dataMap.get("SlaveList").toString();
        String statusJson = dataMap.get("Status").toString();
        final Gson gson = new Gson();
        SlaveBean slaveBean = gson.fromJson(slaveList, SlaveBean.class);
        SWDeviceStatus deviceStatus = gson.fromJson(statusJson, SWDeviceStatus.class);
        info.setSlaveList(slaveBean.getSlave_list());
        info.setSWDeviceStatus(deviceStatus);
        // The IP stored on the device is the apcli0 value of the parsed status.
        this.uiDevice.getSwDevice().setIp(deviceStatus.getApcli0());
        this.uiDevice.getSwDevice().setSwDeviceInfo(info);
        SWDeviceUtils.getDevicePlayerStatus(3, this.uiDevice.getSwDevice(), new DevicePlayerStatusCallback(this, gson));
    }
}
