/*
 * Drives a home screen for the devices that DeviceFragment.isMicDevice accepts. It keeps a
 * horizontal list of those devices, fetches vision data for the selected one and fills a video
 * card, an AI image or looping video, a music carousel, a list of advanced-setting schemes and a
 * wake-word summary. Device changes arrive as EventBus strings, which rebuild visionDeviceList
 * from DeviceFragment.uiDeivceList and call getDatas. Its response flows through updataUis into
 * lists that are shared by reference with their adapters. Views and adapters exist only after
 * onServiceConnected has run initViews, and buttons open detail fragments over R.id.main_viewpager
 * with the selected device's stripped uuid in a Bundle.
 */
package com.galroria.network.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.danikula.videocache.HttpProxyCacheServer;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.MainScrcpyActivity;
import com.galroria.network.adapters.AiRoleIndicatorAdapter;
import com.galroria.network.adapters.MainVisionAdvanceSettingAdapter;
import com.galroria.network.adapters.VisionDeviceAdapter;
import com.galroria.network.adapters.VisionMusicUltraPagerAdapter;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.beans.VisionDataResultBean;
import com.galroria.network.customViews.MaskDialog;
import com.galroria.network.databinding.FragmentMainVisionBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.AudioBackgroundInfo;
import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tmall.ultraviewpager.UltraViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseFragment with the generated binding for fragment_main_vision; gson, handler and
 * mainService used throughout are not declared here, so they come from that base class.
 */
public class MainVisionFragment extends BaseFragment<FragmentMainVisionBinding> {

    /**
     * Devices shown in the top list. The same list object is handed to VisionDeviceAdapter, so
     * clearing or filling it changes what the adapter shows after a notify. Every uuid lookup
     * indexes it with visionDeviceAdapter.selectedIndex.
     */
    List<UIDeivce> visionDeviceList = new ArrayList<>();
    VisionDeviceAdapter visionDeviceAdapter;
    /**
     * Set once handleEventBus has issued the first getDatas for the current device list, so later
     * device updates don't reload. It is lowered when the selection falls back to the first device
     * or the list empties.
     */
    boolean initedData = false;
    /**
     * Raised by the pauseFinishScrcpyNeedReOpen event and consumed in onResume, which then runs
     * the mirroring button again.
     */
    boolean pauseFinishScrcpyNeedReOpen = false;

    /**
     * Id of the type-2 entry from the last response, or -1 when none came or no device remains;
     * passed as "id" to AiRoleSelectFragment.
     */
    int aiId = -1;
    /**
     * Public and static, so other classes can read it; within this class it is only ever reset to
     * an empty string, in updataUis and when no devices remain.
     */
    public static String videoTerraceTypeList = "";
    String videoSoundTerrace;
    /**
     * Music entries of the type-3 entry. This same list backs musicPagerAdapter, and each entry's
     * id is copied into musicIndicatorList so the pager and the indicator hold the same number of
     * items.
     */
    List<VisionDataResultBean.DataDTO.ListDTO.IdsDTO> musicIds = new ArrayList<>();
    List<Integer> musicIndicatorList = new ArrayList<>();
    VisionMusicUltraPagerAdapter musicPagerAdapter;
    AiRoleIndicatorAdapter musicIndicatorAdapter;
    /**
     * The type-3 visionType as a string, or empty when no type-3 entry with ids came; forwarded to
     * VisionMusicLowSettingFragment.
     */
    String musicVisonType = "";
    /**
     * Wake words from type-5 entries. Its size drives setWakeLayoutUi, and the whole list is sent
     * as JSON to AiWakeWordManageFragment.
     */
    private List<VisionDataResultBean.DataDTO.ListDTO.RouseWordListDTO> rouseWordList = new ArrayList<>();
    /**
     * Copied from the response. A value of 1 hides accessLayout, triggers
     * sendAudioBackgroundToMG100 and becomes the true isHost flag handed to child fragments.
     */
    int isHost = 0;
    /**
     * Advanced-setting schemes from the type-4 entry, shared by reference with
     * advanceSettingAdapter. Click, long-click, rename and delete all index it by adapter
     * position.
     */
    List<VisionDataResultBean.DataDTO.ListDTO.AdvancedListDTO> advanceSettingList = new ArrayList<>();
    MainVisionAdvanceSettingAdapter advanceSettingAdapter;

