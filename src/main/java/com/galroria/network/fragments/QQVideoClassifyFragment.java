/*
 * Lists music videos in a two-column grid, fetched per region tab and new/hot toggle, and plays a
 * tapped video either locally in VideoPlayActivity or, when the selected device is a screen
 * device, by pausing that device and then sending the new URL through FlutterPlayControlAdapter. A
 * Timer started in initViews runs QQVideoPositionTimerTask each second. Its callbacks write
 * projectingVideoUrl and projectingVideoTitle back here and show or hide the floating now-playing
 * bar, which reopens or stops the cast. A bottom sheet lets the user pick a screen device, which
 * is posted on EventBus and reported to the server. View setup waits for onServiceConnected.
 */
package com.galroria.network.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.VideoPlayActivity;
import com.galroria.network.adapters.QQMvListAdapter;
import com.galroria.network.adapters.SelectPlayDeviceAdapter;
import com.galroria.network.beans.GetQQMvListResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.SelectToPlayLPDeviceBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.databinding.FragmentQqVideoClassifyBinding;
import com.galroria.network.events.SelectDeviceEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MgCastDeviceSelectionHelper;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The helper classes in this package read this fragment's fields directly (binding, gson, handler,
 * mainService, mSWPlayControl and the two projecting fields), so renaming or hiding any of them
 * breaks those classes.
 */
public class QQVideoClassifyFragment extends BaseFragment<FragmentQqVideoClassifyBinding> {

