/*
 * Shows one group's chart lists as a three-column grid, or a no-data message when empty, and hands
 * a tapped chart to the shared playback service. The charts arrive through the list constructor,
 * which saves them as JSON in the arguments. initViews, run from onServiceConnected, parses them
 * back and builds the grid. A tap records the chart's name, id, header image and update time in
 * mainService, marks it not collected, and posts a refreshPlaylist event through
 * mainService.mainActivity.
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
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.KugouRankListAdapter;
import com.galroria.network.beans.KugouTopListResultBean;
import com.galroria.network.databinding.FragmentPlayListClassifyDataBindingImpl;
import com.galroria.network.utils.ClickUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class KugouRankDetialDataFragment extends BaseFragment<FragmentPlayListClassifyDataBindingImpl> {

    KugouRankListAdapter kugouRadioListAdapter;
    /**
     * Starts empty. When arguments exist, initViews swaps in a newly parsed list, and that parsed
     * list is the one the adapter and click handler read.
     */
    List<KugouTopListResultBean.DataDTO.ListDTO> radiolist = new ArrayList<>();

    /**
     * Used when the system re-creates the page; the charts then come only from the saved
     * arguments.
     */
    public KugouRankDetialDataFragment() {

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

    /**
     * The list is also kept as JSON in the arguments, which initViews reads back, so a page the
     * system re-creates through the no-argument constructor still has its lists. Without
     * arguments the list stays empty, which shows the no-data view.
     */
    public KugouRankDetialDataFragment(List<KugouTopListResultBean.DataDTO.ListDTO> list) {
        radiolist = list;
        Bundle bundle = new Bundle();
        bundle.putString("radiolist", gson.toJson(list));
        setArguments(bundle);
    }

    private void initViews() {
        if (getArguments() != null) {
            // Parsing runs whenever arguments exist, even on first creation, and replaces the
            // reference the list constructor stored.
            radiolist = gson.fromJson(getArguments().getString("radiolist"), new TypeToken<List<KugouTopListResultBean.DataDTO.ListDTO>>(){}.getType());
        }
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        kugouRadioListAdapter = new KugouRankListAdapter(R.layout.user_collects_item_list_item, radiolist);
        binding.recyclerview.setAdapter(kugouRadioListAdapter);
        kugouRadioListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Quick repeat taps are dropped, so one chart is not posted twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                //加载播放列表数据源
                PlaylistFragment.RETURN_STRING = "gsecondp";
                // The type string joins the chart name with the top-list type constant; the id is
                // turned into a String by concatenation.
                mainService.playlistType = radiolist.get(i).getTop_name() + PlaylistFragment.TYPE_KUGOU_TOP_PLAYLIST_KUGOU;
                mainService.playlistId = "" + radiolist.get(i).getTop_id();
                mainService.playlistCoverUrl = radiolist.get(i).getHeader_url();
                mainService.isPlaylistCollected = false;
                // The update time is stored as given, without the date formatting the
                // featured-playlist screen applies.
                mainService.playlistTime = radiolist.get(i).getUpdate_time();
                // The event is posted with the service's mainActivity rather than this fragment's
                // own activity.
                CommonUtilsKt.postPlaylistEvent(mainService.mainActivity, "refreshPlaylist");
            }
        });

        // An empty list hides the grid and shows the no-play-data text instead; any charts show
        // the grid and hide the message.
        if (radiolist.size() != 0) {
            binding.noDataLayout.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.noDataTv.setText(getString(R.string.no_play_data));
            binding.recyclerview.setVisibility(View.GONE);
        }
    }
}
