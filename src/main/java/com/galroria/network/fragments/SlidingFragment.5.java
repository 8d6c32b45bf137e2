package com.galroria.network.fragments;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.gson.JsonObject;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.PlaylistAdapter;
import com.galroria.network.beans.DeviceInfoBean;
import com.galroria.network.databinding.FragmentSlidingBinding;
import com.galroria.network.player.MusicPlatformResolver;
import com.galroria.network.player.PlayerManager;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;
import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LPPlayItem;
import io.flutter.adapter.LPPlayMusicList;
import io.flutter.adapter.LPXmlUtil;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.PlayList;
import io.flutter.adapter.PlayQueueIndexPolicy;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import com.pelbevia.android.cling.entity.SWDeviceStatus;
import io.flutter.adapter.SWDeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class SlidingFragment extends BaseFragment<FragmentSlidingBinding> {

    public interface PlaylistLoadCallback {
        void onSuccess(PlayList playList);
        void onFailed(String reason);
    }

    PlayList playList;
    Dialog spotifyDialog;
    PlaylistAdapter playlistAdapter;
    private final PlayerManager playerManager = PlayerManager.getInstance();

    /**
     * This holds the uuids of devices that were already shown the firmware-update UI.
     */
    private final Set<String> firmwareUpdateNotifiedDeviceUuids =
            Collections.synchronizedSet(new HashSet<String>());

    FlutterPlayControlAdapter mSWPlayControl;
    /**
     * These fields stop playlist dialog refreshes from overlapping. The token tells apart the
     * dialog sessions that replies belong to.
     */
    private boolean isPlaylistDialogRefreshInFlight;
    private boolean hasPendingPlaylistDialogRefresh;
    private int playlistDialogSessionToken;

    /**
     * 关闭 Spotify 弹窗时清除引用。
     */
    private void clearSpotifyDialogReference(DialogInterface d) {
        spotifyDialog = null;
    }

    private void dismissSpotifyDialog(View view) {
        if ( spotifyDialog != null) {
            spotifyDialog.dismiss();
        }
    }
    private void openSpotifyAlbumOrStore(boolean fromWelcome) {
        if (fromWelcome) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("spotify:album:0sNOF9WDwhWunNAHPD3Baj"));
            intent.putExtra(Intent.EXTRA_REFERRER,
                    Uri.parse("android-app://" + getActivity().getPackageName()));
            startActivity(intent);
            return;
        }
        // The store app link is tried first. When no activity handles it, the store web page with
        // the same id and referrer opens instead.
        try {
            Uri uri = Uri.parse("market://details")
                    .buildUpon()
                    .appendQueryParameter("id", "com.spotify.music")
                    .appendQueryParameter("referrer", "adjust_campaign=PACKAGE_NAME&adjust_tracker=ndjczk&utm_source=adjust_preinstall")
                    .build();
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details")
                    .buildUpon()
                    .appendQueryParameter("id", "com.spotify.music")
                    .appendQueryParameter("referrer", "adjust_campaign=PACKAGE_NAME&adjust_tracker=ndjczk&utm_source=adjust_preinstall")
                    .build();
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    private void dismissAndOpenSpotifyAlbum(boolean fromWelcome, View view) {
        if ( spotifyDialog != null) {
            spotifyDialog.dismiss();
        }
        // The follow-up action runs 300 ms later on the handler, after the dismiss call has been
        // made.
        handler.postDelayed(new ResumeAudioRunnable(this, fromWelcome, 2), 300);
    }

    private void finishStopBlueMusics() {
        EventBus.getDefault().postSticky("refreshPlaylistFragmentPos");
        resetDatas();
        UIApplication.playingBluetoothMusic = null;
        mainService.setUpdateBluetoothList(true);
    }

    private void updateDeviceTitleUi(SWDevice fromDevice) {
        // The title is only updated in device mode 0.
        if (UIApplication.deviceModeIndex == 0) {
            playerManager.updateDeviceName(getGroupName(fromDevice));
        }
    }

    private static void logMqttVerbose(String message) {}

    private void mergeLatestDeviceInfoIntoStatus(@NonNull SWDeviceStatus currentStatus, @Nullable DeviceInfoBean latestInfo) {
        // A null info object leaves the status as it is. Empty fields never overwrite values that
        // are already set.
        if (latestInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(latestInfo.getNetstat())) {
            currentStatus.setNetstat(latestInfo.getNetstat());
        }
        if (!TextUtils.isEmpty(latestInfo.getInternet())) {
            currentStatus.setInternet(latestInfo.getInternet());
        }
        if (!TextUtils.isEmpty(latestInfo.getSsid())) {
            currentStatus.setSsid(latestInfo.getSsid());
        }
        if (!TextUtils.isEmpty(latestInfo.getEssid())) {
            currentStatus.setEssid(latestInfo.getEssid());
        }
        if (!TextUtils.isEmpty(latestInfo.getDeviceName())) {
            currentStatus.setDeviceName(latestInfo.getDeviceName());
        }
    }

    /**
     * A missing or negative index from the queue context falls back to the first track.
     */
    private int normalizeFallbackCurrentQueueIndex(@Nullable String queueContextXml, @Nullable SWDevice device) {
        int rawIndex = extractCurrentQueueIndex(queueContextXml);
        if (rawIndex < 0) {
            return 0;
        }
        // Whether the device reports a zero-based queue index decides how the raw index is
        // converted. The log records both values for comparison.
        boolean deviceIsZeroBasedIndex = PlayQueueIndexPolicy.requiresZeroBasedPlayQueueIndex(device);
        int normalizedIndex = PlayQueueIndexPolicy.normalizeDeviceQueueIndexToZeroBased(rawIndex, deviceIsZeroBasedIndex);
        LogUtils.e("playlistDebug", "current-queue fallback index normalize, rawIndex=" + rawIndex
                + ", normalizedIndex=" + normalizedIndex
                + ", deviceIndexZeroBased=" + deviceIsZeroBasedIndex
                + ", deviceUuid=" + (device == null ? "" : device.getUuid())
                + ", modelName=" + (device == null ? "" : device.getModelName()));
        return normalizedIndex;
    }

    private String normalizeMusicPlatform(String rawPlatform) {
        return MusicPlatformResolver.normalize(rawPlatform);
    }

    private void notifyFirmwareUpdatingIfNeeded(@Nullable SWDevice device, @NonNull String source) {
        if (device == null || device.getSwDeviceInfo() == null
                || device.getSwDeviceInfo().getSWDeviceStatus() == null
                || TextUtils.isEmpty(device.getUuid())) {
            return;
        }

        String versionUpdate = device.getSwDeviceInfo().getSWDeviceStatus().getVersionUpdate();
        // Any status other than "1" clears the device's mark, so a later update on the same device
        // is shown again.
        if (!"1".equals(versionUpdate)) {
            firmwareUpdateNotifiedDeviceUuids.remove(device.getUuid());
            return;
        }

        // 同一设备只提示一次。
        if (!firmwareUpdateNotifiedDeviceUuids.add(device.getUuid())) {
            return;
        }
        if (mainService != null && mainService.mainActivity != null) {
            UIApplication.updatingDevice = device;
            mainService.mainActivity.showUpdatingFirmwareStateUis(device);
            LogUtils.e("test", source + ":showUpdatingFirmwareStateUis uuid=" + device.getUuid());
        } else {
            firmwareUpdateNotifiedDeviceUuids.remove(device.getUuid());
        }
    }

    private void onClickAddBtn() {
        if (UIApplication.deviceModeIndex == 0) {
            // Podcasts cannot be added to a playlist, and nothing is added without a selected
            // device and a playing track.
            if (SWDeviceManager.getInstance().getSelectedDevice() == null || mainService.playingMusic == null || mainService.playingMusic.getDataType().equals("podcast")) {
                return;
            } else {
                ArrayList<MusicDataBean.DataBean> arrayList = new ArrayList<>();
                arrayList.add(mainService.playingMusic);
                showSelectTerraceTypeDialog(arrayList);
            }
        } else if (UIApplication.deviceModeIndex == 1) {
            // Bluetooth mode applies the same podcast rule to the track playing over Bluetooth.
            if (UIApplication.playingBluetoothMusic == null || UIApplication.playingBluetoothMusic.getDataType().equals("podcast")) return;
            ArrayList<MusicDataBean.DataBean> arrayList = new ArrayList<>();
            arrayList.add(UIApplication.playingBluetoothMusic);
            showSelectTerraceTypeDialog(arrayList);
        }
    }

    private void refreshOpenPlaylistDialogForPlaybackChange(@NonNull String reason) {
        if (!isCurrentPlaylistDialogShowing()) {
            return;
        }
        // While a refresh is running, later requests only set the pending flag. Several playback
        // changes in a row then collapse into one follow-up instead of overlapping reloads.
        if (isPlaylistDialogRefreshInFlight) {
            hasPendingPlaylistDialogRefresh = true;
            LogUtils.e("playlistDebug", "skip duplicated open-dialog refresh, reason=" + reason);
            return;
        }
        isPlaylistDialogRefreshInFlight = true;

        // If the playing track is already in the loaded queue, only the selection moves. The queue
        // is fetched again only when the track cannot be found there.
        int resolvedIndex = resolveCurrentRawIndexFromActivePlayback();
        if (resolvedIndex >= 0) {
            refreshPlaylistDialogSelectionFromRawIndex(resolvedIndex, true);
            finishOpenPlaylistDialogRefresh();
            return;
        }
        reloadCurrentPlaylistForOpenDialog("missing-current-track:" + reason);
    }

    private void refreshPlaylistDialogSelectionFromRawIndex(int targetIndex, boolean scrollToSelection) {
        if (!isCurrentPlaylistDialogShowing()
                || playList.trackList == null
                || playList.trackList.isEmpty()) {
            return;
        }

        // An out-of-range target falls back to the raw current index, clamped to the list. With 5
        // tracks, a current index of 9 gives 4 and a negative one gives 0.
        int safeIndex = targetIndex;
        if (safeIndex < 0 || safeIndex >= playList.trackList.size()) {
            safeIndex = Math.max(0, Math.min(getRawCurrentIndex(), playList.trackList.size() - 1));
        }
        playlistAdapter.setCurrentIndex(safeIndex);
        switchPlaylistDialogToCurrentTrackPlatform(safeIndex);
        applyPlaylistFilter(scrollToSelection);
        if (scrollToSelection) {
            scrollPlaylistDialogToRawIndex(safeIndex);
        }
    }

    private void reloadCurrentPlaylistForOpenDialog(@NonNull String reason) {
        // This path is also reached after the in-flight flag was set, so the refresh is ended here
        // too. Otherwise later refresh requests would stay parked as pending.
        if (!isCurrentPlaylistDialogShowing()) {
            finishOpenPlaylistDialogRefresh();
            return;
        }

        // The session token is read before the request starts, so the timeout and the callback
        // both carry the session value they began under.
        int sessionToken = playlistDialogSessionToken;
        schedulePlaylistDialogReloadTimeout(sessionToken);
        LogUtils.e("playlistDebug", "reload open playlist dialog queue, reason=" + reason);

        requestCurrentPlaylistSnapshot(new PlaylistDialogReloadCallback(this, sessionToken));
    }

    /**
     * Each path calls exactly one of onSuccess or onFailed. An empty queue counts as a failure and
     * carries a reason string.
     */
    private void requestCurrentPlaylistSnapshot(@NonNull PlaylistLoadCallback callback) {
        if (UIApplication.deviceModeIndex == 1) {
            PlayList playhList = buildBluetoothCurrentPlaylistSnapshot();
            if (playhList.trackList.size() == 0) {
                callback.onFailed("bluetooth-current-queue-empty");
                return;
            }
            callback.onSuccess(playhList);
            return;
        }

        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice == null) {
            callback.onFailed("selected-device-null");
            return;
        }
        if (selectedDevice.isMqttMode()) {
            requestMqttCurrentPlaylist(selectedDevice, callback);
            return;
        }

        mSWPlayControl.getCurrentPlaylist(new FlutterPlayControlAdapter.GetCurrentPlaylistCallback() {
            @Override
            public void onFailed(String error) {
                callback.onFailed("upnp-current-queue-failed:" + error);
            }

            @Override
            public void onSuccess(PlayList playList) {
                if (playList == null || playList.trackList == null || playList.trackList.size() == 0) {
                    callback.onFailed("upnp-current-queue-empty");
                    return;
                }
                callback.onSuccess(playList);
            }
        });
    }

    /**
     * Exceptions thrown while publishing are turned into onFailed, so the caller still gets an
     * answer.
     */
    private void requestMqttCurrentPlaylist(@NonNull SWDevice selectedSWDevice, @NonNull PlaylistLoadCallback callback) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("QueueName", "CurrentQueue");
            SWDeviceManager.getInstance().publishMessageToDeviceWithData(selectedSWDevice.getUuid(), "control", "BrowseQueue", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                @Override
                public void onRespone(String response) {
                    super.onRespone(response);
                    PlayList playlist = SlidingFragment.playlistFromMqttResponse(SlidingFragment.this, selectedSWDevice, response);
                    if (playlist == null || playlist.trackList == null || playlist.trackList.size() == 0) {
                        callback.onFailed("mqtt-current-queue-empty");
                        return;
                    }
                    callback.onSuccess(playlist);
                }
            });
        } catch (Exception e) {
            callback.onFailed("mqtt-current-queue-exception:" + e.getMessage());
        }
    }

    @Nullable
    private PlayList parseMqttCurrentPlaylistResponse(@Nullable String response, @NonNull SWDevice selectedSWDevice) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            Map<String, Object> mapResponse = SWDeviceUtils.getDataMap(response);
            if (mapResponse == null || mapResponse.size() == 0) {
                return null;
            }
            Object queueContextObj = mapResponse.get("QueueContext");
            if (!(queueContextObj instanceof String) || TextUtils.isEmpty((String) queueContextObj)) {
                return null;
            }

            String queueContext = (String) queueContextObj;
            JSONObject jsonObject = new JSONObject(queueContext);
            JSONArray playData = jsonObject.getJSONArray("playData");
            String rawXml = playData.getString(0);

            PlayList newPlayList = new PlayList();
            // The structured queue parser is tried first. The XML-to-JSON path below runs only
            // when it yields no items.
            LPPlayMusicList listData = LPXmlUtil.convert2CurrentQueueItem(rawXml, PlayQueueIndexPolicy.requiresZeroBasedPlayQueueIndex(selectedSWDevice));
            if (listData != null && listData.getList() != null && listData.getList().size() != 0) {
                newPlayList.TrackNumber = listData.getList().size();
                newPlayList.LastPlayIndex = listData.getIndex();
                newPlayList.trackList = listData.getList();
                applyMusicTypeForQueue(newPlayList, listData);
                return newPlayList;
            }

            String jsonStr = new XmlToJson.Builder(rawXml).build().toString();
            // This strips backslashes and the quotes around embedded objects, so JSON that arrived
            // as string values parses as nested objects.
            jsonStr = jsonStr.replaceAll("\\\\", "").replaceAll("\"\\{", "\\{").replaceAll("\\}\"", "\\}");
            JSONObject playObject = new JSONObject(jsonStr);
            // The index is normalized separately here because this path skips
            // convert2CurrentQueueItem, which takes the zero-based flag itself.
            newPlayList.LastPlayIndex = normalizeFallbackCurrentQueueIndex(rawXml, selectedSWDevice);
            JSONObject playList = playObject.getJSONObject("PlayList");
            JSONObject trackJsonObject = playList.getJSONObject("Tracks");

            Iterator<String> keys = trackJsonObject.keys();
            while (keys.hasNext()) {
                String e = keys.next();
                JSONObject jsonObject1 = trackJsonObject.getJSONObject(e);
                JSONObject metadataObject = jsonObject1.getJSONObject("Metadata");
                LPPlayItem playItem = new LPPlayItem();
                JSONArray urlArray = metadataObject.getJSONArray("trackURIs");
                // The track id is the JSON key without its "Track" prefix, so "Track12" becomes
                // "12".
                playItem.setTrackId(e.replace("Track", ""));
                playItem.setTrackUrl(urlArray.get(0).toString());
                playItem.setTrackName(metadataObject.getString("title"));
                playItem.setTrackArtist(metadataObject.getString("creator"));
                String cachedMusicType = LPXmlUtil.guessMusicTypeFromUrl(playItem.getTrackUrl());
                // When the URL gives no music type, the item gets the fixed label "未知" rather than
                // an empty string.
                playItem.setMusicType(TextUtils.isEmpty(cachedMusicType) ? "未知" : cachedMusicType);
                newPlayList.trackList.add(playItem);
            }

            // JSON object keys come back in no set order, so tracks are sorted by numeric id. This
            // puts "12" after "2", which a text sort would not do.
            Collections.sort(newPlayList.trackList, new Comparator<LPPlayItem>() {
                @Override
                public int compare(LPPlayItem o1, LPPlayItem o2) {
                    return Integer.parseInt(o1.getTrackId()) - Integer.parseInt(o2.getTrackId());
                }
            });

            newPlayList.TrackNumber = newPlayList.trackList.size();
            return newPlayList;
        } catch (Exception e) {
            LogUtils.e("playlistDebug", "parse mqtt current playlist failed: " + e.getMessage());
            return null;
        }
    }

    private int resolveCurrentRawIndexFromActivePlayback() {
        return resolveCurrentRawIndexForQueue(playList);
    }

    private int resolveCurrentRawIndexForQueue(@Nullable PlayList queue) {
        if (queue == null || queue.trackList == null || queue.trackList.isEmpty()) {
            return -1;
        }

        // In Bluetooth mode only the local speaker's music is matched. The selected network device
        // is not consulted.
        if (UIApplication.deviceModeIndex == 1) {
            MusicDataBean.DataBean bluetoothPlayingMusic = resolveLocalSpeakerPlaybackMusic();
            int bluetoothIndex = findRawIndexForMusicDataInQueue(queue, bluetoothPlayingMusic);
            if (bluetoothIndex >= 0) {
                return bluetoothIndex;
            }
            return -1;
        }

        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice != null) {
            MusicDataBean.DataBean selectedPlayingMusic = selectedDevice.getMediaInfo();
            int selectedIndex = findRawIndexForMusicDataInQueue(queue, selectedPlayingMusic);
            if (selectedIndex >= 0) {
                return selectedIndex;
            }
            // When the device reports a track that is not in this queue, the result is -1 with no
            // fallback to local playback. The fallback happens only when the device reports no
            // media at all.
            if (selectedPlayingMusic != null) {
                return -1;
            }
        }

        MusicDataBean.DataBean localPlayingMusic = mainService == null ? null : mainService.playingMusic;
        return findRawIndexForMusicDataInQueue(queue, localPlayingMusic);
    }

    /**
     * These static entry points let other classes call the fragment's private handlers on a given
     * instance.
     */
    public static void onRemoveTracksInQueueSuccess2(SlidingFragment fragment, int removeTrackIndex, SWDevice device) {
        fragment.handleRemoveTracksInQueue(removeTrackIndex, device);
    }

    public static void forwardUpdateDeviceTitleUi(SlidingFragment fragment, SWDevice device) {
        fragment.updateDeviceTitleUi(device);
    }

    public static int resolveActiveRawIndex(SlidingFragment fragment) {
        return fragment.resolveCurrentRawIndexFromActivePlayback();
    }

    public static void onAskOpenLocationDismissed(SlidingFragment fragment, DialogInterface dialog){
        fragment.onAskOpenLocationDismissedInternal(dialog);
    }

    public static void onEqDialogClick(SlidingFragment fragment, View view){
        fragment.onEqDialogClickInternal(view);
    }

    public static boolean shouldRunSpeakerProgress(SlidingFragment fragment){
        return fragment.shouldRunSpeakerProgressLoop();
    }

    public static void scheduleSpeakerProgressTick(SlidingFragment fragment){
        fragment.scheduleNextSpeakerProgressTick();
    }

    public static void scheduleSpeakerProgressGuard(SlidingFragment fragment){
        fragment.scheduleNextSpeakerProgressGuard();
    }

    public static void dispatchCreateViewMap(SlidingFragment fragment, Map map){
        fragment.handleCreateViewMap(map);
    }

    public static void dispatchCreateViewMapAlt(SlidingFragment fragment, Map map){
        fragment.handleCreateViewMapAlt(map);
    }

    public static void postPlaylistDialogTask(SlidingFragment fragment, Runnable runnable){
        fragment.runPlaylistDialogTaskOnMainThread(runnable);
    }

    public static void scrollPlaylistDialogToIndex(SlidingFragment fragment, int playIndex){
        fragment.scrollPlaylistDialogToRawIndex(playIndex);
    }

}
