/*
 * EQ commands: read or set the EQ mode by number, or set a custom mode from an int array, each
 * with an event overload.
 */
package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;

/**
 * 功能描述  对EQ持有一个单独整列API
 */
public interface ISCCEq extends ISCCBase {
    void getEqMode();
    void getEqMode(int event);

    void setEqMode(int num);
    void setEqMode(int num,int event);

    void setTransform(DataTransform send);
    void setCustomEqMode(int[] values);
    void setCustomEqMode(int[] values,int event);
}
