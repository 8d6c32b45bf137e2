/*
 * Builds the pad playlist page: three horizontal rows of artists, playlists and radios, each
 * backed by a list field that its adapter reads directly. initViews wires the adapters and the
 * "more" buttons, then starts three network requests. The playlist row needs two requests in
 * sequence: a classification request whose first label id feeds the data request. Each response is
 * parsed with gson and checked for code 30003, which calls outTimeLogin(false); on success it is
 * copied into its list and the adapter is notified. Item clicks write the chosen item into
 * mainService, open a detail screen through the activity and post a sticky "refreshPlaylist"
 * event.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.Slide;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.QQArtistListAdapter;
import com.galroria.network.adapters.QQRadarListAdapter;
import com.galroria.network.adapters.QQSongListAdapter;
import com.galroria.network.beans.GetArtistsResultBean;
import com.galroria.network.beans.GetRardarListResultBean;
import com.galroria.network.beans.QQSongListResultBean;
import com.galroria.network.beans.QQSonglistClassifyResultBean;
import com.galroria.network.databinding.FragmentPadPlaylistDataBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PadQQPlaylistDatasFragment extends BaseFragment<FragmentPadPlaylistDataBinding> {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_pad_playlist_data, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // Set-up waits for the service connection because item clicks and response handlers read
        // mainService.
        initViews();
    }

    QQArtistListAdapter artistListAdapter;
    QQSongListAdapter qqSongListAdapter;
    QQRadarListAdapter radarListAdapter;
    /**
     * Time in milliseconds of the last accepted artist click; the starting value of 0 lets the
     * first click through.
     */
    long clicktime = 0;
    /**
     * Each list is handed to its adapter by reference, so responses fill these lists in place and
     * then notify the adapter.
     */
    List<QQSongListResultBean.DataDTO.DissInfoDTO> playlist = new ArrayList<>();
    List<GetRardarListResultBean.DataDTO.GroupListDTO.RadioListDTO> radarlist = new ArrayList<>();
    List<GetArtistsResultBean.DataDTO.SingerListDTO> artistList = new ArrayList<>();

    private void initViews() {
        binding.artistListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        artistListAdapter = new QQArtistListAdapter(R.layout.qq_playlist_list_item, artistList);
        artistListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Artist clicks within 1000 ms of the last accepted one are ignored. If the last one
            // was accepted at 10,000 ms, a click at 10,800 ms is dropped and one at 11,200 ms goes
            // through; clicktime changes only on an accepted click.
            if (System.currentTimeMillis() - clicktime > 1000) {
                // artistType joins the singer name with TYPE_NETWORK_ARTIST, while playlistType
                // gets the bare constant; the numeric id becomes a string by concatenation.
                mainService.artistType = artistList.get(position).getSinger_name() + PlaylistFragment.TYPE_NETWORK_ARTIST;
                mainService.artistId = artistList.get(position).getSinger_id() + "";
                mainService.artistCoverUrl = artistList.get(position).getSinger_pic();
                mainService.isPlaylistCollected = false;
                mainService.playlistTime = "";
                mainService.playlistType = PlaylistFragment.TYPE_NETWORK_ARTIST;
                // All fields are set before the navigation call, and the event is posted
                // afterwards; because it is sticky, EventBus also delivers it to a subscriber that
                // registers later.
                mainService.mainActivity.PAD_ARTIST_DETAIL_FRAGMENT_TAG();

                EventBus.getDefault().postSticky("refreshPlaylist");
                clicktime = System.currentTimeMillis();
            }
        });
        binding.artistListview.setAdapter(artistListAdapter);

        binding.playlistListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        qqSongListAdapter = new QQSongListAdapter(R.layout.qq_playlist_list_item, playlist);
        binding.playlistListview.setAdapter(qqSongListAdapter);
        qqSongListAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Playlist clicks pass through no time or double-click filter; the song count is set
            // to "0", and the collected flag and creation time come from the item.
            PlaylistFragment.RETURN_STRING = "gsecondp";
            mainService.playlistType = playlist.get(position).getDiss_name() + PlaylistFragment.TYPE_NETWORK_PLAYLIST;
            mainService.playlistId = playlist.get(position).getDiss_id() + "";
            mainService.playlistCoverUrl = playlist.get(position).getDiss_pic();
            mainService.playlistCreator = playlist.get(position).getCreator_name();
            mainService.playlistSongnum = "0";
            mainService.isPlaylistCollected = playlist.get(position).isSubed();
            mainService.playlistTime = playlist.get(position).getCreate_time();
            ((MainActivity) getActivity()).PAD_PLAYLIST_FRAGMENT_TAG();

            EventBus.getDefault().postSticky("refreshPlaylist");
        }));

        binding.radarListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        radarListAdapter = new QQRadarListAdapter(R.layout.qq_playlist_list_item, radarlist);
        radarListAdapter.setOnItemClickListener(((adapter, view, position) -> {
            PlaylistFragment.RETURN_STRING = "gsecondp";
            // A radio opens the same playlist screen as a playlist and is told apart by the
            // TYPE_NETWORK_RADAR suffix on playlistType. Its listen count string is converted by
            // ToolsUtil.getIntByNumberString, and playlistTime is left unchanged.
            mainService.playlistType = radarlist.get(position).getRadio_name() + PlaylistFragment.TYPE_NETWORK_RADAR;
            mainService.playlistId = radarlist.get(position).getRadio_id() + "";
            mainService.playlistCoverUrl = radarlist.get(position).getRadio_pic();
            mainService.playlistPlayTimes = ToolsUtil.getIntByNumberString(radarlist.get(position).getListen_num());
            mainService.isPlaylistCollected = false;
            ((MainActivity) getActivity()).PAD_PLAYLIST_FRAGMENT_TAG();

            EventBus.getDefault().postSticky("refreshPlaylist");
        }));
        binding.radarListview.setAdapter(radarListAdapter);

        // All three "more" buttons follow one pattern: a double-click filter keyed by the button
        // id, then a new fragment added into the activity's pad_data_layout with right-side slide
        // transitions.
        binding.playlistMoreTv.setOnClickListener((v) -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.playlist_more_tv)) {
                QQPlayClassifyFragment playClassifyFragment = new QQPlayClassifyFragment();
                playClassifyFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                playClassifyFragment.setExitTransition(new Slide(Gravity.RIGHT));
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pad_data_layout, playClassifyFragment).commit();
            }
        });
        binding.artistMoreTv.setOnClickListener((v) -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.artist_more_tv)) {
                ArtistsFragment artistsFragment = new ArtistsFragment();
                artistsFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                artistsFragment.setExitTransition(new Slide(Gravity.RIGHT));
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pad_data_layout, artistsFragment).commit();
            }
        });
        binding.radarMoreTv.setOnClickListener((v) -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.radar_more_tv)) {
                QQRadarClassifyFragment qqRadarClassifyFragment = new QQRadarClassifyFragment();
                qqRadarClassifyFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                qqRadarClassifyFragment.setExitTransition(new Slide(Gravity.RIGHT));
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pad_data_layout, qqRadarClassifyFragment).commit();
            }
        });
        // Each request fills only its own list and adapter, so no order between the three is
        // relied on.
        getArtistList();
        // 1 is passed through as sortType; the song data request is started from this request's
        // callback.
        getSongListClassify(1);
        getRadarList();
    }

    /**
     * Fetches playlists for one tag, with fixed further arguments 2, 1 and 6. It is called only
     * from the classification callback.
     */
    private void getSongListClassifyDataList(String tagID) {
        LogUtils.e("test", "getSongListClassifyDataList_t");
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                        .getSongListClassify(
                                2,
                                tagID,
                                1,
                                6),
                new ModelListener() {
                    @Override
                    public void onSuccess(String result) throws Exception {
                        QQSongListResultBean qqSongListResultBean = gson.fromJson(result, QQSongListResultBean.class);
                        // The code check runs before the success check and independently of it.
                        if (qqSongListResultBean.getCode() == 30003 && mainService.mainActivity != null) {
                            mainService.mainActivity.outTimeLogin(false);
                        }
                        if (qqSongListResultBean.isSuccess()) {
                            // Clearing and notifying before the size check empties the row when
                            // the tag has no playlists; otherwise the new items replace the old
                            // ones.
                            playlist.clear();
                            qqSongListAdapter.notifyDataSetChanged();
                            if (qqSongListResultBean.getData().getDiss_info().size() != 0) {
                                playlist.addAll(qqSongListResultBean.getData().getDiss_info());
                                qqSongListAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }

    /**
     * The second argument is 0 when ToolsUtil.isZh is true and 1 otherwise; getRadarList uses the
     * same switch.
     */
    private void getSongListClassify(int sortType) {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                        .getSongListClassify(sortType,
                                ToolsUtil.isZh(UIApplication.instance) ? 0 : 1),
                new ModelListener() {
                    @Override
                    public void onSuccess(String result) throws Exception {
                        QQSonglistClassifyResultBean qqSonglistClassifyResultBean = gson.fromJson(result, QQSonglistClassifyResultBean.class);
                        if (qqSonglistClassifyResultBean.getCode() == 30003 && mainService.mainActivity != null) {
                            mainService.mainActivity.outTimeLogin(false);
                        }
                        // The chain stops silently if the response fails, has no group, or its
                        // first group has no label; only the first label of the first group is
                        // used.
                        if (qqSonglistClassifyResultBean.isSuccess() && qqSonglistClassifyResultBean.getData().getGroup().size() != 0 && qqSonglistClassifyResultBean.getData().getGroup().get(0).getLabel().size() != 0) {
                            getSongListClassifyDataList(qqSonglistClassifyResultBean.getData().getGroup().get(0).getLabel().get(0).getId());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }

    private void getRadarList() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                        .getRadioList(
                                ToolsUtil.isZh(UIApplication.instance) ? 0 : 1),
                new ModelListener() {
                    @Override
                    public void onSuccess(String result) throws Exception {
                        GetRardarListResultBean getRardarListResultBean = gson.fromJson(result, GetRardarListResultBean.class);
                        if (getRardarListResultBean.getCode() == 30003 && mainService.mainActivity != null) {
                            mainService.mainActivity.outTimeLogin(false);
                        }
                        // Only the first group's radio list is read; on failure or an empty group
                        // list the old row stays as it was.
                        if (getRardarListResultBean.isSuccess() && getRardarListResultBean.getData().getGroup_list().size() != 0) {
                            // With more than six radios, only the first six are taken; six or
                            // fewer are added whole. radarlist is cleared first, so a repeat
                            // call replaces the row rather than appending.
                            radarlist.clear();
                            if (getRardarListResultBean.getData().getGroup_list().get(0).getRadio_list().size() > 6) {
                                for (int i = 0; i < 6; i++) {
                                    radarlist.add(getRardarListResultBean.getData().getGroup_list().get(0).getRadio_list().get(i));
                                }
                            } else
                                radarlist.addAll(getRardarListResultBean.getData().getGroup_list().get(0).getRadio_list());
                            radarListAdapter.notifyDataSetChanged();
                        }
                        // The loading dialog is hidden on both success and failure, with a null
                        // check because the fragment may be detached when the response arrives.
                        if (getActivity() != null)
                            ((BaseActivity) getActivity()).hideLoadingDialog();
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (getActivity() != null)
                            ((BaseActivity) getActivity()).hideLoadingDialog();

                    }
                });
    }

    private void getArtistList() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                        .getSingerList(-100, -100, -100),
                new ModelListener() {
                    @Override
                    public void onSuccess(String result) throws Exception {
                        GetArtistsResultBean getArtistsResultBean = gson.fromJson(result, GetArtistsResultBean.class);
                        if (getArtistsResultBean.getCode() == 30003 && mainService.mainActivity != null) {
                            mainService.mainActivity.outTimeLogin(false);
                        }
                        // Six or more singers yield exactly the first six, and fewer are added
                        // whole, so the row holds at most six. Unlike the radar handler, the list
                        // is cleared on any success, even one with no singers.
                        if (getArtistsResultBean.isSuccess()) {
                            artistList.clear();
                            if (getArtistsResultBean.getData().getSinger_list().size() >= 6) {
                                for (int i = 0; i < 6; i++) {
                                    artistList.add(getArtistsResultBean.getData().getSinger_list().get(i));
                                }
                            } else
                                artistList.addAll(getArtistsResultBean.getData().getSinger_list());
                            artistListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }
}
