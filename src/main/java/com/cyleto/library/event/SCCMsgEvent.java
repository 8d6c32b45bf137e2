/*
 * Mutable holder for one Bluetooth message: an action string, an integer argument, a payload
 * object and the BluetoothDevice it concerns. Each constructor fills a different subset of these
 * fields. Any field left unset stays null, except the argument.
 */
package com.cyleto.library.event;

import android.bluetooth.BluetoothDevice;

public class SCCMsgEvent {
    private String action;
    /**
     * The argument starts at -1, so an event built without an int, e.g. new SCCMsgEvent("X"),
     * returns -1 from getArg, which keeps it apart from a real 0.
     */
    private int arg = -1;
    private Object obj;
    private BluetoothDevice device;

    public SCCMsgEvent(int arg, Object obj, BluetoothDevice device) {
        this.arg = arg;
        this.obj = obj;
        this.device = device;
    }

    public String getAction() {
        return action;
    }

    public int getArg() {
        return arg;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public Object getObj() {
        return obj;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setArg(int arg) {
        this.arg = arg;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public SCCMsgEvent(String action, Object obj, BluetoothDevice device) {
        this.action = action;
        this.obj = obj;
        this.device = device;
    }
    public SCCMsgEvent(String action, int arg, BluetoothDevice device) {
        this.action = action;
        this.arg = arg;
        this.device = device;
    }
    public SCCMsgEvent(String action) {
        this.action = action;
    }
    public SCCMsgEvent() {
    }
}
