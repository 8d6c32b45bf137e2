/*
 * Wraps each device request in a static call that passes the address and an inner callback to the
 * adapter singleton, which answers through one of two methods. A map is turned into a bean by
 * writing it back to JSON and letting Gson read the target class, so field names must match the
 * reply's keys. Failures pass on only their message. Slave kick-in and kick-out go to the channel
 * instead, with the chosen slaves flattened into maps, and one of two result adapters fits the
 * caller's callback form.
 */
package io.flutter.adapter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pelbevia.android.cling.entity.DeviceInfoBean;
import com.pelbevia.android.cling.entity.SwanRomDownloadStatusResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.UpnpFlutterChannel;
import okhttp3.Call;

/**
 * Static device HTTP calls the screens use. Each hands on to FlutterDeviceHttpAdapter (or the
 * channel), which reaches the speaker by its LAN address, and turns the maps it gets back into the
 * beans the callers read.
 */
public class SWDeviceUtils {
    /**
     * One Gson serves every parse and round trip here; a Gson instance holds no per-call state and
     * may be shared across threads.
     */
    private static final Gson gson = new Gson();

    public interface BaseCallback {
        void onResponse(String response);
        void onFailure(String errorMsg);
    }

    public interface GetDeviceInfoCallback {
        void onResponse(DeviceInfoBean bean);
        void onFailure(String errorMsg);
    }

    public interface GetDevicePlayerStatusCallback {
        void onResponse(PlayStatusBean playStatusBean);
        void onFailure(String errorMsg);
    }

    public interface GetRemoteUpdateDownloadStatusCallback {
        void onResponse(SwanRomDownloadStatusResultBean bean);
        void onFailure(String errorMsg);
    }

    public interface GetSlaveListCallback {
        void onResponse(List<SlaveBean.SlaveListDTO> slaveList);
        void onFailure(String errorMsg);
    }

    /** The "data" object of a device reply (the whole reply when it has none) as a map. */
    public static Map<String, Object> getDataMap(String response) {
        // Example: {"code":0,"data":{"vol":20}} gives {vol=20.0}, since Gson reads untyped numbers
        // as Double; {"vol":"20"} has no "data" and yields the whole reply, and a "data" that is a
        // string or array also falls back to the whole reply. Text that is not JSON makes
        // parseString throw, and a top-level array makes getAsJsonObject throw.
        JsonObject reply = JsonParser.parseString(response).getAsJsonObject();
        JsonElement data = reply.get("data");
        return gson.fromJson(data != null && data.isJsonObject() ? data : reply,
                new TypeToken<Map<String, Object>>() {}.getType());
    }

    public static String getNewDeviceHttpHost(String ip) {
        return ip;
    }

    /**
     * Writes the map back to JSON text and reads that as the target class; keys with no field in
     * the class are dropped. A null map becomes the text null and so a null bean.
     */
    private static <T> T toBean(Object map, Class<T> type) {
        return gson.fromJson(gson.toJson(map), type);
    }

