/*
 * Holds one device row for a selection list. The row has either explicit values from the full
 * constructor or the uuid and friendly name copied from an SWDevice, plus a selected flag the
 * caller toggles. getLpDeviceName, getUuid and isSlaveDevice return the same fields as
 * getDeviceName, getDeviceUUID and isSlave.
 */
package io.flutter.adapter;

public class SelectSWDeviceBean {
    private boolean isSelected;
    private String hardware;
    private String deviceUUID;
    private String deviceName;
    private String ssid;
    private String ip;
    private boolean isSlave;
    
    private SWDevice device;

    public SelectSWDeviceBean() {
    }

    public SelectSWDeviceBean(String ssid, String deviceUUID, String deviceName, String ip, String hardware, boolean isSlave, boolean isSelected) {
        this.deviceUUID = deviceUUID;
        this.deviceName = deviceName;
        this.isSelected = isSelected;
        this.ssid = ssid;
        this.ip = ip;
        this.hardware = hardware;
        this.isSlave = isSlave;
    }
    
    /**
     * Only the uuid and friendly name are copied. ssid, ip, hardware, isSlave and isSelected keep
     * their defaults, and a null device leaves all fields at their defaults.
     */
    public SelectSWDeviceBean(SWDevice device) {
        this.device = device;
        if (device != null) {
            this.deviceUUID = device.getUuid();
            this.deviceName = device.getFriendlyName();
        }
    }

    public SWDevice getDevice() {
        return device;
    }

    /**
     * Replaces only the device. The stored name and uuid are not refreshed from it.
     */
    public void setDevice(SWDevice device) {
        this.device = device;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getHardware() {
        return hardware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public boolean isSlave() {
        return isSlave;
    }

    public void setSlave(boolean slave) {
        isSlave = slave;
    }
    
    public String getLpDeviceName() {
        return deviceName;
    }
    
    public String getUuid() {
        return deviceUUID;
    }
    
    public boolean isSlaveDevice() {
        return isSlave;
    }
}
