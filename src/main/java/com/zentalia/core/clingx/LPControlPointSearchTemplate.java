/*
 * Binds the Android Cling UPnP service and, once it connects, attaches the registry listener to
 * the service's registry and publishes the service to LPSearchControlPoint. The search, control
 * point and registry accessors do nothing or return null until the connection arrives and after
 * stopUpnpSearch. Because onServiceConnected attaches whatever listener is current,
 * setRegistryListener must come before initUpnpSearch.
 */
package com.zentalia.core.clingx;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.wiimu.b.UpnpLogger;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.log.ZentaliaLog;

import java.util.List;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.android.AndroidUpnpServiceImpl;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;
import org.teleal.cling.registry.RegistryListener;

public class LPControlPointSearchTemplate {

    static final String UpnpLog = "UpnpLog";
    private AndroidUpnpService upnpService;//UPNP 连接服务类
    private RegistryListener registryListener;//UPNP搜索监听类
    /**
     * Android calls onServiceConnected some time after bindService returns; both callbacks keep
     * upnpService and serviceIsBinded consistent with the binding.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The listener is detached while upnpService is still set, because once it is cleared
            // the registry can no longer be reached.
            if (upnpService != null && registryListener != null) {
                upnpService.getRegistry().removeListener(registryListener);//移除upnp注册监听
            }
            upnpService = null;
            serviceIsBinded = false;
            ZentaliaLog.d("ZENTALIA_SDK","initUpnpSearch On Service Disconnected UPNPSearch服务断开连接了...");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceIsBinded = true;
            ZentaliaLog.d("ZENTALIA_SDK","initUpnpSearch On Service Creating  UPNPSearch服务连接成功 ...");
            // If the binder is of another type, the flag stays true but upnpService stays null, so
            // every search call remains a no-op.
            if (!(service instanceof AndroidUpnpService)) {
                return;
            }
            upnpService = (AndroidUpnpService) service;
            // Writes the static field through an instance, so the service is shared by anything
            // reading LPSearchControlPoint.upnpservice.
            LPSearchControlPoint.getInstance().upnpservice = upnpService;
            upnpService.getRegistry().addListener(registryListener);
            UpnpLogger.log(UpnpLog, "<<Service Creating  Ssuccess...");

        }
    };

    /**
     * Leaves the listener null, so a listener must be supplied through setRegistryListener before
     * binding.
     */
    public LPControlPointSearchTemplate(Application application) {
    }

    private boolean serviceIsBinded = false;

    public LPControlPointSearchTemplate(Application application, RegistryListener registryListener) {
        this.registryListener = registryListener;
    }



    public void executeUpnpSearch() {
        if (upnpService != null) {
            upnpService.getControlPoint().search();
        }
    }

    public void executeUpnpSearchX(List<String> searchKey) {
        if (upnpService != null) {
            upnpService.getControlPoint().searchX(searchKey);
        }
    }

    public ControlPoint getControlPoint() {
        if (upnpService != null) {
            return upnpService.getControlPoint();
        }
        return null;
    }

    /**
     * Despite its name, returns the Cling Registry, or null while not connected.
     */
    public Registry getRegistryListener() {
        if (upnpService == null) {
            return null;
        }
        Registry registry = upnpService.getRegistry();
        return registry;
    }

    public AndroidUpnpService getUpnpService() {
        return upnpService;
    }

    /**
     * The max age is set through a static setter before binding, so the service reads it when it
     * starts. The result is bindService's return value; the connection itself arrives later.
     */
    public synchronized boolean initUpnpSearch() {
        AndroidUpnpServiceImpl.setMaxAgeSecons(
                LPSearchControlPoint.getInstance().getRegisterItemMaintainMaxAgeSeconds());
        return LPDeviceManager.getInstance().getContext().bindService(
                new Intent(LPDeviceManager.getInstance().getContext(), AndroidUpnpServiceImpl.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
    }


    public void setRegistryListener(RegistryListener registryListener) {
        this.registryListener = registryListener;
    }


    /**
     * unbindService does not call onServiceDisconnected. So the listener is detached and
     * upnpService is cleared here before unbinding.
     */
    public synchronized void stopUpnpSearch() {
        if (upnpService != null && registryListener != null) {
            upnpService.getRegistry().removeListener(registryListener);
        }
        upnpService = null;
        // Unbinding only while the flag is set avoids calling unbindService on a connection
        // Android no longer holds, which throws IllegalArgumentException.
        if (serviceIsBinded && serviceConnection != null) {
            LPDeviceManager.getInstance().getContext().unbindService(serviceConnection);
            serviceIsBinded = false;
        }

        ZentaliaLog.d("ZENTALIA_SDK","停止发送UpnpSearch搜索请求.");
    }
}
