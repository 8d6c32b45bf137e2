/*
 * Connects the app to networked speakers through the LPDeviceManager SDK. The constructor starts
 * the SDK with the service's application context, registers this object for device events and log
 * lines, and starts a search. Devices that come online or are removed are passed to
 * MainService.updateDeviceList, and status updates are posted as an EventBus string. Static
 * helpers turn music beans into LPPlayItem entries, wrap them in a play list string through
 * getMediaData, and send it to a device's player. When the SDK logs a dropped client connection,
 * the UPnP search is restarted, at most once per 20 seconds.
 */
package com.galroria.network.utils;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.gson.Gson;
import com.galroria.network.MainService;
import com.galroria.network.UIApplication;
import io.flutter.adapter.MusicDataBean;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.app.LPDeviceManagerObserver;
import com.zentalia.core.app.LPDeviceManagerParam;
import com.zentalia.core.clingx.LPControlPointSearchTemplate;
import com.zentalia.core.clingx.LPSearchControlPoint;
import com.zentalia.core.device.LPDevice;
import com.zentalia.core.listener.LPDevicePlayerListener;
import com.zentalia.lpmdpkit.LPMDPKitManager;
import com.zentalia.lpmdpkit.LPPlaySourceType;
import com.zentalia.lpmdpkit.bean.LPPlayHeader;
import com.zentalia.lpmdpkit.bean.LPPlayItem;
import com.zentalia.lpmdpkit.bean.LPPlayMusicList;
import com.zentalia.lpmdpkit.callback.LPPrintLogCallback;
import com.zentalia.lpmdpkit.utils.LPLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CustomDeviceManager implements LPDeviceManagerObserver, LPPrintLogCallback {

    private static final String TAG = "CustomDeviceManager";
    public LPDeviceManager lpDeviceManager;
    MainService mainService;
    boolean isFirst = true;

    public CustomDeviceManager(MainService mainService) {
        this.mainService = mainService;
        // Registers this object as the SDK's log sink; the e callback below relies on this to
        // detect connection drops.
        LPLogUtil.init(this);
        LPDeviceManagerParam lpDeviceManagerParam = new LPDeviceManagerParam();
        lpDeviceManagerParam.context = mainService.getApplication();
        lpDeviceManagerParam.appid = "";
        lpDeviceManager = LPDeviceManager.getInstance();
        lpDeviceManager.init(lpDeviceManagerParam);
        // The observer is added before search starts, so devices found by the search reach
        // LPDeviceOnline.
        lpDeviceManager.addObserver(this);
        lpDeviceManager.search(null);
        lpDeviceManager.clear();
    }

    /**
     * 通用播放呢方法
     *
     * @param lpDevice
     * @param musicDataBeanList
     * @param listener
     */
    public static void playMusics(LPDevice lpDevice, List<MusicDataBean.DataBean> musicDataBeanList, LPDevicePlayerListener listener) {
        // Builds one play item per bean and skips beans whose play URL is empty. Example: three
        // beans with the second URL empty give two items, and playback starts at index 0, the
        // first kept bean.
        List<LPPlayItem> apiPlayItemList = new ArrayList<>();
        Gson gson = new Gson();
        for (MusicDataBean.DataBean playTrackBean : musicDataBeanList) {
            LPPlayItem apiPlayItem = new LPPlayItem();
            apiPlayItem.setTrackUrl(playTrackBean.getPlayUrl());
            apiPlayItem.setTrackName(playTrackBean.getName());
            // Every item gets the same fixed duration rather than the track's real length.
            apiPlayItem.setTrackDuration(100000L);
            apiPlayItem.setTrackArtist(playTrackBean.getArtist());
            // The image field carries the whole bean serialized as JSON, not an image URL.
            apiPlayItem.setTrackImage(gson.toJson(playTrackBean));
            if (!apiPlayItem.getTrackUrl().isEmpty()) {
                apiPlayItemList.add(apiPlayItem);
            }
        }
        String musicData = getMediaData(0, apiPlayItemList);
        android.util.Log.i("test", "mediaData:" + musicData);
        // With a null device the data is still built and logged, but nothing is sent and the
        // listener is never called.
        if (lpDevice != null) {
            lpDevice.getPlayer().playAudio(musicData, listener);
        }
    }

    /**
     * 通用播放呢方法
     *
     * @param lpDevice
     * @param musicDataBean
     * @param listener
     */
    public static void playMusic(LPDevice lpDevice, MusicDataBean.DataBean musicDataBean, LPDevicePlayerListener listener) {

        // Single-track variant of playMusics; it does not check for an empty URL, so the item is
        // always sent.
        Gson gson = new Gson();
        List<LPPlayItem> apiPlayItemList = new ArrayList<>();
        LPPlayItem apiPlayItem = new LPPlayItem();
        apiPlayItem.setTrackUrl(musicDataBean.getPlayUrl());
        apiPlayItem.setTrackName(musicDataBean.getName());
        apiPlayItem.setTrackDuration(100000L);
        apiPlayItem.setTrackArtist(musicDataBean.getArtist());
        apiPlayItem.setTrackImage(gson.toJson(musicDataBean));
        apiPlayItemList.add(apiPlayItem);

        String musicData = getMediaData(0, apiPlayItemList);
        android.util.Log.i("test", "mediaData:" + musicData);
        if (lpDevice != null) {
            lpDevice.getPlayer().playAudio(musicData, listener);
        }
    }

    /**
     * 创建播放列表数据包
     *
     * @param index
     * @param tracks
     * @return
     */
    public static String getMediaData(int index, List<LPPlayItem> tracks) {
        // Every list gets the same fixed header, title, type and local-music source; only index,
        // the starting track, and tracks vary.
        LPPlayHeader lpPlayHeader = new LPPlayHeader();
        lpPlayHeader.setHeadTitle("My Music");
        lpPlayHeader.setMediaType("SONGLIST-LOCAL");
        lpPlayHeader.setMediaSource(LPPlaySourceType.LP_LOCALMUSIC);
        LPPlayMusicList musicList = new LPPlayMusicList();
        musicList.setHeader(lpPlayHeader);
        musicList.setIndex(index);
        musicList.setList(tracks);

        for (LPPlayItem lpPlayItem : musicList.getList()) {
            android.util.Log.i("test", "trackDuration:" + lpPlayItem.getTrackDuration());
            // Zero durations are replaced with 1 in the caller's own item objects, so the change
            // stays after this method returns.
            if (lpPlayItem.getTrackDuration() == 0) {
                lpPlayItem.setTrackDuration(1L);
            }
        }

        // The SDK turns the list into the string that the player's playAudio call accepts.
        return LPMDPKitManager.getInstance().playMusicSingleSource(musicList);
    }

    /**
     * 设备添加回调
     *
     * @param lpDevice
     */
    @Override
    public void LPDeviceOnline(LPDevice lpDevice) {
        Log.e(TAG, "device add");
        // Devices that report no internet connection get their volume set to 30, and the result of
        // that call is ignored.
        if (!lpDevice.getDeviceStatus().isHaveInternet()) {
            //设置声音为30%
            lpDevice.getPlayer().setVolume(30, new LPDevicePlayerListener() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onFailure(Exception exception) {

                }
            });
        }
        mainService.updateDeviceList(lpDevice, true);
    }

    /**
     * 设备删除回调
     *
     * @param lpDevice
     */
    @Override
    public void LPDeviceRemove(LPDevice lpDevice) {
        Log.e(TAG, "device remove");
        mainService.updateDeviceList(lpDevice, false);
    }

    /**
     * 设备状态更新回调回调
     *
     * @param lpDevice
     */
    @Override
    public void LPDeviceUpdate(LPDevice lpDevice) {
        Log.e(TAG, "device update");
        // Updates do not go through mainService; listeners subscribed to this EventBus string must
        // refresh the list themselves.
        EventBus.getDefault().post("updateDeviceList");
    }

    /**
     * 获取wifi列表
     *
     * @param wifiManager
     * @return
     */
    public List<ScanResult> getWifiList(WifiManager wifiManager) {
        // Removes scan results with an empty SSID and duplicates.
        List<ScanResult> list = wifiManager.getScanResults();
        List<ScanResult> wifilist = new ArrayList<ScanResult>();
        Log.e("test", "搜索的wifi-ssid:" + wifilist.size());
        if (list != null && list.size() > 0) {
            // The key is SSID plus security capabilities, so two access points named "Home" with
            // the same security keep only the first. "Home" with different security appears twice.
            Map<String, Integer> wifimap = new HashMap<String, Integer>();//用来标示是否有重复的wifi
            for (int i = 0; i < list.size(); i++) {
                ScanResult wifi = list.get(i);
                Log.e("test", "搜索的wifi-ssid:" + wifi.SSID);
                if (!wifi.SSID.isEmpty()) {
                    {
                        String _ssid = wifi.SSID;
                        _ssid += " " + wifi.capabilities;
                        if (!wifimap.containsKey(_ssid)) {
                            wifimap.put(_ssid, i);
                            wifilist.add(wifi);
                        }
                    }
                }
            }

        } else {
            Log.e("test", "没有搜索到wifi");
        }
        return wifilist;
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, "CustomDeviceManager pint i message: " + message);
        if (message.contains("App send upnpSearch")) {

        }
    }

    @Override
    public void d(String tag, String message) {
        Log.d(tag, "CustomDeviceManager pint d message: " + message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, "CustomDeviceManager pint e message: " + message);
        // Restarts the search only when the message text matches, UIApplication.isMainActive is
        // true and the cooldown flag allows it.
        if (message.contains("Client connection was aborted: Connection to") && UIApplication.isMainActive && ableRestartSearchTask) {
            restartUpnpSearchTask();
        }
    }

    @Override
    public void v(String tag, String message) {
        Log.v(tag, "CustomDeviceManager pint v message: " + message);
    }

    @Override
    public void w(String tag, String message) {
        Log.w(tag, "CustomDeviceManager pint w message: " + message);
    }

    /**
     * Cooldown flag: false for 20 seconds after a restart, so repeated error lines trigger one
     * restart.
     */
    boolean ableRestartSearchTask = true;

    /**
     * Refreshes the device list, then stops and re-initializes the UPnP search when the SDK has a
     * search template. Exceptions from these steps are swallowed. The cooldown starts whether or
     * not the restart succeeded.
     */
    public void restartUpnpSearchTask() {
        if (UIApplication.isMainActive && ableRestartSearchTask) {
            Log.e("test", "restartUpnpSearchTask:" + UIApplication.isMainActive);
            try {
                LPControlPointSearchTemplate lpSearchTemplate = LPSearchControlPoint.getInstance().getLPSearchTemplate();
                if (lpSearchTemplate != null) {
                    LPSearchControlPoint.getInstance().removeAndrefreshDevices();
                    lpSearchTemplate.stopUpnpSearch();
                    lpSearchTemplate.initUpnpSearch();
                }
            } catch (Exception e) {
            }
            ableRestartSearchTask = false;
            // A 20000 ms timer with 1000 ms ticks; only onFinish matters, and it re-enables
            // restarts.
            new CountDownTimer(20*1000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    ableRestartSearchTask = true;
                }
            }.start();
        }
    }
}
