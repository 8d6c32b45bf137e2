/*
 * Tracks UPnP devices found by the Cling registry and turns them into SDK device records. On
 * discovery, media servers go straight into the media-server store. Renderers go into the player
 * store, and a background thread then asks the device for its control info. The reply decides the
 * master or slave pending state, adds the device to LPDeviceManager, starts a DLNA provider and
 * notifies the observer. On removal, the UDN is torn down from every store under a lock, and then
 * the observer is told.
 */
package com.zentalia.core.clingx;

import a.SdkConfig;

import com.android.wiimu.e.WiimuNetUtils;
import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.upnp.b.UpnpControlHelper;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.app.LPDeviceManagerObserver;
import com.zentalia.core.device.LPDevice;
import com.zentalia.core.model.LPDeviceStatus;
import com.zentalia.core.status.LPPendingMask;
import com.zentalia.core.status.LPPendingSlave;
import com.zentalia.core.utils.LPDeviceUtils;
import com.zentalia.core.utils.LPWiFiResultUtils;
import com.zentalia.log.ZentaliaLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.protocol.UpnpUDNManager;
import org.teleal.cling.registry.DefaultRegistryListener;
import org.teleal.cling.registry.Registry;

/**
 * Registered on the Cling registry by LPControlPointSearchTemplate, so the four add and remove
 * overrides below are the entry points for every event.
 */
public class LPBrowseRegistryListener extends DefaultRegistryListener {

    /**
     * Receives LPDeviceOnline and LPDeviceRemove; it stays null with the no-argument constructor,
     * and both notifications are then skipped.
     */
    private LPDeviceManagerObserver managerObserver;


    /**
     * Serializes deviceRemove, so that looking up a UDN and tearing down its records cannot
     * interleave with another removal of the same device.
     */
    private ReentrantLock upnplock = new ReentrantLock();

    public LPBrowseRegistryListener() {
        super();
    }

    public LPBrowseRegistryListener(LPDeviceManagerObserver observer) {
        this();
        this.managerObserver = observer;
    }

    /**
     * 设备添加到网络中后被回调。(设备添加：客户端搜索到设备，或者设备上线)
     */
    private void deviceAdded(final Device device) {
        if (device == null) {
            return;
        }
        DeviceType deviceType = device.getType();
        String deviceTypeString = deviceType.toString();

        // A type string containing "MediaServer" past its first character marks a media server; it
        // is stored and nothing else is done for it.
        int tmpNum = deviceTypeString.indexOf("MediaServer");
        if (tmpNum > 0) {
            LPDlnaMediaServerData.me().addMediaServer(device);
            return;
        }
        // A renderer is stored at once, but its control info is fetched on a new thread, so the
        // registry callback returns without waiting for the UPnP action.
        tmpNum = deviceTypeString.indexOf("MediaRenderer");
        if (tmpNum > 0) {
            LPDlnaPlayerData.me().addMediaRenderer(device);

            final LPDevice devItem = LPDeviceUtils.convert2LPDevice(device);
            Thread t = new ThreadGetControlDeviceInfo(device, devItem);
            t.start();
            return;
        }

        // Reached only when the root is neither kind; only embedded media servers are collected,
        // and embedded renderers are not looked at.
        Device[] deviceList = device.getEmbeddedDevices();

        for (int i = 0; i < deviceList.length; i++) {
            Device mDevice = deviceList[i];
            deviceType = mDevice.getType();
            deviceTypeString = deviceType.toString();

            tmpNum = deviceTypeString.indexOf("MediaServer");
            if (tmpNum > 0) {
                LPDlnaMediaServerData.me().addMediaServer(mDevice);
            }

        }
    }


    private void deviceRemoved(Device device) {
        if (device == null) {
            return;
        }
        // The UDN teardown runs for every device type before the type checks, so a renderer also
        // loses its LPDevice and DLNA records here.
        String uuid = device.getIdentity().getUdn().toString();
        if (uuid != null) {
            deviceRemove(uuid);
        }

        DeviceType deviceType = device.getType();
        if (deviceType == null) {
            return;
        }

        String deviceTypeString = deviceType.toString();
        if (deviceTypeString == null) {
            return;
        }
        int tmpNum = deviceTypeString.indexOf("MediaServer");
        if (tmpNum > 0) {
            LPDlnaMediaServerData.me().removeMediaServer(device);
            return;
        }
    }

    /**
     * One thread per discovered renderer, holding both the Cling device (used for the action) and
     * its converted LPDevice (filled in by the reply).
     */
    private class ThreadGetControlDeviceInfo extends Thread {
        Device device;
        LPDevice devItem;

        public ThreadGetControlDeviceInfo(Device device, LPDevice devItem) {
            this.device = device;
            this.devItem = devItem;
        }