    /**
     * Label ids sent to getMvTopList, kept in the same order as the tabs added in initViews so
     * that the selected tab position indexes its id; a tab added without its id here would
     * misalign or overflow that lookup.
     */
    List<String> playlistClassifyLabelIdList = new ArrayList<>();
    /**
     * Backing list shared by reference with qqMvListAdapter; it is only cleared and refilled in
     * place, never reassigned, so the adapter always sees the current items.
     */
    List<GetQQMvListResultBean.DataDTO> mvList = new ArrayList<>();
    QQMvListAdapter qqMvListAdapter;
    /**
     * Set to 0 by selectNewTab and to 1 by selectHotTab, and passed as the first argument of
     * getMvTopList; it starts at 0, the same value selectNewTab sets.
     */
    int isNewOrHot = 0;
    /**
     * Non-null only while the guide dialog exists; its dismiss listener clears the field so
     * showGuideDialog can build a new one.
     */
    AlertDialog guideToSelectAiDialog;
    /**
     * Non-null while the device sheet exists, which stops a second sheet from opening; the dismiss
     * listener clears it so the next open rebuilds the device list.
     */
    Dialog selectPlayDeviceDialog;
    /**
     * Created together with taskGetPositionInfoEx in initViews; stopPositionTask cancels and nulls
     * both.
     */
    private Timer positionTimer;
    TimerTask taskGetPositionInfoEx;
    /**
     * Overwritten by the polling callbacks with whatever the device reports. The click handler
     * compares the URL with a tapped item's URL, and openProjectionPlayer passes both values to
     * the player.
     */
    String projectingVideoTitle = "";
    String projectingVideoUrl = "";
    /**
     * The same singleton that the click handler fetches with getInstance; the polling and stop
     * callbacks reach it through this field.
     */
    FlutterPlayControlAdapter mSWPlayControl = FlutterPlayControlAdapter.getInstance();

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String value) {
        // Back-press events carry this class's full name, so only this fragment reacts; the click
        // runs closeVideoClassify exactly as a tap on the back button would.
        if (value.equals("onBackPressed" + getClass().getName())) {
            binding.backBtn.performClick();
        } else if (value.equals("setBigListPaddingBottom")) {
            binding.contentLayout.setPadding(0, 0, 0, 0);
        } else if (value.equals("setLittleListPaddingBottom")) {
            binding.contentLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is read right after this call, so setContentView must be what makes binding
        // available to this and every later view access.
        setContentView(inflater, R.layout.fragment_qq_video_classify, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The polling task and its callbacks touch binding, so polling is stopped before the base
        // class tears the view down.
        stopPositionTask();
        super.onDestroyView();
    }

    @Override
    public void onServiceConnected() {
        // initViews reads mainService.mainActivity straight away, so view setup is deferred until
        // the service is connected.
        initViews();
    }

    /**
     * Returns the first non-empty URL in the order 4K, SQ, HQ, LQ, or an empty string when all are
     * null or empty. For example, with an empty 4K URL and a non-empty SQ URL it returns the SQ
     * URL and never looks at HQ or LQ. The click handler, the intent extras and the comparison
     * with projectingVideoUrl all use it, so they agree on which URL a row stands for.
     */
    private String getAvailableUrl(GetQQMvListResultBean.DataDTO dataDTO) {
        if (!TextUtils.isEmpty(dataDTO.getMv_4k_url())) {
            return dataDTO.getMv_4k_url();
        }
        if (!TextUtils.isEmpty(dataDTO.getMv_SQ_url())) {
            return dataDTO.getMv_SQ_url();
        }
        if (!TextUtils.isEmpty(dataDTO.getMv_HQ_url())) {
            return dataDTO.getMv_HQ_url();
        }
        if (!TextUtils.isEmpty(dataDTO.getMv_LQ_url())) {
            return dataDTO.getMv_LQ_url();
        }
        return "";
    }

    /**
     * Wires the grid, tab strip, buttons and floating bar, loads the first page and starts the
     * polling timer. It hides the main bottom layout and registers this fragment's name in
     * fragmentNameList; closeVideoClassify undoes both.
     */
    private void initViews() {
        mainService.mainActivity.setHideBottomLayout();
        // Only pull-to-refresh is used, and each request replaces the whole list rather than
        // appending a page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header animation started here is cancelled again in both result branches of
                // getVideoClassifyDataList.
                binding.hearderView.playAnimation();
                getVideoClassifyDataList();
            }
        });
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        qqMvListAdapter = new QQMvListAdapter(R.layout.video_item_list_item, mvList);
        binding.recyclerView.setAdapter(qqMvListAdapter);
        qqMvListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that ClickUtils.isFastClick(1000) flags are ignored, so a double tap cannot
            // start two pause-and-play sequences.
            if (ClickUtils.isFastClick(1000)) {
                return;
            }
            if (!TextUtils.isEmpty(MainVisionFragment.videoTerraceTypeList)) {
                List<String> types = gson.fromJson(MainVisionFragment.videoTerraceTypeList,
                        new TypeToken<List<String>>() {
                        }.getType());
                // the result is not used
                types.contains("1");
            }
            // The playback target follows the currently selected device: a screen device takes the
            // cast path, and anything else, including no selected device, plays locally.
            SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
            if (selectedDevice != null && DeviceFragment.isScreenDevice(selectedDevice)) {
                // Tapping the item already being cast while the floating bar is visible only
                // reopens the player through openProjectionPlayer; playback is not restarted.
                if (TextUtils.equals(projectingVideoUrl, getAvailableUrl(mvList.get(position))) && binding.videoPlayingFloatingLayout.getVisibility() == View.VISIBLE) {
                    // 投放的当前视频点击进入全屏
                    binding.videoPlayingFloatingLayout.performClick();
                } else {
                    // 播放新的视频
                    mainService.mainActivity.showLoadingDialog(mainService.mainActivity.getString(R.string.loading));
                    // The device is paused first, and the new video is sent only from the pause
                    // success callback. If the pause fails, the loading dialog is hidden and
                    // nothing plays.
                    FlutterPlayControlAdapter.getInstance().pause(new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void fail(Object O) {
                            mainService.mainActivity.hideLoadingDialog();
                        }

                        @Override
                        public void success(Object O) {

                            // The duration is turned into a string and formatted by
                            // MyToolsUtil.secondToTime, and the id is turned into a string the
                            // same way.
                            FlutterPlayControlAdapter.getInstance().playVideo(getAvailableUrl(mvList.get(position)), mvList.get(position).getMv_id() + "",
                                    mvList.get(position).getMv_title(), MyToolsUtil.secondToTime((mvList.get(position).getDuration() + "")), new FlutterPlayControlAdapter.ControlCallback() {
                                        @Override
                                        public void success(Object object) {
                                            mainService.mainActivity.hideLoadingDialog();
                                            // The device is read again because the selection can
                                            // change while the play request is pending. If it has
                                            // become null, the player is not opened, although the
                                            // loading dialog is already hidden.
                                            SWDevice selectedDevice1 = SWDeviceManager.getInstance().getSelectedDevice();
                                            if (selectedDevice1 != null) {
                                                LogUtils.e("playvideos:" + object.toString());
                                                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.putExtra("isProjection", true);
                                                intent.putExtra("projection_uuid", selectedDevice1.getUuid());
                                                intent.putExtra("video_url", getAvailableUrl(mvList.get(position)));
                                                intent.putExtra("video_title", mvList.get(position).getMv_title());
                                                intent.putExtra("video_artist", mvList.get(position).getSinger_name());
                                                // firstcreate is set to true before each
                                                // VideoPlayActivity launch in this fragment.
                                                mainService.mainActivity.firstcreate = true;
                                                startActivity(intent);
                                            }
                                        }

                                        @Override
                                        public void fail(Object object) {
                                            mainService.mainActivity.hideLoadingDialog();
                                            LogUtils.e("playvideof:" + (object != null ? object.toString() : "null"));
                                        }
                                    });
                        }
                    });
                }
            } else {
                // Local playback: the isProjection and projection_uuid extras are not sent.
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("video_url", getAvailableUrl(mvList.get(position)));
                intent.putExtra("video_title", mvList.get(position).getMv_title());
                intent.putExtra("video_artist", mvList.get(position).getSinger_name());
                mainService.mainActivity.firstcreate = true;
                startActivity(intent);
            }
        });
        // Paired with the remove call in closeVideoClassify.
        mainService.mainActivity.fragmentNameList.add("QQVideoClassifyFragment");
        binding.backBtn.setOnClickListener(this::closeVideoClassify);
        binding.newTv.setOnClickListener(this::selectNewTab);
        binding.hotTv.setOnClickListener(this::selectHotTab);
        binding.projectionBtn.setOnClickListener(this::handleSelectDeviceClick);
        // Each id is added just before its tab, so list index and tab position stay equal; for
        // example, selecting the third tab (position 2) sends label id 9.
        playlistClassifyLabelIdList.add("0");
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.recommend)));
        playlistClassifyLabelIdList.add("12");
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.inland)));
        playlistClassifyLabelIdList.add("9");
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.korea)));
        playlistClassifyLabelIdList.add("13");
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.hong_kong_and_taiwan)));
        playlistClassifyLabelIdList.add("3");
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.europe_and_america)));
        playlistClassifyLabelIdList.add("8");
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.japan)));

        // The listener is added after all tabs exist, so TabLayout's automatic selection of the
        // first added tab does not trigger a refresh. Later selections call autoRefresh, whose
        // listener loads the newly selected position, while reselecting the current tab does
        // nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.refreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        QQMusicFragment.setTabLayoutSelectedTextBold(binding.tabLayout);
        // The first load runs with position 0 selected and is called directly rather than through
        // autoRefresh, so the header animation is not started for it.
        getVideoClassifyDataList();
        positionTimer = new Timer();
        taskGetPositionInfoEx = new QQVideoPositionTimerTask(this);
        // The first poll comes after 1100 ms and the rest follow every 1000 ms at a fixed rate on
        // the Timer's own background thread, which is why the polling callbacks switch to the UI
        // thread before touching views.
        positionTimer.scheduleAtFixedRate(taskGetPositionInfoEx, 1100, 1000);

        // The floating bar reopens the cast player, and its close button stops playback on the
        // selected device.
        binding.videoPlayingFloatingLayout.setOnClickListener(this::openProjectionPlayer);
        binding.floatingCloseBtn.setOnClickListener(this::stopProjection);

    }


    /**
     * Each field is nulled after cancelling, so repeated calls do nothing. Cancelling prevents
     * future runs but does not interrupt a run already in progress.
     */
    public void stopPositionTask() {
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
        if (taskGetPositionInfoEx != null) {
            taskGetPositionInfoEx.cancel();
            taskGetPositionInfoEx = null;
        }
    }

    /**
     * Removes this fragment and undoes the fragmentNameList registration made in initViews. The
     * removal also reaches onDestroyView, which stops polling. The bottom layout is shown again
     * only when the arguments carry fromHome set to true.
     */
    private void closeVideoClassify(View view) {
        mainService.mainActivity.fragmentNameList.remove("QQVideoClassifyFragment");
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        if (getArguments() != null) {
            if (getArguments().getBoolean("fromHome", false)) {
                mainService.mainActivity.setShowBottomLayout();
            }
        }

    }

    /**
     * Each toggle recolours both labels, sets isNewOrHot and reloads through autoRefresh, so the
     * header animation plays during the request.
     */
    private void selectNewTab(View view) {
        binding.newTv.setTextColor(Color.parseColor("#ffffff"));
        binding.newTv.setBackgroundResource(R.drawable.selected_tab_bg_left);
        binding.hotTv.setTextColor(Color.parseColor("#363636"));
        binding.hotTv.setBackgroundResource(R.drawable.unselected_tab_bg_right);
        isNewOrHot = 0;
        binding.refreshLayout.autoRefresh();
    }

    private void selectHotTab(View view) {
        binding.newTv.setTextColor(Color.parseColor("#363636"));
        binding.newTv.setBackgroundResource(R.drawable.unselected_tab_bg);
        binding.hotTv.setTextColor(Color.parseColor("#ffffff"));
        binding.hotTv.setBackgroundResource(R.drawable.selected_tab_bg);
        isNewOrHot = 1;
        binding.refreshLayout.autoRefresh();

    }


    private void handleSelectDeviceClick(View view) {
        showSelectMgDeviceDialogOrPlayMv();
    }

    /**
     * Opens the player in projection mode for the URL and title that polling last reported; the
     * artist extra is left empty because the polled data holds only a URL and a title. The bar
     * that calls this is made visible only by the polling path, which runs only while a screen
     * device is selected.
     */
    private void openProjectionPlayer(View view) {
        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isProjection", true);
        intent.putExtra("projection_uuid", SWDeviceManager.getInstance().getSelectedDevice().getUuid());
        intent.putExtra("video_url", projectingVideoUrl);
        intent.putExtra("video_title", projectingVideoTitle);
        intent.putExtra("video_artist", "");
        mainService.mainActivity.firstcreate = true;
        startActivity(intent);
    }

    /**
     * The floating bar is hidden only after the device reports a successful stop, through
     * QQVideoStopProjectionCallback.
     */
    private void stopProjection(View view) {
        SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
        mSWPlayControl.stopOneDevice(selectedDevice.getDevice(), new QQVideoStopProjectionCallback(this));
    }

    /**
     * Builds and shows the device sheet only when none is already open. It lists the screen
     * devices from DeviceFragment.uiDeivceList that have an SWDevice and marks the one whose uuid
     * matches the current selection; when none qualify, a toast is shown and no sheet opens.
     */
    public void showSelectMgDeviceDialogOrPlayMv() {
        if (selectPlayDeviceDialog == null) {
            ArrayList<SelectToPlayLPDeviceBean> devices = new ArrayList<>();
            for (UIDeivce datas : DeviceFragment.uiDeivceList) {
                if (datas.getSwDevice() != null) {
                    // 添加大屏列表
                    if (DeviceFragment.isScreenDevice(datas.getSwDevice())) {
                        if (SWDeviceManager.getInstance().getSelectedDevice() != null && SWDeviceManager.getInstance().getSelectedDevice().getUuid().equals(datas.getSwDevice().getUuid())) {
                            devices.add(new SelectToPlayLPDeviceBean(true, false, datas.getSwDevice()));
                        } else {
                            devices.add(new SelectToPlayLPDeviceBean(false, false, datas.getSwDevice()));
                        }
                    }
                }
            }
            if (devices.size() == 0) {
                mainService.mainActivity.showToast(getString(R.string.no_projection_device));
                return;
            }
            View contentView = LayoutInflater.from(mainService.mainActivity).inflate(R.layout.dialog_select_play_device, null);
            selectPlayDeviceDialog = new Dialog(mainService.mainActivity);
            selectPlayDeviceDialog.setContentView(contentView);
            selectPlayDeviceDialog.setCancelable(true);
            selectPlayDeviceDialog.create();
            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(mainService.mainActivity, RecyclerView.VERTICAL, false));
            SelectPlayDeviceAdapter selectPlayDeviceAdapter = new SelectPlayDeviceAdapter(mainService, mainService.mainActivity, R.layout.select_device_list_item, devices);
            recyclerView.setAdapter(selectPlayDeviceAdapter);
            // Single-choice toggle: every other row is cleared and the tapped row flips. For
            // example, with A selected, tapping B leaves only B selected, and tapping B again
            // leaves nothing selected, which confirmSelectedDevices treats as no choice.
            selectPlayDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                for (int j = 0; j < devices.size(); j++) {
                    if (j != position) {
                        devices.get(j).setSelected(false);
                    }
                }
                devices.get(position).setSelected(!devices.get(position).isSelected());
                selectPlayDeviceAdapter.notifyDataSetChanged();
            });
            // The same devices list is passed on, so the confirm step sees the selections made in
            // this sheet.
            contentView.findViewById(R.id.finish_tv).setOnClickListener(view -> confirmSelectedDevices(devices, view));

            // Clearing the field on dismiss lets the next open rebuild the list from the devices
            // present at that moment.
            selectPlayDeviceDialog.setOnDismissListener(dialog -> {
                clearSelectDialog(dialog);
            });
            selectPlayDeviceDialog.setCanceledOnTouchOutside(true);
            selectPlayDeviceDialog.setCancelable(true);
            selectPlayDeviceDialog.show();
            Window window = selectPlayDeviceDialog.getWindow();
            window.setBackgroundDrawable(mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // -2 is WRAP_CONTENT and -1 is MATCH_PARENT, giving a full-width sheet anchored to the
            // bottom.
            layoutParams.height = -2;
            layoutParams.width = -1;
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Loads the list for the selected tab's label id and the new/hot flag. The list is emptied up
     * front, so the grid is blank while the request runs, and a failed request leaves the no-data
     * layout showing.
     */
    private void getVideoClassifyDataList() {
        mvList.clear();
        qqMvListAdapter.notifyDataSetChanged();
        // getSelectedTabPosition indexes playlistClassifyLabelIdList, so a tab must be selected
        // before this runs; position -1 would throw.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getMvTopList(isNewOrHot, playlistClassifyLabelIdList.get(binding.tabLayout.getSelectedTabPosition())), new ModelListener() {
            @Override
            public void onFailed(String msg) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
                binding.noDataTv.setText(getString(R.string.no_video_data));
                binding.noDataLayout.setVisibility(mvList.size() == 0 ? View.VISIBLE : View.GONE);
                binding.refreshLayout.setVisibility(mvList.size() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onSuccess(String model) {
                GetQQMvListResultBean getQQMvListResultBean = gson.fromJson(model, GetQQMvListResultBean.class);
                // A code of 30003 calls outTimeLogin(false) on the activity, and the response is
                // still processed below.
                if (getQQMvListResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                // If the response is not a success, the list stays empty, the refresh is still
                // finished, and the no-data layout is shown below.
                if (getQQMvListResultBean.isSuccess()) {
                    // An empty data list ends loading with no-more-data and leaves mvList empty,
                    // so the no-data layout is shown below.
                    if (getQQMvListResultBean.getData().size() != 0) {
                        mvList.clear();
                        mvList.addAll(getQQMvListResultBean.getData());
                        qqMvListAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
                // The grid and the no-data layout are mutually exclusive, and which one shows
                // depends only on whether mvList is empty.
                if (mvList.size() == 0) {
                    binding.noDataTv.setText(getString(R.string.no_video_data));
                }
                binding.noDataLayout.setVisibility(mvList.size() == 0 ? View.VISIBLE : View.GONE);
                binding.refreshLayout.setVisibility(mvList.size() == 0 ? View.GONE : View.VISIBLE);
                // Every response that gets this far scrolls the grid back to the top.
                binding.recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Dismissing first also clears selectPlayDeviceDialog through its dismiss listener. With no
     * row selected, the outcome is handed to MgCastDeviceSelectionHelper; otherwise each selected
     * device is posted as a sticky SelectDeviceEvent and reported through uploadSelectedAIContent.
     */
    private void confirmSelectedDevices(List<SelectToPlayLPDeviceBean> list, View view) {
        if (selectPlayDeviceDialog != null) {
            selectPlayDeviceDialog.dismiss();
        }
        boolean confirmOr = false;
        for (SelectToPlayLPDeviceBean bean : list) {
            if (bean.isSelected()) {
                confirmOr = true;
                break;
            }
        }
        if (!confirmOr) {
            MgCastDeviceSelectionHelper.onMgCastDialogFinishedWithNoSelection(mainService.mainActivity);
            return;
        }
        for (SelectToPlayLPDeviceBean bean : list) {
            if (bean.isSelected()) {
                // postSticky keeps the event, so subscribers that register later still receive it.
                EventBus.getDefault().postSticky(new SelectDeviceEvent(bean.getLpDevice().getUuid(), false, false));
                uploadSelectedAIContent(bean.getLpDevice().getUuid());
            }
        }
    }

    private void clearSelectDialog(DialogInterface dialog) {
        selectPlayDeviceDialog = null;
    }


    /**
     * Sends facilityCode, type and soundTerrace as a JSON body. Failures are ignored, and when
     * showErrorMsg returns true, update_main_vision_datas is posted on EventBus.
     */
    private void uploadScreenCastVideo(String uuid, String screenType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("facilityCode", uuid);
        params.put("type", "1");
        params.put("soundTerrace", screenType);
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                .uploadVisualInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params))), new ModelListener() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(String model) {
                ResopneBean resopneBean = gson.fromJson(model, ResopneBean.class);
                if (resopneBean.showErrorMsg(mainService.mainActivity, false)) {
                    EventBus.getDefault().post("update_main_vision_datas");
                }
            }
        });
    }

    /**
     * Sends the chosen uuid as facilityCode, with type and terraceType both set to "1", in a JSON
     * body. When showErrorMsg returns true, update_main_vision_datas is posted on EventBus; when
     * it returns false, or the request fails, the message is shown as a toast.
     */
    private void uploadSelectedAIContent(String uuid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("facilityCode", uuid);
        params.put("type", "1");
        params.put("terraceType", "1");
        LogUtils.e("uploadSelectedmr:" + gson.toJson(params));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                .uploadVisualInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params))), new ModelListener() {
            @Override
            public void onFailed(String msg) {
                mainService.mainActivity.showToast(msg);
            }

            @Override
            public void onSuccess(String model) {
                ResopneBean resopneBean = gson.fromJson(model, ResopneBean.class);
                if (resopneBean.showErrorMsg(mainService.mainActivity, false)) {
                    EventBus.getDefault().post("update_main_vision_datas");
                } else {
                    mainService.mainActivity.showToast(resopneBean.getMessage());
                }
            }
        });
    }

    /**
     * Shows the full-screen casting guide only when none is showing. It cannot be cancelled, so
     * only its button closes it, and the dismiss listener clears the field so it can be shown
     * again. The button image depends on MyToolsUtil.isZh.
     */
    public void showGuideDialog() {
        LogUtils.e("showGuideDialog");
        if (guideToSelectAiDialog == null) {
            // 	显示引导选择投放屏幕
            View bigV = LayoutInflater.from(mainService.mainActivity).inflate(R.layout.dialog_guide_to_toufang, null);
            guideToSelectAiDialog = new AlertDialog.Builder(mainService.mainActivity)
                    .setView(bigV)
                    .setCancelable(false)
                    .create();
            guideToSelectAiDialog.setOnDismissListener(dialog -> {
                clearGuideDialog(dialog);
            });
            guideToSelectAiDialog.show();
            ImageView confirm_btn = bigV.findViewById(R.id.konw_btn);
            confirm_btn.setImageResource(MyToolsUtil.isZh(mainService.mainActivity) ? R.drawable.ic_toufang_guide : R.drawable.ic_toufang_guide_en);
            confirm_btn.setOnClickListener(view -> {
                dismissGuideDialog(view);
            });
            Window window = guideToSelectAiDialog.getWindow();
            window.setBackgroundDrawable(mainService.getDrawable(R.drawable.dialog_half_black_bg));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Both sides are MATCH_PARENT (-1), so the half-black background covers the whole
            // screen.
            layoutParams.height = -1;
            layoutParams.width = -1;
            window.setGravity(Gravity.CENTER);
        }

    }


    private void clearGuideDialog(DialogInterface dialog) {
        guideToSelectAiDialog = null;
    }

    private void dismissGuideDialog(View view) {
        guideToSelectAiDialog.dismiss();
    }


}
