/*
 * Holds one scanned access point: network name, hardware address, signal, authentication and
 * encryption text, and channel. The fields are public and also have getters and setters, so direct
 * field access and the accessors read and write the same values.
 */
package io.flutter.adapter;

public class LPApItem {
    public String SSID;
    public String BSSID;
    public int signal;
    public String auth;
    public String encry;
    public int channel;

    public LPApItem() {
    }

    /**
     * Arguments are stored in the order given, with no range or null checks.
     */
    public LPApItem(String SSID, String BSSID, int signal, String auth, String encry, int channel) {
        this.SSID = SSID;
        this.BSSID = BSSID;
        this.signal = signal;
        this.auth = auth;
        this.encry = encry;
        this.channel = channel;
    }

    public String getSSID() {
        return SSID;
    }

    public String getBSSID() {
        return BSSID;
    }

    public int getSignal() {
        return signal;
    }

    public String getAuth() {
        return auth;
    }

    public String getEncry() {
        return encry;
    }

    public int getChannel() {
        return channel;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setEncry(String encry) {
        this.encry = encry;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