        @Override
        public void run() {
            super.run();
            getControlDeviceInfo();
        }


        /**
         * On success the result map goes to executeControlDeviceCallback. On failure the callback
         * waits 2000 ms and calls this method again, for as long as the device is still in the
         * registry, so retries have no count limit.
         */
        private void getControlDeviceInfo() {
            ZentaliaLog.i("ZENTALIA_SDK","getControlDeviceInfo: " + devItem.getIp());
            try {
                UpnpControlHelper.getInstance().getControlDeviceInfo(device, new IWiimuActionCallback() {
                    @Override
                    public void success(Map result) {
                        executeControlDeviceCallback(devItem, result);
                    }

                    @Override
                    public void failure(Exception e) {
                        try {
                            String errorMsg = e != null ? e.getMessage() : "";
                            ZentaliaLog.i("ZENTALIA_SDK","getControlDeviceInfo: " + errorMsg);
                            // retry after a short delay while the renderer is still registered
                            Thread.sleep(2000);
                            if (isStillRegistered()) {
                                getControlDeviceInfo();
                            }
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns false when no template or no bound service exists, which also stops the retry
         * loop once search has been stopped.
         */
        private boolean isStillRegistered() {
            LPControlPointSearchTemplate upnpSearch = LPSearchControlPoint.getInstance().getLPSearchTemplate();
            if (upnpSearch == null) {
                return false;
            }
            Registry registry = upnpSearch.getRegistryListener();
            return registry != null && registry.getDevice(device.getIdentity().getUdn(), true) != null;
        }

    }

    /**
     * Removes the Cling device from the registry, choosing the overload that matches its local or
     * remote class; any exception is printed and swallowed.
     */
    private void removeDevice(Device device) {
        if (device == null)
            return;
        LPControlPointSearchTemplate upnpSearch = LPSearchControlPoint.getInstance().getLPSearchTemplate();
        if (upnpSearch == null) {
            return;
        }
        Registry registry = upnpSearch.getRegistryListener();
        if (registry == null) {
            return;
        }
        try {
            if (device instanceof org.teleal.cling.model.meta.LocalDevice) {
                registry.removeDevice((org.teleal.cling.model.meta.LocalDevice) device);
            } else if (device instanceof org.teleal.cling.model.meta.RemoteDevice) {
                registry.removeDevice((org.teleal.cling.model.meta.RemoteDevice) device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    
    /**
     * MultiType "1" yields master when isWiFiConnectAP is true or the IP equals the fixed address,
     * and slave otherwise. "0" always yields slave. Any other value, or a missing key, returns
     * early, so the device is never added to the manager.
     */
    private void executeControlDeviceCallback(final LPDevice devItem, Map result) {
        if (result != null && result.containsKey("MultiType")) {
            String multiType = result.get("MultiType").toString();
            String slaveMask = result.get("SlaveMask") != null ? result.get("SlaveMask").toString() : null;

            if (multiType.equals("1")) {
                if (LPWiFiResultUtils.isWiFiConnectAP() || devItem.getIp().equals("10.10.10.254")) {
                    devItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_MASTER);
                } else {
                    devItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_SLAVE);
                }
            } else if (multiType.equals("0")) {
                devItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_SLAVE);
            } else {
                return;
            }

            // When Status is present, it is stored, internet is set to 1, and SlaveMask (if sent)
            // becomes the pending mask.
            if (result.containsKey("Status")) {
                LPDeviceStatus status = devItem.getDeviceStatus();
                status.setDeviceStatus(result.get("Status").toString());
                status.setInternet(1);
                if (slaveMask != null) {
                    status.setPendMask(LPPendingMask.byOrdinal(slaveMask));
                }
                status.setSSID(status.getSSID());
                status.setFriendlyName(status.getFriendlyName());
                status.setGroupName(status.getGroupName());
                status.setProject(status.getProject());
                status.setUpnpVersion(status.getUpnpVersion());

                // With SdkConfig.enabled, the group value overrides the MultiType choice: group 0
                // repeats the AP-or-IP test and group 1 forces slave, while any other group keeps
                // the earlier state.
                if (SdkConfig.enabled) {
                    if (devItem.getDeviceStatus().getGroup() == 0) {
                        if (LPWiFiResultUtils.isWiFiConnectAP() || devItem.getIp().equals("10.10.10.254")) {
                            devItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_MASTER);
                        } else {
                            devItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_SLAVE);
                        }
                    } else if (devItem.getDeviceStatus().getGroup() == 1) {
                        devItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_SLAVE);
                    }
                }
            }

            // A master is registered through updateDlna. With SdkConfig disabled, each entry of
            // SlaveList is parsed and added straight to the manager, with its router set to this
            // master's UUID.
            if (multiType.equals("1")) {
                updateDlna(devItem);
                if (!SdkConfig.enabled && result.containsKey("SlaveList")) {
                    List<LPDevice> slaveDeviceList = LPDeviceUtils.getSlaveDevices(result.get("SlaveList").toString());
                    if (slaveDeviceList != null) {
                        for (int i = 0, j = slaveDeviceList.size(); i < j; i++) {
                            LPDevice slaveDev = slaveDeviceList.get(i);
                            slaveDev.getDeviceStatus().setRouter(devItem.getUpnpUUID());
                            LPDeviceManager.getInstance().addLPDevice(slaveDev);
                        }
                    }
                }
            } else if (multiType.equals("0")) {
                // A slave's router becomes the first master the manager knows, but only when the
                // network is available and a master exists; otherwise the router is left
                // unchanged.
                boolean isConnected = WiimuNetUtils.isNetworkAvailable(LPDeviceManager.getInstance().getContext().getApplicationContext());
                if (isConnected) {
                    List<LPDevice> list = LPDeviceManager.getInstance().getMasterDevices();
                    if (list != null && list.size() > 0) {
                        LPDevice router = list.get(0);
                        devItem.getDeviceStatus().setRouter(router.getUpnpUUID());
                    }
                }
                updateDlna(devItem);
            }
        }
    }
    /**
     * Records the device and brings its DLNA provider up. For a device not yet in the manager with
     * group 1, the router is taken from the master UUID. The provider is reused from the pool,
     * keyed by UUID, or created, then put back and executed, and the observer is notified. A
     * repeated call for the same device executes and notifies again.
     */
    private void updateDlna(LPDevice device) {
        if (device == null) {
            return;
        }

        device.getDeviceStatus().setUpnpUUID(device.getUpnpUUID());

        if (LPDeviceManager.getInstance().deviceForID(device.getUpnpUUID()) == null) {
            if (device.getDeviceStatus().getGroup() == 1) {
                ZentaliaLog.i("ZENTALIA_SDK", "slave device master uuid = " + device.getDeviceStatus().getMaster_uuid());
                device.getDeviceStatus().setRouter(device.getDeviceStatus().getMaster_uuid());
            }
        }

        LPDeviceManager.getInstance().addLPDevice(device);

        LPDlnaServiceProvider dlna = LPDlnaServiceProviderPool.me().getDlanHelper(device.getUpnpUUID());
        if (dlna == null) {
            dlna = new LPDlnaServiceProvider(device);
        }
        LPDlnaServiceProviderPool.me().addDlnaHelper(device.getUpnpUUID(),dlna);
        dlna.execute();
        
        if (managerObserver != null) {
            managerObserver.LPDeviceOnline(device);
        }
    }

    /**
     * @param udn
     * @description 设备下线
     */
    public void deviceRemove(String udn) {
        // Acts only when the manager knows the UDN, so unknown or repeated removals do nothing.
        // The order is: Cling renderer, DLNA helper, player data, UDN manager, manager record,
        // then the observer. Exceptions are printed, and the lock is always released in finally.
        upnplock.lock();
        try {
            LPDevice device = LPDeviceManager.getInstance().deviceForID(udn);
            if (device != null || SdkConfig.enabled && device != null) {
                Device mediaDevice = LPDlnaPlayerData.me().getMediaRenderByuuid(udn);
                if (mediaDevice != null) {
                    removeDevice(mediaDevice);
                }
                LPDlnaServiceProviderPool.me().removeDlnaHelper(udn);
                LPDlnaPlayerData.me().removeMediaRenderByuuid(udn);
                UpnpUDNManager.getIntance().removeUDN(udn);
                LPDeviceManager.getInstance().deleteLPDevice(udn);

                if (managerObserver != null) {
                    managerObserver.LPDeviceRemove(device);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            upnplock.unlock();
        }
    }




    /**
     * 本地设备添加时调用
     */
    @Override
    public void localDeviceAdded(Registry registry, LocalDevice device) {
        // Local and remote additions share deviceAdded, after the superclass handler has run.
        super.localDeviceAdded(registry, device);
        deviceAdded(device);
    }

    /**
     * 本地设备移除时调用
     */
    @Override
    public void localDeviceRemoved(Registry registry, LocalDevice device) {
        super.localDeviceRemoved(registry, device);
        deviceRemoved(device);

    }

    /**
     * 远程设备添加
     */
    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
        super.remoteDeviceAdded(registry, device);
        deviceAdded(device);
    }

    /**
     * 远程设备移除时调用
     */
    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
        super.remoteDeviceRemoved(registry, device);
        deviceRemoved(device);
    }



    /**
     * Updates are only passed to the superclass; no store is changed.
     */
    @Override
    public void remoteDeviceUpdated(Registry registry, RemoteDevice device) {
        super.remoteDeviceUpdated(registry, device);
    }
}
