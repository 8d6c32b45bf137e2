/*
 * Shows the songs of the playlist identified by mainService.playlistId in a pull-to-refresh list
 * and lets the user play them. initViews builds a PlaylistMusicAdapter over musiclist and wires
 * both refresh and load-more to getDatas, which requests 50 songs per page for the platform type
 * chosen by source; FavoriteMusicListener then fills musiclist and advances currentPage. Playback
 * branches on UIApplication.deviceModeIndex between the BLE player and MyToolsUtil, falling back
 * to a device picker or a not-found toast. Song counts go out as setCountTvText events on
 * EventBus, and incoming string events on the main thread either reload the list or redraw its
 * rows.
 */
package com.galroria.network.fragments;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.LogUtils;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.BulkOperateActivity;
import com.galroria.network.activitys.SelectPlaylistActivity;
import com.galroria.network.adapters.PlaylistMusicAdapter;
import com.galroria.network.adapters.SelectTerraceAdapter;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.FragmentLocalPlayListDataBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalPlaylistDataFragment extends BaseFragment<FragmentLocalPlayListDataBinding> {
    /**
     * Backing list shared by reference with PlaylistMusicAdapter and FavoriteMusicListener;
     * clearing or appending here changes what the adapter shows once it is notified.
     */
    List<MusicDataBean.DataBean> musiclist = new ArrayList<>();
    PlaylistMusicAdapter playlistMusicAdapter;
    /**
     * Platform-choice dialog: built in showSelectTerraceTypeDialog, dismissed by
     * openSelectPlaylist and set back to null by the dismiss listener.
     */
    Dialog dialog;
    /**
     * Platform type used to pick the request: 1, 3 and 4 map to getDatas(1), getDatas(3) and
     * getDatas(4). With any other value, refresh and load-more send no request.
     */
    int source = 1;
    /**
     * Read only by refresh(), so the automatic refresh there happens once.
     */
    boolean isfirst = true;
    public static String RETURN_STRING = "gfirstp";
    /**
     * Next page to request, starting at 1. Pull-to-refresh resets it, and only
     * FavoriteMusicListener advances it, and only when a page has items.
     */
    int currentPage=1;
    /**
     * Set by FavoriteMusicListener after the first 50006 dialog, so that dialog shows at most once
     * per instance.
     */
    boolean hasTryToAuthQQ=false;

    public LocalPlaylistDataFragment() {
        this.source = 1;
    }

    public LocalPlaylistDataFragment(int source) {
        this.source = source;
    }

    /**
     * refreshPlaylist rebuilds the adapter and always auto-refreshes, whatever the source, while
     * refreshPlaylistFragmentPos only redraws the existing rows; this fragment itself posts that
     * event after playback starts.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String string) {
        if (string.equals("refreshPlaylist")) {
            //获取数据
            initViews(true);
        } else if (string.equals("refreshPlaylistFragmentPos")) {
            playlistMusicAdapter.notifyDataSetChanged();
        } else if (string.equals("setBigListPaddingBottom")) {
            binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (string.equals("setLittleListPaddingBottom")) {
            binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setContentView fills binding, which every later method uses.
        setContentView(inflater, R.layout.fragment_local_play_list_data, container);
        return binding.getRoot();


    }

    /**
     * initViews needs mainService, so setup happens here rather than in onCreateView; only source
     * 1 starts fetching immediately, and other sources wait for refresh() or a refreshPlaylist
     * event.
     */
    @Override
    public void onServiceConnected() {
        initViews(source == 1);
    }

    //添加播放全部的数据
    public void playAll() {
        // Plays the whole list. An empty list gets a toast. In mode 1 with a Bluetooth or local
        // device, every song is tagged with playlist metadata and the playable ones are queued on
        // the BLE player. In mode 0 with a current device, the tagged list goes to
        // MyToolsUtil.playAudios. Otherwise the device picker opens if a master or Bluetooth/local
        // device exists, and failing that a not-found toast is shown.
        String playlistType=mainService.playlistType;
        String playlistCreator=playlistType.contains("isdefult")?mainService.playlistCreator:mainService.playlistCreator;
        if (musiclist.size() == 0) {
            mainService.mainActivity.showCustomToast(getString(R.string.no_play_data), 1000, false);
        } else if (UIApplication.deviceModeIndex == 1) {
            if (UIApplication.hasBluetoothOrLocalDevice()) {
                //设置歌曲列表所有loadtype
                for (MusicDataBean.DataBean dataBean : musiclist) {
                    dataBean.setUploadType("3");
                    dataBean.setUpload_song_num(musiclist.size()+"");
                    // With null user info the creator name is written as an empty string.
                    dataBean.setUpload_create_name(mainService.userInfoResponeBean==null?"":mainService.userInfoResponeBean.getData().getName());
                    dataBean.setUpload_create_time(mainService.playlistTime);
                    dataBean.setUpload_id(mainService.playlistId);
                    dataBean.setUpload_name(playlistCreator);
                    // Every song takes the first song's cover as the playlist picture; the list
                    // cannot be empty here because size 0 was handled above.
                    dataBean.setUpload_pic(musiclist.get(0).getCoverUrl());
                }
                // The BLE queue is emptied first, so this list replaces whatever was queued rather
                // than extending it.
                mainService.mainActivity.blePlayMusicAdapter.musicList.clear();
                for (MusicDataBean.DataBean dataBean : musiclist) {
                    // Songs with an empty playUrl are skipped, so the queue can be shorter than
                    // the upload_song_num written above; e.g. 10 songs with 2 unplayable queue 8
                    // but carry a count of "10".
                    if(!dataBean.getPlayUrl().isEmpty()) {
                        mainService.mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(dataBean);
                    }
                }
                mainService.mainActivity.blePlayMusicAdapter.playMusics();
                mainService.mainActivity.showSliding();
            } else {
                if(SWDeviceManager.getInstance().getMasterDeviceList().size()!=0||UIApplication.hasBluetoothOrLocalDevice()) {
                    mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, null, musiclist, playlistCreator, false, true);
                }else{
                    mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.not_found_play_device));
                }
            }
        } else if (UIApplication.deviceModeIndex == 0) {
            if (UIApplication.getCurrentDevice() != null || UIApplication.getCurrentDevice() != null) {
                //设置歌曲列表所有loadtype
                for (MusicDataBean.DataBean dataBean : musiclist) {
                    dataBean.setUploadType("3");
                    dataBean.setUpload_song_num(musiclist.size()+"");
                    dataBean.setUpload_create_name(mainService.userInfoResponeBean==null?"":mainService.userInfoResponeBean.getData().getName());
                    dataBean.setUpload_create_time(mainService.playlistTime);
                    dataBean.setUpload_id(mainService.playlistId);
                    dataBean.setUpload_name(playlistCreator);
                    dataBean.setUpload_pic(musiclist.get(0).getCoverUrl());
                    LogUtils.e("test", new StringBuilder().append(musiclist.size()).append("dataBeanuploadtype:").append(dataBean.getUploadType()).append(" mainService.playlistType:").append(mainService.playlistType).toString());
                }
                // On this path unplayable songs are not filtered out; the whole tagged list goes
                // to the player.
                MyToolsUtil.playAudios(mainService.mainActivity, musiclist, new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object o) {
                        // On success the playing song is set to the entry whose id matches the
                        // first item, because playback starts from the top; if ids repeat, the
                        // last match wins.
                        for (MusicDataBean.DataBean dataBean : musiclist) {
                            if (dataBean.getId().equals(musiclist.get(0).getId())) {
                                mainService.playingMusic = dataBean;
                            }
                        }
                        EventBus.getDefault().post("update_media");
                        EventBus.getDefault().post("refreshPlaylistFragmentPos");
                        mainService.mainActivity.showSliding();
                    }

                    @Override
                    public void fail(Object o) {

                    }
                });
            } else {
                if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0||UIApplication.hasBluetoothOrLocalDevice()) {
                    mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, null, musiclist, playlistCreator, false, true);
                } else {
                    ((BaseActivity) getActivity()).showToast(getString(R.string.not_found_play_device));
                }
            }
        }
    }

    private void initViews(boolean refresh) {
        // Clears the list and posts a count of 0. It then rebuilds the listeners, footer, layout
        // manager and a new adapter on every call, so repeated calls replace rather than stack the
        // listeners.
        musiclist.clear();
        setCountTv(musiclist.size());
        LogUtils.e("test", new StringBuilder("mainService.playlistCreator:").append(mainService.playlistCreator).append(" mainService.playlistSongnum:").append(mainService.playlistSongnum).toString());
        binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.hearderView.playAnimation();
                // Resetting to page 1 makes getDatas clear the list before fetching, so a refresh
                // replaces the contents instead of appending.
                currentPage=1;
                if (source == 1) {
                    getDatas(1);
                } else if (source == 3) {
                    getNetEasyDatas();
                } else if (source == 4) {
                    getKugouDatas();
                }
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more makes the same call as refresh; the page it fetches comes from
                // currentPage as advanced by FavoriteMusicListener.
                if (source == 1) {
                    getDatas(1);
                } else if (source == 3) {
                    getNetEasyDatas();
                } else if (source == 4) {
                    getKugouDatas();
                }
            }
        });
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(UIApplication.instance));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // A new adapter is created each time over the same musiclist, so the row listeners are
        // reattached right below.
        playlistMusicAdapter = new PlaylistMusicAdapter(mainService, R.layout.playlist_music_list_item, musiclist);
        binding.recyclerview.setAdapter(playlistMusicAdapter);
        playlistMusicAdapter.setOnItemClickListener(this::handlePlaylistItemClick);
        playlistMusicAdapter.setOnItemChildClickListener(this::handlePlaylistItemChildClick);
        if (refresh) {
            // autoRefresh fires onRefresh, which resets the page and sends the first request.
            binding.refreshLayout.autoRefresh();
        }
    }

    public void setCountTvUseMusicList() {
        EventBus.getDefault().post("setCountTvText:" + musiclist.size());
    }

    //第一次加载的时候自动刷新
    @SuppressLint("SuspiciousIndentation")
    public void refresh() {
        // Only the first call auto-refreshes; every later call just leaves isfirst false.
        if (isfirst) {
            binding.refreshLayout.autoRefresh();
        }
        isfirst = false;
    }



    public void getNetEasyDatas() {
        getDatas(3);
    }

    private void getKugouDatas() {
        getDatas(4);
    }

    /**
     * type is the platform code sent with the request. On page 1 the list is emptied and redrawn
     * first, so the results replace the old contents; later pages append. Each request asks for
     * page currentPage, 50 items, of mainService.playlistId, and FavoriteMusicListener handles the
     * reply. No request is made when the fragment has no activity.
     */
    private void getDatas(int type) {
        if(currentPage==1){
            musiclist.clear();
            playlistMusicAdapter.notifyDataSetChanged();
        }
        if (getActivity() != null) {
            ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getFavoriteMusic(mainService.playlistId,currentPage,50,type), new FavoriteMusicListener(this));
        }
    }

    /**
     * The count is not shown here; it travels as the suffix of the event string, e.g.
     * setCountTvText:50.
     */
    public void setCountTv(int size){
        EventBus.getDefault().post("setCountTvText:"+size);
    }

    public void clickMulti() {
        // The activity receives a JSON copy of the current list, the playlist id as favoriteId,
        // and terrace type 0.
        Intent intent = new Intent(getActivity(), BulkOperateActivity.class);
        intent.putExtra("bulkOperateType", getString(R.string.bulk_operate_local_playlist));
        List<MusicDataBean.DataBean> list=new ArrayList<>();
        for (MusicDataBean.DataBean dataBean : musiclist) {
            list.add(dataBean);
        }
        intent.putExtra("musiclist", gson.toJson(list));
        intent.putExtra("favoriteId", mainService.playlistId);
        intent.putExtra("terraceType", 0);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity());
        startActivity(intent, options.toBundle());
    }

    private void handlePlaylistItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // Rapid repeat taps are ignored. An empty playUrl shows the item's unplayable message.
        // Otherwise mode 1 plays from pos on the BLE player and mode 0 plays from pos through
        // MyToolsUtil, and without a usable device the picker dialog or a not-found toast is
        // shown.
        if (!ClickUtils.isFastClick()) {
            if (musiclist.get(pos).getPlayUrl().isEmpty()) {
                ((BaseActivity)getActivity()).showToast(musiclist.get(pos).getUnplayable_msg());
            } else if (UIApplication.deviceModeIndex == 1) {
                if (UIApplication.hasBluetoothOrLocalDevice()) {
                    // Upload type "0" is set before playback, replacing any "3" that playAll
                    // wrote.
                    musiclist.get(pos).setUploadType("0");
                    UIApplication.playingBluetoothMusic=musiclist.get(pos);
                    //蓝牙
                    mainService.mainActivity.blePlayMusicAdapter.playMusicsWithIndex(musiclist, pos);
                    mainService.mainActivity.showSliding();
                } else {
                    if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0 || UIApplication.hasBluetoothOrLocalDevice()) {
                        mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, musiclist.get(pos), musiclist, "", true, false);
                    } else {
                        mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.not_found_play_device));
                    }
                }
            } else if (UIApplication.deviceModeIndex == 0) {
                if (UIApplication.getCurrentDevice() != null ) {
                    musiclist.get(pos).setUploadType("0");
                    MusicDataBean.DataBean clickedMusic = musiclist.get(pos);
                    // The playing song is set before the call, and the success callback sets it
                    // again together with the update events.
                    mainService.playingMusic = clickedMusic;
                    // The success callback uses the item captured at click time, not
                    // musiclist.get(pos) read again after the play call completes.
                    MyToolsUtil.playAudiosWithIndex(mainService.mainActivity, musiclist, pos, new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object o) {
                            //播放成功后刷新播放功能
                            mainService.playingMusic = clickedMusic;
                            EventBus.getDefault().post("update_media");
                            EventBus.getDefault().post("refreshPlaylistFragmentPos");
                            mainService.mainActivity.showSliding();
                        }

                        @Override
                        public void fail(Object o) {
                        }
                    });
                } else {
                    if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0 || UIApplication.hasBluetoothOrLocalDevice()) {
                        mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, musiclist.get(pos), musiclist, "", true, true);
                    } else {
                        ((BaseActivity) getActivity()).showToast(getString(R.string.not_found_play_device));
                    }
                }
            }
        }
    }

    private void handlePlaylistItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        // Only playable songs respond to the delete icon, and the tap opens the platform-choice
        // dialog for that song.
        if (view.getId() == R.id.delete_img && !musiclist.get(pos).getPlayUrl().isEmpty()) {
            showSelectTerraceTypeDialog(musiclist.get(pos));
        }
    }

    private static void closeDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Sends the id of the song at pos as a one-item musicIds list for this playlist, with terrace
     * type 0, as a JSON body. When showErrorMsg accepts the reply, the song is marked uncollected,
     * row pos is removed through the adapter (which shares musiclist) and refresh_home_datas is
     * posted; otherwise the server message is shown as a toast.
     */
    private void removeSong(int pos, DialogInterface dialog, int i) {
        //移除歌曲请求
        Map<String, Object> params = new HashMap<>();
        List<String> strings = new ArrayList<>();
        strings.add(musiclist.get(pos).getId());
        params.put("favoriteId", mainService.playlistId);
        params.put("musicIds", strings);
        params.put("terraceType", 0);
        if (getActivity() != null) {
            ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).cancelFavoriteMusic(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params))), new ModelListener() {
                @Override
                public void onSuccess(String model) {
                    ResopneBean responeBean = gson.fromJson(model, ResopneBean.class);
                    if (responeBean.showErrorMsg(mainService.mainActivity, false)) {
                        musiclist.get(pos).setCollected(false);
                        playlistMusicAdapter.remove(pos);
                        playlistMusicAdapter.notifyDataSetChanged();
                        ((BaseActivity) getActivity()).showCustomToast(getString(R.string.remove_song_success), 1000, true);
                        EventBus.getDefault().post("refresh_home_datas");
                    } else {
                        ((BaseActivity) getActivity()).showCustomToast(responeBean.getMessage(), 1000, false);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {

                }
            });
        }
        // The confirmation dialog closes right away, without waiting for the reply.
        dialog.dismiss();
    }

    /**
     * The tapped row's platform label from typesList is passed as terraceType together with the
     * single song as a JSON list. The dismiss at the end also clears the dialog field through
     * clearDialog.
     */
    private void openSelectPlaylist(MusicDataBean.DataBean dataBean, List list, BaseQuickAdapter adapter, View view, int pos) {
        Intent intent = new Intent(getActivity(), SelectPlaylistActivity.class);
        List<MusicDataBean.DataBean> dataBeans = new ArrayList<>();
        dataBeans.add(dataBean);
        intent.putExtra("musiclist", new Gson().toJson(dataBeans));
        intent.putExtra("terraceType", (String) list.get(pos));
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity());
        getActivity().startActivity(intent, options.toBundle());
        dialog.dismiss();
    }

    private void clearDialog(DialogInterface dialogInterface) {
        // Dismiss listener: drops the reference so the next tap builds a fresh dialog.
        dialog = null;
    }

    private void showIfDeleteDialog(int pos) {
        // Cancel only dismisses; confirm calls removeSong with the position captured when the
        // dialog was built.
        new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.sure_to_remove_song)).setNegativeButton(getString(R.string.cancel), LocalPlaylistDataFragment::closeDialog).setPositiveButton(getString(R.string.done), (dialogInterface, which) -> removeSong(pos, dialogInterface, which)).create().show();
    }

    private void showSelectTerraceTypeDialog(MusicDataBean.DataBean dataBean) {
        // Builds a bottom dialog that lists the song's own platform, when its music type matches
        // one of three known strings, followed by a fixed final entry; a song with any other type
        // gets only that final entry.
        View viewding = LayoutInflater.from(getActivity()).inflate(R.layout.view_add_to_playlist, null);
        BaseQuickAdapter selectTerraceAdapter;
        RecyclerView recycler = viewding.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        List<String> typesList = new ArrayList<>();
        // equals is called on the music type, so the type is expected to be set for every song
        // that reaches this dialog.
        if (dataBean.getMusicType().equals("QQ音乐")) {
            typesList.add(getString(R.string.qq_music));
        } else if (dataBean.getMusicType().equals("网易云音乐")) {
            typesList.add(getString(R.string.neteasy_music));
        } else if (dataBean.getMusicType().equals("酷狗音乐")) {
            typesList.add(getString(R.string.kugou_music));
        }
        typesList.add("SWAN");
        selectTerraceAdapter = new SelectTerraceAdapter(R.layout.terrace_item, typesList);
        selectTerraceAdapter.setOnItemClickListener((adapter, view, position) -> openSelectPlaylist(dataBean, typesList, adapter, view, position));
        recycler.setAdapter(selectTerraceAdapter);
        dialog = new Dialog(getActivity());
        dialog.setContentView(viewding);
        dialog.setCancelable(true);
        // create() is called before the dismiss listener and window settings are applied.
        dialog.create();
        dialog.setOnDismissListener(this::clearDialog);
        //点击外部消失
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        // The rounded background and bottom gravity are set on the dialog's window after show().
        window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
    }

}
