package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;

/**
 * 时间系统相关协议操作实现
 * </br>
 * 如果不是单次操作，建议在获取实例的时候进行设置，否则建议在使用该功能接口时动态设置</br>
 * 在此的数据传输动态设置支持BLE,SPP
 */
public interface CyletoDeviceTime extends ISCCBase {

    /**
     * 设置闹钟时间
     * @param time 闹钟时间
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setAlarmTime(byte[] time, int target);

    /**
     * 删除闹钟时间
     * @param id 闹钟Id
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void deleteAlarmTime(byte id, int target);

    /**
     * 获取闹钟时间
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getAlarmTime(int target);

    /**
     * 设置闹钟状态
     * @param id 闹钟Id
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setAlarmTimeState(byte id, int target);

    /**
     * 获取闹钟状态
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getAlarmTimeState(int target);

    /**
     * 设置回调接口
     * @param transform 数据回调接口
     */
    @Override
    void setTransform(DataTransform transform);

}
