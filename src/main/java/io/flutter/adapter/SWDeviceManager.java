/*
 * Keeps one shared list of known devices in step with device snapshots pushed from the Flutter
 * side, and fans out the differences to listeners. The constructor hands handleDevicesChanged to
 * UpnpFlutterChannel. Each snapshot updates matching entries in place, appends new ones, drops
 * absent ones except the selected device, and then deduplicates, all under the write lock.
 * Listener callbacks, per-device change notices and the info tasks run after the lock is released.
 * A master-list notice follows, either posted to the UI thread or, failing that, sent as a sticky
 * EventBus string. MQTT publishing, subscribing and reconnecting are forwarded to
 * FlutterMqttManager, and selection is mirrored to the Flutter channel.
 */
package io.flutter.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.player.ExternalCastSourceDetector;
import com.galroria.network.utils.MediaInfo;

import io.flutter.UpnpFlutterChannel;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.greenrobot.eventbus.EventBus;

public class SWDeviceManager {
    private static final String TAG = "SWDeviceManager";
    /**
     * The body is empty, so every debugLog call still builds its message string but nothing is
     * written anywhere.
     */
    private static void debugLog(String msg) {
        // 调试日志已关闭
    }
    public static final String UPDATE_BLUETOOTH_LIST = "update_bluetooth_list";
    /**
     * volatile is what makes the double-checked locking in getInstance sound: without it another
     * thread could see a non-null reference to a partly constructed manager.
     */
    private static volatile SWDeviceManager instance;
    /**
     * Guarded by readWriteLock. Snapshot handling updates existing entries in place rather than
     * replacing them, so SWDevice references held by adapters or listeners keep seeing current
     * data.
     */
    private List<SWDevice> masterDeviceList = new ArrayList<SWDevice>();
    public List<SWDevice> offLineDeviceList = new ArrayList<SWDevice>();
    static Gson gson = new Gson();
    private WorkPlayStatusTask playStatusTask;
    private WorkMediaInfoTask mediaInfoTask;
    private WorkDeviceInfoTask deviceInfoTask;
    private OnMasterDeviceListChangeListener onMasterDeviceChangeListener;

    private SWDevice selectedDevice = null;
    Activity mActivity;
    /**
     * Public so callers can pass it to the static contain helper along with masterDeviceList;
     * holding the write lock blocks every reader here.
     */
    public ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    public boolean needGetBindingDevices = true;
    public static IMqttAsyncClient mqttClient;
    public static List<MqttCallBackListener> mqttCallBackListenerList = new ArrayList<MqttCallBackListener>();
    public static Map<String, Map<String, Long>> mqttMessageMap = new HashMap<>();

    private DeviceListChangedListener deviceListChangedListener;
    private OnDeviceListChangedListener onDeviceListChangedListener;
    private ChangeTitleListener changeTitleListener;
    private PlayTimeListener playTimeListener;

    //单例
    private SWDeviceManager() {
        // Registration happens on first getInstance, so snapshots start flowing as soon as
        // anything touches the manager; the channel delivers a raw List whose elements are cast to
        // maps below.
        UpnpFlutterChannel.getInstance().setDevicesChangedListener(allDevices -> {
            handleDevicesChanged(allDevices);
        });
    }
    private static String summarizeDevice(SWDevice device) {
        if (device == null) return "null-device";
        return "uuid=" + device.getUuid()
                + ", name=" + device.getFriendlyName()
                + ", ip=" + device.getIp()
                + ", deviceType=" + device.getDeviceType();
    }
    private static String summarizeDeviceUuids(List<String> uuids) {
        if (uuids == null) return "[]";
        return uuids.toString();
    }
    /** 合并 mediaInfo 时保留本地队列的 musicType，避免被轮询快照的 null 覆盖 */
    private void _mergeMediaInfoPreservingMusicType(SWDevice local, MusicDataBean.DataBean fresh) {
        // The old musicType must be read before setMediaInfo replaces the object. For example, old
        // type "x" and fresh type empty gives the fresh object type "x". A null fresh value clears
        // mediaInfo and carries nothing over.
        MusicDataBean.DataBean old = local.getMediaInfo();
        String localMusicType = (old != null && !TextUtils.isEmpty(old.getMusicType()))
                ? old.getMusicType() : null;
        local.setMediaInfo(fresh);
        if (fresh != null && localMusicType != null && TextUtils.isEmpty(fresh.getMusicType())) {
            fresh.setMusicType(localMusicType);
        }
    }

