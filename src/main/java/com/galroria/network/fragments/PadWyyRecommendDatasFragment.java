/*
 * Builds a tablet-layout page with three parts: a horizontal row of recommended playlists, a
 * horizontal row of top lists, and a button that plays a private-roaming song list. onCreateView
 * inflates the layout, shows a loading dialog and starts fetching the roaming songs. initViews
 * runs only once onServiceConnected fires, because the adapters and click handlers use
 * mainService. After wiring the adapters, it fetches the recommendations and top lists. Each
 * network callback refills a list that its adapter already holds and then notifies that adapter.
 * Detail pages are added on top of R.id.pad_data_layout, and three of the click handlers share one
 * 1000 ms tap window through clicktime.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.Slide;

import com.bumptech.glide.Glide;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.WyyDailyRecommendAdapter;
import com.galroria.network.adapters.WyyTopListAdapter;
import com.galroria.network.beans.WyyPrivateRecommendResultBean;
import com.galroria.network.beans.WyyPrivateRoamingResultBean;
import com.galroria.network.beans.WyyTopListResultBean;
import com.galroria.network.databinding.FragmentPadWyyRecommendDataBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.FlutterPlayControlAdapter.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PadWyyRecommendDatasFragment extends BaseFragment<FragmentPadWyyRecommendDataBinding> {
    /**
     * The same list instance is handed to wyyRecommendAdapter in initViews, so getPrivateRecommend
     * clears and refills it in place; assigning a new list would leave the adapter showing the old
     * one.
     */
    List<WyyPrivateRecommendResultBean.DataDTO> privateRecommendList = new ArrayList<>();
    /**
     * Backs qqTopListAdapter and is indexed by the tapped position in the top-list click handler,
     * so it must stay in the same order as the adapter's rows.
     */
    List<WyyTopListResultBean.DataDTO.ListDTO> topListDataList = new ArrayList<>();

    WyyDailyRecommendAdapter wyyRecommendAdapter;
    WyyTopListAdapter qqTopListAdapter;
    /**
     * Time in ms of the last accepted tap, shared by the recommend-item, top-list-item and
     * roaming-button handlers; starting at 0 means the first tap always passes, since now minus 0
     * is far above 1000.
     */
    long clicktime=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_pad_wyy_recommend_data, container);
        ((BaseActivity) getActivity()).showLoadingDialog(getString(R.string.loading_datas));
        // The roaming fetch starts here, before and independently of initViews; its result is only
        // read later, when the roaming button is tapped.
        getWyyPrivateRoamingList();
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // Deferred to service connection because the adapter constructor and the handlers read
        // mainService and mainService.mainActivity.
        initViews();
    }

    private void initViews() {
        binding.recommandListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        wyyRecommendAdapter = new WyyDailyRecommendAdapter(mainService.mainActivity, R.layout.wyy_recommand_item_list_item, privateRecommendList);
        binding.recommandListview.setAdapter(wyyRecommendAdapter);
        wyyRecommendAdapter.setOnItemClickListener((adapter, view, i) -> {
            // This handler shares clicktime with the others, so a tap on a top-list item or the roaming button
            // within the last 1000 ms also blocks it.
            if (System.currentTimeMillis()-clicktime>1000){
                // Opens the recommendation detail page at the tapped index i, passed as the
                // "position" argument; for example, tapping the third card passes 2.
                WyyRecommendDetailFragment wyyRecommendDetailFragment=new WyyRecommendDetailFragment();
                wyyRecommendDetailFragment.setEnterTransition(new Slide(Gravity.RIGHT));
//设置退出时候的过渡动画，属性和上面的一样
                wyyRecommendDetailFragment.setExitTransition(new Slide(Gravity.RIGHT));
                Bundle bundle=new Bundle();
                bundle.putInt("position", i);
                wyyRecommendDetailFragment.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .add(R.id.pad_data_layout, wyyRecommendDetailFragment);
            transaction.commit();
            // The window only restarts after a page was actually opened, so a tap at 600 ms after
            // the previous one is dropped and the one after 1000 ms succeeds.
            clicktime=System.currentTimeMillis();}
        });

        binding.sortListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        qqTopListAdapter = new WyyTopListAdapter(R.layout.wyy_top_list_item, topListDataList);
        binding.sortListview.setAdapter(qqTopListAdapter);
        qqTopListAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (System.currentTimeMillis()-clicktime>1000){
                // The fields set from here on describe the tapped top list on the shared
                // mainService, ahead of switching to the playlist page.
                PlaylistFragment.RETURN_STRING = "gsecondp";
                // The type string is the list name followed by TYPE_NETWORK_PLAYLIST_WYY, so a
                // list named "Hot" gives "Hot" plus that constant.
                mainService.playlistType = topListDataList.get(i).getName() + PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY;
                // The numeric id is turned into a String by appending "".
                mainService.playlistId = topListDataList.get(i).getId() + "";
                mainService.playlistCoverUrl = topListDataList.get(i).getCoverImgUrl();
                mainService.playlistTime = ToolsUtil.getDateTime(topListDataList.get(i).getCreateTime());
                mainService.playlistPlayTimes = ToolsUtil.getIntByNumberString(topListDataList.get(i).getPlayCount());
                mainService.isPlaylistCollected = false;
                ((MainActivity)getActivity()).PAD_PLAYLIST_FRAGMENT_TAG();
                // postSticky keeps the "refreshPlaylist" event so that a subscriber registering
                // after the page switch still receives it.
                EventBus.getDefault().postSticky("refreshPlaylist");
                clicktime=System.currentTimeMillis();
            }
        });
        binding.recommandMoreTv.setOnClickListener(view -> {
            // This button uses ButtonUtils' per-id check instead of clicktime, so it neither
            // blocks nor is blocked by the list taps.
            if (!ButtonUtils.isFastDoubleClick(R.id.recommand_more_tv)) {
                WyyRecommendDetailFragment wyyRecommendDetailFragment=new WyyRecommendDetailFragment();
                wyyRecommendDetailFragment.setEnterTransition(new Slide(Gravity.RIGHT));
//设置退出时候的过渡动画，属性和上面的一样
                wyyRecommendDetailFragment.setExitTransition(new Slide(Gravity.RIGHT));
                Bundle bundle=new Bundle();
                    // The "more" button always opens the detail page at the first recommendation.
                    bundle.putInt("position", 0);
                wyyRecommendDetailFragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction()
                        .add(R.id.pad_data_layout, wyyRecommendDetailFragment);
                transaction.commit();
            }
        });
        binding.sortMoreTv.setOnClickListener(view -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.sort_more_tv)) {
                // The rank detail page is opened without arguments.
                WyyRankDetailFragment wyyRankDetailFragment=new WyyRankDetailFragment();
                wyyRankDetailFragment.setEnterTransition(new Slide(Gravity.RIGHT));
//设置退出时候的过渡动画，属性和上面的一样
                wyyRankDetailFragment.setExitTransition(new Slide(Gravity.RIGHT));
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction()
                        .add(R.id.pad_data_layout, wyyRankDetailFragment);
                transaction.commit();
            }
        });
        binding.privateRoamingPlayImg.setOnClickListener(view -> {
            if (System.currentTimeMillis()-clicktime>1000) {
                // If the roaming fetch failed or hasn't returned yet, the list is empty and the
                // tap does nothing, yet it still uses up the 1000 ms window.
                if (WyyPrivateRoamingPlayingList.size() != 0) {
                    playWyyPrivateRoaming(mainService, WyyPrivateRoamingPlayingList);
                }
                clicktime=System.currentTimeMillis();
            }
        });
        // Both fetches start only after the adapters exist, since their success callbacks call
        // notifyDataSetChanged on them.
        getPrivateRecommend();
        getTopList();
        Glide.with(getActivity()).load(R.drawable.lomaing).into(binding.lomaingImg);
    }

    /**
     * Filled by getWyyPrivateRoamingList and read by the roaming button, which passes it to the
     * static playWyyPrivateRoaming.
     */
    List<MusicDataBean.DataBean> WyyPrivateRoamingPlayingList = new ArrayList<>();
    private void getWyyPrivateRoamingList() {
        // Cleared before each request so that a refetch doesn't append to old songs; it stays
        // empty until a successful reply arrives.
        WyyPrivateRoamingPlayingList.clear();

        // When the manager is null no request is sent and the roaming list stays empty.
        if (UIApplication.myRetrofitManager != null) {
            UIApplication.instance.myRetrofitManager.excute(UIApplication.instance.myRetrofitManager.
                    createString(ApiService.class).getWyyPrivateRoamingList(), new ModelListener() {
                @Override
                public void onSuccess(String data) throws Exception {
                    WyyPrivateRoamingResultBean wyyPrivateRoamingResultBean = gson.fromJson(data, WyyPrivateRoamingResultBean.class);

                    // Code 30003 calls outTimeLogin(false), but the reply is still checked for
                    // success and parsed afterwards.
                    if (wyyPrivateRoamingResultBean.getCode() == 30003) {
                        if (mainService.mainActivity!=null)
                            mainService.mainActivity.outTimeLogin(false);
                    }
                    if (wyyPrivateRoamingResultBean.isSuccess()
                    ) {

                        // Each roaming song becomes a MusicDataBean with fixed values: type
                        // "music", not VIP, not collected, upload type "0", terrace type "3",
                        // empty times, and marked as private roaming.
                        for (WyyPrivateRoamingResultBean.DataDTO dataDTO : wyyPrivateRoamingResultBean.getData()
                        ) {
                            MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
                            dataBean.setDataType("music");
                            dataBean.setName(dataDTO.getSong_name());
                            dataBean.setId(dataDTO.getSong_id());
                            dataBean.setArtist(dataDTO.getSinger_name());
                            dataBean.setCoverUrl(dataDTO.getAlbum_pic_500x500());
                            dataBean.setMusicType(dataDTO.getTypeName());
                            dataBean.setFmTypeCode(dataDTO.getTypeName());
                            dataBean.setVip(false);
                            dataBean.setAlg(dataDTO.getAlg());
                            dataBean.setUploadType("0");
                            dataBean.setUnload_terrace_type("3");
                            dataBean.setUpload_create_time("");
                            dataBean.setCollected(false);
                            // ToolsUtil chooses one of the four quality URLs for the play URL,
                            // with the activity as context.
                            dataBean.setPlayUrl(ToolsUtil.gePlayUrlByLevel(getActivity(), dataDTO.getSong_play_url(), dataDTO.getSong_play_url_standard(), dataDTO.getSong_play_url_hq(),
                                    dataDTO.getSong_play_url_sq()));
                            dataBean.setUnplayable_msg("");
                            dataBean.setCreateTime("");
                            dataBean.setWyyPrivateRomaing(true);
                            WyyPrivateRoamingPlayingList.add(dataBean);
                        }
                    }
                }
                @Override
                public void onFailed(String msg) {
                }
            });
        }




    }
    /**
     * Static, with the service and song list passed in, so it needs no fragment instance. It
     * branches on UIApplication.deviceModeIndex: mode 1 plays through blePlayMusicAdapter, or asks
     * for a device when no Bluetooth device is listed on a non-tablet; mode 0 sends the songs to
     * the current device, or asks for one when there is none. Any other mode value does nothing.
     */
    public static void playWyyPrivateRoaming(MainService mainService,List<MusicDataBean.DataBean> WyyPrivateRoamingPlayingList) {
        if (UIApplication.deviceModeIndex == 1) {
            if (UIApplication.bluetoothDeviceList.size() == 0 && !ToolsUtil.isTabletDevice(mainService.mainActivity)) {
                // The Bluetooth and tablet conditions were already confirmed by the outer if, so
                // only the master-device list decides here between the not-found toast and the
                // device picker.
                if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 &&
                        UIApplication.bluetoothDeviceList.size() == 0 && !ToolsUtil.isTabletDevice(mainService.mainActivity)) {
                    mainService.mainActivity.showCustomToast(mainService.mainActivity.getString(R.string.not_found_play_device),
                            1000, false);
                } else {
                    mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false,null,WyyPrivateRoamingPlayingList,"",false,true);
                }
            } else {
                // The queue is cleared first, so the roaming songs replace it rather than join it;
                // songs with an empty play URL are skipped.
                mainService.mainActivity.blePlayMusicAdapter.musicList.clear();
                for (MusicDataBean.DataBean dataBean : WyyPrivateRoamingPlayingList
                ) {
                    if (!dataBean.getPlayUrl().isEmpty())
                        mainService.mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(dataBean);
                }
                mainService.mainActivity.blePlayMusicAdapter.playMusics();
                mainService.mainActivity.showSliding();
            }
        } else if (UIApplication.deviceModeIndex == 0) {
            if (UIApplication.getCurrentDevice() != null || UIApplication.getCurrentDevice() != null) {
                LogUtils.e("test", "playWyyPrivateRoamingplayMusics:" + WyyPrivateRoamingPlayingList.size());
                // On success, playingMusic is set and the media and playlist-position events are
                // posted before the sliding panel is shown.
                ToolsUtil.playAudios(mainService.mainActivity, WyyPrivateRoamingPlayingList, new ControlCallback() {
                    @Override
                    public void success(Object iResponse) {
                        for (MusicDataBean.DataBean dataBean : WyyPrivateRoamingPlayingList
                        ) {
                            // The loop picks the entry whose id equals the first song's id; with
                            // duplicate ids the last match wins, so for [A, B, A2] where A2 shares
                            // A's id, playingMusic becomes A2.
                            if (dataBean.getId().equals(WyyPrivateRoamingPlayingList.get(0).getId())) {
                                mainService.playingMusic = dataBean;
                            }
                        }
                        EventBus.getDefault().post("update_media");
                        EventBus.getDefault().post("refreshPlaylistFragmentPos");
                        mainService.mainActivity.showSliding();
                    }

                    @Override
                    public void fail(Object iResponse) {
                    }
                });
            } else {
                // Without a current device, the same fallback as mode 1 applies: a toast when no
                // master or Bluetooth device exists on a non-tablet, otherwise the device-picker
                // dialog.
                if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 &&
                        UIApplication.bluetoothDeviceList.size() == 0 && !ToolsUtil.isTabletDevice(mainService.mainActivity)) {
                    mainService.mainActivity.showCustomToast(mainService.mainActivity.getString(R.string.not_found_play_device),
                            1000, false);
                } else {
                    mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false,null,WyyPrivateRoamingPlayingList,"",false,true);
                }
            }
        }
    }
    private void getPrivateRecommend() {
        UIApplication.instance.myRetrofitManager.excute(UIApplication.instance.myRetrofitManager.createString(ApiService.class).getWyyRecommendPlaylists(), new ModelListener() {
            @Override
            public void onSuccess(String data) throws Exception {
                WyyPrivateRecommendResultBean wyyRecommendResultBean = gson.fromJson(data, WyyPrivateRecommendResultBean.class);
                // 30003 triggers outTimeLogin(false) but still falls through to the success check;
                // 50016 starts binding through PlatformFragment.bindWyy and returns without
                // touching the list.
                if (wyyRecommendResultBean.getCode() == 30003) {
                    if (mainService.mainActivity!=null)
                        mainService.mainActivity.outTimeLogin(false);
                }else if (wyyRecommendResultBean.getCode() == 50016) {
                    PlatformFragment.bindWyy(getActivity());
                    return;
                }
                if (wyyRecommendResultBean.isSuccess()
                ) {
                    // Replaces the contents in place; a reply that isn't a success leaves the
                    // previous cards as they were.
                    privateRecommendList.clear();
                    privateRecommendList.addAll(wyyRecommendResultBean.getData());
                    wyyRecommendAdapter.notifyDataSetChanged();

                }

            }


            @Override
            public void onFailed(String msg) {
                // A failed recommendation request fetches the top list again, so the top list may
                // be requested twice.
                getTopList();
            }
        });

    }


    private void getTopList() {
        UIApplication.instance.myRetrofitManager.excute(UIApplication.instance.myRetrofitManager.createString(ApiService.class).getWyyTopList(), new ModelListener() {
            @Override
            public void onSuccess(String data) throws Exception {
                WyyTopListResultBean wyyTopListResultBean = gson.fromJson(data, WyyTopListResultBean.class);
                // As in the other callbacks, 30003 forces a re-login, and the success check still
                // runs.
                if (wyyTopListResultBean.getCode() == 30003) {
                    if (mainService.mainActivity!=null)
                        mainService.mainActivity.outTimeLogin(false);
                }
                if (wyyTopListResultBean.isSuccess()
                ) {
                    topListDataList.clear();
                    // Only the list of the first data group is shown; any later groups in the
                    // reply are dropped.
                    topListDataList.addAll(wyyTopListResultBean.getData().get(0).getList());
                    qqTopListAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }


}
