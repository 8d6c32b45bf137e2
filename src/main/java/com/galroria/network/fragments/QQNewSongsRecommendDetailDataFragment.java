/*
 * Shows a channel's list of new songs and turns user actions on it into playback, bulk playlist
 * adds or a single-song playlist dialog. Views and the adapter are built when onServiceConnected
 * runs. The song list is fetched once per view creation, when a NewSongsDataEvent carrying this
 * fragment's id arrives. Results are written into newSongList, the same list object the adapter
 * was built with. Every click handler rebuilds MusicDataBean.DataBean lists from that shared list.
 * The delayed list update calls the adapter created in initViews, so onServiceConnected must have
 * run before that update fires.
 */
package com.galroria.network.fragments;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.LogUtils;
import org.greenrobot.eventbus.EventBus;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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
import com.galroria.network.adapters.QQNewSongsDetailAdapter;
import com.galroria.network.adapters.SelectTerraceAdapter;
import com.galroria.network.beans.GetNewSongResultBean;
import com.galroria.network.databinding.FragmentNewSongsDetailDataBinding;
import com.galroria.network.events.NewSongsDataEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QQNewSongsRecommendDetailDataFragment extends BaseFragment<FragmentNewSongsDetailDataBinding> {
    /**
     * Channel id sent with the request and matched against incoming events; the no-argument
     * constructor keeps this default.
     */
    int id = 12;
    /**
     * Backing data for the recycler view and source for every list built in the click handlers.
     */
    List<GetNewSongResultBean.DataDTO> newSongList = new ArrayList<>();
    QQNewSongsDetailAdapter qqNewSongsAdapter;
    /**
     * Holds the playlist-target dialog while it is open; set to null again on dismiss.
     */
    AlertDialog dialog;
    /**
     * Set again on each view creation, so a recreated view loads the list once more when the next
     * matching event arrives.
     */
    boolean isFirst = true;

    public QQNewSongsRecommendDetailDataFragment() {
    }

    public QQNewSongsRecommendDetailDataFragment(int id) {
        this.id = id;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Base-class helper that inflates the layout and assigns binding, which is read on the
        // next line.
        setContentView(inflater, R.layout.fragment_new_songs_detail_data, container);
        isFirst = true;
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // Listeners and the adapter are attached only after the service connection exists, because
        // the handlers reach mainService and mainActivity.
        initViews();
    }


    private void initViews(){

        binding.playAllLayout.setOnClickListener(v -> playAllClick(v));

        binding.multiBtn.setOnClickListener(v -> openBulkAddToPlaylist(v));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives newSongList itself, so later in-place changes to that list plus a
        // notify call refresh the rows.
        qqNewSongsAdapter = new QQNewSongsDetailAdapter(R.layout.playlist_music_list_item, newSongList);
        binding.recyclerView.setAdapter(qqNewSongsAdapter);

        qqNewSongsAdapter.setOnItemChildClickListener((adapter, v, position) -> onDeleteChild(adapter, v, position));
        qqNewSongsAdapter.setOnItemClickListener((adapter, v, position) -> onPlayItem(adapter, v, position));
    }

    /**
     * Sends the request through the application's retrofit manager and parses the string response
     * with the inherited gson instance.
     */
    private void getNowSongRecommend(int channelId) {
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getNowSongRecommend(channelId), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                GetNewSongResultBean resultBean = gson.fromJson(result, GetNewSongResultBean.class);

                // A response code of 30003 calls outTimeLogin(false) on the main activity, if
                // there is one; the check runs before, and separately from, the success check
                // below.
                if (resultBean.getCode() == 30003) {
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }

                // Only a successful response with at least one song changes the screen; on failure
                // or an empty list, the current rows and visibility stay as they were.
                if (resultBean.isSuccess() && resultBean.getData().size() != 0) {
                    // The update is posted with a 300 ms delay on the inherited handler, so it
                    // runs later on that handler's thread instead of inside the callback.
                    handler.postDelayed(() -> {
                        binding.noDataLayout.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        // Clears and refills the list in place rather than assigning a new one,
                        // keeping the object the adapter was built with.
                        newSongList.clear();
                        newSongList.addAll(resultBean.getData());
                        qqNewSongsAdapter.notifyDataSetChanged();
                        // The count label is the number of rows followed by the song_num string,
                        // e.g. 20 songs gives "20" plus that suffix.
                        binding.countTv.setText(newSongList.size() + getString(R.string.song_num));
                    }, 300);
                }

            }

            @Override
            public void onFailed(String error) {
                LogUtils.e("test", "getNowSongRecommenderro:" + error);
            }
        });
    }

    /**
     * Runs on the main thread. Example: with id 12, the first event with id 12 requests channel 12
     * and clears isFirst. Later id-12 events and any event with another id do nothing until the
     * view is recreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(NewSongsDataEvent eventData) {
        if (eventData.id == id && isFirst){
            getNowSongRecommend(id);
            isFirst = false;
        }
    }

    private void playAllClick(View v) {
        // Double taps on the same view id are ignored.
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            if (newSongList.size() == 0) {
                mainService.mainActivity.showCustomToast(getString(R.string.no_play_data), 1000, false);
                return;
            }
            // Mode 0 plays directly on the current device when one is set; otherwise it asks the
            // user to pick a device. Mode 1 prefers a Bluetooth or local device. Other mode values
            // do nothing.
            if (UIApplication.deviceModeIndex == 0) {
                if (UIApplication.getCurrentDevice() != null || UIApplication.getCurrentDevice() != null) {
                    ArrayList<MusicDataBean.DataBean> musiclist = new ArrayList<>();
                    for (GetNewSongResultBean.DataDTO songsDTO : newSongList) {
                        // A song is included if either its full URL or its 30-second trial URL is
                        // non-empty; the playable flag is not checked here.
                        if (!songsDTO.getSong_play_url().isEmpty() || !songsDTO.getTry_30s_url().isEmpty()) {
                            MusicDataBean.DataBean music = new MusicDataBean.DataBean("music");
                            music.setName(songsDTO.getSong_name());
                            music.setId(songsDTO.getSong_id());
                            music.setArtist(songsDTO.getSinger_name());
                            music.setCoverUrl(songsDTO.getAlbum_pic_500x500());
                            music.setMusicType(songsDTO.getTypeName());
                            music.setFmTypeCode(songsDTO.getTypeName());
                            music.setVip((songsDTO.getVip().equals("1") ? true : false));
                            music.setCollected(songsDTO.getHot().equals("1") ? true : false);
                            // The four quality variants and the activity context go to
                            // MyToolsUtil.gePlayUrlByLevel, whose result becomes the play URL.
                            music.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(getActivity(), songsDTO.getSong_play_url(), songsDTO.getSong_play_url_standard(),
                                    songsDTO.getSong_play_url_hq(), songsDTO.getSong_play_url_sq()));
                            // Marked as a trial only when the 30-second URL is non-empty and
                            // equals the main URL. Example: both "u1" gives true; trial "u1" with
                            // main "u2" gives false.
                            music.setTrialUrl(!TextUtils.isEmpty(songsDTO.getTry_30s_url()) && songsDTO.getTry_30s_url().equals(songsDTO.getSong_play_url()));
                            musiclist.add(music);
                        }
                    }
                    MyToolsUtil.playAudios(mainService.mainActivity, musiclist, new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object result) {
                            // The last entry whose id equals the first entry's id wins. Example:
                            // ids A, B, A leave the third item as playingMusic.
                            for (MusicDataBean.DataBean music : musiclist) {
                                if (music.getId().equals(musiclist.get(0).getId())) {
                                    mainService.playingMusic = music;
                                }
                            }
                            // These two string events are for other subscribers; the sliding panel
                            // is opened afterwards.
                            EventBus.getDefault().post("update_media");
                            EventBus.getDefault().post("refreshPlaylistFragmentPos");
                            mainService.mainActivity.showSliding();
                        }

                        @Override
                        public void fail(Object errorCode) {

                        }
                    });
                } else {
                    // With no current device, the picker dialog opens if any master device or
                    // Bluetooth/local device exists; otherwise a not-found toast appears.
                    if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0 || UIApplication.hasBluetoothOrLocalDevice()) {
                        ArrayList<MusicDataBean.DataBean> musiclist = new ArrayList<>();

                        for (GetNewSongResultBean.DataDTO songsDTO : newSongList) {
                            if (!songsDTO.getSong_play_url().isEmpty() || !songsDTO.getTry_30s_url().isEmpty()) {
                                MusicDataBean.DataBean music = new MusicDataBean.DataBean("music");
                                music.setName(songsDTO.getSong_name());
                                music.setId(songsDTO.getSong_id());
                                music.setArtist(songsDTO.getSinger_name());
                                music.setCoverUrl(songsDTO.getAlbum_pic_500x500());
                                music.setMusicType(songsDTO.getTypeName());
                                music.setFmTypeCode(songsDTO.getTypeName());
                                music.setVip((songsDTO.getVip().equals("1") ? true : false));
                                // This builder and the ones below also copy the MV id; the mode-0
                                // direct-play builder above does not.
                                music.setMvId(songsDTO.getMv_id());
                                music.setCollected(songsDTO.getHot().equals("1") ? true : false);
                                music.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(getActivity(), songsDTO.getSong_play_url(), songsDTO.getSong_play_url_standard(),
                                        songsDTO.getSong_play_url_hq(), songsDTO.getSong_play_url_sq()));
                                music.setTrialUrl(!TextUtils.isEmpty(songsDTO.getTry_30s_url()) && songsDTO.getTry_30s_url().equals(songsDTO.getSong_play_url()));
                                musiclist.add(music);
                            }
                        }
                        // No single song is chosen here (null), so the whole list is offered to
                        // the selected device.
                        mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, null, musiclist, "", false, false);
                    } else {
                        ((BaseActivity) getActivity()).showToast(getString(R.string.not_found_play_device));
                    }
                }
            } else if (UIApplication.deviceModeIndex == 1) {
                ArrayList<MusicDataBean.DataBean> musiclist = new ArrayList<>();

                for (GetNewSongResultBean.DataDTO songsDTO : newSongList) {
                    if (!songsDTO.getSong_play_url().isEmpty() || !songsDTO.getTry_30s_url().isEmpty()) {
                        MusicDataBean.DataBean music = new MusicDataBean.DataBean("music");
                        music.setName(songsDTO.getSong_name());
                        music.setId(songsDTO.getSong_id());
                        music.setArtist(songsDTO.getSinger_name());
                        music.setCoverUrl(songsDTO.getAlbum_pic_500x500());
                        music.setMusicType(songsDTO.getTypeName());
                        music.setFmTypeCode(songsDTO.getTypeName());
                        music.setVip((songsDTO.getVip().equals("1") ? true : false));
                        music.setMvId(songsDTO.getMv_id());
                        music.setCollected(songsDTO.getHot().equals("1") ? true : false);
                        music.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(getActivity(), songsDTO.getSong_play_url(), songsDTO.getSong_play_url_standard(),
                                songsDTO.getSong_play_url_hq(), songsDTO.getSong_play_url_sq()));
                        music.setTrialUrl(!TextUtils.isEmpty(songsDTO.getTry_30s_url()) && songsDTO.getTry_30s_url().equals(songsDTO.getSong_play_url()));
                        musiclist.add(music);
                    }
                }

                // In mode 1 a Bluetooth or local device is used directly, without a picker.
                if (UIApplication.hasBluetoothOrLocalDevice()) {
                    // The adapter's list is emptied first, so this replaces the previous queue
                    // instead of appending to it.
                    mainService.mainActivity.blePlayMusicAdapter.musicList.clear();
                    for (MusicDataBean.DataBean music : musiclist) {
                        // This checks the resolved play URL, so a song kept only for its trial URL
                        // is skipped if the resolver returns an empty string.
                        if(!music.getPlayUrl().isEmpty()){
                            mainService.mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(music);
                        }
                    }
                    mainService.mainActivity.blePlayMusicAdapter.playMusics();
                    mainService.mainActivity.showSliding();
                } else {
                    if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0 || UIApplication.hasBluetoothOrLocalDevice()) {
                        mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, null, musiclist, "", false, false);
                    } else {
                        mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.not_found_play_device));
                    }
                }
            }
        }
    }

    /**
     * Unlike the play actions, this has no double-click guard and runs even when the list is
     * empty.
     */
    private void openBulkAddToPlaylist(View v) {
        //点击批量添加到歌单
        Intent intent = new Intent(getActivity(), BulkOperateActivity.class);
        intent.putExtra("bulkOperateType", getString(R.string.add_to_playlist));
        ArrayList<MusicDataBean.DataBean> musiclist = new ArrayList<>();
        for (GetNewSongResultBean.DataDTO songsDTO : newSongList) {
            if (!songsDTO.getSong_play_url().isEmpty() || !songsDTO.getTry_30s_url().isEmpty()) {
                MusicDataBean.DataBean music = new MusicDataBean.DataBean("music");
                music.setName(songsDTO.getSong_name());
                music.setId(songsDTO.getSong_id());
                music.setArtist(songsDTO.getSinger_name());
                music.setCoverUrl(songsDTO.getAlbum_pic_500x500());
                music.setMusicType(songsDTO.getTypeName());
                music.setFmTypeCode(songsDTO.getTypeName());
                music.setVip((songsDTO.getVip().equals("1") ? true : false));
                music.setMvId(songsDTO.getMv_id());
                music.setCollected(songsDTO.getHot().equals("1") ? true : false);
                music.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(getActivity(), songsDTO.getSong_play_url(), songsDTO.getSong_play_url_standard(),
                        songsDTO.getSong_play_url_hq(), songsDTO.getSong_play_url_sq()));
                music.setTrialUrl(!TextUtils.isEmpty(songsDTO.getTry_30s_url()) && songsDTO.getTry_30s_url().equals(songsDTO.getSong_play_url()));
                musiclist.add(music);
            }
        }
        // The list travels as a JSON string, together with the service's current playlist id and
        // an integer terrace type of 1.
        intent.putExtra("musiclist", gson.toJson(musiclist));
        intent.putExtra("favoriteId", mainService.playlistId);
        intent.putExtra("terraceType", 1);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    private void onDeleteChild(BaseQuickAdapter adapter, View v, int position) {
        // Only taps on the delete_img child are handled; songs flagged "0" are ignored without
        // feedback.
        if (v.getId() == R.id.delete_img) {
            if (!newSongList.get(position).getPlayable().equals("0")) {
                showSelectTerraceTypeDialog(newSongList.get(position));
            }

        }
    }

    /**
     * True for any flag other than "0", matching the songs that go into musiclist.
     */
    private boolean checkPlayable(int position) {
        return !newSongList.get(position).getPlayable().equals("0");
    }

    /**
     * The tapped song is checked first, so it is always in the filtered list and the computed
     * index is in range.
     */
    private void onPlayItem(BaseQuickAdapter adapter, View v, int position) {
        if (!ClickUtils.isFastClick()) {
            // An unplayable song shows its own unplayable_msg text and stops here.
            if (newSongList.get(position).getPlayable().equals("0")) {
                ((BaseActivity) getActivity()).showToast(newSongList.get(position).getUnplayable_msg());
                return;
            }

            ArrayList<MusicDataBean.DataBean> musiclist = new ArrayList<>();
            for (int i = 0; i < newSongList.size(); i++) {
                // Filtering here uses the playable flag, not URL emptiness as in the other
                // builders.
                if (!newSongList.get(i).getPlayable().equals("0")) {
                    MusicDataBean.DataBean music = new MusicDataBean.DataBean();
                    music.setId(newSongList.get(i).getSong_id());
                    music.setCoverUrl(newSongList.get(i).getAlbum_pic_500x500());
                    music.setName(newSongList.get(i).getSong_name());
                    music.setArtist(newSongList.get(i).getSinger_name());
                    music.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(getActivity(), newSongList.get(i).getSong_play_url(), newSongList.get(i).getSong_play_url_standard(),
                            newSongList.get(i).getSong_play_url_hq(), newSongList.get(i).getSong_play_url_sq()));
                    music.setTrialUrl(!TextUtils.isEmpty(newSongList.get(i).getTry_30s_url()) && newSongList.get(i).getTry_30s_url().equals(newSongList.get(i).getSong_play_url()));
                    music.setMusicType(newSongList.get(i).getTypeName());
                    music.setFmTypeCode(newSongList.get(i).getTypeName());
                    music.setVip(newSongList.get(i).getVip().equals("1") ? true : false);
                    // Data type is set here with a setter, instead of through the constructor
                    // argument used elsewhere; upload type "0" and terrace type "1" are added only
                    // in this builder.
                    music.setDataType("music");
                    music.setMvId(newSongList.get(i).getMv_id());
                    music.setCollected(newSongList.get(i).getHot().equals("1") ? true : false);
                    music.setUploadType("0");
                    music.setUnload_terrace_type("1");
                    musiclist.add(music);
                }
            }

            //index只有过滤掉所有不可播放的歌曲之后才是准确的值
            int index = (int) IntStream.range(0, position).filter(i -> checkPlayable(i)).count();

            if (UIApplication.deviceModeIndex == 0) {
                if (UIApplication.getCurrentDevice() != null) {
                    MyToolsUtil.playAudiosWithIndex(mainService.mainActivity, musiclist, index, new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object result) {
                            // playingMusic is set only after the device reports success; the fail
                            // callback leaves it unchanged.
                            mainService.playingMusic = musiclist.get(index);
                            EventBus.getDefault().post("update_media");
                            EventBus.getDefault().post("refreshPlaylistFragmentPos");
                            mainService.mainActivity.showSliding();
                        }

                        @Override
                        public void fail(Object errorCode) {

                        }
                    });
                } else {
                    if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0 || UIApplication.hasBluetoothOrLocalDevice()) {
                        // Passing the tapped song and true lets the picker start from that song
                        // instead of the list head.
                        mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, musiclist.get(index), musiclist, "", true, false);
                    } else {
                        mainService.mainActivity.showToast(getActivity().getString(R.string.not_found_play_device));
                    }
                }
            } else if (UIApplication.deviceModeIndex == 1) {
                if (UIApplication.hasBluetoothOrLocalDevice()) {
                    // On a Bluetooth or local device, playingMusic is set before playback starts
                    // and the method returns, skipping the picker.
                    mainService.playingMusic = musiclist.get(index);
                    mainService.mainActivity.blePlayMusicAdapter.playMusicsWithIndex(musiclist, index);
                    mainService.mainActivity.showSliding();
                    return;
                }
                if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0 || UIApplication.hasBluetoothOrLocalDevice()) {
                    mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, musiclist.get(index), musiclist, "", true, false);
                } else {
                    mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.not_found_play_device));
                }
            }
        }
    }

    /**
     * Sends one song to the playlist picker. The terrace type is the label at the tapped row,
     * passed as a String, unlike the integer used for bulk adds.
     */
    private void onTerraceItemSelected(GetNewSongResultBean.DataDTO songs, List terraceTypeList, BaseQuickAdapter adapter, View childView, int position) {
        //收藏歌单
        Intent intent = new Intent(getActivity(), SelectPlaylistActivity.class);
        List<MusicDataBean.DataBean> operateMusiclist = new ArrayList<>();
        MusicDataBean.DataBean music = new MusicDataBean.DataBean("music");
        music.setName(songs.getSong_name());
        music.setId(songs.getSong_id());
        music.setArtist(songs.getSinger_name());
        music.setCoverUrl(songs.getAlbum_pic_500x500());
        music.setMusicType(songs.getTypeName());
        music.setFmTypeCode(songs.getTypeName());
        music.setVip((songs.getVip().equals("1") ? true : false));
        music.setMvId(songs.getMv_id());
        music.setCollected(songs.getHot().equals("1") ? true : false);
        music.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(getActivity(), songs.getSong_play_url(), songs.getSong_play_url_standard(),
                songs.getSong_play_url_hq(), songs.getSong_play_url_sq()));
        music.setTrialUrl(!TextUtils.isEmpty(songs.getTry_30s_url()) && songs.getTry_30s_url().equals(songs.getSong_play_url()));
        operateMusiclist.add(music);
        intent.putExtra("musiclist", new Gson().toJson(operateMusiclist));
        intent.putExtra("terraceType", (String) terraceTypeList.get(position));
        getActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
        // Dismissing fires the dismiss listener, which clears the dialog field.
        dialog.dismiss();
    }

    private void onTerraceDialogDismissed(DialogInterface dialogInterface) {
        dialog = null;
    }

    /**
     * Builds a bottom dialog of playlist targets. A matching type name adds one platform label
     * first, and "SWAN" is always added last, so the list has one or two rows. Any other type name
     * gives only "SWAN".
     */
    private void showSelectTerraceTypeDialog(GetNewSongResultBean.DataDTO songs) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_add_to_playlist, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        List<String> terracetypeList = new ArrayList<>();

        if (songs.getTypeName().equals("QQ音乐")) {
            terracetypeList.add(getString(R.string.qq_music));
        } else if (songs.getTypeName().equals("网易云音乐")) {
            terracetypeList.add(getString(R.string.neteasy_music));
        }
        terracetypeList.add("SWAN");

        SelectTerraceAdapter terraceAdapter = new SelectTerraceAdapter(R.layout.terrace_item, terracetypeList);
        terraceAdapter.setOnItemClickListener((adapter, childView, position) -> onTerraceItemSelected(songs, terracetypeList, adapter, childView, position));
        //把adapter设置给RecyclerView
        recyclerView.setAdapter(terraceAdapter);

        dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        dialog.setOnDismissListener(dialogInterface -> onTerraceDialogDismissed(dialogInterface));
        dialog.setCanceledOnTouchOutside(true);

        // The window is styled after show(), so the background, height and gravity apply to the
        // shown dialog window.
        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
        //设置高度以及位置
        window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
    }
}
