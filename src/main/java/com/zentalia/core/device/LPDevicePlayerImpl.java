/*
 * Drives one UPnP media renderer, found by the UUID given to the constructor, and reports each
 * result through an LPDevicePlayerListener. Every public call looks up the Device again, sends one
 * AVTransport, RenderingControl or play-queue action, and turns the callback into onSuccess with a
 * string or onFailure with an exception. Some requests chain several device actions. playAudio
 * goes to createQueue, then playQueueWithIndex and an optional appendTracksInQueue. nextPlay goes
 * to browseCurrentQueue, then parseCurrentQueue, then either insertNext or removeTrackInQueue
 * followed by insertNext, which ends in appendTracksInQueueEx. The only mutable state is two
 * timestamps that throttle seek and volume requests.
 */
package com.zentalia.core.device;

import android.text.TextUtils;

import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.upnp.action.PlayQueueController;
import com.android.wiimu.upnp.action.UpnpActionProvider;
import com.google.gson.Gson;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.clingx.LPDlnaPlayerData;
import com.zentalia.core.listener.LPDevicePlayerListener;
import com.zentalia.core.model.LPPlayInfoItem;
import com.zentalia.core.status.LPPlayMode;
import com.zentalia.core.status.LPPlayQueueType;
import com.zentalia.core.status.LPSpotifyPlayMode;
import com.zentalia.log.ZentaliaLog;
import com.zentalia.lpmdpkit.LPPlaySourceType;
import com.zentalia.lpmdpkit.utils.LPLogUtil;
import com.zentalia.mediainfo.LPMediaInfo;
import com.zentalia.mediainfo.parser.LPCurrentQueueController;
import com.zentalia.mediainfo.parser.LPSourceCurrentQueueItem;

import java.util.List;
import java.util.Map;

import org.teleal.cling.model.meta.Device;

/**
 * Every method accepts a null listener and then simply gives no report. The results come through
 * the action callbacks rather than return values.
 */
public class LPDevicePlayerImpl implements ILPDevicePlayer {

    /**
     * When this is empty, getDevice returns null, so every action fails at once with "null device
     * exception" and nothing is sent to the network.
     */
    private String upnpUUID = "";
    /**
     * Holds the wall-clock time in milliseconds of the last seek sent. It starts at 0, so the
     * first seek always passes the 300 ms check.
     */
    private long mStartProgressTimer = 0;

    public LPDevicePlayerImpl(String uuid) {
        upnpUUID = uuid;
    }

    /**
     * Holds the wall-clock time in milliseconds of the last volume command sent, used for a 150 ms
     * throttle. It starts at 0, so the first call always passes.
     */
    long startSetVolume = 0l;

    /**
     * Resolves the renderer from LPDlnaPlayerData on each call instead of caching it, so every
     * action uses whatever the registry holds for this UUID at that moment.
     */
    private Device getDevice() {
        if (TextUtils.isEmpty(upnpUUID)) {
            return null;
        }
        Device mSelectDevice = LPDlnaPlayerData.me().getMediaRenderByuuid(upnpUUID);
        return mSelectDevice;
    }

