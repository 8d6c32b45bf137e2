/*
 * Connects a Flutter music-list page to native Android playback, playlist and favorite features
 * through one method channel. init creates the channel on a Flutter engine and registers this
 * singleton as the channel's call handler and as an EventBus subscriber. onMethodCall routes each
 * call name to a handler that reads the argument map, drives MainActivity, opens dialogs or
 * activities, or sends network requests, and then answers through the Result. Some answers are
 * deferred: a multi-select call keeps its Result until onBulkOperateActivityResult runs, and
 * dialog flows answer only once the user chooses or a request finishes. Changes made on the native
 * side are pushed back to Flutter as onFavoriteChanged, onSongsRemoved and
 * onCurrentPlayingSongChanged calls.
 */
package com.galroria.network.player;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BulkOperateActivity;
import com.galroria.network.activitys.BulkOperateMusicListHolder;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.SelectPlaylistActivity;
import com.galroria.network.adapters.SelectTerraceAdapter;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.events.FavoriteSyncEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import io.flutter.ChannelNames;
import io.flutter.UpnpFlutterChannel;
import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Used as a process-wide singleton. The channel stays null until init runs, so every Flutter-bound
 * notification below is silently skipped before that point.
 */
public class UnifiedMusicMethodChannelAdapter implements MethodChannel.MethodCallHandler {

    /**
     * EventBus string event with two roles: onPlayerSongChangedEvent reacts to it by pushing the
     * current song id to Flutter, and playAll posts it after a successful device playback start so
     * that push happens.
     */
    private static final String EVENT_REFRESH_PLAYLIST_POS = "refreshPlaylistFragmentPos";

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-constructed instance.
     */
    private static volatile UnifiedMusicMethodChannelAdapter instance;

    /**
     * 批量操作页 {@link android.app.Activity#startActivityForResult(Intent, int)} 的 requestCode。
     */
    public static final int REQUEST_CODE_BULK_OPERATE = 10087;

    /**
     * Intent extra keys read from the bulk-operate activity's result data in
     * onBulkOperateActivityResult; the activity must store the removed ids and terrace type under
     * these exact keys.
     */
    public static final String EXTRA_REMOVED_SONG_IDS = "removedSongIds";
    public static final String EXTRA_TERRACE_TYPE = "removedTerraceType";

    /**
     * Main-looper handler. Network callbacks and notifyFavoriteChanged hop through it because
     * Flutter channel calls and the UI work they trigger have to run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared Gson used in three ways: turning Flutter argument maps into song beans by a JSON
     * round trip, building JSON request bodies, and parsing server responses.
     */
    private final Gson gson = new Gson();
    /**
     * Null until init; replaced each time init is called with a new engine.
     */
    private MethodChannel channel;
    /**
     * Result of the latest multi-select call, held open while the bulk-operate activity runs. At
     * most one is kept: a new multi-select first answers the old one with null, and it is cleared
     * once answered or when the launch fails.
     */
    private MethodChannel.Result pendingMultiSelectResult;

