/*
 * Shows one category of the user's recent play history (songs, radio, playlists, artists, albums
 * or podcasts), picked by comparing the title string with localized category names. initViews
 * waits 300 ms and then wires the pull-to-refresh layout, whose listener sends each refresh to the
 * set…Datas method for that title. Each of those methods clears its list, installs a fresh layout
 * manager, adapter and sticky-header decoration, then either asks ApiService for history with a
 * numeric type code and parses the JSON with Gson, or reuses the response it parsed last time. The
 * update…ByData methods flatten the grouped response into one list of header rows (itemType 1) and
 * child rows, showing at most five children per group unless the group's name is in the matching
 * showAll list. Tapping a header toggles that name and rebuilds from the cached response, while
 * tapping a child writes its details into mainService and then opens a page or starts playback.
 */
package com.galroria.network.fragments;
import io.flutter.adapter.SWDeviceManager;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.SelectPlaylistActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.PlayHistoryAblumAdapter;
import com.galroria.network.adapters.PlayHistoryArtistsAdapter;
import com.galroria.network.adapters.PlayHistoryFmsAdapter;
import com.galroria.network.adapters.PlayHistoryPlaylistsAdapter;
import com.galroria.network.adapters.PlayHistoryPodcastsAdapter;
import com.galroria.network.adapters.PlayHistorySongsAdapter;
import com.galroria.network.adapters.SelectTerraceAdapter;
import com.galroria.network.beans.LastPlayAblumResponeBean;
import com.galroria.network.beans.LastPlayArtistResponeBean;
import com.galroria.network.beans.LastPlayFmResponeBean;
import com.galroria.network.beans.LastPlayMusicResponeBean;
import com.galroria.network.beans.LastPlayPlaylistResponeBean;
import com.galroria.network.beans.LastPlayPodcastResponseBean;
import com.galroria.network.beans.WyyPodcastListResultBean;
import com.galroria.network.customViews.StickyHeadContainer;
import com.galroria.network.customViews.StickyItemDecoration;
import com.galroria.network.databinding.FragmentPlayHistoryDataBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.networks.ResultCallBack;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.FlutterPlayControlAdapter.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds one flattened row list and one cached parsed response per category, so a header tap can
 * rebuild the list without a network call. Only the category named by title is ever loaded.
 */
public class PlayHistoryDataFragment extends BaseFragment<FragmentPlayHistoryDataBinding> {
    PlayHistoryArtistsAdapter artistsAdapter;
    PlayHistoryPodcastsAdapter podcastAdapter;
    PlayHistoryAblumAdapter ablumAdapter;
    PlayHistoryPlaylistsAdapter playlistsAdapter;
    PlayHistoryFmsAdapter fmsAdapter;
    boolean hasTryToAuthQQ = false;
    /**
     * The songs adapter. setSongsDatas replaces it on every rebuild, and handleEventBus redraws
     * whichever instance is current.
     */
    PlayHistorySongsAdapter adapter;
    /**
     * Flattened podcast rows: a header bean for each non-empty group, followed by that group's
     * children. setPodcastsDatas clears it before every rebuild.
     */
    List<LastPlayPodcastResponseBean.DataDTO.ListDTO.MusicDTO> podcastlist = new ArrayList<>();
    /**
     * Last parsed podcast response. When it is non-null and requestingNew is false,
     * setPodcastsDatas rebuilds from it instead of fetching. The four fields below work the same
     * way for their own categories.
     */
    LastPlayPodcastResponseBean lastPlayPodcastResponseBean;
    LastPlayMusicResponeBean lastPlayMusicResponeBean;
    LastPlayAblumResponeBean lastPlayAblumResponeBean;
    LastPlayPlaylistResponeBean lastPlayPlaylistResponeBean;
    LastPlayArtistResponeBean lastPlayArtistResponeBean;
    /**
     * Category selector. onRefresh compares it with getString results, so it must be non-null and
     * equal to one of those localized strings before a refresh runs.
     */
    String title;
    /**
     * Names of podcast groups the user has expanded. The rebuild methods never clear this list, so
     * an expanded group stays expanded after a pull-to-refresh as long as its name still comes
     * back.
     */
    List<String> showAllPodcastGroupIdList = new ArrayList<>();
    /**
     * Flat radio list with no header rows. It is refilled from every response, because the radio
     * path keeps no cached response.
     */
    List<LastPlayFmResponeBean.DataDTO.ListDTO> fmlist = new ArrayList<>();
    /**
     * Flattened playlist rows, built the same way as the podcast rows.
     */
    List<LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO> playlists = new ArrayList<>();
    /**
     * Expanded playlist groups. Each is keyed by the group name, which updatePlaylistUiByData
     * stores in the header bean's create_time field.
     */
    List<String> showAllPlaylistGroupIdList = new ArrayList<>();
    List<LastPlayAblumResponeBean.DataDTO.ListDTO.MusicDTO> ablumlist = new ArrayList<>();
    /**
     * Expanded album groups, keyed by the group name held in each header's album_name field.
     */
    List<String> showAllAblumGroupIdList = new ArrayList<>();
    List<LastPlayArtistResponeBean.DataDTO.ListDTO.MusicDTO> artistlist = new ArrayList<>();
    /**
     * Expanded artist groups, keyed by the group name held in each header's singer_name field.
     */
    List<String> showAllArtistGroupIdList = new ArrayList<>();
    List<LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO> songlist = new ArrayList<>();
    /**
     * Expanded song groups, keyed by the group name held in each header's typeName field.
     */
    List<String> showAllSongGroupIdList = new ArrayList<>();
    /**
     * The dialog currently open for choosing where to add a song. The item-click listener inside
     * the dialog reads this field to dismiss it, and the dismiss listener sets it back to null.
     */
    AlertDialog dialog;
    /**
     * The decoration currently attached to the RecyclerView. It is kept so replaceStickyDecoration
     * can remove it before adding the next one.
     */
    StickyItemDecoration stickyItemDecoration;

    /**
     * Leaves title null, so a refresh through this constructor fails at title.equals until a title
     * is set some other way.
     */
    public PlayHistoryDataFragment() {
    }

    /**
     * The argument becomes title and picks the category. It must match one of the localized names
     * in onRefresh, or no load ever starts.
     */
    public PlayHistoryDataFragment(String fragment) {
        super();
        this.title = fragment;
    }



