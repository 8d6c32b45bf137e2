package com.galroria.network.fragments;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.PlaylistAdapter;
import com.galroria.network.adapters.SelectDeviceAdapter;
import com.galroria.network.databinding.FragmentSlidingBinding;
import com.galroria.network.utils.BleWifiHotspotSuppressor;
import com.galroria.network.utils.ClickUtils;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import io.flutter.adapter.LPPlayItem;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.PlayList;
import io.flutter.adapter.PlayStatusBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import com.pelbevia.android.cling.entity.SWDeviceStatus;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.SWPlayer;
import io.flutter.adapter.SWWiFiSetupManager;
import io.flutter.adapter.SelectSWDeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SlidingFragment extends BaseFragment<FragmentSlidingBinding> {
    Dialog dialog;
    PlayList playList;
    PlaylistAdapter playlistAdapter;
    RecyclerView playlistRecyclerView;
    String selectedPlatformTab = null;
    private boolean isPlaylistDialogRefreshInFlight = false;
    private int playlistDialogReloadTimeoutSessionToken;
    private Handler mHandler;

    /**
     * True only while the dialog is on screen and the adapter, playlist, its trackList and the
     * RecyclerView are all set, so callers can index playList.trackList without further null
     * checks.
     */
    private boolean isCurrentPlaylistDialogShowing() {
        return dialog != null
                && dialog.isShowing()
                && playlistAdapter != null
                && playList != null
                && playList.trackList != null
                && playlistRecyclerView != null;
    }

    /**
     * Either provider being on counts as enabled. Any exception from a provider query, including a
     * null LocationManager, is swallowed and read as that provider being off.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGps = false, isNetwork = false;
        try {
            isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        try {
            isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }
        return isGps || isNetwork;
    }

    /**
     * With deviceModeIndex 0 the answer comes from the selected SWDevice's reported status, which
     * must be exactly "play". Any other mode asks blePlayMusicAdapter instead.
     */
    private boolean isMediaPlaying() {
        if (UIApplication.deviceModeIndex == 0) {
            SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
            return selectedDevice != null
                    && selectedDevice.getPlayStatusBean() != null
                    && "play".equals(selectedDevice.getPlayStatusBean().getStatus());
        }
        return mainService != null
                && mainService.mainActivity != null
                && mainService.mainActivity.blePlayMusicAdapter != null
                && mainService.mainActivity.blePlayMusicAdapter.isPlaying();
    }

    /**
     * Matches are tried in order: track id, then play URL, then name plus artist. An empty id or
     * URL on either side never matches. The last check uses TextUtils.equals, so a null name and
     * null artist on both sides count as the same track.
     */
    private boolean isSamePlaylistTrack(@Nullable LPPlayItem item, @Nullable MusicDataBean.DataBean musicData) {
        if (item == null || musicData == null) {
            return false;
        }
        if (!TextUtils.isEmpty(item.getTrackId()) && !TextUtils.isEmpty(musicData.getId()) && TextUtils.equals(item.getTrackId(), musicData.getId())) {
            return true;
        }
        if (!TextUtils.isEmpty(item.getTrackUrl()) && !TextUtils.isEmpty(musicData.getPlayUrl()) && TextUtils.equals(item.getTrackUrl(), musicData.getPlayUrl())) {
            return true;
        }
        return TextUtils.equals(item.getTrackName(), musicData.getName()) && TextUtils.equals(item.getTrackArtist(), musicData.getArtist());
    }

    /**
     * A tag that is not a String keeps the previous tab, but the style and the filter are still
     * reapplied.
     */
    private void onPlatformTabClick(View view) {
        Object tag = view.getTag(R.id.title_tv);
        if (tag instanceof String) {
            selectedPlatformTab = (String) tag;
        }
        updatePlatformTabStyle();
        applyPlaylistFilter(true);
    }

    /**
     * Fast repeat taps are dropped. A device that is already a slave always toggles, without the
     * hardware check.
     */
    private void onMultiroomItemClick(List<SelectSWDeviceBean> list, SelectDeviceAdapter adapter, SWDevice selectedDevice, BaseQuickAdapter quickAdapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (list.get(position).isSlaveDevice()) {
            list.get(position).setSelected(!list.get(position).isSelected());
            adapter.notifyItemChanged(position);
            return;
        }
        // Only devices with the same hardware, or SWAN devices on both sides, can be grouped
        if (list.get(position).getHardware().equals(selectedDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware()) || list.get(position).isSlaveDevice() || list.get(position).getHardware().contains("SWAN") && selectedDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware().contains("SWAN")) {
            list.get(position).setSelected(!list.get(position).isSelected());
            adapter.notifyItemChanged(position);
        } else {
            ((BaseActivity) getActivity()).showCustomToast(getString(R.string.incompatible_device_version), 1000, false);
        }
    }

    /**
     * Kick-out is started before kick-in, and the second call does not wait for the first one's
     * callback.
     */
    private void applySlaveListChanges(SWDevice selectedDevice, List<SelectSWDeviceBean> kickOutList, List<SelectSWDeviceBean> kickInList) {
        SWDeviceUtils.slaveListKicOut(getActivity(), selectedDevice, kickOutList, new SWPlayer.Callback<Integer>() {
            @Override
            public void onSuccess(SWPlayer swPlayer, Integer code) {
            }

            @Override
            public void onFailed(SWPlayer swPlayer, String errMsg, int errCode) {
            }
        });
        SWDeviceUtils.slaveListKicIn(getActivity(), selectedDevice, kickInList, new SWPlayer.Callback<Integer>() {
            @Override
            public void onSuccess(SWPlayer swPlayer, Integer code) {
            }

            @Override
            public void onFailed(SWPlayer swPlayer, String errMsg, int errCode) {
            }
        });
    }

    /**
     * Only changes are sent: an unselected slave is kicked out and a selected non-slave is kicked
     * in. For example, with A (slave, selected), B (slave, unselected) and C (not slave,
     * selected), kickOuts is [B] and kickIns is [C].
     */
    private void onMultiroomFinishClick(List<SelectSWDeviceBean> list, SWDevice selectedDevice, View view) {
        if (list.size() == 0) {
            return;
        }
        List<SelectSWDeviceBean> kickIns = new ArrayList<>();
        List<SelectSWDeviceBean> kickOuts = new ArrayList<>();
        for (SelectSWDeviceBean d : list) {
            if (!d.isSelected() && d.isSlaveDevice()) {
                kickOuts.add(d);
            }
            if (d.isSelected() && !d.isSlaveDevice()) {
                kickIns.add(d);
            }
        }
        // With nothing changed, the dialog just closes and no loading dialog appears.
        if (kickIns.size() == 0 && kickOuts.size() == 0) {
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        ((BaseActivity) getActivity()).showLoadingDialog(getString(R.string.update_devices));
        if (dialog != null) {
            dialog.dismiss();
        }
        handler.postDelayed(() -> applySlaveListChanges(selectedDevice, kickOuts, kickIns), 300);
    }

    /**
     * The parameter shadows the field, so the field is cleared through SlidingFragment.this. Code
     * that tests dialog != null then no longer sees the dismissed dialog as live.
     */
    private void onMultiroomDialogDismissed(DialogInterface dialog) {
        SlidingFragment.this.dialog = null;
    }

    /**
     * The shared dialog field is overwritten, so any dialog it held before is no longer referenced
     * here.
     */
    private void showMultiroomDialog(SWDevice selectedDevice, List<SelectSWDeviceBean> list) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View containerView = inflater.inflate(R.layout.dialog_select_device, null);
        dialog = new Dialog(getActivity());
        dialog.setContentView(containerView);
        dialog.setCancelable(true);
        dialog.create();
        TextView songNameTv = containerView.findViewById(R.id.song_name_tv);
        TextView artistTv = containerView.findViewById(R.id.artist_tv);
        ImageView coverImg = containerView.findViewById(R.id.cover_img);
        MusicDataBean.DataBean dataBean = selectedDevice != null ? selectedDevice.getMediaInfo() : null;
        if (dataBean != null) {
            songNameTv.setText(dataBean.getName());
            artistTv.setText(dataBean.getArtist());
            String selectedCoverUrl = dataBean.getCoverUrl();
            // A missing, empty or "un_known" cover resets the title and artist to the placeholder,
            // even when the media info has a name.
            if (dataBean.getCoverUrl() != null && !TextUtils.isEmpty(dataBean.getCoverUrl()) && !selectedCoverUrl.equals("un_known")) {
                Glide.with(getActivity()).load(selectedCoverUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImg);
            } else {
                songNameTv.setText(getString(R.string.not_selected_music));
                artistTv.setText("");
                coverImg.setImageResource(R.drawable.swan_df_cover);
            }
        } else {
            songNameTv.setText(getString(R.string.not_selected_music));
            artistTv.setText("");
            coverImg.setImageResource(R.drawable.swan_df_cover);
        }
        RecyclerView recyclerView = containerView.findViewById(R.id.recyclerview);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // More than 4 devices gives a fixed 188 dp list that scrolls. Otherwise the list wraps its
        // rows.
        if (list.size() > 4) {
            layoutParams.height = SmartUtil.dp2px(188);
        } else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        recyclerView.setLayoutParams(layoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SelectDeviceAdapter selectDeviceAdapter = new SelectDeviceAdapter(mainService, getActivity(), R.layout.select_device_list_item, list);
        recyclerView.setAdapter(selectDeviceAdapter);
        selectDeviceAdapter.setOnItemClickListener((adapter, view, position) ->
                onMultiroomItemClick(list, selectDeviceAdapter, selectedDevice, adapter, view, position));
        View finishBtn = containerView.findViewById(R.id.finish_tv);
        finishBtn.setOnClickListener(view -> onMultiroomFinishClick(list, selectedDevice, view));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onMultiroomDialogDismissed(dialog);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // The window background and gravity are set after show(), once the window exists.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(mainService.getResources().getDrawable(com.galroria.network.R.drawable.dialog_bg));
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Nothing happens without a main activity. If the phone is on the device's hotspot, the
     * hotspot is remembered, the auto-connect coordinator is told the prompt is visible, and the
     * connect dialog is shown. Otherwise location services are asked for first, then permission.
     * When both are ready but the hotspot does not match, this only logs.
     */
    private void handleWifiProvisioningPromptCallback(SWDeviceStatus deviceStatus, String netStatStr, String deviceWifiInternetStr, SWDevice swDevice) {
        if (mainService == null || mainService.mainActivity == null) {
            return;
        }
        String DeviceName = deviceStatus.getDeviceName();
        LogUtils.e("test", "askConnectAlertDialog.check: netstat=" + netStatStr
                + " internet=" + deviceWifiInternetStr
                + " DeviceName=" + DeviceName);
        if (new SWWiFiSetupManager(swDevice).isZentaliaHotspot(mainService)) {
            LogUtils.e("test", "askConnectAlertDialog.showByPolicy: DeviceName=" + DeviceName);
            BleWifiHotspotSuppressor.rememberConfirmedDeviceHotspot(swDevice);
            if (UIApplication.instance != null && UIApplication.instance.getBleAutoConnectCoordinator() != null) {
                UIApplication.instance.getBleAutoConnectCoordinator()
                        .onWifiDeviceHotspotPromptVisible("ask-connect-dialog");
            }
            mainService.mainActivity.dialogsAdapter.askifconnectnetwork(swDevice);
        } else {
            LogUtils.e("test", "askConnectAlertDialog.waitHotspot:" + isLocationEnabled(mainService.mainActivity) + " DeviceName=" + DeviceName);
            if (!isLocationEnabled(mainService.mainActivity)) {
                showAskOpenLocationDialog();
            } else if (!hasWifiProvisioningLocationPermission()) {
                checkLocationPermission(swDevice);
            } else {
                LogUtils.e("test", "askConnectAlertDialog.skip: locationReady=true permissionReady=true but hotspotNotMatched DeviceName=" + DeviceName);
            }
        }
    }

    private void closeSlidingFromInitViews() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).closeSliding(3);
        }
    }

    /**
     * The token is read from the field once. A negative token, a closed dialog or no refresh in
     * flight means the timeout has nothing to do.
     */
    private void checkPlaylistDialogReloadTimeout() {
        int refreshSessionToken = playlistDialogReloadTimeoutSessionToken;
        if (refreshSessionToken < 0 || !isCurrentPlaylistDialogShowing(refreshSessionToken) || !isPlaylistDialogRefreshInFlight) {
            return;
        }
        LogUtils.e("playlistDebug", "reload open playlist dialog queue timeout, session=" + refreshSessionToken);
        // The timeout is cleared before the refresh is finished so it cannot fire a second time
        // for this session.
        clearPlaylistDialogReloadTimeout();
        finishOpenPlaylistDialogRefresh();
    }

    private void showNoSongToast() {
        ((BaseActivity) getActivity()).showCustomToast(getString(R.string.no_song_in_playlist), 1000, false);
    }

    private void showPlaylistDialogFromList(PlayList playList) {
        showPlaylistDialog(playList);
    }

    private void showNoSongToastOnEmpty() {
        ((BaseActivity) getActivity()).showCustomToast(getString(R.string.no_song_in_playlist), 1000, false);
    }

    /**
     * The sliding panel closes before falling back to the phone speaker with 100.
     */
    private void closeSlidingAndFallback() {
        mainService.mainActivity.closeSliding(3);
        fallbackToLocalSpeakerAndSync(100);
    }

    /**
     * Any offline uuid is removed from the manager. The fallback only runs when that uuid equals
     * the selected device's, and its UI work goes through runOnUiThread.
     */
    private void onDeviceOfflineCallback(Map<String, Object> map) {
        if (map == null || mainService == null || mainService.mainActivity == null) {
            return;
        }
        Object uuidObj = map.get("uuid");
        if (uuidObj != null) {
            SWDeviceManager.getInstance().removeDeviceByUuid(uuidObj.toString());
        }
        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice != null && map.get("uuid") != null && map.get("uuid").toString().equals(selectedDevice.getUuid())) {
            Log.d("SlidingFragment", "选中设备下线，回退手机扬声器: " + map.get("friendlyName"));
            mainService.mainActivity.runOnUiThread(this::closeSlidingAndFallback);
        }
    }

    /**
     * Callbacks for devices other than the selected one are ignored. Keys that are absent leave
     * the matching PlayStatusBean fields unset.
     */
    private void onPlayStatusCallback(Map<String, Object> map) {
        if (map == null || mainService == null) {
            return;
        }
        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice == null || map.get("uuid") == null || !map.get("uuid").toString().equals(selectedDevice.getUuid())) {
            return;
        }
        PlayStatusBean playStatusBean = new PlayStatusBean();
        if (map.get("curpos") != null) {
            playStatusBean.setCurpos(map.get("curpos").toString());
        }
        if (map.get("totlen") != null) {
            playStatusBean.setTotlen(map.get("totlen").toString());
        }
        if (map.get("status") != null) {
            playStatusBean.setStatus(map.get("status").toString());
        }
        LogUtils.e("FlutterChangedListener", "PlayStatusBean:" + gson.toJson(playStatusBean));
        Message message = mHandler.obtainMessage(167, playStatusBean);
        mHandler.sendMessage(message);
    }

    /**
     * The mediaInfo map is converted by going through a Gson JSON tree. A conversion failure is
     * swallowed.
     */
    private void onMediaInfoCallback(Map<String, Object> map) {
        if (map == null || mainService == null) {
            return;
        }
        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (selectedDevice == null || map.get("uuid") == null || !map.get("uuid").toString().equals(selectedDevice.getUuid())) {
            return;
        }
        try {
            Object MediaInfoMap = map.get("mediaInfo");
            if (MediaInfoMap instanceof Map) {
                // 将Map对象转换为DataBean对象
                MusicDataBean.DataBean musicDataBean = gson.fromJson(gson.toJsonTree((Map) MediaInfoMap), MusicDataBean.DataBean.class);
                LogUtils.e("FlutterChangedListener", "musicDataBean:" + gson.toJson(musicDataBean));
                // The device, mainService and the handler get the new info only when conversion
                // produced a bean.
                if (musicDataBean != null) {
                    selectedDevice.setMediaInfo(musicDataBean);
                    mainService.playingMusic = musicDataBean;
                    Message message = mHandler.obtainMessage(168, musicDataBean);
                    mHandler.sendMessage(message);
                    EventBus.getDefault().post("refreshPlaylistFragmentPos");
                }
            }
        } catch (Exception e) {
            // 转换失败处理
        }
        // Message 166 is sent for every callback from the selected device, whether or not
        // mediaInfo was converted.
        mHandler.sendEmptyMessage(166);
    }

    private void refreshPlaylistSelectionAfterRemove(int pos, SWDevice device) {
        // A track counts as playing when its name and artist equal the device's. The loop does not
        // stop early, so the last match becomes currentIndex.
        if (isCurrentPlaylistDialogShowing(pos) && playlistAdapter != null && device != null && device.getMediaInfo() != null) {
            for (int i = 0; i < playList.trackList.size(); i++) {
                if (playList.trackList.get(i).getTrackName().equals(device.getMediaInfo().getName())
                        && playList.trackList.get(i).getTrackArtist().equals(device.getMediaInfo().getArtist())) {
                    playlistAdapter.currentIndex = i;
                    playlistAdapter.notifyDataSetChanged();
                }
            }
        }
        // The event is posted sticky so subscribers that register later still receive it.
        EventBus.getDefault().postSticky("refreshPlaylistFragmentPos");
    }
}