    /**
     * Sets the pattern that most public methods here follow. A missing device fails before any
     * action is sent. On success the listener gets the result map's toString, or "Success" when
     * the map is null. An exception thrown while starting the action is printed and passed to
     * onFailure.
     */
    @Override
    public void play(final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.avTransport().play(device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    String data2 = "Success";
                    if (data != null) {
                        data2 = data.toString();
                    }
                    if (listener != null) {
                        listener.onSuccess(data2);
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Sends the AVTransport pause action. The device check and result mapping are the same as in
     * play.
     */
    @Override
    public void pause(final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.avTransport().pause(device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    String data2 = "Success";
                    if (data != null) {
                        data2 = data.toString();
                    }
                    if (listener != null) {
                        listener.onSuccess(data2);
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Sends the AVTransport stop action. The device check and result mapping are the same as in
     * play.
     */
    @Override
    public void stop(final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.avTransport().stop(device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    String data2 = "Success";
                    if (data != null) {
                        data2 = data.toString();
                    }
                    if (listener != null) {
                        listener.onSuccess(data2);
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Asks the renderer to skip to the next track through AVTransport. The device checks the
     * queue, not this class.
     */
    @Override
    public void next(final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.avTransport().next(device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    String data2 = "Success";
                    if (data != null) {
                        data2 = data.toString();
                    }
                    if (listener != null) {
                        listener.onSuccess(data2);
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Asks the renderer to go back one track through AVTransport. The reporting is the same as in
     * play.
     */
    @Override
    public void previous(final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.avTransport().previous(device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    String data2 = "Success";
                    if (data != null) {
                        data2 = data.toString();
                    }
                    if (listener != null) {
                        listener.onSuccess(data2);
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Rejects an empty playData string here, then hands it to createQueue. createQueue checks the
     * device and emptiness again, so a device that disappears in between is still reported as a
     * failure.
     */
    @Override
    public void playAudio(String playData, LPDevicePlayerListener listener) {
        Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            if (TextUtils.isEmpty(playData)) {
                if (listener != null) {
                    listener.onFailure(new Exception("play data param null"));
                }
                return;
            }
            createQueue(playData, listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }


    /**
     * Seeks the current track to progress, passed unchanged to the seek action. Calls are
     * throttled to at most one every 300 ms. For example, a call at t=1000 is sent, one at t=1250
     * is dropped (250 <= 300), and one at t=1301 is sent.
     */
    @Override
    public void setProgress(int progress, final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        LPLogUtil.i("LPMusicKit", "setProgress start++");
        // A dropped call returns without calling the listener, so the caller gets neither
        // onSuccess nor onFailure for it.
        if ((System.currentTimeMillis() - mStartProgressTimer) <= 300) {
            LPLogUtil.i("LPMusicKit", "setProgress start jump");
            return;
        }
        LPLogUtil.i("LPMusicKit", "setProgress start send");
        // The timestamp is stamped before the seek is sent, so a seek that later fails still
        // blocks further seeks for the next 300 ms.
        mStartProgressTimer = System.currentTimeMillis();
        try {
            UpnpActionProvider.avTransport().seek(progress, device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    String data2 = "Success";
                    if (data != null) {
                        data2 = data.toString();
                    }
                    if (listener != null) {
                        listener.onSuccess(data2);
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Plays the USB-disk queue from index, passed as-is. playCurrentPlayListWithIndex adds one
     * before sending, this method does not. On success the listener gets the constant "Success"
     * and the result map is ignored.
     */
    @Override
    public void playUSBSongsWithIndex(int index, final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.playQueue().playQueueWithIndex(LPPlayQueueType.LP_USBDISK_QUEUE.getValue(), index, device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    if (listener != null) {
                        listener.onSuccess("Success");
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Removes the range that starts and ends at indexNumber, which is one track of the current
     * queue. The index is not shifted, so the caller must supply the device's own numbering.
     */
    @Override
    public void deleteWithIndex(int indexNumber, final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.playQueue().removeTracksInQueue(LPPlayQueueType.LP_CURRENT_QUEUE.getValue(), indexNumber, indexNumber, device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    if (listener != null) {
                        listener.onSuccess("Success");
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * The caller passes a 0-based list position. For example, index 2, the third row, plays queue
     * position 3.
     */
    @Override
    public void playCurrentPlayListWithIndex(int index, final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            // the device queue is 1-based
            UpnpActionProvider.playQueue().playQueueWithIndex(LPPlayQueueType.LP_CURRENT_QUEUE.getValue(), (index + 1), device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    if (listener != null) {
                        listener.onSuccess("Success");
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Sends the mode's getStatus value as the device's queue loop mode. The listener receives the
     * result map's text or "Success".
     */
    @Override
    public void setPlayMode(LPPlayMode status, final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.playQueue().setQueueLoopMode(status.getStatus(), device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    String data2 = "Success";
                    if (data != null) {
                        data2 = data.toString();
                    }
                    if (listener != null) {
                        listener.onSuccess(data2);
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Uses the same setQueueLoopMode action as setPlayMode. Only the source of the numeric status
     * differs, taken here from LPSpotifyPlayMode.
     */
    @Override
    public void setSpotifyPlayMode(LPSpotifyPlayMode status, final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.playQueue().setQueueLoopMode(status.getStatus(), device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    String data2 = "Success";
                    if (data != null) {
                        data2 = data.toString();
                    }
                    if (listener != null) {
                        listener.onSuccess(data2);
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Sets the renderer volume through RenderingControl, at most once every 150 ms. For example,
     * calls at t=0 and t=100 send only the first, and a call at t=151 is sent again.
     */
    @Override
    public void setVolume(int volume, final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            // A call inside the window returns without calling the listener, like a throttled
            // seek.
            if (System.currentTimeMillis() - startSetVolume <= 150) {
                return;
            }
            // The stamp is set before the request goes out, so a failing volume request still
            // blocks the next 150 ms.
            startSetVolume = System.currentTimeMillis();
            UpnpActionProvider.renderingControl().setVolume(volume, device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    String data2 = "Success";
                    if (data != null) {
                        data2 = data.toString();
                    }
                    if (listener != null) {
                        listener.onSuccess(data2);
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Lists the current play queue by delegating to browseQueue with the current-queue type.
     * browseQueue repeats the device check.
     */
    @Override
    public void queryCurrentPlaylist(final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            browseQueue(LPPlayQueueType.LP_CURRENT_QUEUE.getValue(), listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Appends a second batch of tracks without reporting back. Success and failure are only
     * logged. A missing device or a thrown exception ends the call with no trace at all. Its only
     * caller is the createQueue success path.
     */
    private void appendTracksInQueue(String strQueue) {
        try {
            final Device device = getDevice();
            if (device == null) {
                return;
            }
            // Unlike most calls here, this one goes through PlayQueueController directly instead
            // of UpnpActionProvider.
            PlayQueueController.getInstance().appendTracksInQueue(strQueue, device, new IWiimuActionCallback() {
                @Override
                public void success(Map infoMap) {
                    ZentaliaLog.i("ZENTALIA_SDK", "append queue success");
                }

                @Override
                public void failure(Exception e) {
                    ZentaliaLog.i("ZENTALIA_SDK", "append queue failed");
                }
            });
        } catch (Exception e1) {
        }

    }

    /**
     * Reads the device's current queue index first, then inserts queueContext at that index
     * through appendTracksInQueueEx. The two device round trips must run in this order because the
     * insert position depends on the first reply.
     */
    private void insertNext(final String queueContext, final LPDevicePlayerListener listener) {
        try {
            final Device device = getDevice();
            if (device == null) {
                if (listener != null) {
                    listener.onFailure(new Exception("null device exception"));
                }
                return;
            }
            UpnpActionProvider.playQueue().getQueueIndex(device, LPPlayQueueType.LP_CURRENT_QUEUE.getValue(), new IWiimuActionCallback() {
                @Override
                public void success(Map queueIndexMap) {
                    // CurrentIndex is read as text and parsed to an int. That int becomes the
                    // insertion index passed down.
                    String strIndex = queueIndexMap.get("CurrentIndex").toString();
                    int index = Integer.parseInt(strIndex);
                    appendTracksInQueueEx(queueContext, index, listener);
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Deletes the queue range from index to track, then, only if that succeeds, continues with
     * insertNext. parseCurrentQueue passes the same value for both, so exactly one track is
     * removed before queueContext is inserted. A failed removal ends the chain with onFailure and
     * nothing is inserted.
     */
    private void removeTrackInQueue(final String queueContext, int index, final int track, final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.playQueue().removeTracksInQueue(LPPlayQueueType.LP_CURRENT_QUEUE.getValue(), index, track, device, new IWiimuActionCallback() {
                @Override
                public void success(Map map) {
                    insertNext(queueContext, listener);
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Sends queueContext with indexNumber and a fixed 1 to the device's extended append action.
     * This is the last step of the nextPlay chain. Its callback is what the original listener
     * finally receives, with the constant "Success" on success.
     */
    private void appendTracksInQueueEx(String queueContext, int indexNumber, final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.playQueue().appendTracksInQueueEx(queueContext, indexNumber, 1, device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    if (listener != null) {
                        listener.onSuccess("Success");
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Parses playData as JSON into an LPPlayInfoItem with Gson. It creates the device queue from
     * the first entry of getPlayDataList and, once that succeeds, starts playback and may append
     * the second entry. Only entries 0 and 1 are ever used. The listener's final result comes from
     * playQueueWithIndex, because the append does not report.
     */
    private void createQueue(String playData, final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            if (TextUtils.isEmpty(playData)) {
                if (listener != null) {
                    listener.onFailure(new Exception("play media data empty"));
                }
                return;
            }
            // Malformed JSON makes Gson throw a JsonSyntaxException. The catch at the end reports
            // it to the listener.
            final LPPlayInfoItem playInfoItem = new Gson().fromJson(playData, LPPlayInfoItem.class);
            if (playInfoItem == null) {
                if (listener != null) {
                    listener.onFailure(new Exception("play data empty"));
                }
                return;
            }
            final List<String> mediaInfoDataList = playInfoItem.getPlayDataList();
            if (mediaInfoDataList == null || mediaInfoDataList.size() == 0) {
                if (listener != null) {
                    listener.onFailure(new Exception("play media data empty"));
                }
                return;
            }
            PlayQueueController.getInstance().createQueue(mediaInfoDataList.get(0), device, new IWiimuActionCallback() {
                @Override
                public void success(Map successList) {
                    // Playback starts before the append is sent, and the two actions are not
                    // chained. The first batch plays without waiting for the second, and an append
                    // failure does not change what the listener is told.
                    playQueueWithIndex(playInfoItem, listener);
                    // For example, appendCount 1 with a two-entry list appends entry 1.
                    // appendCount 0, or a one-entry list, creates only the first queue.
                    if (playInfoItem.getAppendCount() >= 1 && mediaInfoDataList.size() > 1) {
                        appendTracksInQueue(mediaInfoDataList.get(1));
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Starts the named queue at the item's play index. Local-music items are always forced to
     * start at 0. On success the cached tick and total time of the matching LPDevice are reset to
     * 0 before the listener is told, so progress shown for the old track does not carry over.
     */
    private void playQueueWithIndex(LPPlayInfoItem playInfoItem, final LPDevicePlayerListener listener) {
        Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            if (playInfoItem.getMediaSource().equals(LPPlaySourceType.LP_LOCALMUSIC)) {
                playInfoItem.setPlayIndex(0);
            }
            PlayQueueController.getInstance().playQueueWithIndex(playInfoItem.getPlaylistName(), playInfoItem.getPlayIndex(), device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    // The LPDeviceManager lookup uses the same UUID. If no managed device matches,
                    // only the listener callback runs.
                    LPDevice player = LPDeviceManager.getInstance().deviceForID(upnpUUID);
                    if (null != player) {
                        player.getMediaInfo().setTickTime(0);
                        player.getMediaInfo().setTotalTime(0);
                    }
                    String data2 = "Success";
                    if (data != null) {
                        data2 = data.toString();
                    }
                    if (listener != null) {
                        listener.onSuccess(data2);
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Fetches the current queue and converts its QueueContext text into an
     * LPSourceCurrentQueueItem through LPCurrentQueueController, then passes it to
     * parseCurrentQueue. An empty or null reply is reported as "next play failed".
     */
    private void browseCurrentQueue(final String albumInfoData, final LPMediaInfo mediaInfo, final LPDevicePlayerListener listener) {
        Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.playQueue().browseQueue(LPPlayQueueType.LP_CURRENT_QUEUE.getValue(), device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    if (data == null || data.size() == 0) {
                        if (listener != null) {
                            listener.onFailure(new Exception("next play failed"));
                        }
                        return;
                    }
                    String strCurrentQueue = data.get("QueueContext").toString();
                    final LPSourceCurrentQueueItem currentQueueItem = LPCurrentQueueController.convert2CurrentQueueItem(strCurrentQueue);
                    parseCurrentQueue(albumInfoData, mediaInfo, currentQueueItem, listener);
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Searches the current queue for the first track whose title, album and artist all equal
     * mediaInfo's. A null field counts as an empty string on both sides, so a null title matches
     * an empty one. For example, with queue [A, B, C] and mediaInfo matching B, queueIndex ends at
     * 2, track 2 is removed, and albumInfoData is then inserted. With no match the insert happens
     * directly.
     */
    private void parseCurrentQueue(final String albumInfoData, final LPMediaInfo mediaInfo, final LPSourceCurrentQueueItem currentQueueItem, final LPDevicePlayerListener listener) {
        if (currentQueueItem == null || currentQueueItem.tracksList == null || currentQueueItem.tracksList.size() == 0) {
            if (listener != null) {
                listener.onFailure(new Exception("next play failed"));
            }
            return;
        }
        if (mediaInfo == null) {
            if (listener != null) {
                listener.onFailure(new Exception("next play failed"));
            }
            return;
        }
        // queue positions on the device are 1-based
        boolean isExist = false;
        // The count starts at the first device position and goes up alongside the loop. When the
        // loop breaks, it holds the matching track's position.
        int queueIndex = 1;
        int contentLen = currentQueueItem.tracksList.size();
        for (int i = 0; i < contentLen; i++) {
            LPMediaInfo node = currentQueueItem.tracksList.get(i);
            if (node == null) {
                continue;
            }
            String title = node.getTitle() == null ? "" : node.getTitle();
            String album = node.getAlbum() == null ? "" : node.getAlbum();
            String artist = node.getArtist() == null ? "" : node.getArtist();
            // The comparison values come only from mediaInfo, so they are the same on every pass
            // of the loop.
            String strCompareTitle = mediaInfo.getTitle() == null ? "" : mediaInfo.getTitle();
            String strCompareAlbum = mediaInfo.getAlbum() == null ? "" : mediaInfo.getAlbum();
            String strCompareArtist = mediaInfo.getArtist() == null ? "" : mediaInfo.getArtist();
            if (title.equals(strCompareTitle) && album.equals(strCompareAlbum) && artist.equals(strCompareArtist)) {
                isExist = true;
                break;
            }
            queueIndex++;
        }
        // Chooses between the two paths. insertNext alone is used when there is no match.
        // removeTrackInQueue is used on a match, and it calls insertNext after deleting that
        // single position.
        if (!isExist) {
            insertNext(albumInfoData, listener);
        } else {
            removeTrackInQueue(albumInfoData, queueIndex, queueIndex, listener);
        }
    }

    /**
     * Browses the queue of the given type, passed straight to the device. On success it returns
     * the raw QueueContext text to the listener without parsing it. An empty or null reply is
     * reported with the same "next play failed" message that the nextPlay chain uses.
     */
    @Override
    public void browseQueue(String queueType, LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.playQueue().browseQueue(queueType, device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    if (data == null || data.size() == 0) {
                        if (listener != null) {
                            listener.onFailure(new Exception("next play failed"));
                        }
                        return;
                    }
                    if (listener != null) {
                        listener.onSuccess(data.get("QueueContext").toString());
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Entry point for queuing albumInfoData right after the current track. It checks the device
     * and both inputs before any request, so an empty string or null mediaInfo fails without
     * touching the network.
     */
    @Override
    public void nextPlay(final String albumInfoData, final LPMediaInfo mediaInfo, final LPDevicePlayerListener listener) {
        Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            if (TextUtils.isEmpty(albumInfoData) || mediaInfo == null) {
                if (listener != null) {
                    listener.onFailure(new Exception("next play failed"));
                }
                return;
            }
            browseCurrentQueue(albumInfoData, mediaInfo, listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Sends the channel index to RenderingControl's setChannel. The reporting is the same as in
     * play, with the map's text or "Success".
     */
    @Override
    public void setChannel(int index, final LPDevicePlayerListener listener) {
        final Device device = getDevice();
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try {
            UpnpActionProvider.renderingControl().setChannel(index, device, new IWiimuActionCallback() {
                @Override
                public void success(Map data) {
                    String data2 = "Success";
                    if (data != null) {
                        data2 = data.toString();
                    }
                    if (listener != null) {
                        listener.onSuccess(data2);
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }
}
