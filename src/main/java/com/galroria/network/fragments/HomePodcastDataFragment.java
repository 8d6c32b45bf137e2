/*
 * Shows a vertical list of podcast feature entries handed in through the constructor and, when one
 * is tapped, copies that entry into the shared service state and asks the main activity to refresh
 * its playlist view. Building starts in onServiceConnected, because both the list setup and the
 * click handler read mainService. Before any state is written, the click handler checks platform
 * access through the recommend fragment reached via the activity's fragment lists; if access is
 * missing, it shows an authorization dialog instead. An empty list shows the no-data layout in
 * place of the list.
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

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.HomePodcastListAdapter;
import com.galroria.network.beans.HomeDataResultBean;
import com.galroria.network.beans.WyyPodcastListResultBean;
import com.galroria.network.databinding.FragmentPlayListClassifyDataBindingImpl;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;

import java.util.ArrayList;
import java.util.List;

//首页网易云播客数据
public class HomePodcastDataFragment extends BaseFragment<FragmentPlayListClassifyDataBindingImpl> {

    /**
     * The adapter is given this same list instance. With the no-argument constructor the list
     * stays empty, so that path always ends in the no-data state.
     */
    List<HomeDataResultBean.DataDTO.InfoDTO.FeatureDTO> playlist = new ArrayList<>();
    HomePodcastListAdapter wyySongListAdapter;

    public HomePodcastDataFragment() {
    }

    /**
     * Keeps the caller's list by reference rather than copying it. A null argument would fail
     * later, at playlist.size() in initViews.
     */
    public HomePodcastDataFragment(List<HomeDataResultBean.DataDTO.InfoDTO.FeatureDTO> feature) {
        playlist = feature;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_play_list_classify_data, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void initViews() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        wyySongListAdapter = new HomePodcastListAdapter(R.layout.home_podcastlist_list_item_short, playlist);
        binding.recyclerview.setAdapter(wyySongListAdapter);
        wyySongListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops taps that ClickUtils reports as too close together, so one entry is not opened
            // twice.
            if (ClickUtils.isFastClick()) {
                return;
            }

            // Both casts depend on index 0 of the activity's fragment list being a MainFragment
            // and index 0 of its child list being the recommend fragment. Any other order throws
            // ClassCastException.
            MainFragment mainFragment = ((MainFragment) mainService.mainActivity.fragmentList.get(0));
            MainRecommendFragmentKt recommendFragment = ((MainRecommendFragmentKt) mainFragment.fragmentList.get(0));
            // Proceeds only when both access checks return false; either one being true goes to
            // the authorization dialog.
            if (!recommendFragment.isPrefferHasNoOverdue() && !recommendFragment.getIsHasNoMusicPlatformAccess()) {
                PlaylistFragment.RETURN_STRING = "gsecondp";
                // Type string is the entry name with the network-podcast suffix appended; a name
                // "Daily" gives "Daily" followed by TYPE_NETWORK_PODCAST_WYY.
                mainService.playlistType = playlist.get(position).getName() + PlaylistFragment.TYPE_NETWORK_PODCAST_WYY;

                HomeDataResultBean.DataDTO.InfoDTO.FeatureDTO featureDTO = playlist.get(position);
                // Rebuilds the entry as a podcast-list item field by field, so later screens read
                // the same shape whatever list the entry came from.
                WyyPodcastListResultBean.DataDTO.ListDTO listDTO = new WyyPodcastListResultBean.DataDTO.ListDTO(featureDTO.getId(), featureDTO.getName(), featureDTO.getPicUrl(), featureDTO.getPlayCount(), featureDTO.getProgramCount(), featureDTO.getCreateTime(), featureDTO.isSubscribe(), featureDTO.getDesc(), featureDTO.getDjName());
                mainService.currentWyyPocastGroup = listDTO;

                mainService.playlistId = playlist.get(position).getId() + "";
                mainService.playlistCoverUrl = playlist.get(position).getPicUrl();
                mainService.playlistDsc = playlist.get(position).getDesc();
                mainService.playlistCreator = playlist.get(position).getDjName();
                // Feature entries carry no song count here, so the count is fixed at "0".
                mainService.playlistSongnum = "0";
                mainService.playlistPlayTimes = MyToolsUtil.getIntByNumberString(playlist.get(position).getPlayCount());
                mainService.isPlaylistCollected = playlist.get(position).isSubscribe();
                mainService.playlistTime = MyToolsUtil.getDateTime(playlist.get(position).getCreateTime());
                // Posted only after every mainService field above is set, so whatever handles
                // "refreshPlaylist" reads a complete selection.
                CommonUtilsKt.postPlaylistEvent(((MainActivity) getActivity()), "refreshPlaylist");
            } else {
                MainRecommendFragmentKtKt.showSelectAuthDialog(recommendFragment);
            }
        });

        // The adapter already holds the list; this only redraws it and swaps which of the two
        // views is visible.
        if (playlist.size() != 0) {
            wyySongListAdapter.notifyDataSetChanged();
            binding.noDataLayout.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.noDataTv.setText(getString(R.string.no_play_data));
            binding.recyclerview.setVisibility(View.GONE);
        }
    }

}
