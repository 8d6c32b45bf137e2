/*
 * Event object that pairs a device MAC address with the name of the connected device, with getters
 * and setters for both; nothing here checks or formats the values.
 */
package com.galroria.hiviswans.beans;

public class DisconnectEvent {
    public DisconnectEvent(String mac, String connectedDeviceName) {
        this.mac = mac;
        this.connectedDeviceName = connectedDeviceName;
    }

    String mac, connectedDeviceName;

    public String getConnectedDeviceName() {
        return connectedDeviceName;
    }

    public String getMac() {
        return mac;
    }

    public void setConnectedDeviceName(String connectedDeviceName) {
        this.connectedDeviceName = connectedDeviceName;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
