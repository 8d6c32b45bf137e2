/*
 * Shows one group's radio stations as a three-column grid, or a no-data message when the group has
 * none, and passes a tapped station to the shared playback service. The stations come from the
 * owning screen through the list constructor and are saved as JSON in the arguments. initViews
 * reads them back from there once onServiceConnected fires. A tap fills mainService with the
 * station's name, id and cover, sets the song count to "0", and posts a refreshPlaylist event.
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
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.KugouRadioListAdapter;
import com.galroria.network.beans.KugouRadioListDataResultBean;
import com.galroria.network.databinding.FragmentPlayListClassifyDataBindingImpl;
import com.galroria.network.utils.ClickUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class KugouRadioClassifyDataFragment extends BaseFragment<FragmentPlayListClassifyDataBindingImpl> {

    KugouRadioListAdapter kugouRadioListAdapter;
    /**
     * Starts empty. When arguments exist, initViews replaces it with a freshly parsed list, and
     * that parsed list is the one the adapter and click handler use.
     */
    List<KugouRadioListDataResultBean.DataDTO.RadiosDTO> radiolist = new ArrayList<>();

    /**
     * Used when the system re-creates the page; the stations then come only from the saved
     * arguments.
     */
    public KugouRadioClassifyDataFragment() {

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
     * system re-creates through the no-argument constructor still has its radios. Without
     * arguments the list stays empty and the no-data view is shown.
     */
    public KugouRadioClassifyDataFragment(List<KugouRadioListDataResultBean.DataDTO.RadiosDTO> list) {
        radiolist = list;
        Bundle bundle = new Bundle();
        bundle.putString("radiolist", gson.toJson(list));
        setArguments(bundle);
    }

    private void initViews() {
        if (getArguments() != null) {
            // Parsing runs whenever arguments exist, including the first creation, and replaces
            // the reference the list constructor stored.
            radiolist = gson.fromJson(getArguments().getString("radiolist"), new TypeToken<List<KugouRadioListDataResultBean.DataDTO.RadiosDTO>>(){}.getType());
        }
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        kugouRadioListAdapter = new KugouRadioListAdapter(R.layout.user_collects_item_list_item, radiolist);
        binding.recyclerview.setAdapter(kugouRadioListAdapter);
        kugouRadioListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Quick repeat taps are ignored, so one station is not posted twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                //加载播放列表数据源
                PlaylistFragment.RETURN_STRING = "gsecondp";
                // The type string joins the station name with the radio type constant; the id is
                // turned into a String by concatenation.
                mainService.playlistType = radiolist.get(position).getRadio_name() + PlaylistFragment.TYPE_NETWORK_RADIO_KUGOU;
                mainService.playlistId = "" + radiolist.get(position).getRadio_id();
                mainService.playlistCoverUrl = radiolist.get(position).getRadio_img();
                // Radios always report a song count of "0".
                mainService.playlistSongnum = "0";
                CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
            }
        });

        // An empty list hides the grid and shows the no-play-data text instead; any stations show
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
