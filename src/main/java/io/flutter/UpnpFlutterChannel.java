/*
 * Bridges native Android code and a Dart-side device control layer over one Flutter MethodChannel,
 * in both directions. Outgoing requests go through invokeMethod, which binds the channel to the
 * FlutterBoost engine on demand, posts the call to the main thread, and turns the Dart reply map
 * into onSuccess or onError on a ResultCallback. Typed wrappers such as getVolume or
 * httpGetDspParam pull one key out of that reply for their own callback interface. Incoming calls
 * from Dart arrive in onMethodCall, which passes them to handleFlutterCallback to reach at most
 * one registered listener per event. Every caller shares the single instance from getInstance,
 * along with its channel, bound engine and listener fields.
 */
package io.flutter;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single shared instance: the constructor is private and getInstance is the only way in, so every
 * listener set here and every request sent from here uses the same channel field.
 */
public class UpnpFlutterChannel {
    
    private static final String TAG = "UpnpFlutterChannel";
    /**
     * Marked volatile because getInstance reads it outside the lock; without it another thread
     * could see a non-null reference to an object whose constructor has not finished.
     */
    private static volatile UpnpFlutterChannel instance;
    /**
     * Null until bindToEngine succeeds. It is replaced with a new MethodChannel when a different
     * engine is bound, and invokeMethod uses a null value as the sign to retry binding.
     */
    private MethodChannel channel;
    /**
     * Kept only so bindToEngine can tell a repeat bind to the same engine (a no-op) from a bind to
     * a new engine (a new channel).
     */
    private FlutterEngine boundEngine;
    /**
     * Each event type holds a single listener; its setter replaces any earlier one and null turns
     * the event off. handleFlutterCallback reads these fields when a call from Dart arrives and
     * skips the event if the field is null.
     */
    private DeviceOfflineListener deviceOfflineListener;
    private DeviceOnlineListener deviceOnlineListener;
    private DevicesChangedListener devicesChangedListener;
    private PlayPositionChangedListener playPositionChangedListener;
    private PlayStatusChangedListener playStatusChangedListener;
    private TrackChangedListener trackChangedListener;
    
    /**
     * Bound to the main looper so that every outgoing channel call is posted to the platform
     * thread, which is where Flutter expects MethodChannel.invokeMethod to be called, whatever
     * thread the public method was called on.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    
    /**
     * Tries to bind right away, but the FlutterBoost engine may not exist yet; in that case
     * channel stays null and invokeMethod retries the binding before each request.
     */
    private UpnpFlutterChannel() {
        initChannel();
    }
    
    /**
     * Static route into the private onMethodCall, used by the handler lambda installed in
     * bindToEngine.
     */
    public static void handleChannelCall(UpnpFlutterChannel upnpFlutterChannel, MethodCall methodCall, MethodChannel.Result result) {
        upnpFlutterChannel.onMethodCall(methodCall, result);
    }
    
    /**
     * Returns the field as it is at the moment of the call, not at the time a request was queued.
     */
    public static MethodChannel getMethodChannel(UpnpFlutterChannel upnpFlutterChannel) {
        return upnpFlutterChannel.channel;
    }
    
    /**
     * Double-checked locking: the first check avoids taking the lock once the instance exists, and
     * the second check inside the lock keeps two threads that both saw null from each building an
     * instance. Building the instance also triggers the first attempt to bind the channel.
     */
    public static UpnpFlutterChannel getInstance() {
        if (instance == null) {
            synchronized (UpnpFlutterChannel.class) {
                if (instance == null) {
                    instance = new UpnpFlutterChannel();
                }
            }
        }
        return instance;
    }
    
