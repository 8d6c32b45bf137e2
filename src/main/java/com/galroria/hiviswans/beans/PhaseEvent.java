package com.galroria.hiviswans.beans;

/**
 * One field of a device reply, as received (see DeviceNotifyCallback).
 */
public class PhaseEvent {
    public String data;

    public PhaseEvent(String data) {
        this.data = data;
    }
}