    // 按 mediaInfo 同步 urlMap 中的封面 URL 缓存：
    // - 封面有效时写入快照值（保持最新）。
    // - 封面缺失或无效（如 mediaInfo 为 null）时清空旧缓存。
    private void _syncCoverUrlToAdapter(String uuid, MusicDataBean.DataBean dataBean) {
        // A null uuid leaves urlMap untouched; "un_known" is treated like an empty cover and
        // stored as "", whereas device removal deletes the key outright.
        if (uuid == null) return;
        if (dataBean == null || TextUtils.isEmpty(dataBean.getCoverUrl())
                || "un_known".equals(dataBean.getCoverUrl())) {
            DeviceAdapter.urlMap.put(uuid, "");
        } else {
            DeviceAdapter.urlMap.put(uuid, dataBean.getCoverUrl());
        }
    }

    /**
     * These three task interfaces are installed through the setGetInfoTask overloads and invoked
     * from triggerInfoCallbacks after each snapshot.
     */
    public interface WorkPlayStatusTask {
        abstract void work(SWDevice sWDevice);
    }

    public interface WorkMediaInfoTask {
        abstract void work(MediaInfo mediaInfo, String udid);
    }

    public interface WorkDeviceInfoTask {
        abstract void work();
    }

    /** 选中设备的曲目标题变化 */
    public interface ChangeTitleListener {
        void onTitleChanged(SWDevice swDevice);
    }

    /** 选中设备的播放进度更新 */
    public interface PlayTimeListener {
        void onPlayTimeChanged(SWDevice swDevice);
    }

    /** 设备新增与需移除 */
    public interface OnDeviceListChangedListener {
        void onDeviceAdded(SWDevice device);

        void onDeviceNeedRemove(SWDevice device, int timeoutCount);
    }

