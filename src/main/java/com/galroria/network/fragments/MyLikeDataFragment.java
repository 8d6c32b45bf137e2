/*
 * Shows a paged "my like" song list for one of three music sources, chosen by the constructor's
 * source value. It fetches pages from ApiService through the application's retrofit manager and
 * turns each JSON reply into MusicDataBean rows. Pull-to-refresh resets currentPage to 1, and
 * load-more asks for the next page; handleSuccess parses the reply, sends some codes to an
 * authorization dialog, and decides whether paging ends. The shared musiclist backs the adapter,
 * the count text, the bulk screen and playback. EventBus strings both drive this fragment and
 * report count and cover changes outward.
 */
package com.galroria.network.fragments;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.LogUtils;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.BulkOperateActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.PlaylistMusicAdapter;
import com.galroria.network.beans.KugouLikeListResultBean;
import com.galroria.network.beans.QQLikeListResultBean;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我喜欢
public class MyLikeDataFragment extends BaseFragment<FragmentLocalPlayListDataBinding> {
    /**
     * Created in initViews over musiclist itself, so adding to or removing from musiclist is only
     * shown after notifyDataSetChanged.
     */
    PlaylistMusicAdapter playlistMusicAdapter;
    /**
     * Single backing list for the adapter, the count event, bulk operations and playback; it is
     * cleared on init and on each page-1 request.
     */
    List<MusicDataBean.DataBean> musiclist = new ArrayList<>();
    //数据来源 1:QQ音乐 3:网易云音乐 4:酷狗音乐
    int source = 1;
    /**
     * Next page to request; it starts at 1 and grows only when a reply adds at least one song.
     */
    int currentPage = 1;
    /**
     * Limits the 50006 authorization dialog to one showing for the life of this fragment instance.
     */
    boolean hasTryToAuth = false;

    /**
     * The source picks the request's terrace type, page size and title. Any value other than 3 or
     * 4 is treated like 1.
     */
    public MyLikeDataFragment(int source) {
        super();
        this.source = source;
    }

