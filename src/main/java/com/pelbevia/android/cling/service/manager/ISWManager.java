/*
 * Extends IDLNAManager with access to the cling Registry and with setters that attach a
 * ClingUpnpService and an IDeviceManager.
 */
package com.pelbevia.android.cling.service.manager;

import android.content.Context;

import com.pelbevia.android.cling.entity.IControlPoint;
import io.flutter.adapter.SWDevice;
import com.pelbevia.android.cling.service.ClingUpnpService;

import java.util.Collection;

import org.teleal.cling.registry.Registry;

public interface ISWManager extends IDLNAManager {

    /**
     * The registry is what device lookups such as the DMR list are read from.
     */
    Registry getRegistry();
    /**
     * The service and the device manager are attached through these setters rather than passed at
     * construction.
     */
    void setUpnpService(ClingUpnpService service);
    void setDeviceManager(IDeviceManager deviceManager);

    /**
     * Get Controlpoint
     */
    @Override
    IControlPoint getControlPoint();

    /**
     * Returns a raw Collection, so callers must cast each element themselves.
     */
    @Override
    Collection getDmrDevices();

    /**
     * Get selected device
     */
    @Override
    SWDevice getSelectedDevice();

    @Override
    void setSelectedDevice(SWDevice selectedDevice);

    @Override
    void cleanSelectedDevice();

    @Override
    void searchDevices();

    @Override
    void registerAVTransport(Context context);

    @Override
    void registerRenderingControl(Context context);

    @Override
    void registerMediaRenderer(Context context);

    @Override
    void registerMediaServer(Context context);

    @Override
    void registerContentDirectory(Context context);

    @Override
    void registerConnectionManager(Context context);

    @Override
    void destroy();
}
