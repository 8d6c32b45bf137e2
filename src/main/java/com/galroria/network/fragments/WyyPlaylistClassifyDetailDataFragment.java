/*
 * Shows a three-column grid of playlists for one category tag, fetched page by page with
 * pull-to-refresh and load-more. Nothing loads until a WyyPlaylistClassifyDataEvent whose title
 * equals the tag arrives, and that happens once per created view because onCreateView sets isFirst
 * back to true. initViews runs from onServiceConnected and wires both refresh gestures to
 * getSongListClassifyDataList. That method appends each page to the shared playlist list, which
 * the adapter renders. Tapping an entry copies its details into mainService fields and posts a
 * refreshPlaylist event.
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
import com.galroria.network.adapters.WyySongListAdapter;
import com.galroria.network.beans.WyySongListResultBean;
import com.galroria.network.databinding.FragmentPlayListDetailClassifyDataBinding;
import com.galroria.network.events.WyyPlaylistClassifyDataEvent;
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

public class WyyPlaylistClassifyDetailDataFragment extends BaseFragment<FragmentPlayListDetailClassifyDataBinding> {
    /**
     * Category tag sent with every request and compared with incoming event titles to decide
     * whether an event is meant for this fragment.
     */
    String tag;
    /**
     * Backing list owned here and handed to the adapter, so changes show after
     * notifyDataSetChanged; item clicks index into it by adapter position, so the reference must
     * stay the same instance.
     */
    List<WyySongListResultBean.DataDTO> playlist = new ArrayList<>();
    WyySongListAdapter qqSongListAdapter;
    /**
     * Prevents a second initial load for the same view; the first matching event clears it.
     */
    boolean isFirst = true;
    /**
     * Zero-based page index that gives the offset currentPage*30; it advances only on a successful
     * reply, so a failed page is requested again at the same offset.
     */
    int currentPage=0;
    public WyyPlaylistClassifyDetailDataFragment(String tag) {
        this.tag = tag;
    }
    /**
     * Requests one page of 30 playlists for the tag. Page 0 means a fresh load, so the list is
     * emptied first; later pages are appended. For example, after two successful pages currentPage
     * is 2, the offset is 60, and the new entries follow the first 60.
     */
    private void getSongListClassifyDataList(String tag) {
        if (currentPage==0){
            playlist.clear();
            // The adapter may not exist yet if the event arrives before initViews, so it is
            // notified only when present.
            if (qqSongListAdapter!=null)
                qqSongListAdapter.notifyDataSetChanged();
        }

        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getWyyPlaylistOfSongListClassify(
                tag,30,currentPage*30), new ModelListener() {
            @Override
            public void onFailed(String s) {
                // A network failure stops both the refresh and load-more indicators and resets the
                // header animation; the list and view visibility are left as they were.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0f);
                binding.noDataTv.setText(getString(R.string.no_play_data));
            }

            @Override
            public void onSuccess(String s) {
                WyySongListResultBean resultBean = gson.fromJson(s, WyySongListResultBean.class);
                // Code 30003 calls outTimeLogin and then still falls through to the isSuccess
                // check. Code 50016 stops the loading indicators and returns without touching the list.
                if (resultBean.getCode()==30003){
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity!=null){
                        mainActivity.outTimeLogin(false);
                    }
                }else if (resultBean.getCode()==50016) {
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0f);
                    PlatformFragment.bindWyy(getActivity());
                    return;
                }
                if (resultBean.isSuccess()){
                    // The counter moves on for any successful reply, including an empty one.
                    currentPage++;
                    // An empty page is treated as the end of the data, so the footer switches to
                    // its no-more-data state instead of offering another load.
                    if (resultBean.getData().size()!=0){
                        playlist.addAll(resultBean.getData());
                        qqSongListAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishLoadMore();
                    }else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0f);
                }else {
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0f);
                }
                // Reached by every path that did not return early, including failures reported in
                // the body, so an empty list ends with the no-data message shown in place of the
                // grid.
                if (playlist.size()==0){
                    binding.noDataTv.setText(getString(R.string.no_play_data));
                }

                binding.noDataLayout.setVisibility(playlist.size()==0?View.VISIBLE:View.GONE);
                binding.refreshLayout.setVisibility(playlist.size()==0?View.GONE:View.VISIBLE);
            }
        });
    }


    private void initViews() {
        binding.refreshLayout.setEnableLoadMore(true);
        // Refresh plays the header animation and restarts at page 0, so the list is cleared and
        // reloaded from the first offset.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.hearderView.playAnimation();
                currentPage=0;
                getSongListClassifyDataList(tag);
            }
        });
        // Load-more reuses the current counter, which already points past the last page loaded.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getSongListClassifyDataList(tag);

            }
        });
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Vertical grid of three columns, bound to the same playlist instance that requests fill.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        qqSongListAdapter = new WyySongListAdapter(R.layout.qq_playlist_list_item, playlist);
        binding.recyclerView.setAdapter(qqSongListAdapter);
        qqSongListAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeated taps are ignored. The selected entry's name, id, cover, creator, play
        // count, creation time and subscription flag are written into shared mainService fields
        // before the event is posted, and the song count is set to "0".
        if (ClickUtils.isFastClick()) return;
        PlaylistFragment.RETURN_STRING = "gsecondp";
        // The type string is the playlist name followed by the network-playlist constant.
        mainService.playlistType = playlist.get(position).getDiss_name() + PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY;
        mainService.playlistId = playlist.get(position).getDiss_id() + "";
        mainService.playlistCoverUrl = playlist.get(position).getDiss_pic();
        mainService.playlistCreator = playlist.get(position).getCreator_name();
        mainService.playlistSongnum = "0";
        mainService.playlistPlayTimes = MyToolsUtil.getIntByNumberString(playlist.get(position).getListen_num());
        mainService.playlistTime = playlist.get(position).getCreate_time();
        mainService.isPlaylistCollected = playlist.get(position).isSubed();
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_play_list_detail_classify_data, container);
        isFirst = true;
        return binding.getRoot();
    }

    /**
     * Runs on the main thread; events for another tag, and any repeat after the first load, are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(WyyPlaylistClassifyDataEvent data) {
        //根据tag判断是否是发送给自己
        if (data.title.equals(tag)&&isFirst){
            isFirst=false;
            getSongListClassifyDataList(tag);
        }
    }

    @Override
    public void onServiceConnected() {
        // Views and listeners are built only once the service is connected, since requests and
        // item clicks go through mainService.
        initViews();
    }
}
