/*
 * Wraps the playback, queue, volume, video and device-setting commands of UpnpFlutterChannel
 * behind one singleton. It turns the channel's typed result callbacks into the simpler
 * ControlCallback, ControlReceiveCallback, BaseCallback and listener interfaces declared here. The
 * command methods each hand the channel an anonymous adapter. On success that adapter forwards the
 * result map or value unchanged; on error it drops the code and passes only the message. Overloads
 * taking an SWDevice stop early with the text "设备为空" when the device is null, and otherwise pass
 * its uuid (or, for renaming, its IP) to the string-based form. Methods without a device argument
 * leave the choice of target to the channel, while getCurrentPlaylist, goPlay and
 * playQueueWithIndexOnDevice read or change SWDeviceManager's selected device.
 */
package io.flutter.adapter;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import io.flutter.UpnpFlutterChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Flutter播放控制适配器
 * 用于Flutter项目直接调用的统一播放控制接口
 */
public class FlutterPlayControlAdapter {
    /**
     * Log tag used only by the playlist-parsing messages in getCurrentPlaylist; no other method in
     * this class logs.
     */
    private static final String TAG = "FlutterPlayControl";
    
    /**
     * Lazily created shared instance. It is volatile so that the unlocked first read in
     * getInstance on any thread sees either null or a fully constructed adapter, never a
     * half-built one.
     */
    private static volatile FlutterPlayControlAdapter instance;
    
    /**
     * Volume outcome contract: the level on success, a message on error. The volume getters in
     * this class report through ControlReceiveCallback instead of this interface.
     */
    public interface VolumeCallback {
        void onVolume(int volume);
        void onError(String error);
    }
    
    /**
     * Outcome contract for command methods. success receives the channel's result map; for
     * getControlDeviceInfoOnDevice that is the device-info map. fail receives a String: the
     * channel's error message with its code dropped, or "设备为空" when a null SWDevice is passed.
     */
    public interface ControlCallback {
        void success(Object obj);
        void fail(Object obj);
    }

    /**
     * Contract for the query methods. When the channel answers, receive and then success are
     * called in that order with the same value, so an implementer that acts in both will act
     * twice. fail gets the error message string, or a fixed text from the null-device guards.
     */
    public interface ControlReceiveCallback {
        void receive(Object obj);
        void success(Object obj);
        void fail(Object obj);
    }

    /**
     * String-only view of a queue browse. The browseQueue overload that takes this interface
     * passes the raw queue text to onBrowseQueue. It reports errors with the fixed code
     * "BROWSE_FAILED", because the channel's own code is already dropped by the inner adapter.
     */
    public interface BrowseQueueCallback {
        void onBrowseQueue(String queueContext);
        void onError(String code, String message);
    }

    /**
     * Result of getCurrentPlaylist. onSuccess carries a PlayList whose fields stay at their
     * defaults if XML conversion gave no list. onFailed carries an exception message or the
     * channel's error text.
     */
    public interface GetCurrentPlaylistCallback {
        void onSuccess(PlayList playList);
        void onFailed(String message);
    }
    
    /**
     * onResponse gets the literal "success"; onFailure gets the error message.
     */
    public interface BaseCallback {
        void onFailure(String errorMsg);
        void onResponse(String info);
    }

    /**
     * Private so that getInstance is the only way to obtain the adapter. The class keeps no
     * per-instance fields, so one shared instance can serve every caller.
     */
    private FlutterPlayControlAdapter() {
        // 私有构造函数，确保单例模式
    }

    /**
     * Maps each LPPlayItem to its FlutterPlayItem form in the same order, so a caller's start
     * index still points at the same track after conversion. A null list, or a null element,
     * throws NullPointerException here before anything is sent.
     */
    private List<FlutterPlayItem> convertLPPlayItemList(List<LPPlayItem> items) {
        List<FlutterPlayItem> flutterItems = new ArrayList<>();
        for (LPPlayItem item : items) {
            flutterItems.add(item.toFlutterPlayItem());
        }
        return flutterItems;
    }
    
