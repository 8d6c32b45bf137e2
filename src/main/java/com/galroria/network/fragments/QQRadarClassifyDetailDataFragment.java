/*
 * Shows the radio items of one group, chosen by the group type id passed to the constructor, in a
 * three-column grid. The whole radio list is fetched in a single request, and the groups are
 * filtered on the device by group_type_id. The first load is lazy: it waits for a
 * PlaylistClassifyDataEvent carrying the same id, and a pull-to-refresh later reloads from
 * scratch. Tapping an item copies its details into mainService and posts a "refreshPlaylist"
 * event.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.QQRadarListAdapter;
import com.galroria.network.beans.GetRardarListResultBean;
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

public class QQRadarClassifyDetailDataFragment extends BaseFragment<FragmentPlayListDetailClassifyDataBinding> {
    /**
     * Group type id matched against each group's group_type_id; it stays null when the no-argument
     * constructor is used.
     */
    String id;
    List<GetRardarListResultBean.DataDTO.GroupListDTO.RadioListDTO> playlist = new ArrayList<>();
    QQRadarListAdapter qqSongListAdapter;

    /**
     * Guards the lazy first load, so only the first matching event after the view is created
     * triggers a request.
     */
    boolean isFirst = true;
    /**
     * Only the refresh listener changes this value, resetting it to 0, which makes every request
     * clear the list first.
     */
    int currentPage = 0;

    public QQRadarClassifyDetailDataFragment() {
    }

    public QQRadarClassifyDetailDataFragment(String id) {
        this.id = id;
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_play_list_detail_classify_data, container);
        // Resetting the flag here means a recreated view loads again on the next matching event.
        isFirst = true;
        return binding.getRoot();
    }

    /**
     * The id parameter is used only in the client-side filter; the request itself sends just the
     * language flag, 0 for Chinese and 1 otherwise.
     */
    private void getSongListClassifyDataList(String id) {
        if (currentPage == 0) {
            playlist.clear();
            // The adapter is null if this runs before initViews, so in that case the list is
            // cleared without a notify.
            if (qqSongListAdapter != null) {
                qqSongListAdapter.notifyDataSetChanged();
            }
        }
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getRadioList(MyToolsUtil.isZh(getActivity()) ? 0 : 1), new ModelListener() {
            @Override
            public void onSuccess(String json) {
                GetRardarListResultBean listResultBean = gson.fromJson(json, GetRardarListResultBean.class);
                if (listResultBean.getCode() == 30003) {
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (listResultBean.isSuccess()) {
                    // Every group whose type id matches adds its radios; two matching groups would
                    // both append, in response order.
                    if (listResultBean.getData().getGroup_list().size() != 0) {
                        for (GetRardarListResultBean.DataDTO.GroupListDTO item : listResultBean.getData().getGroup_list()) {
                            if (item.getGroup_type_id().equals(id)) {
                                playlist.addAll(item.getRadio_list());
                                qqSongListAdapter.notifyDataSetChanged();
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0);
                }
                // After a response, the empty-state layout takes the place of the grid whenever no
                // radios matched, including when the response was unsuccessful.
                if (playlist.size() == 0) {
                    binding.noDataTv.setText(getString(R.string.no_play_data));
                }
                binding.noDataLayout.setVisibility(playlist.size() == 0 ? View.VISIBLE : View.GONE);
                binding.refreshLayout.setVisibility(playlist.size() == 0 ? View.GONE : View.VISIBLE);
            }

            // On failure, the refresh animations stop and the empty-state text is set, but the
            // visibility of the layouts is left as it was.
            @Override
            public void onFailed(String msg) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
                binding.noDataTv.setText(getString(R.string.no_play_data));
            }
        });
    }

    /**
     * Load-more is turned off because the whole list arrives in one response; the listener stays
     * attached but never fires while it is disabled.
     */
    private void initViews() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.hearderView.playAnimation();
                // Resetting to page 0 makes the request clear the current items before the
                // response adds the fresh ones.
                currentPage = 0;
                getSongListClassifyDataList(id);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getSongListClassifyDataList(id);
            }
        });
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        qqSongListAdapter = new QQRadarListAdapter(R.layout.qq_playlist_list_item, playlist);
        binding.recyclerView.setAdapter(qqSongListAdapter);
        qqSongListAdapter.setOnItemClickListener((adapter, view, position) -> openRadarItem(adapter, view, position));
    }

    private void openRadarItem(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        PlaylistFragment.RETURN_STRING = "gsecondp";
        mainService.playlistType = playlist.get(position).getRadio_name() + PlaylistFragment.TYPE_NETWORK_RADAR;
        mainService.playlistId = playlist.get(position).getRadio_id() + "";
        mainService.playlistCoverUrl = playlist.get(position).getRadio_pic();
        // The listen count arrives as a string and is turned into a number by
        // MyToolsUtil.getIntByNumberString before it is stored on mainService.
        mainService.playlistPlayTimes = MyToolsUtil.getIntByNumberString(playlist.get(position).getListen_num());
        mainService.isPlaylistCollected = false;
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
    }


    /**
     * The classify events carry the id of their target page, so only the fragment whose id matches
     * reacts, and only once per view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(PlaylistClassifyDataEvent event) {
        if (event.id.equals(id)) {
            if (isFirst) {
                isFirst = false;
                getSongListClassifyDataList(id);
            }
        }
    }
}
