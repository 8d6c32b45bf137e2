/*
 * Shows a short list of new songs for one category id and starts playback when an entry is tapped.
 * A matching NewSongsDataEvent triggers one fetch per created view. The fetch keeps at most the
 * first three results in newSongList, which the adapter shares, or shows a no-data panel instead.
 * A tap builds a play queue from the playable entries, maps the tapped row into that queue, and
 * sends it to a device according to UIApplication.deviceModeIndex. initViews must run, via
 * onServiceConnected, before a fetch completes, because the fetch refreshes the adapter created
 * there.
 */
package com.galroria.network.fragments;
import io.flutter.adapter.SWDeviceManager;
import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.adapters.QQNewSongsAdapter;
import com.galroria.network.beans.GetNewSongResultBean;
import com.galroria.network.databinding.FragmentNewSongsDataBindingImpl;
import com.galroria.network.events.NewSongsDataEvent;
import com.galroria.network.networks.ApiService;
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

@SuppressLint("NotifyDataSetChanged")
public class QQNewSongsDataFragment extends BaseFragment<FragmentNewSongsDataBindingImpl> {

    /**
     * The adapter holds this same list object, so it is only cleared and refilled, never
     * reassigned; otherwise the adapter would keep showing the old list.
     */
    List<GetNewSongResultBean.DataDTO> newSongList = new ArrayList<>();
    QQNewSongsAdapter qqNewSongsAdapter;
    /**
     * Used both to filter incoming events and as the request parameter; the no-argument
     * constructor leaves it at 0.
     */
    public int id;
    /**
     * One-shot guard so repeated matching events do not refetch; onCreateView resets it.
     */
    boolean isFirst = true;

    public QQNewSongsDataFragment() {
    }

    public QQNewSongsDataFragment(int id) {
        this.id = id;
    }

