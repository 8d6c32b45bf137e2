/*
 * Holds one discovered playback device: identity fields, a service map, selection and MQTT flags,
 * a play status object and three raw nested maps. The map constructor, also reached through
 * fromMap, reads a loosely typed map and copies the nested maps into new HashMaps. toMap writes
 * back only the identity fields, services and the MQTT flag, so play status, selection and the raw
 * maps are lost on a round trip. Equality and hashing use uuid alone.
 */
package io.flutter.adapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Flutter设备类
 */
public class FlutterDevice {
    /**
     * Identity for equals and hashCode; it may be null, and then the device equals only itself.
     */
    private String uuid;
    private String friendlyName;
    private String manufacturer;
    private String modelName;
    private String deviceType;
    private String baseUrl;
    private String ipAddress;
    /**
     * Service entries as strings; both constructors create this map, but setServices can replace
     * it with any map or null.
     */
    private Map<String, String> services;
    /**
     * 播放状态
     */
    private FlutterPlayStatus playStatus;

    /**
     * 是否被选中
     */
    private boolean selected;
    /**
     * 是否为MQTT模式设备
     */
    private boolean isMqttMode;
    /**
     * 原始播放状态数据
     */
    private java.util.Map<String, Object> playStatusMap;
    /**
     * 原始媒体信息数据
     */
    private java.util.Map<String, Object> mediaInfoMap;
    /**
     * 原始设备信息数据
     */
    private java.util.Map<String, Object> swDeviceInfoMap;
    
    /**
     * Starts with an empty services map and every other field null or false.
     */
    public FlutterDevice() {
        this.services = new HashMap<>();
    }
    
