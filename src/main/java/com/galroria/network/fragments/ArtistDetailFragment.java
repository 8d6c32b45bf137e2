/*
 * Shows one network artist's detail page with two tabs, a song list and an album list, each in its
 * own pull-to-refresh layout with paging. Once the service connects, initViews wires both lists
 * and auto-refreshes them. Each refresh or load-more goes through refreshData, which sends an
 * ApiService request and hands the reply to ArtistSongsListener or ArtistAlbumsListener. Those
 * listeners write back into this fragment's package-visible lists, page counters, adapters and
 * binding, and they share the hasTryToAuthQQ flag that limits retry scheduling.
 * mainService.artistId and mainService.artistType identify the artist, and artistType also selects
 * the platform code, tab indicator and album suffix. Song taps start playback according to
 * UIApplication.deviceModeIndex.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.SelectPlaylistActivity;
import com.galroria.network.adapters.ArtistAblumAdapter;
import com.galroria.network.adapters.PlaylistMusicAdapter;
import com.galroria.network.adapters.SelectTerraceAdapter;
import com.galroria.network.beans.GetArtistAlbumsResultBean;
import com.galroria.network.databinding.FragmentArtistDetailBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.BitmapUtil;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.RecentPlayUploadHelper;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields below are package-private so that ArtistSongsListener and ArtistAlbumsListener can read
 * and update them directly.
 */
public class ArtistDetailFragment extends BaseFragment<FragmentArtistDetailBinding> {

    /**
     * Song rows backing playlistMusicAdapter; ArtistSongsListener appends to it, and it is cleared
     * when currentPage is 0 at request time.
     */
    List<MusicDataBean.DataBean> musiclist = new ArrayList<>();
    PlaylistMusicAdapter playlistMusicAdapter;
    ArtistAblumAdapter artistAblumAdapter;
    AlertDialog dialog;
    /**
     * Album rows backing artistAblumAdapter; ArtistAlbumsListener appends to it, and it is cleared
     * when ablumPage is 0 at request time.
     */
    List<GetArtistAlbumsResultBean.DataDTO.AlbumListDTO> albumListDTOList = new ArrayList<>();
    /**
     * Count of song pages answered with code 200 since the last pull-to-refresh; it is both the
     * next page to request and, at 0, the signal to clear musiclist.
     */
    int currentPage = 0;
    /**
     * Album counterpart of currentPage, advanced by ArtistAlbumsListener on each 200 reply.
     */
    int ablumPage = 0;
    /**
     * Shared by both listeners: the first 50006 reply from either one sets it, and while it is
     * true neither listener schedules another AuthRetryTask.
     */
    boolean hasTryToAuthQQ = false;