    /**
     * Lazily creates the singleton with double-checked locking, so only the first callers pay for
     * the synchronized block.
     */
    public static UnifiedMusicMethodChannelAdapter getInstance() {
        if (instance == null) {
            synchronized (UnifiedMusicMethodChannelAdapter.class) {
                if (instance == null) {
                    instance = new UnifiedMusicMethodChannelAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until init has run.
     */
    public MethodChannel getChannel() {
        return channel;
    }

    /**
     * Binds the handler to the given engine's Dart executor. Calling it again for a new engine
     * replaces the channel reference, while the isRegistered guard keeps EventBus from registering
     * the same subscriber twice, which EventBus rejects.
     */
    public void init(@NonNull FlutterEngine flutterEngine) {
        channel = new MethodChannel(
                flutterEngine.getDartExecutor(),
                ChannelNames.UNIFIED_MUSIC_CHANNEL_NAME
        );
        channel.setMethodCallHandler(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Every handler needs MainActivity. When no instance exists the call is still answered with
     * null instead of an error, so the awaiting Dart call completes. Arguments go through asMap,
     * so a missing or non-map argument becomes an empty map and each handler falls back to its own
     * defaults.
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity == null) {
            result.success(null);
            return;
        }

        switch (call.method) {
            case "getCurrentPlayingSongId":
                handleGetCurrentPlayingSongId(mainActivity, result);
                break;
            case "closePage":
                handleClosePage(mainActivity, result);
                break;
            case "onSongTap":
                handleSongTap(mainActivity, asMap(call.arguments), result);
                break;
            case "onEmptyAddSongTap":
                handleEmptyAddSongTap(mainActivity, asMap(call.arguments), result);
                break;
            case "onPlayAllTap":
                handlePlayAllTap(mainActivity, asMap(call.arguments), result);
                break;
            case "onMultiSelectTap":
                handleMultiSelectTap(mainActivity, asMap(call.arguments), result);
                break;
            case "appendSongsToCurrentQueue":
                handleAppendSongsToCurrentQueue(mainActivity, asMap(call.arguments), result);
                break;
            case "authorizePlatform":
                handleAuthorize(mainActivity, asMap(call.arguments), result);
                break;
            case "onItemActionTap":
                handleItemActionTap(mainActivity, asMap(call.arguments), result);
                break;
            case "onMoreTap":
                handleMoreTap(mainActivity, asMap(call.arguments), result);
                break;
            // Any call name not listed above is reported as not implemented, which the Dart side
            // sees as a MissingPluginException.
            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * Completes the pending multi-select call with the bulk-operate outcome. It does nothing when
     * no call is pending, so a stray result is ignored. Otherwise it always answers with a map:
     * empty when the user cancelled or removed nothing, and holding removedSongIds when the
     * activity returned RESULT_OK with a non-empty id list.
     */
    public void onBulkOperateActivityResult(int resultCode, Intent data) {
        if (pendingMultiSelectResult == null) {
            return;
        }
        Map<String, Object> payload = new HashMap<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> removedSongIds = data.getStringArrayListExtra(EXTRA_REMOVED_SONG_IDS);
            // Falls back to -1 when the activity did not put a terrace type; that value is then
            // forwarded to Flutter unchanged as the string "-1".
            int removedTerraceType = data.getIntExtra(EXTRA_TERRACE_TYPE, -1);
            if (removedSongIds != null && !removedSongIds.isEmpty()) {
                payload.put("removedSongIds", removedSongIds);
                // Besides returning the ids to the awaiting call, this also pushes a separate
                // onSongsRemoved call over the channel.
                notifyFlutterSongsRemoved(removedTerraceType, removedSongIds);
            }
        }
        pendingMultiSelectResult.success(payload);
        // Clearing here means a second activity result with nothing pending falls into the early
        // return above.
        pendingMultiSelectResult = null;
    }

    /**
     * EventBus delivers every String posted on the default bus here on the main thread, so the
     * handler filters for the single event it cares about and ignores all others.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerSongChangedEvent(String event) {
        if (!EVENT_REFRESH_PLAYLIST_POS.equals(event)) {
            return;
        }
        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity == null) {
            return;
        }
        notifyFlutterCurrentPlayingSongChanged(mainActivity);
    }

    /**
     * Broadcasts a favorite change to three places in order: the shared favorite store, an
     * EventBus FavoriteSyncEvent, and, once init has run, an onFavoriteChanged channel call. Empty
     * song id or terrace type skips all three. It may be called from any thread because the
     * channel call is posted to the main handler; a null source is sent as an empty string, and
     * the song map is included only when a snapshot exists.
     */
    public void notifyFavoriteChanged(String terraceType, String songId, boolean isCollected, MusicDataBean.DataBean songSnapshot, String source) {
        if (TextUtils.isEmpty(songId) || TextUtils.isEmpty(terraceType)) {
            return;
        }
        FavoriteSyncEvent event = new FavoriteSyncEvent(songId, terraceType, isCollected, source, songSnapshot);
        // Takes the snapshot from the event just built, so the store and the EventBus subscribers
        // see the same object.
        FavoritePlaybackStateStore.getInstance().recordFavoriteState(
                event.songSnapshot,
                terraceType,
                songId,
                isCollected
        );
        EventBus.getDefault().post(event);
        // The store and EventBus are updated even when no channel exists yet; only the Flutter
        // push depends on init.
        if (channel == null) {
            return;
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put("terraceType", terraceType);
        payload.put("songId", songId);
        payload.put("isCollected", isCollected);
        payload.put("source", source == null ? "" : source);
        Map<String, Object> songMap = toFlutterSongMap(event.songSnapshot, terraceType, isCollected);
        if (songMap != null) {
            payload.put("song", songMap);
        }
        // The payload map is built on the caller's thread and then sent from the main thread.
        mainHandler.post(() -> channel.invokeMethod("onFavoriteChanged", payload));
    }

    /**
     * Forwards an empty-list add-song tap to MainActivity's platform handler. A missing or
     * unparsable terraceType becomes -1, fails the check and is reported as invalid_terrace_type
     * with the received value as error details.
     */
    private void handleEmptyAddSongTap(MainActivity mainActivity, Map<String, Object> data, MethodChannel.Result result) {
        int terraceType = asInt(data.get("terraceType"), -1);
        if (!isSupportedTerraceType(terraceType)) {
            result.error("invalid_terrace_type", "terraceType must be one of 1/3/4", terraceType);
            return;
        }
        mainActivity.handleRecommendMusicPlatformClick(String.valueOf(terraceType));
        result.success(null);
    }

    /**
     * Answers with a map whose songId is an empty string when nothing is playing, never with a
     * null map.
     */
    private void handleGetCurrentPlayingSongId(MainActivity mainActivity, MethodChannel.Result result) {
        Map<String, Object> response = new HashMap<>();
        response.put("songId", resolveCurrentPlayingSongId(mainActivity));
        result.success(response);
    }

    /**
     * Starts playback from a tapped row. Songs without a play URL are dropped, and the tapped
     * position is remapped into the filtered list. Example: songs [A with URL, B without, C with
     * URL] and index 2 give playableSongs [A, C] and flutterIndex 1. An out-of-range index, an
     * empty list or no playable song at all answers null without playing anything.
     */
    private void handleSongTap(MainActivity mainActivity, Map<String, Object> data, MethodChannel.Result result) {
        List<MusicDataBean.DataBean> songs = parseSongs(data.get("songs"));
        int index = asInt(data.get("index"), 0);
        if (songs.isEmpty() || index < 0 || index >= songs.size()) {
            result.success(null);
            return;
        }

        MusicDataBean.DataBean tappedSong = songs.get(index);
        ArrayList<MusicDataBean.DataBean> playableSongs = new ArrayList<>();
        int flutterIndex = 0;
        for (int i = 0; i < songs.size(); i++) {
            MusicDataBean.DataBean bean = songs.get(i);
            if (bean.getPlayUrl() == null || bean.getPlayUrl().isEmpty()) {
                continue;
            }
            // flutterIndex is set only when the tapped song is itself playable; when it is not,
            // the value stays 0 and playback is started at the first playable song.
            if (i == index) {
                flutterIndex = playableSongs.size();
            }
            playableSongs.add(bean);
        }

        if (playableSongs.isEmpty()) {
            result.success(null);
            return;
        }
        // The tapped bean itself is passed along even if it was filtered out for lacking a URL,
        // together with the filtered list and the remapped index.
        mainActivity.playOneMusic(tappedSong, playableSongs, flutterIndex, true);
        Map<String, Object> response = new HashMap<>();
        // Prefers the tapped song's id. When that is empty it falls back to the song at
        // flutterIndex in the filtered list. Example: tapping B (no URL, empty id) in [A, B, C]
        // reports A's id, since flutterIndex stayed 0.
        String explicitSongId = tappedSong != null ? asString(tappedSong.getId()) : "";
        if (TextUtils.isEmpty(explicitSongId) && flutterIndex >= 0 && flutterIndex < playableSongs.size()) {
            explicitSongId = asString(playableSongs.get(flutterIndex).getId());
        }
        response.put("currentSongId", explicitSongId);
        result.success(response);
    }

    private void handleClosePage(MainActivity mainActivity, MethodChannel.Result result) {
        mainActivity.closeUnifiedMusicFlutterPage();
        result.success(null);
    }

    /**
     * Plays a whole list. An empty list shows a toast and answers null. Otherwise the beans are
     * stamped with playlist metadata, and the reply reports the id of the first song with a play
     * URL, which is the song playAll starts at index 0. The reply is sent at once and does not
     * wait for playback, a device-choice dialog or a failure toast.
     */
    private void handlePlayAllTap(MainActivity mainActivity, Map<String, Object> data, MethodChannel.Result result) {
        List<MusicDataBean.DataBean> songs = parseSongs(data.get("songs"));
        if (songs.isEmpty()) {
            mainActivity.showCustomToast(mainActivity.getString(R.string.no_play_data), 1000, false);
            result.success(null);
            return;
        }
        String pageType = asString(data.get("pageType"));
        String playlistId = asString(data.get("playlistId"));
        String playlistTime = asString(data.get("playlistTime"));
        String playlistTitle = asString(data.get("title"));
        // Runs before playAll because playAll hands these same bean objects to the player, so the
        // metadata has to be in place first.
        preparePlayAllMetadata(mainActivity, songs, playlistTitle, pageType, playlistId, playlistTime);
        String currentSongId = "";
        for (MusicDataBean.DataBean bean : songs) {
            if (bean == null || TextUtils.isEmpty(bean.getPlayUrl())) {
                continue;
            }
            currentSongId = asString(bean.getId());
            break;
        }
        playAll(mainActivity, songs, playlistTitle);
        Map<String, Object> response = new HashMap<>();
        response.put("currentSongId", currentSongId);
        result.success(response);
    }

    /**
     * Opens the bulk-operate screen for the given songs and keeps the Result until the screen
     * returns. The song list travels through BulkOperateMusicListHolder, not as an Intent extra,
     * and the musiclistFromHolder flag tells the screen to read it there. The operation label
     * depends on pageType; terraceType defaults to 1.
     */
    private void handleMultiSelectTap(MainActivity mainActivity, Map<String, Object> data, MethodChannel.Result result) {
        List<MusicDataBean.DataBean> selectedSongs = parseSongs(data.get("songs"));
        if (selectedSongs.isEmpty()) {
            result.success(null);
            return;
        }
        String pageType = asString(data.get("pageType"));
        int terraceType = asInt(data.get("terraceType"), 1);

        Intent intent = new Intent(mainActivity, BulkOperateActivity.class);
        BulkOperateMusicListHolder.setPending(selectedSongs);
        intent.putExtra("musiclistFromHolder", true);
        // The local-playlist test comes first, so the supportsBatchRemove branch below is reached
        // only for the "myLike" page type.
        if (isLocalPlaylistPageType(pageType)) {
            intent.putExtra("bulkOperateType", mainActivity.getString(R.string.bulk_operate_local_playlist));
            intent.putExtra("favoriteId", asString(data.get("playlistId")));
            intent.putExtra("terraceType", terraceType);
            intent.putExtra("pageType", pageType);
        } else if (supportsBatchRemove(pageType)) {
            intent.putExtra("bulkOperateType", mainActivity.getString(R.string.cancel_favor));
            String removeFavoriteId = asString(data.get("playlistId"));
            // Only this branch substitutes "1" when Flutter sent no playlist id; the other two
            // branches pass an empty id on as it is.
            if (removeFavoriteId.isEmpty()) {
                removeFavoriteId = "1";
            }
            intent.putExtra("favoriteId", removeFavoriteId);
            intent.putExtra("terraceType", terraceType);
            intent.putExtra("pageType", pageType);
        } else {
            intent.putExtra("bulkOperateType", mainActivity.getString(R.string.add_to_playlist));
            intent.putExtra("favoriteId", asString(data.get("playlistId")));
            intent.putExtra("terraceType", terraceType);
            intent.putExtra("pageType", pageType);
        }
        // Answers the earlier pending call with null before replacing it, so that Dart call still
        // completes.
        if (pendingMultiSelectResult != null) {
            pendingMultiSelectResult.success(null);
        }
        pendingMultiSelectResult = result;
        // The request code must reach onBulkOperateActivityResult through whoever receives the
        // activity result. If the launch throws, the holder and the pending Result are both reset
        // so no stale songs or calls remain, and this call is answered with start_activity_failed.
        try {
            mainActivity.startActivityForResult(
                    intent,
                    REQUEST_CODE_BULK_OPERATE,
                    ActivityOptions.makeSceneTransitionAnimation(mainActivity).toBundle()
            );
        } catch (RuntimeException e) {
            BulkOperateMusicListHolder.clear();
            pendingMultiSelectResult = null;
            LogUtils.e("handleMultiSelectTap startActivity failed: " + e.getMessage());
            result.error("start_activity_failed", e.getMessage(), null);
        }
    }

    /**
     * Handles a row action. Because && binds tighter than ||, the first test reads "add", or no
     * action on a page other than myLike; that path opens the platform picker, but only for a song
     * with a play URL. The second test reads "delete", or no action on the myLike page; it opens
     * the cancel-favor dialog only on myLike or localPlaylist pages. Everything else answers null.
     * Example: localPlaylist with an empty actionType takes the add path.
     */
    private void handleItemActionTap(MainActivity mainActivity, Map<String, Object> data, MethodChannel.Result result) {
        String pageType = asString(data.get("pageType"));
        String actionType = asString(data.get("actionType"));
        MusicDataBean.DataBean song = parseSong(data.get("song"));
        // A missing or non-map song argument parses to null and is answered with null.
        if (song == null) {
            result.success(null);
            return;
        }
        boolean isMyLikePage = "myLike".equals(pageType);
        boolean supportDelete = isMyLikePage || isLocalPlaylistPageType(pageType);
        if ("add".equals(actionType) || TextUtils.isEmpty(actionType) && !isMyLikePage) {
            if (song.getPlayUrl() == null || song.getPlayUrl().isEmpty()) {
                result.success(null);
                return;
            }
            showSelectTerraceTypeDialog(mainActivity, song);
            result.success(null);
            return;
        }
        if ("delete".equals(actionType) || TextUtils.isEmpty(actionType) && isMyLikePage) {
            if (supportDelete) {
                // The Result is handed to the dialog, which answers it later, so this path returns
                // without replying.
                showCancelFavorDialog(mainActivity, song, data, result);
                return;
            }
        }
        result.success(null);
    }

    /**
     * Opens the rename/delete menu for a playlist; the Result is answered later by that dialog
     * chain. A missing compositeId becomes 0, which the composite rename and delete paths answer
     * with an error message instead of a request.
     */
    private void handleMoreTap(MainActivity mainActivity, Map<String, Object> data, MethodChannel.Result result) {
        String pageType = asString(data.get("pageType"));
        String playlistId = asString(data.get("playlistId"));
        long compositeId = asLong(data.get("compositeId"), 0);
        String title = asString(data.get("playlistTitle"));
        showMoreActionDialog(mainActivity, pageType, playlistId, compositeId, title, result);
    }

    /**
     * Appends songs to the current queue. Only songs with a play URL are kept; if none remain the
     * call answers null. In Bluetooth mode with a connected Bluetooth or local device, songs go
     * into the local player queue. Otherwise a current network device is required (none answers
     * null), and the append goes over UPnP, which answers asynchronously.
     */
    private void handleAppendSongsToCurrentQueue(MainActivity mainActivity, Map<String, Object> data, MethodChannel.Result result) {
        List<MusicDataBean.DataBean> songs = parseSongs(data.get("songs"));
        if (songs.isEmpty()) {
            result.success(null);
            return;
        }
        ArrayList<MusicDataBean.DataBean> playableSongs = new ArrayList<>();
        for (MusicDataBean.DataBean bean : songs) {
            if (bean.getPlayUrl() != null && !bean.getPlayUrl().isEmpty()) {
                playableSongs.add(bean);
            }
        }
        if (playableSongs.isEmpty()) {
            result.success(null);
            return;
        }
        if (UIApplication.deviceModeIndex == 1 && UIApplication.hasBluetoothOrLocalDevice()) {
            int appendedCount = 0;
            for (MusicDataBean.DataBean bean : playableSongs) {
                // Each song's effect is measured separately, so a song the adder leaves out is not
                // counted. Example: three songs of which one does not grow the list give
                // appendedCount 2.
                int sizeBefore = mainActivity.blePlayMusicAdapter.musicList.size();
                mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(bean);
                // Only songs that actually grew the queue are counted
                if (mainActivity.blePlayMusicAdapter.musicList.size() > sizeBefore) {
                    appendedCount++;
                }
            }
            // Starts playback only when the player is idle and the queue holds something, so
            // appending while a song plays does not restart it.
            if (!mainActivity.blePlayMusicAdapter.isPlaying() && !mainActivity.blePlayMusicAdapter.musicList.isEmpty()) {
                mainActivity.blePlayMusicAdapter.playMusics();
            }
            Map<String, Object> response = new HashMap<>();
            response.put("appendedCount", appendedCount);
            response.put("mode", "bluetooth");
            result.success(response);
            return;
        }
        if (UIApplication.getCurrentDevice() == null) {
            result.success(null);
            return;
        }
        appendSongsToUpnp(mainActivity, playableSongs, result);
    }

    /**
     * Builds one UPnP track map per song and appends them all through UpnpFlutterChannel.
     * trackImage carries the whole bean as JSON, so full song data travels with the track; album
     * is always empty and duration is the same fixed value for every track. Both callbacks answer
     * with success: errors come back as errorCode and errorMessage fields with appendedCount 0, so
     * the Dart side checks the map rather than catching an exception. On success appendedCount is
     * the number of tracks sent.
     */
    private void appendSongsToUpnp(MainActivity mainActivity, List<MusicDataBean.DataBean> playableSongs, MethodChannel.Result result) {
        ArrayList<Map<String, Object>> tracks = new ArrayList<>();
        for (MusicDataBean.DataBean bean : playableSongs) {
            Map<String, Object> track = new HashMap<>();
            track.put("trackId", bean.getId());
            track.put("trackUrl", bean.getPlayUrl());
            track.put("trackName", bean.getName());
            track.put("trackArtist", bean.getArtist());
            track.put("trackAlbum", "");
            track.put("trackDuration", 100000);
            track.put("trackImage", gson.toJson(bean));
            tracks.add(track);
        }
        UpnpFlutterChannel.getInstance().appendAudioTracks(tracks, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("appendedCount", playableSongs.size());
                resultMap.put("mode", "upnp");
                result.success(resultMap);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("appendedCount", 0);
                resultMap.put("mode", "upnp");
                resultMap.put("errorCode", errorCode);
                resultMap.put("errorMessage", errorMessage);
                result.success(resultMap);
            }
        });
    }

    /**
     * Stamps every bean in place with playlist metadata before play-all. The creator name comes
     * from the loaded user info and is empty when that is not available. The cover of the first
     * song becomes the playlist picture, and the song count includes unplayable songs: five songs
     * with two lacking URLs still record "5". Playlist id and creation time are set only on
     * local-playlist pages.
     */
    private void preparePlayAllMetadata(MainActivity mainActivity, List<MusicDataBean.DataBean> songs, String playlistTitle, String pageType, String playlistId, String playlistTime) {
        String userName = "";
        if (mainActivity.mainService != null && mainActivity.mainService.userInfoResponeBean != null && mainActivity.mainService.userInfoResponeBean.getData() != null) {
            userName = mainActivity.mainService.userInfoResponeBean.getData().getName();
        }
        String playlistImg = songs.isEmpty() ? "" : songs.get(0).getCoverUrl();
        for (MusicDataBean.DataBean bean : songs) {
            bean.setUploadType("3");
            bean.setUpload_song_num(String.valueOf(songs.size()));
            bean.setUpload_create_name(userName);
            bean.setUpload_name(playlistTitle);
            bean.setUpload_pic(playlistImg);
            if (isLocalPlaylistPageType(pageType)) {
                bean.setUpload_id(playlistId);
                bean.setUpload_create_time(playlistTime);
            }
        }
    }

    /**
     * Starts play-all on the active output. Songs without a URL are dropped first, and if none
     * remain a toast is shown. In Bluetooth mode a connected Bluetooth or local device gets its
     * queue replaced and started; otherwise the device-choice dialog appears when a master device
     * is known, else a not-found toast. Outside Bluetooth mode the same dialog/toast choice
     * applies when no current device is set; with one, playback starts at index 0 through
     * MyToolsUtil.
     */
    private void playAll(MainActivity mainActivity, List<MusicDataBean.DataBean> songs, String playlistTitle) {
        ArrayList<MusicDataBean.DataBean> playList = new ArrayList<>();
        for (MusicDataBean.DataBean bean : songs) {
            if (bean.getPlayUrl() == null || bean.getPlayUrl().isEmpty()) {
                continue;
            }
            playList.add(bean);
        }
        if (playList.isEmpty()) {
            mainActivity.showCustomToast(mainActivity.getString(R.string.no_play_data), 1000, false);
            return;
        }

        if (UIApplication.deviceModeIndex == 1) {
            if (UIApplication.hasBluetoothOrLocalDevice()) {
                // Clearing first makes the queue consist of exactly this play list instead of
                // appending to the old one.
                mainActivity.blePlayMusicAdapter.musicList.clear();
                for (MusicDataBean.DataBean bean : playList) {
                    mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(bean);
                }
                mainActivity.blePlayMusicAdapter.playMusics();
                mainActivity.showSliding();
            } else if (!SWDeviceManager.getInstance().getMasterDeviceList().isEmpty() || UIApplication.hasBluetoothOrLocalDevice()) {
                mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, null, playList, playlistTitle, false, true);
            } else {
                mainActivity.showToast(mainActivity.getString(R.string.not_found_play_device));
            }
            return;
        }

        if (UIApplication.getCurrentDevice() == null) {
            if (!SWDeviceManager.getInstance().getMasterDeviceList().isEmpty() || UIApplication.hasBluetoothOrLocalDevice()) {
                mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, null, playList, playlistTitle, false, true);
            } else {
                mainActivity.showToast(mainActivity.getString(R.string.not_found_play_device));
            }
            return;
        }

        MyToolsUtil.playAudiosWithIndex(mainActivity, playList, 0, new FlutterPlayControlAdapter.ControlCallback() {
            @Override
            public void success(Object success) {
                if (!playList.isEmpty()) {
                    // playingMusic is set before the refresh event is posted because, outside
                    // Bluetooth mode, resolveCurrentPlayingSongId reads this field when the event
                    // handler pushes the current song to Flutter.
                    mainActivity.mainService.playingMusic = playList.get(0);
                }
                EventBus.getDefault().post(EVENT_REFRESH_PLAYLIST_POS);
                mainActivity.showSliding();
            }

            @Override
            public void fail(Object fail) {
                mainActivity.showToast(mainActivity.getString(R.string.play_music_fail_tip));
            }
        });
    }

    /**
     * Shows a bottom sheet of targets for adding one song to a playlist. The list holds at most
     * one platform entry, chosen by matching the song's music type against three literal names,
     * followed by the fixed "SWAN" entry. Tapping an entry opens SelectPlaylistActivity with the
     * song as a one-item JSON list and the tapped label text as the terraceType extra, then closes
     * the sheet.
     */
    private void showSelectTerraceTypeDialog(MainActivity mainActivity, MusicDataBean.DataBean song) {
        View view2 = LayoutInflater.from(mainActivity).inflate(R.layout.view_add_to_playlist, null);
        RecyclerView recyclerView = view2.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false));
        List<String> terraceTypeData = new ArrayList<>();
        if ("QQ音乐".equals(song.getMusicType())) {
            terraceTypeData.add(mainActivity.getString(R.string.qq_music));
        } else if ("网易云音乐".equals(song.getMusicType())) {
            terraceTypeData.add(mainActivity.getString(R.string.neteasy_music));
        } else if ("酷狗音乐".equals(song.getMusicType())) {
            terraceTypeData.add(mainActivity.getString(R.string.kugou_music));
        }
        terraceTypeData.add("SWAN");

        SelectTerraceAdapter selectTerraceAdapter = new SelectTerraceAdapter(R.layout.terrace_item, terraceTypeData);
        // The dialog is created before the click listener is set so the listener's lambda can
        // capture it and dismiss it.
        Dialog dialog = new Dialog(mainActivity);
        selectTerraceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mainActivity, SelectPlaylistActivity.class);
            List<MusicDataBean.DataBean> datas = new ArrayList<>();
            datas.add(song);
            intent.putExtra("musiclist", gson.toJson(datas));
            intent.putExtra("terraceType", terraceTypeData.get(position));
            mainActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mainActivity).toBundle());
            dialog.dismiss();
        });
        recyclerView.setAdapter(selectTerraceAdapter);
        dialog.setContentView(view2);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Gives the window the playlist background, full width, content height and bottom gravity
        // so it appears as a sheet.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(mainActivity.getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Asks for confirmation before removing one song from a favorites list. The playlist id
     * defaults to "1" when empty. Cancel and back both answer null. On confirm the request body
     * holds the favorite id, a one-item id list and the terrace type. Every reply is posted to the
     * main thread: on success it holds removed, the removed ids and a message; a server refusal or
     * network failure carries only a message.
     */
    private void showCancelFavorDialog(MainActivity mainActivity, MusicDataBean.DataBean song, Map<String, Object> data, MethodChannel.Result result) {
        int terraceType = asInt(data.get("terraceType"), 1);
        String favoriteId = asString(data.get("playlistId"));
        if (favoriteId.isEmpty()) {
            favoriteId = "1";
        }
        // Effectively final copy so the positive-button lambda can capture the possibly replaced
        // id.
        String finalFavoriteId = favoriteId;
        new android.app.AlertDialog.Builder(mainActivity)
                .setTitle(mainActivity.getString(R.string.sure_to_cancel_favor))
                .setOnCancelListener(dialog -> result.success(null))
                .setNegativeButton(mainActivity.getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    result.success(null);
                })
                .setPositiveButton(mainActivity.getString(R.string.done), (dialog, which) -> {
                    dialog.dismiss();
                    String id = song.getId();
                    // The server id joins the song id and extra id with a hyphen: id "123" with
                    // extra id "9" becomes "123-9"; with no extra id the plain id is sent.
                    if (!TextUtils.isEmpty(song.getSong_extra_id())) {
                        id = id + "-" + song.getSong_extra_id();
                    }
                    List<String> musicIds = new ArrayList<>();
                    musicIds.add(id);
                    Map<String, Object> myMap = new HashMap<>();
                    myMap.put("favoriteId", finalFavoriteId);
                    myMap.put("musicIds", musicIds);
                    myMap.put("terraceType", terraceType);
                    UIApplication.myRetrofitManager.excute(
                            UIApplication.myRetrofitManager.createString(ApiService.class).cancelFavoriteMusic(
                                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(myMap))
                            ),
                            new ModelListener() {
                                @Override
                                public void onSuccess(String model) {
                                    mainHandler.post(() -> {
                                        ResopneBean resopneBean = gson.fromJson(model, ResopneBean.class);
                                        MainActivity.handleNetRequestErro(mainActivity, resopneBean.getCode(), false);
                                        Map<String, Object> response = new HashMap<>();
                                        // On success the sticky and plain refresh events update
                                        // other screens, notifyFavoriteChanged spreads the
                                        // un-favorite state, and onSongsRemoved tells the Flutter
                                        // list to drop the row.
                                        if (resopneBean.isSuccess()) {
                                            EventBus.getDefault().postSticky("refreshMyCollects");
                                            EventBus.getDefault().post("refresh_home_datas");
                                            response.put("removed", true);
                                            List<String> removedSongIds = new ArrayList<>();
                                            // The ids reported back are the plain song ids, not
                                            // the hyphen-joined ids sent to the server, so they
                                            // match what the Flutter list holds.
                                            removedSongIds.add(song.getId());
                                            response.put("removedSongIds", removedSongIds);
                                            notifyFavoriteChanged(String.valueOf(terraceType), song.getId(), false, song, "list");
                                            notifyFlutterSongsRemoved(terraceType, removedSongIds);
                                            response.put("message", mainActivity.getString(R.string.cancel_favor_success));
                                        } else {
                                            response.put("message", resopneBean.getMessage());
                                        }
                                        result.success(response);
                                    });
                                }

                                @Override
                                public void onFailed(String errorMsg) {
                                    mainHandler.post(() -> {
                                        Map<String, Object> response = new HashMap<>();
                                        response.put("message", errorMsg);
                                        result.success(response);
                                    });
                                }
                            }
                    );
                })
                .create()
                .show();
    }

    /**
     * Confirms a playlist deletion. Cancel and back answer null; confirm sends either the
     * composite or the regular delete request, each of which answers the Result itself.
     */
    private void showDeleteDialog(MainActivity mainActivity, String playlistId, long compositeId, boolean isCompositePlaylist, MethodChannel.Result result) {
        new android.app.AlertDialog.Builder(mainActivity)
                .setTitle(mainActivity.getString(R.string.sure_to_delete_favor))
                .setOnCancelListener(dialog -> result.success(null))
                .setNegativeButton(mainActivity.getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    result.success(null);
                })
                .setPositiveButton(mainActivity.getString(R.string.done), (dialog, which) -> {
                    dialog.dismiss();
                    if (isCompositePlaylist) {
                        deleteCompositePlaylist(mainActivity, compositeId, result);
                    } else {
                        deletePlaylist(mainActivity, playlistId, result);
                    }
                })
                .create()
                .show();
    }

    /**
     * Rename dialog pre-filled with the current title; it is not cancelable, so only its two
     * buttons close it. An empty name shows a toast and leaves the dialog open with the Result
     * still pending. A name equal to the current title closes the dialog and answers null without
     * a request; any other name goes to the composite or regular rename request.
     */
    private void showInputNameDialog(MainActivity mainActivity, String playlistId, long compositeId, boolean isCompositePlaylist, String currentTitle, MethodChannel.Result result) {
        View view = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_create_playlist, null);
        AlertDialog dialog = new AlertDialog.Builder(mainActivity)
                .setView(view)
                .setCancelable(false)
                .create();
        TextView titleTv = view.findViewById(R.id.title_tv);
        titleTv.setText(mainActivity.getString(R.string.modify_playlist_name));
        EditText nameEt = view.findViewById(R.id.edt_name);
        nameEt.setHint(mainActivity.getString(R.string.input_playlist_name_hint));
        nameEt.setText(currentTitle);
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dialog.dismiss();
            result.success(null);
        });
        view.findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is compared exactly as typed, with no trimming.
                String name = nameEt.getText().toString();
                if (name.isEmpty()) {
                    mainActivity.showCustomToast(mainActivity.getString(R.string.playlist_name_empty_tip), 1000, false);
                    return;
                }
                if (name.equals(currentTitle)) {
                    dialog.dismiss();
                    result.success(null);
                    return;
                }
                dialog.dismiss();
                if (isCompositePlaylist) {
                    renameCompositePlaylist(mainActivity, compositeId, name, result);
                } else {
                    renamePlaylist(mainActivity, playlistId, name, result);
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(mainActivity.getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Fixed dialog size: 203 dp high and 282 dp wide, placed in the centre of the screen.
            lp.height = MyToolsUtil.dip2px(mainActivity, 203f);
            lp.width = SmartUtil.dp2px(282f);
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Bottom menu with cancel, rename and delete. The page counts as a composite playlist only
     * when pageType is "composite", which decides the request used later. The menu is not
     * cancelable, so the Result is answered through the cancel button or handed on to the rename
     * or delete dialog.
     */
    private void showMoreActionDialog(MainActivity mainActivity, String pageType, String playlistId, long compositeId, String title, MethodChannel.Result result) {
        boolean compositePlaylistPage = "composite".equals(pageType);
        View view3 = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_more_action, null);
        android.app.AlertDialog dialog3 = new android.app.AlertDialog.Builder(mainActivity)
                .setView(view3)
                .setCancelable(false)
                .create();
        view3.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dialog3.dismiss();
            result.success(null);
        });
        view3.findViewById(R.id.edit_name_tv).setOnClickListener(v -> {
            dialog3.dismiss();
            showInputNameDialog(mainActivity, playlistId, compositeId, compositePlaylistPage, title, result);
        });
        view3.findViewById(R.id.delete_tv).setOnClickListener(v -> {
            dialog3.dismiss();
            showDeleteDialog(mainActivity, playlistId, compositeId, compositePlaylistPage, result);
        });
        dialog3.setCanceledOnTouchOutside(false);
        dialog3.show();
        Window dialogWindow3 = dialog3.getWindow();
        if (dialogWindow3 != null) {
            dialogWindow3.setBackgroundDrawable(mainActivity.getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams lp3 = dialogWindow3.getAttributes();
            lp3.height = MyToolsUtil.dip2px(mainActivity, 210f);
            dialogWindow3.setAttributes(lp3);
            dialogWindow3.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Renames a regular playlist with terraceType 0 in the body. A loading dialog is shown before
     * the request and hidden in both callbacks. The reply carries action "renamed" and the new
     * title only on success; a server refusal or network failure sends just a message, so the Dart
     * side tells them apart by the presence of "action".
     */
    private void renamePlaylist(MainActivity mainActivity, String playlistId, String newTitle, MethodChannel.Result result) {
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("id", playlistId);
        myMap.put("name", newTitle);
        myMap.put("terraceType", 0);
        mainActivity.showLoadingDialog(mainActivity.getString(R.string.editing_playlist_name));
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).addOrEditFavorite(
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(myMap))
                ),
                new ModelListener() {
                    @Override
                    public void onSuccess(String model) {
                        mainHandler.post(() -> {
                            mainActivity.hideLoadingDialog();
                            ResopneBean resopneBean = gson.fromJson(model, ResopneBean.class);
                            MainActivity.handleNetRequestErro(mainActivity, resopneBean.getCode(), false);
                            Map<String, Object> response = new HashMap<>();
                            if (resopneBean.isSuccess()) {
                                EventBus.getDefault().postSticky("refreshMyCollects");
                                EventBus.getDefault().post("refresh_home_datas");
                                response.put("action", "renamed");
                                response.put("title", newTitle);
                                response.put("message", mainActivity.getString(R.string.editing_playlist_name_success));
                            } else {
                                response.put("message", resopneBean.getMessage());
                            }
                            result.success(response);
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        mainHandler.post(() -> {
                            mainActivity.hideLoadingDialog();
                            Map<String, Object> response = new HashMap<>();
                            response.put("message", errorMsg);
                            result.success(response);
                        });
                    }
                }
        );
    }

    /**
     * Deletes a regular playlist with the same loading and reply pattern as renamePlaylist;
     * success is marked by action "deleted", and both success paths fire the refresh events so
     * other screens reload.
     */
    private void deletePlaylist(MainActivity mainActivity, String playlistId, MethodChannel.Result result) {
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("id", playlistId);
        myMap.put("terraceType", 0);
        mainActivity.showLoadingDialog(mainActivity.getString(R.string.deleting_favorites));
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).deleteFavorite(
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(myMap))
                ),
                new ModelListener() {
                    @Override
                    public void onSuccess(String model) {
                        mainHandler.post(() -> {
                            mainActivity.hideLoadingDialog();
                            ResopneBean resopneBean = gson.fromJson(model, ResopneBean.class);
                            MainActivity.handleNetRequestErro(mainActivity, resopneBean.getCode(), false);
                            Map<String, Object> response = new HashMap<>();
                            if (resopneBean.isSuccess()) {
                                EventBus.getDefault().post("refresh_home_datas");
                                EventBus.getDefault().postSticky("refreshMyCollects");
                                response.put("action", "deleted");
                                response.put("message", mainActivity.getString(R.string.deleting_favorites_success));
                            } else {
                                response.put("message", resopneBean.getMessage());
                            }
                            result.success(response);
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        mainHandler.post(() -> {
                            mainActivity.hideLoadingDialog();
                            Map<String, Object> response = new HashMap<>();
                            response.put("message", errorMsg);
                            result.success(response);
                        });
                    }
                }
        );
    }

    /**
     * Renames a composite playlist. A non-positive id (0 when Flutter sent none) is answered at
     * once with a fixed error message and no request. Otherwise the numeric id and new name go in
     * a JSON body, and the replies follow the renamePlaylist pattern.
     */
    private void renameCompositePlaylist(MainActivity mainActivity, long compositeId, String newTitle, MethodChannel.Result result) {
        if (compositeId <= 0) {
            Map<String, Object> response = new HashMap<>();
            response.put("message", "参数错误");
            result.success(response);
            return;
        }
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("id", compositeId);
        myMap.put("name", newTitle);
        mainActivity.showLoadingDialog(mainActivity.getString(R.string.editing_playlist_name));
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).updateCompositePlaylist(
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(myMap))
                ),
                new ModelListener() {
                    @Override
                    public void onSuccess(String model) {
                        mainHandler.post(() -> {
                            mainActivity.hideLoadingDialog();
                            ResopneBean resopneBean = gson.fromJson(model, ResopneBean.class);
                            MainActivity.handleNetRequestErro(mainActivity, resopneBean.getCode(), false);
                            Map<String, Object> response = new HashMap<>();
                            if (resopneBean.isSuccess()) {
                                EventBus.getDefault().post("refresh_home_datas");
                                EventBus.getDefault().postSticky("refreshMyCollects");
                                response.put("action", "renamed");
                                response.put("title", newTitle);
                                response.put("message", mainActivity.getString(R.string.editing_playlist_name_success));
                            } else {
                                response.put("message", resopneBean.getMessage());
                            }
                            result.success(response);
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        mainHandler.post(() -> {
                            mainActivity.hideLoadingDialog();
                            Map<String, Object> response = new HashMap<>();
                            response.put("message", errorMsg);
                            result.success(response);
                        });
                    }
                }
        );
    }

    /**
     * Deletes a composite playlist after the same non-positive id check. The id is passed straight
     * to the API method, not in a JSON body; replies follow the deletePlaylist pattern.
     */
    private void deleteCompositePlaylist(MainActivity mainActivity, long compositeId, MethodChannel.Result result) {
        if (compositeId <= 0) {
            Map<String, Object> response = new HashMap<>();
            response.put("message", "参数错误");
            result.success(response);
            return;
        }
        mainActivity.showLoadingDialog(mainActivity.getString(R.string.deleting_favorites));
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).deleteCompositePlaylist(compositeId),
                new ModelListener() {
                    @Override
                    public void onSuccess(String model) {
                        mainHandler.post(() -> {
                            mainActivity.hideLoadingDialog();
                            ResopneBean resopneBean = gson.fromJson(model, ResopneBean.class);
                            MainActivity.handleNetRequestErro(mainActivity, resopneBean.getCode(), false);
                            Map<String, Object> response = new HashMap<>();
                            if (resopneBean.isSuccess()) {
                                EventBus.getDefault().post("refresh_home_datas");
                                EventBus.getDefault().postSticky("refreshMyCollects");
                                response.put("action", "deleted");
                                response.put("message", mainActivity.getString(R.string.deleting_favorites_success));
                            } else {
                                response.put("message", resopneBean.getMessage());
                            }
                            result.success(response);
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        mainHandler.post(() -> {
                            mainActivity.hideLoadingDialog();
                            Map<String, Object> response = new HashMap<>();
                            response.put("message", errorMsg);
                            result.success(response);
                        });
                    }
                }
        );
    }

    /**
     * True for the myLike page and for local playlists; these are the pages where songs can be
     * removed in bulk.
     */
    private boolean supportsBatchRemove(String pageType) {
        return "myLike".equals(pageType) || isLocalPlaylistPageType(pageType);
    }

    private boolean isLocalPlaylistPageType(String pageType) {
        return "localPlaylist".equals(pageType);
    }

    /**
     * Numbers are narrowed with intValue, so 3.9 gives 3 and an out-of-range long wraps. Other
     * values are parsed from their text: "4" gives 4, while null (text "null"), "4.0" or "" fall
     * back to defaultValue.
     */
    private int asInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Same conversion as asInt but to long, which lets large composite ids sent as Dart ints pass
     * through without narrowing.
     */
    private long asLong(Object value, long defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * null becomes an empty string and anything else its text form, so the integer 12 gives "12"
     * and the double 12.0 gives "12.0".
     */
    private String asString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The accepted terrace types are exactly 1, 3 and 4; the error message in
     * handleEmptyAddSongTap lists the same set.
     */
    private boolean isSupportedTerraceType(int terraceType) {
        return terraceType == 1 || terraceType == 3 || terraceType == 4;
    }

    /**
     * Starts platform authorization with terraceType defaulting to 1. The value is not checked
     * against isSupportedTerraceType, and the call answers at once without waiting for the
     * authorization outcome.
     */
    private void handleAuthorize(MainActivity mainActivity, Map<String, Object> data, MethodChannel.Result result) {
        int terraceType = asInt(data.get("terraceType"), 1);
        mainActivity.dispatchAuthDirectly(String.valueOf(terraceType));
        result.success(null);
    }

    /**
     * Returns the id of the song playing now: the Bluetooth song when in Bluetooth mode, else the
     * service's playing song, else an empty string. Example: in Bluetooth mode with a Bluetooth
     * song whose id is empty, the service's song id is used instead.
     */
    private String resolveCurrentPlayingSongId(MainActivity mainActivity) {
        String currentSongId = "";
        if (UIApplication.deviceModeIndex == 1
                && UIApplication.playingBluetoothMusic != null) {
            currentSongId = asString(UIApplication.playingBluetoothMusic.getId());
        }

        if (TextUtils.isEmpty(currentSongId)
                && mainActivity != null
                && mainActivity.mainService != null
                && mainActivity.mainService.playingMusic != null) {
            currentSongId = asString(mainActivity.mainService.playingMusic.getId());
        }
        return currentSongId;
    }

    /**
     * The cast is unchecked, so the keys are assumed to be strings as the Dart side sends them;
     * any non-map value gives a fresh empty map so handlers can call get without null checks.
     */
    private Map<String, Object> asMap(Object value) {
        if (value instanceof Map) {
            return (Map<String, Object>) value;
        }
        return new HashMap<>();
    }

    /**
     * Converts a Flutter map into a song bean by serializing it to JSON and parsing that back;
     * anything that is not a map gives null.
     */
    private MusicDataBean.DataBean parseSong(Object value) {
        if (!(value instanceof Map)) {
            return null;
        }
        return gson.fromJson(gson.toJson(value), MusicDataBean.DataBean.class);
    }

    /**
     * Converts a Flutter list into song beans by the same JSON round trip. A value Gson cannot map
     * to the bean list is logged and gives an empty list.
     */
    private List<MusicDataBean.DataBean> parseSongs(Object value) {
        try {
            Type type = new TypeToken<List<MusicDataBean.DataBean>>() {}.getType();
            return gson.fromJson(gson.toJson(value), type);
        } catch (Exception e) {
            LogUtils.e("handleMultiSelectTape:" + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Tells Flutter which song ids were removed, with the terrace type sent as a string. It is
     * skipped before init or when there is nothing to report. Callers run on the main thread, so
     * the channel is invoked directly without the main handler.
     */
    private void notifyFlutterSongsRemoved(int terraceType, List<String> removedSongIds) {
        if (channel == null || removedSongIds == null || removedSongIds.isEmpty()) {
            return;
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put("terraceType", String.valueOf(terraceType));
        payload.put("songIds", removedSongIds);
        channel.invokeMethod("onSongsRemoved", payload);
    }

    /**
     * Pushes the current song id, or an empty string when nothing plays, so the Flutter page can
     * move its playing highlight.
     */
    private void notifyFlutterCurrentPlayingSongChanged(MainActivity mainActivity) {
        if (channel == null || mainActivity == null) {
            return;
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put("songId", resolveCurrentPlayingSongId(mainActivity));
        channel.invokeMethod("onCurrentPlayingSongChanged", payload);
    }

    /**
     * Builds the song map sent with onFavoriteChanged. A null song gives null, and the caller then
     * leaves "song" out of the payload. Text fields go through asString, so missing values arrive
     * as empty strings, while upload_terrace_type and isCollected come from the arguments rather
     * than from the bean.
     */
    private Map<String, Object> toFlutterSongMap(MusicDataBean.DataBean song, String terraceType, boolean isCollected) {
        if (song == null) {
            return null;
        }
        Map<String, Object> songMap = new HashMap<>();
        songMap.put("id", asString(song.getId()));
        songMap.put("name", asString(song.getName()));
        songMap.put("artist", asString(song.getArtist()));
        songMap.put("coverUrl", asString(song.getCoverUrl()));
        songMap.put("playUrl", asString(song.getPlayUrl()));
        songMap.put("musicType", asString(song.getMusicType()));
        songMap.put("fmTypeCode", asString(song.getFmTypeCode()));
        songMap.put("createTime", asString(song.getCreateTime()));
        songMap.put("song_extra_id", asString(song.getSong_extra_id()));
        songMap.put("unplayable_msg", asString(song.getUnplayable_msg()));
        songMap.put("upload_terrace_type", terraceType);
        songMap.put("isVip", song.isVip());
        songMap.put("isCollected", isCollected);
        return songMap;
    }
}