    /**
     * Wires every view listener and builds the device, music pager, indicator and scheme adapters
     * over the shared lists. It runs from onServiceConnected because many handlers reach
     * mainService.mainActivity.
     */
    private void initViews() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.hearderView.playAnimation();
                // Pull-to-refresh reloads data for the selected device; both getDatas callbacks
                // stop and reset the header animation. The id is the UPnP uuid with every "uuid:"
                // removed, e.g. "uuid:ab-12" becomes "ab-12", and this same derivation is repeated
                // wherever the fragment sends a device id.
                getDatas(visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""));
            }
        });
        binding.deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        visionDeviceAdapter = new VisionDeviceAdapter(R.layout.vision_device_list_item, visionDeviceList);
        binding.deviceRecyclerView.setAdapter(visionDeviceAdapter);
        // Ignored when ClickUtils reports a fast click. Otherwise the tapped device becomes
        // selected, the whole list is redrawn to move the highlight, and that device's data is
        // fetched.
        visionDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            visionDeviceAdapter.selectedIndex = position;
            visionDeviceAdapter.notifyDataSetChanged();
            getDatas(visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""));
        });
        binding.scrcpyBtn.setOnClickListener(v -> {
            // With no devices the button does nothing; handleEventBus then labels it
            // no_projection_device.
            if (visionDeviceList.size() == 0) {
                return;
            }
            Intent intent = new Intent(getActivity(), MainScrcpyActivity.class);
            intent.putExtra("ip", visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice().getIp());
            intent.putExtra("uuid", visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""));
            // The flag is set before MainScrcpyActivity is launched with the selected device's IP
            // and stripped uuid.
            UIApplication.isScrcpying = true;
            startActivity(intent);
        });
        binding.wakeSettingBtn.setOnClickListener(v -> {
        });
        // The video view and its more button post the same fixed event string; handleEventBus in
        // this fragment does not match it, so another subscriber must act on it.
        binding.videoView.setOnClickListener(v -> EventBus.getDefault().post("goPlatformByTerraceType:1-qq=3"));
        binding.videoMoreBtn.setOnClickListener(v -> EventBus.getDefault().post("goPlatformByTerraceType:1-qq=3"));
        // Opens AiRoleSelectFragment with the selected uuid and aiId, which is -1 if the last
        // response had no type-2 entry. The name is pushed onto MainActivity.fragmentNameList
        // before the transaction, and the bottom bar, the floating button and the sliding bar are
        // hidden.
        binding.aiMoreBtn.setOnClickListener(v -> {
            Fragment fragment = new AiRoleSelectFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            ((MainActivity) getActivity()).fragmentNameList.add("AiRoleSelectFragment");
            if (!fragment.isAdded()) {
                Bundle bundle = new Bundle();
                bundle.putString("uuid", visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""));
                bundle.putInt("id", aiId);
                fragment.setArguments(bundle);
                mainService.mainActivity.getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
                mainService.mainActivity.setHideBottomLayout();
                mainService.mainActivity.fabBtn.setVisibility(View.GONE);
                UIApplication.isCanShowSlideBar = false;
                ((MainActivity) getActivity()).hideSlidingBar(11);
            }
        });
        // Same pattern for the music settings, but the sliding bar is left alone. The ids of
        // musicIds go in as a JSON array, e.g. entries with ids 7 and 9 give "[7,9]", and an empty
        // list gives "[]".
        binding.musicMoreBtn.setOnClickListener(v -> {
            Fragment fragment = new VisionMusicLowSettingFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            ((MainActivity) getActivity()).fragmentNameList.add("VisionMusicLowSettingFragment");
            if (!fragment.isAdded()) {
                Bundle bundle = new Bundle();
                bundle.putString("uuid", visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""));
                ArrayList<Integer> ids = new ArrayList<>();
                if (musicIds.size() != 0) {
                    musicIds.forEach(idsDTO -> ids.add(idsDTO.getId()));
                }
                bundle.putBoolean("isHost", isHost == 1);
                bundle.putString("ids", gson.toJson(ids));
                bundle.putString("visionType", musicVisonType);
                fragment.setArguments(bundle);
                mainService.mainActivity.getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
                mainService.mainActivity.setHideBottomLayout();
                mainService.mainActivity.fabBtn.setVisibility(View.GONE);
            }
        });
        // The three action buttons, like aiImg below, just replay the matching more button, so
        // each destination is set up in one place.
        binding.videoActionBtn.setOnClickListener(v -> binding.videoMoreBtn.performClick());
        binding.aiActionBtn.setOnClickListener(v -> binding.aiMoreBtn.performClick());
        binding.musicActionBtn.setOnClickListener(v -> binding.musicMoreBtn.performClick());
        binding.scanBtn.setOnClickListener(v -> EventBus.getDefault().post("toScanCodeActivity"));
        binding.learnTv.setOnClickListener(v -> showLearnDialog());
        // setFlags replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing is turned back on; the UnderlineSpan then underlines the current text a
        // second way.
        binding.learnTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.learnTv.getPaint().setAntiAlias(true);
        binding.learnTv.getPaint().setUnderlineText(true);
        SpannableString spannableString = new SpannableString(binding.learnTv.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.learnTv.setText(spannableString);
        binding.aiImg.setOnClickListener(v -> binding.aiMoreBtn.performClick());
        binding.adavnceBtn.setOnClickListener(v -> {
            // Advanced settings open only when PlatformFragment.musicDataList has an entry with
            // platformId 1 or 4 and isShow 1. Otherwise a yes/no dialog offers
            // switchToPlatform(0), so an empty musicDataList always leads to the dialog.
            boolean hasMusicPlatform = false;
            for (GetAuthenticationResultBean.DataDTO.ListDTO dto : PlatformFragment.musicDataList) {
                if ((dto.getPlatformId() == 1 || dto.getPlatformId() == 4) && dto.getIsShow() == 1) {
                    hasMusicPlatform = true;
                }
            }
            if (hasMusicPlatform) {
                goAdavanceSettingFragment();
                return;
            }
            new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.go_to_add_music_platform_tip))
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        dialog.dismiss();
                        mainService.mainActivity.switchToPlatform(0);
                    }).create().show();
        });
        // Opens the wake-word manager with the selected uuid and the current rouseWordList as
        // JSON, then hides the bottom bar, the floating button and the sliding bar.
        binding.wakeSettingBtn.setOnClickListener(v -> {
            Fragment fragment = new AiWakeWordManageFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            ((MainActivity) getActivity()).fragmentNameList.add("AiWakeWordManageFragment");
            if (!fragment.isAdded()) {
                Bundle bundle = new Bundle();
                bundle.putString("uuid", visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""));
                bundle.putString("rouseWordList", gson.toJson(rouseWordList));
                fragment.setArguments(bundle);
                mainService.mainActivity.getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
                mainService.mainActivity.setHideBottomLayout();
                mainService.mainActivity.fabBtn.setVisibility(View.GONE);
                UIApplication.isCanShowSlideBar = false;
                mainService.mainActivity.hideSlidingBar(75);
            }
        });

        //初始化音乐
        binding.musicViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The pager adapter is built over musicIds itself, so updataUis changes its pages by
        // editing that list and calling refresh().
        musicPagerAdapter = new VisionMusicUltraPagerAdapter(musicIds);
        binding.musicViewpager.setAdapter(musicPagerAdapter);
        binding.musicViewpager.setInfiniteRatio(100);
        binding.musicViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On each page change the indicator moves, every music video stops and only the
                // newly selected item starts playing.
                musicIndicatorAdapter.setCurrentGalleryPosition(position);
                musicPagerAdapter.closeAllVideos();
                musicPagerAdapter.playVideosAtItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Indicator over musicIndicatorList, which updataUis fills with one id per music entry.
        musicIndicatorAdapter = new AiRoleIndicatorAdapter(R.layout.ai_role_indicator_item_view, musicIndicatorList, 0, AiRoleIndicatorAdapter.VISION_VIEW_PAGE);
        binding.musicIndicatorView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.musicIndicatorView.setAdapter(musicIndicatorAdapter);

        advanceSettingAdapter = new MainVisionAdvanceSettingAdapter(R.layout.main_vision_advance_setting_item_view, advanceSettingList);
        binding.settingsRecyclerView.setLayoutManager(new LinearLayoutManager(mainService.mainActivity, RecyclerView.VERTICAL, false));
        advanceSettingAdapter.bindToRecyclerView(binding.settingsRecyclerView);
        advanceSettingAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a scheme opens its per-platform settings directly when
            // PlatformFragment.hasOverdue returns true for its terraceType. Otherwise it posts an
            // auth request for that terraceType and stores the navigation in
            // mainService.watingAuthActionListener so it can run later.
            if (!PlatformFragment.hasOverdue(advanceSettingList.get(position).getTerraceType())) {
                EventBus.getDefault().post("authPlatformByTerraceType:" + advanceSettingList.get(position).getTerraceType());
                mainService.watingAuthActionListener = () -> goOnePlatformAdavanceSettingFragment(position);
                return;
            }
            goOnePlatformAdavanceSettingFragment(position);
        });
        // A long press shows a MaskDialog around the row, and the chosen menu id goes to
        // handleMenuItemClick with this position. Returning true consumes the press, so no click
        // follows.
        advanceSettingAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            showMaskDialog(view, R.layout.edit_advance_setting_scheme_popu_bg, id -> handleMenuItemClick(id, position));
            return true;
        });

        // rouseWordList is still empty here, so the wake card starts in its no-data state.
        setWakeLayoutUi(rouseWordList.size());
        // The advanced label is 13sp for Chinese and 11sp otherwise.
        binding.adavnceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, MyToolsUtil.isZh(mainService.mainActivity) ? 13 : 11);
    }

    @Override
    public void onServiceConnected() {
        // initViews has no other caller, so adapters and listeners exist only once the service has
        // connected.
        initViews();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String action) {
        // Handles plain string events on the main thread. updateVisionDevices rebuilds
        // visionDeviceList from DeviceFragment.uiDeivceList, keeping only the entries
        // DeviceFragment.isMicDevice accepts, in their original order.
        if (action.equals("updateVisionDevices")) {
            visionDeviceList.clear();
            for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
                if (DeviceFragment.isMicDevice(uiDeivce.getSwDevice())) {
                    visionDeviceList.add(uiDeivce);
                }
            }
            // The adapter is null until initViews has run; before that only the list and the
            // fields reset below change.
            if (visionDeviceAdapter != null) {
                // A selected device that left the list gives way to the first one, whose data is
                // then loaded below.
                if (visionDeviceAdapter.selectedIndex >= visionDeviceList.size()) {
                    visionDeviceAdapter.selectedIndex = 0;
                    initedData = false;
                }
                visionDeviceAdapter.notifyDataSetChanged();
                // The button label and which of the no-data and data layouts is visible follow
                // whether any device remains.
                binding.scrcpyBtn.setText(getString(visionDeviceList.size() == 0 ? R.string.no_projection_device : R.string.cast_now));
                binding.noDataLayout.setVisibility(visionDeviceList.size() == 0 ? View.VISIBLE : View.GONE);
                binding.dataLayout.setVisibility(visionDeviceList.size() == 0 ? View.GONE : View.VISIBLE);
                // Data is loaded at most once per device list, and only when
                // PlatformFragment.musicDataList is already filled; while that list is empty, the
                // load waits for a later updateVisionDevices event.
                if(!initedData&&visionDeviceList.size() != 0&&PlatformFragment.musicDataList.size()!=0){
                    //检测是否配置过音乐平台
                    getDatas(visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""));
                    initedData = true;
                }
            }
            // With no devices, the fields filled by updataUis are cleared and initedData is
            // lowered, so the next non-empty update loads again.
            if (visionDeviceList.size() == 0) {
                videoTerraceTypeList = "";
                videoSoundTerrace="";
                aiId = -1;
                initedData = false;
            }
        }
        // doDelete and doEditName post this after a change, so the fragment reloads its own data;
        // it is skipped while no device exists.
        if (action.equals("update_main_vision_datas") && visionDeviceList.size() != 0) {
            getDatas(visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""));
        }

        if (action.equals("pauseFinishScrcpyNeedReOpen")) {
            pauseFinishScrcpyNeedReOpen = true;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the AI video and all music videos, then shuts down the caching proxy and clears
        // the field, so a later load would build a new one.
        binding.aiVideoView.stopPlayback();
        if(musicPagerAdapter!=null)
        musicPagerAdapter.closeAllVideos();
        if (proxy != null) {
            proxy.shutdown();
            proxy = null;
        }
        super.onDestroy();
    }

    HttpProxyCacheServer proxy;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setContentView from BaseFragment inflates fragment_main_vision and sets binding, whose
        // root is returned.
        setContentView(inflater, R.layout.fragment_main_vision, container);
        return binding.getRoot();
    }

    /**
     * Current item of the music pager, saved in onPause and replayed in onResume; it is 0 before
     * any pause.
     */
    int musicPosBeforeOnPause = 0;

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("aiVideoViewpause");
        // Only a visible, playing AI video is paused; onResume restarts it under the same
        // visibility test.
        if (binding.aiVideoView.getVisibility() == View.VISIBLE && binding.aiVideoView.isPlaying()) {
            binding.aiVideoView.pause();
        }
        if(musicPagerAdapter!=null)
        musicPagerAdapter.closeAllVideos();
        musicPosBeforeOnPause = binding.musicViewpager.getViewPager().getCurrentItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("aiVideoViewonResume");
        if (binding.aiVideoView.getVisibility() == View.VISIBLE && !binding.aiVideoView.isPlaying()) {
            binding.aiVideoView.start();
        }
        // Replays the music item saved in onPause.
        if(musicPagerAdapter!=null)
        musicPagerAdapter.playVideosAtItem(musicPosBeforeOnPause);

        // The flag is cleared before the click is scheduled, so one event causes one relaunch;
        // clicking scrcpyBtn 800 ms after resume runs its normal launch path, including the
        // empty-list check.
        if (pauseFinishScrcpyNeedReOpen) {
            pauseFinishScrcpyNeedReOpen = false;
            handler.postDelayed(() -> binding.scrcpyBtn.performClick(), 800);
        }
    }

    /**
     * Requests the vision data for one device id, the stripped uuid, and passes its list to
     * updataUis. Both callbacks end the pull-to-refresh and reset the header animation to frame 0,
     * so a failed request does not leave the header animating.
     */
    private void getDatas(String uid) {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getVisionData(uid), new ModelListener() {
            @Override
            public void onFailed(String s) {
                Log.e("test", "getUserCollects1f:" + s);
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0.0F);
            }

            @Override
            public void onSuccess(String s) {
                // The parsed response is kept in resultBean because sendAudioBackgroundToMG100
                // sends that whole object, not the list, to the device.
                resultBean = gson.fromJson(s, VisionDataResultBean.class);
                // A code of 30003 calls outTimeLogin(false) before the success check, provided an
                // activity is attached.
                if (resultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (resultBean.isSuccess()) {
                    updataUis(resultBean.getData().getList());
                    // isHost is updated after updataUis; it is read here and later by the
                    // navigation handlers.
                    isHost = resultBean.getData().getIsHost();
                    binding.accessLayout.setVisibility(isHost == 1 ? View.GONE : View.VISIBLE);
                    // For a host, the response just stored in resultBean is pushed to the selected
                    // device.
                    if (isHost == 1) {
                        //发送声谷背景数据
                        sendAudioBackgroundToMG100(visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice());
                    }
                }
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0.0F);
            }
        });
    }

    /**
     * Last parsed vision response, read by sendAudioBackgroundToMG100.
     */
    VisionDataResultBean resultBean;

    //升级本地音箱背景
    public void sendAudioBackgroundToMG100(SWDevice device) {
        // Serialises the whole stored VisionDataResultBean to JSON and passes it to
        // FlutterPlayControlAdapter.setAudioBackground for the device; both outcomes are only
        // logged. resultBean must already be set, which getDatas does before calling.
        LogUtils.e("sendAudioBackgroundToMG100", "sendAudioBackgroundToMG100:" + device.getFriendlyName());
        FlutterPlayControlAdapter.getInstance().setAudioBackground(device, gson.toJson(resultBean), new FlutterPlayControlAdapter.ControlCallback() {
            @Override
            public void success(Object response) {
                LogUtils.e("sendAudioBackgroundToMG100", "sendAudioBackgroundToMG100:success" + device.getFriendlyName());

            }

            @Override
            public void fail(Object response) {
                LogUtils.e("sendAudioBackgroundToMG100", "sendAudioBackgroundToMG100:fail" + device.getFriendlyName());

            }
        });
    }

    /**
     * Same as the three-argument form with a null subType, so the type is taken from the url's
     * suffix.
     */
    public static void previewAudioBackgroundToMG100(SWDevice device, String url) {
        previewAudioBackgroundToMG100(device, url, null);
    }

    public static void previewAudioBackgroundToMG100(SWDevice device, String url, Integer subType) {
        AudioBackgroundInfo info = new AudioBackgroundInfo();
        info.setUrl(url);
        // Without a given subType it is 0 when the url ends with ".mp4" and 1 otherwise. For example,
        // "x.mp4" gives 0 and "x.png" gives 1. The test is case-sensitive.
        info.setSubType(subType != null ? subType : url.endsWith(".mp4") ? 0 : 1);
        // Both result callbacks are empty, so the caller gets no outcome for the preview.
        FlutterPlayControlAdapter.getInstance().selectAudioBackground(device, info, new FlutterPlayControlAdapter.ControlCallback() {
            @Override
            public void success(Object response) {
            }

            @Override
            public void fail(Object response) {
            }
        });
    }

    /**
     * Asks the adapter to cancel the background on the device; the outcome is ignored.
     */
    public static void cancelPreviewAudioBackgroundToMG100(SWDevice device) {
        FlutterPlayControlAdapter.getInstance().cancelAudioBackground(device, new FlutterPlayControlAdapter.ControlCallback() {
            @Override
            public void success(Object response) {
            }

            @Override
            public void fail(Object response) {
            }
        });
    }

    /**
     * Linear search of DeviceFragment.uiDeivceList by SWDevice.getUuid(), skipping entries without
     * a device. It returns the first match, or null when none matches, and compares getUuid()
     * rather than the UPnP uuid used elsewhere in this class.
     */
    public static SWDevice getDeviceByUUid(String uuid) {
        for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
            if (uiDeivce.getSwDevice() != null && uiDeivce.getSwDevice().getUuid().equals(uuid)) {
                return uiDeivce.getSwDevice();
            }
        }
        return null;
    }

    /**
     * Rebuilds every section from one response. It first resets the AI, music, advanced and wake
     * state to empty, then applies each entry by its type: 1 video, 2 AI, 3 music, 4 advanced, 5
     * wake words. Entries of other types are ignored, and an empty list leaves everything in the
     * reset state.
     */
    private void updataUis(List<VisionDataResultBean.DataDTO.ListDTO> listDTOS) {
        videoTerraceTypeList = "";
        videoSoundTerrace="";
        aiId = -1;
        binding.aiImg.setVisibility(View.GONE);
        binding.aiVideoView.setVisibility(View.GONE);
        binding.noAiView.setVisibility(View.VISIBLE);
        // A playing AI video is stopped, so a response without a type-2 entry leaves nothing
        // running.
        if (binding.aiVideoView.isPlaying()) {
            binding.aiVideoView.stopPlayback();
        }

        musicVisonType = "";
        musicIds.clear();
        musicIndicatorList.clear();
        // The music lists are cleared and the indicator notified before they may be refilled
        // below.
        musicIndicatorAdapter.notifyDataSetChanged();
        binding.musicViewpager.setVisibility(View.GONE);
        binding.musicIndicatorView.setVisibility(View.GONE);
        binding.noMusicView.setVisibility(View.VISIBLE);
        musicPagerAdapter.closeAllVideos();

        advanceSettingList.clear();
        advanceSettingAdapter.notifyDataSetChanged();
        rouseWordList.clear();
        setWakeLayoutUi(rouseWordList.size());

        Log.e("getPicUrl", "data:" + listDTOS.size());
        if (listDTOS.size() == 0) return;
        for (VisionDataResultBean.DataDTO.ListDTO dto : listDTOS) {
            Log.e("getPicUrl", "getType:" + dto.getType() + "getPicUrl:" + dto.getPicUrl());
            // Type 1 switches the video card to the fixed qq_video image and hides its
            // placeholder.
            if(dto.getType()==1){
                binding.videoImg.setImageResource(R.drawable.qq_video);
                binding.videoImg.setVisibility(View.VISIBLE);
                binding.noVideoView.setVisibility(View.GONE);
            }else if (dto.getType() == 2) {
                // A type-2 entry with an empty or null picUrl shows the no-AI placeholder.
                if (TextUtils.isEmpty(dto.getPicUrl())) {
                    binding.aiImg.setVisibility(View.GONE);
                    binding.aiVideoView.setVisibility(View.GONE);
                    binding.noAiView.setVisibility(View.VISIBLE);
                    if (binding.aiVideoView.isPlaying()) {
                        binding.aiVideoView.stopPlayback();
                    }
                } else {
                    binding.aiImg.setVisibility(View.VISIBLE);
                    binding.noAiView.setVisibility(View.GONE);
                    //显示ai图片或者视频
                    Glide.with(mainService.mainActivity).load(dto.getPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.aiImg);
                    if (dto.getPicUrl().endsWith(".mp4")) {
                        binding.aiVideoView.setVisibility(View.VISIBLE);
                        binding.aiProgress.setVisibility(View.VISIBLE);
                        // The proxy is built once and reused. It caches up to 1024*1024*1024 bytes
                        // (1 GiB) in at most 20 files under swan_video_cache in the app cache
                        // directory, and onDestroy shuts it down.
                        if (proxy == null) {
                            proxy = new HttpProxyCacheServer.Builder(mainService.mainActivity)
                                    .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                                    .maxCacheFilesCount(20)
                                    .cacheDirectory(new File(UIApplication.instance.getCacheDir(), "swan_video_cache"))
                                    .build();
                        }
                        // The VideoView plays the proxy's local url, which streams the remote file
                        // through the cache.
                        String proxyUrl = proxy.getProxyUrl(dto.getPicUrl());
                        binding.aiVideoView.setVideoURI(Uri.parse(proxyUrl));
                        binding.aiVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                            @Override
                            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                LogUtils.e("setOnInfoListener:" + what);
                                // The progress indicator hides once the first video frame renders;
                                // returning false leaves the default handling in place.
                                switch (what) {
                                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                        binding.aiProgress.setVisibility(View.GONE);
                                        break;
                                }
                                return false;
                            }
                        });
                        // loop the video
                        binding.aiVideoView.setOnCompletionListener(mp -> {
                            LogUtils.e("setOnCompletionListener");
                            mp.seekTo(0);
                            mp.start();
                        });
                        // start is skipped when the view is already playing.
                        if (!binding.aiVideoView.isPlaying()) {
                            binding.aiVideoView.start();
                        }
                    } else {
                        //关掉视频
                        if (binding.aiVideoView.isPlaying()) {
                            binding.aiVideoView.stopPlayback();
                        }
                        binding.aiVideoView.setVisibility(View.GONE);
                    }
                }
                // aiId is recorded whether or not a picUrl came.
                aiId = dto.getId();
            } else if (dto.getType() == 3) {
                //获取音乐
                if (dto.getIds() == null || dto.getIds().size() == 0) {
                    // Type 3 without ids shows the no-music placeholder and stops the music
                    // videos.
                    binding.musicViewpager.setVisibility(View.GONE);
                    binding.musicIndicatorView.setVisibility(View.GONE);
                    binding.noMusicView.setVisibility(View.VISIBLE);
                    musicPagerAdapter.closeAllVideos();
                } else {
                    // musicIds was cleared at the top, so after addAll it holds this entry's ids,
                    // and each gets one indicator entry, e.g. three music items give three
                    // indicator entries.
                    musicIds.addAll(dto.getIds());
                    musicIds.forEach(idsDTO -> {
                        musicIndicatorList.add(idsDTO.getId());
                    });
                    binding.musicViewpager.setVisibility(View.VISIBLE);
                    binding.musicIndicatorView.setVisibility(View.VISIBLE);
                    binding.noMusicView.setVisibility(View.GONE);
                    // refresh makes the pager rebuild its pages from the edited musicIds.
                    binding.musicViewpager.refresh();
                    // After layout, a 3-pixel fake drag is started, applied and ended; any
                    // exception from it is swallowed, so the update goes on.
                    binding.musicViewpager.post(() -> {
                        // nudge the pager with a short fake drag
                        try {
                            binding.musicViewpager.getViewPager().beginFakeDrag();
                            binding.musicViewpager.getViewPager().fakeDragBy(-3.0F);
                            binding.musicViewpager.getViewPager().endFakeDrag();
                        } catch (Exception e) {
                        }
                    });
                    musicIndicatorAdapter.notifyDataSetChanged();
                    // Item 0 starts playing 1.5 s later, independently of page selection.
                    handler.postDelayed(() -> musicPagerAdapter.playVideosAtItem(0), 1500);
                }
                // visionType is kept whenever ids is non-null, even when that list is empty.
                if (dto.getIds() != null) {
                    musicVisonType = "" + dto.getVisionType();
                }
            } else if (dto.getType() == 4) {
                //获取高级设置
                advanceSettingList.clear();
                // Type 4 replaces the scheme list with this entry's schemes.
                advanceSettingList.addAll(dto.getAdvancedList());
                advanceSettingAdapter.notifyDataSetChanged();
            } else if (dto.getType() == 5) {
                //获取唤醒词
                rouseWordList.addAll(dto.getRouseWordList());
                // Type-5 words are appended and the wake card is redrawn with the new count.
                setWakeLayoutUi(rouseWordList.size());
            }
        }
    }

    /**
     * Shows the wake card in one of two states. A count of 0 shows the no-data logo, in its
     * Chinese or English variant, with the title on the no-data background. A positive count, e.g.
     * 3, shows "3" then "个唤醒词" with the start label in Chinese, or "3" then "wake-up words
     * customized" without it otherwise.
     */
    private void setWakeLayoutUi(int count) {

        if(count==0){
            binding.noDataWakeLogo.setVisibility(View.VISIBLE);
            binding.noDataWakeTitle.setVisibility(View.VISIBLE);
            binding.wakeCountStartTv.setVisibility(View.GONE);
            binding.wakeCountTv.setVisibility(View.GONE);
            binding.wakeCountEndTv.setVisibility(View.GONE);

            if(MyToolsUtil.isZh(mainService.mainActivity)){
                binding.noDataWakeLogo.setImageResource(R.drawable.wake_logo);
            }else {
                binding.noDataWakeLogo.setImageResource(R.drawable.wake_logo_en);
            }

            binding.wakeLayout.setBackgroundResource(R.drawable.no_data_wake_bg);
        }else {
            binding.noDataWakeLogo.setVisibility(View.GONE);
            binding.noDataWakeTitle.setVisibility(View.GONE);

            if(MyToolsUtil.isZh(mainService.mainActivity)){
                binding.wakeCountStartTv.setVisibility(View.VISIBLE);
                binding.wakeCountEndTv.setText("个唤醒词");
            }else {
                binding.wakeCountStartTv.setVisibility(View.GONE);
                binding.wakeCountEndTv.setText("wake-up words customized");
            }
            binding.wakeCountTv.setVisibility(View.VISIBLE);
            binding.wakeCountEndTv.setVisibility(View.VISIBLE);
            binding.wakeCountTv.setText(""+count);
            binding.wakeLayout.setBackgroundResource(R.drawable.data_wake_bg);
        }
    }

    /**
     * Opens the scheme selection list with the selected uuid and host flag. Its name goes into
     * fragmentNameList before the transaction, and the bottom bar and floating button are hidden.
     */
    private void goAdavanceSettingFragment() {
        Fragment fragment = new VisionAdvanceSettingSelectFragment();
        fragment.setEnterTransition(new Slide(Gravity.RIGHT));
        fragment.setExitTransition(new Slide(Gravity.RIGHT));
        ((MainActivity) getActivity()).fragmentNameList.add("VisionAdvanceSettingSelectFragment");
        if (!fragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString("uuid", visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""));
            bundle.putBoolean("isHost", isHost == 1);
            fragment.setArguments(bundle);
            mainService.mainActivity.getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
            mainService.mainActivity.setHideBottomLayout();
            mainService.mainActivity.fabBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Opens one scheme's settings for the row at position. It passes the row's terraceType, the
     * name DeviceFragment.getTerraceNameByTerraceType gives that type, isFromMain true and a
     * selectedId taken from the row's ids.
     */
    private void goOnePlatformAdavanceSettingFragment(int position) {
        Fragment fragment = new VisionOnePlatformAdvanceSettingSelectFragment();
        fragment.setEnterTransition(new Slide(Gravity.RIGHT));
        fragment.setExitTransition(new Slide(Gravity.RIGHT));
        ((MainActivity) getActivity()).fragmentNameList.add("VisionOnePlatformAdvanceSettingSelectFragment");
        if (!fragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString("uuid", visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""));
            advanceSettingList.get(position).getIds().forEach(idsDTO -> {
                bundle.putInt("selectedId", idsDTO.getId());
            });
            bundle.putBoolean("isHost", isHost == 1);
            bundle.putBoolean("isFromMain", true);
            bundle.putString("terraceType", advanceSettingList.get(position).getTerraceType());
            bundle.putString("terraceName", DeviceFragment.getTerraceNameByTerraceType(advanceSettingList.get(position).getTerraceType()));
            fragment.setArguments(bundle);
            mainService.mainActivity.getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
            mainService.mainActivity.setHideBottomLayout();
            mainService.mainActivity.fabBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes the scheme at position on the server behind a loading dialog; a failure shows the
     * message as a toast. On success it posts updateVisionAdvanceSettingList and
     * update_main_vision_datas, the latter handled in this fragment as a reload, and removes the
     * row from the adapter.
     */
    private void doDelete(int position) {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).deleteAdvanced(advanceSettingList.get(position).getId()), new ModelListener() {
            @Override
            public void onFailed(String s) {
                Log.e("test", "getUserCollects1f:" + s);
                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(s);
            }

            @Override
            public void onSuccess(String s) {
                mainService.mainActivity.hideLoadingDialog();
                ResopneBean collectBean = gson.fromJson(s, ResopneBean.class);
                // A code of 30003 calls outTimeLogin(false), as in getDatas.
                if (collectBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (collectBean.isSuccess()) {
                    EventBus.getDefault().post("updateVisionAdvanceSettingList");
                    EventBus.getDefault().post("update_main_vision_datas");
                    mainService.mainActivity.showToast(getString(R.string.success_delete));
                    advanceSettingAdapter.remove(position);
                }
            }
        });
    }

    /**
     * Renames a scheme by posting JSON to uploadVisualInfo with facilityCode (the stripped uuid),
     * terraceType, type "4", schemeName and id. For example, renaming to "Night" sends those five
     * keys with schemeName "Night".
     */
    private void doEditName(String planName, int position) {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        HashMap<String, Object> alexaMap = new HashMap<>();
        alexaMap.put("facilityCode", visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""));
        alexaMap.put("terraceType", advanceSettingList.get(position).getTerraceType());
        alexaMap.put("type", "4");
        alexaMap.put("schemeName", planName);
        alexaMap.put("id", advanceSettingList.get(position).getId());
        String alexaRequestJson = gson.toJson(alexaMap);
        LogUtils.e("uploadSelectedContent:" + alexaRequestJson);
        RequestBody alexaBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), alexaRequestJson);
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).uploadVisualInfo(alexaBody), new ModelListener() {
            @Override
            public void onFailed(String s) {
                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(s);
            }

            @Override
            public void onSuccess(String s) {
                ResopneBean alexaBean = gson.fromJson(s, ResopneBean.class);
                // The response code goes through MainActivity.handleNetRequestErro first; the
                // loading dialog is then closed.
                MainActivity.handleNetRequestErro(mainService.mainActivity, alexaBean.getCode(), false);
                mainService.mainActivity.hideLoadingDialog();
                if (alexaBean.isSuccess()) {
                    //刷新页面
                    EventBus.getDefault().post("updateVisionAdvanceSettingList");
                    EventBus.getDefault().post("update_main_vision_datas");
                    // On success the row is also renamed locally and redrawn, so the new name
                    // shows before any reload arrives.
                    advanceSettingList.get(position).setSchemeName(planName);
                    advanceSettingAdapter.notifyItemChanged(position);
                } else {
                    // A non-success response shows its message as a toast and leaves the row
                    // unchanged.
                    mainService.mainActivity.showToast(alexaBean.getMessage());
                }
            }
        });
    }

    /**
     * Dispatches the MaskDialog menu choice for the scheme at position: action0 renames, action1
     * opens the scheme editor, and action2 deletes after confirmation. Other ids do nothing.
     */
    private void handleMenuItemClick(int tag, int position) {
        switch (tag) {
            case R.id.action0_btn:
                //编辑方案
                {
                    // The rename dialog holds an EditText prefilled with the current name and
                    // capped at 20 characters by a LengthFilter, with a grey rule line below it.
                    LinearLayout customView = new LinearLayout(mainService.mainActivity);
                    customView.setOrientation(LinearLayout.VERTICAL);
                    EditText editText = new EditText(mainService.mainActivity);
                    editText.setText(advanceSettingList.get(position).getSchemeName());
                    editText.setHint(getString(R.string.input_plan_name));
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    editText.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16), MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16));
                    TextView tipTv = new TextView(mainService.mainActivity);
                    tipTv.setTextColor(Color.parseColor("#ADADAD"));
                    tipTv.setText(getString(R.string.scheme_name_out_size_limt_rule));
                    tipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tipTv.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 10), MyToolsUtil.dip2px(mainService.mainActivity, 4), 0, 0);
                    customView.addView(editText);
                    customView.addView(tipTv);
                    android.app.AlertDialog inputNameDialog = new android.app.AlertDialog.Builder(mainService.mainActivity)
                            .setTitle(getString(R.string.create_plan))
                            .setView(customView)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                            .setPositiveButton(R.string.button_sure_default, (dialog, which) -> {
                                dialog.dismiss();
                                // An empty name closes the dialog without a request;
                                // whitespace-only names are still sent.
                                if (!editText.getText().toString().equals("")) {
                                    doEditName(editText.getText().toString(), position);
                                }
                            })
                            .create();
                    inputNameDialog.show();
                }
                break;
            case R.id.action1_btn:
                // The editor opens only when hasOverdue is true for the scheme's terraceType.
                // Otherwise an auth request is posted and nothing else happens; unlike the row
                // click, no pending action is stored.
                if (PlatformFragment.hasOverdue(advanceSettingList.get(position).getTerraceType())) {
                    Fragment fragment = new VisionAdvanceSettingSchemeCreateOrEditFragment();
                    fragment.setEnterTransition(new Slide(Gravity.RIGHT));
                    fragment.setExitTransition(new Slide(Gravity.RIGHT));
                    ((MainActivity) getActivity()).fragmentNameList.add("VisionAdvanceSettingSchemeCreateOrEditFragment");
                    if (!fragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("uuid", visionDeviceList.get(visionDeviceAdapter.selectedIndex).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""));
                        bundle.putBoolean("isHost", isHost == 1);
                        bundle.putString("selectedTerraceType", advanceSettingList.get(position).getTerraceType());
                        bundle.putInt("schemeId", advanceSettingList.get(position).getId());
                        bundle.putString("schemeName", advanceSettingList.get(position).getSchemeName());
                        // The scheme's ids are sent as a JSON array, e.g. ids 4 and 5 give
                        // "[4,5]".
                        ArrayList<Integer> ids = new ArrayList<>();
                        advanceSettingList.get(position).getIds().forEach(idsDTO -> ids.add(idsDTO.getId()));
                        bundle.putString("ids", gson.toJson(ids));
                        bundle.putBoolean("isFromMain", true);
                        bundle.putString("visionType", advanceSettingList.get(position).getVisionType() + "");
                        fragment.setArguments(bundle);
                        mainService.mainActivity.getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
                        mainService.mainActivity.setHideBottomLayout();
                        mainService.mainActivity.fabBtn.setVisibility(View.GONE);
                        UIApplication.isCanShowSlideBar = false;
                        mainService.mainActivity.hideSlidingBar(76);
                    }
                } else {
                    EventBus.getDefault().post("authPlatformByTerraceType:" + advanceSettingList.get(position).getTerraceType());
                }
                break;
            // Deletion goes through a confirmation dialog whose title is formatted with "1"; only
            // the positive button calls doDelete.
            case R.id.action2_btn:
                //删除方案
                android.app.AlertDialog confirmSwitchAlert = new android.app.AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.if_delete_one_plan, "1"))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .setPositiveButton(R.string.delete, (dialog, which) -> {
                            dialog.dismiss();
                            doDelete(position);
                        }).create();
                confirmSwitchAlert.show();
                break;
        }
    }

    /**
     * Shows layoutId as a menu below the given view, with that view's area left clear, and
     * forwards the chosen item id to the listener.
     */
    private void showMaskDialog(View view, int layoutId, MaskDialog.OnMenuItemClickListener onValueSelectedListener) {
        new MaskDialog.Builder(mainService.mainActivity)
                .setTransparentRect(view)//透明区域 及时当前需要显示的view区域
                .setMenuLayout(layoutId)//下拉菜单布局
                .setMenuGravity(Gravity.BOTTOM)//显示在透明区域的位置
                .setMenuMargin(20)//设置菜单与view的距离
                .setCancelable(true)//是否支持点击外部关闭dialog
                .setOnMenuItemClickListener(onValueSelectedListener)//对应菜单item的点击事件
                .show(123);    //显示popupmenu
    }

    /**
     * Shows the learn-more dialog unless one is already open. learnDialog stays non-null while it
     * is showing, and its dismiss listener clears it, so the next tap builds a fresh dialog.
     */
    public void showLearnDialog() {
        LogUtils.e("showGuideDialog");
        if (learnDialog == null) {
            //初始化引导页
            View inflate = LayoutInflater.from(mainService.mainActivity).inflate(R.layout.dialog_vision_learn_more, null);
            learnDialog = new AlertDialog.Builder(mainService.mainActivity).setView(inflate).setCancelable(false).create();
            learnDialog.setOnDismissListener(dialog -> learnDialog = null);
            learnDialog.show();

            // The views are configured after show(); the background image and button art switch
            // between Chinese and English drawables.
            ImageView dialogBg = inflate.findViewById(R.id.dialog_bg_img);
            ImageView konwBtn = inflate.findViewById(R.id.konw_btn);
            dialogBg.setImageResource(MyToolsUtil.isZh(mainService.mainActivity) ? R.drawable.vision_learn_dialog_bg : R.drawable.vision_learn_dialog_bg_en);
            konwBtn.setImageResource(MyToolsUtil.isZh(mainService.mainActivity) ? R.drawable.vison_konw : R.drawable.vison_konw_en);
            konwBtn.setOnClickListener(v -> learnDialog.dismiss());

            // The window gets a half-black background, full-size layout values and centred
            // gravity.
            Window window = learnDialog.getWindow();
            window.setBackgroundDrawable(mainService.mainActivity.getResources().getDrawable(R.drawable.dialog_half_black_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * The dialog shown by showLearnDialog, or null when none is open.
     */
    AlertDialog learnDialog;
}
