/*
 * Singleton that drives device discovery. search stores the context and max age, then upnpSearch
 * resets the DLNA stores, creates the template and listener once, binds the service and starts two
 * timers. One timer sends a search every 5 s. The other checks every 5 s whether the app is in the
 * foreground, and acquires or releases the Wi-Fi multicast lock, which also flips openMulti and so
 * enables or pauses the searches. destroy cancels both timers.
 */
package com.zentalia.core.clingx;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.android.wiimu.upnp.WiimuUpnpTemplate;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.app.LPDeviceManagerObserver;
import com.zentalia.core.app.LPDeviceManagerParam;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.registry.Registry;

public class LPSearchControlPoint {

    private LPBrowseRegistryListener registryListener = null;
    private LPControlPointSearchTemplate searchTemplate = null;
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    private static volatile LPSearchControlPoint instance;
    /**
     * Filled in by LPControlPointSearchTemplate when the service connects.
     */
    public static AndroidUpnpService upnpservice = null;
    /**
     * Registry item max age in seconds; the default of 60 is replaced by the value passed to
     * search.
     */
    private int maxMaintainAgeSeconds = 60;
    /**
     * Gates the periodic searches; set true in openMultiLock and false in closeMultiLock.
     */
    private boolean openMulti = true;
    private Application mContext;
    private WifiManager wifiManager;
    private WifiManager.MulticastLock multicastLock;
    private ReentrantLock multiLock = new ReentrantLock();
    Timer upnpSearchTimer = null;
    private Timer forcegroundTimer;
    public static boolean forceGround = true;
    /**
     * Last time the app was seen in the foreground; compared against MAX_BACKGROUND_TIME, which is
     * 56000 ms.
     */
    private long preTime = System.currentTimeMillis();
    private final long MAX_BACKGROUND_TIME = 56000;
    /**
     * Set true after more than 56 s in the background; nothing in this class sets it back to
     * false.
     */
    public static boolean backgroundSleep;

