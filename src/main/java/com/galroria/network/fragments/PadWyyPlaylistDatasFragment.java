/*
 * Fills a tablet screen with three horizontal carousels (artists, playlists and podcasts) from the
 * Wyy endpoints of ApiService. When the service connects, initViews binds each RecyclerView to an
 * adapter over a list this fragment owns, wires the item and "more" clicks, and starts three
 * independent request chains. Each success handler parses the JSON with gson. Code 30003 calls
 * outTimeLogin, and a success refills the backing list in place before notifying its adapter. An
 * item click copies the chosen item's fields into shared fields on mainService, switches
 * MainActivity to a detail screen and posts a sticky "refreshPlaylist" event, so that screen reads
 * its state from mainService.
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
import com.galroria.network.adapters.WyyArtistListAdapter;
import com.galroria.network.adapters.WyyPodcastListAdapter;
import com.galroria.network.adapters.WyySongListAdapter;
import com.galroria.network.beans.WyyGetArtistsResultBean;
import com.galroria.network.beans.WyyPodcastListResultBean;
import com.galroria.network.beans.WyyPodcastlistClassifyResultBean;
import com.galroria.network.beans.WyySongListResultBean;
import com.galroria.network.beans.WyySonglistClassifyResultBean;
import com.galroria.network.databinding.FragmentPadWyyPlaylistDataBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PadWyyPlaylistDatasFragment extends BaseFragment<FragmentPadWyyPlaylistDataBinding> {
    /**
     * The adapter is built over artistList itself, so the list must be cleared and refilled in
     * place: assigning a new list would leave the adapter showing the old one.
     */
    WyyArtistListAdapter artistListAdapter;
    List<WyyGetArtistsResultBean.DataDTO> artistList=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setContentView inflates the layout and sets binding, so it must run before
        // binding.getRoot() is read.
        setContentView(inflater,R.layout.fragment_pad_wyy_playlist_data,container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // Setup waits for the service because every click handler writes into mainService.
        initViews();
    }

    /**
     * Time of the last accepted artist click, used by the one-second guard below; starting at 0
     * lets the first click through.
     */
    long clicktime=0;
    private void initViews() {
        binding.artistListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        artistListAdapter = new WyyArtistListAdapter(R.layout.wyy_playlist_list_item,artistList);
        artistListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops a click within 1000 ms of the last accepted one: if clicktime is 5000, a click
            // at 5800 is ignored and one at 6001 is handled.
            if(System.currentTimeMillis()-clicktime>1000){
                // The type string joins the singer name and the TYPE_NETWORK_ARTIST_WYY tag, so it
                // carries both the name and the source.
                mainService.artistType = artistList.get(position).getSinger_name()+ PlaylistFragment.TYPE_NETWORK_ARTIST_WYY;
                mainService.artistId = artistList.get(position).getSinger_id()+ "";
                mainService.artistCoverUrl = artistList.get(position).getSinger_pic();
                mainService.isPlaylistCollected = false;
                // Blanking the time and play count keeps values set by an earlier playlist or
                // podcast click off the artist screen.
                mainService.playlistTime= "";
                mainService.playlistPlayTimes = "";
                mainService.playlistType = PlaylistFragment.TYPE_NETWORK_ARTIST_WYY;
                mainService.mainActivity.PAD_ARTIST_DETAIL_FRAGMENT_TAG();
                // A sticky post stays stored, so a subscriber that registers after this call still
                // receives the event.
                EventBus.getDefault().postSticky("refreshPlaylist");
                clicktime=System.currentTimeMillis();
            }
        });
        binding.artistListview.setAdapter(artistListAdapter);

        binding.playlistListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        wyySongListAdapter = new WyySongListAdapter(R.layout.qq_playlist_list_item, playlist);
        binding.playlistListview.setAdapter(wyySongListAdapter);
        wyySongListAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlaylistFragment.RETURN_STRING= "gsecondp";
            // Same pattern as the artist click, with the playlist tag appended to the playlist
            // name.
            mainService.playlistType = playlist.get(position).getDiss_name()+ PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY;
            mainService.playlistId = playlist.get(position).getDiss_id()+ "";
            mainService.playlistCoverUrl = playlist.get(position).getDiss_pic();
            mainService.playlistCreator = playlist.get(position).getCreator_name();
            mainService.playlistSongnum ="0";
            // listen_num goes through ToolsUtil.getIntByNumberString before it is stored.
            mainService.playlistPlayTimes = ToolsUtil.getIntByNumberString(playlist.get(position).getListen_num());
            mainService.isPlaylistCollected = playlist.get(position).isSubed();
            mainService.playlistTime= playlist.get(position).getCreate_time();
            ((MainActivity)getActivity()).PAD_PLAYLIST_FRAGMENT_TAG();
            EventBus.getDefault().postSticky("refreshPlaylist");
        });

        binding.podcastListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        wyyPodcastListAdapter = new WyyPodcastListAdapter(R.layout.wyy_podcastlist_list_item_short, podcastlist);
        binding.podcastListview.setAdapter(wyyPodcastListAdapter);
        wyyPodcastListAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlaylistFragment.RETURN_STRING= "gsecondp";
            mainService.playlistType = podcastlist.get(position).getName()+ PlaylistFragment.TYPE_NETWORK_PODCAST_WYY;
            // Unlike the playlist path, the whole podcast item is kept on the service and its
            // description is stored too.
            mainService.currentWyyPocastGroup = podcastlist.get(position);
            mainService.playlistId = podcastlist.get(position).getId()+ "";
            mainService.playlistCoverUrl = podcastlist.get(position).getPicUrl();
            mainService.playlistDsc = podcastlist.get(position).getDesc();
            mainService.playlistCreator = podcastlist.get(position).getDjName();
            mainService.playlistSongnum ="0";
            mainService.playlistPlayTimes = ToolsUtil.getIntByNumberString(podcastlist.get(position).getPlayCount());
            mainService.isPlaylistCollected = podcastlist.get(position).isSubscribe();
            // The podcast createTime is formatted through ToolsUtil.getDateTime, while the
            // playlist path stores create_time unchanged.
            mainService.playlistTime= ToolsUtil.getDateTime(podcastlist.get(position).getCreateTime());
            ((MainActivity)getActivity()).PAD_PLAYLIST_FRAGMENT_TAG();
            EventBus.getDefault().postSticky("refreshPlaylist");
        });

        binding.playlistMoreTv.setOnClickListener(v -> {
            // The double-click guard is keyed by view id, so each "more" link is throttled on its
            // own.
            if (!ButtonUtils.isFastDoubleClick(R.id.playlist_more_tv)) {
                WyyPlayListClassifyFragment wyyPlayListClassifyFragment = new WyyPlayListClassifyFragment();
                wyyPlayListClassifyFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                wyyPlayListClassifyFragment.setExitTransition(new Slide(Gravity.RIGHT));
                // add rather than replace stacks the classify screen over this fragment inside
                // pad_data_layout; no back-stack entry is added.
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pad_data_layout, wyyPlayListClassifyFragment).commit();
            }
        });
        binding.artistMoreTv.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.artist_more_tv)) {
                WyyArtistsFragment wyyArtistsFragment = new WyyArtistsFragment();
                wyyArtistsFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                wyyArtistsFragment.setExitTransition(new Slide(Gravity.RIGHT));
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pad_data_layout, wyyArtistsFragment).commit();
            }
        });

        binding.podcastMoreTv.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.podcast_more_tv)) {
                WyyPodcastClassifyFragment wyyPodcastClassifyFragment = new WyyPodcastClassifyFragment();
                wyyPodcastClassifyFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                wyyPodcastClassifyFragment.setExitTransition(new Slide(Gravity.RIGHT));
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pad_data_layout, wyyPodcastClassifyFragment).commit();
            }
        });

        // The three loads run asynchronously and independently, so the carousels may fill in any
        // order.
        getArtistList();

        getSongListClassify();

        getPodcastList();

    }

    /**
     * Backing list for wyySongListAdapter; like artistList it is only changed in place.
     */
    List<WyySongListResultBean.DataDTO> playlist = new ArrayList<>();
    WyySongListAdapter wyySongListAdapter;

    /**
     * Loads playlists for one song-list label, passing 9 and 0 after the label. It reaches the app
     * through getActivity(), so the fragment must still be attached when this runs.
     */
    private void getSongListClassifyDataList(String type){
        ((UIApplication) getActivity().getApplication()).myRetrofitManager.excute(((UIApplication) getActivity().getApplication()).myRetrofitManager.createString(ApiService.class).getWyyPlaylistOfSongListClassify(type,9,0), new ModelListener() {
            @Override
            public void onSuccess(String result) throws Exception {
                WyySongListResultBean wyySongListResultBean = gson.fromJson(result, WyySongListResultBean.class);
                // After 30003 the code still falls through to the isSuccess check. Code 50016
                // starts Wyy binding and returns without touching the list.
                if(wyySongListResultBean.getCode()==30003){
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }else if(wyySongListResultBean.getCode()==50016){
                    PlatformFragment.bindWyy(getActivity());
                    return;
                }
                if (wyySongListResultBean.isSuccess()) {
                    // Clearing and notifying first means an empty result leaves the carousel empty
                    // rather than showing the previous items.
                    playlist.clear();
                    wyySongListAdapter.notifyDataSetChanged();
                    if (wyySongListResultBean.getData().size() != 0) {
                        playlist.addAll(wyySongListResultBean.getData());
                        wyySongListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * First step of the playlist chain: fetch the song-list categories, then load playlists for
     * the first label found.
     */
    private void getSongListClassify(){
        // Passes 0 when ToolsUtil.isZh is true, otherwise 1.
        UIApplication.instance.myRetrofitManager.excute(UIApplication.instance.myRetrofitManager.createString(ApiService.class).getWyySongListClassify(ToolsUtil.isZh(UIApplication.instance)?0:1), new ModelListener() {
            @Override
            public void onSuccess(String result) throws Exception {
                WyySonglistClassifyResultBean wyySonglistClassifyResultBean = gson.fromJson(result, WyySonglistClassifyResultBean.class);
                if (wyySonglistClassifyResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (wyySonglistClassifyResultBean.isSuccess()) {
                    if (wyySonglistClassifyResultBean.getData().size() != 0) {
                            // Only the first label of the first category is used. If either list
                            // is empty, no playlist request is made and the carousel stays empty.
                            if(wyySonglistClassifyResultBean.getData().get(0).getLabel().size()!=0){
                                getSongListClassifyDataList(wyySonglistClassifyResultBean.getData().get(0).getLabel().get(0).getName());
                            }
                        }
                    }
                }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * Backing list for wyyPodcastListAdapter, changed only in place.
     */
    List<WyyPodcastListResultBean.DataDTO.ListDTO> podcastlist = new ArrayList<>();
    WyyPodcastListAdapter wyyPodcastListAdapter;
    /**
     * Two requests: fetch the podcast categories, then request podcasts for the first category's
     * id.
     */
    private void getPodcastList(){
        UIApplication.instance.myRetrofitManager.excute(UIApplication.instance.myRetrofitManager.createString(ApiService.class).getWyyPodcastListClassify(), new ModelListener() {
            @Override
            public void onSuccess(String result) throws Exception {
                WyyPodcastlistClassifyResultBean wyyPodcastlistClassifyResultBean = gson.fromJson(result, WyyPodcastlistClassifyResultBean.class);
                if (wyyPodcastlistClassifyResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (wyyPodcastlistClassifyResultBean.isSuccess()) {
                    if (wyyPodcastlistClassifyResultBean.getData().size() != 0) {
                        // The nested request passes the first category's id followed by 3 and 0.
                        UIApplication.instance.myRetrofitManager.excute(UIApplication.instance.myRetrofitManager.createString(ApiService.class).getWyyPodcastList(wyyPodcastlistClassifyResultBean.getData().get(0).getId(), 3,0), new ModelListener() {
                            @Override
                            public void onSuccess(String result) throws Exception {
                                WyyPodcastListResultBean wyyPodcastListResultBean = gson.fromJson(result, WyyPodcastListResultBean.class);
                                if (wyyPodcastListResultBean.getCode() == 30003) {
                                    if (mainService.mainActivity != null) {
                                        mainService.mainActivity.outTimeLogin(false);
                                    }
                                }else if(wyyPodcastListResultBean.getCode()==50016){
                                    PlatformFragment.bindWyy(getActivity());
                                    return;
                                }
                                if (wyyPodcastListResultBean.isSuccess()) {
                                    podcastlist.clear();
                                    wyyPodcastListAdapter.notifyDataSetChanged();
                                    // Items are added only when the returned list is non-empty,
                                    // after the clear above.
                                    if (wyyPodcastListResultBean.getData().getList().size() != 0) {
                                        podcastlist.addAll(wyyPodcastListResultBean.getData().getList());
                                        wyyPodcastListAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void onFailed(String error) {

                            }
                        });
                    }
                }
                // This runs as soon as the nested request has been queued, so the loading dialog
                // closes before the podcast list arrives. The activity must be a BaseActivity for
                // the cast.
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }

            @Override
            public void onFailed(String error) {
                // The dialog is also closed when the category request fails, so a failure does not
                // leave it showing.
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Loads the artist carousel, passing -1 for both arguments.
     */
    private void getArtistList(){
        UIApplication.instance.myRetrofitManager.excute(UIApplication.instance.myRetrofitManager.createString(ApiService.class).getWyySingerList(-1,-1), new ModelListener() {
            @Override
            public void onSuccess(String result) throws Exception {
                WyyGetArtistsResultBean wyyGetArtistsResultBean = gson.fromJson(result, WyyGetArtistsResultBean.class);
                if (wyyGetArtistsResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (wyyGetArtistsResultBean.isSuccess()) {
                    // Unlike the other loaders there is no size check, and an empty result simply
                    // leaves the carousel empty.
                    artistList.clear();
                    artistList.addAll(wyyGetArtistsResultBean.getData());
                    artistListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String error) {
                // A failed artist request starts another song-list category request, on top of the
                // one initViews has already issued.
                getSongListClassify();
            }
        });
    }
}
