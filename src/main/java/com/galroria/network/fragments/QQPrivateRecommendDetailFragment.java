/*
 * Builds a screen of two stacked grids: a two-column grid of personal recommendations, shown as
 * the header of a three-column list of recommended playlists that grows page by page. When the
 * service connects, initViews wires up the layout and adapters and then fires one request for each
 * list. Both responses go through the same pattern: parse with gson, send the user to re-login on
 * code 30003, and update the lists only when the response succeeds. Tapping an item writes the
 * chosen playlist's details into fields on mainService, then posts a "refreshPlaylist" event so
 * that the playlist view reads them.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.QQPrivateRecommendAdapter;
import com.galroria.network.adapters.QQRecommendPlayListAdapter;
import com.galroria.network.beans.QQPrivateRecommendResultBean;
import com.galroria.network.beans.QQRecommendPlaylistResultBean;
import com.galroria.network.databinding.FragmentQqPrivateRecommendDetailBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QQPrivateRecommendDetailFragment extends BaseFragment<FragmentQqPrivateRecommendDetailBinding> {

    /**
     * Backing list for the header grid; it is passed to qqPrivateRecommendAdapter and replaced in
     * place, so the adapter keeps the same list instance.
     */
    List<QQPrivateRecommendResultBean.DataDTO> privateRecommendList = new ArrayList<>();
    /**
     * Backing list for the main playlist grid; items from each new page are appended, and the list
     * is cleared only when page 0 arrives.
     */
    List<QQRecommendPlaylistResultBean.DataDTO> recommendPlayList = new ArrayList<>();
    QQPrivateRecommendAdapter qqPrivateRecommendAdapter;
    QQRecommendPlayListAdapter qqRecommendPlayListAdapter;
    /**
     * Zero-based page index sent with the next playlist request; it is advanced only after a
     * successful response.
     */
    int currentPage = 0;

    /**
     * The views are wired up only here, because the requests read mainService.mainActivity to
     * reach the retrofit manager.
     */
    @Override
    public void onServiceConnected() {
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_qq_private_recommend_detail, container);
        return binding.getRoot();
    }

    /**
     * Requests the personal recommendations, with language flag 0 when MyToolsUtil.isZh reports
     * Chinese and 1 otherwise, and replaces the header list with the result.
     */
    private void getPrivateRecommend() {
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getPrivateRecommend(MyToolsUtil.isZh(UIApplication.instance) ? 0 : 1), new ModelListener() {
            @Override
            public void onSuccess(String json) {
                QQPrivateRecommendResultBean privateRecommendResultBean = gson.fromJson(json, QQPrivateRecommendResultBean.class);
                // Code 30003 triggers outTimeLogin(false) on the main activity if it exists; the
                // success check below still runs afterwards.
                if (privateRecommendResultBean.getCode() == 30003) {
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (privateRecommendResultBean.isSuccess()) {
                    privateRecommendList.clear();
                    privateRecommendList.addAll(privateRecommendResultBean.getData());
                    qqPrivateRecommendAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Fetches one page of 30 playlists for currentPage; a second page (currentPage 1) asks for the
     * next 30 and appends them after the first.
     */
    private void getRecommendPlaylists() {
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getRecommendPlaylists(currentPage, 30), new ModelListener() {
            @Override
            public void onSuccess(String json) {
                QQRecommendPlaylistResultBean recommendPlaylistResultBean = gson.fromJson(json, QQRecommendPlaylistResultBean.class);
                if (recommendPlaylistResultBean.getCode() == 30003) {
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (recommendPlaylistResultBean.isSuccess()) {
                    // A page-0 response starts the list fresh; later pages append to it.
                    if (currentPage == 0) {
                        recommendPlayList.clear();
                    }
                    // A null or empty page marks the footer as having no more data, so further
                    // load-more gestures stop calling this method.
                    if (recommendPlaylistResultBean.getData() == null || recommendPlaylistResultBean.getData().size() == 0) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        recommendPlayList.addAll(recommendPlaylistResultBean.getData());
                        qqRecommendPlayListAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishLoadMore();
                    }
                    binding.refreshLayout.finishRefresh();
                    // The page advances even when the page came back empty, so a later load asks
                    // for the page after the empty one.
                    currentPage++;
                } else {
                    // An unsuccessful code or a failed request only closes the footer and header
                    // animations; currentPage stays the same, so the next load-more retries that
                    // page.
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailed(String msg) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Must run before the two requests at its end, because their callbacks call
     * notifyDataSetChanged on the adapters created here.
     */
    private void initViews() {
        binding.refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off, so further playlist pages are fetched only through the load-more
        // listener.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getRecommendPlaylists();
            }
        });
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        binding.refreshLayout.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        binding.backBtn.setOnClickListener(
                v -> removeSelf(v));

        // The header is inflated with no parent and then attached through addHeaderView below, so
        // the recommendation grid scrolls together with the playlist grid.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.private_recommend_list_header, null);
        RecyclerView privateRecommendView = (RecyclerView) headerView.findViewById(R.id.day_listview);
        privateRecommendView.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        qqPrivateRecommendAdapter = new QQPrivateRecommendAdapter(R.layout.home_music_item_list_item, privateRecommendList);
        privateRecommendView.setAdapter(qqPrivateRecommendAdapter);
        qqPrivateRecommendAdapter.setOnItemChildClickListener(
                (adapter, view, position) -> openPrivateRecommend(adapter, view, position));


        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        binding.playListview.setLayoutManager(layoutManager);
        qqRecommendPlayListAdapter = new QQRecommendPlayListAdapter(R.layout.qq_playlist_list_item, recommendPlayList);
        qqRecommendPlayListAdapter.addHeaderView(headerView);
        binding.playListview.setAdapter(qqRecommendPlayListAdapter);
        qqRecommendPlayListAdapter.setOnItemClickListener(
                (adapter, view, position) -> openRecommendPlaylist(adapter, view, position));
        // Both requests start together and their callbacks update separate lists, so they may
        // finish in either order.
        getPrivateRecommend();
        getRecommendPlaylists();
    }

    private void removeSelf(View view) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Opens a recommendation with no fast-click check, passing the song list serialized to JSON as
     * the playlist id instead of a numeric id.
     */
    void openPrivateRecommend(BaseQuickAdapter adapter, View view, int position) {
        PlaylistFragment.RETURN_STRING = "gsecondp";
        // The type string is the recommendation's name followed by
        // PlaylistFragment.TYPE_DAY_RECOMMEND, which keeps this case apart from network playlists.
        mainService.playlistType = (privateRecommendList.get(position).getName()) + PlaylistFragment.TYPE_DAY_RECOMMEND;
        mainService.playlistId = gson.toJson(privateRecommendList.get(position).getSonglist());
        mainService.playlistCoverUrl = (privateRecommendList.get(position).getCoverUrl());
        mainService.isPlaylistCollected = false;
        mainService.playlistTime = "";
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
    }

    /**
     * ClickUtils.isFastClick drops repeated taps, so one quick double tap posts a single refresh
     * event.
     */
    void openRecommendPlaylist(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        PlaylistFragment.RETURN_STRING = "gsecondp";
        mainService.playlistType = (recommendPlayList.get(position).getDiss_name()) + PlaylistFragment.TYPE_NETWORK_PLAYLIST;
        // The playlist id is the playlist's diss_id with a fixed text suffix appended; the song
        // count is reset to "0" and the creation time is passed on.
        mainService.playlistId = (recommendPlayList.get(position).getDiss_id()) + "推荐歌单";
        mainService.playlistCoverUrl = (recommendPlayList.get(position).getPic_url());
        mainService.playlistCreator = (recommendPlayList.get(position).getDiss_name());
        mainService.playlistSongnum = "0";
        mainService.isPlaylistCollected = false;
        mainService.playlistTime = recommendPlayList.get(position).getCreate_time();
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
    }

    /**
     * The back event is matched against this class's own name, so only an "onBackPressed" event
     * aimed at this fragment triggers removeSelf through the back button.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event) {
        if (event.equals("onBackPressed" + getClass().getName())) {
            binding.backBtn.performClick();
        } else if (event.equals("setBigListPaddingBottom")) {
            // Both padding events set the same 5dp bottom padding that initViews applies.
            binding.refreshLayout.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (event.equals("setLittleListPaddingBottom")) {
            binding.refreshLayout.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        }
    }
}