    /**
     * Double-checked locking. The unsynchronized check keeps calls lock-free once the instance
     * exists. The second check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static FlutterPlayControlAdapter getInstance() {
        if (instance == null) {
            synchronized (FlutterPlayControlAdapter.class) {
                if (instance == null) {
                    instance = new FlutterPlayControlAdapter();
                }
            }
        }
        return instance;
    }
    
    /**
     * 播放音频队列
     * @param itemList 媒体项列表
     * @param initIndex 初始播放索引
     * @param callback 播放回调（可为null）
     */
    public void playAudio(List<FlutterPlayItem> itemList, int initIndex, @Nullable ControlCallback callback) {
        // Each item is flattened to a map in list order because the channel call takes plain maps.
        // initIndex is forwarded unchanged, so its range against the list size is not checked
        // here, and an empty list is forwarded as is.
        List<Map<String, Object>> itemMaps = new ArrayList<>();
        for (FlutterPlayItem item : itemList) {
            itemMaps.add(item.toMap());
        }
        // The command is sent even when callback is null; the outcome is then simply ignored. On
        // error the code is discarded and only the message reaches fail.
        UpnpFlutterChannel.getInstance().playAudio(itemMaps, initIndex, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Converts the legacy items first and then uses the normal map path. For example, three
     * LPPlayItems with initIndex 2 start playback on the third converted item, because conversion
     * keeps order.
     */
    public void playAudioWithLPPlayItem(List<LPPlayItem> itemList, int initIndex, @Nullable ControlCallback callback) {
        playAudio(convertLPPlayItemList(itemList), initIndex, callback);
    }

    /**
     * Same as the three-argument form with initIndex fixed at 0, so playback begins at the first
     * converted item.
     */
    public void playAudioWithLPPlayItem(List<LPPlayItem> itemList, @Nullable ControlCallback callback) {
        playAudioWithLPPlayItem(itemList, 0, callback);
    }
    
    /**
     * 播放音频（便捷方法，从0开始播放）
     * @param itemList 媒体项列表
     * @param callback 播放回调（可为null）
     */
    public void playAudio(List<FlutterPlayItem> itemList, @Nullable ControlCallback callback) {
        playAudio(itemList, 0, callback);
    }
    
    /**
     * 播放单个音频文件
     * @param trackId 音频ID
     * @param trackUrl 音频路径
     * @param trackName 音频名称
     * @param trackArtist 演唱歌手名称
     * @param trackAlbum 唱片集名称
     * @param trackDuration 歌曲时长
     * @param callback 播放回调（可为null）
     */
    public void playSingleAudio(String trackId, String trackUrl, String trackName, String trackArtist, String trackAlbum, int trackDuration, @Nullable ControlCallback callback) {
        // Builds a one-element queue from the loose fields and plays it from index 0, so it goes
        // through the same map conversion as playAudio. FlutterPlayItem fields not set here keep
        // whatever defaults that class gives them.
        List<FlutterPlayItem> itemList = new ArrayList<>();
        FlutterPlayItem item = new FlutterPlayItem();
        item.setTrackId(trackId);
        item.setTrackUrl(trackUrl);
        item.setTrackName(trackName);
        item.setTrackArtist(trackArtist);
        item.setTrackAlbum(trackAlbum);
        item.setTrackDuration(trackDuration);
        itemList.add(item);
        
        // Index 0 is the only valid start for a one-item list, which is why no index parameter is
        // offered.
        playAudio(itemList, 0, callback);
    }
    
    /**
     * 播放视频
     * @param videoId 视频ID
     * @param videoUrl 视频路径
     * @param videoName 视频名称
     * @param videoChannel 视频频道
     * @param callback 播放回调（可为null）
     */
    public void playVideo(String videoId, String videoUrl, String videoName, String videoChannel, @Nullable ControlCallback callback) {
        // Video goes through its own channel call rather than the audio queue path. The id, url,
        // name and channel strings are passed as given, with no null or empty check here.
        UpnpFlutterChannel.getInstance().playVideo(videoId, videoUrl, videoName, videoChannel, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 获取队列中所有音频
     * @param callback 播放回调（可为null）
     */
    public void getCurrentPlaylist(@Nullable GetCurrentPlaylistCallback callback) {
        // Reads the queue named "CurrentQueue" through the Object-based browseQueue and does all
        // parsing inside receive, because that is the call that carries the queue text first.
        browseQueue("CurrentQueue", new ControlReceiveCallback() {
            @Override
            public void receive(Object obj) {
                // Nothing is parsed when there is no callback to report to. A null queue text is
                // skipped as well, and in that case neither onSuccess nor onFailed is called.
                if (callback != null && obj != null) {
                    try {
                        String trackList = obj.toString();
                        PlayList playList = new PlayList();
                        Log.e(TAG, "解析播放列表: " + trackList);
                        // The selected device is read at parse time, not when the browse was sent.
                        // Its zero-based-index flag is passed into the XML conversion together
                        // with the text, so the same queue text can give different LastPlayIndex
                        // values on different devices.
                        SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
                        boolean useZeroBasedIndex = PlayQueueIndexPolicy.requiresZeroBasedPlayQueueIndex(device);
                        LPPlayMusicList convert = LPXmlUtil.convert2CurrentQueueItem(trackList, useZeroBasedIndex);
                        // The PlayList is filled only when conversion returns an object with a
                        // non-null list. Otherwise an unfilled PlayList still goes to onSuccess,
                        // not onFailed. Example: a parsed list of 12 tracks with index 4 gives
                        // TrackNumber 12, LastPlayIndex 4 and trackList holding those 12 items.
                        if (convert != null && convert.getList() != null) {
                            playList.TrackNumber = convert.getList().size();
                            playList.LastPlayIndex = convert.getIndex();
                            playList.trackList = convert.getList();
                        }
                        // The null guards on device keep this log line from throwing when nothing
                        // is selected. Without them, a good parse would end in the catch block and
                        // be reported through onFailed.
                        Log.e(TAG, "CurrentQueue parsed, deviceUuid=" + (device != null ? device.getUuid() : "")
                                + ", modelName=" + (device != null ? device.getModelName() : "")
                                + ", deviceIndexZeroBased=" + useZeroBasedIndex
                                + ", normalizedIndex=" + playList.LastPlayIndex
                                + ", trackCount=" + playList.TrackNumber);
                        callback.onSuccess(playList);
                    } catch (Exception e) {
                        Log.e(TAG, "解析播放列表失败: " + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }
                }
            }

            // Left empty because receive already delivered the parsed playlist; handling success
            // as well would report it twice.
            @Override
            public void success(Object obj) {

            }

            // A channel error becomes onFailed. "unknown error" is used when the message object is
            // null, so the caller always gets a non-null string on this path.
            @Override
            public void fail(Object obj) {
                if (callback != null) {
                    callback.onFailed(obj != null ? obj.toString() : "unknown error");
                }
            }
        });
    }

    /**
     * 获取播放状态信息
     * @param callback 播放回调（可为null）
     */
    public void getTransportInfo(@Nullable ControlReceiveCallback callback) {
        // Unlike the per-device variant, this wraps the raw transport map in FlutterPlayStatus
        // before passing it to receive and success, so callers get a typed object here.
        UpnpFlutterChannel.getInstance().getTransportInfo(new UpnpFlutterChannel.TransportInfoCallback() {
            @Override
            public void onTransportInfo(Map<String, Object> transportInfo) {
                if (callback != null) {
                    FlutterPlayStatus status = new FlutterPlayStatus(transportInfo);
                    callback.receive(status);
                    callback.success(status);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * 获取指定设备的播放状态信息
     * @param deviceUuid 设备ID
     * @param callback 播放回调（可为null）
     */
    public void getTransportInfoOnDevice(String deviceUuid, @Nullable ControlReceiveCallback callback) {
        // Passes the raw transport map, not a FlutterPlayStatus, so callers of this method and of
        // getOneDeviceTransportInfo read map keys directly.
        UpnpFlutterChannel.getInstance().getTransportInfoOnDevice(deviceUuid, new UpnpFlutterChannel.TransportInfoCallback() {
            @Override
            public void onTransportInfo(Map<String, Object> transportInfo) {
                if (callback != null) {
                    callback.receive(transportInfo);
                    callback.success(transportInfo);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Null-device guard, then delegation by uuid. The fail text goes in as the Object argument, so
     * callers receive a String there.
     */
    public void getOneDeviceTransportInfo(SWDevice device, @Nullable ControlReceiveCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        getTransportInfoOnDevice(device.getUuid(), callback);
    }

    /**
     * 获取队列循环模式
     * @param callback 播放回调（可为null）
     */
    public void getQueueLoopMode(@Nullable ControlReceiveCallback callback) {
        // The loop mode arrives as an int and is boxed to Integer for the Object-typed callbacks;
        // its value is passed through unchanged.
        UpnpFlutterChannel.getInstance().getQueueLoopMode(new UpnpFlutterChannel.LoopModeCallback() {
            @Override
            public void onLoopMode(int loopMode) {
                if (callback != null) {
                    callback.receive(loopMode);
                    callback.success(loopMode);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 获取InfoEx信息
     * @param callback 播放回调（可为null）
     */
    public void getInfoEx(@Nullable ControlReceiveCallback callback) {
        // The InfoEx map is passed unchanged through receive and then success; no key is read or
        // converted here.
        UpnpFlutterChannel.getInstance().getInfoEx(new UpnpFlutterChannel.InfoExCallback() {
            @Override
            public void onInfoEx(Map<String, Object> infoEx) {
                if (callback != null) {
                    callback.receive(infoEx);
                    callback.success(infoEx);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Per-device position query. getDevicePositionInfo, getOneDevicePositionInfo and
     * getPositionInfoByDevice all end up here with the device's uuid.
     */
    public void getPositionInfoOnDevice(String deviceUuid, @Nullable ControlReceiveCallback callback) {
        UpnpFlutterChannel.getInstance().getPositionInfoOnDevice(deviceUuid, new UpnpFlutterChannel.PositionInfoCallback() {
            @Override
            public void onPositionInfo(Map<String, Object> positionInfo) {
                if (callback != null) {
                    callback.receive(positionInfo);
                    callback.success(positionInfo);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Per-device media info; the map from the channel is forwarded without changes to receive and
     * success.
     */
    public void getMediaInfoOnDevice(String deviceUuid, @Nullable ControlReceiveCallback callback) {
        UpnpFlutterChannel.getInstance().getMediaInfoOnDevice(deviceUuid, new UpnpFlutterChannel.MediaInfoCallback() {
            @Override
            public void onMediaInfo(Map<String, Object> mediaInfo) {
                if (callback != null) {
                    callback.receive(mediaInfo);
                    callback.success(mediaInfo);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Video counterpart of getMediaInfoOnDevice. It makes a different channel call but reuses
     * MediaInfoCallback and forwards the map the same way.
     */
    public void getMediaVideoInfoOnDevice(String deviceUuid, @Nullable ControlReceiveCallback callback) {
        UpnpFlutterChannel.getInstance().getMediaVideoInfoOnDevice(deviceUuid, new UpnpFlutterChannel.MediaInfoCallback() {
            @Override
            public void onMediaInfo(Map<String, Object> mediaInfo) {
                if (callback != null) {
                    callback.receive(mediaInfo);
                    callback.success(mediaInfo);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Takes an untyped device so callers need not cast. Only an SWDevice is handled; anything
     * else, including null (instanceof is false for null), fails with "设备类型不支持" rather than the
     * null-device text.
     */
    public void getPositionInfoByDevice(Object device, @Nullable ControlReceiveCallback callback) {
        if (device instanceof SWDevice) {
            getDevicePositionInfo((SWDevice) device, callback);
            return;
        }
        if (callback != null) {
            callback.fail("设备类型不支持");
        }
    }

    /**
     * Fails with "设备为空" for a null device and otherwise queries position by uuid. It follows the
     * same path as getOneDevicePositionInfo.
     */
    public void getDevicePositionInfo(SWDevice device, @Nullable ControlReceiveCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        getPositionInfoOnDevice(device.getUuid(), callback);
    }

    public void getOneDevicePositionInfo(SWDevice device, @Nullable ControlReceiveCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        getPositionInfoOnDevice(device.getUuid(), callback);
    }

    /**
     * Routes to the video position query, getPositionVideoInfoByDevice, rather than the audio one,
     * after the same null-device guard.
     */
    public void getDevicePositionVideoInfo(SWDevice device, @Nullable ControlReceiveCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        getPositionVideoInfoByDevice(device.getUuid(), callback);
    }

    /**
     * Null guard, then media info by the device's uuid through getMediaInfoOnDevice.
     */
    public void getDeviceMediaInfo(SWDevice device, @Nullable ControlReceiveCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        getMediaInfoOnDevice(device.getUuid(), callback);
    }

    /**
     * 获取播放位置信息
     * @param callback 播放回调（可为null）
     */
    public void getPositionInfo(@Nullable ControlReceiveCallback callback) {
        // Position query with no device argument. The result map goes to receive and then success
        // unchanged.
        UpnpFlutterChannel.getInstance().getPositionInfo(new UpnpFlutterChannel.PositionInfoCallback() {
            @Override
            public void onPositionInfo(Map<String, Object> result) {
                if (callback != null) {
                    callback.receive(result);
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * 获取媒体信息
     * @param callback 播放回调（可为null）
     */
    public void getMediaInfo(@Nullable ControlReceiveCallback callback) {
        // Media info with no device argument; same forwarding pattern as getMediaInfoOnDevice.
        UpnpFlutterChannel.getInstance().getMediaInfo(new UpnpFlutterChannel.MediaInfoCallback() {
            @Override
            public void onMediaInfo(Map<String, Object> mediaInfo) {
                if (callback != null) {
                    callback.receive(mediaInfo);
                    callback.success(mediaInfo);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Pause on a device named only by uuid. The uuid is not checked for null or blank here; that
     * is left to the channel.
     */
    public void pauseOnDevice(String deviceUuid, @Nullable ControlCallback callback) {
        UpnpFlutterChannel.getInstance().pauseOnDevice(deviceUuid, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * The SWDevice overload adds the null check that the uuid form lacks, then delegates with the
     * uuid.
     */
    public void pauseOnDevice(SWDevice device, @Nullable ControlCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        pauseOnDevice(device.getUuid(), callback);
    }

    /**
     * Stop by uuid; success gets the channel's result map, fail gets the message only.
     */
    public void stopOnDevice(String deviceUuid, @Nullable ControlCallback callback) {
        UpnpFlutterChannel.getInstance().stopOnDevice(deviceUuid, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Acts as the SWDevice overload of stopOnDevice: null guard, then stop by uuid.
     */
    public void stopOneDevice(SWDevice device, @Nullable ControlCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        stopOnDevice(device.getUuid(), callback);
    }

    /**
     * positionMs is forwarded unchanged. There is no range check here, so a negative or too-large
     * value reaches the channel as is.
     */
    public void seekOnDevice(String deviceUuid, int positionMs, @Nullable ControlCallback callback) {
        UpnpFlutterChannel.getInstance().seekOnDevice(deviceUuid, positionMs, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Null guard, then the uuid form with the same position value.
     */
    public void seekOnDevice(SWDevice device, int positionMs, @Nullable ControlCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        seekOnDevice(device.getUuid(), positionMs, callback);
    }

    /**
     * The flag is forwarded unchanged and no device is named, so the target is left to the
     * channel.
     */
    public void setMute(boolean enable, @Nullable ControlCallback callback) {
        UpnpFlutterChannel.getInstance().setMute(enable, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * 设置播放控制模式
     * @param state 模式值
     * @param callback 播放回调（可为null）
     */
    public void setPlayMode(int state, @Nullable ControlCallback callback) {
        // state is passed as given; this class enforces no set of valid mode values.
        UpnpFlutterChannel.getInstance().setPlayMode(state, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    public void setRemoteControlModeOnDevice(String deviceUuid, int mode, @Nullable ControlCallback callback) {
        // mode is forwarded unchanged to the named device; no valid range is checked here.
        UpnpFlutterChannel.getInstance().setRemoteControlModeOnDevice(deviceUuid, mode, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Null guard, then the uuid form with the same mode.
     */
    public void setRemoteControlMode(SWDevice device, int mode, @Nullable ControlCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        setRemoteControlModeOnDevice(device.getUuid(), mode, callback);
    }

    /**
     * 播放
     * @param callback 播放回调（可为null）
     */
    public void play(@Nullable ControlCallback callback) {
        // Play with no device argument; goPlay builds on this method.
        UpnpFlutterChannel.getInstance().play(new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * ret is 0 with the queue, -1 with none when it can't be read.
     */
    public void getCurrentPlaylist(SWPlayControlGetCurrentPlaylistListener listener) {
        // Adapts the callback style to the listener's status-code style. The failure message is
        // dropped, so the listener learns only that reading failed.
        getCurrentPlaylist(new GetCurrentPlaylistCallback() {
            @Override
            public void onSuccess(PlayList playList) {
                listener.onGetCurrentPlaylistCallback(0, playList);
            }

            @Override
            public void onFailed(String message) {
                listener.onGetCurrentPlaylistCallback(-1, null);
            }
        });
    }

    /**
     * Plays on the selected device; the listener gets that device's uuid.
     */
    public void goPlay(@Nullable LPDevicePlayerListener listener) {
        // Plays through play(). The selected device is looked up only when success arrives, so if
        // the selection changes in between, the uuid reported is the newer one; null is reported
        // when nothing is selected.
        play(new ControlCallback() {
            @Override
            public void success(Object obj) {
                SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
                if (listener != null) {
                    listener.onSuccess(device != null ? device.getUuid() : null);
                }
            }

            @Override
            public void fail(Object obj) {
                if (listener != null) {
                    // The failure text is wrapped in a plain Exception so the listener gets a
                    // Throwable; a null message becomes "unknown error".
                    listener.onFailure(new Exception(obj != null ? obj.toString() : "unknown error"));
                }
            }
        });
    }

    /**
     * 发送遥控按键
     */
    public void naviKey(SWDevice device, int key, @Nullable ControlCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        // Uses the shared toResultCallback adapter instead of an inline one; the outcome mapping
        // is the same as in the other command methods.
        UpnpFlutterChannel.getInstance().naviKeyOnDevice(device.getUuid(), key, toResultCallback(callback));
    }

    /**
     * 重命名设备
     */
    public void setDeviceName(SWDevice device, String name, @Nullable ControlCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        // Renaming is addressed by the device's IP address, not its uuid, unlike the other device
        // commands in this class.
        UpnpFlutterChannel.getInstance().httpSetDeviceName(device.getIp(), name, toResultCallback(callback));
    }

    /**
     * 让设备播报文字
     */
    public void toPlatformAudio(SWDevice device, String text, @Nullable BaseCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.onFailure("设备为空");
            }
            return;
        }
        // BaseCallback carries only strings, so the result map is discarded and onResponse
        // receives the literal text instead.
        UpnpFlutterChannel.getInstance().toPlatformAudioOnDevice(device.getUuid(), text, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.onResponse("success");
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });
    }

    /**
     * Shared converter from ControlCallback to the channel's ResultCallback, with the same rules
     * as the inline adapters: the map goes to success, the message to fail, and nothing happens
     * when callback is null. It is static because it uses no instance state.
     */
    private static UpnpFlutterChannel.ResultCallback toResultCallback(@Nullable ControlCallback callback) {
        return new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        };
    }

    /**
     * 播放指定队列的指定位置
     * @param objectID 队列ID
     * @param trackIndex 指定轨道
     * @param callback 播放回调（可为null）
     */
    public void playQueueWithIndex(String objectID, int trackIndex, @Nullable ControlCallback callback) {
        // objectID names the queue and trackIndex is forwarded unchanged. No zero-based adjustment
        // is applied here, unlike the flag used when reading the queue in getCurrentPlaylist.
        UpnpFlutterChannel.getInstance().playQueueWithIndex(objectID, trackIndex, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    public void playQueueWithIndex(int trackIndex, @Nullable LPDevicePlayerListener listener) {
        // Fixed to the "CurrentQueue" id, the same queue id that getCurrentPlaylist browses.
        String objectId = "CurrentQueue";
        playQueueWithIndex(objectId, trackIndex, new ControlCallback() {
            @Override
            public void success(Object obj) {
                if (listener != null) {
                    // The listener receives the literal "success" rather than a device uuid, which
                    // differs from what goPlay reports.
                    listener.onSuccess("success");
                }

            }


            @Override
            public void fail(Object obj) {
                if (listener != null) {
                    // Failure text is wrapped in an Exception, with "unknown error" when the
                    // message object is null.
                    listener.onFailure(new Exception(obj != null ? obj.toString() : "unknown error"));
                }
            }
        });
    }

    /**
     * Changes the globally selected device before playing, so later calls that read
     * SWDeviceManager's selection are affected too. With a null device the current selection is
     * kept and the play command still proceeds.
     */
    public void playQueueWithIndexOnDevice(SWDevice device, int trackIndex, @Nullable LPDevicePlayerListener listener) {
        if (device != null) {
            SWDeviceManager.getInstance().setSelectedDevice(device);
        }
        playQueueWithIndex(trackIndex, listener);
    }
    
    /**
     * 暂停
     * @param callback 播放回调（可为null）
     */
    public void pause(@Nullable ControlCallback callback) {
        // Pause with no device argument; only the message half of an error reaches fail.
        UpnpFlutterChannel.getInstance().pause(new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 停止
     * @param callback 播放回调（可为null）
     */
    public void stop(@Nullable ControlCallback callback) {
        // Stop with no device argument; same result and error forwarding as pause.
        UpnpFlutterChannel.getInstance().stop(new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 播放下一首
     * @param callback 播放回调（可为null）
     */
    public void next(@Nullable ControlCallback callback) {
        // Next track with no device argument; the result map goes to success.
        UpnpFlutterChannel.getInstance().next(new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 播放上一首
     * @param callback 播放回调（可为null）
     */
    public void previous(@Nullable ControlCallback callback) {
        // Previous track with no device argument; the result map goes to success.
        UpnpFlutterChannel.getInstance().previous(new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 跳转到指定时间点播放
     * @param time 时间
     * @param callback 播放回调（可为null）
     */
    public void seek(int time, @Nullable ControlCallback callback) {
        // time is forwarded unchanged; no unit conversion or range check is done in this class.
        UpnpFlutterChannel.getInstance().seek(time, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 设置音量
     * @param volume 音量
     * @param callback 播放回调（可为null）
     */
    public void setVolume(int volume, @Nullable ControlCallback callback) {
        // volume is not clamped here, so out-of-range values go to the channel as given.
        UpnpFlutterChannel.getInstance().setVolume(volume, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * 设置指定设备音量
     * @param deviceUuid 设备ID
     * @param volume 音量
     * @param callback 播放回调（可为null）
     */
    public void setVolumeOnDevice(String deviceUuid, int volume, @Nullable ControlCallback callback) {
        // Volume for one device by uuid; the value is forwarded unchanged, like setVolume.
        UpnpFlutterChannel.getInstance().setVolumeOnDevice(deviceUuid, volume, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Null guard, then the uuid form with the same volume.
     */
    public void setOneDeviceVolume(SWDevice device, int volume, @Nullable ControlCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        setVolumeOnDevice(device.getUuid(), volume, callback);
    }
    
    /**
     * 获取音量
     * @param callback 播放回调（可为null）
     */
    public void getVolume(@Nullable ControlReceiveCallback callback) {
        // The int volume is boxed and passed to receive and then success; the VolumeCallback
        // interface of this class plays no part here.
        UpnpFlutterChannel.getInstance().getVolume(new UpnpFlutterChannel.VolumeCallback() {
            @Override
            public void onVolume(int volume) {
                if (callback != null) {
                    callback.receive(volume);
                    callback.success(volume);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 获取指定设备音量
     * @param callback 播放回调（可为null）
     */
    public void getVolumeOnDevice(String deviceUuid, @Nullable ControlReceiveCallback callback) {
        // Per-device volume by uuid, with the same receive-then-success order as getVolume.
        UpnpFlutterChannel.getInstance().getVolumeOnDevice(deviceUuid, new UpnpFlutterChannel.VolumeCallback() {
            @Override
            public void onVolume(int volume) {
                if (callback != null) {
                    callback.receive(volume);
                    callback.success(volume);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Null guard, then the uuid volume query.
     */
    public void getOneDeviceVolume(SWDevice device, @Nullable ControlReceiveCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        getVolumeOnDevice(device.getUuid(), callback);
    }
    
    /**
     * 播放指定设备
     * @param deviceUuid 设备ID
     * @param callback 播放回调（可为null）
     */
    public void playOnDevice(String deviceUuid, @Nullable ControlCallback callback) {
        // Play on a device by uuid; the result map goes to success and only the message on error.
        UpnpFlutterChannel.getInstance().playOnDevice(deviceUuid, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Null guard, then the uuid form of playOnDevice.
     */
    public void playOnDevice(SWDevice device, @Nullable ControlCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        playOnDevice(device.getUuid(), callback);
    }
    
    /**
     * 播放视频到设备
     * @param deviceUuid 设备ID
     * @param callback 播放回调（可为null）
     */
    public void playVideoOnDevice(String deviceUuid, String videoId, String videoUrl, String videoName, String videoChannel, @Nullable ControlCallback callback) {
        // Sends a video to a device by uuid. The four video strings are forwarded as given, like
        // playVideo but with an explicit target.
        UpnpFlutterChannel.getInstance().playVideoOnDevice(deviceUuid, videoId, videoUrl, videoName, videoChannel, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 暂停设备上的视频
     * @param deviceUuid 设备ID
     * @param callback 播放回调（可为null）
     */
    public void pauseVideoOnDevice(String deviceUuid, @Nullable ControlCallback callback) {
        // Video pause by uuid; it is a separate channel call from the audio pauseOnDevice.
        UpnpFlutterChannel.getInstance().pauseVideoOnDevice(deviceUuid, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 恢复设备上的视频播放
     * @param deviceUuid 设备ID
     * @param callback 播放回调（可为null）
     */
    public void playVideoOnDevice(String deviceUuid, @Nullable ControlCallback callback) {
        // Shares the name playVideoOnDevice with the six-argument form but resumes, calling
        // resumePlayVideoOnDevice. Which method runs is chosen by the argument list at compile
        // time.
        UpnpFlutterChannel.getInstance().resumePlayVideoOnDevice(deviceUuid, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 设置指定设备的视频播放位置
     * @param deviceUuid 设备ID
     * @param seekTime 播放时间
     * @param callback 播放回调（可为null）
     */
    public void seekVideoOnDevice(String deviceUuid, int seekTime, @Nullable ControlCallback callback) {
        // seekTime is forwarded unchanged to the video seek call; no unit conversion is done here.
        UpnpFlutterChannel.getInstance().seekVideoOnDevice(deviceUuid, seekTime, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 设置歌词
     * @param music 歌曲
     * @param lyric 歌词内容
     * @param callback 播放回调（可为null）
     */
    public void setCurrentLyric(String music, String lyric, @Nullable ControlCallback callback) {
        // Both strings are forwarded unchanged; this class does not check their format.
        UpnpFlutterChannel.getInstance().setCurrentLyric(music, lyric, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 选择背景音乐
     * @param id 设备ID
     * @param name 背景音乐信息（JSON）
     * @param callback 播放回调（可为null）
     */
    public void selectAudioBackground(String id, String name, @Nullable ControlCallback callback) {
        // The name string is handed to the channel as already-built text; the SWDevice overload
        // below produces it from an object.
        UpnpFlutterChannel.getInstance().selectAudioBackground(id, name, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    public void selectAudioBackground(SWDevice device, AudioBackgroundInfo info, @Nullable ControlCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        // Serializes the info with a new Gson into the JSON text the uuid overload expects. A null
        // info serializes to the text null rather than throwing here.
        selectAudioBackground(device.getUuid(), new Gson().toJson(info), callback);
    }

    public void setAudioBackground(String id, String audioInfo, @Nullable ControlCallback callback) {
        // audioInfo is forwarded as prepared text, unlike selectAudioBackground's SWDevice
        // overload, which serializes an object.
        UpnpFlutterChannel.getInstance().setAudioBackground(id, audioInfo, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Null guard, then the uuid form with the same audioInfo string.
     */
    public void setAudioBackground(SWDevice device, String audioInfo, @Nullable ControlCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        setAudioBackground(device.getUuid(), audioInfo, callback);
    }
    
    /**
     * 取消背景音乐
     * @param id 设备ID
     * @param callback 播放回调（可为null）
     */
    public void cancelAudioBackground(String id, @Nullable ControlCallback callback) {
        // Cancel by id; the result map goes to success.
        UpnpFlutterChannel.getInstance().cancelAudioBackground(id, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Null guard, then cancel by the device's uuid.
     */
    public void cancelAudioBackground(SWDevice device, @Nullable ControlCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        cancelAudioBackground(device.getUuid(), callback);
    }
    
    /**
     * 创建队列
     * @param queue 队列信息
     * @param callback 播放回调（可为null）
     */
    public void createQueue(String queue, @Nullable ControlCallback callback) {
        // queue is an opaque string handed straight to the channel; this class neither builds nor
        // checks it.
        UpnpFlutterChannel.getInstance().createQueue(queue, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 向队列中追加轨道
     * @param uri 轨道信息
     * @param callback 播放回调（可为null）
     */
    public void appendTracksInQueue(String uri, @Nullable ControlCallback callback) {
        // uri is passed through unchanged; no parsing or splitting happens here.
        UpnpFlutterChannel.getInstance().appendTracksInQueue(uri, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 删除队列中指定范围的轨道
     * @param callback 播放回调（可为null）
     */
    public void removeTracksInQueue(String objectID, int startIndex, int count, @Nullable ControlCallback callback) {
        // startIndex and count are forwarded unchanged. For example, startIndex 2 with count 3
        // asks for three tracks starting at index 2, with no check here against the queue length.
        UpnpFlutterChannel.getInstance().removeTracksInQueue(objectID, startIndex, count, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 删除队列中的指定轨道
     * @param index 轨道index
     * @param callback 播放回调（可为null）
     */
    public void deleteTrackWithIndex(int index, @Nullable ControlCallback callback) {
        // index is forwarded unchanged, with no bounds check in this class.
        UpnpFlutterChannel.getInstance().deleteTrackWithIndex(index, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }
    
    /**
     * 浏览队列
     * @param objectID 队列id
     * @param callback 播放回调（可为null）
     */
    public void browseQueue(String objectID, @Nullable ControlReceiveCallback callback) {
        // The queue text goes to receive and then success. Both wrappers in this class act only in
        // receive and leave success empty, so the text is handled once.
        UpnpFlutterChannel.getInstance().browseQueue(objectID, new UpnpFlutterChannel.BrowseQueueCallback() {
            @Override
            public void onQueueContext(String queueContext) {
                if (callback != null) {
                    callback.receive(queueContext);
                    callback.success(queueContext);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * String-typed view over the Object-based browse: receive carries the text, success is
     * ignored, and errors get the fixed code "BROWSE_FAILED". A null queue text produces no call
     * at all.
     */
    public void browseQueue(String objectID, @Nullable BrowseQueueCallback callback) {
        browseQueue(objectID, new ControlReceiveCallback() {
            @Override
            public void receive(Object obj) {
                if (callback != null && obj != null) {
                    callback.onBrowseQueue(obj.toString());
                }
            }

            @Override
            public void success(Object obj) {

            }

            @Override
            public void fail(Object obj) {
                if (callback != null) {
                    callback.onError("BROWSE_FAILED", obj != null ? obj.toString() : "unknown error");
                }
            }
        });
    }

    /**
     * 获取设备视频播放进度
     * @param callback 播放回调（可为null）
     */
    public void getPositionVideoInfoByDevice(String deviceUuid, @Nullable ControlReceiveCallback callback) {
        // Video position by uuid, forwarded through PositionInfoCallback in the same
        // receive-then-success order as the audio position query.
        UpnpFlutterChannel.getInstance().getPositionVideoInfoOnDevice(deviceUuid, new UpnpFlutterChannel.PositionInfoCallback() {
            @Override
            public void onPositionInfo(Map<String, Object> positionInfo) {
                if (callback != null) {
                    callback.receive(positionInfo);
                    callback.success(positionInfo);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * 获取指定设备的控制信息
     * @param callback 播放回调（可为null）
     */
    public void getControlDeviceInfoOnDevice(String deviceUuid, @Nullable ControlCallback callback) {
        // Unlike the query methods, this uses ControlCallback, so the device-info map arrives only
        // through success and there is no receive call.
        UpnpFlutterChannel.getInstance().getControlDeviceInfoOnDevice(deviceUuid, new UpnpFlutterChannel.ControlDeviceInfoCallback() {
            @Override
            public void onControlDeviceInfo(Map<String, Object> deviceInfo) {
                if (callback != null) {
                    callback.success(deviceInfo);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Null guard, then the uuid form of getControlDeviceInfoOnDevice.
     */
    public void getControlDeviceInfo(SWDevice device, @Nullable ControlCallback callback) {
        if (device == null) {
            if (callback != null) {
                callback.fail("设备为空");
            }
            return;
        }
        getControlDeviceInfoOnDevice(device.getUuid(), callback);
    }
}
