package com.galroria.hiviswans.beans;

/**
 * One field of a device reply, as received (see DeviceNotifyCallback).
 */
public class HighPassEvent {
    public String data;

    public HighPassEvent(String data) {
        this.data = data;
    }
}
