/*
 * Fills three horizontally scrolling sections (private recommendations, top lists and new songs)
 * from network data, and sends taps to a playlist screen, to playback, or to a detail fragment.
 * Setup waits for onServiceConnected because every click handler reads or writes fields on
 * mainService. initViews first binds each adapter to one of the field lists, then starts three
 * independent requests. Each request's onSuccess clears and refills the same list and notifies its
 * adapter. A tap on a recommendation or top list writes a playlist description onto mainService,
 * asks MainActivity to open the playlist screen, and posts a sticky "refreshPlaylist" event for
 * that screen.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.Slide;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.QQNewSongsAdapter;
import com.galroria.network.adapters.QQPrivateRecommendAdapter;
import com.galroria.network.adapters.QQTopListAdapter;
import com.galroria.network.beans.GetNewSongResultBean;
import com.galroria.network.beans.QQPrivateRecommendResultBean;
import com.galroria.network.beans.QQHomeTopListResultBean;
import com.galroria.network.databinding.FragmentPadRecommendDataBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.FlutterPlayControlAdapter.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDeviceManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PadQQRecommendDatasFragment extends BaseFragment<FragmentPadRecommendDataBinding> {

    /**
     * These lists are handed to the adapters by reference, so the request callbacks change them in
     * place with clear/addAll. Assigning a new list here would leave an adapter showing the old
     * one.
     */
    List<QQPrivateRecommendResultBean.DataDTO> privateRecommendList =new ArrayList<>();
    List<QQHomeTopListResultBean.DataDTO.GroupTopListDTO> topListDataList =new ArrayList<>();
    List<GetNewSongResultBean.DataDTO> newSongList =new ArrayList<>();

    QQPrivateRecommendAdapter qqPrivateRecommendAdapter;
    QQTopListAdapter qqTopListAdapter;
    QQNewSongsAdapter qqNewSongsAdapter;
    /**
     * Time in milliseconds of the last accepted top-list tap, used by the 1000 ms check in that
     * click handler. It starts at 0, so the first tap always passes.
     */
    long clicktime = 0L;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_pad_recommend_data, container);

        return binding.getRoot();
    }

    /**
     * Views are built here, not in onCreateView, because the adapters and handlers below use
     * mainService. Until this callback runs, no request is sent and the lists stay empty.
     */
    @Override
    public void onServiceConnected() {
        initViews();

    }

    private void initViews() {
        binding.recommandListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        qqPrivateRecommendAdapter = new QQPrivateRecommendAdapter(R.layout.home_music_item_list_item, privateRecommendList);
        binding.recommandListview.setAdapter(qqPrivateRecommendAdapter);
        // This is a child-click listener, so only child views that the adapter registers fire it.
        // The fast-click guard is keyed on R.id.content_layout.
        qqPrivateRecommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ButtonUtils.isFastDoubleClick(R.id.content_layout)) {
                return;
            }
            PlaylistFragment.RETURN_STRING = "gsecondp";
            // playlistType joins the entry name and the TYPE_DAY_RECOMMEND suffix. playlistId here
            // holds the entry's whole song list serialized to JSON rather than a numeric id, and
            // playlistTime is cleared.
            mainService.playlistType = privateRecommendList.get(position).getName() + PlaylistFragment.TYPE_DAY_RECOMMEND;
            mainService.playlistId = gson.toJson(privateRecommendList.get(position).getSonglist());
            mainService.playlistCoverUrl = privateRecommendList.get(position).getCoverUrl();
            mainService.isPlaylistCollected = false;
            mainService.playlistTime = "";
            ((MainActivity) getActivity()).PAD_PLAYLIST_FRAGMENT_TAG();
            // The event is sticky, so a playlist screen that subscribes after this post still
            // receives it. It is posted only after all mainService fields are set.
            EventBus.getDefault().postSticky("refreshPlaylist");
        });

        //排行榜
        binding.sortListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Unlike the other two adapters, this one is also given mainService.
        qqTopListAdapter = new QQTopListAdapter(mainService, R.layout.qq_top_list_item,topListDataList);
        binding.sortListview.setAdapter(qqTopListAdapter);
        // This handler uses its own time window instead of ButtonUtils. Example: a tap accepted at
        // t=5000 sets clicktime to about 5000. A tap at 5800 gives 800, which is not above 1000,
        // so it is ignored. A tap at 6100 gives 1100 and is accepted.
        qqTopListAdapter.setOnItemClickListener((adapter, view, position) -> {
            long time = System.currentTimeMillis();
            if ((time - clicktime) > 1000) {
                PlaylistFragment.RETURN_STRING = "gsecondp";
                mainService.playlistType = topListDataList.get(position).getTop_name()+PlaylistFragment.TYPE_NETWORK_TOP_LIST;
                // The numeric top id becomes a string by concatenation with "".
                mainService.playlistId = topListDataList.get(position).getTop_id() + "";
                mainService.playlistCoverUrl = topListDataList.get(position).getTop_header_pic();
                // Unlike the recommendation path, this path carries the list's show_time into
                // playlistTime.
                mainService.playlistTime = topListDataList.get(position).getShow_time();
                mainService.isPlaylistCollected = false;
                ((MainActivity) getActivity()).PAD_PLAYLIST_FRAGMENT_TAG();
                EventBus.getDefault().postSticky("refreshPlaylist");
                // clicktime is refreshed only when a tap is accepted, after navigation, so ignored
                // taps do not extend the window.
                clicktime = System.currentTimeMillis();
            }
        });

        //最新歌曲
        binding.newSongListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        qqNewSongsAdapter = new QQNewSongsAdapter(R.layout.qq_new_song_list_item,newSongList);
        binding.newSongListview.setAdapter(qqNewSongsAdapter);
        qqNewSongsAdapter.setOnItemClickListener((adapter,view,position)->{
            MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
            // When playable is "0", the item's unplayable_msg is shown and the handler stops
            // before filling the bean.
            if (newSongList.get(position).getPlayable().equals("0")) {
                ((BaseActivity) getActivity()).showToast(newSongList.get(position).getUnplayable_msg());
                return;
            }

            dataBean.setId(newSongList.get(position).getSong_id());
            dataBean.setCoverUrl(newSongList.get(position).getAlbum_pic_500x500());
            dataBean.setName(newSongList.get(position).getSong_name());
            dataBean.setArtist(newSongList.get(position).getSinger_name());
            // The helper gets the activity and all four URL variants (default, standard, hq, sq)
            // and returns the single URL stored on the bean.
            String playUrl = ToolsUtil.gePlayUrlByLevel(getActivity(), newSongList.get(position).getSong_play_url(), newSongList.get(position).getSong_play_url_standard(), newSongList.get(position).getSong_play_url_hq(), newSongList.get(position).getSong_play_url_sq());
            dataBean.setPlayUrl(playUrl);
            dataBean.setMusicType(newSongList.get(position).getTypeName());
            dataBean.setFmTypeCode(newSongList.get(position).getTypeName());
            dataBean.setVip(newSongList.get(position).getVip().equals("1"));
            dataBean.setDataType("music");
            dataBean.setUploadType("0");
            dataBean.setUnload_terrace_type("1");
            dataBean.setCollected(newSongList.get(position).getHot().equals("1"));
            // playingMusic is set before any device check, so it is set even when playback does
            // not start. The success callback sets it again.
            mainService.playingMusic = dataBean;
            // Mode 0 needs a current device. Without one, it shows a "not found" toast when there
            // are no master devices, no bluetooth devices and the device is not a tablet.
            // Otherwise it opens the device picker with this bean. Either way it returns without
            // playing.
            if(UIApplication.deviceModeIndex ==0){
                if (UIApplication.getCurrentDevice() == null) {
                    if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && UIApplication.bluetoothDeviceList.size() == 0 && !ToolsUtil.isTabletDevice(getActivity())) {
                        mainService.mainActivity.showCustomToast(getActivity().getString(R.string.not_found_play_device), 1000, false);
                    } else {
                        mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, dataBean, null, "", true, false);
                    }
                    return;
                }
                // On success, two non-sticky events refresh playlist state and position, and the
                // bottom progress bar is shown. A failure changes nothing visible.
                ToolsUtil.playOneAudio(dataBean, new ControlCallback() {
                    @Override
                    public void success(Object response) {
                        mainService.playingMusic = dataBean;
                        //刷新播放列表状态
                        EventBus.getDefault().post("update_media");
                        EventBus.getDefault().post("refreshPlaylistFragmentPos");
                        //底部进度条
                        mainService.mainActivity.showSliding();

                    }

                    @Override
                    public void fail(Object response) {
                    }
                });



            }else  if (UIApplication.deviceModeIndex==1){
                // Mode 1 plays through blePlayMusicAdapter when the bluetooth list is non-empty or
                // the device is a tablet. Inside this branch the bluetooth list is empty and the
                // device is not a tablet, so the nested test depends on the master device list
                // alone. Any other mode value does nothing beyond setting playingMusic.
                if ( UIApplication.bluetoothDeviceList.size() == 0  && !ToolsUtil.isTabletDevice(getActivity()) && !ToolsUtil.isTabletDevice(getActivity())) {
                    if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && UIApplication.bluetoothDeviceList.size() == 0 && !ToolsUtil.isTabletDevice(getActivity())) {
                        mainService.mainActivity.showCustomToast( mainService.mainActivity.getString(R.string.not_found_play_device), 1000, false);
                    } else {
                        mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, dataBean, null, "", true, false);
                    }
                } else {
                    mainService.mainActivity.blePlayMusicAdapter.playOneMusics(false, dataBean);
                    mainService.mainActivity.showSliding();
                }
            }
        });

        binding.recommandMoreTv.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(R.id.recommand_more_tv)) {
                return;
            }
            QQPrivateRecommendDetailFragment fragment = new QQPrivateRecommendDetailFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            // The detail fragment is added over pad_data_layout rather than replacing its content,
            // so this fragment stays underneath. It slides in and out from the right.
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pad_data_layout,fragment).commit();
        });

        binding.newSongMoreTv.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(R.id.new_song_more_tv)) {
                return;
            }
            QQNowSongRecommendDetailFragment fragment = new QQNowSongRecommendDetailFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pad_data_layout,fragment).commit();
        });

        binding.sortMoreTv.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(R.id.sort_more_tv)) {
                return;
            }
            QQRankDetailFragment fragment = new QQRankDetailFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pad_data_layout,fragment).commit();
        });



        // The three requests run at the same time and may finish in any order. Each one touches
        // only its own list and adapter.
        getPrivateRecommend();
        getTopList();
        // Twelve items are requested, but getNowSongRecommend keeps at most eight.
        getNowSongRecommend(12);
    }

    /**
     * Keeps at most the first eight items of the response. For example, 12 returned gives 8 shown,
     * and 5 returned gives 5 shown. Code 30003 calls outTimeLogin(false) but still falls through
     * to the isSuccess check. onFailed leaves the current list untouched.
     */
    private void getNowSongRecommend(int size) {
        ((UIApplication) getActivity().getApplication()).myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getNowSongRecommend(size), new ModelListener() {
            @Override
            public void onSuccess(String response) throws Exception {
                GetNewSongResultBean resultBean = gson.fromJson(response, GetNewSongResultBean.class);
                if (resultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (resultBean.isSuccess()){
                    // The list is cleared on every successful response, so an empty result empties
                    // the section.
                    newSongList.clear();
                    if (resultBean.getData().size() != 0) {
                        for (GetNewSongResultBean.DataDTO dataBean : resultBean.getData()) {
                            if (newSongList.size() < 8) {
                                newSongList.add(dataBean);
                            }
                        }
                    }
                    qqNewSongsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String result) {


            }
        });
    }

    private void getPrivateRecommend() {
        // The request passes 0 when ToolsUtil.isZh reports true and 1 otherwise.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getPrivateRecommend(ToolsUtil.isZh(UIApplication.instance)?0:1), new ModelListener() {
            @Override
            public void onSuccess(String response) throws Exception {
                QQPrivateRecommendResultBean qqPrivateRecommendResultBean = gson.fromJson(response, QQPrivateRecommendResultBean.class);
                // Code 30003 calls outTimeLogin(false) and then continues to the isSuccess check.
                // The other two codes return early.
                if (qqPrivateRecommendResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                } else if (qqPrivateRecommendResultBean.getCode() == 50006) {
                    // For code 50006, a sticky "bindQQMusic" event is posted and the request is
                    // sent again after 1000 ms. The retry repeats about every second for as long
                    // as the server returns this code.
                    EventBus.getDefault().postSticky("bindQQMusic");
                    handler.postDelayed(() -> {
                        getPrivateRecommend();
                    }, 1000);
                    return;
                } else if (qqPrivateRecommendResultBean.getCode() == 50016) {
                    // For code 50016, PlatformFragment.bindWyy is called and the list is left
                    // unchanged.
                    PlatformFragment.bindWyy(getActivity());
                    return;
                }
                if (qqPrivateRecommendResultBean.isSuccess()){
                    privateRecommendList.clear();
                    // The data replaces the list contents instead of being appended, so repeated
                    // calls (including the retries above) do not create duplicates.
                    privateRecommendList.addAll(qqPrivateRecommendResultBean.getData());
                    qqPrivateRecommendAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String result) {

            }
        });
    }

    private void getTopList() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getQQTopList(), new ModelListener() {
            @Override
            public void onSuccess(String response) throws Exception {
                QQHomeTopListResultBean qqTopListResultBean = gson.fromJson(response, QQHomeTopListResultBean.class);
                // Code 30003 calls outTimeLogin(false) without returning, so a response that is
                // also successful still fills the list.
                if (qqTopListResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (qqTopListResultBean.isSuccess()){
                    topListDataList.clear();
                    // Only the group_top_list part of the response data is shown. The list is
                    // cleared first, so each success replaces the previous entries.
                    topListDataList.addAll(qqTopListResultBean.getData().getGroup_top_list());
                    qqTopListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String result) {

            }
        });
    }
}