    @SuppressLint("SetTextI18n")
    private void getNowSongRecommend(int id) {
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getNowSongRecommend(id), new ModelListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onFailed(String message) {
                // A failed request shows the same no-data message as an empty result.
                binding.noDataLayout.setVisibility(View.VISIBLE);
                binding.noDataTv.setText(getString(R.string.no_play_data));
                binding.recyclerview.setVisibility(View.GONE);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String bodyString) {
                GetNewSongResultBean getNewSongResultBean = gson.fromJson(bodyString, GetNewSongResultBean.class);
                // Code 30003 triggers outTimeLogin(false) when an activity exists, but processing
                // continues, so isSuccess still decides whether the list changes.
                if (getNewSongResultBean.getCode() == 30003 && mainService.mainActivity != null) {
                    mainService.mainActivity.outTimeLogin(false);
                }

                // When isSuccess is false, the list and the views are left as they were.
                if (getNewSongResultBean.isSuccess()) {
                    // Clearing first keeps repeated responses from piling up in the shared list.
                    newSongList.clear();
                    if (getNewSongResultBean.getData().size() == 0) {
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                        binding.noDataTv.setText(getString(R.string.no_play_data));
                        binding.recyclerview.setVisibility(View.GONE);
                    } else {
                        for (GetNewSongResultBean.DataDTO data : getNewSongResultBean.getData()) {
                            // Only the first three entries are kept; for ten results, entries 0 to
                            // 2 are added and the loop runs on without adding more.
                            if (newSongList.size() < 3) {
                                newSongList.add(data);
                            }
                        }
                        binding.noDataLayout.setVisibility(View.GONE);
                        binding.recyclerview.setVisibility(View.VISIBLE);
                    }
                    // Runs on both the empty and the filled path, so an emptied list is also
                    // reflected in the adapter.
                    qqNewSongsAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void initViews() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        qqNewSongsAdapter = new QQNewSongsAdapter(R.layout.qq_new_song_list_item, newSongList);

        binding.recyclerview.setAdapter(qqNewSongsAdapter);
        qqNewSongsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeat taps are dropped before any toast or playback.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // A playable value of "0" means the song cannot be played, so only its unplayable
            // message is shown.
            if (newSongList.get(position).getPlayable().equals("0")) {
                ((BaseActivity) getActivity()).showToast(newSongList.get(position).getUnplayable_msg());
                return;
            }
            // The queue holds every entry whose playable value is not "0", in list order. With
            // playable values "1","0","1" and a tap on row 2, the queue has two songs and
            // finalPosition counts the playable rows 0 and 1, giving 1, which is the tapped song's
            // queue slot.
            List<MusicDataBean.DataBean> musiclist = new ArrayList<>();
            for (int i = 0; i < newSongList.size(); i++) {
                if (!newSongList.get(i).getPlayable().equals("0")) {
                    MusicDataBean.DataBean data = new MusicDataBean.DataBean();
                    data.setId(newSongList.get(i).getSong_id());
                    data.setCoverUrl(newSongList.get(i).getAlbum_pic_500x500());
                    data.setName(newSongList.get(i).getSong_name());
                    data.setArtist(newSongList.get(i).getSinger_name());
                    // Only playable "1" gets a real URL chosen by quality level; other non-"0"
                    // values enter the queue with an empty play URL.
                    data.setPlayUrl(newSongList.get(i).getPlayable().equals("1") ? MyToolsUtil.gePlayUrlByLevel(getActivity(), newSongList.get(i).getSong_play_url(), newSongList.get(i).getSong_play_url_standard(), newSongList.get(i).getSong_play_url_hq(), newSongList.get(i).getSong_play_url_sq()) : "");
                    // The song counts as a trial when its 30-second URL is non-empty and equals
                    // the main play URL.
                    data.setTrialUrl((!TextUtils.isEmpty(newSongList.get(i).getTry_30s_url()) && newSongList.get(i).getTry_30s_url().equals(newSongList.get(i).getSong_play_url())));
                    data.setMusicType(newSongList.get(i).getTypeName());
                    data.setFmTypeCode(newSongList.get(i).getTypeName());

                    data.setVip((newSongList.get(i).getVip().equals("1")));
                    data.setDataType("music");
                    data.setUploadType("0");
                    data.setMvId(newSongList.get(i).getMv_id());
                    data.setUnload_terrace_type("1");
                    data.setCollected((newSongList.get(i).getHot().equals("1")));

                    musiclist.add(data);
                }
            }
            // Position of the clicked song among the playable entries
            int finalPosition = (int) IntStream.range(0, position).filter(this::isPlayable).count();

            // Mode 0 plays on the current device if one is set; otherwise it shows a toast when
            // neither master devices nor a Bluetooth or local device exist, or opens the device
            // picker with the tapped song and the queue.
            if (UIApplication.deviceModeIndex == 0) {
                if (UIApplication.getCurrentDevice() == null) {
                    if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                        mainService.mainActivity.showToast(getActivity().getString(R.string.not_found_play_device));
                    } else {
                        mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, musiclist.get(finalPosition), musiclist, "", true, false);
                    }
                } else {
                    // On success the tapped song becomes playingMusic, two string events tell
                    // listeners to refresh, and the sliding panel opens; failure is ignored.
                    MyToolsUtil.playAudiosWithIndex(mainService.mainActivity, musiclist, finalPosition, new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object o) {
                            mainService.playingMusic = musiclist.get(finalPosition);
                            EventBus.getDefault().post("update_media");
                            EventBus.getDefault().post("refreshPlaylistFragmentPos");
                            mainService.mainActivity.showSliding();
                        }

                        @Override
                        public void fail(Object o) {

                        }
                    });
                }
            } else if (UIApplication.deviceModeIndex == 1) {
                // Mode 1 plays directly over the Bluetooth or local device, setting playingMusic
                // before playback rather than in a callback.
                if (UIApplication.hasBluetoothOrLocalDevice()) {
                    mainService.playingMusic = musiclist.get(finalPosition);
                    mainService.mainActivity.blePlayMusicAdapter.playMusicsWithIndex(musiclist, finalPosition);
                    mainService.mainActivity.showSliding();
                } else {
                    // The earlier check has just returned false here, so the toast depends on the
                    // master device list being empty; otherwise the device picker opens. Modes
                    // other than 0 and 1 do nothing.
                    if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                        mainService.mainActivity.showToast(getActivity().getString(R.string.not_found_play_device));
                    } else {
                        mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, musiclist.get(finalPosition), musiclist, "", true, false);
                    }
                }
            }
        });
    }

    /**
     * True for any value other than "0", matching the entries that go into musiclist.
     */
    private boolean isPlayable(int integer) {
        return !newSongList.get(integer).getPlayable().equals("0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(NewSongsDataEvent event) {
        // Only the first event with this fragment's id after the view is created starts a fetch;
        // later matching events are ignored.
        if (event.id == id && isFirst) {
            getNowSongRecommend(id);
            isFirst = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_new_songs_data, container);
        // Resetting here lets a recreated view fetch again on its next matching event.
        isFirst = true;
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }
}
