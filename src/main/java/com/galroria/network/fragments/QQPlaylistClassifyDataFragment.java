/*
 * Shows a three-column grid of playlists for one category id, filled by one request for page 1
 * with 6 entries. onCreateView inflates the layout and resets isFirst, and onServiceConnected
 * builds the adapter and click handler. The request is sent only when a PlaylistClassifyDataEvent
 * with a matching id arrives while isFirst is still true, so initViews must already have created
 * the adapter that the response callback uses. Tapping a tile copies that playlist's fields into
 * shared mainService fields, then posts a "refreshPlaylist" event through the hosting
 * MainActivity.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.QQSongListAdapter;
import com.galroria.network.beans.QQSongListResultBean;
import com.galroria.network.databinding.FragmentPlayListClassifyDataBindingImpl;
import com.galroria.network.events.PlaylistClassifyDataEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QQPlaylistClassifyDataFragment extends BaseFragment<FragmentPlayListClassifyDataBindingImpl> {
    /**
     * Category id sent with the request and compared with each event's id; with the no-argument
     * constructor it stays null, and by the equals contract no event then matches, so nothing
     * loads.
     */
    String id;
    /**
     * The same list object is handed to the adapter; the callbacks change it and then call
     * notifyDataSetChanged so the grid redraws.
     */
    List<QQSongListResultBean.DataDTO.DissInfoDTO> playlist = new ArrayList<>();
    QQSongListAdapter qqSongListAdapter;
    /**
     * Lets only the first matching event start a load; later matching events are ignored until the
     * view is created again.
     */
    boolean isFirst = true;

    public QQPlaylistClassifyDataFragment() {
    }

    public QQPlaylistClassifyDataFragment(String id) {
        this.id = id;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_play_list_classify_data, container);
        // Reset here so that a fragment whose view is rebuilt loads again on the next matching
        // event.
        isFirst = true;
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // Views are wired only here, after the service is available, because the click handler
        // writes into mainService.
        initViews();
    }

    /**
     * Requests page 1 with 6 results; the gson-parsed response replaces the whole list, and an
     * empty result or a failure switches to the no-data message.
     */
    private void getSongListClassifyDataList(String id) {
        LogUtils.e("test", "getSongListClassifyDataList_t");
        ((UIApplication) mainService.mainActivity.getApplication())
                .myRetrofitManager
                .excute(((UIApplication) mainService.mainActivity.getApplication())
                                .myRetrofitManager
                                .createString(ApiService.class)
                                .getSongListClassify(2, id, 1, 6),
                        new ModelListener() {
                            @Override
                            public void onSuccess(String string) {
                                QQSongListResultBean qqSongListResultBean = gson.fromJson(string, QQSongListResultBean.class);
                                // Response code 30003 calls outTimeLogin(false) when an activity
                                // is present, and processing still continues with the isSuccess
                                // check.
                                if (qqSongListResultBean.getCode() == 30003 && mainService.mainActivity != null) {
                                    mainService.mainActivity.outTimeLogin(false);
                                }
                                if (qqSongListResultBean.isSuccess()) {
                                    // The old rows are cleared before the result is checked, so a
                                    // successful but empty response leaves no stale tiles behind.
                                    playlist.clear();
                                    qqSongListAdapter.notifyDataSetChanged();
                                    if (qqSongListResultBean.getData().getDiss_info().size() != 0) {
                                        playlist.addAll(qqSongListResultBean.getData().getDiss_info());
                                        qqSongListAdapter.notifyDataSetChanged();
                                        binding.noDataLayout.setVisibility(View.GONE);
                                        binding.recyclerview.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.noDataLayout.setVisibility(View.VISIBLE);
                                        binding.noDataTv.setText(getString(R.string.no_play_data));
                                        binding.recyclerview.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onFailed(String string) {
                                // On failure only visibility changes; any rows already in playlist
                                // stay in memory but the grid is hidden.
                                binding.noDataLayout.setVisibility(View.VISIBLE);
                                binding.noDataTv.setText(getString(R.string.no_play_data));
                                binding.recyclerview.setVisibility(View.GONE);
                            }
                        });
    }

    private void initViews() {
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        qqSongListAdapter = new QQSongListAdapter(R.layout.qq_playlist_list_item, playlist);
        binding.recyclerview.setAdapter(qqSongListAdapter);
        qqSongListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops a tap that ClickUtils.isFastClick reports as too close to the previous one.
            if (ClickUtils.isFastClick()) return;
            PlaylistFragment.RETURN_STRING = "gsecondp";
            // The type string is the playlist name with TYPE_NETWORK_PLAYLIST appended; for
            // example "Jazz" becomes "Jazz" followed by that constant.
            mainService.playlistType = playlist.get(position).getDiss_name() + PlaylistFragment.TYPE_NETWORK_PLAYLIST;
            mainService.playlistId = playlist.get(position).getDiss_id() + "";
            mainService.playlistCoverUrl = playlist.get(position).getDiss_pic();
            mainService.playlistCreator = playlist.get(position).getCreator_name();
            // The item carries no song count here, so "0" is stored.
            mainService.playlistSongnum = "0";
            mainService.isPlaylistCollected = playlist.get(position).isSubed();
            mainService.playlistTime = playlist.get(position).getCreate_time();
            // listen_num is a string and is converted to an int by getIntByNumberString.
            mainService.playlistPlayTimes = MyToolsUtil.getIntByNumberString(playlist.get(position).getListen_num());
            // Posted last, after every shared field has been set for this tile.
            CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(PlaylistClassifyDataEvent event) {
        // Several instances can receive the same event, so only the fragment whose id equals the
        // event's id loads.
        if (event.id.equals(id)) {
            if (isFirst) {
                isFirst = false;
                getSongListClassifyDataList(id);
            }
        }
    }
}