    public FlutterDevice(Map<String, Object> map) {
        // Each value is cast straight to String, so a non-string value under one of these keys
        // throws ClassCastException.
        this.uuid = (String) map.get("uuid");
        this.friendlyName = (String) map.get("friendlyName");
        this.manufacturer = (String) map.get("manufacturer");
        this.modelName = (String) map.get("modelName");
        this.deviceType = (String) map.get("deviceType");
        this.baseUrl = (String) map.get("baseUrl");
        this.ipAddress = (String) map.get("ipAddress");
        // 没有ipAddress字段时，从ip字段获取IP地址
        if (map.get("ipAddress") == null && map.get("ip") != null) {
            this.ipAddress = (String) map.get("ip");
        }
        // 解析MQTT模式标志
        this.isMqttMode = map.get("isMqttMode") != null && Boolean.TRUE.equals(map.get("isMqttMode"));
        
        Object servicesObj = map.get("services");
        if (servicesObj instanceof Map) {
            this.services = new HashMap<>();
            Map<?, ?> serviceMap = (Map<?, ?>) servicesObj;
            for (Map.Entry<?, ?> entry : serviceMap.entrySet()) {
                // Keys are cast to String, so a non-string key throws. Values become their
                // toString form, and null values are kept, unlike in the raw maps below.
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // 确保值被转换为字符串，处理可能的null值
                this.services.put(key, value != null ? value.toString() : null);
            }
        } else {
            // A missing or non-map services entry still leaves an empty map, never null.
            this.services = new HashMap<>();
        }
        // 解析播放状态
        Object playStatusObj = map.get("playStatus");
        // playStatus is copied with its keys turned into strings and any entry with a null key or
        // value dropped; if the entry is absent or not a map, the field stays null. The next two
        // blocks do the same for mediaInfo and swDeviceInfo, and none of them fill the playStatus
        // bean.
        if (playStatusObj instanceof Map) {
            Map<?, ?> psMap = (Map<?, ?>) playStatusObj;
            this.playStatusMap = new HashMap<>();
            for (Map.Entry<?, ?> entry : psMap.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    this.playStatusMap.put(entry.getKey().toString(), entry.getValue());
                }
            }
        }
        Object mediaInfoObj = map.get("mediaInfo");
        if (mediaInfoObj instanceof Map) {
            Map<?, ?> miMap = (Map<?, ?>) mediaInfoObj;
            this.mediaInfoMap = new HashMap<>();
            for (Map.Entry<?, ?> entry : miMap.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    this.mediaInfoMap.put(entry.getKey().toString(), entry.getValue());
                }
            }
        }
        Object swDeviceInfoObj = map.get("swDeviceInfo");
        if (swDeviceInfoObj instanceof Map) {
            Map<?, ?> sdiMap = (Map<?, ?>) swDeviceInfoObj;
            this.swDeviceInfoMap = new HashMap<>();
            for (Map.Entry<?, ?> entry : sdiMap.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    this.swDeviceInfoMap.put(entry.getKey().toString(), entry.getValue());
                }
            }
        }
    }
    
    /**
     * 获取播放状态
     * 
     * @return 播放状态
     */
    public FlutterPlayStatus getPlayStatus() {
        return playStatus;
    }
    
    /**
     * 设置播放状态
     * 
     * @param playStatus 播放状态
     */
    public void setPlayStatus(FlutterPlayStatus playStatus) {
        this.playStatus = playStatus;
    }
    
    /**
     * 获取是否被选中
     * 
     * @return 是否被选中
     */
    public boolean isSelected() {
        return selected;
    }

    /** 获取播放状态（别名，获取播放状态Bean） */
    public FlutterPlayStatus getPlayStatusBean() { return playStatus; }

    /** 获取原始播放状态 Map */
    public java.util.Map<String, Object> getPlayStatusMap() { return playStatusMap; }

    /** 获取原始媒体信息 Map */
    public java.util.Map<String, Object> getMediaInfoMap() { return mediaInfoMap; }

    /** 获取原始设备信息 Map */
    public java.util.Map<String, Object> getSwDeviceInfoMap() { return swDeviceInfoMap; }

    /**
     * 设置是否被选中
     * 
     * @param selected 是否被选中
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FlutterDevice device = (FlutterDevice) o;
        // Two distinct devices whose uuid is null are never equal, even though both hash to 0.
        return uuid != null && uuid.equals(device.uuid);
    }
    
    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }
    
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // Only these nine keys are written; playStatus, selected and the three raw maps are left
        // out, and services is the held map object itself, not a copy.
        map.put("uuid", uuid);
        map.put("friendlyName", friendlyName);
        map.put("manufacturer", manufacturer);
        map.put("modelName", modelName);
        map.put("deviceType", deviceType);
        map.put("baseUrl", baseUrl);
        map.put("ipAddress", ipAddress);
        map.put("services", services);
        map.put("isMqttMode", isMqttMode);
        return map;
    }
    
    // Getters and Setters

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getDeviceName() {
        return friendlyName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /**
     * getIp and getIpAddress, like setIp and setIpAddress, read and write the same field.
     */
    public String getIp() {
        return ipAddress;
    }
    
    public String getIpAddress() {
        return ipAddress;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModelName() {
        return modelName;
    }
    
    public boolean isMqttMode() {
        return isMqttMode;
    }
    
    public void setMqttMode(boolean mqttMode) {
        isMqttMode = mqttMode;
    }

    /**
     * Returns the held map itself, so changes made through it alter this device.
     */
    public Map<String, String> getServices() {
        return services;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void setIp(String ipAddress) {
        this.ipAddress = ipAddress;
    }
    
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Stores the given reference as it is; a null here later appears as a null services value in
     * toMap.
     */
    public void setServices(Map<String, String> services) {
        this.services = services;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    
    @Override
    public String toString() {
        // Prints only uuid, friendlyName, ipAddress and the MQTT flag.
        return "FlutterDevice{" +
                "uuid='" + uuid + '\'' +
                ", friendlyName='" + friendlyName + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", isMqttMode=" + isMqttMode +
                '}';
    }
    
    /**
     * 从Map创建FlutterDevice对象
     * @param map 包含设备信息的Map
     * @return FlutterDevice对象
     */
    public static FlutterDevice fromMap(Map<String, Object> map) {
        // Same as the map constructor, with the same casting rules.
        return new FlutterDevice(map);
    }

}