    /**
     * 统一处理Flutter回调
     */
    private void handleFlutterCallback(String method, Object arguments) {
        // Dispatches on the method name sent by Dart. Each event case needs both a non-null
        // listener and Map arguments, or the event is dropped; only onDevicesChanged logs the
        // drop. Names with no case fall to default and are ignored, and onMethodCall still replies
        // success to Dart either way.
        switch (method) {
            case "onDeviceOffline":
                // 设备下线事件
                if (deviceOfflineListener != null && arguments instanceof Map) {
                    // The event payload must carry the device map under the key "device"; when
                    // that key is absent or null, the listener is not called at all.
                    Map<String, Object> paramsMap = (Map<String, Object>) arguments;
                    Map<String, Object> device = (Map<String, Object>) paramsMap.get("device");
                    if (device != null) {
                        Log.d(TAG, "设备下线: " + device.get("friendlyName"));
                        deviceOfflineListener.onDeviceOffline(device);
                    }
                }
                break;
                
            case "onDeviceOnline":
                // 设备上线事件
                if (deviceOnlineListener != null && arguments instanceof Map) {
                    // Same shape as the offline case: the device map comes from "device", and a
                    // missing map means no call to the listener.
                    Map<String, Object> paramsMap = (Map<String, Object>) arguments;
                    Map<String, Object> device = (Map<String, Object>) paramsMap.get("device");
                    if (device != null) {
                        Log.d(TAG, "设备上线: " + device.get("friendlyName"));
                        deviceOnlineListener.onDeviceOnline(device);
                    }
                }
                break;
                
            case "onDevicesChanged":
                // 设备列表变化事件
                if (devicesChangedListener != null && arguments instanceof Map) {
                    Map<String, Object> paramsMap = (Map<String, Object>) arguments;
                    // The list may be null when Dart omitted "devices". The listener is still
                    // called with that null, so listeners have to handle it, and the log then
                    // reports a count of 0.
                    List<Map<String, Object>> devices = (List<Map<String, Object>>) paramsMap.get("devices");
                    Log.d(TAG, "收到 Flutter onDevicesChanged，deviceCount=" + (devices != null ? devices.size() : 0));
                    devicesChangedListener.onDevicesChanged(devices);
                } else {
                    Log.d(TAG, "收到 Flutter onDevicesChanged，但监听器为空或参数异常");
                }
                break;
            case "onPlayStatusChanged":
                // 播放状态变化事件
                if (playStatusChangedListener != null && arguments instanceof Map) {
                    Map<String, Object> paramsMap = (Map<String, Object>) arguments;
                    // The whole arguments map is handed over unchanged, so the listener sees every
                    // key Dart sent.
                    playStatusChangedListener.onPlayStatusChanged(paramsMap);
                }
                break;
                
            case "onPlayPositionChanged":
                // 播放位置变化事件
                if (playPositionChangedListener != null && arguments instanceof Map) {
                    Map<String, Object> paramsMap = (Map<String, Object>) arguments;
                    // As with play status, the raw arguments map goes to the listener with no key
                    // extraction.
                    playPositionChangedListener.onPlayPositionChanged(paramsMap);
                }
                break;
                
            case "onTrackChanged":
                // 曲目变化事件
                if (trackChangedListener != null && arguments instanceof Map) {
                    Map<String, Object> paramsMap = (Map<String, Object>) arguments;
                    // Any Number is accepted and narrowed with intValue: an Integer 3 gives 3 and
                    // a Double 3.7 gives 3. A missing or non-numeric trackIndex gives -1. The
                    // device argument is whatever sits under "device" and may be null.
                    Object trackIndex = paramsMap.get("trackIndex");
                    trackChangedListener.onTrackChanged((Map<String, Object>) paramsMap.get("device"),
                            trackIndex instanceof Number ? ((Number) trackIndex).intValue() : -1);
                }
                break;

            // The only case that needs no registered listener and ignores the arguments: it hands
            // SWDeviceManager's own master device list back to it for removal. Any exception is
            // caught and logged, so Dart still gets a success reply.
            case "removeSomeMasterDevices":
                try {
                    SWDeviceManager manager = SWDeviceManager.getInstance();
                    manager.removeSomeMasterDevices(manager.getMasterDeviceList());
                    Log.d(TAG, "已清空宿主工程设备列表");
                } catch (Exception e) {
                    Log.e(TAG, "清空宿主工程设备列表失败: " + e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks FlutterBoost for its engine; before the engine starts this is null, bindToEngine
     * returns early, and only a warning is logged. Exceptions are logged rather than rethrown, so
     * neither the constructor nor invokeMethod can fail here.
     */
    private void initChannel() {
        try {
            bindToEngine(FlutterBoost.instance().getEngine());
            if (channel == null) {
                Log.w(TAG, "UPnP Channel 初始化延后：FlutterEngine 尚未就绪");
            }
        } catch (Exception e) {
            Log.e(TAG, "UPnP Channel 初始化失败: " + e.getMessage());
        }
    }

    /**
     * 将 Channel 绑定到指定的 FlutterEngine，已绑定到同一引擎时跳过
     */
    public synchronized void bindToEngine(@Nullable FlutterEngine engine) {
        // A null engine leaves channel and boundEngine as they were, so an existing binding
        // survives a call made with no engine.
        if (engine == null) {
            Log.w(TAG, "bindToEngine skipped: FlutterEngine 为空");
            return;
        }
        // A repeat call with the engine already bound does nothing, so calling this from several
        // lifecycle points does not stack up channels or handlers.
        if (channel != null && this.boundEngine == engine) {
            Log.d(TAG, "UPnP Channel 已绑定到当前 FlutterEngine，无需重复初始化");
            return;
        }
        this.boundEngine = engine;
        // The channel name from ChannelNames has to match the one the Dart side listens on, or
        // calls in either direction fall through to notImplemented.
        channel = new MethodChannel(engine.getDartExecutor(), ChannelNames.UPNP_CHANNEL_NAME);
        // Every call Dart makes on this channel is routed through handleChannelCall into
        // onMethodCall on this instance.
        channel.setMethodCallHandler((call, result) -> handleChannelCall(this, call, result));
        // The identity hash, in hex, tags which engine was bound, so a rebind to a different
        // engine shows up in the log as a new value.
        Log.d(TAG, "UPnP Channel 绑定成功，engine=" + Integer.toHexString(System.identityHashCode(engine)));
    }

    /**
     * Shared path for every outgoing request. Each public method builds its arguments (a map, a
     * bare value or null) and calls this. The callback is invoked at most once: onSuccess only for
     * a reply map with success true, onError for a failed reply, a Dart error, a missing handler
     * or a missing channel. Some other replies end with no callback call at all.
     */
    private void invokeMethod(String method, @Nullable Object arguments, @Nullable ResultCallback callback) {

        // Gives the engine a chance to have started since construction; this retry lets requests
        // work once FlutterBoost is up, with no separate init call.
        if (channel == null) {
            initChannel();
        }

        // Still unbound: the error is reported at once on the caller's thread, before anything is
        // posted. Callers therefore cannot assume their callback always runs on the main thread.
        if (channel == null) {
            Log.e(TAG, "Channel 未初始化");
            // The playlistDebug logging appears only for browseQueue and traces that one method
            // through each stage of this path.
            if ("browseQueue".equals(method)) {
                Log.e("playlistDebug", "java-upnp invoke browseQueue aborted: channel not initialized");
            }
            if (callback != null) {
                callback.onError("CHANNEL_NOT_INITIALIZED", "Channel 未初始化");
            }
            return;
        }
        
        // Posting, rather than calling directly, puts the channel call on the main thread. Flutter
        // then delivers the reply to the Result below on that same thread, so callbacks reached
        // from here run on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if ("browseQueue".equals(method)) {
                    Log.e("playlistDebug", "java-upnp invoke browseQueue start, arguments=" + arguments);
                }
                // Goes through getMethodChannel at run time, so if bindToEngine switched engines
                // between the post and this line, the request goes to the new channel.
                getMethodChannel(UpnpFlutterChannel.this).invokeMethod(method, arguments, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object result) {
                        if ("browseQueue".equals(method)) {
                            Log.e("playlistDebug", "java-upnp invoke browseQueue success rawResultType="
                                    + (result == null ? "null" : result.getClass().getName())
                                    + ", rawResult=" + new Gson().toJson(result));
                        }
                        // Only a Map reply with a callback present continues. A null, list or
                        // scalar reply, or any reply when callback is null, ends here without
                        // calling the callback, so Dart handlers need to answer with a map that
                        // carries "success".
                        if (callback != null && result instanceof Map) {
                            @SuppressWarnings("unchecked")
                            Map<String, Object> map = (Map<String, Object>) result;
                            // Success requires "success" to hold Boolean true; a missing or false
                            // value takes the failure branch even though the Dart call itself
                            // completed.
                            Boolean success = (Boolean) map.get("success");
                            if (success != null && success) {
                                if ("browseQueue".equals(method)) {
                                    Object queueContext = map.get("queueContext");
                                    Log.e("playlistDebug", "java-upnp invoke browseQueue success parsedMap, queueContextNull="
                                            + (queueContext == null)
                                            + ", queueContextLength=" + (queueContext == null ? 0 : queueContext.toString().length()));
                                }
                                callback.onSuccess(map);
                            } else {
                                // The message falls back in order: "message", then "error", then a
                                // fixed default. For example, {success: false, error: "timeout"}
                                // gives onError("OPERATION_FAILED", "timeout"), and {success:
                                // false} gives the default text.
                                String message = (String) map.get("message");
                                if (TextUtils.isEmpty(message)) {
                                    message = (String) map.get("error");
                                }
                                if (TextUtils.isEmpty(message)) {
                                    message = "操作失败";
                                }
                                if ("browseQueue".equals(method)) {
                                    Log.e("playlistDebug", "java-upnp invoke browseQueue failed in success callback, message=" + message);
                                }
                                callback.onError("OPERATION_FAILED", message);
                            }
                            // Returning here keeps the swallowed-result log below for replies that
                            // never reached a callback.
                            return;
                        }
                        if ("browseQueue".equals(method)) {
                            Log.e("playlistDebug", "java-upnp invoke browseQueue swallowed result because callback="
                                    + (callback != null ? "non-null" : "null")
                                    + ", isMap=" + (result instanceof Map));
                        }
                    }

                    @Override
                    public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        Log.e(TAG, "方法调用失败: " + method + ", 错误: " + errorMessage);
                        if ("browseQueue".equals(method)) {
                            Log.e("playlistDebug", "java-upnp invoke browseQueue error errorCode=" + errorCode
                                    + ", errorMessage=" + errorMessage + ", errorDetails=" + errorDetails);
                        }
                        if (callback != null) {
                            callback.onError(errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void notImplemented() {
                        Log.e(TAG, "方法未实现: " + method);
                        if ("browseQueue".equals(method)) {
                            Log.e("playlistDebug", "java-upnp invoke browseQueue notImplemented");
                        }
                        if (callback != null) {
                            callback.onError("NOT_IMPLEMENTED", "方法未实现: " + method);
                        }
                    }
                });
            }
        });
    }

