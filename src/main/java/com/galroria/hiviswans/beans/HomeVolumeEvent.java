package com.galroria.hiviswans.beans;

/**
 * One field of a device reply, as received (see DeviceNotifyCallback).
 */
public class HomeVolumeEvent {
    public String data;

    public HomeVolumeEvent(String data) {
        this.data = data;
    }
}
