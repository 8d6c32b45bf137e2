/*
 * Holds the state of one networked speaker, including identity, address, selection, MQTT mode,
 * play status, media info and multiroom details, and converts it to and from FlutterDevice.
 * fromFlutterDevice copies the flat fields, then turns the three loosely typed maps carried by
 * FlutterDevice into beans through Gson, and any map that fails to convert is silently dropped.
 * parseSwDeviceInfo handles the device-info map, whose SlaveList and Status entries are JSON text.
 * toFlutterDevice copies only the flat fields back, so a round trip loses the beans. getMqttStatus
 * turns the play status string into a numeric code.
 */
package io.flutter.adapter;

import com.pelbevia.android.cling.entity.SWDeviceStatus;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 音响设备模型类（包含 getter/setter 及与 FlutterDevice 的静态转换方法）
 * 1. 播放信息：从 Map（title/artist/album 等）转成 SWDevice.playStatusBean
 * 2. 媒体信息：从 Map 转成 SWDevice.mediaInfo
 * 3. 设备信息：从 Map 解析成 SWDevice.swDeviceInfo
 */
public class SWDevice implements IDevice {
    /**
     * One Gson instance shared by all conversions; Gson instances are thread-safe, so concurrent
     * conversions can share it.
     */
    private static final Gson gson = new Gson();
    /** 播放状态信息 */
    PlayStatusBean playStatusBean;
    /** 媒体信息 */
    MusicDataBean.DataBean mediaInfo;

    private String uuid;          // 唯一设备ID
    private String ip;            // 设备IP地址
    private String friendlyName;  // 设备友好名称（用户可读）
    private String manufacturer;  // 设备制造商
    private String modelName;     // 设备型号名称
    private String deviceType;    // 设备类型
    private String baseUrl;
    private boolean isMqttMode = false;
    private boolean isSelected;
    /* 多房间状态，默认 idle */
    private String multiroom_status = "idle";
    private boolean isTestingOnline = false;
    private int onLineTestFailTimes = 0;
    /**
     * Starts as an empty object, so getSwDeviceInfo returns non-null unless setSwDeviceInfo is
     * given null; it stays empty when the info map is missing or fails to parse.
     */
    SWDeviceInfo swDeviceInfo = new SWDeviceInfo();
    /**
     * Only stored and returned here; nothing in this class invokes it.
     */
    private TimeOutToRefreshListener timeOutListener;

    public SWDevice() {
    }

    public SWDevice(String uuid) {
        this.uuid = uuid;
    }

    public SWDevice(String uuid, String ip, String friendlyName) {
        this.uuid = uuid;
        this.ip = ip;
        this.friendlyName = friendlyName;
    }

    /**
     * 从 FlutterDevice 转换为 SWDevice
     * 
     * @param flutterDevice Flutter 设备对象
     * @return SWDevice 实例，如果输入为 null 则返回 null
     */
    public static SWDevice fromFlutterDevice(FlutterDevice flutterDevice) {
        // Null input gives null output, so callers must check the result.
        if (flutterDevice == null) {
            return null;
        }

        SWDevice device = new SWDevice();
        device.setUuid(flutterDevice.getUuid());
        device.setIp(flutterDevice.getIp());
        device.setFriendlyName(flutterDevice.getFriendlyName());
        device.setManufacturer(flutterDevice.getManufacturer());
        device.setModelName(flutterDevice.getModelName());
        device.setDeviceType(flutterDevice.getDeviceType());
        device.setBaseUrl(flutterDevice.getBaseUrl());
        device.setMqttMode(flutterDevice.isMqttMode());
        device.setSelected(flutterDevice.isSelected());

        // 转换播放状态 Map 为 PlayStatusBean
        Map<String, Object> playStatusMap = flutterDevice.getPlayStatusMap();
        if (playStatusMap != null && !playStatusMap.isEmpty()) {
            try {
                // Works on a copy so the key additions below never change the map owned by the
                // FlutterDevice.
                Map<String, Object> processedMap = new HashMap<>(playStatusMap);

                // 将小写的 title/artist/album 补充为 Title/Artist/Album
                if (processedMap.containsKey("title") && !processedMap.containsKey("Title")) {
                    // Example: {"title":"A"} gains "Title":"A"; when both spellings are present
                    // the capitalised value is kept and never overwritten.
                    processedMap.put("Title", processedMap.get("title"));
                }
                if (processedMap.containsKey("artist") && !processedMap.containsKey("Artist")) {
                    processedMap.put("Artist", processedMap.get("artist"));
                }
                if (processedMap.containsKey("album") && !processedMap.containsKey("Album")) {
                    processedMap.put("Album", processedMap.get("album"));
                }

                // toJsonTree followed by fromJson maps the Map onto the bean without building a
                // JSON string; if anything throws, playStatusBean stays null.
                PlayStatusBean playStatusBean = gson.fromJson(gson.toJsonTree(processedMap), PlayStatusBean.class);
                device.setPlayStatusBean(playStatusBean);
            } catch (Exception e) {
                // 转换失败时忽略，保持为空
            }
        }

        // 转换媒体信息 Map 为 MusicDataBean.DataBean
        Map<String, Object> mediaInfoMap = flutterDevice.getMediaInfoMap();
        if (mediaInfoMap != null && !mediaInfoMap.isEmpty()) {
            try {
                // Same map-to-bean conversion; on failure mediaInfo stays null.
                MusicDataBean.DataBean mediaInfo = gson.fromJson(gson.toJsonTree(mediaInfoMap), MusicDataBean.DataBean.class);
                device.setMediaInfo(mediaInfo);
            } catch (Exception e) {
                // 转换失败时忽略
            }
        }

        // 转换设备信息 Map 为 SWDeviceInfo
        Map<String, Object> swDeviceInfoMap = flutterDevice.getSwDeviceInfoMap();
        if (swDeviceInfoMap != null && !swDeviceInfoMap.isEmpty()) {
            try {
                // On failure the device keeps the empty SWDeviceInfo created at field
                // initialisation.
                SWDeviceInfo swDeviceInfo = parseSwDeviceInfo(swDeviceInfoMap);
                device.setSwDeviceInfo(swDeviceInfo);
            } catch (Exception e) {
                // 转换失败时保留默认对象
            }
        }

        return device;
    }