    /**
     * Setup is posted through the inherited handler with a 300 ms delay, so binding must already
     * be inflated when the runnable fires.
     */
    public void initViews() {
        LogUtils.e("test", new StringBuilder("initViews:").append(title).toString());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initRefreshLayout();
            }
        }, 300);
    }

    /**
     * Wires pull-to-refresh. On the first call it also starts the initial load.
     */
    private void initRefreshLayout() {
        // History comes back in one response per category, so paging is switched off.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // getString needs an attached fragment, so a refresh that fires after detach
                // returns before touching resources or views.
                if (getActivity() == null) return;
                // The header animation started here is stopped by finishRefreshing, which runs in
                // each request's success or failure callback.
                binding.hearderView.playAnimation();
                // The five grouped categories are called with position 0, which means no scroll
                // restore, and true, which forces a network request. The radio method takes no
                // arguments and always fetches.
                if (title.equals(getString(R.string.music))) {
                    setSongsDatas(0, true);
                } else if (title.equals(getString(R.string.fm))) {
                    setFmsDatas();
                } else if (title.equals(getString(R.string.playlist))) {
                    setPlaylistsDatas(0, true);
                } else if (title.equals(getString(R.string.artist))) {
                    setArtistsDatas(0, true);
                } else if (title.equals(getString(R.string.ablum))) {
                    setAblumsDatas(0, true);
                } else if (title.equals(getString(R.string.podcast))) {
                    setPodcastsDatas(0, true);
                }
            }
        });
        // ClassicsFooter needs a Context, so the footer is attached only while an activity is
        // available.
        if (getActivity() != null) {
            binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        }

        // Load the first time only, when no list has been set up yet
        if (binding.recyclerview.getLayoutManager() == null) {
            // autoRefresh fires the onRefresh listener above, so the first load takes the same
            // dispatch path as a manual pull. Every set…Datas method installs a layout manager, so
            // later calls skip this.
            binding.refreshLayout.autoRefresh();
        }

        LogUtils.e("test", new StringBuilder("initViews:2").append(title).toString());
    }

    /**
     * setContentView comes from the base class and fills binding. The returned root is that
     * binding's root, so binding exists before initViews posts its work.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        setContentView(layoutInflater, R.layout.fragment_play_history_data, viewGroup);
        return binding.getRoot();
    }

    /**
     * No work is done when the service connects. Every load is started from the refresh listener
     * instead.
     */
    @Override
    public void onServiceConnected() {

    }

    /**
     * EventBus delivers this on the main thread, so redrawing the adapter here is allowed. The
     * radio success path below posts the same event string that this method handles.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event) {
        if (event.equals("refreshPlaylistFragmentPos")) {
            // Always redraws the songs adapter, whatever category this fragment shows. It relies
            // on setSongsDatas having already created that adapter.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends rows to playlists without clearing it, since setPlaylistsDatas clears first.
     * Example: a collapsed group of 8 adds a header with showMore true and marker "5", then items
     * 0 to 4, with item 4 flagged as last, giving 6 rows. The same group expanded adds the header
     * with marker "1000" and all 8 items, with item 7 flagged. Every group must have at least one
     * item, because the last-item lookup indexes size minus one.
     */
    public void updatePlaylistUiByData(LastPlayPlaylistResponeBean responeBean, int pastPos) {
        if (responeBean.getData().getList().size() != 0) {
            LogUtils.e("test", "responeBean.getData().getList().size() != 0");
            for (LastPlayPlaylistResponeBean.DataDTO.ListDTO listDTO : responeBean.getData().getList()) {
                // The header reuses the child bean type. create_time carries the group name and
                // song_sum carries the expand marker, so these fields do not hold real dates or
                // counts for header rows.
                LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO header = new LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO();
                header.setItemType(1);
                header.setCreate_time(listDTO.getName());
                header.setTerraceType(listDTO.getTerraceType() + "");
                // Only groups with more than five items get showMore. The click handler ignores
                // header taps without it, so small groups cannot be toggled.
                header.setShowMore(listDTO.getList().size() > 5);
                playlists.add(header);
                // The child beans belong to the cached response and are reused on every rebuild.
                // Clearing the flag first stops a lastItem mark from an earlier expanded or
                // collapsed layout from surviving.
                for (LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO musicDTO : listDTO.getList()) {
                    musicDTO.setLastItem(false);
                }
                // Expanded group: every child is added, and the real last child carries the flag.
                if (showAllPlaylistGroupIdList.contains(listDTO.getName())) {
                    listDTO.getList().get(listDTO.getList().size() - 1).setLastItem(true);
                    playlists.addAll(listDTO.getList());
                    header.setSong_sum("1000");
                } else {
                    header.setSong_sum("5");
                    if (listDTO.getList().size() <= 5) {
                        listDTO.getList().get(listDTO.getList().size() - 1).setLastItem(true);
                        playlists.addAll(listDTO.getList());
                    } else {
                        listDTO.getList().get(4).setLastItem(true);
                        playlists.add(listDTO.getList().get(0));
                        playlists.add(listDTO.getList().get(1));
                        playlists.add(listDTO.getList().get(2));
                        playlists.add(listDTO.getList().get(3));
                        playlists.add(listDTO.getList().get(4));
                    }
                }
            }
            // The adapter was built over this same list object, so one notify after all groups are
            // appended redraws everything.
            playlistsAdapter.notifyDataSetChanged();

            binding.noDataLayout.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
            binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            // A header tap passes its own adapter position here, so the rebuilt list scrolls back
            // to that header. Position 0 leaves the list at the top.
            if (pastPos != 0) {
                binding.recyclerview.scrollToPosition(pastPos);
            }
        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same flattening as updatePlaylistUiByData, but the header's album_name holds the group name
     * and public_time holds the "5" or "1000" marker. Here the last-item flag is set after the
     * rows are added. That gives the same result, because the list holds the same bean objects.
     */
    private void updateAlbumUIByData(LastPlayAblumResponeBean responeBean, int pastPos) {
        if (responeBean.getData().getList().size() != 0) {
            LogUtils.e("test", "responeBean.getData().getList().size() != 0");
            for (LastPlayAblumResponeBean.DataDTO.ListDTO listDTO : responeBean.getData().getList()) {
                LastPlayAblumResponeBean.DataDTO.ListDTO.MusicDTO header = new LastPlayAblumResponeBean.DataDTO.ListDTO.MusicDTO();
                header.setItemType(1);
                header.setAlbum_name(listDTO.getName());
                header.setTerraceType(listDTO.getTerraceType() + "");
                header.setShowMore(listDTO.getList().size() > 5);
                ablumlist.add(header);
                for (LastPlayAblumResponeBean.DataDTO.ListDTO.MusicDTO musicDTO : listDTO.getList()) {
                    musicDTO.setLastItem(false);
                }

                if (showAllAblumGroupIdList.contains(listDTO.getName())) {
                    ablumlist.addAll(listDTO.getList());
                    header.setPublic_time("1000");
                    listDTO.getList().get(listDTO.getList().size() - 1).setLastItem(true);
                } else {
                    header.setPublic_time("5");
                    if (listDTO.getList().size() <= 5) {
                        ablumlist.addAll(listDTO.getList());
                        listDTO.getList().get(listDTO.getList().size() - 1).setLastItem(true);
                    } else {
                        ablumlist.add(listDTO.getList().get(0));
                        ablumlist.add(listDTO.getList().get(1));
                        ablumlist.add(listDTO.getList().get(2));
                        ablumlist.add(listDTO.getList().get(3));
                        ablumlist.add(listDTO.getList().get(4));
                        listDTO.getList().get(4).setLastItem(true);
                    }
                }
            }
            ablumAdapter.notifyDataSetChanged();
            binding.noDataLayout.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
            binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            if (pastPos != 0) {
                binding.recyclerview.scrollToPosition(pastPos);
            }
        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same flattening, plus each child gets a zero-based index that restarts in every group.
     * Example: a collapsed group of 7 adds a header, then children indexed 0 to 4, with the child
     * at index 4 flagged as last. The header's typeName holds the group name and its playable
     * field holds the marker.
     */
    public void updateMusicUiByData(LastPlayMusicResponeBean responeBean, int pastPos) {
        if (responeBean.getData().getList().size() != 0) {
            for (LastPlayMusicResponeBean.DataDTO.ListDTO listDTO : responeBean.getData().getList()) {
                LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO header = new LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO();
                header.setItemType(1);
                header.setTerraceType(listDTO.getTerraceType() + "");
                header.setTypeName(listDTO.getName());
                header.setShowMore(listDTO.getList().size() > 5);
                songlist.add(header);

                // Reset for the same reason as in the playlist method: the cached beans are reused
                // on every rebuild.
                for (LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO musicDTO : listDTO.getList()) {
                    musicDTO.setLastItem(false);
                }

                if (showAllSongGroupIdList.contains(listDTO.getName())) {
                    // The index counts position within this group only, not position in songlist,
                    // which also includes header rows.
                    int index = 0;
                    for (LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO musicDTO : listDTO.getList()) {
                        musicDTO.setIndex(index);
                        songlist.add(musicDTO);
                        index++;
                    }

                    listDTO.getList().get(listDTO.getList().size() - 1).setLastItem(true);
                    header.setPlayable("1000");
                } else {
                    // A header's playable ends up as "5" or "1000", never "0". The add-button
                    // check in setSongsDatas therefore only ever blocks child rows.
                    header.setPlayable("5");
                    if (listDTO.getList().size() <= 5) {
                        int index = 0;
                        for (LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO musicDTO : listDTO.getList()) {
                            musicDTO.setIndex(index);
                            songlist.add(musicDTO);
                            index++;
                        }
                        listDTO.getList().get(listDTO.getList().size() - 1).setLastItem(true);
                    } else {
                        listDTO.getList().get(4).setLastItem(true);

                        int index = 0;
                        // Only the first five children get an index here. Children 5 and up keep
                        // whatever index an earlier expanded build gave them, but they are not
                        // shown.
                        for (int i = 0; i < 5; i++) {
                            listDTO.getList().get(i).setIndex(index);
                            songlist.add(listDTO.getList().get(i));
                            index++;
                        }

                    }
                }
            }
            // Redraws once, after every group is appended.
            adapter.notifyDataSetChanged();
            binding.noDataLayout.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
            binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            if (pastPos != 0) {
                binding.recyclerview.scrollToPosition(pastPos);
            }


        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The null guard lets delayed runnables and the sticky-header callback call this even when no
     * songs adapter has been created yet.
     */
    private void refreshSongAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps at most one sticky decoration on the RecyclerView. Every refresh and every header tap
     * creates a new decoration, so without the removal the decorations would stack up and each
     * would draw.
     */
    private void replaceStickyDecoration(StickyItemDecoration itemDecoration) {
        if (stickyItemDecoration != null) {
            binding.recyclerview.removeItemDecoration(stickyItemDecoration);
        }
        stickyItemDecoration = itemDecoration;
        binding.recyclerview.addItemDecoration(itemDecoration);
    }

    /**
     * Stops the refresh spinner and the header animation started in onRefresh. The success
     * callbacks call it before parsing, so the spinner stops even if the later UI update throws.
     */
    private void finishRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.hearderView.cancelAnimation();
    }

    /**
     * Shared failure handler for every category. It shows the no-data view only when nothing is
     * displayed. Because each set…Datas clears its list before requesting, the adapter it
     * installed holds no data rows when this runs.
     */
    private void onHistoryLoadFailed() {
        finishRefreshing();
        RecyclerView.Adapter<?> current = binding.recyclerview.getAdapter();
        if (current == null || current.getItemCount() == 0) {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * pastPos is the adapter position to scroll back to, with 0 meaning none. requestingNew forces
     * a fetch even when a cached response exists. The order matters: the decoration, callbacks,
     * layout manager and adapter are all replaced before the data arrives, so the list is empty
     * while a request is pending.
     */
    private void setSongsDatas(int pastPos, boolean requestingNew) {
        songlist.clear();
        // The 1 passed here is the same value the update methods give header rows as itemType.
        StickyItemDecoration itemDecoration = new StickyItemDecoration(binding.stickyHeadContainere, 1);
        // The sticky container is reset and hidden when no header should stick. It scrolls with
        // the list and is shown while a header is being pushed.
        itemDecoration.setOnStickyChangeListener(new StickyItemDecoration.OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                binding.stickyHeadContainere.reset();
                binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrollable(int scrollSize) {
                binding.stickyHeadContainere.scrollChild(scrollSize);
                binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            }
        });
        // When the sticky container reports a data change, the whole songs list is redrawn.
        binding.stickyHeadContainere.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                refreshSongAdapter();
            }
        });
        replaceStickyDecoration(itemDecoration);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        // Installing a layout manager here is what makes the getLayoutManager check in
        // initRefreshLayout skip autoRefresh on later calls.
        binding.recyclerview.setLayoutManager(lm);

        adapter = new PlayHistorySongsAdapter(mainService, R.layout.play_history_songs_list_item, songlist);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add button reacts to child clicks. Rows whose playable is "0" open no
                // add-to-playlist dialog.
                if (view.getId() == R.id.add_img) {
                    if (songlist.get(position).getPlayable().equals("0")) {
                        return;
                    }
                    LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO musicDTO = songlist.get(position);
                    showSelectTerraceTypeDialog(musicDTO);
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // itemType 0 is a song row. Any other value is a group header.
                if (songlist.get(position).getItemType() == 0) {
                    LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO musicDTO = songlist.get(position);
                    // The toast does not stop the flow. The bean is still built and passed to
                    // playOneMusic, and its play URL becomes an empty string through the check
                    // below.
                    if (musicDTO.getPlayable().equals("0")) {
                        ((BaseActivity) getActivity()).showToast(musicDTO.getUnplayable_msg());
                    }
                    MusicDataBean.DataBean dataBean = CommonUtilsKt.createDataBean("music");
                    dataBean.setName(musicDTO.getSongName());
                    dataBean.setId(musicDTO.getMusicId() + "");
                    dataBean.setArtist(musicDTO.getSingerName());
                    dataBean.setCoverUrl(musicDTO.getPhotoUrl());
                    dataBean.setMusicType(musicDTO.getTypeName());
                    dataBean.setFmTypeCode(musicDTO.getTypeName());
                    // getVip is compared without a null check, so every song row needs a vip
                    // value. The hot flag is checked for null first, and when it is null,
                    // collected keeps the bean's default.
                    dataBean.setVip(musicDTO.getVip().equals("1"));
                    if (musicDTO.getHot() != null) {
                        dataBean.setCollected(musicDTO.getHot().equals("1"));
                    }
                    dataBean.setUploadType("0");
                    dataBean.setUnload_terrace_type(musicDTO.getTerraceType());
                    // For playable rows, MyToolsUtil picks one of the four quality URLs. Rows with
                    // playable "0" get an empty URL.
                    dataBean.setPlayUrl(!"0".equals(musicDTO.getPlayable()) ? MyToolsUtil.gePlayUrlByLevel(getActivity(), musicDTO.getMusicUrl(), musicDTO.getMusicUrl_standard(), musicDTO.getMusicUrl_hq(), musicDTO.getMusicUrl_sq()) : "");
                    dataBean.setUnplayable_msg(musicDTO.getUnplayable_msg());

                    mainService.mainActivity.playOneMusic(dataBean, true);
                    // The adapter was built with mainService, so a redraw one second after the
                    // play call lets rows pick up state that the call changed.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshSongAdapter();
                        }
                    }, 1000);
                } else {
                    // Header taps do nothing unless the group has more than five items. Example:
                    // tapping a collapsed header at position 6 adds its typeName to the expanded
                    // list, then calls setSongsDatas(6, false), which rebuilds from
                    // lastPlayMusicResponeBean and scrolls back to position 6. A second tap
                    // removes the name and collapses the group.
                    if (songlist.get(position).isShowMore()) {
                        if (showAllSongGroupIdList.contains(songlist.get(position).getTypeName())) {
                            showAllSongGroupIdList.remove(songlist.get(position).getTypeName());
                        } else {
                            showAllSongGroupIdList.add(songlist.get(position).getTypeName());
                        }
                        setSongsDatas(position, false);
                    }
                }
            }
        });
        binding.recyclerview.setAdapter(adapter);

        // A network request happens on a pull-to-refresh or before any response has been cached.
        // Header toggles use the cache. Type code 1 asks for song history. The second argument is
        // 0 when MyToolsUtil reports a Chinese locale and 1 otherwise.
        if (requestingNew || lastPlayMusicResponeBean == null) {
            if (getActivity() != null)
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getLatelyBroadcastAndSong(1, MyToolsUtil.isZh(UIApplication.instance) ? 0 : 1), new ResultCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        finishRefreshing();
                        // Replaces the cache before the UI update, so later header toggles rebuild
                        // from this response.
                        lastPlayMusicResponeBean = new Gson().fromJson(data, LastPlayMusicResponeBean.class);
                        updateMusicUiByData(lastPlayMusicResponeBean, pastPos);

                        // onDataChangeFore is called only for a fresh top-of-list load. A nonzero
                        // position instead scrolls inside the update method.
                        if (pastPos == 0) {
                            binding.stickyHeadContainere.onDataChangeFore(pastPos);
                        }
                    }

                    @Override
                    public void onProgress(long total, long progress) {

                    }

                    @Override
                    public void onFailed(int statusCode, Throwable throwable) {
                        onHistoryLoadFailed();
                    }
                });
        } else {
            // Cache path: the rows are rebuilt at once, with no request and no refresh callbacks.
            updateMusicUiByData(lastPlayMusicResponeBean, pastPos);
            if (pastPos == 0) {
                binding.stickyHeadContainere.onDataChangeFore(pastPos);
            }
        }

    }

    /**
     * Same build sequence as setSongsDatas, using type code 3. Here the adapter is created first,
     * so the sticky data callback below always has an adapter to notify.
     */
    private void setPlaylistsDatas(int pastPos, boolean requestingNew) {
        playlists.clear();
        playlistsAdapter = new PlayHistoryPlaylistsAdapter(mainService.mainActivity, R.layout.search_playlist_list_item, playlists);
        StickyItemDecoration itemDecoration = new StickyItemDecoration(binding.stickyHeadContainere, 1);
        itemDecoration.setOnStickyChangeListener(new StickyItemDecoration.OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                binding.stickyHeadContainere.reset();
                binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrollable(int scrollSize) {
                binding.stickyHeadContainere.scrollChild(scrollSize);
                binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            }
        });
        binding.stickyHeadContainere.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                playlistsAdapter.notifyDataSetChanged();
            }
        });
        replaceStickyDecoration(itemDecoration);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerview.setLayoutManager(lm);
        playlistsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A playlist row fills a set of mainService fields and then opens a playlist page.
                // RETURN_STRING is a static field on PlaylistFragment, so the marker stays set
                // until something else overwrites it.
                if (playlists.get(position).getItemType() == 0) {
                    LastPlayPlaylistResponeBean.DataDTO.ListDTO.MusicDTO playlistDTO = playlists.get(position);
                    PlaylistFragment.RETURN_STRING = "gfivep";
                    // The playlist type string is the playlist name followed by a suffix chosen by
                    // getPlaylistTypeByTerraceType.
                    mainService.playlistType = playlistDTO.getDiss_name() + getPlaylistTypeByTerraceType(playlistDTO.getTerraceType());
                    mainService.playlistId = playlistDTO.getDiss_id() + "";
                    mainService.playlistCoverUrl = playlistDTO.getDiss_pic();
                    mainService.isPlaylistCollected = false;
                    mainService.playlistCreator = playlistDTO.getCreator();
                    mainService.artistType = "hideCollectedBtn";
                    mainService.playlistSongnum = playlistDTO.getSong_sum() + "";
                    mainService.playlistTime = playlistDTO.getCreate_time();
                    // Terrace type "0" opens the local-playlist page, passing 1 when the stored
                    // user id is 0 and 0 otherwise. Any other terrace type opens the network
                    // playlist page.
                    if (playlistDTO.getTerraceType().equals("0")) {
                        ((MainActivity) getActivity()).LOCAL_PLAYLIST_FRAGMENT_TAG(mainService.userInfoResponeBean.getData().getId() == 0 ? 1 : 0);
                    } else {
                        ((MainActivity) getActivity()).PLAYLIST_FRAGMENT_TAG();
                    }
                    // postSticky keeps the event on the bus, so a subscriber that registers after
                    // this call still receives it.
                    EventBus.getDefault().postSticky("refreshPlaylist");
                } else {
                    if (playlists.get(position).isShowMore()) {
                        // The group key is read from create_time, because updatePlaylistUiByData
                        // stored the group name there for header rows.
                        if (showAllPlaylistGroupIdList.contains(playlists.get(position).getCreate_time())) {
                            showAllPlaylistGroupIdList.remove(playlists.get(position).getCreate_time());
                        } else {
                            showAllPlaylistGroupIdList.add(playlists.get(position).getCreate_time());
                        }
                        setPlaylistsDatas(position, false);
                    }
                }
            }
        });

        binding.recyclerview.setAdapter(playlistsAdapter);

        // Type code 3 requests playlist history. Everything else in this request follows the songs
        // request.
        if (requestingNew || lastPlayPlaylistResponeBean == null) {
            if (getActivity() != null)
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getLatelyBroadcastAndSong(3, MyToolsUtil.isZh(UIApplication.instance) ? 0 : 1), new ResultCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        finishRefreshing();
                        lastPlayPlaylistResponeBean = new Gson().fromJson(data, LastPlayPlaylistResponeBean.class);
                        updatePlaylistUiByData(lastPlayPlaylistResponeBean, pastPos);

                        if (pastPos == 0) {
                            binding.stickyHeadContainere.onDataChangeFore(pastPos);
                        }
                    }

                    @Override
                    public void onProgress(long total, long progress) {

                    }

                    @Override
                    public void onFailed(int statusCode, Throwable throwable) {
                        onHistoryLoadFailed();
                    }
                });
        } else {
            updatePlaylistUiByData(lastPlayPlaylistResponeBean, pastPos);
            if (pastPos == 0) {
                binding.stickyHeadContainere.onDataChangeFore(pastPos);
            }
        }
    }

    /**
     * Same build sequence, using type code 4 and the artist adapter. Header taps toggle by
     * singer_name.
     */
    private void setArtistsDatas(int pastPos, boolean requestingNew) {
        artistlist.clear();
        StickyItemDecoration itemDecoration = new StickyItemDecoration(binding.stickyHeadContainere, 1);
        itemDecoration.setOnStickyChangeListener(new StickyItemDecoration.OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                binding.stickyHeadContainere.reset();
                binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrollable(int scrollSize) {
                binding.stickyHeadContainere.scrollChild(scrollSize);
                binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            }
        });
        binding.stickyHeadContainere.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                artistsAdapter.notifyDataSetChanged();
            }
        });
        replaceStickyDecoration(itemDecoration);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerview.setLayoutManager(lm);
        artistsAdapter = new PlayHistoryArtistsAdapter(mainService.mainActivity, R.layout.search_artist_list_item, artistlist);
        artistsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (artistlist.get(position).getItemType() == 0) {
                    LastPlayArtistResponeBean.DataDTO.ListDTO.MusicDTO artistDTO = artistlist.get(position);
                    PlaylistFragment.RETURN_STRING = "gfivep";
                    // Only terrace types "1" and "3" set playlistType. For any other value,
                    // mainService.playlistType keeps whatever an earlier screen left in it.
                    if (artistDTO.getTerraceType().equals("1")) {
                        mainService.playlistType = artistDTO.getSinger_name() + PlaylistFragment.TYPE_NETWORK_ARTIST;
                    } else if (artistDTO.getTerraceType().equals("3")) {
                        mainService.playlistType = artistDTO.getSinger_name() + PlaylistFragment.TYPE_NETWORK_ARTIST_WYY;
                    }

                    mainService.playlistId = artistDTO.getSinger_id() + "";
                    mainService.playlistCoverUrl = artistDTO.getSinger_pic();
                    mainService.isPlaylistCollected = false;
                    // Artist pages have no creation time, so the shared field is set to an empty
                    // string rather than left stale.
                    mainService.playlistTime = "";
                    CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
                } else {
                    // singer_name holds the group name for header rows, so it serves as the expand
                    // key.
                    if (artistlist.get(position).isShowMore()) {
                        if (showAllArtistGroupIdList.contains(artistlist.get(position).getSinger_name())) {
                            showAllArtistGroupIdList.remove(artistlist.get(position).getSinger_name());
                        } else {
                            showAllArtistGroupIdList.add(artistlist.get(position).getSinger_name());
                        }
                        setArtistsDatas(position, false);
                    }
                }
            }
        });
        binding.recyclerview.setAdapter(artistsAdapter);

        if (requestingNew || lastPlayArtistResponeBean == null) {
            if (getActivity() != null)
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getLatelyBroadcastAndSong(4, MyToolsUtil.isZh(UIApplication.instance) ? 0 : 1), new ResultCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        finishRefreshing();
                        lastPlayArtistResponeBean = new Gson().fromJson(data, LastPlayArtistResponeBean.class);
                        updateArtistUiByData(lastPlayArtistResponeBean, pastPos);

                        if (pastPos == 0) {
                            binding.stickyHeadContainere.onDataChangeFore(pastPos);
                        }
                    }

                    @Override
                    public void onProgress(long total, long progress) {

                    }

                    @Override
                    public void onFailed(int statusCode, Throwable throwable) {
                        onHistoryLoadFailed();
                    }
                });
        } else {
            updateArtistUiByData(lastPlayArtistResponeBean, pastPos);

            if (pastPos == 0) {
                binding.stickyHeadContainere.onDataChangeFore(pastPos);
            }
        }

    }

    /**
     * Same build sequence, using type code 6 and the podcast adapter. Header taps toggle by name.
     */
    private void setPodcastsDatas(int pastPos, boolean requestingNew) {
        podcastlist.clear();
        StickyItemDecoration itemDecoration = new StickyItemDecoration(binding.stickyHeadContainere, 1);
        itemDecoration.setOnStickyChangeListener(new StickyItemDecoration.OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                binding.stickyHeadContainere.reset();
                binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrollable(int scrollSize) {
                binding.stickyHeadContainere.scrollChild(scrollSize);
                binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            }
        });
        binding.stickyHeadContainere.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                podcastAdapter.notifyDataSetChanged();
            }
        });
        replaceStickyDecoration(itemDecoration);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerview.setLayoutManager(lm);

        podcastAdapter = new PlayHistoryPodcastsAdapter(mainService.mainActivity, R.layout.search_playlist_list_item, podcastlist);
        podcastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (podcastlist.get(position).getItemType() == 0) {
                    LastPlayPodcastResponseBean.DataDTO.ListDTO.MusicDTO podcastDTO = podcastlist.get(position);
                    // Podcast rows set a different return marker from the playlist, artist and
                    // album rows.
                    PlaylistFragment.RETURN_STRING = "gsecondp";
                    mainService.playlistType = podcastDTO.getName() + PlaylistFragment.TYPE_NETWORK_PODCAST_WYY;
                    mainService.playlistId = podcastDTO.getId() + "";
                    mainService.playlistCoverUrl = podcastDTO.getPicUrl();
                    mainService.playlistDsc = podcastDTO.getDesc();
                    mainService.playlistCreator = podcastDTO.getDjName();
                    // The song count is fixed at "0" for podcast pages.
                    mainService.playlistSongnum = "0";
                    // A minimal group object with only id, name and picture is stored as the
                    // current podcast group next to the playlist fields.
                    WyyPodcastListResultBean.DataDTO.ListDTO data = new WyyPodcastListResultBean.DataDTO.ListDTO();
                    data.setId(podcastDTO.getId());
                    data.setName(podcastDTO.getName());
                    data.setPicUrl(podcastDTO.getPicUrl());
                    mainService.currentWyyPocastGroup = data;
                    mainService.isPlaylistCollected = podcastDTO.isSubscribe();
                    // The play count comes as a string and is turned into an int by MyToolsUtil.
                    mainService.playlistPlayTimes = MyToolsUtil.getIntByNumberString(podcastDTO.getPlayCount());
                    mainService.artistType = "hideCollectedBtn";
                    mainService.isPlaylistCollected = podcastDTO.isSubscribe();
                    // The creation time is formatted into the display string the playlist page
                    // uses as its time field.
                    mainService.playlistTime = MyToolsUtil.getDateTime(podcastDTO.getCreateTime());
                    CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
                } else {
                    // Podcast headers use their name field as the group key, matching what
                    // updatePodcastUiByData stores.
                    if (podcastlist.get(position).isShowMore()) {
                        if (showAllPodcastGroupIdList.contains(podcastlist.get(position).getName())) {
                            showAllPodcastGroupIdList.remove(podcastlist.get(position).getName());
                        } else {
                            showAllPodcastGroupIdList.add(podcastlist.get(position).getName());
                        }
                        setPodcastsDatas(position, false);
                    }
                }
            }
        });
        binding.recyclerview.setAdapter(podcastAdapter);

        if (requestingNew || lastPlayPodcastResponseBean == null) {
            if (getActivity() != null)
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getLatelyBroadcastAndSong(6, MyToolsUtil.isZh(UIApplication.instance) ? 0 : 1), new ResultCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        finishRefreshing();
                        lastPlayPodcastResponseBean = new Gson().fromJson(data, LastPlayPodcastResponseBean.class);
                        updatePodcastUiByData(lastPlayPodcastResponseBean, pastPos);

                        if (pastPos == 0) {
                            binding.stickyHeadContainere.onDataChangeFore(pastPos);
                        }

                    }

                    @Override
                    public void onProgress(long total, long progress) {

                    }

                    @Override
                    public void onFailed(int statusCode, Throwable throwable) {
                        onHistoryLoadFailed();
                    }
                });
        } else {
            updatePodcastUiByData(lastPlayPodcastResponseBean, pastPos);

            if (pastPos == 0) {
                binding.stickyHeadContainere.onDataChangeFore(pastPos);
            }
        }

    }

    /**
     * The radio list has no groups, no sticky header and no cache. Every call clears the list and
     * sends a fresh request with type code 2.
     */
    private void setFmsDatas() {
        fmlist.clear();
        // GONE removes the sticky container from the layout, since radio rows have no headers to
        // pin.
        binding.stickyHeadContainere.setVisibility(View.GONE);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerview.setLayoutManager(lm);
        fmsAdapter = new PlayHistoryFmsAdapter(R.layout.play_history_fms_list_item, fmlist);
        fmsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the play bean by hand rather than through createDataBean. The data type
                // is "fm", the upload type is "4", and the city goes into both the city and artist
                // fields.
                MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
                dataBean.setDataType("fm");
                dataBean.setUploadType("4");
                dataBean.setName(fmlist.get(position).getName());
                dataBean.setCity(fmlist.get(position).getCity());
                dataBean.setArtist(fmlist.get(position).getCity());
                dataBean.setCoverUrl(fmlist.get(position).getCover());
                dataBean.setPlayUrl(fmlist.get(position).getUrl());
                dataBean.setFmDescription(fmlist.get(position).getDescription());
                dataBean.setFmTypeCode(fmlist.get(position).getTypeCode());
                dataBean.setUnload_terrace_type(fmlist.get(position).getTerraceType());
                dataBean.setMusicType("fm");
                // Mode 0 needs a current device. Without one, it shows a toast when the master device count
                // is 0 and no Bluetooth device is listed; otherwise it opens the device
                // picker with this station.
                if (UIApplication.deviceModeIndex == 0) {
                    if (UIApplication.getCurrentDevice() == null) {
                        if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && UIApplication.bluetoothDeviceList.size() == 0) {
                            mainService.mainActivity.showToast(getActivity().getString(R.string.not_found_play_device));
                            return;
                        }
                        mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, dataBean, null,
                                "", true, false);

                        return;
                    }

                    // With a current device, playback goes through MyToolsUtil.playOneAudio. On
                    // success the station becomes mainService.playingMusic and two events are
                    // posted; the second is the one handleEventBus handles. A failure is ignored.
                    MyToolsUtil.playOneAudio(dataBean, new ControlCallback() {
                        @Override
                        public void success(Object response) {
                            mainService.playingMusic = dataBean;
                            EventBus.getDefault().post("update_media");
                            EventBus.getDefault().post("refreshPlaylistFragmentPos");
                            mainService.mainActivity.showSliding();
                        }

                        @Override
                        public void fail(Object response) {
                        }
                    });
                } else if (UIApplication.deviceModeIndex == 1) {
                    if (UIApplication.bluetoothDeviceList.size() != 0) {
                        mainService.playingMusic = dataBean;
                        mainService.mainActivity.blePlayMusicAdapter.playOneMusics(false, dataBean);
                        mainService.mainActivity.showSliding();
                        return;
                    }
                    // The Bluetooth list is known to be empty at this point, so only the master
                    // device count decides between the toast and the device picker.
                    if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && UIApplication.bluetoothDeviceList.size() == 0) {
                        mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.not_found_play_device));
                        return;
                    }
                    mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, dataBean, null,
                            "", true, false);
                }
            }

        });
        binding.recyclerview.setAdapter(fmsAdapter);

        // The empty view is switched to its radio image and text before the request, so a failed
        // or empty load shows the radio wording.
        binding.noDataImg.setVisibility(View.GONE);
        binding.noFmDataImg.setVisibility(View.VISIBLE);
        binding.noDataTv.setText(getString(R.string.no_radio));

        if (getActivity() != null)
            ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getLatelyBroadcastAndSong(2, MyToolsUtil.isZh(UIApplication.instance) ? 0 : 1), new ResultCallBack<String>() {
                @Override
                public void onSuccess(int code, String data) {
                    finishRefreshing();
                    LastPlayFmResponeBean responeBean = new Gson().fromJson(data, LastPlayFmResponeBean.class);
                    // Every returned item is copied in order. There are no headers and no
                    // five-item limit.
                    if (responeBean.getData().getList().size() != 0) {
                        for (LastPlayFmResponeBean.DataDTO.ListDTO listDTO : responeBean.getData().getList()) {
                            fmlist.add(listDTO);
                        }
                        fmsAdapter.notifyDataSetChanged();
                        binding.noDataLayout.setVisibility(View.GONE);
                        binding.recyclerview.setVisibility(View.VISIBLE);
                    } else {
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                        binding.recyclerview.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onProgress(long total, long progress) {

                }

                @Override
                public void onFailed(int statusCode, Throwable throwable) {
                    onHistoryLoadFailed();
                }
            });
    }

    /**
     * Same build sequence, using type code 5 and the album adapter. Header taps toggle by
     * album_name.
     */
    private void setAblumsDatas(int pastPos, boolean requestingNew) {
        ablumlist.clear();
        StickyItemDecoration itemDecoration = new StickyItemDecoration(binding.stickyHeadContainere, 1);
        itemDecoration.setOnStickyChangeListener(new StickyItemDecoration.OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                binding.stickyHeadContainere.reset();
                binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrollable(int scrollSize) {
                binding.stickyHeadContainere.scrollChild(scrollSize);
                binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            }
        });
        binding.stickyHeadContainere.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                ablumAdapter.notifyDataSetChanged();
            }
        });
        replaceStickyDecoration(itemDecoration);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerview.setLayoutManager(lm);
        ablumAdapter = new PlayHistoryAblumAdapter(mainService.mainActivity, R.layout.search_playlist_list_item, ablumlist);
        ablumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ablumlist.get(position).getItemType() == 0) {
                    LastPlayAblumResponeBean.DataDTO.ListDTO.MusicDTO ablumDTO = ablumlist.get(position);
                    PlaylistFragment.RETURN_STRING = "gfivep";
                    // Terrace types "1" and "4" append a constant suffix. Type "3" appends a
                    // literal string instead. Any other value leaves mainService.playlistType
                    // unchanged.
                    if (ablumDTO.getTerraceType().equals("1")) {
                        mainService.playlistType = ablumDTO.getAlbum_name() + PlaylistFragment.TYPE_NETWORK_ABLUM;
                    } else if (ablumDTO.getTerraceType().equals("3")) {
                        mainService.playlistType = ablumDTO.getAlbum_name() + "网易云专辑";
                    } else if (ablumDTO.getTerraceType().equals("4")) {
                        mainService.playlistType = ablumDTO.getAlbum_name() + PlaylistFragment.TYPE_NETWORK_ABLUM_KUGOU;
                    }
                    mainService.playlistId = ablumDTO.getAlbum_id() + "";
                    mainService.playlistCoverUrl = ablumDTO.getAlbum_pic();
                    mainService.isPlaylistCollected = false;
                    mainService.playlistTime = "";
                    CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
                } else {
                    // album_name holds the group name for header rows, so it serves as the expand
                    // key.
                    if (ablumlist.get(position).isShowMore()) {
                        if (showAllAblumGroupIdList.contains(ablumlist.get(position).getAlbum_name())) {
                            showAllAblumGroupIdList.remove(ablumlist.get(position).getAlbum_name());
                        } else {
                            showAllAblumGroupIdList.add(ablumlist.get(position).getAlbum_name());
                        }
                        setAblumsDatas(position, false);
                    }
                }
            }
        });
        binding.recyclerview.setAdapter(ablumAdapter);

        if (requestingNew || lastPlayAblumResponeBean == null) {
            if (getActivity() != null)
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getLatelyBroadcastAndSong(5, MyToolsUtil.isZh(UIApplication.instance) ? 0 : 1), new ResultCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        finishRefreshing();
                        lastPlayAblumResponeBean = new Gson().fromJson(data, LastPlayAblumResponeBean.class);
                        updateAlbumUIByData(lastPlayAblumResponeBean, pastPos);

                        if (pastPos == 0) {
                            binding.stickyHeadContainere.onDataChangeFore(pastPos);
                        }
                    }

                    @Override
                    public void onProgress(long total, long progress) {

                    }

                    @Override
                    public void onFailed(int statusCode, Throwable throwable) {
                        onHistoryLoadFailed();
                    }
                });
        } else {
            updateAlbumUIByData(lastPlayAblumResponeBean, pastPos);
            if (pastPos == 0) {
                binding.stickyHeadContainere.onDataChangeFore(pastPos);
            }
        }

    }

    /**
     * Maps terrace types "1", "3" and "4" to the three network playlist types. Every other value,
     * including "0", maps to the local playlist type. A null terraceType throws.
     */
    public String getPlaylistTypeByTerraceType(String terraceType) {
        if (terraceType.equals("1")) return PlaylistFragment.TYPE_NETWORK_PLAYLIST;
        else if (terraceType.equals("3")) return PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY;
        else if (terraceType.equals("4")) return PlaylistFragment.TYPE_NETWORK_PLAYLIST_KUGOU;
        else return PlaylistFragment.TYPE_LOCAL_PLAYLIST;
    }

    /**
     * Unlike the other grouped methods, this one skips empty or null groups without adding a
     * header, sets no last-item flags, and switches visibility inside the loop. Example: groups [A
     * with 0 items, B with 3] first show the no-data view for A, then add B's header and 3 rows,
     * and B switches the list back on. Groups [B with 3, A with 0] keep the list visible, because
     * podcastlist is no longer empty when A is reached.
     */
    public void updatePodcastUiByData(LastPlayPodcastResponseBean responeBean, int pastPos) {
        if (responeBean.getData().getList().size() != 0) {
            LogUtils.e("test", "responeBean.getData().getList().size() != 0");
            for (LastPlayPodcastResponseBean.DataDTO.ListDTO listDTO : responeBean.getData().getList()) {
                LastPlayPodcastResponseBean.DataDTO.ListDTO.MusicDTO header = new LastPlayPodcastResponseBean.DataDTO.ListDTO.MusicDTO();
                header.setItemType(1);
                // The header's name field holds the group name, and song_sum holds the "5" or
                // "1000" marker.
                header.setName(listDTO.getName());
                header.setTerraceType(listDTO.getTerraceType() + "");
                // Visibility is set inside the loop. An empty group shows the no-data view only
                // while no earlier group has added rows.
                if (listDTO.getList() == null || listDTO.getList().size() == 0) {
                    if (podcastlist.isEmpty()) {
                        binding.stickyHeadContainere.setVisibility(View.GONE);
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                        binding.recyclerview.setVisibility(View.GONE);
                    }
                    continue;
                }
                // showMore is decided after the empty check, so groups that are skipped never add
                // a header.
                header.setShowMore(listDTO.getList().size() > 5);
                podcastlist.add(header);

                if (showAllPodcastGroupIdList.contains(listDTO.getName())) {
                    podcastlist.addAll(listDTO.getList());
                    header.setSong_sum("1000");
                } else {
                    header.setSong_sum("5");
                    if (listDTO.getList().size() <= 5) {
                        podcastlist.addAll(listDTO.getList());
                    } else {
                        podcastlist.add(listDTO.getList().get(0));
                        podcastlist.add(listDTO.getList().get(1));
                        podcastlist.add(listDTO.getList().get(2));
                        podcastlist.add(listDTO.getList().get(3));
                        podcastlist.add(listDTO.getList().get(4));
                    }
                }
                // The list is switched on once a group has added rows. A later empty group cannot
                // hide it again.
                binding.noDataLayout.setVisibility(View.GONE);
                binding.stickyHeadContainere.setVisibility(View.VISIBLE);
                binding.recyclerview.setVisibility(View.VISIBLE);
            }

            // One notify after the loop covers every group that was appended.
            podcastAdapter.notifyDataSetChanged();
            if (pastPos != 0) {
                binding.recyclerview.scrollToPosition(pastPos);
            }
        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same flattening as the playlist method. For header rows, singer_name holds the group name
     * and singer_id holds the "5" or "1000" marker, so singer_id is not a real id on those rows.
     * Example: a collapsed group of 6 adds a header and children 0 to 4, with child 4 flagged as
     * last.
     */
    public void updateArtistUiByData(LastPlayArtistResponeBean responeBean, int pastPos) {
        if (responeBean.getData().getList().size() != 0) {
            for (LastPlayArtistResponeBean.DataDTO.ListDTO listDTO : responeBean.getData().getList()) {
                LastPlayArtistResponeBean.DataDTO.ListDTO.MusicDTO header = new LastPlayArtistResponeBean.DataDTO.ListDTO.MusicDTO();
                header.setItemType(1);
                header.setSinger_name(listDTO.getName());
                header.setTerraceType(listDTO.getTerraceType() + "");
                header.setShowMore(listDTO.getList().size() > 5);
                LogUtils.e("test", "LastPlayArtistResponeBean:" + listDTO.getName() + " size:" + listDTO.getList().size());
                artistlist.add(header);
                // The cached beans are reused on every rebuild, so stale last-item flags are
                // cleared before they are set again.
                for (LastPlayArtistResponeBean.DataDTO.ListDTO.MusicDTO content : listDTO.getList()) {
                    content.setLastItem(false);
                }

                if (showAllArtistGroupIdList.contains(listDTO.getName())) {
                    listDTO.getList().get(listDTO.getList().size() - 1).setLastItem(true);
                    artistlist.addAll(listDTO.getList());
                    header.setSinger_id("1000");
                } else {
                    header.setSinger_id("5");
                    if (listDTO.getList().size() <= 5) {
                        listDTO.getList().get(listDTO.getList().size() - 1).setLastItem(true);
                        artistlist.addAll(listDTO.getList());
                    } else {
                        listDTO.getList().get(4).setLastItem(true);
                        artistlist.add(listDTO.getList().get(0));
                        artistlist.add(listDTO.getList().get(1));
                        artistlist.add(listDTO.getList().get(2));
                        artistlist.add(listDTO.getList().get(3));
                        artistlist.add(listDTO.getList().get(4));
                    }
                }

            }
            artistsAdapter.notifyDataSetChanged();
            binding.noDataLayout.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
            binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            if (pastPos != 0) {
                binding.recyclerview.scrollToPosition(pastPos);
            }
        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a bottom dialog listing where the song can be added. It has at most one localized
     * label, chosen by an exact match on the song's typeName against three known type names,
     * followed by a fixed final entry. A typeName that matches none of them leaves only the fixed
     * entry.
     */
    private void showSelectTerraceTypeDialog(final LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO musicDTO) {
        final View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_add_to_playlist, null);
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        List<String> listData = new ArrayList<>();
        if (musicDTO.getTypeName().equals("QQ音乐")) {
            listData.add(getString(R.string.qq_music));
        } else if (musicDTO.getTypeName().equals("网易云音乐")) {
            listData.add(getString(R.string.neteasy_music));
        } else if (musicDTO.getTypeName().equals("酷狗音乐")) {
            listData.add(getString(R.string.kugou_music));
        }
        listData.add("SWAN");
        BaseQuickAdapter<String, BaseViewHolder> adapter = new SelectTerraceAdapter(R.layout.terrace_item, listData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking an entry builds a fresh bean from the same song fields the play path
                // uses, but without the vip and terrace settings.
                Intent intent = new Intent(getActivity(), SelectPlaylistActivity.class);
                ArrayList<MusicDataBean.DataBean> musiclist = new ArrayList<>();
                MusicDataBean.DataBean mMusicDataBean = new MusicDataBean.DataBean();
                mMusicDataBean.setName(musicDTO.getSongName());
                mMusicDataBean.setId(musicDTO.getMusicId() + "");
                mMusicDataBean.setArtist(musicDTO.getSingerName());
                mMusicDataBean.setPlayUrl(!"0".equals(musicDTO.getPlayable()) ? MyToolsUtil.gePlayUrlByLevel(getActivity(), musicDTO.getMusicUrl(), musicDTO.getMusicUrl_standard(), musicDTO.getMusicUrl_hq(), musicDTO.getMusicUrl_sq()) : "");
                mMusicDataBean.setCoverUrl(musicDTO.getPhotoUrl());
                mMusicDataBean.setMusicType(musicDTO.getTypeName());
                mMusicDataBean.setFmTypeCode(musicDTO.getTypeName());
                if (musicDTO.getHot() != null) {
                    mMusicDataBean.setCollected(musicDTO.getHot().equals("1"));
                }
                mMusicDataBean.setUploadType("0");
                musiclist.add(mMusicDataBean);
                // The activity receives the song as a JSON array with one element, serialized by
                // Gson.
                String musiclstStr = new Gson().toJson(musiclist);
                intent.putExtra("musiclist", musiclstStr);
                // The extra carries the label text exactly as shown in the dialog, not a numeric
                // terrace code.
                intent.putExtra("terraceType", listData.get(position));
                getActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                // The listener reads the dialog field when the click happens, which is after it is
                // assigned below, so this call closes the dialog that is currently open.
                dialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(v);
        // The dialog is stored in the field so the item listener created above can dismiss it.
        dialog = builder.create();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the field whether the dialog closed by selection or by a touch outside,
                // so no closed dialog stays referenced.
                PlayHistoryDataFragment.this.dialog = null;
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The window is adjusted after show. It gets a custom background, height that wraps its
        // content, and is placed at the bottom of the screen.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
        window.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
    }


}
