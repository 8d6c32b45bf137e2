/*
 * Shows a paged list of podcast groups for one category id. Pages of 30 come from
 * getWyyPodcastList and are appended to a shared list that backs the adapter. The first load waits
 * for a WyyPodcastClassifyDataEvent with a matching id and runs once per created view; after that,
 * pull-to-refresh starts again from page 0 and load-more asks for the next page. initViews runs
 * from onServiceConnected and creates the adapter that onSuccess notifies. Tapping an item copies
 * its fields into mainService and posts a playlist refresh event.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.WyyPodcastListAdapter;
import com.galroria.network.beans.WyyPodcastListResultBean;
import com.galroria.network.databinding.FragmentWyyPodcastListDetailClassifyDataBinding;
import com.galroria.network.events.WyyPodcastClassifyDataEvent;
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

public class WyyPodcastClassifyDetailDataFragment extends BaseFragment<FragmentWyyPodcastListDetailClassifyDataBinding> {

    /**
     * Counts the pages loaded so far and is sent as the page offset. It is incremented only on a
     * successful response, so a failed load-more asks for the same page again.
     */
    int currentPage = 0;//当前页码
    int id;
    WyyPodcastListAdapter qqSongListAdapter;
    /**
     * The same list instance is handed to the adapter and is only cleared and appended in place,
     * so notifyDataSetChanged is enough to show changes.
     */
    List<WyyPodcastListResultBean.DataDTO.ListDTO> playlist = new ArrayList<>();
    /**
     * Guards the event-triggered first load. onCreateView sets it back to true.
     */
    boolean isFirst = true;


    public WyyPodcastClassifyDetailDataFragment() {
    }

    public WyyPodcastClassifyDetailDataFragment(int id) {
        this.id = id;
        // Kept in the arguments too, so a fragment the system recreates through the no-argument
        // constructor gets its id back in onCreateView.
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }


    private void getSongListClassifyDataList(int id) {
        // Page 0 means a fresh load, so old items are dropped before the request to keep them from
        // mixing with the new ones. The adapter is null if this runs before initViews.
        if (currentPage == 0) {
            playlist.clear();
            if (qqSongListAdapter != null)
                qqSongListAdapter.notifyDataSetChanged();
        }

        // Requests 30 items at offset currentPage. For example, after two successful pages the
        // next load-more sends 2.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getWyyPodcastList(id, 30, currentPage), new ModelListener() {
            @Override
            public void onFailed(String msg) {
                //刷新控件状态重置
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0f);

                // A failure sets only the empty text. The visibility of noDataLayout and
                // refreshLayout stays as it was.
                binding.noDataTv.setText(getString(R.string.no_play_data));
            }

            @Override
            public void onSuccess(String o) {
                WyyPodcastListResultBean result = gson.fromJson(o, WyyPodcastListResultBean.class);
                //30003 token失败
                if (result.getCode() == 30003) {
                    // On 30003 there is no return, so after outTimeLogin the code still goes
                    // through the isSuccess branch and the visibility update below.
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null)
                        mainActivity.outTimeLogin(false);
                } else if (result.getCode() == 50016) {
                    // A 50016 code starts binding and returns at once, leaving the list, page and
                    // visibility untouched; only the refresh state is reset.
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0f);
                    PlatformFragment.bindWyy(getActivity());
                    return;
                }

                if (result.isSuccess()) {
                    // The page advances even when the list comes back empty. If page 2 is empty,
                    // currentPage becomes 3 and the footer is set to no-more-data.
                    currentPage++;
                    if (result.getData().getList().size() != 0) {
                        playlist.addAll(result.getData().getList());
                        qqSongListAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    //刷新控件状态重置
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0f);
                } else {
                    // Any other code ends the refresh or load-more as a failure does.
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0f);
                }

                //没有歌单数据时
                if (playlist.size() == 0) {
                    binding.noDataTv.setText(getString(R.string.no_play_data));
                }
                // An empty list shows noDataLayout and hides refreshLayout; any items hide
                // noDataLayout and show the list.
                binding.noDataLayout.setVisibility(playlist.size() == 0 ? View.VISIBLE : View.GONE);
                binding.refreshLayout.setVisibility(playlist.size() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void initViews() {
        binding.refreshLayout.setEnableLoadMore(true);
        //刷新事件监听
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting the page back to 0 makes the fetch clear the list before the new data
                // arrives.
                binding.hearderView.playAnimation();
                currentPage = 0;
                getSongListClassifyDataList(id);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses currentPage as it was left by the last successful response.
                getSongListClassifyDataList(id);
            }
        });
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        qqSongListAdapter = new WyyPodcastListAdapter(R.layout.wyy_podcastlist_list_item, playlist);
        binding.recyclerView.setAdapter(qqSongListAdapter);
        // Clicks that come too fast are dropped, so one tap cannot fill mainService and post the
        // event twice.
        qqSongListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            PlaylistFragment.RETURN_STRING = "gsecondp";
            // playlistType is the group name with the podcast type constant appended to it.
            mainService.playlistType = playlist.get(position).getName() + PlaylistFragment.TYPE_NETWORK_PODCAST_WYY;
            mainService.currentWyyPocastGroup = playlist.get(position);
            mainService.playlistId = "" + playlist.get(position).getId();
            mainService.playlistCoverUrl = playlist.get(position).getPicUrl();
            mainService.playlistDsc = playlist.get(position).getDesc();
            mainService.playlistCreator = playlist.get(position).getDjName();
            // The song count is always set to "0" here, whatever the group holds.
            mainService.playlistSongnum = "0";
            mainService.isPlaylistCollected = playlist.get(position).isSubscribe();
            // The play count comes as a number string and is converted to an int; the creation
            // time is formatted as a date string.
            mainService.playlistPlayTimes = MyToolsUtil.getIntByNumberString(playlist.get(position).getPlayCount());
            mainService.playlistTime = MyToolsUtil.getDateTime(playlist.get(position).getCreateTime());
            // Posts "refreshPlaylist" so the playlist screen reads the mainService fields set
            // above.
            CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
        });
    }

    @Override
    public void onServiceConnected() {
        // The views are built only once the service is connected, because the item click handler
        // writes to mainService.
        initViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(WyyPodcastClassifyDataEvent event) {
        // Events for other ids are ignored. Only the first matching event loads, and later ones do
        // nothing until the view is created again.
        if (event.id == id && isFirst) {
            isFirst = false;
            getSongListClassifyDataList(id);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_wyy_podcast_list_detail_classify_data, container);
        if (getArguments() != null) {
            // The id is read back from the arguments, which matters when the fragment was made
            // through the no-argument constructor.
            id = getArguments().getInt("id");
        }
        // Reset so that a recreated view loads again when the next matching event arrives.
        isFirst=true;
        return binding.getRoot();
    }
}
