/*
 * Turns the four entries of a tablet "me" page into navigation. Each tap writes which list to open
 * into shared fields on mainService and into static fields on PlaylistFragment or
 * MyCollectsFragment. It then asks MainActivity to switch to the matching pad fragment and posts a
 * sticky EventBus string. A sticky event is also delivered to subscribers that register after it
 * was posted. The listeners are attached in onServiceConnected rather than onCreateView because
 * every handler writes to mainService.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.FromTypeBean;
import com.galroria.network.databinding.FragmentPadWyyMeDataBinding;
import com.galroria.network.utils.ButtonUtils;

import org.greenrobot.eventbus.EventBus;

public class PadWyyMeDatasFragment extends BaseFragment<FragmentPadWyyMeDataBinding> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_pad_wyy_me_data, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void initViews() {
        // Every playlist field on mainService is overwritten, including the fixed id and the empty
        // cover and time. This keeps values left by a previously opened playlist from carrying
        // over. This entry has no fast double-click guard, unlike the three below.
        binding.likeLayout.setOnClickListener(view -> {
            PlaylistFragment.RETURN_STRING = "gsecondp";
            mainService.playlistType = "我喜欢" + PlaylistFragment.TYPE_NETWORK_LIKE_LIST_WYY;
            mainService.playlistId = "1";
            mainService.playlistCoverUrl = "";
            mainService.isPlaylistCollected = false;
            mainService.playlistTime = "";
            ((MainActivity) getActivity()).PAD_PLAYLIST_FRAGMENT_TAG();
            EventBus.getDefault().postSticky("refreshPlaylist");
        });
        binding.newPlaylistLayout.setOnClickListener(view -> {
            // isFastDoubleClick is keyed by the view id, so a quick repeated tap on this entry is
            // dropped. The fragment switch and the sticky event are then not issued twice.
            if (!ButtonUtils.isFastDoubleClick(R.id.new_playlist_layout)) {
                MyCollectsFragment.RETURN_STRING = "gsecondp";
                // The static type fields and the bean on mainService are set before the switch and
                // the event. Anything that reads them afterwards sees this entry's values.
                MyCollectsFragment.TYPE_QQ_NEW_PLAYLIST = getString(R.string.create_playlist);
                mainService.myCollectsFromTypeBean = new FromTypeBean(MyCollectsFragment.TYPE_QQ_NEW_PLAYLIST, MyCollectsFragment.TYPE_WYY_NEW_PLAYLIST);
                mainService.mainActivity.PAD_MY_COLLECTS_FRAGMENT_TAG();
                EventBus.getDefault().postSticky("refreshMyCollects");
            }
        });
        binding.collectPlaylistLayout.setOnClickListener(view -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.collect_playlist_layout)) {
                MyCollectsFragment.RETURN_STRING = "gsecondp";
                MyCollectsFragment.TYPE_QQ_PLAYLIST = getString(R.string.favor_playlist);
                mainService.myCollectsFromTypeBean = new FromTypeBean(getString(R.string.favor_playlist), MyCollectsFragment.TYPE_WYY_PLAYLIST);
                mainService.mainActivity.PAD_MY_COLLECTS_FRAGMENT_TAG();
                EventBus.getDefault().postSticky("refreshMyCollects");
            }
        });
        binding.collectPodcastLayout.setOnClickListener(view -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.collect_podcast_layout)) {
                MyCollectsFragment.RETURN_STRING = "gsecondp";
                MyCollectsFragment.TYPE_WYY_PODCAST = getString(R.string.podcast);
                // The podcast type is first reset to the localized label. It is then used for both
                // halves of the bean.
                mainService.myCollectsFromTypeBean = new FromTypeBean(MyCollectsFragment.TYPE_WYY_PODCAST, MyCollectsFragment.TYPE_WYY_PODCAST);
                mainService.mainActivity.PAD_MY_COLLECTS_FRAGMENT_TAG();
                EventBus.getDefault().postSticky("refreshMyCollects");
            }
        });
    }
}