    /**
     * Any earlier timer is cancelled first, so repeated calls do not stack. The first search runs
     * after 1500 ms and then every 5000 ms at a fixed rate. Non-empty keys use searchX; otherwise
     * a plain search is sent. A tick is skipped while openMulti is false or there is no template.
     */
    private void executeUpnpSearchByTimer(final String[] searchKeys) {
        if (upnpSearchTimer != null) {
            upnpSearchTimer.cancel();
            upnpSearchTimer = null;
        }
        if (null == upnpSearchTimer) {
            upnpSearchTimer = new Timer();
        }
        upnpSearchTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (getLPSearchTemplate() != null && openMulti) {
                	if(searchKeys != null && searchKeys.length > 0) {
                    	List<String> list = Arrays.asList(searchKeys);
                        if (list != null && list.size() > 0) {
                        	getLPSearchTemplate().executeUpnpSearchX(list);
                        }else {
        					getLPSearchTemplate().executeUpnpSearch();
                        }
                	}else {
    					getLPSearchTemplate().executeUpnpSearch();
                    }
                }
            }
        }, 1500, 5000);
    }

    private LPSearchControlPoint() {
    }


    public static LPSearchControlPoint getInstance() {
        if (instance == null) {
            synchronized (LPSearchControlPoint.class) {
                if (instance == null) {
                    instance = new LPSearchControlPoint();
                }
            }
        }
        return instance;
    }

    /**
     * Runs immediately and then every 5 s. For example, if the last foreground tick was at 0 s,
     * the background ticks at 5, 10, ... 55 s release the lock, and the one at 60 s also sets
     * backgroundSleep, since 60000 is greater than 56000.
     */
    private void startForcegroundTimer() {
        if (forcegroundTimer != null) {
            forcegroundTimer.cancel();
            forcegroundTimer = null;
        }
        forcegroundTimer = new Timer();
        forcegroundTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                forceGround = LPDeviceManager.getInstance().isAppOnForeground();
                if (forceGround) {
                    // open multilock
                    openMultiLock();
                } else {
                    if (System.currentTimeMillis() - preTime > MAX_BACKGROUND_TIME) {
                        backgroundSleep = true;
                    }
                    // close multilock
                    closeMultiLock();
                }
            }
        }, 0, 5000);
    }

    /**
     * The listener is attached to the template before binding, so onServiceConnected finds it. The
     * search timer may fire before the connection arrives; those early ticks are no-ops in the
     * template.
     */
    private void upnpSearch(String[] searchKeys, LPDeviceManagerObserver observer) {
        //创建设备表前初始化一些变量
        LPDlnaPlayerData.me().resetDlnaPlayerData(mContext);
        LPDlnaMediaServerData.me().resetDlnaPlayerData(mContext);

        //搜索设备主类
        if (null == searchTemplate) {
            searchTemplate = new LPControlPointSearchTemplate(mContext);
        }
        //创建监听类
        if (null == registryListener) {
            // Created only once, so an observer passed on a later search call is not used.
            registryListener = new LPBrowseRegistryListener(observer);
        }

        searchTemplate.setRegistryListener(registryListener);

        //绑定服务
        searchTemplate.initUpnpSearch();


        //定期发送UpnpSearch
        executeUpnpSearchByTimer(searchKeys);

        startForcegroundTimer();
    }

    /**
     * Releases the multicast lock only if it is held, so calling this repeatedly from the
     * background ticks is harmless.
     */
    public void closeMultiLock() {
        multiLock.lock();
        openMulti = false;
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }
        multiLock.unlock();
    }

    /**
     * Only the timers stop here; the service stays bound and the multicast lock is left as it is.
     */
    public void destroy() {
        if (upnpSearchTimer != null) {
            upnpSearchTimer.cancel();
            upnpSearchTimer = null;
        }
        if (forcegroundTimer != null) {
            forcegroundTimer.cancel();
            forcegroundTimer = null;
        }
    }
    
	public LPBrowseRegistryListener getLPBrowseListener() {
		return registryListener;
	}
	
    public LPControlPointSearchTemplate getLPSearchTemplate() {
        return searchTemplate;
    }
    
    public int getRegisterItemMaintainMaxAgeSeconds(){
        return this.maxMaintainAgeSeconds;
    }
    
    public WiimuUpnpTemplate getWiimuUpnpTemplate() {
    	return null;
    }
    
    
    /**
     * Refreshes preTime, then lazily creates the multicast lock using mContext, so search must
     * already have set the context. Android multicast locks count references by default, so the
     * isHeld check keeps repeated foreground ticks from adding acquires.
     */
    public void openMultiLock() {
        preTime = System.currentTimeMillis();
        multiLock.lock();
        openMulti = true;
        if (multicastLock == null) {
            wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            multicastLock = wifiManager.createMulticastLock(getClass().getSimpleName());
        }
        if (!multicastLock.isHeld()) {
            multicastLock.acquire();
        }
        multiLock.unlock();
    }


    
    /**
     * Removes each registry device one by one. The registry then reports the removal to
     * LPBrowseRegistryListener, which tears down the matching SDK records.
     */
    public void removeAndrefreshDevices() {
        LPControlPointSearchTemplate upnpSearch = getLPSearchTemplate();
        if (upnpSearch == null) {
            return;
        }
        Registry registry = upnpSearch.getRegistryListener();
        if (registry == null) {
            return;
        }
        for (Device d : registry.getDevices()) {
            if (null != upnpSearch.getUpnpService()) {
                if (null != d) {
                    if (d instanceof LocalDevice) {
                        upnpSearch.getUpnpService().getRegistry().removeDevice((LocalDevice) d);
                    } else if (d instanceof RemoteDevice) {
                        upnpSearch.getUpnpService().getRegistry().removeDevice((RemoteDevice) d);
                    }
                }
            }
        }
    }

    /**
     * Clears every local and remote device from the registry in two bulk calls.
     */
    public void researchUpnpDevices() {
        LPControlPointSearchTemplate templete = getLPSearchTemplate();
        Registry registry = templete.getRegistryListener();
        if (registry == null) {
            return;
        }
        registry.removeAllLocalDevices();
        registry.removeAllRemoteDevices();
    }

    /**
     * A null param keeps the previous context and max age; with no earlier call, mContext stays
     * null.
     */
    public void search(LPDeviceManagerParam managerParam, String[] searchKeys, LPDeviceManagerObserver observer) {
        if (managerParam != null) {
            mContext = managerParam.context;
            maxMaintainAgeSeconds = managerParam.registerMaintainMaxAgeSeconds;
        }
        upnpSearch(searchKeys, observer);
    }
}