    /**
     * 从 Map 解析 SWDeviceInfo
     * 处理复杂嵌套结构，特别是 SlaveList 和 Status
     * 
     * @param map 设备信息 Map
     * @return SWDeviceInfo 实例
     */
    private static SWDeviceInfo parseSwDeviceInfo(Map<String, Object> map) {
        // Each basic field is copied only when present and non-null, and always through toString,
        // so a numeric volume of 30.0 arrives as the string "30.0".
        SWDeviceInfo swDeviceInfo = new SWDeviceInfo();

        // 解析基本字段
        if (map.get("MultiType") != null) {
            swDeviceInfo.setMultiType(map.get("MultiType").toString());
        }
        if (map.get("Router") != null) {
            swDeviceInfo.setRouter(map.get("Router").toString());
        }
        if (map.get("Ssid") != null) {
            swDeviceInfo.setSsid(map.get("Ssid").toString());
        }
        if (map.get("SlaveMask") != null) {
            swDeviceInfo.setSlaveMask(map.get("SlaveMask").toString());
        }
        if (map.get("CurrentVolume") != null) {
            swDeviceInfo.setCurrentVolume(map.get("CurrentVolume").toString());
        }
        if (map.get("CurrentMute") != null) {
            swDeviceInfo.setCurrentMute(map.get("CurrentMute").toString());
        }
        if (map.get("CurrentChannel") != null) {
            swDeviceInfo.setCurrentChannel(map.get("CurrentChannel").toString());
        }

        // 解析 SlaveList（JSON 字符串）
        String slaveListJson = "{\"slaves\":0,\"slave_list\":[]}";
        // Without a SlaveList entry the default text above is parsed, giving an empty slave list.
        if (map.get("SlaveList") != null) {
            slaveListJson = map.get("SlaveList").toString();
        }

        // 解析 Status（JSON 字符串）
        String statusJson = "{}";
        // Without a Status entry "{}" is parsed, giving a status object with default field values.
        if (map.get("Status") != null) {
            statusJson = map.get("Status").toString();
        }

        try {
            // Both parses run before either setter, so an error in either one leaves both the
            // slave list and the status unset while the basic fields above are kept.
            SlaveBean slaveBean = gson.fromJson(slaveListJson, SlaveBean.class);
            SWDeviceStatus swDeviceStatus = gson.fromJson(statusJson, SWDeviceStatus.class);

            // 将结果赋值给对象
            swDeviceInfo.setSlaveList(slaveBean != null ? slaveBean.getSlave_list() : new ArrayList<>());
            swDeviceInfo.setSWDeviceStatus(swDeviceStatus != null ? swDeviceStatus : new SWDeviceStatus());
        } catch (Exception e) {
            // JSON 解析失败时只保留已解析的基本字段
        }

        return swDeviceInfo;
    }

