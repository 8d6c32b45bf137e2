/*
 * Declares every DataTransform and SCCDeviceControl method as abstract, so a BLE-side subclass
 * must supply all of them. The class has no fields and no method bodies. Callers such as
 * SCCAudioCtrl fill the int index of the data methods with their event tag.
 */
package com.cyleto.library;

import android.bluetooth.BluetoothDevice;

import com.cyleto.library.callback.BluetoothOtaProgress;
import com.cyleto.library.callback.DataTransform;
import com.cyleto.library.callback.SCCDeviceControl;

import java.io.InputStream;
import java.util.List;

/**
 * ble 的一些封装方法
 */
public abstract class BleMode implements DataTransform , SCCDeviceControl {

    /**
     * Sends to the channel named by chnl; the overload below leaves the channel choice to the
     * implementation.
     */
    @Override
    public abstract  void sendData(String chnl , byte[] data , int index);

    @Override
    public abstract  void sendData(byte[] data , int index);

    //读取数据
    @Override
    public abstract  void readData(byte[] data);

    @Override
    public abstract  void sendOtaInfo(InputStream inputStream, String version , BluetoothOtaProgress callback , int index);

    //打开蓝牙
    @Override
    public abstract void openBluetooth();

    //关闭蓝牙
    @Override
    public abstract void closeBluetooth();

    //清空缓存
    @Override
    public abstract void clean();

    //全部清空
    @Override
    public abstract void cleanAll();

    /**
     * 开始扫描
     *
     * @param time 扫描时间
     */
    @Override
    public abstract void startSearch(long time);

    //停止扫描
    @Override
    public abstract void stopSearch();

    //获取已经连接的设备
    @Override
    public abstract List getBoundDevice();

    //连接设备
    @Override
    public abstract void connect(BluetoothDevice device);

    //断开设备
    @Override
    public abstract boolean disconnect();

    /**
     * Disconnects only the client with this id, where disconnect() above takes no id.
     */
    @Override
    public abstract boolean disconnect(int clientId);

}
