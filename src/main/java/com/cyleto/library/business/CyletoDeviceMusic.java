package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;

/**
 * 音乐播放模式协议操作实现
 * </br>
 * 如果不是单次操作，建议在获取实例的时候进行设置，否则建议在使用该功能接口时动态设置</br>
 * 在此的数据传输动态设置支持BLE,SPP
 */
public interface CyletoDeviceMusic extends ISCCBase {

    /**
     * 设置USB模式
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setUsbMode(int target);

    /**
     * 设置USB模式
     */
    void setUsbMode();

    /**
     * 获取音乐总数量
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getTotalTrack(int target);

    /**
     * 获取音乐总数量
     */
    void getTotalTrack();

    /**
     * 获取音乐信息
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getCurrentInfo(int target);

    /**
     * 获取音乐信息
     */
    void getCurrentInfo();

    /**
     * The methods from here down to getMusicList carry no doc comment. Like the rest of this
     * interface, each request comes as a pair: one overload takes the transport as target and the
     * other omits it.
     */
    void getCurrentPlayMusic(int target);

    /**
     * Same current-track request with no transport argument; the caller does not choose the link
     * here.
     */
    void getCurrentPlayMusic();

    /**
     * Requests the four BT_MUSIC_INFO values of the current track.
     */
    void getMusicInfo(int target);

    void getMusicInfo();

    /**
     * Requests the track list from start onward; no upper bound is given in this form.
     */
    void getMusicList(int start, int target);

    /**
     * Bounded form of the list request. Keep start no greater than end. Nothing in this signature
     * fixes whether end is inclusive or whether numbering begins at 0 or 1, so use the numbering
     * the device reports.
     */
    void getMusicList(int start, int end, int target);

    /**
     * 获取当前播放状态
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getPlayState(int target);

    /**
     * 获取当前播放状态
     */
    void getPlayState();

    /**
     * 获取循环模式
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getRepMode(int target);

    /**
     * 获取循环模式
     */
    void getRepMode();

    /**
     * 设置循环模式
     * @param mode 循环模式
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setRepMode(int mode, int target);

    /**
     * Counterpart of the loop-mode setter above without a transport argument. It takes the same
     * mode values.
     */
    void setRepMode(int mode);

    /**
     * 获取合唱状态
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getRhythState(int target);

    /**
     * 获取合唱状态
     */
    void getRhythState();

    /**
     * 开启/关闭合唱属性（仅限在workmode口令模式工作时其他模内无效） 1 合唱 0 关闭合唱
     * @param enable 是否开启合唱
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setRhythState(boolean enable, int target);

    /**
     * 开启/关闭合唱属性（仅限在workmode口令模式工作时其他模内无效） 1 合唱 0 关闭合唱
     * @param enable 是否开启合唱
     */
    void setRhythState(boolean enable);

    /**
     * 设置当前播放音乐（点播）
     * @param num 第几首
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setCurrentPlayNum(int num, int target);

    /**
     * 设置当前播放音乐（点播）
     * @param num 第几首
     */
    void setCurrentPlayNum(int num);

    /**
     * 获取当前音乐条目（显示在MCU显示器）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getCurrentPlayNum(int target);

    /**
     * 获取当前音乐条目（显示在MCU显示器）
     */
    void getCurrentPlayNum();

    /**
     * 获取当前音乐已播放时间
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getCurrentPlayTime(int target);

    /**
     * 获取当前音乐已播放时间
     */
    void getCurrentPlayTime();

    /**
     * 获取当前音乐总播放时间
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getCurrentPlayTotalTime(int target);

    /**
     * 获取当前音乐总播放时间
     */
    void getCurrentPlayTotalTime();

    /**
     * 按键，制定歌曲
     * @param musicId 音乐ID
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void getSpecifyMusicName(int musicId, int target);

    /**
     * 按键，制定歌曲
     * @param musicId 音乐ID
     */
    void getSpecifyMusicName(int musicId);

    /**
     * 停止播放
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void stopPlay(int target);

    /**
     * 停止播放
     */
    void stopPlay();

    /**
     * 按键，前一首（短按）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void prevMusic(int target);

    /**
     * 按键，前一首（短按）
     */
    void prevMusic();

    /**
     * 按键，下一首（短按）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void nextMusic(int target);

    /**
     * 按键，下一首（短按）
     */
    void nextMusic();

    /**
     * 按键播放暂停（短按）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void playState(int target);

    /**
     * 按键播放暂停（短按）
     */
    void playState();

    /**
     * TF卡模式
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setSdCardMode(int target);

    /**
     * TF卡模式
     */
    void setSdCardMode();

    /**
     * 按下上一首（长按）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void prevMusicLongDown(int target);

    /**
     * 按下上一首（长按）
     */
    void prevMusicLongDown();

    /**
     * 松开上一首（长按）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void prevMusicLongUp(int target);

    /**
     * 松开上一首（长按）
     */
    void prevMusicLongUp();

    /**
     * 按下下一首（长按）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void nextMusicLongDown(int target);

    /**
     * 按下下一首（长按）
     */
    void nextMusicLongDown();

    /**
     * 松开下一首（长按）
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void nextMusicLongUp(int target);

    /**
     * 松开下一首（长按）
     */
    void nextMusicLongUp();

    /**
     * 使用蓝牙模式
     * @param target 数据传输方式(支持BLE,SPP)
     */
    void setBluetoothMode(int target);

    /**
     * 使用蓝牙模式
     */
    void setBluetoothMode();

    /**
     * 设置回调接口
     * @param transform 数据回调接口
     */
    @Override
    void setTransform(DataTransform transform);
}