    public static String RETURN_STRING = "gfirstp";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_artist_detail, container);
        return binding.getRoot();
    }



    @Override
    public void onServiceConnected() {
        binding.bigTitleTv.setText(getString(R.string.artist));
        // initViews runs 50 ms later through the fragment's handler rather than inside this
        // callback.
        handler.postDelayed(this::onServiceReady, 50);
    }



    private void onServiceReady() {
        initViews();
    }


    /**
     * 恢复视图层
     */
    private void initViews() {
        // Runs before any view is wired; it needs MainActivity.fragmentNameList to hold at least
        // one entry.
        correctFragmentNameList();
        /**
         * 使RecycerView的padding生效
         */
        binding.recyclerview.setPadding(0, 0, 0,DeviceUtil.dip2px(getActivity(), 5));
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.hearderView.playAnimation();
                // Resetting currentPage before refreshData makes it clear musiclist and request
                // page 0.
                currentPage = 0;
                refreshData(0);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps currentPage as it is, so it fetches whatever page
                // ArtistSongsListener advanced to after the last successful reply.
                refreshData(0);
            }
        });
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        /**
         * 使RecycerView的padding生效
         */
        binding.ablumRecyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        binding.ablumRefreshLayout.setEnableLoadMore(true);
        binding.ablumRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.ablumHearderView.playAnimation();
                // Same reset for albums: an ablumPage of 0 clears albumListDTOList before the
                // first page is requested.
                ablumPage = 0;
                refreshData(1);
            }
        });
        binding.ablumRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next album page is whatever ablumPage ArtistAlbumsListener left after the
                // last 200 reply.
                refreshData(1);
            }
        });
        binding.ablumRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        binding.backBtn.setOnClickListener(this::closeFragment);
        // The default cover drawable, passed through BitmapUtil.conversionBitmap and
        // BitmapUtil.fastblur2, becomes the title bar background.
        Bitmap bitmap = BitmapFactory.decodeResource(mainService.getResources(), R.drawable.swan_df_cover);
        binding.titleLayout.setBackground(new BitmapDrawable(mainService.getResources(), BitmapUtil.fastblur2("df_cover", BitmapUtil.conversionBitmap(bitmap,50,50), 340)));
        binding.playAllLayout.setOnClickListener(this::playAllSongs);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        playlistMusicAdapter = new PlaylistMusicAdapter(mainService, R.layout.playlist_music_list_item, musiclist);
        binding.recyclerview.setAdapter(playlistMusicAdapter);
        playlistMusicAdapter.setOnItemClickListener(this::onSongItemClicked);
        // Clicks on a child view inside a song row are handled by onSongItemLongClicked.
        playlistMusicAdapter.setOnItemChildClickListener(this::onSongItemLongClicked);

        binding.multiBtn.setOnClickListener(this::addAllSongsToPlaylist);
        binding.songTitleLayout.setOnClickListener(this::showSongTab);
        // Clicking ablumTitleLayout shows the album tab; ArtistAlbumsListener also clicks it in
        // code to stop the album refresh indicator.
        binding.ablumTitleLayout.setOnClickListener(this::showAlbumTab);

        binding.ablumRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        artistAblumAdapter = new ArtistAblumAdapter(R.layout.search_playlist_list_item, albumListDTOList);
        binding.ablumRecyclerview.setAdapter(artistAblumAdapter);
        artistAblumAdapter.setOnItemClickListener(this::onAlbumItemClicked);

        // The tab indicator drawables are chosen by artistType, with TYPE_NETWORK_ARTIST checked
        // first; any other type keeps the layout's own drawables.
        if (mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST)) {
            binding.songBottomLine.setBackgroundResource(R.drawable.tablayout_item_green_indicator);
            binding.ablumBottomLine.setBackgroundResource(R.drawable.tablayout_item_green_indicator);
        }else if (mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY)) {
            binding.songBottomLine.setBackgroundResource(R.drawable.tablayout_item_wyy_indicator);
            binding.ablumBottomLine.setBackgroundResource(R.drawable.tablayout_item_wyy_indicator);
        }

        binding.songSize.setVisibility(mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST) ? View.VISIBLE : View.VISIBLE);
        binding.ablumSize.setVisibility(mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST) ? View.VISIBLE : View.VISIBLE);
        // Starting both auto-refreshes fires the onRefresh listeners above, which reset both
        // counters and send the first song and album requests.
        binding.refreshLayout.autoRefresh();
        binding.ablumRefreshLayout.autoRefresh();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods
    ///////////////////////////////////////////////////////////////////////////


    private void closeFragment(View view) {
        // Removes this fragment, drops its name from fragmentNameList and restores MainActivity's
        // bottom layout; the back-pressed event reaches this through backBtn.
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        mainService.mainActivity.fragmentNameList.remove("ArtistDetailFragment");
        mainService.mainActivity.setShowBottomLayout();
    }

    /**
     * Appends this fragment's name only when MainFragment is the last entry, then removes
     * duplicates while keeping each name at its first position. Example: MainFragment, X,
     * MainFragment gains ArtistDetailFragment, then becomes MainFragment, X, ArtistDetailFragment.
     * An empty list makes the first get call throw IndexOutOfBoundsException.
     */
    public void correctFragmentNameList() {
        if (((MainActivity) getActivity()).fragmentNameList.get(((MainActivity) getActivity()).fragmentNameList.size() - 1).equals("MainFragment")) {
            ((MainActivity) getActivity()).fragmentNameList.add("ArtistDetailFragment");
        }
        // LinkedHashSet keeps insertion order, so the rebuilt list holds first occurrences in
        // their original order.
        LinkedHashSet<String> set = new LinkedHashSet<String>(((MainActivity) getActivity()).fragmentNameList);
        ArrayList<String> listWithoutDuplicates = new ArrayList<>(set);
        ((MainActivity) getActivity()).fragmentNameList.clear();
        ((MainActivity) getActivity()).fragmentNameList.addAll(listWithoutDuplicates);
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleEventBus(String msg) {
        // refreshPlaylist re-runs initViews, which recreates both adapters, re-registers every
        // listener and auto-refreshes both lists from page 0.
        if (msg.equals("refreshPlaylist")) {
            initViews();
        } else if (msg.equals("onBackPressed" + this.getClass().getName())) {
            binding.backBtn.performClick();
        } else if (msg.equals("refreshPlaylistFragmentPos")) {
            playlistMusicAdapter.notifyDataSetChanged();
        } else if (msg.equals("setBigListPaddingBottom")) {
            binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (msg.equals("setLittleListPaddingBottom")) {
            binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        }
    }

    /**
     * Plays the whole song list. In mode 1 with a Bluetooth or local device, only songs that have
     * a play URL go through blePlayMusicAdapter. In mode 1 without one, or in mode 0 without a
     * current device, the device picker opens unless no master device exists. In mode 0 with a
     * current device, playback starts at the first playable song. Any other deviceModeIndex does
     * nothing after the upload metadata step.
     */
    private void playAllSongs(View view) {
        // Repeated taps on the same view id are dropped.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        if (musiclist.size() == 0) {
            mainService.mainActivity.showCustomToast(getString(R.string.no_play_data),1000,false);
            return;
        }
        // Upload metadata is applied with the artist name from titleTv before any device check, so
        // it runs even when a later branch only shows a toast.
        RecentPlayUploadHelper.applyBatchUploadMetadata(mainService,
                musiclist,
                binding.titleTv.getText().toString(),
                RecentPlayUploadHelper.BatchSource.ARTIST);
        if (UIApplication.deviceModeIndex == 1){
            if (UIApplication.hasBluetoothOrLocalDevice()) {//播放蓝牙
                // The BLE queue is rebuilt from scratch and skips songs with an empty play URL;
                // for example, three songs where only the second has a URL leave a one-song queue.
                mainService.mainActivity.blePlayMusicAdapter.musicList.clear();
                for (MusicDataBean.DataBean musicBean : musiclist) {
                    if (!TextUtils.isEmpty(musicBean.getPlayUrl())){
                        mainService.mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(musicBean);
                    }
                }
                if (mainService.mainActivity.blePlayMusicAdapter.musicList.size() == 0){//全部歌曲无可用歌曲
                    mainService.mainActivity.showCustomToast(getString(R.string.no_play_data),1000,false);
                    return;
                }
                mainService.mainActivity.blePlayMusicAdapter.playMusics();
                mainService.mainActivity.showSliding();
                return;
            }else{
                if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                    mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.not_found_play_device));
                    return;
                }
                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, null, musiclist, binding.titleTv.getText().toString(), false, true,RecentPlayUploadHelper.BatchSource.ARTIST);
                return;
            }
        }else{
            if (UIApplication.deviceModeIndex == 0) {
                if (UIApplication.getCurrentDevice() != null || UIApplication.getCurrentDevice() != null) {
                    // Playback starts at the first playable song, not at index 0: with URLs empty,
                    // empty, set, the index is 2.
                    int index = getFirstPlayableIndex(musiclist);
                    if (index < 0){
                        mainService.mainActivity.showCustomToast(getString(R.string.no_play_data),1000,false);
                        return;
                    }
                    MyToolsUtil.playAudiosWithIndex(mainService.mainActivity, musiclist, index, new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object context) {
                            // playingMusic becomes the list entry whose id equals the starting
                            // song's id; when ids repeat, the last match wins.
                            for (MusicDataBean.DataBean music : musiclist) {
                                if (music.getId().equals(musiclist.get(index).getId())) {
                                    mainService.playingMusic = music;
                                }
                            }
                            EventBus.getDefault().post("update_media");
                            EventBus.getDefault().post("refreshPlaylistFragmentPos");
                            mainService.mainActivity.showSliding();
                        }
                        @Override
                        public void fail(Object context) {
                        }
                    });

                    return;
                }
                if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                    ((BaseActivity) getActivity()).showToast(getString(R.string.not_found_play_device));
                    return;
                }
                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, null, musiclist, binding.titleTv.getText().toString(), false, true,RecentPlayUploadHelper.BatchSource.ARTIST);

            }
        }
    }

    /**
     * Returns the index of the first non-null song with a non-empty play URL, or -1 for a null or
     * empty list or when no song is playable.
     */
    private int getFirstPlayableIndex(List<MusicDataBean.DataBean> musicList) {
        if (musicList == null || musicList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < musicList.size(); i++) {
            MusicDataBean.DataBean music = musicList.get(i);
            if (music != null && !TextUtils.isEmpty(music.getPlayUrl())) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Plays one tapped song. A song with an empty play URL only shows its unplayable message,
     * which relies on ArtistSongsListener storing an empty string for songs not marked playable.
     */
    private void onSongItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (musiclist.get(position).getPlayUrl().isEmpty()) {
            ((BaseActivity) getActivity()).showToast(musiclist.get(position).getUnplayable_msg());
            return;
        }
        if (UIApplication.deviceModeIndex == 1){
            if (UIApplication.hasBluetoothOrLocalDevice()) {//播放蓝牙
                // Before Bluetooth playback, the song is tagged with upload type 0 and the same 1,
                // 3 or 4 platform code that ArtistSongsListener assigns.
                musiclist.get(position).setUploadType("0");
                musiclist.get(position).setUnload_terrace_type(mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST) ? "1" : mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY) ? "3" : "4");
                // The tapped song is recorded as UIApplication.playingBluetoothMusic, and playback
                // starts at its position within the full list.
                UIApplication.playingBluetoothMusic = musiclist.get(position);
                mainService.mainActivity.blePlayMusicAdapter.playMusicsWithIndex(musiclist, position);
                mainService.mainActivity.showSliding();
                return;
            }else{
                if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                    mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.not_found_play_device));
                    return;
                }
                // The picker receives the tapped song together with the whole list.
                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, musiclist.get(position), musiclist, "", true, false);
                return;
            }
        }else{
            if (UIApplication.deviceModeIndex == 0) {
                if (UIApplication.getCurrentDevice() != null) {
                    musiclist.get(position).setUploadType("0");
                    musiclist.get(position).setUnload_terrace_type(mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST) ? "1" : mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY) ? "3" : "4");
                    MyToolsUtil.playAudiosWithIndex(mainService.mainActivity, musiclist, position, new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object context) {
                            // On success, playingMusic is the tapped song, and then the media and
                            // list-position update events are posted.
                            mainService.playingMusic = musiclist.get(position);
                            EventBus.getDefault().post("update_media");
                            EventBus.getDefault().post("refreshPlaylistFragmentPos");
                            mainService.mainActivity.showSliding();
                        }
                        @Override
                        public void fail(Object context) {
                        }
                    });
                } else {
                    if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                        ((BaseActivity) getActivity()).showToast(getString(R.string.not_found_play_device));
                        return;
                    }
                    mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, musiclist.get(position), musiclist, "", true, true);
                    return;
                }
            }
        }
    }

    /**
     * Handles child-view clicks in a song row; songs with an empty play URL are ignored, and
     * others open the platform picker dialog.
     */
    private void onSongItemLongClicked(BaseQuickAdapter adapter, View view, int position) {
        if (musiclist.get(position).getPlayUrl().isEmpty()) {
            return;
        }
        showSelectTerraceTypeDialog(musiclist.get(position));
    }

    /**
     * Opens BulkOperateActivity in add-to-playlist mode, passing only the songs with a play URL as
     * JSON, mainService.playlistId as favoriteId and a terraceType of 1.
     */
    private void addAllSongsToPlaylist(View view) {
        //批量添加到歌单
        Intent intent = new Intent(getActivity(), BulkOperateActivity.class);
        intent.putExtra("bulkOperateType", getString(R.string.add_to_playlist));
        List<MusicDataBean.DataBean> playableMusicList = new ArrayList<>();
        for (MusicDataBean.DataBean musicBean : musiclist) {
            if (!musicBean.getPlayUrl().isEmpty()) {
                playableMusicList.add(musicBean);
            }
        }
        intent.putExtra("musiclist", gson.toJson(playableMusicList));
        intent.putExtra("favoriteId", mainService.playlistId);
        intent.putExtra("terraceType", 1);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    /**
     * Selects the song tab: dark bold title, song list and play-all button visible, album list
     * hidden. ArtistAlbumsListener reads playAllLayout's visibility to know which tab is showing.
     */
    private void showSongTab(View view) {
        binding.songBottomLine.setVisibility(View.VISIBLE);
        binding.songTitle.setTextColor(Color.parseColor("#363636"));
        binding.songSize.setTextColor(Color.parseColor("#363636"));
        binding.ablumBottomLine.setVisibility(View.GONE);
        binding.ablumTitle.setTextColor(Color.parseColor("#8A8A8A"));
        binding.ablumSize.setTextColor(Color.parseColor("#8A8A8A"));
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.ablumRefreshLayout.setVisibility(View.GONE);
        binding.playAllLayout.setVisibility(View.VISIBLE);
        binding.songTitle.setTypeface(Typeface.DEFAULT_BOLD);
        binding.ablumTitle.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Selects the album tab and hides play-all. It also finishes the album refresh and resets its
     * header animation, which is why ArtistAlbumsListener clicks the album title to end a load.
     */
    private void showAlbumTab(View view) {
        binding.songBottomLine.setVisibility(View.GONE);
        binding.songTitle.setTextColor(Color.parseColor("#8A8A8A"));
        binding.songSize.setTextColor(Color.parseColor("#8A8A8A"));
        binding.ablumBottomLine.setVisibility(View.VISIBLE);
        binding.ablumTitle.setTextColor(Color.parseColor("#363636"));
        binding.ablumSize.setTextColor(Color.parseColor("#363636"));
        binding.refreshLayout.setVisibility(View.GONE);
        binding.ablumRefreshLayout.setVisibility(View.VISIBLE);
        binding.playAllLayout.setVisibility(View.GONE);
        binding.ablumRefreshLayout.finishRefresh();
        binding.ablumHearderView.cancelAnimation();
        binding.ablumHearderView.setProgress(0);
        binding.ablumTitle.setTypeface(Typeface.DEFAULT_BOLD);
        binding.songTitle.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Opens the tapped album as a playlist. It writes the album name plus a platform suffix into
     * playlistType, and the album id, cover and publish time into the service. It marks the album
     * as not collected, then calls mainActivity.PLAYLIST_FRAGMENT_TAG().
     */
    private void onAlbumItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        PlaylistFragment.RETURN_STRING = "geightp";
        //专辑详情
        if (mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST)) {
            mainService.playlistType = albumListDTOList.get(position).getAlbum_name() + PlaylistFragment.TYPE_NETWORK_ABLUM;
        } else if (mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY)) {
            mainService.playlistType = albumListDTOList.get(position).getAlbum_name() + "网易云专辑";
        } else if (mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU)) {
            mainService.playlistType = albumListDTOList.get(position).getAlbum_name() + PlaylistFragment.TYPE_NETWORK_ABLUM_KUGOU;
        }
        // album_id is turned into a String by concatenation with an empty string.
        mainService.playlistId = albumListDTOList.get(position).getAlbum_id() + "";
        mainService.playlistCoverUrl = albumListDTOList.get(position).getAlbum_pic();
        mainService.isPlaylistCollected = false;
        mainService.playlistTime = albumListDTOList.get(position).getPublic_time();
        mainService.mainActivity.PLAYLIST_FRAGMENT_TAG();
    }

    /**
     * Builds a bottom dialog that lists the song's own platform label, when its music type matches
     * one of the three known names, followed by a fixed label. Picking an entry opens
     * SelectPlaylistActivity for that single song.
     */
    private void showSelectTerraceTypeDialog(MusicDataBean.DataBean music) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.view_add_to_playlist, null);
        RecyclerView recycler_view = dialogView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        List<String> typeList = new ArrayList<>();
        if (music.getMusicType().equals("QQ音乐")) {
            typeList.add(getString(R.string.qq_music));
        } else if (music.getMusicType().equals("网易云音乐")) {
            typeList.add(getString(R.string.neteasy_music));
        } else if (music.getMusicType().equals("酷狗音乐")) {
            typeList.add(getString(R.string.kugou_music));
        }
        typeList.add("SWAN");
        SelectTerraceAdapter dialogsAdapter = new SelectTerraceAdapter(R.layout.terrace_item, typeList);
        dialogsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), SelectPlaylistActivity.class);
            List<MusicDataBean.DataBean> listData = new ArrayList<>();
            listData.add(music);
            intent.putExtra("musiclist", new Gson().toJson(listData));
            // terraceType here is the displayed label string, unlike the integer 1 sent by
            // addAllSongsToPlaylist.
            intent.putExtra("terraceType", typeList.get(position));
            getActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
            dialog.dismiss();
        });
        recycler_view.setAdapter(dialogsAdapter);
        dialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        // The field is cleared on dismiss, so it refers only to a dialog that is still showing.
        dialog.setOnDismissListener(dialogInterface -> {
            dialog = null;
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window background and bottom gravity are applied after show().
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
    }


    /**
     * Requests one page for the list chosen by type: 0 for songs, any other value for albums. A
     * page counter of 0 means a fresh start, so the matching list is cleared and its adapter
     * notified before the request goes out.
     */
    private void refreshData(int type) {
        if (type == 0) {
            if (currentPage == 0) {
                musiclist.clear();
                playlistMusicAdapter.notifyDataSetChanged();
            }
            // The title is artistType with the first matching platform marker string removed
            // wherever it occurs.
            if (mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST)) {
                binding.titleTv.setText(mainService.artistType.replace(PlaylistFragment.TYPE_NETWORK_ARTIST, ""));
            } else if (mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY)) {
                binding.titleTv.setText(mainService.artistType.replace(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY, ""));
            } else if (mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU)) {
                binding.titleTv.setText(mainService.artistType.replace(PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU, ""));
            }
            // The song request asks for 30 songs. For TYPE_NETWORK_ARTIST_WYY it sends currentPage
            // times 30 as the offset; other types send currentPage itself, so page 2 gives 60 or
            // 2. The last argument is the platform code 1, 3 or 4.
            LogUtils.e("test", "mainService.artistType:" + mainService.artistType);
            ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getArtistMusicList(mainService.artistId, mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY) ? currentPage * 30 : currentPage, 30, mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST) ? 1 : mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY) ? 3 : 4), new ArtistSongsListener(this));
        } else {
            // The album request sends ablumPage directly, with a page size of 20 for
            // TYPE_NETWORK_ARTIST_KUGOU and 30 otherwise, a fixed 1, and the same 1, 3 or 4
            // platform code.
            if (ablumPage == 0) {
                albumListDTOList.clear();
                artistAblumAdapter.notifyDataSetChanged();
            }
            ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getArtistAlbumList(mainService.artistId, ablumPage, mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU) ? 20 : 30, 1, mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST) ? 1 : mainService.artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY) ? 3 : 4), new ArtistAlbumsListener(this));
        }
    }


    /**
     * Delayed retry posted by either listener after a 50006 reply. The owner is checked by type:
     * the songs listener restarts the song refresh, the albums listener re-shows the album tab,
     * and any other owner does nothing.
     */
    static class AuthRetryTask implements Runnable {
        final Object owner;

        AuthRetryTask(Object owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if (owner instanceof ArtistSongsListener) {
                ((ArtistSongsListener) owner).autoRefresh();
                return;
            }

            if (owner instanceof ArtistAlbumsListener) {
                ((ArtistAlbumsListener) owner).performAlbumTabClick();
            }
        }
    }
}
