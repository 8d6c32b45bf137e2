/*
 * Shows a three-column grid of playlists for one category id, paged 30 at a time inside a
 * pull-to-refresh layout. currentPage holds the page number for the next request; a
 * pull-to-refresh resets it to 0, which makes the next request clear the list, while load-more
 * asks for the following page and appends. The first load runs when a PlaylistClassifyDataEvent
 * with a matching id arrives while isFirst is true, after onServiceConnected has set up the
 * adapter and listeners. Tapping a tile fills the shared mainService playlist fields and posts a
 * "refreshPlaylist" event through MainActivity.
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
import com.galroria.network.databinding.FragmentPlayListDetailClassifyDataBinding;
import com.galroria.network.events.PlaylistClassifyDataEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QQPlaylistClassifyDetailDataFragment extends BaseFragment<FragmentPlayListDetailClassifyDataBinding> {
    String id;
    List<QQSongListResultBean.DataDTO.DissInfoDTO> playlist = new ArrayList<>();
    QQSongListAdapter qqSongListAdapter;
    boolean isFirst = true;
    /**
     * Page number for the next request, starting at 0 and raised only by a successful response.
     * Trace: the first load requests page 0 and leaves 1; load-more requests 1 and leaves 2; a
     * pull-to-refresh sets it back to 0.
     */
    int currentPage = 0;

    public QQPlaylistClassifyDetailDataFragment() {
    }

    public QQPlaylistClassifyDetailDataFragment(String id) {
        this.id = id;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_play_list_detail_classify_data, container);
        isFirst = true;
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    /**
     * Sends currentPage with a page size of 30; the response appends to playlist, stops whichever
     * refresh or load indicator is running, and sets visibility from the whole list.
     */
    private void getSongListClassifyDataList(String id) {
        // Page 0 means a fresh load, so the list is emptied before the request goes out; the null
        // check covers a call made before initViews has created the adapter.
        if (currentPage == 0) {
            playlist.clear();
            if (qqSongListAdapter != null) {
                qqSongListAdapter.notifyDataSetChanged();
            }
        }
        ((UIApplication) mainService.mainActivity.getApplication())
                .myRetrofitManager
                .excute(((UIApplication) mainService.mainActivity.getApplication())
                                .myRetrofitManager
                                .createString(ApiService.class)
                                .getSongListClassify(2, id, currentPage, 30 ),
                        new ModelListener() {
                            @Override
                            public void onSuccess(String string) {
                                QQSongListResultBean qqSongListResultBean = gson.fromJson(string, QQSongListResultBean.class);
                                if (qqSongListResultBean.getCode() == 30003 && mainService.mainActivity != null) {
                                    mainService.mainActivity.outTimeLogin(false);
                                }
                                if (qqSongListResultBean.isSuccess()) {
                                    // Raised even when the page comes back empty, so every
                                    // successful response moves the next request one page on.
                                    currentPage++;
                                    if (qqSongListResultBean.getData().getDiss_info().size() != 0) {
                                        playlist.addAll(qqSongListResultBean.getData().getDiss_info());
                                        qqSongListAdapter.notifyDataSetChanged();
                                        binding.refreshLayout.finishLoadMore();
                                    } else {
                                        // An empty page tells the footer there is no more data,
                                        // which stops further load-more triggers in
                                        // SmartRefreshLayout.
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }

                                    // Both finishRefresh and finishLoadMore paths are closed
                                    // whatever started the request, since one method serves both
                                    // gestures.
                                    binding.refreshLayout.finishRefresh();
                                    binding.hearderView.cancelAnimation();
                                    // Stops the header animation started in onRefresh and rewinds
                                    // it to the start.
                                    binding.hearderView.setProgress(0);
                                } else {
                                    // A response that is not a success leaves currentPage
                                    // unchanged, so the next load-more asks for the same page
                                    // again.
                                    binding.refreshLayout.finishLoadMore();
                                    binding.refreshLayout.finishRefresh();
                                    binding.hearderView.cancelAnimation();
                                    binding.hearderView.setProgress(0);
                                }
                                if (playlist.size() == 0) {
                                    binding.noDataTv.setText(getString(R.string.no_play_data));
                                }
                                // Visibility depends on the total list, not on this page: if 30
                                // rows are loaded and the next page is empty, the grid stays
                                // visible.
                                binding.noDataLayout.setVisibility(playlist.size() == 0 ? View.VISIBLE : View.GONE);
                                binding.refreshLayout.setVisibility(playlist.size() == 0 ? View.GONE : View.VISIBLE);
                            }

                            @Override
                            public void onFailed(String string) {
                                // A failure stops the indicators. currentPage and the list stay as
                                // they were and visibility follows the list, so rows already loaded
                                // remain shown.
                                binding.refreshLayout.finishLoadMore();
                                binding.refreshLayout.finishRefresh();
                                binding.hearderView.cancelAnimation();
                                binding.hearderView.setProgress(0);
                                binding.noDataTv.setText(getString(R.string.no_play_data));
                                binding.noDataLayout.setVisibility(playlist.size() == 0 ? View.VISIBLE : View.GONE);
                                binding.refreshLayout.setVisibility(playlist.size() == 0 ? View.GONE : View.VISIBLE);
                            }
                        });
    }

    private void initViews() {
        // Load-more is switched on explicitly, since paging depends on it.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Started here and stopped in the response callbacks.
                binding.hearderView.playAnimation();
                // Resetting before the call makes getSongListClassifyDataList clear the list and
                // request page 0.
                currentPage = 0;
                getSongListClassifyDataList(id);
            }

        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current currentPage as is, so it fetches the page after the last
                // successful one.
                getSongListClassifyDataList(id);
            }
        });
        // Footer shown while a load-more request is running.
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        qqSongListAdapter = new QQSongListAdapter(R.layout.qq_playlist_list_item, playlist);
        binding.recyclerView.setAdapter(qqSongListAdapter);
        qqSongListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a tap that ClickUtils.isFastClick reports as too close to the previous one.
            if (ClickUtils.isFastClick()) return;
            PlaylistFragment.RETURN_STRING = "gsecondp";
            mainService.playlistType = playlist.get(position).getDiss_name() + PlaylistFragment.TYPE_NETWORK_PLAYLIST;
            mainService.playlistId = playlist.get(position).getDiss_id() + "";
            mainService.playlistCoverUrl = playlist.get(position).getDiss_pic();
            mainService.playlistTime = playlist.get(position).getCreate_time();
            mainService.playlistCreator = playlist.get(position).getCreator_name();
            // The item carries no song count here, so "0" is stored.
            mainService.playlistSongnum = "0";
            mainService.playlistPlayTimes = MyToolsUtil.getIntByNumberString(playlist.get(position).getListen_num());
            mainService.isPlaylistCollected = playlist.get(position).isSubed();
            // Posted after every shared field has been set for the tapped tile.
            CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(PlaylistClassifyDataEvent event) {
        // Only the fragment whose id equals the event's id reacts, and only once per view creation
        // because isFirst is reset in onCreateView.
        if (event.id.equals(id)) {
            if (isFirst) {
                isFirst = false;
                getSongListClassifyDataList(id);
            }
        }
    }
}
