package com.galroria.network.fragments;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.SelectPlaylistActivity;
import com.galroria.network.adapters.PlaylistAdapter;
import com.galroria.network.databinding.FragmentSlidingBinding;
import com.galroria.network.utils.ClickUtils;
import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LPDevicePlayerListener;
import io.flutter.adapter.LPPlayItem;
import io.flutter.adapter.LPPlayQueueType;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.PlayList;
import io.flutter.adapter.PlayQueueIndexPolicy;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that runs the current-queue playlist dialog and its delete and play actions, plus the
 * location and EQ dialogs. The single dialog field is shared by the EQ, playlist and platform-type
 * dialogs, so only the one opened last is tracked.
 */
public class SlidingFragment extends BaseFragment<FragmentSlidingBinding> {
    Dialog dialog;
    public AlertDialog openLocationDialog;
    AlertDialog showLocationDialog;
    PlaylistAdapter playlistAdapter;
    PlayList playList;
    FlutterPlayControlAdapter mSWPlayControl;
    boolean removeTracksIsNext;
    final List<LPPlayItem> filteredTrackList = new ArrayList<>();
    LinearLayout platformTabs;
    View platformTabContainer;
    String selectedPlatformTab = "";
    RecyclerView playlistRecyclerView;
    /**
     * Bumped on every playlist dialog dismiss. Delayed callbacks capture the value at start and
     * compare it later, so work meant for a closed dialog never touches a newer one.
     */
    private int playlistDialogSessionToken = 0;
    private boolean isPlaylistDialogRefreshInFlight;
    private boolean hasPendingPlaylistDialogRefresh;
    /**
     * Raw index into playList.trackList of the track being deleted. It is set before the device
     * request and read back when the device confirms.
     */
    int deletingPosion;


