/*
 * Shows a vertical list of podcast entries for one numeric category id, fetched in a single
 * request when a PodcastClassifyDataEvent carrying the same id arrives. The handler loads once per
 * created view, tracked by isFirst, which onCreateView resets. initViews runs from
 * onServiceConnected and creates the adapter over the shared playlist list. Each successful
 * response replaces that list in full and switches between the list and a no-data layout. Tapping
 * an entry copies its details, and the entry itself, into mainService and posts a refreshPlaylist
 * event.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.WyyPodcastListAdapter;
import com.galroria.network.beans.WyyPodcastListResultBean;
import com.galroria.network.databinding.FragmentPlayListClassifyDataBindingImpl;
import com.galroria.network.events.PodcastClassifyDataEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WyyPodcastClassifyDataFragment extends BaseFragment<FragmentPlayListClassifyDataBindingImpl> {
    /**
     * Category id used both as the request type and as the key for matching events; the
     * no-argument constructor leaves it at 0, so that instance reacts to events with id 0.
     */
    int id;
    List<WyyPodcastListResultBean.DataDTO.ListDTO> playlist = new ArrayList<>();
    WyyPodcastListAdapter wyySongListAdapter;
    /**
     * Prevents a second load for the same view; cleared by the first matching event.
     */
    boolean isFirst = true;
    public WyyPodcastClassifyDataFragment( ) {
    }

    public WyyPodcastClassifyDataFragment(int id) {
        this.id = id;
    }

    /**
     * Fetches the list for typeId with the fixed extra arguments 3 and 0, so there is no paging.
     * The message text is set to the loading string before the request goes out.
     */
    private void getSongListClassifyDataList(int typeId) {

        LogUtils.e("test","getSongListClassifyDataList_t");
        binding.noDataTv.setText(getString(R.string.loading));
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.
                createString(ApiService.class).getWyyPodcastList(typeId,
                        3,0), new ModelListener() {
            @Override
            public void onFailed(String s) {
                // A network failure hides the list and shows the no-data message; the list
                // contents are not cleared, only hidden.
                binding.noDataLayout.setVisibility(View.VISIBLE);
                binding.noDataTv.setText(getString(R.string.no_play_data));
                binding.recyclerview.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String s) {
                WyyPodcastListResultBean resultBean = gson.fromJson(s, WyyPodcastListResultBean.class);
                // Code 30003 calls outTimeLogin(false) and then still falls through to the success
                // check. Code 50016 calls PlatformFragment.bindWyy and 50018 posts a sticky string
                // event; both return without touching the list or visibility, so the loading text
                // stays.
                if (resultBean.getCode()==30003){
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity!=null){
                        mainActivity.outTimeLogin(false);
                    }
                }else if (resultBean.getCode()==50016){
                    PlatformFragment.bindWyy(getActivity());
                    return;
                }else if (resultBean.getCode()==50018){
                    EventBus.getDefault().postSticky("bindKugou");
                    return;
                }
                if (resultBean.isSuccess()){

                    // When the adapter has not been created yet, the result is dropped and the
                    // no-data message shown, even if the response had entries.
                    if (wyySongListAdapter!=null){
                        // Clearing before refilling makes each response replace earlier results
                        // rather than append to them.
                        playlist.clear();
                        wyySongListAdapter.notifyDataSetChanged();
                        if (resultBean.getData().getList().size()!=0){
                            playlist.addAll(resultBean.getData().getList());
                            wyySongListAdapter.notifyDataSetChanged();
                            binding.noDataLayout.setVisibility(View.GONE);
                            binding.recyclerview.setVisibility(View.VISIBLE);
                        }else {
                            binding.noDataLayout.setVisibility(View.VISIBLE);
                            binding.noDataTv.setText(getString(R.string.no_play_data));
                            binding.recyclerview.setVisibility(View.GONE);
                        }
                    }else {
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                        binding.noDataTv.setText(getString(R.string.no_play_data));
                        binding.recyclerview.setVisibility(View.GONE);
                    }
                }else {
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                    binding.noDataTv.setText(getString(R.string.no_play_data));
                    binding.recyclerview.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initViews() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        wyySongListAdapter = new WyyPodcastListAdapter(R.layout.wyy_podcastlist_list_item_short, playlist);
        binding.recyclerview.setAdapter(wyySongListAdapter);
        wyySongListAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * Rapid repeated taps are ignored; the selected entry's fields are copied into shared
     * mainService fields before the event is posted, and the song count is set to "0".
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) return;
        PlaylistFragment.RETURN_STRING = "gsecondp";
        mainService.playlistType = playlist.get(position).getName() + PlaylistFragment.TYPE_NETWORK_PODCAST_WYY;
        // The whole selected entry is kept in mainService as well as the individual fields copied
        // below.
        mainService.currentWyyPocastGroup=playlist.get(position);
        mainService.playlistId = playlist.get(position).getId() + "";
        mainService.playlistCoverUrl = playlist.get(position).getPicUrl();
        mainService.playlistDsc = playlist.get(position).getDesc();
        mainService.playlistCreator = playlist.get(position).getDjName();
        mainService.playlistSongnum = "0";
        mainService.playlistPlayTimes = MyToolsUtil.getIntByNumberString(playlist.get(position).getPlayCount());
        mainService.isPlaylistCollected = playlist.get(position).isSubscribe();
        // The raw creation time is converted with MyToolsUtil.getDateTime before being stored.
        mainService.playlistTime = MyToolsUtil.getDateTime(playlist.get(position).getCreateTime());
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_play_list_classify_data, container);
        isFirst = true;
        return binding.getRoot();
    }

    /**
     * Runs on the main thread; events for another id, and any repeat after the first load, are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(PodcastClassifyDataEvent data) {
        //根据id判断是否是发送给自己
        if (data.id==this.id&&isFirst){
            isFirst=false;
            getSongListClassifyDataList(id);
        }

    }
    @Override
    public void onServiceConnected() {
        // The adapter is created only here, so a response that arrives before the service connects
        // falls into the no-adapter branch.
        initViews();
    }
}
