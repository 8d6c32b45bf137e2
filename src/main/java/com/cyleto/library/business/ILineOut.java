/*
 * Line-out commands: select AUX or SPDIF mode, or query playState, each with an event overload,
 * all sent through the DataTransform given to setTransform.
 */
package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;

/**
 * 功能描述  line out的状态指令配置
 */
public interface ILineOut extends ISCCBase{
    void setAuxMode();
    void setAuxMode(int event);
    void setSpdifMode();
    void setSpdifMode(int event);
    void playState();
    void playState(int event);
    void setTransform(DataTransform send);
}
