/*
 * Wraps one playback target for a selection list, together with a selected flag. The target is a
 * device object, a BluetoothDevice, or a local speaker given by name. Each constructor fills only
 * its own subset, so the other references stay null. needShowDeviceType starts true and
 * localSpeaker starts false unless a constructor or setter changes them. Nothing stops the setters
 * from filling more than one target at once.
 */
package com.galroria.network.beans;

import android.bluetooth.BluetoothDevice;

import io.flutter.adapter.SWDevice;

/**
 * 选择内置蓝牙设备 或者 选择连接到本机的设备进行播放的音乐
 */
public class SelectToPlayLPDeviceBean {
    boolean isSelected;
    boolean needShowDeviceType = true;
    boolean localSpeaker = false;
    String localSpeakerName;
    SWDevice lpDevice;
    BluetoothDevice bluetoothDevice;

    /**
     * Leaves needShowDeviceType at true. A bare null first argument matches both this constructor
     * and the BluetoothDevice one, so such a call needs a cast.
     */
    public SelectToPlayLPDeviceBean(SWDevice lpDevice, boolean isSelected) {
        this.lpDevice = lpDevice;
        this.isSelected = isSelected;
    }

    /**
     * The only constructor that sets localSpeaker; lpDevice and bluetoothDevice stay null.
     */
    public SelectToPlayLPDeviceBean(boolean isSelected, boolean localSpeaker, String localSpeakerName) {
        this.isSelected = isSelected;
        this.localSpeaker = localSpeaker;
        this.localSpeakerName = localSpeakerName;
    }

    /**
     * The only constructor that can set needShowDeviceType to false; otherwise it fills the same
     * fields as the first constructor.
     */
    public SelectToPlayLPDeviceBean(boolean isSelected, boolean needShowDeviceType, SWDevice lpDevice) {
        this.isSelected = isSelected;
        this.needShowDeviceType = needShowDeviceType;
        this.lpDevice = lpDevice;
    }

    public SelectToPlayLPDeviceBean(BluetoothDevice bluetoothDevice, boolean isSelected) {
        this.isSelected = isSelected;
        this.bluetoothDevice = bluetoothDevice;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getLocalSpeakerName() {
        return localSpeakerName;
    }

    public SWDevice getLpDevice() {
        return lpDevice;
    }

    public boolean isLocalSpeaker() {
        return localSpeaker;
    }

    public boolean isNeedShowDeviceType() {
        return needShowDeviceType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setLocalSpeaker(boolean localSpeaker) {
        this.localSpeaker = localSpeaker;
    }

    public void setLocalSpeakerName(String localSpeakerName) {
        this.localSpeakerName = localSpeakerName;
    }

    public void setLpDevice(SWDevice lpDevice) {
        this.lpDevice = lpDevice;
    }

    public void setNeedShowDeviceType(boolean needShowDeviceType) {
        this.needShowDeviceType = needShowDeviceType;
    }

    /**
     * Changes only this bean's flag and does not clear selection on any other bean, so keeping a
     * single selection across a list is up to the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
