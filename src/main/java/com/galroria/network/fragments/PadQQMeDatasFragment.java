/*
 * Shows three entries on a pad-layout "me" page: a liked-songs row and two rows that open the
 * collections screen. Each click handler first writes the target's parameters into static fields
 * and mainService fields, then asks the activity to show the screen, so the values are already set
 * when that call runs.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.FromTypeBean;
import com.galroria.network.databinding.FragmentPadMeDataBinding;
import com.galroria.network.utils.ButtonUtils;

public class PadQQMeDatasFragment extends BaseFragment<FragmentPadMeDataBinding>{

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_pad_me_data, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // Set-up waits for the service connection because every click handler writes into
        // mainService.
        initViews();
    }

    private void initViews() {
        // The liked list uses a fixed playlistId of "1", an empty cover URL, a cleared time and
        // collected set to false; playlistType joins a literal label with TYPE_NETWORK_LIKE_LIST.
        binding.likeLayout.setOnClickListener((view)->{
            PlaylistFragment.RETURN_STRING = "gsecondp";
            mainService.playlistType = "我喜欢"+PlaylistFragment.TYPE_NETWORK_LIKE_LIST;
            mainService.playlistId = "1";
            mainService.playlistCoverUrl = "";
            mainService.isPlaylistCollected = false;
            mainService.playlistTime = "";
            ((MainActivity)getActivity()).PAD_PLAYLIST_FRAGMENT_TAG();
        });
        binding.newPlaylistLayout.setOnClickListener((view)->{
            // isFastDoubleClick is keyed by this view's id, so a rapid second tap on this row is
            // dropped.
            if (!ButtonUtils.isFastDoubleClick(R.id.new_playlist_layout)) {
                MyCollectsFragment.RETURN_STRING = "gsecondp";
                MyCollectsFragment.TYPE_QQ_NEW_PLAYLIST = getString(R.string.create_playlist);
                // Both FromTypeBean arguments are the same localized title, which is also stored
                // in the static TYPE_QQ_NEW_PLAYLIST.
                mainService.myCollectsFromTypeBean = new FromTypeBean(MyCollectsFragment.TYPE_QQ_NEW_PLAYLIST, MyCollectsFragment.TYPE_QQ_NEW_PLAYLIST);
                mainService.mainActivity.PAD_MY_COLLECTS_FRAGMENT_TAG();
            }
        });
        binding.collectPlaylistLayout.setOnClickListener((view)->{
            if (!ButtonUtils.isFastDoubleClick(R.id.collect_playlist_layout)) {
                MyCollectsFragment.RETURN_STRING = "gsecondp";
                MyCollectsFragment.TYPE_QQ_PLAYLIST = getString(R.string.favor_playlist);
                mainService.myCollectsFromTypeBean = new FromTypeBean(MyCollectsFragment.TYPE_QQ_PLAYLIST, MyCollectsFragment.TYPE_QQ_PLAYLIST);
                mainService.mainActivity.PAD_MY_COLLECTS_FRAGMENT_TAG();
            }
        });
    }

}
