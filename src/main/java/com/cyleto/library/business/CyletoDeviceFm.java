package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;

/**
 * FM模式协议操作实现
 * </br>
 * 如果不是单次操作，建议在获取实例的时候进行设置，否则建议在使用该功能接口时动态设置</br>
 * 在此的数据传输动态设置支持BLE,SPP
 */

public interface CyletoDeviceFm extends ISCCBase {

    /**
     * 设置FM模式 第一次使用时可以设置FM模式
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setFmMode(int target);

    /**
     * 设置FM模式 第一次使用时可以设置FM模式
     */
    void setFmMode();

    /**
     * 获取当前接收区域频率总数量（当前FM接收区域频点个数）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getFmTotal(int target);

    /**
     * 获取当前接收区域频率总数量（当前FM接收区域频点个数）
     */
    void getFmTotal();

    /**
     * 获取当前频率值
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getCurrPonit(int target);

    /**
     * 获取当前频率值
     */
    void getCurrPonit();

    /**
     * 设置当前接收频率值
     * @param point 获取FM发射频率
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setCurrPoint(float point, int target);

    /**
     * 设置当前接收频率值
     * @param point 获取FM发射频率
     */
    void setCurrPoint(float point);

    /**
     * 获取已存储台当前总数
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getFmList(int target);

    /**
     * 获取已存储台当前总数
     */
    void getFmList();

    /**
     * 获取当前收听通道号（起始为1）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getCurrChannel(int target);

    /**
     * 获取当前收听通道号（起始为1）
     */
    void getCurrChannel();

    /**
     * 设置当前收听通道号
     * @param channel 通道号
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setCurrChannel(int channel, int target);

    /**
     * 设置当前收听通道号
     * @param channel 通道号
     */
    void setCurrChannel(int channel);

    /**
     * 上一个频率
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void prevFrq(int target);

    /**
     * 上一个频率
     */
    void prevFrq();

    /**
     * 下一个频率
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void nextFrq(int target);

    /**
     * 下一个频率
     */
    void nextFrq();

    /**
     * 播放/暂停（已FM发射频次为准）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void playState(int target);

    /**
     * 播放/暂停（已FM发射频次为准）
     */
    void playState();

    /**
     * 获取当前播放状态对应的搜台状态
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getSearch(int target);

    /**
     * 获取当前播放状态对应的搜台状态
     */
    void getSearch();

    /**
     * 开始搜台
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void startSearch(int target);

    /**
     * 开始搜台
     */
    void startSearch();

    /**
     * 停止搜台
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void stopSearch(int target);

    /**
     * 停止搜台
     */
    void stopSearch();

    /**
     * 长按上一个频率（按下）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void prevFrqLongDown(int target);

    /**
     * 长按上一个频率（按下）
     */
    void prevFrqLongDown();

    /**
     * 长按上一个频率（松开）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void prevFrqLongUp(int target);

    /**
     * 长按上一个频率（松开）
     */
    void prevFrqLongUp();

    /**
     * 长按下一个频率（按下）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void nextFrqLongDown(int target);

    /**
     * 长按下一个频率（按下）
     */
    void nextFrqLongDown();

    /**
     * 长按下一个频率（松开）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void nextFrqLongUp(int target);

    /**
     * 长按下一个频率（松开）
     */
    void nextFrqLongUp();

    /**
     * 设置回调接口
     * @param transform 数据回调接口
     */
    @Override
    void setTransform(DataTransform transform);
}
