/*
 * Audio command set that a controller implements against a DataTransform. Most settings come as
 * four methods: a set taking a value, the same set with an event, a get, and a get with an event.
 * The event overloads let a caller tag each request; in SCCAudioCtrl the overloads without an
 * event pass 0. setTransform must be supplied before any command is sent.
 */
package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;

/**
 * 声音接口实现对声音，EQ ，输出，文件操作
 */
public interface IAudio extends ISCCBase {
    /**
     * Takes no level value, like setMicPri, setMicVoiceRemove and setMusic3d.
     */
    void setDacLoud();
    void setDacLoud(int event);
    void getDacLoud();
    void getDacLoud(int event);
    // 设置咪头低音
    void setMicBass(int num);
    /**
     * num goes through to the command unchanged; the implementation shown checks no range.
     */
    void setMicBass(int num , int event);
    void getMicBass();
    void getMicBass(int event);

    // 设置咪头回声延时
    void setMicDelayTime(int num);
    void setMicDelayTime(int num , int event);
    void getMicDelayTime();
    void getMicDelayTime(int event);

    void setMicEcho(int num);
    void setMicEcho(int num , int event);
    void getMicEcho();
    void getMicEcho(int event);


    void setMicFeedBack(int num);
    void setMicFeedBack(int num , int event);
    void getMicFeedBack();
    void getMicFeedBack(int event);

    // 设置MIC优先
    void setMicPri();
    void setMicPri(int event);
    void getMicPri();
    void getMicPri(int event);

    // 设置咪头重复次数
    void setMicRepeatCount(int num);
    void setMicRepeatCount(int num , int event);
    void getMicRepeatCount();
    void getMicRepeatCount(int event);

    // 设置mic高音
    void setMicTreble(int num);
    void setMicTreble(int num , int event);
    void getMicTreble();
    void getMicTreble(int event);

    // 设置mic声控消除
    void setMicVoiceRemove();
    void setMicVoiceRemove(int event);
    void getMicVoiceRemove();
    void getMicVoiceRemove(int event);

    // 设置咪头音量
    void setMicVolume(int value);
    void setMicVolume(int value , int event);
    void getMicVolume();
    void getMicVolume(int event);


    // 设置Mic的干声和湿声
    void setMicWet(int num);
    void setMicWet(int num, int event);
    void getMicWet();
    void getMicWet(int event);

    // 设置3D音效模式
    void setMusic3d();
    void setMusic3d(int event);
    void getMusic3d();
    void getMusic3d(int event);

    // 设置音量大小
    void setVolume(int num);
    /**
     * setVolume and getVolume are not part of SCCAudioCtrl.getAll.
     */
    void setVolume(int num , int event);
    void getVolume();
    void getVolume(int event);


    // 设置低音增强
    void setVolumeBass(int num);
    void setVolumeBass(int num, int event);
    void getVolumeBass();
    void getVolumeBass(int event);


    // 高音增强
    void setVolumeTreble(int num);
    void setVolumeTreble(int num, int event);
    void getVolumeTreble();
    void getVolumeTreble(int event);
    /**
     * SCCControler.setDeviceCtrl calls this through ISCCBase, passing the shared controller's
     * transform.
     */
    void setTransform(DataTransform send);
}