    //单例对外方法
    public static SWDeviceManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building a manager.
        if (instance == null) {
            synchronized (SWDeviceManager.class) {
                if (instance == null) {
                    instance = new SWDeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Plain linear scan with no locking, so the caller must guard the list; null entries are
     * skipped and a null udid always yields false.
     */
    public static boolean isContainsUuidDevice(String udid, List<SWDevice> needCheckList) {
        for (SWDevice sWDevice : needCheckList) {
            if (sWDevice != null) {
                if (udid != null && udid.equals(sWDevice.getUuid())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean contain(SWDevice checkSWD, List<SWDevice> list, ReadWriteLock lock) {
        // The read lock is held for the whole scan and released by finally even when the loop
        // returns early. Entries whose getDevice() is null are skipped even if their uuid matches.
        lock.readLock().lock();
        try {
            for (SWDevice dev : list) {
                if (dev != null && dev.getDevice() != null) {
                    if (dev.getUuid().equals(checkSWD.getUuid())) {
                        return true;
                    }
                }
            }
        } finally {
            lock.readLock().unlock();
        }

        return false;
    }

    public static boolean isFromSpotify(MediaInfo mediaInfo) {
        // Each of the four source checks below returns false for null media info and otherwise
        // passes the current URI and its metadata to ExternalCastSourceDetector.
        return mediaInfo != null && ExternalCastSourceDetector.isSpotify(mediaInfo.getCurrentURI(), mediaInfo.getCurrentURIMetaData());
    }

    public static boolean isFromQQPlay(MediaInfo netEaseMediaInfo) {
        return netEaseMediaInfo != null && ExternalCastSourceDetector.isQQ(netEaseMediaInfo.getCurrentURI(), netEaseMediaInfo.getCurrentURIMetaData());
    }

    public static boolean isFromNetEasyPlay(MediaInfo netEaseMediaInfo) {
        return netEaseMediaInfo != null && ExternalCastSourceDetector.isNetEase(netEaseMediaInfo.getCurrentURI(), netEaseMediaInfo.getCurrentURIMetaData());
    }

    public static boolean isFromKuGou(MediaInfo kuGouMediaInfo) {
        return kuGouMediaInfo != null && ExternalCastSourceDetector.isKuGou(kuGouMediaInfo.getCurrentURI(), kuGouMediaInfo.getCurrentURIMetaData());

    }

    public void init(Activity activity) {
        // The field is assigned before the null check, so a null activity also clears any previous
        // one, which turns later list notices into EventBus posts.
        this.mActivity = activity;
        if (mActivity == null) {
            return;
        }
        createBroadcast(activity);
    }

    public Context getContext() {
        return mActivity;
    }

    public void refreshDevicesList() {
        LogUtils.e("test", "refreshDevicesList");
        // refreshDevicesList and reInit differ only in the first argument they pass to
        // searchDevices; results come back through the snapshot listener, not as a return value.
        UpnpFlutterChannel.getInstance().searchDevices(10, null, null);
    }

    public void reInit() {
        UpnpFlutterChannel.getInstance().searchDevices(20, null, null);
    }
    public void destroy() {
        stopTask();
        FlutterMqttManager.getInstance().closeMqttClient();
        // Clearing the static client makes subscribeToTopic and unSubscribeToTopic silent no-ops
        // until it is set again.
        mqttClient = null;
    }

    /**
     * Each overload overwrites only the fields it names, so the listener-based overload leaves any
     * earlier playStatusTask and mediaInfoTask in place.
     */
    public void setGetInfoTask(WorkPlayStatusTask workPlayStatusTask, WorkMediaInfoTask workMediaInfoTask) {
        this.playStatusTask = workPlayStatusTask;
        this.mediaInfoTask = workMediaInfoTask;
    }

    public void setGetInfoTask(WorkPlayStatusTask workPlayStatusTask, WorkMediaInfoTask workMediaInfoTask, WorkDeviceInfoTask workDeviceInfoTask) {
        this.playStatusTask = workPlayStatusTask;
        this.mediaInfoTask = workMediaInfoTask;
        this.deviceInfoTask = workDeviceInfoTask;
    }

    public void setGetInfoTask(ChangeTitleListener changeTitleListener, PlayTimeListener playTimeListener, WorkDeviceInfoTask workDeviceInfoTask) {
        this.changeTitleListener = changeTitleListener;
        this.playTimeListener = playTimeListener;
        this.deviceInfoTask = workDeviceInfoTask;
    }

    public void pauseAllTask(boolean pause) {
    }

    public void stopTask() {
    }

    /**
     * 主设备列表变化监听接口
     */
    public interface OnMasterDeviceListChangeListener {
        void onChangeMasterDeviceList();
    }

    /**
     * 设置设备列表变化监听器
     * @param listener 监听器实例
     */
    public void setOnDeviceListChangedListener(DeviceListChangedListener listener) {
        this.deviceListChangedListener = listener;
    }

    /**
     * This listener is stored apart from the DeviceListChangedListener one; both can be set and
     * both receive added and removed devices.
     */
    public void setOnDeviceListChangedListener(OnDeviceListChangedListener listener) {
        this.onDeviceListChangedListener = listener;
    }

    /**
     * 设置全量设备列表变化监听器
     * @param listener 监听器实例
     */
    public void setOnMasterDeviceListChangeListener(OnMasterDeviceListChangeListener listener) {
        this.onMasterDeviceChangeListener = listener;
    }

    private void notifyMasterDeviceChanged() {
        // Reached only through runPrimaryTask; the posting code checks that
        // onMasterDeviceChangeListener is non-null before the task is queued.
        onMasterDeviceChangeListener.onChangeMasterDeviceList();
    }

    // 监听flutter设备变化
    private void handleDevicesChanged(List allDevices) {
        if (allDevices == null) return;
        debugLog("devicesChanged size=" + allDevices.size());
        // Elements that fail conversion or lack a uuid are dropped here, so they count as absent
        // below and can cause an already listed device with that uuid to be removed.
        List<SWDevice> incomingList = new ArrayList<>(allDevices.size());
        // Kept index-aligned with incomingList so each device can later be paired with its raw map
        // in triggerInfoCallbacks.
        List<Map> incomingMaps = new ArrayList<>(allDevices.size());
        for (Object d : allDevices) {
            Map<String, Object> e = (Map<String, Object>) d;
            SWDevice item = SWDevice.fromFlutterDevice(new FlutterDevice(e));
            if (item != null && item.getUuid() != null) {
                incomingList.add(item);
                incomingMaps.add(e);
            }
        }
        // Results are collected under the lock, and every callback fires after unlock, so listener
        // code never runs while this thread holds the write lock.
        List<SWDevice> addedDevices = new ArrayList<>();
        List<SWDevice> updatedDevices = new ArrayList<>();
        List<SWDevice> removedDevices = new ArrayList<>();
        List<SWDevice> changedItem = new ArrayList<>();
        List<Map> changedMaps = new ArrayList<>();
        // Each entry holds the device, its title, MQTT status and volume as they were before the
        // setters below, letting notifyDeviceChanges compute what this snapshot changed.
        List<Object[]> changedBefore = new ArrayList<>();
        readWriteLock.writeLock().lock();
        try {
            List<String> incomingUuids = new ArrayList<>(incomingList.size());
            // 1) 快照中的设备：更新已有项或追加新项
            for (int i = 0; i < incomingList.size(); i++) {
                SWDevice item = incomingList.get(i);
                Map<String, Object> entry = incomingMaps.get(i);
                incomingUuids.add(item.getUuid());
                boolean exists = false;
                // Stops at the first uuid match, so any further duplicates of that uuid stay
                // untouched until the dedup step.
                for (SWDevice d : masterDeviceList) {
                    if (d != null && d.getUuid() != null && d.getUuid().equals(item.getUuid())) {
                        exists = true;
                        changedBefore.add(new Object[]{d, titleOf(d), d.getMqttStatus(), volumeOf(d)});
                        // 更新字段（保持 DeviceAdapter / 回调引用稳定）
                        d.setFriendlyName(item.getFriendlyName());
                        d.setIp(item.getIp());
                        d.setBaseUrl(item.getBaseUrl());
                        d.setMqttMode(item.isMqttMode());
                        d.setPlayStatusBean(item.getPlayStatusBean());
                        _mergeMediaInfoPreservingMusicType(d, item.getMediaInfo());
                        d.setSwDeviceInfo(item.getSwDeviceInfo());
                        // 同步封面 URL（异常发现时会清空旧缓存）
                        _syncCoverUrlToAdapter(d.getUuid(), d.getMediaInfo());
                        updatedDevices.add(d);
                        changedItem.add(d);
                        changedMaps.add(entry);
                        break;
                    }
                }
                if (!exists) {
                    // The converted snapshot object itself becomes the stored entry; it gets no
                    // before-state and so no notifyDeviceChanges call this round.
                    masterDeviceList.add(item);
                    // 初始化封面 URL 缓存
                    _syncCoverUrlToAdapter(item.getUuid(), item.getMediaInfo());
                    addedDevices.add(item);
                    changedItem.add(item);
                    changedMaps.add(entry);
                }
            }
            // 2) 快照中缺失的设备：判定下线并移除
            String prevSelectedUuid = selectedDevice != null ? selectedDevice.getUuid() : null;
            List<SWDevice> toRemove = new ArrayList<>();
            for (SWDevice existing : masterDeviceList) {
                if (existing == null || existing.getUuid() == null) continue;
                boolean stillPresent = incomingUuids.contains(existing.getUuid());
                if (!stillPresent) {
                    // 选中设备暂不在快照中时保留，等待明确下线后再移除
                    if (existing.getUuid().equals(prevSelectedUuid)) {
                        debugLog("选中设备暂不在快照中，保留等待明确下线: " + summarizeDevice(existing));
                        continue;
                    }
                    toRemove.add(existing);
                }
            }
            // Removal happens in a second loop because removing from masterDeviceList while
            // iterating it with for-each would throw ConcurrentModificationException.
            for (SWDevice rm : toRemove) {
                // 移除时清理封面 URL 缓存
                DeviceAdapter.urlMap.remove(rm.getUuid());
                masterDeviceList.remove(rm);
                removedDevices.add(rm);
            }
            // 3) 去重（以防 flutter 端重复）
            removeDuplicationDevicesInternal();
            debugLog("onDevicesChanged 处理完成，masterDeviceList size=" + masterDeviceList.size()
                    + ", uuids=" + summarizeDeviceUuids(extractMasterDeviceUuidsLocked()));
        } finally {
            readWriteLock.writeLock().unlock();
        }

        // Order is added, then updated, then removed; the second listener below receives no
        // updates and is always given a timeout count of 0 for removals.
        if (deviceListChangedListener != null) {
            for (SWDevice added : addedDevices) {
                debugLog("masterDeviceList 新增设备: " + summarizeDevice(added));
                deviceListChangedListener.onDeviceAdded(added);
            }
            // Update callbacks fire for devices that were already known, with the entries kept
            // in masterDeviceList.
            for (SWDevice updated : updatedDevices) {
                deviceListChangedListener.onDeviceUpdated(updated);
            }
            for (SWDevice removed : removedDevices) {
                debugLog("masterDeviceList 移除设备: " + summarizeDevice(removed));
                deviceListChangedListener.onDeviceRemoved(removed);
            }
        }
        if (onDeviceListChangedListener != null) {
            for (SWDevice added : addedDevices) {
                onDeviceListChangedListener.onDeviceAdded(added);
            }
            for (SWDevice removed : removedDevices) {
                onDeviceListChangedListener.onDeviceNeedRemove(removed, 0);
            }
        }
        // Only devices that already existed are diffed here; unboxing the saved Integer status and
        // volume restores the int values captured before the update.
        for (Object[] before : changedBefore) {
            notifyDeviceChanges((SWDevice) before[0], (String) before[1], (Integer) before[2], (Integer) before[3]);
        }
        // Added and updated devices both run the info callbacks, each with the raw map it arrived
        // in.
        for (int i = 0; i < changedItem.size(); i++) {
            triggerInfoCallbacks(changedItem.get(i), changedMaps.get(i));
        }
        // Posts a DeviceManagerRunnable to the UI thread only when both an activity and a master
        // listener exist; otherwise a sticky UPDATE_BLUETOOTH_LIST string goes on EventBus, so
        // later subscribers still receive it.
        if (mActivity != null && onMasterDeviceChangeListener != null) {
            mActivity.runOnUiThread(new DeviceManagerRunnable(this, 0));
        } else {
            EventBus.getDefault().postSticky(UPDATE_BLUETOOTH_LIST);
        }
    }

    private static String titleOf(SWDevice device) {
        return device.getMediaInfo() != null ? device.getMediaInfo().getName() : null;
    }

    private static int volumeOf(SWDevice device) {
        // Any failure (null bean, null or non-numeric vol) yields -1, so "35" gives 35 while ""
        // gives -1, and a change between those counts as a volume change.
        try {
            return Integer.parseInt(device.getPlayStatusBean().getVol());
        } catch (Exception e) {
            return -1;
        }
    }

    /** Tells the device's own listener, and the title listener for the selected device, what a snapshot changed. */
    private void notifyDeviceChanges(SWDevice d, String oldTitle, int oldStatus, int oldVol) {
        String newTitle = titleOf(d);
        // TextUtils.equals treats two nulls as equal, so a device with no media info both before
        // and after reports no title change.
        boolean titleChanged = !TextUtils.equals(oldTitle, newTitle);
        // The selected-device title listener fires even when the device has no
        // TimeOutToRefreshListener of its own.
        if (titleChanged && changeTitleListener != null && isSelected(d)) {
            changeTitleListener.onTitleChanged(d);
        }
        SWDevice.TimeOutToRefreshListener l = d.getTimeOutListener();
        if (l == null) {
            return;
        }
        if (titleChanged) {
            l.onTitleChanged(d, oldTitle, newTitle);
        }
        if (oldStatus != d.getMqttStatus()) {
            l.onPlayStatusChanged(d, oldStatus, d.getMqttStatus());
        }
        if (oldVol != volumeOf(d)) {
            l.onVolumeChanged(d, oldVol, volumeOf(d));
        }
        // Called on every snapshot that reaches here, whether or not title, status or volume
        // changed.
        l.onRefreshed(d);
    }

    /**
     * Expects the caller to hold the lock; its only caller runs inside handleDevicesChanged's
     * write lock.
     */
    private List<String> extractMasterDeviceUuidsLocked() {
        List<String> uuids = new ArrayList<>();
        for (SWDevice device : masterDeviceList) {
            if (device != null && device.getUuid() != null) {
                uuids.add(device.getUuid());
            }
        }
        return uuids;
    }

    public List<SWDevice> getMasterDeviceList() {
        readWriteLock.readLock().lock();
        try {
            // Returns a copy of the list so callers can iterate without holding the lock, but the
            // SWDevice objects in it are the same shared instances.
            return new ArrayList<>(masterDeviceList);
        } finally {
            readWriteLock.readLock().unlock();
        }
    }

    public SWDevice getDeviceByUuid(String uuid) {
        if (uuid == null) return null;
        readWriteLock.readLock().lock();
        try {
            for (SWDevice device : masterDeviceList) {
                if (device != null && uuid.equals(device.getUuid())) {
                    return device;
                }
            }
            return null;
        } finally {
            readWriteLock.readLock().unlock();
        }
    }

    /**
     * Same dedup as the snapshot path, followed by the same notice, except that the queued
     * runnable gets mode 1 instead of 0.
     */
    public void removeDuplicationDevices() {
        readWriteLock.writeLock().lock();
        try {
            removeDuplicationDevicesInternal();
        } finally {
            readWriteLock.writeLock().unlock();
        }
        if (mActivity != null && onMasterDeviceChangeListener != null) {
            mActivity.runOnUiThread(new DeviceManagerRunnable(this, 1));
        } else {
            EventBus.getDefault().postSticky(UPDATE_BLUETOOTH_LIST);
        }
    }

    /**
     * runPrimaryTask and runFallbackTask both end in the same onChangeMasterDeviceList call.
     */
    static void runPrimaryTask(SWDeviceManager manager) {
        manager.notifyMasterDeviceChanged();
    }

    static void runFallbackTask(SWDeviceManager manager) {
        manager.notifyDuplicatesRemoved();
    }

    private void notifyDuplicatesRemoved() {
        onMasterDeviceChangeListener.onChangeMasterDeviceList();
    }

    public void removeSomeMasterDevices(List<SWDevice> devices) {
        if (devices == null || devices.size() == 0) {
            return;
        }
        LogUtils.e("removeSomeMasterDevices", "removeSomeMasterDevices");
        // With an activity and master listener, removal is deferred to the UI thread, so the
        // devices are still listed when this returns; otherwise it is synchronous and followed by
        // an EventBus post. Neither path sends per-device removed callbacks.
        if (mActivity != null && onMasterDeviceChangeListener != null) {
            mActivity.runOnUiThread(() -> removeSomeMasterDevicesInternal(devices));
        } else {
            readWriteLock.writeLock().lock();
            try {
                masterDeviceList.removeAll(devices);
            } finally {
                readWriteLock.writeLock().unlock();
            }
            EventBus.getDefault().postSticky(UPDATE_BLUETOOTH_LIST);
        }
    }

    public void removeDeviceByUuid(String uuid) {
        if (uuid == null || uuid.isEmpty()) {
            return;
        }
        // Runs on the UI thread when an activity is set, otherwise inline on the calling thread.
        Runnable uiRunnable = () -> removeDeviceByUuidInternal(uuid);
        if (mActivity != null) {
            mActivity.runOnUiThread(uiRunnable);
        } else {
            uiRunnable.run();
        }
    }

    private void removeDeviceByUuidInternal(String uuid) {
        SWDevice removedDevice = null;
        readWriteLock.writeLock().lock();
        try {
            for (SWDevice device : masterDeviceList) {
                if (device != null && uuid.equals(device.getUuid())) {
                    removedDevice = device;
                    break;
                }
            }
            if (removedDevice != null) {
                masterDeviceList.remove(removedDevice);
                // Unlike the snapshot path, this removed callback fires while the write lock is
                // still held, and the OnDeviceListChangedListener is not told.
                if (deviceListChangedListener != null) {
                    deviceListChangedListener.onDeviceRemoved(removedDevice);
                }
            }
        } finally {
            readWriteLock.writeLock().unlock();
        }

        // Nothing is sent when no device matched; with an activity but no master listener it falls
        // back to the EventBus post.
        if (removedDevice != null && mActivity != null && onMasterDeviceChangeListener != null) {
            onMasterDeviceChangeListener.onChangeMasterDeviceList();
        } else if (removedDevice != null) {
            EventBus.getDefault().postSticky(UPDATE_BLUETOOTH_LIST);
        }
    }

    private void removeSomeMasterDevicesInternal(List<SWDevice> devices) {
        LogUtils.e("removeSomeMasterDevices", "removeSomeMasterDevices2");
        readWriteLock.writeLock().lock();
        try {
            masterDeviceList.removeAll(devices);
        } finally {
            readWriteLock.writeLock().unlock();
        }
        onMasterDeviceChangeListener.onChangeMasterDeviceList();
    }

    private boolean pingDevice(String host) {
        try {
            // isReachable is given a 2000 ms timeout, and any IOException, including a host lookup
            // failure, is reported as unreachable.
            return InetAddress.getByName(host).isReachable(2000);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The first pass counts each uuid; the second marks an occurrence while its remaining count is
     * above one. Example: uuid A three times gives count 3; the first two are marked (3→2→1) and
     * the third is kept.
     */
    private void removeDuplicationDevicesInternal() {
        Map<String, Integer> map = new HashMap<>();
        for (SWDevice device : masterDeviceList) {
            if (device == null || device.getUuid() == null) {
                continue;
            }
            if (map.containsKey(device.getUuid())) {
                int count = map.get(device.getUuid());
                map.put(device.getUuid(), count + 1);
            } else {
                map.put(device.getUuid(), 1);
            }
        }
        List<SWDevice> removeList = new ArrayList<>();
        for (SWDevice device : masterDeviceList) {
            if (device == null || device.getUuid() == null) {
                continue;
            }
            if (map.containsKey(device.getUuid())) {
                int count = map.get(device.getUuid());
                if (count > 1) {
                    removeList.add(device);
                    map.put(device.getUuid(), count - 1);
                }
            }
        }
        if (!removeList.isEmpty()) {
            masterDeviceList.removeAll(removeList);
        }
    }

    public void setSelectedDevice(SWDevice device) {
        // A null device clears only the local selection; unlike cleanSelectedDevice it sends
        // nothing to the Flutter channel.
        selectedDevice = device;
        if (device != null ) {
            UpnpFlutterChannel.getInstance().setSelectedDevice( device.getUuid(),null);
            
            // 转换为Flutter设备格式
            device.toFlutterDevice();
        }
    }

    public void cleanSelectedDevice() {
        selectedDevice = null;
        UpnpFlutterChannel.getInstance().clearSelectedDevice(null);
    }

    /**
     * Matches by uuid under the read lock, so a different object with the same uuid counts as
     * present; an argument with a null uuid never matches.
     */
    public boolean isSWDeviceInMasterList(SWDevice sWDevice) {
        if (sWDevice == null) {
            return false;
        }
        readWriteLock.readLock().lock();
        try {
            for (SWDevice device : masterDeviceList) {
                if (device != null && device.getUuid() != null && device.getUuid().equals(sWDevice.getUuid())) {
                    return true;
                }
            }
        } finally {
            readWriteLock.readLock().unlock();
        }
        return false;
    }

    public boolean isSelected(SWDevice device) {
        // Compares uuids rather than references, so a newly converted snapshot object for the
        // selected device still counts as selected.
        return device != null && selectedDevice != null && device.getUuid() != null
                && device.getUuid().equals(selectedDevice.getUuid());
    }

    public SWDevice getSelectedDevice() {
        return selectedDevice;
    }

    public void createBroadcast(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    public void publishMessageToDeviceWithNoData(String mqttTopic, String mqttData, String udid, MqttCallBackListener mqttCallBackListener) {
        FlutterMqttManager.getInstance().publishMessageToDeviceWithNoData(mqttTopic, mqttData, udid, mqttCallBackListener);
    }

    public void publishMessageToDeviceWithData(String mqttTopic, String mqttData, String udid, Object jsonData, MqttCallBackListener mqttCallBackListener) {
        // A null payload falls back to the no-data publish with the same topic, data string, udid
        // and listener.
        if (jsonData != null) {
            FlutterMqttManager.getInstance().publishMessageToDeviceWithData(mqttTopic, mqttData, udid, jsonData, mqttCallBackListener);
        } else {
            FlutterMqttManager.getInstance().publishMessageToDeviceWithNoData(mqttTopic, mqttData, udid, mqttCallBackListener);
        }
    }

    /**
     * The handler hears the device's reply as a success.
     */
    public void publishMessageToDeviceWithData(String mqttTopic, String mqttData, String udid, Object jsonData, CompletionHandler handler) {
        // Works whichever way the reply arrives: the base onSuccess forwards to onRespone, which
        // this adapter routes to handler.onSuccess.
        publishMessageToDeviceWithData(mqttTopic, mqttData, udid, jsonData, new MqttCallBackListener() {
            @Override
            public void onRespone(String message) {
                handler.onSuccess(message);
            }

            @Override
            public void onFailure(Object failResult) {
                handler.onFailure(failResult);
            }
        });
    }

    public static void subscribeToTopic(String topic) {
        try {
            LogUtils.e("MQTT", "subscribeToTopic: " + topic);
            // Exceptions are logged and swallowed, so callers cannot tell whether the subscription
            // was made.
            if (mqttClient != null) {
                // 使用Flutter MQTT代理进行订阅
                FlutterMqttManager.getInstance().subscribeToTopic(topic);
            }
        } catch (Exception e) {
            LogUtils.e("MQTT", "subscribeToTopic error: " + e.getMessage());
        }
    }

    public static void unSubscribeToTopic(String topic) {
        try {
            LogUtils.e("MQTT", "unSubscribeToTopic: " + topic);
            if (mqttClient != null) {
                // 使用Flutter MQTT代理进行取消订阅
                FlutterMqttManager.getInstance().unsubscribe(topic);
            }
        } catch (Exception e) {
            LogUtils.e("MQTT", "unSubscribeToTopic error: " + e.getMessage());
        }
    }

    public void reconnectMqtt() {
        try {
            // 使用Flutter MQTT代理重连
            FlutterMqttManager.getInstance().reconnectMqtt();
            // Set only if reconnectMqtt returned without throwing.
            needGetBindingDevices = true;
        } catch (Exception e) {
            LogUtils.e("SWDeviceManager", "reconnectMqtt error: " + e.getMessage());
        }
    }


    public static MediaInfo buildMediaInfoFromMap(Map<String, Object> trackMap) {
        if (trackMap == null) return null;
        // Missing keys become empty strings, so the built MediaInfo never holds a null URI or
        // metadata; only a null map yields null.
        String currentUri = trackMap.get("trackURI") != null ? trackMap.get("trackURI").toString() : "";
        String metaData = trackMap.get("trackMetaData") != null ? trackMap.get("trackMetaData").toString() : "";
        return new MediaInfo(currentUri, metaData);
    }

    private void triggerInfoCallbacks(SWDevice device, Map<String, Object> raw) {
        if (device == null) return;
        String uuid = device.getUuid();
        SWDevice selected = getSelectedDevice();
        // The uuid is non-null here because snapshot items without one were filtered out before
        // any device reached this call.
        boolean isSelected = selected != null && uuid.equals(selected.getUuid());
        // Play-status and play-time callbacks fire only for the selected device and only when it
        // has a status bean.
        if (playStatusTask != null && device.getPlayStatusBean() != null && isSelected) {
            playStatusTask.work(device);
        }
        if (playTimeListener != null && device.getPlayStatusBean() != null && isSelected) {
            playTimeListener.onPlayTimeChanged(device);
        }
        // Runs for every changed device; a missing or non-map "mediaInfo" entry is passed on as
        // null media info with the uuid.
        if (mediaInfoTask != null) {
            Object trackObj = raw.get("mediaInfo");
            if (trackObj instanceof Map) {
                mediaInfoTask.work(buildMediaInfoFromMap((Map<String, Object>) trackObj), uuid);
            } else {
                mediaInfoTask.work(null, uuid);
            }
        }
        // Called once per changed device, so a snapshot touching three devices runs it three
        // times.
        if (deviceInfoTask != null) {
            deviceInfoTask.work();
        }
    }

    /**
     * MQTT 指令回调
     */
    public static class MqttCallBackListener implements CompletionHandler {

        public String command = "";
        public String uuid = "";

        public void onRespone(String message) {

        }

        @Override
        public void onSuccess(Object successResult) {
            onRespone(String.valueOf(successResult));
        }

        @Override
        public void onFailure(Object failResult) {
        }
    }

    public static class MqttClientWrapper {
    }
}