    /** 生成设备列表摘要：名称(uuid@ip) */
    private String summarizeDevices(@Nullable List<Map<String, Object>> devices) {
        // Builds a one-line log summary in the form name(uuid@ip). A list holding a device named
        // Kitchen with uuid u1 and no ipAddress, followed by a null entry, gives "[Kitchen(u1@),
        // unknown(no-uuid@)]"; null or empty input gives "[]".
        if (devices == null || devices.isEmpty()) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < devices.size(); i++) {
            Map<String, Object> device = devices.get(i);
            if (i > 0) {
                sb.append(", ");
            }
            Object uuid = device == null ? null : device.get("uuid");
            Object name = device == null ? null : device.get("friendlyName");
            Object ip = device == null ? null : device.get("ipAddress");
            sb.append(name == null ? "unknown" : name);
            sb.append("(");
            sb.append(uuid == null ? "no-uuid" : uuid);
            sb.append("@");
            sb.append(ip == null ? "" : ip);
            sb.append(")");
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * The reply to Dart is sent only after handleFlutterCallback returns, so listeners run
     * synchronously before Dart's invokeMethod future completes, and the reply is null for every
     * method name.
     */
    private void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // 统一处理Flutter回调
        handleFlutterCallback(call.method, call.arguments);
        result.success(null);
    }

    /**
     * Contract shared by invokeMethod: onSuccess gets the full reply map only when its success
     * flag is true. onError gets CHANNEL_NOT_INITIALIZED, OPERATION_FAILED, NOT_IMPLEMENTED, or
     * the code Dart sent with an error.
     */
    public interface ResultCallback {
        void onSuccess(Map<String, Object> result);
        void onError(String errorCode, String errorMessage);
    }
    
    /**
     * 搜索设备回调接口
     */
    public interface DevicesCallback {
        /**
         * Receives the "devices" entry of a successful reply, which may be null if Dart left it
         * out.
         */
        void onDevices(List<Map<String, Object>> devices);
        void onError(String errorCode, String errorMessage);
    }
    
    /**
     * 获取选中设备回调接口
     */
    public interface DeviceCallback {
        /**
         * Receives the "device" entry of a successful getSelectedDevice reply; null when absent.
         */
        void onDevice(Map<String, Object> device);
        void onError(String errorCode, String errorMessage);
    }
    
    /**
     * 设备下线监听器
     */
    public interface DeviceOfflineListener {
        void onDeviceOffline(Map<String, Object> device);
    }
    
    /**
     * 设备上线监听器
     */
    public interface DeviceOnlineListener {
        void onDeviceOnline(Map<String, Object> device);
    }
    
    /**
     * 设备列表变化监听器
     */
    public interface DevicesChangedListener {
        void onDevicesChanged(List<Map<String, Object>> devices);
    }
    
    /**
     * 播放状态变化监听器
     */
    public interface PlayStatusChangedListener {
        void onPlayStatusChanged(Map<String, Object> statusInfo);
    }
    
    /**
     * 播放位置变化监听器
     */
    public interface PlayPositionChangedListener {
        void onPlayPositionChanged(Map<String, Object> positionInfo);
    }
    
    /**
     * 曲目变化监听器
     */
    public interface TrackChangedListener {
        /**
         * trackIndex is -1 when the event carried no numeric index.
         */
        void onTrackChanged(Map<String, Object> device, int trackIndex);
    }
    
    /**
     * 音量查询回调接口
     */
    public interface VolumeCallback {
        /**
         * Both volume getters report 0 when they cannot read a value, so 0 does not by itself mean
         * the device is muted.
         */
        void onVolume(int volume);
        void onError(String errorCode, String errorMessage);
    }
    
    /**
     * 播放位置信息回调接口
     */
    public interface PositionInfoCallback {
        void onPositionInfo(Map<String, Object> positionInfo);
        void onError(String errorCode, String errorMessage);
    }
    
    /**
     * 传输信息回调接口
     */
    public interface TransportInfoCallback {
        void onTransportInfo(Map<String, Object> transportInfo);
        void onError(String errorCode, String errorMessage);
    }
    
    /**
     * 媒体信息回调接口
     */
    public interface MediaInfoCallback {
        void onMediaInfo(Map<String, Object> mediaInfo);
        void onError(String errorCode, String errorMessage);
    }
    
    /**
     * 扩展信息回调接口
     */
    public interface InfoExCallback {
        void onInfoEx(Map<String, Object> infoEx);
        void onError(String errorCode, String errorMessage);
    }
    
    /**
     * 控制设备信息回调接口
     */
    public interface ControlDeviceInfoCallback {
        void onControlDeviceInfo(Map<String, Object> controlDeviceInfo);
        void onError(String errorCode, String errorMessage);
    }
    
    /**
     * 循环模式回调接口
     */
    public interface LoopModeCallback {
        /**
         * Reports 0 when the reply had no loopMode entry.
         */
        void onLoopMode(int loopMode);
        void onError(String errorCode, String errorMessage);
    }
    
    /**
     * 队列上下文回调接口
     */
    public interface BrowseQueueCallback {
        /**
         * Receives the raw queueContext string, which may be null when the reply lacks it.
         */
        void onQueueContext(String queueContext);
        void onError(String errorCode, String errorMessage);
    }
    
    /**
     * 获取设备下线监听器
     */
    public DeviceOfflineListener getDeviceOfflineListener() {
        return deviceOfflineListener;
    }
    
    /**
     * 设置设备下线监听器
     */
    public void setDeviceOfflineListener(DeviceOfflineListener listener) {
        // Replaces any earlier listener; passing null stops offline events from reaching Java.
        this.deviceOfflineListener = listener;
    }
    
    /**
     * 设置设备上线监听器
     */
    public void setDeviceOnlineListener(DeviceOnlineListener listener) {
        // Only one online listener is kept; a later call replaces the earlier one.
        this.deviceOnlineListener = listener;
    }

    /**
     * 设置设备列表变化监听器
     */
    public void setDevicesChangedListener(DevicesChangedListener listener) {
        // Listeners set here must accept a null list, which handleFlutterCallback passes when Dart
        // omits "devices".
        this.devicesChangedListener = listener;
    }
    
    /**
     * 设置播放状态变化监听器
     */
    public void setPlayStatusChangedListener(PlayStatusChangedListener listener) {
        this.playStatusChangedListener = listener;
    }
    