    /**
     * Leaves source at its default of 1.
     */
    public MyLikeDataFragment() {
        super();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_local_play_list_data, container);
        return binding.getRoot();
    }

    /**
     * The list is built only once the service is connected, because the adapter, requests and
     * playback all read mainService.
     */
    @Override
    public void onServiceConnected() {
        initViews(source == 1);
    }

    /**
     * Rebuilds the whole list screen: it empties the data, creates a new adapter and re-registers
     * the listeners. The flag starts a refresh at once; onServiceConnected passes true only for
     * source 1, and the "refreshMyLike" event always passes true. Other sources wait for
     * refresh().
     */
    private void initViews(boolean ifQunie) {
        musiclist.clear();
        // Posts a count of 0 so the outside count text matches the list that was just cleared.
        setCountTv(musiclist.size());
        binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.hearderView.playAnimation();
                // A pull-to-refresh always restarts from the first page. getDatas then clears the
                // list before it sends the request.
                currentPage = 1;
                getDatas();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current page number, which handleSuccess has already moved
                // past the last page it appended.
                getDatas();
            }
        });
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(UIApplication.instance));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        playlistMusicAdapter = new PlaylistMusicAdapter(mainService, R.layout.playlist_music_list_item, musiclist);
        binding.recyclerview.setAdapter(playlistMusicAdapter);
        // Rapid repeat taps are dropped. A row with an empty play URL shows its unplayable message
        // instead of playing; the create methods leave the URL empty when playable is not "1".
        playlistMusicAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) return;

            if(!musiclist.get(position).getPlayUrl().isEmpty()){//直接播放
                playMusicAtPosition(position);
            } else {
                ((BaseActivity) getActivity()).showToast(musiclist.get(position).getUnplayable_msg());
                return;
            }
        });
        // Only the delete icon inside a row acts; it asks for confirmation before the row is
        // removed.
        playlistMusicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete_img) {
                showCancelFavorDialog(position);
            }
        });

        if (ifQunie) {
            binding.refreshLayout.autoRefresh();
        }

    }

    /**
     * Sends one page request. On page 1 it clears and redraws the list first, so a refresh empties
     * the screen while the reply is pending.
     */
    private void getDatas() {
        if (currentPage == 1) {
            musiclist.clear();
            playlistMusicAdapter.notifyDataSetChanged();
        }
        //数据来源 1:QQ音乐 3:网易云音乐 4:酷狗音乐
        String terraceType = String.valueOf(getTerraceType());
        //每页显示的数目
        int pageSize = getPageSize();
        //顺序页码
        int pageParam = getPageParam();
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class)
                .getSongList("1", pageParam, pageSize, terraceType), new ModelListener() {

            // On a network failure the spinners stop and load-more finishes normally, without the
            // no-more-data state. Because currentPage is unchanged, a later load-more asks for the
            // same page again.
            @Override
            public void onFailed(String erromsg) {
                // The no-data layout and the cover refresh are updated even on failure, so what
                // the screen shows stays in step with musiclist.
                LogUtils.e("test", "MyLikeDataFragment.erromsg:" + erromsg);

                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
                binding.refreshLayout.finishLoadMore();
                updateNoDataUI();
                EventBus.getDefault().post("updateMyLikeCoverImg");
            }

            @Override
            public void onSuccess(String response) {
                // 在onSuccess()方法中处理服务器返回的数据
                handleSuccess(response);
            }
        });
    }

    /**
     * The source with value 4 uses 20 songs a page; every other source uses 30.
     */
    private int getPageSize() {
        return source == 4 ? 20 : 30;
    }

    /**
     * Source 3 sends a count of songs instead of a page number. For example, currentPage 2 gives 2
     * × 30 = 60. Other sources send currentPage itself, which is 2 in the same case.
     */
    private int getPageParam() {
        return source == 3 ? currentPage * getPageSize() : currentPage;
    }

    /**
     * The page number is saved before parsing, because parseAndDisplayData raises currentPage when
     * it appends songs. The comparison below depends on that saved value.
     */
    private void handleSuccess(String response) {
        int requestedPage = currentPage;
        ResopneBean resopneBean = new Gson().fromJson(response, ResopneBean.class);
        // The reply is parsed once as ResopneBean only to read its code. The song list itself is
        // parsed again later with a bean specific to the source.
        MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
        // For these three codes the method stops the refresh animation and returns early. The
        // no-data layout, the load-more state and the cover event are therefore left as they were.
        if (resopneBean.getCode() == 50006 || resopneBean.getCode() == 50016 || resopneBean.getCode() == 50018) {
            handleAuthError(resopneBean.getCode());
            binding.refreshLayout.finishRefresh();
            binding.hearderView.cancelAnimation();
            binding.hearderView.setProgress(0);
            return;
        }
        // Songs are parsed only for code 200. Any other code that passes the check above adds
        // nothing, but the spinners and paging state below still update.
        if (resopneBean.getCode() == 200) {
            parseAndDisplayData(response);
        }

        binding.refreshLayout.finishRefresh();
        binding.hearderView.cancelAnimation();
        binding.hearderView.setProgress(0);
        // currentPage is above 1 only after a non-empty page was appended. An empty first page, or
        // a first response whose code is not 200, therefore ends paging in the no-more-data state.
        // A successful response that did not advance currentPage also ends paging.
        if (musiclist.size() > 0 && currentPage > 1 && !(resopneBean.getCode() == 200 && currentPage == requestedPage)) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        updateNoDataUI();
        // The cover event is sent 300 ms after the list has been updated.
        handler.postDelayed(() -> {
            EventBus.getDefault().post("updateMyLikeCoverImg");
        }, 300);
    }

    /**
     * Code 50006 opens the dialog only on the first try; later 50006 replies are ignored. Codes
     * 50016 and 50018 open it every time. When the dialog's button is pressed, a refresh starts
     * one second later, if the refresh layout is still present.
     */
    private void handleAuthError(int code) {
        if (code == 50006) {
            if (!hasTryToAuth) {
                hasTryToAuth = true;
                // 查看权限
                mainService.mainActivity.showAuthDialog(1, String.valueOf(getTerraceType()), view -> {
                    handler.postDelayed(() -> {
                        if (binding.refreshLayout != null) {
                            binding.refreshLayout.autoRefresh();
                        }
                    }, 1000);
                });
                return;
            } else {
                return;
            }
        }
        if (code == 50016 || code == 50018) {
            mainService.mainActivity.showAuthDialog(1, String.valueOf(getTerraceType()), view -> {
                handler.postDelayed(() -> {
                    if (binding.refreshLayout != null) {
                        binding.refreshLayout.autoRefresh();
                    }
                }, 1000);
            });
        }
    }

    /**
     * Exactly one of the two views is visible: the no-data layout when the list is empty,
     * otherwise the refresh layout.
     */
    private void updateNoDataUI() {
        binding.noDataLayout.setVisibility(musiclist.size() == 0 ? View.VISIBLE : View.GONE);
        binding.refreshLayout.setVisibility(musiclist.size() != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Terrace type 4 is read with the Kugou bean; types 1 and 3 share the QQ bean. If the data or
     * songlist is null or empty, nothing is appended and currentPage stays the same. handleSuccess
     * reads that as the end of paging.
     */
    private void parseAndDisplayData(String response) {
        //数据来源 1:QQ音乐 3:网易云音乐 4:酷狗音乐
        int terraceType = getTerraceType();
        if (terraceType == 4) {
            KugouLikeListResultBean resultBean = new Gson().fromJson(response, KugouLikeListResultBean.class);
            if (!(resultBean.getData() == null) && !(resultBean.getData().getSonglist() == null)) {
                if (resultBean.getData().getSonglist().size() == 0) {
                } else {
                    currentPage++;
                    for (int i = 0; i < resultBean.getData().getSonglist().size(); i++) {
                        MusicDataBean.DataBean dataBean = createMusicBeanFromKugou(resultBean.getData().getSonglist().get(i));
                        musiclist.add(dataBean);
                    }
                }
            }
        } else {
            QQLikeListResultBean likeListResultBean = new Gson().fromJson(response, QQLikeListResultBean.class);
            if (!(likeListResultBean.getData() == null) && !(likeListResultBean.getData().getSonglist() == null)) {
                if (likeListResultBean.getData().getSonglist().size() == 0) {
                } else {
                    currentPage++;
                    for (int i = 0; i < likeListResultBean.getData().getSonglist().size(); i++) {
                        MusicDataBean.DataBean musicDataBean = createMusicBeanFromQQOrWyy(likeListResultBean.getData().getSonglist().get(i), terraceType);
                        musiclist.add(musicDataBean);
                    }
                }
            }
        }

        // Redraws the list and posts the count even when nothing was appended.
        playlistMusicAdapter.notifyDataSetChanged();
        setCountTv(musiclist.size());
    }

    /**
     * Every song from this source is marked as collected. The play URL is chosen by MyToolsUtil
     * from the four quality URLs, and only when playable is "1". The trial flag is set when the
     * 30-second URL is not empty and equals the main play URL.
     */
    private MusicDataBean.DataBean createMusicBeanFromKugou(KugouLikeListResultBean.DataDTO.SonglistDTO song) {
        MusicDataBean.DataBean musicDataBean = new MusicDataBean.DataBean("music");
        musicDataBean.setName(song.getSong_name());
        musicDataBean.setId(song.getSong_id());
        musicDataBean.setArtist(song.getSinger_name());
        musicDataBean.setCoverUrl(song.getAlbum_pic_500x500());
        musicDataBean.setMusicType(song.getTypeName());
        musicDataBean.setFmTypeCode(song.getTypeName());
        musicDataBean.setVip("1".equals(song.getVip()));
        musicDataBean.setCollected(true);
        musicDataBean.setUploadType("0");
        musicDataBean.setUnload_terrace_type("4");
        musicDataBean.setSong_extra_id(song.getSong_extra_id());
        String playUrl = "1".equals(song.getPlayable()) ? MyToolsUtil.gePlayUrlByLevel(getActivity(), song.getSong_play_url(), song.getSong_play_url_standard(), song.getSong_play_url_hq(), song.getSong_play_url_sq()) : "";
        musicDataBean.setPlayUrl(playUrl);
        musicDataBean.setTrialUrl(!TextUtils.isEmpty(song.getTry_30s_url()) && song.getTry_30s_url().equals(song.getSong_play_url()));
        musicDataBean.setUnplayable_msg(song.getUnplayable_msg());

        return musicDataBean;
    }

    /**
     * Unlike the Kugou mapping, collected depends on the song's hot field being "1". The terrace
     * type passed in is stored, so rows from sources 1 and 3 can be told apart later. This mapping
     * also copies the publish time.
     */
    private MusicDataBean.DataBean createMusicBeanFromQQOrWyy(QQLikeListResultBean.DataDTO.SonglistDTO songlistDTO, int terraceType) {
        MusicDataBean.DataBean musicDataBean = new MusicDataBean.DataBean("music");
        musicDataBean.setName(songlistDTO.getSong_name());
        musicDataBean.setId(songlistDTO.getSong_id());
        musicDataBean.setArtist(songlistDTO.getSinger_name());
        musicDataBean.setCoverUrl(songlistDTO.getAlbum_pic_500x500());
        musicDataBean.setMusicType(songlistDTO.getTypeName());
        musicDataBean.setFmTypeCode(songlistDTO.getTypeName());
        musicDataBean.setVip("1".equals(songlistDTO.getVip()));
        musicDataBean.setCollected("1".equals(songlistDTO.getHot()));
        musicDataBean.setUploadType("0");
        //数据来源 1:QQ音乐 3:网易云音乐 4:酷狗音乐
        musicDataBean.setUnload_terrace_type(String.valueOf(terraceType));
        String playUrl = "1".equals(songlistDTO.getPlayable()) ? MyToolsUtil.gePlayUrlByLevel(getActivity(), songlistDTO.getSong_play_url(), songlistDTO.getSong_play_url_standard(), songlistDTO.getSong_play_url_hq(), songlistDTO.getSong_play_url_sq()) : "";
        musicDataBean.setPlayUrl(playUrl);
        musicDataBean.setTrialUrl(!TextUtils.isEmpty(songlistDTO.getTry_30s_url()) && songlistDTO.getTry_30s_url().equals(songlistDTO.getSong_play_url()));
        musicDataBean.setUnplayable_msg(songlistDTO.getUnplayable_msg());
        musicDataBean.setCreateTime(songlistDTO.getPublic_time());
        return musicDataBean;
    }

    /**
     * Handles string events on the main thread. Both padding events set the same 5 dp bottom
     * padding that initViews uses.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)  // 2.声明接收事件的在那个线程执行
    public void handleEventBus(String eventFlag) {
        if (eventFlag.equals("refreshMyLike")) {
            // Rebuilds the screen and starts a refresh, whatever the source.
            initViews(true);
        } else if (eventFlag.equals("refreshPlaylistFragmentPos")) {
            playlistMusicAdapter.notifyDataSetChanged();
        } else if (eventFlag.equals("setBigListPaddingBottom")) {
            binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (eventFlag.equals("setLittleListPaddingBottom")) {
            binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        }
    }

    /**
     * Sends the current size in the "setMyLikeCountTvText:" format, which the receiver must split
     * on the colon.
     */
    public void setCountTvUseMusicList() {
        EventBus.getDefault().post("setMyLikeCountTvText:" + musiclist.size());
    }

    public void setCountTv(int count) {
        EventBus.getDefault().post("setMyLikeCountTvText:" + count);
    }

    /**
     * Sends a copy of the current rows to the bulk screen as JSON, in "cancel favor" mode. The
     * favorite id is built from the terrace type, for example "my_like_3" for source 3.
     */
    public void clickMulti() {
        Intent intent = new Intent(getActivity(), BulkOperateActivity.class);
        intent.putExtra("bulkOperateType", getString(R.string.cancel_favor));
        List<MusicDataBean.DataBean> list = new ArrayList<>();
        for (MusicDataBean.DataBean toBePlaylistAddMultiDataBean : musiclist) {
            list.add(toBePlaylistAddMultiDataBean);
        }
        String jsonArr = new Gson().toJson(list);
        intent.putExtra("musiclist", jsonArr);
        intent.putExtra("favoriteId", "my_like_" + getTerraceType());
        intent.putExtra("terraceType", getTerraceType());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    public static String RETURN_STRING = "gfirstp";

    boolean isFirst = true;

    /**
     * Only the first call starts a refresh; every later call does nothing, because isFirst is
     * cleared either way.
     */
    public void refresh() {
        if (isFirst) {//判断是否需要刷新
            binding.refreshLayout.autoRefresh();
        }
        isFirst = false;
    }

    /**
     * The positive button removes the row; the negative button only closes the dialog.
     */
    private void showCancelFavorDialog(int itemPosition) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.sure_to_cancel_favor))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(getString(R.string.done), (dialog, which) -> {
                    cancelFavor(itemPosition);
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * Removes the row from musiclist, redraws the list, updates the count and the cover, and shows
     * the success toast. This method makes no network request.
     */
    private void cancelFavor(int position) {
        //数据来源 1:QQ音乐 3:网易云音乐 4:酷狗音乐
        int terraceType = getTerraceType();
        musiclist.remove(position);
        playlistMusicAdapter.notifyDataSetChanged();
        setCountTv(musiclist.size());
        ((BaseActivity) getActivity()).showCustomToast(getString(R.string.cancel_favor_success), 1000, true);
        EventBus.getDefault().post("updateMyLikeCoverImg");
    }

    /**
     * Maps 3 to 3 and 4 to 4. Every other value, including 1, maps to 1.
     */
    private int getTerraceType() {
        return source == 3 ? 3 : source == 4 ? 4 : 1;
    }

    /**
     * Adds the platform name in front of the "my like" text. An unknown source gives the plain "my
     * like" text.
     */
    private String getPlatformTitle() {
        switch (source) {
            case 1:
                return getString(R.string.qq_music) + getString(R.string.my_like);
            case 3:
                return getString(R.string.neteasy_music) + getString(R.string.my_like);
            case 4:
                return getString(R.string.kugou_music) + getString(R.string.my_like);
            default:
                return getString(R.string.my_like);
        }
    }

    /**
     * An empty list only shows a toast. Device mode 1 goes to Bluetooth and mode 0 to Wi-Fi; any
     * other mode does nothing.
     */
    public void playAll() {
        String updateName = getPlatformTitle();
        if (musiclist.size() == 0) {
            mainService.mainActivity.showCustomToast(getString(R.string.no_play_data), 1000, false);
            return;
        }

        int deviceModeIndex = UIApplication.deviceModeIndex;
        if (deviceModeIndex == 1) {
            playAllBluetooth(updateName);
        } else if (deviceModeIndex == 0) {
            playAllWiFi(updateName);
        }
    }

    /**
     * Each row is tagged as part of a list upload: type "3", the song count, the creator name, the
     * platform title and the first song's cover. The player's queue is then replaced with only the
     * songs that have a play URL.
     */
    private void playAllBluetooth(String updateName) {
        if (UIApplication.hasBluetoothOrLocalDevice()) {
            for (MusicDataBean.DataBean item : musiclist) {
                item.setUploadType("3");
                item.setUpload_song_num("" + musiclist.size());
                item.setUpload_create_name(mainService.userInfoResponeBean == null ? "" : mainService.userInfoResponeBean.getData().getName());
                item.setUpload_name(updateName);
                if (musiclist.size() > 0) {
                    item.setUpload_pic(musiclist.get(0).getCoverUrl());
                }
            }

            //唯一音源
            mainService.mainActivity.blePlayMusicAdapter.musicList.clear();
            for (MusicDataBean.DataBean dataBean : musiclist) {
                if (!dataBean.getPlayUrl().isEmpty()) {//排除没有播放地址的歌曲
                    mainService.mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(dataBean);
                }
            }
            mainService.mainActivity.blePlayMusicAdapter.playMusics();
            mainService.mainActivity.showSliding();
        } else if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
            MainActivity mainActivity = mainService.mainActivity;
            mainActivity.showToast(mainActivity.getString(R.string.not_found_play_device));
        } else {
            mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(
                    false,
                    null,
                    musiclist,
                    updateName,
                    false,
                    true);
        }
    }

    /**
     * With no current Wi-Fi device, this uses the same toast-or-picker choice as Bluetooth mode.
     * With a device, the rows are tagged the same way and the whole list is sent to
     * MyToolsUtil.playAudios.
     */
    private void playAllWiFi(String updateName) {
        if (UIApplication.getCurrentDevice() == null) {
            if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                ((BaseActivity) getActivity()).showToast(getString(R.string.not_found_play_device));
            } else {
                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(
                        false,
                        null,
                        musiclist,
                        updateName,
                        false,
                        true);
            }
        } else {
            for (MusicDataBean.DataBean item : musiclist) {
                item.setUploadType("3");
                item.setUpload_song_num("" + musiclist.size());
                item.setUpload_create_name(mainService.userInfoResponeBean == null ? "" : mainService.userInfoResponeBean.getData().getName());
                item.setUpload_name(updateName);
                if (musiclist.size() > 0) {
                    item.setUpload_pic(musiclist.get(0).getCoverUrl());
                }
            }
            MyToolsUtil.playAudios(mainService.mainActivity, musiclist, new FlutterPlayControlAdapter.ControlCallback() {
                @Override
                public void success(Object o) {
                    // After success, the playing song is set to the row whose id equals the first
                    // row's id. If ids repeat, the last matching row wins.
                    for (MusicDataBean.DataBean item : musiclist) {
                        if (item.getId().equals(musiclist.get(0).getId())) {
                            mainService.playingMusic = item;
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
        }
    }

    /**
     * Plays one tapped row. A row played alone is tagged with upload type "0", so earlier
     * list-upload tags on that row are replaced.
     */
    private void playMusicAtPosition(int position) {
        //客户端设备模式 0：Wi-Fi 1：蓝牙
        int deviceModeIndex = UIApplication.deviceModeIndex;
        if (deviceModeIndex == 1) {
            if (UIApplication.hasBluetoothOrLocalDevice()) {//已连接蓝牙设备，直接播放
                musiclist.get(position).setUploadType("0");
                UIApplication.playingBluetoothMusic = musiclist.get(position);
                // The whole list is passed with the index, so the player starts at the tapped song
                // and keeps the rest of the queue.
                mainService.mainActivity.blePlayMusicAdapter.playMusicsWithIndex(musiclist, position);
                mainService.mainActivity.showSliding();
            } else if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                MainActivity mainActivity = mainService.mainActivity;
                mainActivity.showToast(mainActivity.getString(R.string.not_found_play_device));
            } else {
                // The picker gets the tapped song and the list, with an empty title. The final
                // flag differs from the Wi-Fi case.
                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(
                        false,
                        musiclist.get(position),
                        musiclist,
                        "",
                        true,
                        false);
            }
        } else if (deviceModeIndex == 0) {
            if (UIApplication.getCurrentDevice() == null) {
                if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                    ((BaseActivity) getActivity()).showToast(getString(R.string.not_found_play_device));
                } else {
                    mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(
                            false,
                            musiclist.get(position),
                            musiclist,
                            "",
                            true,
                            true);
                }
            } else {
                musiclist.get(position).setUploadType("0");
                // The playing song is set before the request and set again on success, so the
                // screen shows it even while the request is still in progress.
                mainService.playingMusic = musiclist.get(position);
                MyToolsUtil.playAudiosWithIndex(mainService.mainActivity, musiclist, position, new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object o) {
                        mainService.playingMusic = musiclist.get(position);
                        EventBus.getDefault().post("update_media");
                        EventBus.getDefault().post("refreshPlaylistFragmentPos");
                        mainService.mainActivity.showSliding();
                    }

                    @Override
                    public void fail(Object o) {
                    }
                });
            }
        }
    }

}
