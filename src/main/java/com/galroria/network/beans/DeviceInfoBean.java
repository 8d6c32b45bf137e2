package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class DeviceInfoBean {
    private String deviceName;
    private String essid;
    private String internet;
    private String netstat;
    private String ssid;

    public String getDeviceName() {
        return deviceName;
    }

    public String getEssid() {
        return essid;
    }

    public String getInternet() {
        return internet;
    }

    public String getNetstat() {
        return netstat;
    }

    public String getSsid() {
        return ssid;
    }
}
