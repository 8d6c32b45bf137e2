package com.cyleto.library.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述  设备的Bean
 */
public class ScancochipDevice implements Parcelable {

    /**
     * Bean for one scanned device. Equality depends only on mac, so two scans of the same address
     * compare equal whatever their rssi.
     */
    private BluetoothDevice device;
    private int rssi;
    private String deviceName;
    private String mac;
    private byte[] scanRecord;
    private String spare;

    public ScancochipDevice() {
    }

    public static Creator<ScancochipDevice> getCREATOR() {
        return CREATOR;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public String getSpare() {
        return spare;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
        this.mac = device != null ? device.getAddress() : null;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public void setSpare(String spare) {
        this.spare = spare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ScancochipDevice{" +
                "deviceName='" + deviceName + '\'' +
                ", mac='" + mac + '\'' +
                ", rssi=" + rssi +
                ", spare='" + spare + '\'' +
                '}';
    }

    /**
     * mac is the address of the device given to setDevice, or the one read back from a parcel.
     * It must be set on this instance before comparing; the other object's mac may be null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScancochipDevice device = (ScancochipDevice) o;
        return mac.equals(device.mac);
    }

    @Override
    public int hashCode() {
        return mac != null ? mac.hashCode() : 0;
    }

    public static final Creator<ScancochipDevice> CREATOR = new Creator<ScancochipDevice>() {
        @Override
        public ScancochipDevice createFromParcel(Parcel in) {
            return new ScancochipDevice(in);
        }

        @Override
        public ScancochipDevice[] newArray(int size) {
            return new ScancochipDevice[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int[] rssis = new int[]{getRssi()};
        parcel.writeIntArray(rssis);
        String[] strings=new String[]{deviceName, mac, getSpare(), null};
        parcel.writeStringArray(strings);
        parcel.writeByteArray(getScanRecord());
    }
    /**
     * Reads in this order: an int array of length one for rssi, then a string array of length
     * four, of which element 1 becomes mac and element 2 spare. The parcel must hold arrays of
     * exactly those lengths.
     */
    public ScancochipDevice(Parcel in) {
        int[] rssis = new int[1];
        in.readIntArray(rssis);
        setRssi(rssis[0]);
        String[] strings=new String[4];
        in.readStringArray(strings);
        mac = strings[1];
        setSpare(strings[2]);
        setScanRecord(in.createByteArray());
    }
}
