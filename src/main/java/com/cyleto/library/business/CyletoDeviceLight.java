package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;

/**
 * 灯光模式协议操作实现
 * </br>
 * 如果不是单次操作，建议在获取实例的时候进行设置，否则建议在使用该功能接口时动态设置</br>
 * 在此的数据传输动态设置支持BLE,SPP
 */
public interface CyletoDeviceLight extends ISCCBase {

    /**
     * 获取开关灯状态
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getLightSwitch(int target);

    /**
     * 设置开关灯状态
     * @param state 开关灯状态
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setLightSwitch(int state, int target);

    /**
     * 获取RGB灯光模式
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getRgbMode(int target);

    /**
     * 设置RGB灯光模式
     * @param rgbMode 灯光模式
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setRgbMode(int rgbMode, int target);

    /**
     * 获取RGBW值
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getRgbwVal(int target);

    /**
     * 设置RGBW值
     * @param r R
     * @param g G
     * @param b B
     * @param w W
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setRgbwVal(int r, int g, int b, int w, int target);

    /**
     * 获取场景模式
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getScene(int target);

    /**
     * 设置场景模式
     * @param mode 场景模式
     */
    void setScene(int mode);

    /**
     * 设置场景模式
     * @param mode 场景模式
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setScene(int mode, int target);

    /**
     * 设置回调接口
     * @param transform 数据回调接口
     */
    @Override
    void setTransform(DataTransform transform);
}
