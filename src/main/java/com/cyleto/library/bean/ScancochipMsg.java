/*
 * Serializable message that pairs an arbitrary obj with a BluetoothDevice. The device is
 * transient, so writeObject stores only its address string after the default fields, and
 * readObject rebuilds the device from it. Both hooks must keep the same order.
 */
package com.cyleto.library.bean;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 功能描述  msg的实例
 */
public class ScancochipMsg  implements Serializable{
    /**
     * Serialized by default, so it must itself be Serializable, or writing throws
     * NotSerializableException.
     */
    private Object obj;
    private transient BluetoothDevice device;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(device != null ? device.getAddress() : null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String address = (String) in.readObject();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The device comes back null when no address was written or the default adapter is null.
        device = (address != null && adapter != null) ? adapter.getRemoteDevice(address) : null;
    }


    public ScancochipMsg(Object obj, BluetoothDevice device) {
        this.obj = obj;
        this.device = device;
    }



    public BluetoothDevice getDevice() {
        return device;
    }

    public Object getObj() {
        return obj;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
    public ScancochipMsg(BluetoothDevice device) {
        this.device = device;
    }

}