    /**
     * 将 SWDevice 转换为 FlutterDevice
     *
     * @return FlutterDevice 对象
     */
    public FlutterDevice toFlutterDevice() {
        // Multiroom status, online-test state, fail count and listener are not copied either.
        FlutterDevice flutterDevice = new FlutterDevice();
        flutterDevice.setUuid(this.uuid);
        flutterDevice.setIp(this.ip);
        flutterDevice.setFriendlyName(this.friendlyName);
        flutterDevice.setManufacturer(this.manufacturer);
        flutterDevice.setModelName(this.modelName);
        flutterDevice.setDeviceType(this.deviceType);
        flutterDevice.setBaseUrl(this.baseUrl);
        flutterDevice.setMqttMode(this.isMqttMode);
        flutterDevice.setSelected(this.isSelected);
        // 注意：PlayStatusBean、MusicDataBean 和 SWDeviceInfo 等复杂对象不在此转换
        return flutterDevice;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public DeviceDetails getDetails() {
        // A new wrapper on each call; it reads this device's fields live rather than a snapshot.
        return new DeviceDetails(this);
    }

    public SWDevice getDevice() {
        return this;
    }

    @Override
    public String getDeviceName() {
        // Same value as getFriendlyName; this is the IDevice-facing name.
        return friendlyName;
    }

    /**
     * 获取设备类型
     *
     * @return 设备类型
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * 获取友好名称
     *
     * @return 设备的友好名称
     */
    public String getFriendlyName() {
        return friendlyName;
    }

    /**
     * 获取设备IP地址
     *
     * @return 设备的IP地址
     */
    public String getIp() {
        return ip;
    }

    @Override
    public String getIpAddress() {
        // Same value as getIp, exposed under the IDevice name.
        return ip;
    }

    /**
     * 获取设备制造商
     *
     * @return 设备的制造商名称
     */
    public String getManufacturer() {
        return manufacturer;
    }

    public MusicDataBean.DataBean getMediaInfo() {
        return mediaInfo;
    }

    /**
     * 获取设备型号名称
     *
     * @return 设备的型号名称
     */
    public String getModelName() {
        return modelName;
    }

    public boolean isMqttMode() {
        return isMqttMode;
    }

    public void setMqttMode(boolean mqttMode) {
        isMqttMode = mqttMode;
    }

    public String getMultiroom_status() {
        return multiroom_status;
    }

    public int getOnLineTestFailTimes() {
        return onLineTestFailTimes;
    }

    public PlayStatusBean getPlayStatusBean() {
        return playStatusBean;
    }

    public SWDeviceInfo getSwDeviceInfo() {
        return swDeviceInfo;
    }

    /**
     * 获取设备唯一标识
     *
     * @return 设备的唯一ID
     */
    @Override
    public String getUuid() {
        return uuid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isTestingOnline() {
        return isTestingOnline;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMediaInfo(MusicDataBean.DataBean mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setMultiroom_status(String multiroom_status) {
        this.multiroom_status = multiroom_status;
    }

    public void setOnLineTestFailTimes(int onLineTestFailTimes) {
        this.onLineTestFailTimes = onLineTestFailTimes;
    }

    /**
     * 设置播放状态
     *
     * @param playStatusBean 播放状态对象
     */
    public void setPlayStatusBean(PlayStatusBean playStatusBean) {
        this.playStatusBean = playStatusBean;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSwDeviceInfo(SWDeviceInfo swDeviceInfo) {
        this.swDeviceInfo = swDeviceInfo;
    }

    public void setTestingOnline(boolean testingOnline) {
        isTestingOnline = testingOnline;
    }

    /**
     * 设置设备唯一标识
     *
     * @param uuid 设备的唯一ID
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTimeOutListener(TimeOutToRefreshListener timeOutListener) {
        this.timeOutListener = timeOutListener;
    }

    public TimeOutToRefreshListener getTimeOutListener() {
        return timeOutListener;
    }

    /**
     * Play status as a number, from the status string the device reports: -1 none, 0 stop,
     * 1 play, 2 loading, 3 pause.
     */
    public int getMqttStatus() {
        // A missing bean and a missing status string are treated alike and give -1.
        String status = playStatusBean != null ? playStatusBean.getStatus() : null;
        if (status == null) {
            return -1;
        }
        switch (status) {
            case "play":
                return 1;
            case "pause":
                return 3;
            case "stop":
                return 0;
            default:
                // Any status not matched above counts as loading, e.g. "buffering" gives 2.
                return 2;
        }
    }

    /**
     * 设备状态变化监听
     */
    public interface TimeOutToRefreshListener {
        /**
         * Callback set for device changes; the class only stores and returns it, and callers
         * decide when each method fires.
         */
        void onRefreshed(SWDevice swDevice);

        void onArtworkChanged(SWDevice srcDevice);

        void onTitleChanged(SWDevice srcDevice, String oldVal, String newVal);

        void onPlayStatusChanged(SWDevice srcDevice, int oldStatus, int newStatus);

        void onVolumeChanged(SWDevice srcDevice, int oldVol, int newVol);
    }

    /**
     * 设备详情包装类
     */
    public static class DeviceDetails {
        /**
         * Holds a reference to the device, so later changes to it show through the wrapper.
         */
        private SWDevice device;

        public DeviceDetails(SWDevice device) {
            this.device = device;
        }

        public String getFriendlyName() {
            return device.getFriendlyName();
        }

        public String getManufacturer() {
            return device.getManufacturer();
        }

        public String getModelName() {
            return device.getModelName();
        }

    }

}