    /**
     * 设置播放位置变化监听器
     */
    public void setPlayPositionChangedListener(PlayPositionChangedListener listener) {
        this.playPositionChangedListener = listener;
    }
    
    /**
     * 设置曲目变化监听器
     */
    public void setTrackChangedListener(TrackChangedListener listener) {
        this.trackChangedListener = listener;
    }
    
    /**
     * 搜索设备
     * @param timeout 搜索超时时间
     * @param searchTarget 搜索目标(可选)
     * @param callback 回调函数
     */
    public void searchDevices(int timeout, @Nullable String searchTarget, @Nullable ResultCallback callback) {
        // searchTarget is left out of the map entirely when null, so Dart sees no key rather than
        // a null value and can apply its own default.
        Map<String, Object> args = new HashMap<>();
        args.put("timeout", timeout);
        if (searchTarget != null) {
            args.put("searchTarget", searchTarget);
        }
        invokeMethod("searchDevices", args, callback);
    }
    
    /**
     * 停止搜索设备
     */
    public void stopSearch(@Nullable ResultCallback callback) {
        // Sends no arguments; the outcome arrives only through the callback.
        invokeMethod("stopSearch", null, callback);
    }
    
    /**
     * 播放音频
     * @param playList 播放列表
     * @param startIndex 开始索引
     * @param callback 回调函数
     */
    public void playAudio(List<Map<String, Object>> playList, int startIndex, @Nullable ResultCallback callback) {
        Map<String, Object> args = new HashMap<>();
        // The play list is sent as given. Each entry must hold only values the standard message
        // codec can encode, such as strings, numbers, booleans, lists and maps.
        args.put("playList", playList);
        args.put("startIndex", startIndex);
        // The full argument map is serialized to JSON for logging before sending, so a long play
        // list produces a log line of the same size.
        LogUtils.e("playAudio","args:"+new Gson().toJson(args));
        invokeMethod("playAudio", args, callback);
    }
    
    /**
     * allowDevicesInMasterList
     * @param deviceUuids
     * @param callback
     */
    public void allowDevicesInMasterList(List<String> deviceUuids, @Nullable ResultCallback callback) {
        // The uuid list is sent as the bare argument rather than inside a map, and a null list
        // becomes an empty one, so Dart always receives a list.
        invokeMethod("allowDevicesInMasterList",deviceUuids==null? new ArrayList<>():deviceUuids, callback);
    }
    /**
     * removeDevicesFromMasterList
     * @param deviceUuids
     * @param callback
     */
    public void removeDevicesFromMasterList(List<String> deviceUuids, @Nullable ResultCallback callback) {
        // Same argument shape as allowDevicesInMasterList: a bare list, with null replaced by an
        // empty list.
        invokeMethod("removeDevicesFromMasterList",deviceUuids==null? new ArrayList<>():deviceUuids, callback);
    }

    /**
     * 播放音频（从头开始）
     * @param playList 播放列表
     * @param callback 回调函数
     */
    public void playAudio(List<Map<String, Object>> playList, @Nullable ResultCallback callback) {
        // Starts from index 0 by delegating to the three-argument overload.
        playAudio(playList, 0, callback);
    }

    public void setCurrentLyric(String lyric,String terraceType, @Nullable ResultCallback callback) {
        // Both values go into the map even when null, so Dart sees the keys with null values.
        Map<String, Object> args = new HashMap<>();
        args.put("lyric",lyric);
        args.put("terraceType",terraceType);
        invokeMethod("setCurrentLyric", args, callback);
    }
    /**
     * 播放
     */
    public void play(@Nullable ResultCallback callback) {
        // Sends no arguments, so whichever device Dart treats as selected is the one controlled.
        invokeMethod("play", null, callback);
    }

    /**
     * 暂停播放
     */
    public void pause(@Nullable ResultCallback callback) {
        invokeMethod("pause", null, callback);
    }

    /**
     * 停止播放
     */
    public void stop(@Nullable ResultCallback callback) {
        invokeMethod("stop", null, callback);
    }

    /**
     * 下一首
     */
    public void next(@Nullable ResultCallback callback) {
        invokeMethod("next", null, callback);
    }

    /**
     * 上一首
     */
    public void previous(@Nullable ResultCallback callback) {
        invokeMethod("previous", null, callback);
    }

    /**
     * 刷新设备列表
     */
    public void refreshDevices(@Nullable ResultCallback callback) {
        invokeMethod("refreshDevices", null, callback);
    }

    /**
     * 跳转到指定位置
     * @param seconds 位置
     */
    public void seek(int seconds, @Nullable ResultCallback callback) {
        // The seconds value is sent as the bare argument, not wrapped in a map, so Dart reads it
        // directly from call.arguments.
        invokeMethod("seek", seconds, callback);
    }
    
    /**
     * 设置音量
     * @param volume 音量值
     */
    public void setVolume(int volume, @Nullable ResultCallback callback) {
        // Bare int argument; no range is enforced on this side.
        invokeMethod("setVolume", volume, callback);
    }

    /**
     * 设置静音
     */
    public void setMute(boolean mute, @Nullable ResultCallback callback) {
        // Bare boolean argument.
        invokeMethod("setMute", mute, callback);
    }

    /**
     * 设置播放模式
     * @param playMode 播放模式
     */
    public void setPlayMode(int playMode, @Nullable ResultCallback callback) {
        // Bare int; the mode numbering is defined by the Dart side.
        invokeMethod("setPlayMode", playMode, callback);
    }

    /**
     * 设置远程控制模式
     * @param controlMode 控制模式
     */
    public void setRemoteControlMode(int controlMode, @Nullable ResultCallback callback) {
        // Bare int; the per-device variant below sends the same value inside a map.
        invokeMethod("setRemoteControlMode", controlMode, callback);
    }

    /**
     * 设置选中的设备
     * @param uuid 设备UUID
     */
    public void setSelectedDevice(String uuid, @Nullable ResultCallback callback) {
        // The uuid string is the whole argument.
        invokeMethod("setSelectedDevice", uuid, callback);
    }
    
