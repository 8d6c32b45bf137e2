/*
 * Declares the contract for holding one selected SWDevice and for registering each UPnP service
 * kind with an Android Context.
 */
package com.pelbevia.android.cling.service.manager;

import android.content.Context;

import io.flutter.adapter.SWDevice;

public interface IDeviceManager {
    SWDevice getSelectedDevice();
    void setSelectedDevice(SWDevice selectedDevice);
    void cleanSelectedDevice();


    /**
     * Each register method takes a Context per call instead of holding one in this interface.
     */
    void registerAVTransport(Context context);
    void registerRenderingControl(Context context);
    void registerMediaRenderer(Context context);
    void registerMediaServer(Context context);
    void registerContentDirectory(Context context);
    void registerConnectionManager(Context context);
    void registerPlayQueue(Context context);
    void destroy();

}
