package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;

/**
 * A feature controller; SCCControler.setDeviceCtrl hands it the shared transport.
 */
public interface ISCCBase {
    void setTransform(DataTransform transform);
}