    /**
     * 获取选中的设备
     */
    public void getSelectedDevice(@NonNull DeviceCallback callback) {
        // Adapts ResultCallback to DeviceCallback: onSuccess runs only for a successful reply and
        // passes on its "device" entry, which is null if Dart left it out.
        invokeMethod("getSelectedDevice", null, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                Map<String, Object> device = (Map<String, Object>) result.get("device");
                callback.onDevice(device);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 清除选中的设备
     */
    public void clearSelectedDevice(@Nullable ResultCallback callback) {
        // No arguments; the result arrives only through the callback.
        invokeMethod("clearSelectedDevice", null, callback);
    }
    
    /**
     * 暂停指定设备播放
     * @param uuid 设备UUID
     */
    public void pauseOnDevice(String uuid, @Nullable ResultCallback callback) {
        // The device uuid string is the whole argument.
        invokeMethod("pauseOnDevice", uuid, callback);
    }
    
    /**
     * 停止指定设备播放
     * @param uuid 设备UUID
     */
    public void stopOnDevice(String uuid, @Nullable ResultCallback callback) {
        invokeMethod("stopOnDevice", uuid, callback);
    }

    /**
     * 设置指定设备的远程控制模式
     * @param uuid 设备UUID
     * @param controlMode 控制模式
     */
    public void setRemoteControlModeOnDevice(String uuid, int controlMode, @Nullable ResultCallback callback) {
        // Unlike setRemoteControlMode, this wraps the mode with the target under the keys
        // deviceUuid and controlMode.
        Map<String, Object> args = new HashMap<>();
        args.put("deviceUuid", uuid);
        args.put("controlMode", controlMode);
        invokeMethod("setRemoteControlModeOnDevice", args, callback);
    }

    /**
     * 向指定设备发送遥控按键
     * @param uuid 设备UUID
     * @param key 按键码
     */
    public void naviKeyOnDevice(String uuid, int key, @Nullable ResultCallback callback) {
        // The key code is sent unchanged under "key"; its meaning is defined by the receiving
        // side.
        Map<String, Object> args = new HashMap<>();
        args.put("deviceUuid", uuid);
        args.put("key", key);
        invokeMethod("naviKeyOnDevice", args, callback);
    }

    /**
     * 让指定设备播报一段文字
     * @param uuid 设备UUID
     * @param text 文字内容
     */
    public void toPlatformAudioOnDevice(String uuid, String text, @Nullable ResultCallback callback) {
        // The uuid and text travel in a map under the keys deviceUuid and text.
        Map<String, Object> args = new HashMap<>();
        args.put("deviceUuid", uuid);
        args.put("text", text);
        invokeMethod("toPlatformAudioOnDevice", args, callback);
    }

    /**
     * 获取所有已发现的设备
     */
    public void getDevices(@NonNull DevicesCallback callback) {
        // Adapts to DevicesCallback by pulling "devices" from a successful reply; the list may be
        // null.
        invokeMethod("getDevices", null, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                List<Map<String, Object>> devices = (List<Map<String, Object>>) result.get("devices");
                callback.onDevices(devices);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 设置设备的 DSP 参数
     */
    public void httpSetDspParam(String deviceIp, String key, int channelStatus, double boost, double hz, double q, @Nullable DspParamCallback callback) {
        // This variant takes a nullable callback; when none is given, null goes to invokeMethod
        // and the reply is discarded.
        Map<String, Object> args = new HashMap<>();
        args.put("deviceIp", deviceIp);
        args.put("type", key);
        args.put("index", channelStatus);
        args.put("freq", boost);
        args.put("boost", hz);
        args.put("qfactor", q);
        invokeMethod("httpSetDspParam", args, callback != null ? new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // The DSP values are expected under "data" in the reply map; a reply without it
                // yields a null map.
                Map<String, Object> dspParam = (Map<String, Object>) result.get("data");
                callback.onDspParam(dspParam);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        } : null);
    }


    /**
     * 更新从设备的 DSP 参数
     * @param masterIp 主设备地址
     * @param addr 从设备地址
     * @param key 参数类型
     * @param callback callback
     */
    public void httpSetSlaveDspParam(String masterIp, String addr, String key, int channelStatus, double boost, double hz, double q, @Nullable DspParamCallback callback) {
        // Same keys and callback handling as httpSetDspParam, plus masterIp and slaveIp to address
        // a device behind a master.
        Map<String, Object> args = new HashMap<>();
        args.put("masterIp", masterIp);
        args.put("slaveIp", addr);
        args.put("type", key);
        args.put("index", channelStatus);
        args.put("freq", boost);
        args.put("boost", hz);
        args.put("qfactor", q);
        invokeMethod("httpSetSlaveDspParam", args, callback != null ? new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                Map<String, Object> dspParam = (Map<String, Object>) result.get("data");
                callback.onDspParam(dspParam);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        } : null);
    }
    
    public void httpGetSlaveDspParam(String masterIp, String addr, @NonNull DspParamCallback callback) {
        // Addresses the slave through its master with the keys masterIp and slaveIp; the
        // parameters come back under "data".
        Map<String, Object> args = new HashMap<>();
        args.put("masterIp", masterIp);
        args.put("slaveIp", addr);
        invokeMethod("httpGetSlaveDspParam", args, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                Map<String, Object> dspParam = (Map<String, Object>) result.get("data");
                callback.onDspParam(dspParam);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    public void httpGetDspParam(String deviceIp, @NonNull DspParamCallback callback) {
        // Bare device IP string argument; the reply's "data" map is passed through and may be
        // null.
        invokeMethod("httpGetDspParam", deviceIp, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                Map<String, Object> dspParam = (Map<String, Object>) result.get("data");
                callback.onDspParam(dspParam);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    public void httpGetFirmwareDownloadStatus(String deviceIp, @NonNull FirmwareStatusCallback callback) {
        // Bare IP argument; the status map comes from "data".
        invokeMethod("httpGetFirmwareDownloadStatus", deviceIp, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                Map<String, Object> status = (Map<String, Object>) result.get("data");
                callback.onFirmwareStatus(status);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    public void httpGetPlayerStatus(String deviceIp, @NonNull PlayerStatusCallback callback) {
        // Bare IP argument; the player status map comes from "data".
        invokeMethod("httpGetPlayerStatus", deviceIp, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                Map<String, Object> status = (Map<String, Object>) result.get("data");
                callback.onPlayerStatus(status);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    public void httpGetDeviceInfo(String deviceIp, @NonNull DeviceInfoCallback callback) {
        // Bare IP argument; the device info map comes from "data".
        invokeMethod("httpGetDeviceInfo", deviceIp, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                Map<String, Object> info = (Map<String, Object>) result.get("data");
                callback.onDeviceInfo(info);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    public void httpRemoteUpdate(String deviceIp, String url, @Nullable ResultCallback callback) {
        // Uses a plain ResultCallback, so the caller receives the full reply map rather than an
        // extracted entry.
        Map<String, Object> args = new HashMap<>();
        args.put("deviceIp", deviceIp);
        args.put("url", url);
        invokeMethod("httpRemoteUpdate", args, callback);
    }

    public void httpSlaveKicIn(String slaveIp, String deviceIp, String masterSsid, String masterWifiChannel, String masterEth2, String masterUuid, @Nullable ResultCallback callback) {
        // The deviceIp parameter is sent as masterIp. The master's ssid, wifi channel, eth2 value
        // and uuid all travel as strings under their own keys.
        Map<String, Object> args = new HashMap<>();
        args.put("slaveIp", slaveIp);
        args.put("masterIp", deviceIp);
        args.put("masterSsid", masterSsid);
        args.put("masterWifiChannel", masterWifiChannel);
        args.put("masterEth2", masterEth2);
        args.put("masterUuid", masterUuid);
        invokeMethod("httpSlaveKicIn", args, callback);
    }

    public void httpSlaveKicOut(String masterIp, String slaveIp, @Nullable ResultCallback callback) {
        // Takes the master and the slave to remove, sent as masterIp and slaveIp.
        Map<String, Object> args = new HashMap<>();
        args.put("masterIp", masterIp);
        args.put("slaveIp", slaveIp);
        invokeMethod("httpSlaveKicOut", args, callback);
    }

    public void httpGetSlaveList(String deviceIp, @NonNull SlaveListCallback callback) {
        // Here "data" is cast to a list of maps, not a map; a reply without it gives the callback
        // null.
        invokeMethod("httpGetSlaveList", deviceIp, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                List<Map<String, Object>> slaves = (List<Map<String, Object>>) result.get("data");
                callback.onSlaveList(slaves);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    public void httpSlaveListKicIn(String masterIp, List<Map<String, Object>> slaveList, @Nullable ResultCallback callback) {
        // The slave list goes under "slaves" as given, so each entry must be codec-encodable.
        Map<String, Object> args = new HashMap<>();
        args.put("masterIp", masterIp);
        args.put("slaves", slaveList);
        invokeMethod("httpSlaveListKicIn", args, callback);
    }

    public void httpSlaveListKicOut(String masterIp, List<Map<String, Object>> slaveList, @Nullable ResultCallback callback) {
        // Same argument shape as httpSlaveListKicIn.
        Map<String, Object> args = new HashMap<>();
        args.put("masterIp", masterIp);
        args.put("slaves", slaveList);
        invokeMethod("httpSlaveListKicOut", args, callback);
    }

    public void httpSetMainDeviceVolume(String deviceIp, int volume, @Nullable ResultCallback callback) {
        // Sends deviceIp and volume; no range check on this side.
        Map<String, Object> args = new HashMap<>();
        args.put("deviceIp", deviceIp);
        args.put("volume", volume);
        invokeMethod("httpSetMainDeviceVolume", args, callback);
    }

    public void httpSetSlaveDeviceVolume(String masterIp, String addr, int volume, @Nullable ResultCallback callback) {
        // Slave volume is set through its master with masterIp, slaveIp and volume.
        Map<String, Object> args = new HashMap<>();
        args.put("masterIp", masterIp);
        args.put("slaveIp", addr);
        args.put("volume", volume);
        invokeMethod("httpSetSlaveDeviceVolume", args, callback);
    }

    public void httpSetMasterDeviceVolume(String deviceIp, int volume, @Nullable ResultCallback callback) {
        // Same keys as httpSetMainDeviceVolume but a different method name, so Dart handles the
        // two separately.
        Map<String, Object> args = new HashMap<>();
        args.put("deviceIp", deviceIp);
        args.put("volume", volume);
        invokeMethod("httpSetMasterDeviceVolume", args, callback);
    }

    public void httpSetMasterDeviceChannel(String deviceIp, int channel, @Nullable ResultCallback callback) {
        // The channel value is a plain int under "channel"; its numbering is defined by the
        // receiving side.
        Map<String, Object> args = new HashMap<>();
        args.put("deviceIp", deviceIp);
        args.put("channel", channel);
        invokeMethod("httpSetMasterDeviceChannel", args, callback);
    }

    public void httpSetSlaveDeviceChannel(String masterIp, String addr, int channel, @Nullable ResultCallback callback) {
        // Slave channel is set through the master with masterIp, slaveIp and channel.
        Map<String, Object> args = new HashMap<>();
        args.put("masterIp", masterIp);
        args.put("slaveIp", addr);
        args.put("channel", channel);
        invokeMethod("httpSetSlaveDeviceChannel", args, callback);
    }

    public void httpGetWlanApListEx(String deviceIp, @NonNull WifiApListCallback callback) {
        // A missing "data" entry is replaced by an empty list, so onApList never receives null.
        invokeMethod("httpGetWlanApListEx", deviceIp, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                List<Map<String, Object>> apList = (List<Map<String, Object>>) result.get("data");
                callback.onApList(apList == null ? new ArrayList<>() : apList);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    public void httpWlanConnectApEx(String deviceIp, String ssid, int channel, String auth, String encry, String password, @Nullable ResultCallback callback) {
        // All six values are put in the map even when null, so Dart always sees each key; the
        // hidden-network variant below leaves password out instead.
        Map<String, Object> args = new HashMap<>();
        args.put("deviceIp", deviceIp);
        args.put("ssid", ssid);
        args.put("channel", channel);
        args.put("auth", auth);
        args.put("encry", encry);
        args.put("password", password);
        invokeMethod("httpWlanConnectApEx", args, callback);
    }

    public void httpGetWlanConnectState(String deviceIp, @NonNull WifiConnectStateCallback callback) {
        // The state is read as a String from "data", and null becomes the empty string, so onState
        // never receives null.
        invokeMethod("httpGetWlanConnectState", deviceIp, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                String state = (String) result.get("data");
                callback.onState(state == null ? "" : state);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    public void httpWlanConnectHideApEx(String deviceIp, String ssid, @Nullable String password, @Nullable ResultCallback callback) {
        Map<String, Object> args = new HashMap<>();
        args.put("deviceIp", deviceIp);
        args.put("ssid", ssid);
        // The password key is added only when non-null, letting Dart tell "no password" from an
        // empty one.
        if (password != null) {
            args.put("password", password);
        }
        invokeMethod("httpWlanConnectHideApEx", args, callback);
    }

    /**
     * 重置设备 DSP 参数
     *
     * @param deviceIp 设备 ip
     * @param callback return
     */
    public void httpRestoreDspParam(String deviceIp, @NonNull DspParamCallback callback) {
        // Bare IP argument; the restored parameters come back under "data".
        invokeMethod("httpRestoreDspParam", deviceIp, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                Map<String, Object> dspParam = (Map<String, Object>) result.get("data");
                callback.onDspParam(dspParam);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 重置从设备 DSP 参数
     */
    public void httpRestoreSlaveDspParam(String masterIp, String addr, @NonNull DspParamCallback callback) {
        // Addresses the slave through its master, like httpGetSlaveDspParam, and reads the result
        // from "data".
        Map<String, Object> args = new HashMap<>();
        args.put("masterIp", masterIp);
        args.put("slaveIp", addr);
        invokeMethod("httpRestoreSlaveDspParam", args, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                Map<String, Object> dspParam = (Map<String, Object>) result.get("data");
                callback.onDspParam(dspParam);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    public void httpSetDeviceName(String deviceIp, String newName, @Nullable ResultCallback callback) {
        // The new name travels under the key "name".
        Map<String, Object> args = new HashMap<>();
        args.put("deviceIp", deviceIp);
        args.put("name", newName);
        invokeMethod("httpSetDeviceName", args, callback);
    }

    public void httpRestoreToDefault(String deviceIp, @Nullable ResultCallback callback) {
        // The bare IP string is the whole argument, and the full reply map goes to the caller.
        invokeMethod("httpRestoreToDefault", deviceIp, callback);
    }

    /**
     * Shared by the get, set and restore DSP calls for both master and slave devices; each passes
     * the reply's "data" map.
     */
    public interface DspParamCallback {
        void onDspParam(Map<String, Object> dspParam);
        void onError(String errorCode, String errorMessage);
    }
    public interface PlayerStatusCallback {
        void onPlayerStatus(Map<String, Object> status);
        void onError(String errorCode, String errorMessage);
    }
    public interface DeviceInfoCallback {
        void onDeviceInfo(Map<String, Object> info);
        void onError(String errorCode, String errorMessage);
    }
    public interface SlaveListCallback {
        void onSlaveList(List<Map<String, Object>> slaves);
        void onError(String errorCode, String errorMessage);
    }
    public interface FirmwareStatusCallback {
        void onFirmwareStatus(Map<String, Object> status);
        void onError(String errorCode, String errorMessage);
    }
    public interface WifiApListCallback {
        void onApList(List<Map<String, Object>> apList);
        void onError(String errorCode, String errorMessage);
    }
    public interface WifiConnectStateCallback {
        void onState(String state);
        void onError(String errorCode, String errorMessage);
    }

    /**
     * 获取音量
     */
    public void getVolume(@NonNull VolumeCallback callback) {
        invokeMethod("getVolume", null, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                Object volumeObj = result.get("volume");
                // Only an Integer counts: a reply volume of 35 gives 35, while 35.0 or a missing
                // value gives 0. getVolumeOnDevice accepts any Number instead.
                int volume = volumeObj instanceof Integer ? (int) volumeObj : 0;
                callback.onVolume(volume);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 视频跳转到指定位置
     * @param seconds 位置
     */
    public void seekVideoOnDevice(String deviceUuid, int seconds, @Nullable ResultCallback callback) {
        Map<String, Object> args = new HashMap<>();
        // The seconds value travels under "position", not "seconds".
        args.put("deviceUuid", deviceUuid);
        args.put("position", seconds);
        invokeMethod("seekVideoOnDevice", args, callback);
    }
    
    /**
     * 跳转到指定位置
     * @param seconds 位置
     */
    public void seekOnDevice(String deviceUuid, int seconds, @Nullable ResultCallback callback) {
        Map<String, Object> args = new HashMap<>();
        // Same map shape as seekVideoOnDevice, sent under a different method name.
        args.put("deviceUuid", deviceUuid);
        args.put("position", seconds);
        invokeMethod("seekOnDevice", args, callback);
    }
    
    /**
     * 播放视频
     * @param uri 要播放的视频URL
     */
    public void playVideo(String uri, String id, String name, String duration, @Nullable ResultCallback callback) {
        // Every field, duration included, is passed as a String, so Dart must parse duration
        // itself.
        Map<String, Object> args = new HashMap<>();
        args.put("url", uri);
        args.put("id", id);
        args.put("name", name);
        args.put("duration", duration);
        invokeMethod("playVideo", args, callback);
    }
    
    /**
     * 播放视频到指定设备
     * @param deviceUuid 设备UUID
     * @param uri 要播放的视频URL
     */
    public void playVideoOnDevice(String deviceUuid, String uri, String id, String name, String duration, @Nullable ResultCallback callback) {
        // Same fields as playVideo with the target added under deviceUuid.
        Map<String, Object> args = new HashMap<>();
        args.put("deviceUuid", deviceUuid);
        args.put("url", uri);
        args.put("id", id); 
        args.put("name", name);
        args.put("duration", duration);
        invokeMethod("playVideoOnDevice", args, callback);
    }

    /**
     * 继续播放指定设备上的视频
     * @param deviceUuid 设备UUID
     */
    public void resumePlayVideoOnDevice(String deviceUuid, @Nullable ResultCallback callback) {
        // Bare uuid string argument.
        invokeMethod("resumePlayVideoOnDevice", deviceUuid, callback);
    }

    /**
     * 在指定设备上播放
     * 
     * @param deviceUuid 设备UUID
     */
    public void playOnDevice(String deviceUuid, @Nullable ResultCallback callback) {
        // Bare uuid string argument.
        invokeMethod("playOnDevice", deviceUuid, callback);
    }
    
    /**
     * 暂停指定设备的视频播放
     * @param deviceUuid 设备UUID
     */
    public void pauseVideoOnDevice(String deviceUuid, @Nullable ResultCallback callback) {
        // Bare uuid string argument.
        invokeMethod("pauseVideoOnDevice", deviceUuid, callback);
    }
    
    /**
     * 创建播放队列
     * @param queueName 队列参数
     */
    public void createQueue(String queueName, @Nullable ResultCallback callback) {
        // The queue name string is the whole argument.
        invokeMethod("createQueue", queueName, callback);
    }

    /**
     * 向播放列表批量添加音频
     * @param list 媒体信息列表（与 playAudio 中 playList 格式一致）
     */
    public void appendAudioTracks(List<Map<String, Object>> list, @Nullable ResultCallback callback) {
        Map<String, Object> args = new HashMap<>();
        // Uses the same "playList" key as playAudio, so entries are built the same way.
        args.put("playList", list);
        invokeMethod("appendAudioTracks", args, callback);
    }

    /**
     * 选择音频背景
     */
    public void selectAudioBackground(String uuid, String audioContext, @Nullable ResultCallback callback) {
        Map<String, Object> args = new HashMap<>();
        // The target goes under "deviceUuid" here, whereas setAudioBackground sends it under
        // "uuid".
        args.put("deviceUuid", uuid);
        args.put("audioContext", audioContext);
        invokeMethod("selectAudioBackground", args, callback);
    }
    
    /**
     * 添加当前队列
     * @param queueName 队列名称
     */
    public void appendTracksInQueue(String queueName, @Nullable ResultCallback callback) {
        // Bare queue name string argument.
        invokeMethod("appendTracksInQueue", queueName, callback);
    }
    
    /**
     * 从指定索引开始播放队列
     * 
     * @param queueName 队列名称
     * @param index 曲目索引
     */
    public void playQueueWithIndex(String queueName, int index, @Nullable ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // Queue name and index travel together in a map under queueName and index.
        params.put("queueName", queueName);
        params.put("index", index);
        invokeMethod("playQueueWithIndex", params, callback);
    }
    
    /**
     * 删除指定索引的曲目
     * @param index 曲目索引
     */
    public void deleteTrackWithIndex(int index, @Nullable ResultCallback callback) {
        // Only the bare index is sent, with no queue name.
        invokeMethod("deleteTrackWithIndex", index, callback);
    }

    /**
     * 删除队列中指定区间的曲目
     * @param queueName 队列名称
     * @param startIndex 起始索引
     * @param endIndex 结束索引
     */
    public void removeTracksInQueue(String queueName, int startIndex, int endIndex, @Nullable ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // Sends queueName, startIndex and endIndex exactly as given; no ordering or range check
        // happens on this side.
        params.put("queueName", queueName);
        params.put("startIndex", startIndex);
        params.put("endIndex", endIndex);
        invokeMethod("removeTracksInQueue", params, callback);
    }
    
    /**
     * 设置指定设备的播放音量
     * @param deviceUuid 设备UUID
     * @param volume 音量值
     */
    public void setVolumeOnDevice(String deviceUuid, int volume, @Nullable ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // Sends deviceUuid and volume in a map.
        params.put("deviceUuid", deviceUuid);
        params.put("volume", volume);
        invokeMethod("setVolumeOnDevice", params, callback);
    }
    
    /**
     * 获取指定设备的音量
     */
    public void getVolumeOnDevice(String deviceUuid, @NonNull VolumeCallback callback) {
        invokeMethod("getVolumeOnDevice", deviceUuid, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                Object volumeObj = result.get("volume");
                // Any Number is narrowed with intValue, so 35.0 gives 35; only a missing value
                // gives 0.
                int volume = volumeObj != null ? ((Number) volumeObj).intValue() : 0;
                callback.onVolume(volume);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 获取位置信息
     */
    public void getPositionInfoOnDevice(String deviceUuid, @NonNull PositionInfoCallback callback) {
        invokeMethod("getPositionInfoOnDevice", deviceUuid, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // Reads "positionInfo" from the reply; a missing entry gives the callback null.
                Map<String, Object> positionInfo = (Map<String, Object>) result.get("positionInfo");
                callback.onPositionInfo(positionInfo);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 获取视频位置信息
     */
    public void getPositionVideoInfoOnDevice(String deviceUuid, @NonNull PositionInfoCallback callback) {
        invokeMethod("getPositionVideoInfoOnDevice", deviceUuid, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // Same extraction as getPositionInfoOnDevice, sent under a different method name.
                Map<String, Object> positionInfo = (Map<String, Object>) result.get("positionInfo");
                callback.onPositionInfo(positionInfo);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 获取传输信息
     */
    public void getTransportInfoOnDevice(String deviceUuid, @NonNull TransportInfoCallback callback) {
        invokeMethod("getTransportInfoOnDevice", deviceUuid, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // Reads "transportInfo"; null when absent.
                Map<String, Object> transportInfo = (Map<String, Object>) result.get("transportInfo");
                callback.onTransportInfo(transportInfo);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 获取视频媒体信息
     */
    public void getMediaVideoInfoOnDevice(String deviceUuid, @NonNull MediaInfoCallback callback) {
        invokeMethod("getMediaVideoInfoOnDevice", deviceUuid, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // Reads "mediaInfo"; shares the key with getMediaInfoOnDevice.
                Map<String, Object> mediaInfo = (Map<String, Object>) result.get("mediaInfo");
                callback.onMediaInfo(mediaInfo);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 获取媒体信息
     */
    public void getMediaInfoOnDevice(String deviceUuid, @NonNull MediaInfoCallback callback) {
        invokeMethod("getMediaInfoOnDevice", deviceUuid, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // Reads "mediaInfo"; null when absent.
                Map<String, Object> mediaInfo = (Map<String, Object>) result.get("mediaInfo");
                callback.onMediaInfo(mediaInfo);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 获取位置信息
     */
    public void getPositionInfo(@NonNull PositionInfoCallback callback) {
        invokeMethod("getPositionInfo", null, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // Same key as the per-device variant, with no arguments.
                Map<String, Object> positionInfo = (Map<String, Object>) result.get("positionInfo");
                callback.onPositionInfo(positionInfo);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 获取传输信息
     */
    public void getTransportInfo(@NonNull TransportInfoCallback callback) {
        invokeMethod("getTransportInfo", null, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // Reads "transportInfo" with no arguments.
                Map<String, Object> transportInfo = (Map<String, Object>) result.get("transportInfo");
                callback.onTransportInfo(transportInfo);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 获取媒体信息
     */
    public void getMediaInfo(@NonNull MediaInfoCallback callback) {
        invokeMethod("getMediaInfo", null, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // Reads "mediaInfo" with no arguments.
                Map<String, Object> mediaInfo = (Map<String, Object>) result.get("mediaInfo");
                callback.onMediaInfo(mediaInfo);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 获取扩展信息
     */
    public void getInfoEx(@NonNull InfoExCallback callback) {
        invokeMethod("getInfoEx", null, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // Reads "infoEx"; null when absent.
                Map<String, Object> infoEx = (Map<String, Object>) result.get("infoEx");
                callback.onInfoEx(infoEx);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 设置音频背景
     */
    public void setAudioBackground(String uuid, String audioContext, @Nullable ResultCallback callback) {
        Map<String, Object> args = new HashMap<>();
        // The target goes under "uuid" here, not "deviceUuid".
        args.put("uuid", uuid);
        args.put("audioContext", audioContext);
        invokeMethod("setAudioBackground", args, callback);
    }
    
    /**
     * 获取控制设备信息
     */
    public void getControlDeviceInfo(@NonNull ControlDeviceInfoCallback callback) {
        invokeMethod("getControlDeviceInfo", null, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // Reads "controlDeviceInfo"; null when absent.
                Map<String, Object> controlDeviceInfo = (Map<String, Object>) result.get("controlDeviceInfo");
                callback.onControlDeviceInfo(controlDeviceInfo);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 获取指定设备的控制设备信息
     */
    public void getControlDeviceInfoOnDevice(String uuid, @NonNull ControlDeviceInfoCallback callback) {
        invokeMethod("getControlDeviceInfoOnDevice", uuid, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // Same key as getControlDeviceInfo, with the uuid as the bare argument.
                Map<String, Object> controlDeviceInfo = (Map<String, Object>) result.get("controlDeviceInfo");
                callback.onControlDeviceInfo(controlDeviceInfo);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 取消音频背景
     */
    public void cancelAudioBackground(String uuid, @Nullable ResultCallback callback) {
        // Bare uuid string argument.
        invokeMethod("cancelAudioBackground", uuid, callback);
    }
    
    /**
     * 设置额外信息
     */
    public void setExtraInfo(String paramsName, String paramsContext, @Nullable ResultCallback callback) {
        Map<String, Object> args = new HashMap<>();
        // The first argument travels under the key deviceUuid and the second under paramsContext.
        args.put("deviceUuid", paramsName);
        args.put("paramsContext", paramsContext);
        invokeMethod("setExtraInfo", args, callback);
    }
    
    /**
     * 获取循环模式
     */
    public void getQueueLoopMode(@NonNull LoopModeCallback callback) {
        invokeMethod("getQueueLoopMode", null, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // loopMode is read as an Integer; a missing entry gives 0.
                Integer loopModeObj = (Integer) result.get("loopMode");
                int loopMode = loopModeObj != null ? loopModeObj : 0;
                callback.onLoopMode(loopMode);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 浏览队列
     */
    public void browseQueue(String queueName, @NonNull BrowseQueueCallback callback) {
        // The playlistDebug logs in invokeMethod trace this request from posting through reply
        // parsing, including the length of the returned queueContext.
        invokeMethod("browseQueue", queueName, new ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // queueContext is read as a String and passed on as is, so it may be null.
                String queueContext = (String) result.get("queueContext");
                callback.onQueueContext(queueContext);
            }
            
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
    
    /**
     * 字符串深度解码
     */
    public String deepDecode(String encoded) {
        // Null input gives the empty string rather than null.
        if (encoded == null) {
            return "";
        }
        
        // 连续双重解码：先解码一次，再解码一次
        encoded = Html.fromHtml(encoded).toString();
        encoded = Html.fromHtml(encoded).toString();
        
        return encoded;
    }

}
