/*
 * Base for SPP-side devices. Five data and disconnect methods stay abstract, and the other
 * SCCDeviceControl methods get do-nothing defaults that a subclass overrides only where needed.
 * The callback and ParseData it keeps are only stored through their setters.
 */
package com.cyleto.library;

import android.bluetooth.BluetoothDevice;

import com.cyleto.library.bean.ScancochipDevice;
import com.cyleto.library.callback.BluetoothOtaProgress;
import com.cyleto.library.callback.DataTransform;
import com.cyleto.library.callback.SCCBluetoothCallback;
import com.cyleto.library.callback.SCCDeviceControl;
import com.cyleto.library.ctrl.ParseData;

import java.io.InputStream;
import java.util.List;

public abstract  class SppMode implements DataTransform , SCCDeviceControl {

    private SCCBluetoothCallback bluetoothCallback;

    private ParseData parseData;
    public void setParseData(ParseData parseData){
        this.parseData=parseData;
    }

    public void setBluetoothCallback(SCCBluetoothCallback bluetoothCallback){
        this.bluetoothCallback=bluetoothCallback;
    }


    /**
     * Subclasses must implement these five; every other method below has a default.
     */
    public abstract void sendData(String chnl, byte[] data, int event);

    public abstract void sendData(byte[] data, int event);

    public abstract void readData(byte[] data);

    public abstract void sendOtaInfo(InputStream inputStream, String deviceName, BluetoothOtaProgress bluetoothOtaProgress, int mode);

    public abstract boolean disconnect();


    /**
     * Does nothing unless overridden, as do the methods below down to cleanAll.
     */
    @Override
    public void openBluetooth() {

    }

    @Override
    public void closeBluetooth() {

    }

    @Override
    public void clean() {

    }

    /**
     * 扫描设备
     * @param time
     */
    @Override
    public void startSearch(long time) {

    }

    @Override
    public void stopSearch() {

    }

    @Override
    public void connect(BluetoothDevice device) {

    }

    /**
     * Reports success for any clientId without disconnecting anything.
     */
    @Override
    public boolean disconnect(int clientId) {
        return true;
    }

    /**
     * Returns null rather than an empty list, so callers must check before iterating.
     */
    @Override
    public List<ScancochipDevice> getBoundDevice() {
        return null;
    }

    @Override
    public void cleanAll() {

    }

    /**
     * 自定义通道通知
     */
    public void setCustomNotify(){}

}
