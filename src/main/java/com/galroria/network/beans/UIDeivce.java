/*
 * Describes one row of a multi-type device list. A row can carry a Bluetooth device, an SWDevice,
 * platform display strings and four flags, and its item type tells a BaseRecyclerViewAdapterHelper
 * multi-item adapter which row layout to use. Every field has a getter and a setter and nothing is
 * computed, so a row holds whatever was last set on it.
 */
package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import android.bluetooth.BluetoothDevice;
import io.flutter.adapter.SWDevice;

/** Reply bean read by Gson; fields as the screens read them. */
public class UIDeivce implements MultiItemEntity {
    /**
     * Android's platform Bluetooth handle. Nothing here requires it or the SWDevice to be set, so
     * either getter can return null.
     */
    private BluetoothDevice bluetoothDevice;
    /**
     * Returned by getItemType to meet the MultiItemEntity contract. It stays 0 until setItemType
     * is called, so a row built without it gets the adapter's type 0 layout.
     */
    private int itemType;
    private SWDevice swDevice;
    private String terraceLogo;
    /**
     * Held as text, unlike the int terraceType of SelectTerraceResultBean.DataDTO, so a value
     * taken from there must be converted before it is stored here.
     */
    private String terraceType;
    private String typeName;
    /**
     * The four flags below default to false and change only through their setters; none of them is
     * derived from the device fields.
     */
    private boolean localSpeaker;
    private boolean myAiDevice;
    private boolean remote;
    private boolean remoteOnline;

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public SWDevice getSwDevice() {
        return swDevice;
    }

    public void setSwDevice(SWDevice swDevice) {
        this.swDevice = swDevice;
    }

    public String getTerraceLogo() {
        return terraceLogo;
    }

    public void setTerraceLogo(String terraceLogo) {
        this.terraceLogo = terraceLogo;
    }

    public String getTerraceType() {
        return terraceType;
    }

    public void setTerraceType(String terraceType) {
        this.terraceType = terraceType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isLocalSpeaker() {
        return localSpeaker;
    }

    public void setLocalSpeaker(boolean localSpeaker) {
        this.localSpeaker = localSpeaker;
    }

    public boolean isMyAiDevice() {
        return myAiDevice;
    }

    public void setMyAiDevice(boolean myAiDevice) {
        this.myAiDevice = myAiDevice;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public boolean isRemoteOnline() {
        return remoteOnline;
    }

    public void setRemoteOnline(boolean remoteOnline) {
        this.remoteOnline = remoteOnline;
    }
}