    /**
     * Adapts a BaseCallback to the adapter's callback: success text goes on unchanged to
     * onResponse, failure text to onFailure.
     */
    private static FlutterDeviceHttpAdapter.BaseCallback base(BaseCallback callback) {
        return new FlutterDeviceHttpAdapter.BaseCallback() {
            @Override
            public void onSuccess(String message) {
                callback.onResponse(message);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        };
    }

    /**
     * Goes through the address-only overload, so both forms share one conversion path.
     */
    public static void getSlaveList(boolean isMqttMode, String uuid, String ip, GetSlaveListCallback callback) {
        getSlaveList(ip, callback);
    }

    public static void getSlaveList(String ip, GetSlaveListCallback callback) {
        FlutterDeviceHttpAdapter.getInstance().getSlaveList(ip, new FlutterDeviceHttpAdapter.SlaveListCallback() {
            @Override
            public void onResponse(List<Map<String, Object>> slaveList) {
                // The list is built fresh and filled in the reply's order; a null reply gives an
                // empty list, so the callback never receives null. A null entry in the reply
                // becomes a null element.
                List<SlaveBean.SlaveListDTO> list = new ArrayList<>();
                if (slaveList != null) {
                    for (Map<String, Object> slave : slaveList) {
                        list.add(toBean(slave, SlaveBean.SlaveListDTO.class));
                    }
                }
                callback.onResponse(list);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    public static void getDeviceInfo(boolean isMqttMode, String uuid, String ip, GetDeviceInfoCallback callback) {
        FlutterDeviceHttpAdapter.getInstance().getDeviceInfo(ip, new FlutterDeviceHttpAdapter.DeviceInfoCallback() {
            @Override
            public void onResponse(Map<String, Object> deviceInfo) {
                // A null map from the adapter reaches the callback as a null bean, by way of
                // toBean.
                callback.onResponse(toBean(deviceInfo, DeviceInfoBean.class));
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    /**
     * retryTimes counts total attempts: with 3, the first two failures each start a new request at
     * once and the third reports its message; 1 or less means one request and no retry. Only the
     * last failure's message reaches the caller, and no delay separates attempts.
     */
    public static void getDevicePlayerStatus(int retryTimes, SWDevice device, GetDevicePlayerStatusCallback callback) {
        FlutterDeviceHttpAdapter.getInstance().getDevicePlayerStatus(device.getIp(), new FlutterDeviceHttpAdapter.PlayerStatusCallback() {
            @Override
            public void onResponse(Map<String, Object> playerStatus) {
                callback.onResponse(toBean(playerStatus, PlayStatusBean.class));
            }

            @Override
            public void onFailure(String message) {
                if (retryTimes > 1) {
                    getDevicePlayerStatus(retryTimes - 1, device, callback);
                } else {
                    callback.onFailure(message);
                }
            }
        });
    }

    public static void getRemoteUpdateDownloadStatus(boolean isMqttMode, String uuid, String ip, GetRemoteUpdateDownloadStatusCallback callback) {
        FlutterDeviceHttpAdapter.getInstance().getRemoteUpdateDownloadStatus(ip, new FlutterDeviceHttpAdapter.FirmwareStatusCallback() {
            @Override
            public void onResponse(Map<String, Object> firmwareStatus) {
                callback.onResponse(toBean(firmwareStatus, SwanRomDownloadStatusResultBean.class));
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    /**
     * Like the reset and rename calls below, this forwards the adapter's plain-text result through
     * base() unchanged.
     */
    public static void remoteUpdate(boolean isMqttMode, String uuid, String ip, String firmwareUrl, BaseCallback callback) {
        FlutterDeviceHttpAdapter.getInstance().remoteUpdate(ip, firmwareUrl, base(callback));
    }

    public static void deviceRestoreToDefault(boolean isMqttMode, String uuid, String ip, BaseCallback callback) {
        FlutterDeviceHttpAdapter.getInstance().deviceRestoreToDefault(ip, base(callback));
    }

    public static void setDeviceName(boolean isMqttMode, String uuid, String ip, String name, BaseCallback callback) {
        FlutterDeviceHttpAdapter.getInstance().setDeviceName(ip, name, base(callback));
    }

    /** The request goes over the channel, so there is no HTTP call to cancel: returns null. */
    public static Call setMainDeviceVolume(boolean isMqttMode, String uuid, String ip, int volume, BaseCallback callback) {
        FlutterDeviceHttpAdapter.getInstance().setMainDeviceVolume(ip, volume, base(callback));
        return null;
    }

    /**
     * Returns null as setMainDeviceVolume does, so a caller must check for null before cancelling
     * the result.
     */
    public static Call setSlaveDeviceVolume(boolean isMqttMode, String uuid, String ip, String slaveIp, int volume, BaseCallback callback) {
        FlutterDeviceHttpAdapter.getInstance().setSlaveDeviceVolume(ip, slaveIp, volume, base(callback));
        return null;
    }

    public static void setMasterDeviceChannel(boolean isMqttMode, String uuid, String ip, int channel, BaseCallback callback) {
        FlutterDeviceHttpAdapter.getInstance().setMasterDeviceChannel(ip, channel, base(callback));
    }

    public static void setSlaveDeviceChannel(boolean isMqttMode, String uuid, String ip, String slaveIp, int channel, BaseCallback callback) {
        FlutterDeviceHttpAdapter.getInstance().setSlaveDeviceChannel(ip, slaveIp, channel, base(callback));
    }

    /**
     * The master is reached by its address and the slaves go as maps built by slaveMaps; the reply
     * map comes back as JSON text through result(BaseCallback).
     */
    public static void slaveListKicOut(Context context, SWDevice master, List<SelectSWDeviceBean> slaves, BaseCallback callback) {
        UpnpFlutterChannel.getInstance().httpSlaveListKicOut(master.getIp(), slaveMaps(slaves), result(callback));
    }

    public static void slaveListKicIn(Context context, SWDevice master, List<SelectSWDeviceBean> slaves, BaseCallback callback) {
        UpnpFlutterChannel.getInstance().httpSlaveListKicIn(master.getIp(), slaveMaps(slaves), result(callback));
    }

    /**
     * This overload differs from the one above only in its callback type, which selects the result
     * adapter; a bare null callback would not compile, since both overloads would match.
     */
    public static void slaveListKicOut(Context context, SWDevice master, List<SelectSWDeviceBean> slaves, SWPlayer.Callback<Integer> callback) {
        UpnpFlutterChannel.getInstance().httpSlaveListKicOut(master.getIp(), slaveMaps(slaves), result(callback));
    }

    public static void slaveListKicIn(Context context, SWDevice master, List<SelectSWDeviceBean> slaves, SWPlayer.Callback<Integer> callback) {
        UpnpFlutterChannel.getInstance().httpSlaveListKicIn(master.getIp(), slaveMaps(slaves), result(callback));
    }

    /**
     * Each slave becomes a new map with keys slaveIp, slaveUuid and slaveName, in list order; an
     * empty list gives an empty list, and a null list throws NullPointerException.
     */
    private static List<Map<String, Object>> slaveMaps(List<SelectSWDeviceBean> slaves) {
        List<Map<String, Object>> maps = new ArrayList<>();
        for (SelectSWDeviceBean slave : slaves) {
            Map<String, Object> map = new HashMap<>();
            map.put("slaveIp", slave.getIp());
            map.put("slaveUuid", slave.getUuid());
            map.put("slaveName", slave.getDeviceName());
            maps.add(map);
        }
        return maps;
    }

    /**
     * The whole result map goes on as JSON text, e.g. a map holding the integer 0 under code
     * becomes {"code":0}; on error only the message reaches onFailure and the code is dropped.
     */
    private static UpnpFlutterChannel.ResultCallback result(BaseCallback callback) {
        return new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                callback.onResponse(gson.toJson(result));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onFailure(errorMessage);
            }
        };
    }

    /** No player object stands behind a channel call: the player is null and the code 0. */
    private static UpnpFlutterChannel.ResultCallback result(SWPlayer.Callback<Integer> callback) {
        return new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                callback.onSuccess(null, 0);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // The channel's string error code is not passed on; only its message reaches
                // onFailed.
                callback.onFailed(null, errorMessage, 0);
            }
        };
    }
}
