package com.galroria.hiviswans.beans;

/**
 * One field of a device reply, as received (see DeviceNotifyCallback).
 */
public class LowPassEvent {
    public String data;

    public LowPassEvent(String data) {
        this.data = data;
    }
}
