/*
 * Shows a three-column grid of playlists for one category id and fetches them lazily. The id comes
 * from the constructor, and loading starts only when a PlaylistClassifyDataEvent whose title
 * equals that id arrives, at most once per view creation. The response handler switches between
 * the grid and a no-data layout. Tapping an item copies its details into shared mainService fields
 * and posts a "refreshPlaylist" event.
 */
package com.galroria.network.fragments;

import android.annotation.SuppressLint;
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
import com.galroria.network.adapters.WyySongListAdapter;
import com.galroria.network.beans.WyySongListResultBean;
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

public class WyyPlaylistClassifyDataFragment extends BaseFragment<FragmentPlayListClassifyDataBindingImpl> {
    /**
     * Category id used both to match events and as the request argument; with the no-argument
     * constructor it stays null, so equals never matches and nothing loads.
     */
    String id;
    WyySongListAdapter wyySongListAdapter;
    List<WyySongListResultBean.DataDTO> playlist=new ArrayList<>();
    /**
     * Reset in onCreateView so a recreated view loads once more when its event arrives.
     */
    boolean isFirst=true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater,R.layout.fragment_play_list_classify_data,container);
        isFirst=true;
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    public WyyPlaylistClassifyDataFragment(){

    }

    public WyyPlaylistClassifyDataFragment(String id) {
        this.id = id;
    }

    private void getSongListClassifyDataList(String ids){
        // The request always asks with fixed arguments 9 and 0 besides the id.
        LogUtils.e("test","getSongListClassifyDataList_t");
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getWyyPlaylistOfSongListClassify(ids,9,0),
                new ModelListener() {
                    @Override
                    public void onFailed(String err) {
                        // A failed request shows the no-data message and hides the grid.
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                        binding.noDataTv.setText(mainService.mainActivity.getString(R.string.no_play_data));
                        binding.recyclerview.setVisibility(View.GONE);
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(String result) {
                        WyySongListResultBean bean=gson.fromJson(result,WyySongListResultBean.class);
                        // Same code handling as the category list: 30003 forces
                        // outTimeLogin(false) and continues, 50016 opens binding and stops.
                        if(bean.getCode()==30003){
                            if(mainService.mainActivity!=null){
                                mainService.mainActivity.outTimeLogin(false);
                            }
                        }else if(bean.getCode()==50016){
                            PlatformFragment.bindWyy(getActivity());
                            return;
                        }
                        if(bean.isSuccess()){
                            // If initViews has not run yet, a successful response changes nothing
                            // on screen.
                            if(wyySongListAdapter!=null){
                                // The list is cleared and notified first, so an empty result does
                                // not leave earlier playlists in view.
                                playlist.clear();
                                wyySongListAdapter.notifyDataSetChanged();
                                if(bean.getData().size()!=0){
                                    playlist.addAll(bean.getData());
                                    wyySongListAdapter.notifyDataSetChanged();
                                    binding.noDataLayout.setVisibility(View.GONE);
                                    binding.recyclerview.setVisibility(View.VISIBLE);
                                }else {
                                    binding.noDataLayout.setVisibility(View.VISIBLE);
                                    binding.recyclerview.setVisibility(View.GONE);
                                    binding.noDataTv.setText(getString(R.string.no_play_data));
                                }
                            }
                        }else {
                            binding.noDataLayout.setVisibility(View.VISIBLE);
                            binding.recyclerview.setVisibility(View.GONE);
                            binding.noDataTv.setText(getString(R.string.no_play_data));
                        }
                    }
                });
    }

    private void initViews() {
        // Three columns per row, scrolling vertically.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3,GridLayoutManager.VERTICAL,false));
        wyySongListAdapter=new WyySongListAdapter(R.layout.qq_playlist_list_item,playlist);
        binding.recyclerview.setAdapter(wyySongListAdapter);

        wyySongListAdapter.setOnItemClickListener((adapter, view, position) -> playPlaylistItem(adapter,view,position));
    }

    private void playPlaylistItem(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are dropped before any shared state changes.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // All fields are assigned before the event is posted, so a handler of "refreshPlaylist"
        // that reads them sees this item; the song count is fixed at "0".
        PlaylistFragment.RETURN_STRING="gsecondp";
        mainService.playlistType=playlist.get(position).getDiss_name()+PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY;
        mainService.playlistId=playlist.get(position).getDiss_id()+"";
        mainService.playlistCoverUrl = playlist.get(position).getDiss_pic();
        mainService.playlistCreator=playlist.get(position).getCreator_name();
        mainService.playlistSongnum="0";
        // The listen count string is converted with getIntByNumberString before being stored.
        mainService.playlistPlayTimes =  MyToolsUtil.getIntByNumberString(playlist.get(position).getListen_num());
        mainService.isPlaylistCollected=playlist.get(position).isSubed();
        mainService.playlistTime=playlist.get(position).getCreate_time();
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(PlaylistClassifyDataEvent event){
        // The title check picks the fragment whose category matches, and isFirst stops later
        // matching events from reloading.
        if(event.title.equals(id)&&isFirst){
            isFirst=false;
            getSongListClassifyDataList(id);
        }
    }
}