    /**
     * Runs after the device confirms a single-track delete. It mirrors the removal locally, then
     * fixes playback if the queue emptied or the playing track was the one removed.
     */
    private void onRemoveTracksQueueResult(int sessionToken, SWDevice device) {
        boolean playlistDialogShowing = isCurrentPlaylistDialogShowing(sessionToken);
        // The adapter's index is used only while this session's dialog is open; otherwise the
        // value comes from the device play status.
        int currentIndex = playlistDialogShowing && playlistAdapter != null
            ? playlistAdapter.currentIndex
            : getRawCurrentIndex();
        LogUtils.e("playlistDebug", "removeTracksInQueueSuccess enter, deletingPosion=" + this.deletingPosion + ", currentIndex=" + currentIndex + ", fullSizeBefore=" + (this.playList != null && this.playList.trackList != null ? this.playList.trackList.size() : -1) + ", filteredSizeBefore=" + filteredTrackList.size() + ", selectedPlatformTab=" + selectedPlatformTab + ", isMqtt=" + (device != null && device.isMqttMode()));
        // Decided before the removal, because removing the track shifts every later index down by
        // one.
        removeTracksIsNext = currentIndex == this.deletingPosion;
        if (!playList.trackList.isEmpty()) {
            // An out-of-range position returns before any local change or playback call, so a
            // stale delete cannot remove the wrong row.
            if (this.deletingPosion < 0 || this.deletingPosion >= playList.trackList.size()) {
                LogUtils.e("playlistDebug", "removeTracksInQueueSuccess abort by index guard, deletingPosion=" + this.deletingPosion + ", fullSize=" + playList.trackList.size());
                return;
            }
            playList.trackList.remove(this.deletingPosion);
            LogUtils.e("playlistDebug", "removeTracksInQueueSuccess local remove done, deletingPosion=" + this.deletingPosion + ", fullSizeAfterRemove=" + playList.trackList.size());
        }
        // The tabs and filter belong to the open dialog only; rebuilding them after dismiss would
        // refill state that the dismiss handler cleared.
        if (playlistDialogShowing) {
            buildPlatformTabs();
            applyPlaylistFilter(false);
        }
        LogUtils.e("playlistDebug", "removeTracksInQueueSuccess after filter, fullSize=" + playList.trackList.size() + ", filteredSize=" + filteredTrackList.size() + ", removeTracksIsNext=" + removeTracksIsNext);
        // An emptied queue is handled by loading a placeholder queue and then removing its only
        // entry. The follow-up below does not run in this case.
        if (playList.trackList.size() == 0) {
            if (device.isMqttMode()) {
                LogUtils.e("playlistDebug", "removeTracksInQueueSuccess hit empty queue mqtt branch");
                List<LPPlayItem> playlist = createEmptyQueuePlaceholderTrackList();
                mSWPlayControl.playAudioWithLPPlayItem(playlist, new LPDevicePlayerListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            dialog.dismiss();
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                            // RangStart equal to RangEnd removes exactly one entry, the
                            // placeholder at position 1.
                            jsonObject.addProperty("RangStart", 1);
                            jsonObject.addProperty("RangEnd", 1);
                            SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "RemoveTracksInQueue", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                                @Override
                                public void onRespone(String data) {
                                    handler.postDelayed(() -> {
                                        // Playback resumes only when the reported play state is 0.
                                        // requireNonNull throws if the device has no status bean
                                        // yet.
                                        if (Objects.requireNonNull(device.getPlayStatusBean()).getPlayState() == 0) {
                                            mSWPlayControl.goPlay(new LPDevicePlayerListener() {
                                                @Override
                                                public void onSuccess(String data) {
                                                    SlidingFragment.this.resetDatas();
                                                    mainService.setUpdateMQTTList(true);
                                                }

                                                @Override
                                                public void onFailure(Exception e) {
                                                }
                                            });
                                        }
                                    }, 200);
                                }
                            });
                        } catch (Exception e) {
                            // Failures while publishing are rethrown unchecked here, unlike the
                            // other MQTT calls in this class, which swallow them.
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            } else {
                LogUtils.e("playlistDebug", "removeTracksInQueueSuccess hit empty queue wifi branch");
                List<LPPlayItem> playlist = createEmptyQueuePlaceholderTrackList();
                mSWPlayControl.playAudioWithLPPlayItem(playlist, new LPDevicePlayerListener() {
                    @Override
                    public void onSuccess(String data) {
                        mSWPlayControl.deleteTrackWithIndex(1, new FlutterPlayControlAdapter.ControlCallback() {
                            @Override
                            public void success(Object o) {
                                // The delete callback's result is parsed as a delay in
                                // milliseconds before checking play state; non-numeric text throws
                                // NumberFormatException.
                                int deleteDurationLong = Integer.parseInt(o.toString());
                                handler.postDelayed(() -> {
                                    if (Objects.requireNonNull(device.getPlayStatusBean()).getPlayState() == 0) {
                                        mSWPlayControl.goPlay(new LPDevicePlayerListener() {
                                            @Override
                                            public void onSuccess(String data) {
                                                resetDatas();
                                                mainService.setUpdateMQTTList(true);
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onFailure(Exception e) {
                                            }
                                        });
                                    }
                                }, deleteDurationLong);
                            }

                            @Override
                            public void fail(Object o) {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
            return;
        }
        // Deleting a track that was not playing needs no playback change.
        if (!removeTracksIsNext) {
            return;
        }
        // Loop values "4", "0" and "1" replay at the same deletingPosion, which after the local
        // removal holds the track that followed the deleted one.
        if (device.getPlayStatusBean().getLoop().equals("4") || device.getPlayStatusBean().getLoop().equals("0"))
        {
            if (SWDeviceManager.getInstance().getSelectedDevice().isMqttMode()) {
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                    jsonObject.addProperty("Index", this.deletingPosion);
                    SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "PlayQueueWithIndex", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                        @Override
                        public void onRespone(String data) {
                            super.onRespone(data);
                        }
                    });
                } catch (Exception e) {
                }
            } else {
                mSWPlayControl.playQueueWithIndex(this.deletingPosion, new LPDevicePlayerListener() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
        } else if (device.getPlayStatusBean().getLoop().equals("1"))
        {
            if (SWDeviceManager.getInstance().getSelectedDevice().isMqttMode()) {
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                    jsonObject.addProperty("Index", this.deletingPosion);
                    SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "PlayQueueWithIndex", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                        @Override
                        public void onRespone(String data) {
                            super.onRespone(data);
                        }
                    });
                } catch (Exception e) {
                }
            } else {
                mSWPlayControl.playQueueWithIndex(this.deletingPosion, new LPDevicePlayerListener() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
        } else//随机播放
        {
            // The list is non-empty here because the empty case returned above, so nextInt gets a
            // positive bound.
            int random = new Random().nextInt(playList.trackList.size()) - 1;
            if (SWDeviceManager.getInstance().getSelectedDevice().isMqttMode()) {
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                    jsonObject.addProperty("Index", random);
                    SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "PlayQueueWithIndex", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                        @Override
                        public void onRespone(String data) {
                            super.onRespone(data);
                        }
                    });
                } catch (Exception e) {
                }
            } else {
                mSWPlayControl.playQueueWithIndex(random, new LPDevicePlayerListener() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
        }
        // One second later, with the session token captured at the start of this call.
        handler.postDelayed(new SlidingDeviceRunnable2(this, sessionToken, device, 0), 1000);
    }

    private void onOpenLocationSettingsClick(DialogInterface dialogInterface, int i) {
        openLocationDialog.dismiss();
        Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started from the main activity, so the result for request code 1666 arrives in that
        // activity, not in this fragment.
        mainService.mainActivity.startActivityForResult(mIntent, 1666);
    }

    private void onOpenLocationDialogDismissed(DialogInterface dialogInterface) {
        // Nulled on dismiss so later code can test the field to see whether the dialog is still
        // up.
        openLocationDialog = null;
    }

    private void onEqDialogCloseClick(View view) {
        dialog.dismiss();
    }

    private void onEqDialogDismissed(DialogInterface dialogInterface) {
        dialog = null;
    }

    private void onNormalDialogDismissed(DialogInterface dialogInterface) {
        showLocationDialog = null;
    }

    private void onPlaylistCloseClick(View view) {
        dialog.dismiss();
    }

    private void onPlaylistItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated taps inside the ClickUtils window are dropped so one tap sends one play
        // request.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Positions refer to the filtered list; a negative result means the row has no match in
        // the full track list.
        int originalIndex = getOriginalTrackIndexByAdapterPosition(position);
        if (originalIndex < 0) {
            return;
        }
        SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
        boolean deviceIndexZeroBased = PlayQueueIndexPolicy.requiresZeroBasedPlayQueueIndex(device);
        // Devices that need zero-based indexes get the raw index; others get it plus one, e.g. raw
        // 2 becomes 3.
        int wireIndex = deviceIndexZeroBased ? originalIndex : originalIndex + 1;
        int sessionToken = playlistDialogSessionToken;
        LogUtils.e("playlistDebug", "play current queue item, rawIndex=" + originalIndex + ", wireIndex=" + wireIndex + ", deviceIndexZeroBased=" + deviceIndexZeroBased + ", deviceUuid=" + (device == null ? "" : device.getUuid()) + ", modelName=" + (device == null ? "" : device.getModelName()));
        if (UIApplication.deviceModeIndex == 0) {
            if (SWDeviceManager.getInstance().getSelectedDevice().isMqttMode()) {
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                    jsonObject.addProperty("Index", wireIndex);
                    SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "PlayQueueWithIndex", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                        @Override
                        public void onRespone(String data) {
                            super.onRespone(data);
                            // The device needs time to switch tracks, so the highlight and scroll
                            // are refreshed from its reported index a second later. They are
                            // skipped if the dialog was closed or reopened in between.
                            handler.postDelayed(() -> {
                                if (!isCurrentPlaylistDialogShowing(sessionToken)) {
                                    return;
                                }
                                SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
                                if (device == null || device.getPlayStatusBean() == null) {
                                    return;
                                }
                                if (playlistAdapter != null) {
                                    playlistAdapter.setCurrentIndex(getRawCurrentIndex());
                                }
                                scrollPlaylistDialogToRawIndex(getRawCurrentIndex());
                            }, 1000);
                        }
                    });
                } catch (Exception e) {
                }
            } else {
                mSWPlayControl.playQueueWithIndex(wireIndex, new LPDevicePlayerListener() {
                    @Override
                    public void onSuccess(String data) {
                        handler.postDelayed(() -> {
                            if (!isCurrentPlaylistDialogShowing(sessionToken)) {
                                return;
                            }
                            SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
                            if (device == null || device.getPlayStatusBean() == null) {
                                return;
                            }
                            if (playlistAdapter != null) {
                                playlistAdapter.setCurrentIndex(getRawCurrentIndex());
                            }
                            scrollPlaylistDialogToRawIndex(getRawCurrentIndex());
                        }, 1000);
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
        } else if (UIApplication.deviceModeIndex == 1) {
            // An empty Bluetooth list is refilled from the saved "lastMusicList", but only when it
            // was saved by the same user id.
            if (mainService.mainActivity.blePlayMusicAdapter.musicList.size() == 0) {
                String str = sharedPreferences.getString("lastMusicList", "");
                int savedUserId = sharedPreferences.getInt("lastUseId", -1);
                if (!TextUtils.isEmpty(str) && mainService.userInfoResponeBean.getData().getId() == savedUserId) {
                    Type type = new TypeToken<List<MusicDataBean.DataBean>>() {
                    }.getType();
                    List<MusicDataBean.DataBean> lastSongList = gson.fromJson(str, type);
                    for (MusicDataBean.DataBean bean : lastSongList) {
                        // Entries without a play URL are skipped.
                        if (!bean.getPlayUrl().isEmpty()) mainService.mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(bean);
                    }
                } else {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }
            // In this mode playback is local, so the highlight and scroll update at once from the
            // raw index instead of waiting for device status.
            mainService.mainActivity.blePlayMusicAdapter.playMusicByIndex(originalIndex, false);
            playlistAdapter.setCurrentIndex(originalIndex);
            scrollPlaylistDialogToRawIndex(originalIndex);
        }
    }

    private void onPlaylistQueueChanged(int sessionToken) {
        // The highlight follows the Bluetooth player's musicIndex, and only while this session's
        // dialog is showing.
        if (isCurrentPlaylistDialogShowing(sessionToken) && playlistAdapter != null) {
            playlistAdapter.currentIndex = mainService.mainActivity.blePlayMusicAdapter.musicIndex;
            playlistAdapter.notifyDataSetChanged();
        }
        // Sticky, so a subscriber registered after this post still gets the latest refresh
        // request.
        EventBus.getDefault().postSticky("refreshPlaylistFragmentPos");
        // An emptied queue closes the dialog and clears the current Bluetooth track and its list.
        if (playList.trackList.size() == 0) {
            if (dialog != null) dialog.dismiss();
            resetDatas();
            //清空播放
            UIApplication.playingBluetoothMusic = null;
            mainService.setUpdateBluetoothList(true);
        }
    }

    private void onPlaylistItemDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the delete icon act; other child views in the row are ignored.
        if (view.getId() == R.id.delete_img) {
            int originalIndex = getOriginalTrackIndexByAdapterPosition(position);
            if (originalIndex < 0) {
                return;
            }
            deletingPosion = originalIndex;
            SWDevice device = SWDeviceManager.getInstance().getSelectedDevice();
            if (UIApplication.deviceModeIndex == 0) {
                if (device == null) return;
                if (SWDeviceManager.getInstance().getSelectedDevice().isMqttMode()) {
                    try {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                        // Delete requests always send the raw index plus one, e.g. raw 0 is sent
                        // as 1, regardless of the zero-based policy used for play requests.
                        int wireIndex = originalIndex + 1;
                        jsonObject.addProperty("RangStart", wireIndex);
                        jsonObject.addProperty("RangEnd", wireIndex);
                        SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "RemoveTracksInQueue", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                            @Override
                            public void onRespone(String data) {
                                super.onRespone(data);
                                LogUtils.e("playlistDebug", "playlist delete mqtt callback, adapterPosition=" + position + ", rawIndex=" + originalIndex + ", deletingPosion=" + deletingPosion + ", currentIndex=" + playlistAdapter.currentIndex + ", fullSize=" + (playList != null && playList.trackList != null ? playList.trackList.size() : -1) + ", filteredSize=" + filteredTrackList.size() + ", response=" + data);
                                // The local list changes only when the device answers exactly
                                // "success"; any other reply leaves it untouched.
                                if (data.equals("success")) {
                                    removeTracksInQueueSuccess();
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                } else {
                    int wireIndex = originalIndex + 1;
                    LogUtils.e("playlistDebug", "playlist delete wifi request start, adapterPosition=" + position + ", rawIndex=" + originalIndex + ", wireIndex=" + wireIndex + ", deletingPosion=" + deletingPosion + ", currentIndex=" + playlistAdapter.currentIndex + ", fullSize=" + (playList != null && playList.trackList != null ? playList.trackList.size() : -1) + ", filteredSize=" + filteredTrackList.size() + ", selectedPlatformTab=" + selectedPlatformTab + ", deviceUuid=" + device.getUuid());
                    mSWPlayControl.deleteTrackWithIndex(wireIndex, new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object o) {
                            LogUtils.e("playlistDebug", "playlist delete wifi callback success, rawIndex=" + originalIndex + ", wireIndex=" + (originalIndex + 1) + ", deletingPosion=" + deletingPosion + ", currentIndex=" + playlistAdapter.currentIndex + ", fullSizeBeforeRemove=" + (playList != null && playList.trackList != null ? playList.trackList.size() : -1) + ", response=" + o);
                            removeTracksInQueueSuccess();
                        }

                        @Override
                        public void fail(Object o) {
                            LogUtils.e("playlistDebug", "playlist delete wifi callback fail, rawIndex=" + originalIndex + ", wireIndex=" + (originalIndex + 1) + ", deletingPosion=" + deletingPosion + ", currentIndex=" + playlistAdapter.currentIndex + ", fullSizeAtFail=" + (playList != null && playList.trackList != null ? playList.trackList.size() : -1) + ", response=" + String.valueOf(o));
                        }
                    });
                }
            } else if (UIApplication.deviceModeIndex == 1) {
                // In Bluetooth mode the delete is local and synchronous, so the adapter and the
                // dialog list change together with no device round trip.
                mainService.mainActivity.blePlayMusicAdapter.deleteMusicByIndex(originalIndex);
                if (originalIndex >= 0 && originalIndex < playList.trackList.size()) {
                    playList.trackList.remove(originalIndex);
                }
                buildPlatformTabs();
                applyPlaylistFilter(false);
                int sessionToken = playlistDialogSessionToken;
                handler.postDelayed(new MultiFragmentTaskRunnable(this, sessionToken, 14), 1000);
            }
        }
    }

    private void onPlaylistDialogDismissed(DialogInterface dialogInterface) {
        // The token is bumped before the fields are cleared, so any delayed task that checks it
        // afterward sees a mismatch and stops.
        playlistDialogSessionToken++;
        clearPlaylistDialogReloadTimeout();
        dialog = null;
        playlistRecyclerView = null;
        platformTabs = null;
        platformTabContainer = null;
        selectedPlatformTab = "";
        filteredTrackList.clear();
        // Refresh flags are reset so the next dialog does not wait on a refresh begun for this
        // one.
        isPlaylistDialogRefreshInFlight = false;
        hasPendingPlaylistDialogRefresh = false;
    }

    private void onSelectTerraceTypeClick(List musicList, List terraceTypes, BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), SelectPlaylistActivity.class);
        // The music list travels to the next activity as JSON text, since the extras carry a
        // String.
        intent.putExtra("musiclist", new Gson().toJson(musicList));
        // Each element of terraceTypes must be a String, or this cast throws ClassCastException.
        intent.putExtra("terraceType", (String) terraceTypes.get(position));
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
        dialog.dismiss();
    }

    private void onSelectTerraceTypeDialogDismissed(DialogInterface dialogInterface) {
        dialog = null;
    }
}
