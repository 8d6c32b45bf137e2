package com.galroria.network.fragments;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.adapters.PlaylistAdapter;
import com.galroria.network.beans.DeviceInfoBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.databinding.FragmentSlidingBinding;
import com.galroria.network.player.PlaybackDeviceDisplayNameResolver;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.WifiProvisioningPromptPolicy;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import io.flutter.adapter.LPPlayItem;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.PlayList;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import com.pelbevia.android.cling.entity.SWDeviceStatus;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class SlidingFragment extends BaseFragment<FragmentSlidingBinding> {
    private static final String PLATFORM_QQ = "QQ音乐";
    private static final String PLATFORM_NETEASE = "网易云";
    private static final String PLATFORM_KUGOU = "酷狗";
    /**
     * Tags may contain whitespace and any letter case, and the captured number may be negative.
     */
    private static final Pattern CURRENT_QUEUE_LAST_PLAY_INDEX_PATTERN = Pattern.compile("<\\s*LastPlayIndex\\s*>\\s*(-?\\d+)\\s*<\\s*/\\s*LastPlayIndex\\s*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern CURRENT_QUEUE_INDEX_PATTERN = Pattern.compile("<\\s*Index\\s*>\\s*(-?\\d+)\\s*<\\s*/\\s*Index\\s*>", Pattern.CASE_INSENSITIVE);
    private Handler mHandler;

    private final Handler speakerProgressHandler = new Handler(Looper.getMainLooper());

    TextView countTv;
    PlaylistAdapter playlistAdapter;
    PlayList playList;

    RecyclerView playlistRecyclerView;
    LinearLayout platformTabs;
    View platformTabContainer;
    String selectedPlatformTab;
    /** Tracks of the playlist that match the selected platform tab */
    final List<LPPlayItem> filteredTrackList;


    String lastSelectedDeviceUuid = "";
    String lastMediaUrl = "";

    private boolean isPlaylistDialogRefreshInFlight;
    private boolean hasPendingPlaylistDialogRefresh;
    private int playlistDialogReloadTimeoutSessionToken;
    private final Runnable playlistDialogReloadTimeoutRunnable;

    /**
     * The in-flight flag is cleared before any queued refresh is replayed, so the coalesced
     * refresh can start. A pending request is replayed once, and only while the dialog is still
     * showing. Otherwise it is dropped.
     */
    private void finishOpenPlaylistDialogRefresh() {
        isPlaylistDialogRefreshInFlight = false;
        if (hasPendingPlaylistDialogRefresh && isCurrentPlaylistDialogShowing()) {
            hasPendingPlaylistDialogRefresh = false;
            refreshOpenPlaylistDialogForPlaybackChange("coalesced");
            return;
        }
        hasPendingPlaylistDialogRefresh = false;
    }

    /**
     * A token of -1 means no reload-timeout session is current. Removing the callbacks keeps an
     * already queued timeout from running later.
     */
    private void clearPlaylistDialogReloadTimeout() {
        playlistDialogReloadTimeoutSessionToken = -1;
        speakerProgressHandler.removeCallbacks(playlistDialogReloadTimeoutRunnable);
    }

    /**
     * Never returns null. For example, ("", null) gives "" and (null, "x") gives "x".
     */
    private String firstNonEmpty(@Nullable String primary, @Nullable String fallback) {
        if (!TextUtils.isEmpty(primary)) return primary;
        return fallback == null ? "" : fallback;
    }

    public static final class PlatformTabHolder {
        final TextView label;
        final View indicator;

        public PlatformTabHolder(TextView label, View indicator) {
            this.label = label;
            this.indicator = indicator;
        }
    }

    private void initViews() {
        binding.backgroudLayout.setOnSlideCloseListener(isSlideToClose -> {
            if (isSlideToClose) {
                mainService.mainActivity.showSlidingBar(0);
            }
        });
    }

    private void dispatchExternalCastMedia(@Nullable SWDevice uiDevice, @Nullable String deviceId,
                                           @Nullable MusicDataBean.DataBean playingMusic) {
        // Results for any device other than uiDevice are ignored, including when either is null,
        // so a late reply cannot overwrite another device's state.
        if (uiDevice == null || deviceId == null || !deviceId.equals(uiDevice.getUuid())) {
            return;
        }
        lastMediaUrl = "";
        if (playingMusic != null && !TextUtils.isEmpty(playingMusic.getPlayUrl())) {
            playingMusic.setFmTypeCode(playingMusic.getMusicType());
            // The shared playing track is replaced only when the policy allows it, but the
            // device's own media info is always updated.
            if (shouldReplaceExternalCastMedia(mainService.playingMusic, playingMusic)) {
                mainService.playingMusic = playingMusic;
            }
            uiDevice.setMediaInfo(playingMusic);
            // Both paths send 168 carrying the bean, or null, and then 166. Keep them in the same
            // order.
            Message msg = new Message();
            msg.what = 168;
            msg.obj = playingMusic;
            mHandler.sendMessage(msg);
            mHandler.sendEmptyMessage(166);
            lastSelectedDeviceUuid = uiDevice.getUuid();
            DeviceAdapter.urlMap.put(uiDevice.getUuid(),
                    !TextUtils.isEmpty(playingMusic.getCoverUrl()) ?
                            playingMusic.getCoverUrl() : "");
            return;
        }
        // With no playable URL, the device, the shared playing track and the cover entry are all
        // cleared. The cover becomes "" rather than being removed.
        uiDevice.setMediaInfo(null);
        mainService.playingMusic = null;
        Message msg = new Message();
        msg.what = 168;
        msg.obj = null;
        mHandler.sendMessage(msg);
        mHandler.sendEmptyMessage(166);
        lastSelectedDeviceUuid = uiDevice.getUuid();
        DeviceAdapter.urlMap.put(uiDevice.getUuid(), "");
    }

    /**
     * Prefers LastPlayIndex and falls back to Index only when LastPlayIndex is missing, negative
     * or unparsable. For example, "<LastPlayIndex>3</LastPlayIndex><Index>7</Index>" gives 3, and
     * "<LastPlayIndex>-1</LastPlayIndex><Index>7</Index>" gives 7. Returns -1 for an empty body or
     * when neither tag yields a value.
     */
    private int extractCurrentQueueIndex(@Nullable String xmlBody) {
        if (TextUtils.isEmpty(xmlBody)) {
            return -1;
        }
        int lastPlayIndex = extractFirstInt(CURRENT_QUEUE_LAST_PLAY_INDEX_PATTERN, xmlBody);
        if (lastPlayIndex >= 0) {
            return lastPlayIndex;
        }
        return extractFirstInt(CURRENT_QUEUE_INDEX_PATTERN, xmlBody);
    }

    /**
     * Only the first match counts. A missing match and a value that overflows int (for example
     * 99999999999, which throws NumberFormatException) both give -1, so a literal -1 in the body
     * cannot be told apart from "absent".
     */
    private int extractFirstInt(@NonNull Pattern pattern, @NonNull String value) {
        try {
            Matcher matcher = pattern.matcher(value);
            if (!matcher.find()) {
                return -1;
            }
            return Integer.parseInt(matcher.group(1));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Each request carries the current time and a callback bound to this fragment and device.
     */
    private void doRequestGetMediaInfo(SWDevice uiDevice) {
        SWDeviceManager.getInstance().publishMessageToDeviceWithData(
                uiDevice.getUuid(),
                "deviceinfo",
                "GetMediaInfo",
                MyToolsUtil.getDateTime(System.currentTimeMillis()),
                new SlidingFragmentMediaCallback(this, uiDevice)
        );
    }

    /**
     * Returns "" for an empty queue, an out-of-range index or a null track.
     */
    private String getCurrentPlayingPlatform() {
        if (playList == null || playList.trackList == null || playList.trackList.size() == 0) {
            return "";
        }
        int rawIndex = getRawCurrentIndex();
        if (rawIndex < 0 || rawIndex >= playList.trackList.size()) {
            return "";
        }
        LPPlayItem currentTrack = playList.trackList.get(rawIndex);
        if (currentTrack == null) {
            return "";
        }
        return normalizeMusicPlatform(currentTrack.getMusicType());
    }

    /**
     * Returns the current index in the unfiltered track list.
     */
    private int getRawCurrentIndex() {
        // When deviceModeIndex is 1, the index comes from the bluetooth adapter. It is clamped
        // only to be at least 0, not to the list size, so callers must bounds-check it.
        if (UIApplication.deviceModeIndex == 1
                && mainService != null
                && mainService.mainActivity != null
                && mainService.mainActivity.blePlayMusicAdapter != null) {
            return Math.max(0, mainService.mainActivity.blePlayMusicAdapter.musicIndex);
        }
        if (playList == null || playList.trackList == null || playList.trackList.size() == 0) {
            return 0;
        }
        int dataSize = playList.trackList.size();
        // Clamped into the list. For example, LastPlayIndex 12 with 10 tracks gives 9, and -1
        // gives 0.
        return Math.max(0, Math.min(playList.LastPlayIndex, dataSize - 1));
    }

    /**
     * Returns the position in the filtered list of the track at the given raw index.
     */
    private int getFilteredIndexByRawIndex(int rawIndex) {
        // Returns -1 when the index is out of range or when the track belongs to another platform
        // and so is not in the filtered list.
        if (rawIndex < 0 || rawIndex >= playList.trackList.size()) {
            return -1;
        }
        LPPlayItem rawItem = playList.trackList.get(rawIndex);
        return filteredTrackList.indexOf(rawItem);
    }


    private void buildPlatformTabs() {
        if (platformTabContainer == null
                || platformTabs == null
                || playList == null
                || playList.trackList == null) {
            return;
        }
        // Insertion order is kept, so tabs follow first appearance in the queue and
        // iterator().next() is the first platform played in it.
        Set<String> platformSet = new LinkedHashSet<>();
        for (LPPlayItem item : playList.trackList) {
            if (item == null) continue;
            String musicType = normalizeMusicPlatform(item.getMusicType());
            if (TextUtils.isEmpty(musicType)) {
                musicType = "未知";
            }
            // The normalized type is written back into the shared items so that the filter
            // compares the same values the tabs were built from.
            item.setMusicType(musicType);
            platformSet.add(musicType);
        }
        // This is reached only when every item is null. Clearing the selection makes
        // applyPlaylistFilter show all tracks.
        if (platformSet.size() == 0) {
            platformTabContainer.setVisibility(View.GONE);
            selectedPlatformTab = "";
            return;
        }
        platformTabContainer.setVisibility(View.VISIBLE);
        // Old tabs are removed so that rebuilding does not duplicate them.
        platformTabs.removeAllViews();
        // A previous selection survives a rebuild if its platform still exists. Otherwise the
        // current track's platform is used, then the first platform.
        if (TextUtils.isEmpty(selectedPlatformTab) || !platformSet.contains(selectedPlatformTab)) {
            String currentPlayingPlatform = getCurrentPlayingPlatform();
            if (!TextUtils.isEmpty(currentPlayingPlatform) && platformSet.contains(currentPlayingPlatform)) {
                selectedPlatformTab = currentPlayingPlatform;
            } else {
                selectedPlatformTab = platformSet.iterator().next();
            }
        }

        for (String platform : platformSet) {
            platformTabs.addView(createPlatformTabView(getPlatformTabDisplayText(platform), platform));
        }
        updatePlatformTabStyle();
    }

    private View createPlatformTabView(String display, String platformValue) {
        LinearLayout tabView = new LinearLayout(getActivity());
        tabView.setOrientation(LinearLayout.VERTICAL);
        tabView.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        tabParams.rightMargin = SmartUtil.dp2px(24);
        tabView.setLayoutParams(tabParams);

        TextView tabTv = new TextView(getActivity());
        tabTv.setText(display);
        tabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabTv.setPadding(SmartUtil.dp2px(2), SmartUtil.dp2px(2), SmartUtil.dp2px(2), 0);
        tabTv.setGravity(Gravity.CENTER);
        tabView.addView(tabTv, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0,
                1f));
        View indicator = new View(getActivity());
        indicator.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SmartUtil.dp2px(2)));
        indicator.setBackgroundColor(Color.parseColor("#111111"));
        indicator.setVisibility(View.INVISIBLE);
        tabView.addView(indicator);
        tabView.setTag(new PlatformTabHolder(tabTv, indicator));
        // The holder uses the default tag and the platform value uses the keyed tag. The click
        // handler reads the keyed one.
        tabView.setTag(R.id.title_tv, platformValue);
        tabView.setOnClickListener(v -> {
            Object tag = v.getTag(R.id.title_tv);
            if (tag instanceof String) {
                selectedPlatformTab = (String) tag;
                // The list is filtered before the tab style is updated, and it scrolls to the
                // current track on a tab change.
                applyPlaylistFilter(true);
                updatePlatformTabStyle();
            }
        });
        return tabView;
    }

    /**
     * Known platform keys map to localized labels. Any other value is shown as it is.
     */
    private String getPlatformTabDisplayText(@Nullable String rawPlatform) {
        if (TextUtils.isEmpty(rawPlatform)) {
            return "";
        }
        switch (rawPlatform) {
            case PLATFORM_QQ:
                return getString(R.string.qq_music);
            case PLATFORM_NETEASE:
                return getString(R.string.neteasy_music_title);
            case PLATFORM_KUGOU:
                return getString(R.string.kugou_music);
            default:
                return rawPlatform;
        }
    }

    private void applyPlaylistFilter(boolean scrollToSelected) {
        if (playList == null || playList.trackList == null || playlistAdapter == null) {
            return;
        }
        // The final list is rebuilt in place, and the adapter gets its own copy so later clears do
        // not change its data.
        filteredTrackList.clear();
        for (LPPlayItem item : playList.trackList) {
            if (item == null) continue;
            if (TextUtils.isEmpty(selectedPlatformTab)) {
                filteredTrackList.add(item);
                continue;
            }
            String current = normalizeMusicPlatform(item.getMusicType());
            if (TextUtils.equals(current, selectedPlatformTab)) {
                filteredTrackList.add(item);
            }
        }

        List<LPPlayItem> filteredData = new ArrayList<>(filteredTrackList);
        playlistAdapter.setNewData(filteredData);
        if (countTv != null) {
            countTv.setText("(" + filteredData.size() + ")");
        }
        if (playlistRecyclerView != null && filteredData.size() > 0) {
            int rawIndex = getRawCurrentIndex();
            int selectedFilteredIndex = getFilteredIndexByRawIndex(rawIndex);
            int targetPosition = selectedFilteredIndex >= 0 ? selectedFilteredIndex : 0;
            // The target is also 0 when the current track is filtered out, so the list then jumps
            // to the top even without a scroll request.
            if (scrollToSelected || targetPosition == 0) {
                playlistRecyclerView.scrollToPosition(targetPosition);
            }
        }
        updatePlaylistDialogWindowSize();
    }

    /**
     * Maps a filtered position back to the full queue. indexOf returns the first equal item, so
     * duplicate tracks map to the first one. Returns -1 when out of range.
     */
    private int getOriginalTrackIndexByAdapterPosition(int adapterPosition) {
        if (adapterPosition < 0 || adapterPosition >= filteredTrackList.size()) {
            return -1;
        }
        LPPlayItem selectedItem = filteredTrackList.get(adapterPosition);
        return playList.trackList.indexOf(selectedItem);
    }

    /**
     * Builds the current bluetooth queue from the player adapter, or from the last saved
     * list of the same user when the adapter holds none.
     */
    @NonNull
    private PlayList buildBluetoothCurrentPlaylistSnapshot() {
        PlayList snapshot = new PlayList();
        if (mainService == null
                || mainService.mainActivity == null
                || mainService.mainActivity.blePlayMusicAdapter == null
                || mainService.userInfoResponeBean == null
                || mainService.userInfoResponeBean.getData() == null) {
            return snapshot;
        }
        List<MusicDataBean.DataBean> musicList =
                new ArrayList<>(mainService.mainActivity.blePlayMusicAdapter.musicList);
        if (musicList.isEmpty()) {
            // The saved list is used only when it belongs to the current user. The -1 default
            // means no user was saved.
            String lastMusicList = sharedPreferences.getString("lastMusicList", "");
            int lastUserId = sharedPreferences.getInt("lastUseId", -1);
            if (TextUtils.isEmpty(lastMusicList)
                    || mainService.userInfoResponeBean.getData().getId() != lastUserId) {
                return snapshot;
            }
            List<MusicDataBean.DataBean> savedList = gson.fromJson(lastMusicList,
                    new TypeToken<List<MusicDataBean.DataBean>>() {}.getType());
            // If gson yields null, the list stays empty and an empty snapshot is returned.
            if (savedList != null) {
                musicList = savedList;
            }
        }
        if (musicList.isEmpty()) {
            return snapshot;
        }
        // Not clamped to the list size here.
        snapshot.LastPlayIndex = Math.max(0, mainService.mainActivity.blePlayMusicAdapter.musicIndex);
        snapshot.TrackNumber = musicList.size();
        for (MusicDataBean.DataBean bean : musicList) {
            LPPlayItem item = new LPPlayItem();
            item.setTrackId(bean.getId());
            item.setTrackUrl(bean.getPlayUrl());
            item.setTrackName(bean.getName());
            item.setTrackArtist(bean.getArtist());
            item.setMusicType(bean.getMusicType());
            item.setVip(bean.isVip());
            snapshot.trackList.add(item);
        }
        return snapshot;
    }

    /**
     * A single placeholder item with empty text fields and zero duration.
     */
    @NonNull
    private List<LPPlayItem> createEmptyQueuePlaceholderTrackList() {
        List<LPPlayItem> placeholderList = new ArrayList<>();
        LPPlayItem placeholder = new LPPlayItem();
        placeholder.setTrackId("");
        placeholder.setTrackName("");
        placeholder.setTrackArtist("");
        placeholder.setTrackImage("");
        placeholder.setAlbumName("");
        placeholder.setTrackDuration(0L);
        placeholder.setTrackUrl("http://www.qqmusic.cc.com/C200003AoXHe2ovINe");
        placeholderList.add(placeholder);
        return placeholderList;
    }

    private void fallbackToLocalSpeakerAndSync(int index) {
        if (mainService == null || mainService.mainActivity == null) {
            return;
        }
        // Pending media refreshes are dropped before the route switches. The sticky post lets
        // subscribers that register later still receive the update.
        clearPendingMediaRefresh();
        UIApplication.switchToResolvedFallbackRoute("fallbackToLocalSpeakerAndSync-from-" + index);
        EventBus.getDefault().postSticky("update_bluetooth_media");
        mainService.mainActivity.showSlidingBar(index);
        startSpeakerProgressLoopIfNeeded("fallbackToLocalSpeakerAndSync");
    }

    private int findRawIndexForMusicData(@Nullable MusicDataBean.DataBean music) {
        return findRawIndexForMusicDataInQueue(playList, music);
    }

    /**
     * Returns the first matching track, or -1 when the queue, its list or the music is null.
     */
    private int findRawIndexForMusicDataInQueue(@Nullable PlayList queue, @Nullable MusicDataBean.DataBean music) {
        if (music == null || queue == null || queue.trackList == null) {
            return -1;
        }
        for (int i = 0; i < queue.trackList.size(); i++) {
            if (isSamePlaylistTrack(queue.trackList.get(i), music)) {
                return i;
            }
        }
        return -1;
    }

    public static String getGroupName(SWDevice device) {
        return PlaybackDeviceDisplayNameResolver.resolveForPlayer(device);
    }

    private void handleWifiProvisioningPrompt(@NonNull SWDevice needSetupWifiDevice,
                                              @Nullable DeviceInfoBean deviceInfo) {
        if (mainService == null
                || mainService.mainActivity == null
                || needSetupWifiDevice.getSwDeviceInfo() == null
                || needSetupWifiDevice.getSwDeviceInfo().getSWDeviceStatus() == null) {
            return;
        }
        SWDeviceStatus status = needSetupWifiDevice.getSwDeviceInfo().getSWDeviceStatus();
        // The latest info is merged into the status before it is read. Values from deviceInfo take
        // precedence over the stored status.
        mergeLatestDeviceInfoIntoStatus(status, deviceInfo);
        String netstat = firstNonEmpty(deviceInfo == null ? null : deviceInfo.getNetstat(), status.getNetstat());
        String internet = firstNonEmpty(deviceInfo != null ? deviceInfo.getInternet() : null, status.getInternet());
        if (!WifiProvisioningPromptPolicy.needsSetup(netstat, internet)) {
            mainService.mainActivity.dialogsAdapter.hideAskConnectDialog(6);
            return;
        }
        MainActivity mainActivity = mainService.mainActivity;
        mainActivity.needSetupWifiDevice = needSetupWifiDevice;
        // The prompt is shown later on the activity's handler with the values captured here.
        mainActivity.handler.post(() -> showWifiProvisioningPrompt(status, netstat, internet, needSetupWifiDevice));
    }

    private boolean hasWifiProvisioningLocationPermission() {
        // Both fine and coarse location are checked. Returns false when the fragment has no
        // activity.
        return getActivity() != null && XXPermissions.isGrantedPermissions(getActivity(),
                new IPermission[]{PermissionLists.getAccessFineLocationPermission(),
                        PermissionLists.getAccessCoarseLocationPermission()});
    }

    /**
     * If the list changes during iteration, the device is reported as not found instead of
     * throwing.
     */
    public static boolean isContainsUuidDevice(String uuid, List<UIDeivce> devices) {
        try {
            for (UIDeivce device : devices) {
                if (device != null && device.getSwDevice() != null && uuid.equals(device.getSwDevice().getUuid())) {
                    return true;
                }
            }
        } catch (ConcurrentModificationException e) {
            // The list changed while iterating; treat the device as not found.
        }
        return false;
    }

}
