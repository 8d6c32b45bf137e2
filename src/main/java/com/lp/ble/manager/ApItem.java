package com.lp.ble.manager;

/**
 * One network the device sees; ssid is hex-encoded, displaySSID its text.
 */
public class ApItem {
    private String ssid;
    private String auth;
    private String encry;
    private transient String displaySSID;

    public String getSsid() {
        return ssid;
    }

    public String getAuth() {
        return auth;
    }

    public String getEncry() {
        return encry;
    }

    public String getDisplaySSID() {
        return displaySSID;
    }

    public void setDisplaySSID(String displaySSID) {
        this.displaySSID = displaySSID;
    }
}
