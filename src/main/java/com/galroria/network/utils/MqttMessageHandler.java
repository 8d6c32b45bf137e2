/*
 * Routes MQTT payloads that arrive for a device identified by uuid. Payloads without "packetType"
 * are command replies: each one goes to pending listeners in SWDeviceManager that match both
 * command and uuid. Payloads with it are presence reports: they update the matching UIDeivce's
 * remote-online flag and multiroom status. The two lookup helpers scan lists held by MainService
 * and DeviceFragment, and a ConcurrentModificationException during a scan ends it with null. UI
 * refreshes are requested by posting the string "notifyDataSetChanged" on the default EventBus.
 */
package com.galroria.network.utils;

import android.util.Log;

import com.galroria.network.MainService;
import com.galroria.network.beans.BindingFacilityResultBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.fragments.DeviceFragment;

import io.flutter.adapter.SWDeviceManager;

import java.util.ConcurrentModificationException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MqttMessageHandler {

    /**
     * Returns the first entry whose facility code equals facilityCode. Returns null when nothing
     * matches or when the list is changed during the loop.
     */
    public static BindingFacilityResultBean.DataDTO getBindingFacilityByMqttTopic(String facilityCode, MainService mainService) {
        try {
            for (BindingFacilityResultBean.DataDTO dataDTO : mainService.bindingFacilityList) {
                if (dataDTO.getFacilityCode().equals(facilityCode)) {
                    return dataDTO;
                }
            }
        } catch (ConcurrentModificationException e) {

        }
        return null;
    }

    public static UIDeivce getUIDeivceByMqttTopic(String uuid) {
        try {
            // Entries whose swDevice is null are skipped, so only devices with an attached
            // swDevice can match the uuid.
            for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
                if (uiDeivce.getSwDevice() != null && uiDeivce.getSwDevice().getUuid().equals(uuid)) {
                    return uiDeivce;
                }
            }
        } catch (ConcurrentModificationException e) {

        }
        return null;
    }

    public static void handleMqttMessage(String uuid, String payload,MainService mainService) {
        // payload must not be null. The branch is chosen by a plain substring test, so
        // "packetType" anywhere in the text, even inside a value, selects the presence path.
        if (!payload.contains("packetType")) {

            try {
                JSONObject jsonObject = new JSONObject(payload);
                String dataSource = jsonObject.getString("dataSource");
                String command = jsonObject.getString("command");
                Log.d("MQTT", "收到消息0: " + command + " | " + payload);
                // A message whose dataSource is "app" is logged and then dropped. The unused read
                // of "action" means a payload without that key throws, and the catch logs it
                // instead of dispatching.
                if (!dataSource.equals("app")) {
                    jsonObject.getString("action");
                    String data = jsonObject.getString("data");
                    Log.d("MQTT", "收到消息: " + command + " uuid：" + uuid + " | " + payload);
                    int pos = -1;
                    // Every listener that matches command and uuid gets the data, but pos keeps
                    // only the last matching index. With matches at 1 and 3, both are called and
                    // only index 3 is removed.
                    for (int j = 0; j < SWDeviceManager.mqttCallBackListenerList.size(); j++) {
                        SWDeviceManager.MqttCallBackListener mqttCallBackListener = SWDeviceManager.mqttCallBackListenerList.get(j);
                        if (mqttCallBackListener.command.equals(command)&& mqttCallBackListener.uuid.equals(uuid)) {
                            mqttCallBackListener.onRespone(data);
                            pos = j;
                        }
                    }
                    if (pos != -1) {
                        SWDeviceManager.mqttCallBackListenerList.remove(pos);
                        return;

                    }
                }
            } catch (Exception e) {
                Log.d("MQTT", "handleMqttMessageerro：" + e.getMessage());

            }

        } else {

            // The lookup runs before parsing so the log line can show whether the uuid belongs to
            // a known device.
            UIDeivce uiDeivce = getUIDeivceByMqttTopic(uuid);
            Log.d("MQTT", "packetType：" + (uiDeivce != null));
            try {
                Log.d("MQTT", "packetType1");
                JSONObject jsonObject = new JSONObject(payload);
                // The unused reads of device_name and packetType make a payload missing either key
                // throw JSONException, so it is logged and nothing is updated.
                jsonObject.getString("device_name");
                String status = jsonObject.getString("status");
                String multiroom_status = jsonObject.getString("multiroom_status");
                jsonObject.getString("packetType");
                Log.d("MQTT", "packetType2");
                // Status values other than "active" and "inactive" parse without error and change
                // nothing.
                if (status.equals("active")) {
                    Log.d("MQTT", "packetType：doping");
                    if (uiDeivce != null) {
                        boolean wasRemoteOnline = uiDeivce.isRemoteOnline();
                        // Starts true only for an offline-to-online change; the swDevice branch
                        // below may replace it.
                        boolean needNotifyDataSetChang = !wasRemoteOnline;
                        uiDeivce.setRemoteOnline(true);

                        if (uiDeivce.getSwDevice() != null) {
                            // Already online: only notify when the multiroom status changed
                            if (wasRemoteOnline) {
                                // The stored multiroom status must be non-null here. Otherwise the
                                // exception is caught and logged, and both the status update and
                                // the refresh are skipped.
                                needNotifyDataSetChang = !uiDeivce.getSwDevice().getMultiroom_status().equals(multiroom_status);
                            }
                            uiDeivce.getSwDevice().setMultiroom_status(multiroom_status);

                        }
                        if (needNotifyDataSetChang) {

                            EventBus.getDefault().post("notifyDataSetChanged");

                        }
                    }
                } else if (status.equals("inactive")) {
                    Log.d("MQTT", "packetType：dooffline" );
                    if (uiDeivce != null) {
                        uiDeivce.setRemoteOnline(false);
                    }
                    // Posted even when no UIDeivce matches the uuid, unlike the active branch,
                    // which posts only for a known device.
                    EventBus.getDefault().post("notifyDataSetChanged");
                }
            } catch (Exception e) {
                Log.d("MQTT", "handleMqttMessageerro：" + e.getMessage());

            }
        }
    }
}
