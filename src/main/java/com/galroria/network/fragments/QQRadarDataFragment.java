/*
 * Shows a fixed list of radio entries in a three-column grid, or a no-data message when the list
 * is empty. The list comes only from the list-taking constructor, and initViews runs once the
 * service connects. Tapping an item writes the chosen radio's id, name, cover and listen count
 * into the shared service fields. It then posts a refreshPlaylist event so another part of the app
 * can load that playlist.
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
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.QQRadarListAdapter;
import com.galroria.network.beans.GetRardarListResultBean;
import com.galroria.network.databinding.FragmentPlayListClassifyDataBindingImpl;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class QQRadarDataFragment extends BaseFragment<FragmentPlayListClassifyDataBindingImpl> {
    QQRadarListAdapter radarListAdapter;
    /**
     * Filled only by the list constructor; the adapter is built over this same list, so the two
     * stay in sync.
     */
    List<GetRardarListResultBean.DataDTO.GroupListDTO.RadioListDTO> radarlist=new ArrayList<>();

    /**
     * Leaves radarlist empty, so initViews shows the no-data layout.
     */
    public QQRadarDataFragment() {
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_play_list_classify_data, container);
        return binding.getRoot();
    }

    private void initViews() {
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        radarListAdapter = new QQRadarListAdapter(R.layout.qq_playlist_list_item, radarlist);
        radarListAdapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerview.setAdapter(radarListAdapter);
        LogUtils.e("test","radarlist:"+radarlist.size());
        // Visibility is decided once here from the constructor's data; nothing later toggles it
        // again.
        if (radarlist.size() != 0) {
            binding.noDataLayout.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
        } else {

            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.noDataTv.setText(getString(R.string.no_play_data));
            binding.recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the caller's elements into this fragment's own list, so later adds or removes on the
     * caller's list do not change what is shown.
     */
    public QQRadarDataFragment(List<GetRardarListResultBean.DataDTO.GroupListDTO.RadioListDTO> radarlist) {
        this.radarlist.addAll(radarlist);
        LogUtils.e("test","radarlist1:"+this.radarlist.size());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When ClickUtils.isFastClick reports true, the tap is dropped before any shared state is
        // touched.
        if (ClickUtils.isFastClick()) {
            return;
        }
        PlaylistFragment.RETURN_STRING="gsecondp";
        // The playlist type is the radio name with TYPE_NETWORK_RADAR appended, and the numeric id
        // becomes a string through concatenation.
        mainService.playlistType =radarlist.get(position).getRadio_name()+ PlaylistFragment.TYPE_NETWORK_RADAR;
        mainService.playlistId =radarlist.get(position).getRadio_id()+"";
        mainService.playlistCoverUrl =radarlist.get(position).getRadio_pic();
        // Listen count arrives as a string and is converted with getIntByNumberString.
        mainService.playlistPlayTimes = MyToolsUtil.getIntByNumberString(radarlist.get(position).getListen_num());
        mainService.isPlaylistCollected = false;
        // Posted only after every service field above has been set, so the receiver reads a
        // complete selection; getActivity must be a MainActivity for this cast.
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
    }
}
