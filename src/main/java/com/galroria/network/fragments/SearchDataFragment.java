/*
 * Shows search results for six tabs in one shared RecyclerView, with each response flattened into
 * header rows and item rows. refrashData stores the keyword and title and installs a
 * pull-to-refresh listener that calls the tab's set*Datas. That method rebuilds the sticky header,
 * layout manager and adapter, then either queries ApiService or reuses its cached response. The
 * update*UiByData methods cap each group at five items unless it was expanded, and
 * updateResultContainerState then toggles the empty view and ends the refresh. Clicking a header
 * with more than five items toggles its group; clicking an item plays it or fills mainService and
 * posts a refresh event.
 */
package com.galroria.network.fragments;
import com.galroria.network.adapters.CommonUtilsKt;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.SelectPlaylistActivity;
import com.galroria.network.adapters.SearchAblumAdapter;
import com.galroria.network.adapters.SearchArtistsAdapter;
import com.galroria.network.adapters.SearchPlaylistsAdapter;
import com.galroria.network.adapters.SearchPodcastsAdapter;
import com.galroria.network.adapters.SearchResultFmsAdapter;
import com.galroria.network.adapters.SearchSongsAdapter;
import com.galroria.network.adapters.SelectTerraceAdapter;
import com.galroria.network.beans.SearchAblumsResponeBean;
import com.galroria.network.beans.SearchArtistsResponeBean;
import com.galroria.network.beans.SearchFmResponeBean;
import com.galroria.network.beans.SearchPlaylistsResponeBean;
import com.galroria.network.beans.SearchPodcastResultBean;
import com.galroria.network.beans.SearchSongsResponeBean;
import com.galroria.network.beans.WyyPodcastListResultBean;
import com.galroria.network.customViews.StickyItemDecoration;
import com.galroria.network.customViews.StickySongHeadContainer;
import com.galroria.network.databinding.FragmentSearchDataBinding;
import com.galroria.network.events.SearchDataEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.networks.MyObserver;
import com.galroria.network.utils.MyToolsUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one row list, one show-all name list, one cached response and one adapter per tab, but a
 * single RecyclerView, sticky header and refresh layout shared by all of them, so whichever
 * set*Datas ran last owns the view.
 */
public class SearchDataFragment extends BaseFragment<FragmentSearchDataBinding> {
    /**
     * Set to false each time refrashData finishes its setup, and back to true just before a
     * platform pick in the sticky header reloads the tab.
     */
    public boolean isNeedRefresh = true;
    String title;

    /**
     * Keyword of the latest search event. It is the query sent by every tab's request and the
     * keyWord handed to each adapter; while it is empty, a pull-to-refresh ends at once without
     * loading anything.
     */
    String result;

    /**
     * Last successful response for each tab. When a group is expanded or collapsed, set*Datas is
     * called with false and the rows are rebuilt from these instead of issuing a new request; they
     * are replaced only when a reload succeeds.
     */
    SearchSongsResponeBean searchSongsResponeBean;
    SearchFmResponeBean searchFmResultBean;
    SearchPodcastResultBean searchPodcastResultBean;
    SearchAblumsResponeBean searchAblumsResponeBean;
    SearchArtistsResponeBean searchArtistsResponeBean;
    SearchPlaylistsResponeBean searchPlaylistsResponeBean;

    /**
     * Adapters are recreated on every set*Datas call and bound to the matching row list below.
     * That list is cleared and refilled in place, so notifyDataSetChanged on the current adapter
     * shows the new rows.
     */
    SearchSongsAdapter adapter;
    SearchResultFmsAdapter fmAdapter;
    SearchPodcastsAdapter podcastAdapter;
    SearchAblumAdapter ablumAdapter;
    SearchArtistsAdapter artistsAdapter;
    SearchPlaylistsAdapter playlistsAdapter;

    /**
     * Podcast rows as displayed: header rows (itemType 1) interleaved with the item rows of each
     * group.
     */
    List<SearchPodcastResultBean.DataDTO.ListDTO> podcastlist = new ArrayList<>();
    /**
     * Names of podcast groups expanded to show all their items; a name is toggled by clicking its
     * header and the list is cleared on every fresh load or platform pick.
     */
    List<String> showAllPodcastGroupIdList = new ArrayList<>();

    /**
     * Album rows as displayed, and the album group names currently expanded.
     */
    List<SearchAblumsResponeBean.DataDTO.ListDTO> ablumlist = new ArrayList<>();
    List<String> showAllAblumGroupIdList = new ArrayList<>();
    /**
     * Set to true by the pull-to-refresh listener. Each set*Datas method reads its own parameter
     * of the same name, so this field does not decide whether they query.
     */
    boolean needReGetData = false;

    /**
     * Artist rows as displayed, and the artist group names currently expanded.
     */
    List<SearchArtistsResponeBean.DataDTO.ListDTO> artistlist = new ArrayList<>();
    List<String> showAllArtistGroupIdList = new ArrayList<>();


    /**
     * Song rows as displayed; the sticky header reads group names from it by position.
     */
    List<SearchSongsResponeBean.DataDTO.ListDTO> songlist = new ArrayList<>();
    /**
     * Platform filter sent as the last argument of the song, playlist, album, artist and podcast
     * queries; the FM query always sends 0. It is copied from the main activity's
     * searchTerraceType on each refresh, unless a pick in the sticky header has just set it.
     */
    public int terraceType = 0;
    List<String> showAllSongGroupIdList = new ArrayList<>();
    /**
     * FM rows as displayed, and the FM group names currently expanded.
     */
    List<SearchFmResponeBean.DataDTO.ListDTO> fmlist = new ArrayList<>();
    List<String> showAllFmGroupIdList = new ArrayList<>();

    /**
     * Playlist rows as displayed, and the playlist group names currently expanded; header rows
     * keep their group name in nickname.
     */
    List<SearchPlaylistsResponeBean.DataDTO.ListDTO> playlists = new ArrayList<>();
    List<String> showAllPlaylistGroupIdList = new ArrayList<>();

    /**
     * Tab title from the latest event; resolveEmptyStateTextRes reads it to pick the empty-state
     * message.
     */
    String currentSearchTabTitle;
    /**
     * Platform-pick dialog opened from a song's add button; onTerraceSelected dismisses it, and
     * its dismiss listener sets this back to null.
     */
    AlertDialog dialog;
    /**
     * The one sticky decoration currently attached. Each set*Datas call removes it before adding
     * its own, because the RecyclerView keeps every decoration added; otherwise decorations from
     * earlier rebuilds would remain attached.
     */
    StickyItemDecoration stickyItemDecoration;
    /**
     * One-shot flag set when a platform is picked in the sticky header. It makes the refresh that
     * follows keep that pick instead of reloading searchTerraceType; the refresh listener clears
     * it.
     */
    boolean keepPickedTerrace = false;

    public SearchDataFragment() {
    }

    /**
     * Stores the tab title; the no-argument constructor leaves it null.
     */
    public SearchDataFragment(String title) {
        this.title = title;
    }

    @Override
    public void onServiceConnected() {

    }


    /**
     * Inflates the layout through the base class, which sets binding, then returns its root. Most
     * other methods here dereference binding without a check, so they rely on this having run.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_search_data, container);
        return binding.getRoot();
    }

    /**
     * Picks the empty-state message. The FM flag wins; next, currentSearchTabTitle is matched
     * against the artist, album, playlist and podcast titles; anything else, including a null
     * title, falls back to the songs message. Example: a title equal to the album string with
     * isFmTab false gives no_search_album_play.
     */
    private int resolveEmptyStateTextRes(boolean isFmTab) {
        if (isFmTab) {
            return R.string.no_search_fm_info;
        }
        if (TextUtils.equals(currentSearchTabTitle, getString(R.string.artist))) {
            return R.string.no_search_artist_info;
        }
        if (TextUtils.equals(currentSearchTabTitle, getString(R.string.ablum))) {
            return R.string.no_search_album_play;
        }
        if (TextUtils.equals(currentSearchTabTitle, getString(R.string.playlist))) {
            return R.string.no_search_playlist_play;
        }
        if (TextUtils.equals(currentSearchTabTitle, getString(R.string.podcast))) {
            return R.string.no_search_podcast_play;
        }
        return R.string.no_search_song_play;
    }

    /**
     * Sets up the empty view for the tab: FM shows its own image and hides the general one, and
     * every other tab does the reverse. Each set*Datas calls this before its request, so a later
     * failure or empty result already shows the right image and text.
     */
    private void configureEmptyStateAppearance(boolean isFmTab) {
        binding.noDataImg.setVisibility(isFmTab ? View.GONE : View.VISIBLE);
        binding.noFmDataImg.setVisibility(isFmTab ? View.VISIBLE : View.GONE);
        binding.noDataTv.setText(getString(resolveEmptyStateTextRes(isFmTab)));
    }

    /**
     * Null and empty lists both count as nothing to show, which lets the update methods skip a
     * missing data list and groups with no items.
     */
    private boolean hasDisplayableChildren(List<?> children) {
        return children != null && !children.isEmpty();
    }

    /**
     * Entry point for a search event. It stores the keyword and tab title and installs a
     * pull-to-refresh listener that reloads the tab named by this event. A refresh starts only
     * when isReget is true or the RecyclerView has never had a layout manager, which only
     * set*Datas gives it; otherwise the new listener waits for the user to pull. Before the view
     * exists, it returns without storing anything.
     */
    public void refrashData(SearchDataEvent searchDataEvent, boolean isReget) {
        LogUtils.e("test", new StringBuilder("handleEventBusSearchDataEvent:").append(searchDataEvent.title)
                .append(" result:").append(result).append("binding != null:").append(binding != null).toString());
        if (binding == null || binding.refreshLayout == null) {
            return;
        }
        // Load-more is turned off, because each tab fetches its results in a single request with
        // no paging.
        binding.refreshLayout.setEnableLoadMore(false);
        result = searchDataEvent.result;
        currentSearchTabTitle = searchDataEvent.title;

        LogUtils.e("test", new StringBuilder("handleEventBusSearchDataEvent1:").append(searchDataEvent.title)
                .append(" result:").append(result).toString());
        // The listener captures this searchDataEvent, so a later pull reloads the same tab until
        // another event replaces the listener.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //Data reload
                if (TextUtils.isEmpty(result)){
                    // With no keyword there is nothing to query. Finishing here stops the refresh
                    // header from spinning, since otherwise only updateResultContainerState
                    // finishes it.
                    refreshLayout.finishRefresh();
                    return;
                }
                if (binding != null) {
                    needReGetData = true;
                    // Trace of a platform pick: clickTerrace sets terraceType and
                    // keepPickedTerrace, then calls refrashData with isReget true, which calls
                    // autoRefresh. This listener sees the flag, clears it and keeps terraceType. A
                    // later plain pull finds the flag false and reloads searchTerraceType from the
                    // main activity.
                    if (keepPickedTerrace) {
                        keepPickedTerrace = false;
                    } else {
                        terraceType = mainService.mainActivity.searchTerraceType;
                    }
                    // The header animation started here is stopped and rewound in
                    // updateResultContainerState once the rows or the empty state are shown.
                    binding.hearderView.playAnimation();
                    // Each tab is loaded with position 0, so there is no scroll and the sticky
                    // header is refreshed. It is also loaded with true, so expanded groups and the
                    // platform label are reset and a new request is made.
                    if (searchDataEvent.title.equals(getString(R.string.song))) {
                        setSongsDatas(0, true);
                    } else if (searchDataEvent.title.equals(getString(R.string.fm))) {
                        setFmsDatas(0, true);
                    } else if (searchDataEvent.title.equals(getString(R.string.playlist))) {
                        setPlaylistsDatas(0, true);
                    } else if (searchDataEvent.title.equals(getString(R.string.artist))) {
                        setArtistsDatas(0, true);
                    } else if (searchDataEvent.title.equals(getString(R.string.ablum))) {
                        setAblumsDatas(0, true);
                    } else if (searchDataEvent.title.equals(getString(R.string.podcast))) {
                        setPodcastsDatas(0, true);
                    }
                }
            }
        });
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // A missing layout manager means no set*Datas has run in this view yet, so the first event
        // loads immediately; later events with isReget false only swap the listener.
        if (isReget || binding.recyclerview.getLayoutManager() == null) {
            //Data reload
            LogUtils.e("test", new StringBuilder("handleEventBusSearchDataEvent2:").append(searchDataEvent.title)
                    .append(" result:").append(result).toString());
            binding.refreshLayout.autoRefresh();
        }
        // Cleared once the listener is installed, whether or not a refresh was started.
        isNeedRefresh = false;
    }

    /**
     * Rebuilds the songs tab. type is the row to scroll to after the rebuild, and when it is 0 the
     * sticky header is told to refresh. needReGetData chooses between a new request and the cached
     * searchSongsResponeBean; it also resets expanded groups and the platform label. A header
     * click calls this with its own row and false, a refresh with 0 and true.
     */
    private void setSongsDatas(int type, boolean needReGetData) {
        // The list is cleared before the new adapter is bound, so the rebuild never shows rows
        // left from the previous response.
        songlist.clear();
        configureEmptyStateAppearance(false);
        // A fresh load forgets which groups were expanded and returns the platform label to its
        // default text, hiding the left image and showing the right one; a later pick shows the
        // left image again.
        if (needReGetData) {
            showAllSongGroupIdList.clear();
            binding.terraceTypeActionTv.setText(((UIApplication) mainService.mainActivity.getApplication()).getString(R.string.more_search));
            binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
            binding.terraceTypeLeftImg.setVisibility(View.GONE);
            binding.terraceTypeRightImg.setVisibility(View.VISIBLE);

        }
        // A new decoration is built on every rebuild. Its listener resets and hides the sticky
        // header when the decoration reports it invisible, and otherwise shows it scrolled by
        // offsetY.
        StickyItemDecoration decoration = new StickyItemDecoration(binding.stickyHeadContainere, 1);
        decoration.setOnStickyChangeListener(new StickyItemDecoration.OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                binding.stickyHeadContainere.reset();
                binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrollable(int offsetY) {
                binding.stickyHeadContainere.scrollChild(offsetY);
                binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            }
        });
        // Callbacks the sticky header uses to read the group name at a row, get the platform
        // labels and report a platform pick.
        binding.stickyHeadContainere.setDataCallback(new StickySongHeadContainer.DataCallback() {
            @Override
            public String getGroupName(int position) {
                // Returns an empty name while the list is empty, for example between clear() and
                // the arrival of the response, instead of indexing into it.
                if (songlist.size() == 0) {
                    return "";
                } else {
                    return songlist.get(position).getTypeName();
                }
            }

            @Override
            public List<String> getTerraceList() {
                // Built fresh on each call: the all label at index 0, then three platform labels
                // at indexes 1 to 3.
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.all));
                list.add(getString(R.string.qq_music));
                list.add(getString(R.string.neteasy_music));
                list.add(getString(R.string.kugou_music));
                return list;
            }

            // Applies a pick from the sticky header. With isAll the filter becomes type-1 and the
            // label shows a fixed all text with the right image; for example, isAll with type 1
            // gives terraceType 0. Either way the list scrolls to the top, expanded groups are
            // forgotten, and refrashData runs with isReget true, so a new request runs and
            // keepPickedTerrace keeps the pick.
            @Override
            public void clickTerrace(int type, boolean isAll) {
                LogUtils.e("test", "StickySongHeadContainer type" + type);
                binding.terraceTypeLeftImg.setVisibility(View.VISIBLE);
                if (isAll) {
                    terraceType = type-1;
                    binding.terraceTypeActionTv.setText("全部");
                    binding.terraceTypeRightImg.setVisibility(View.VISIBLE);
                } else {
                    // For a single platform, type is used both as the filter value and as an index
                    // into getTerraceList() for the label.
                    terraceType = type;
                    String catName = getTerraceList().get(type);
                    binding.terraceTypeActionTv.setText(catName);
                    binding.terraceTypeRightImg.setVisibility(View.GONE);
                }
                binding.recyclerview.scrollToPosition(0);
                showAllSongGroupIdList.clear();
                isNeedRefresh = true;
                keepPickedTerrace = true;
                // A new event is built from the current keyword and this tab's title, so the
                // refresh listener is reinstalled for the songs tab before autoRefresh runs.
                refrashData(new SearchDataEvent(result, getString(R.string.song)), true);
            }
        });
        // Detaches the previous tab's decoration before attaching this one, then remembers this
        // one for the next rebuild.
        if (stickyItemDecoration != null) binding.recyclerview.removeItemDecoration(stickyItemDecoration);
        stickyItemDecoration = decoration;
        binding.recyclerview.addItemDecoration(decoration);

        // A fresh layout manager is set on every rebuild; its presence is what refrashData checks
        // to decide whether the view was ever loaded.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter wraps songlist itself, which updateMusicUiByData clears and refills in
        // place.
        adapter = new SearchSongsAdapter(mainService, R.layout.play_history_songs_list_item, songlist);
        adapter.setOnItemChildClickListener(this::onSongChildClick);
        adapter.setOnItemClickListener(this::onSongItemClick);
        binding.recyclerview.setAdapter(adapter);
        // A request is made on a fresh load or when nothing is cached yet; otherwise the cached
        // response is reused, which is how expand and collapse avoid the network. Nothing is
        // requested once the fragment has no activity. The query passes this tab's own constant
        // first, then the keyword, 2 and terraceType.
        if (needReGetData || searchSongsResponeBean == null) {
            //Query songs
            if (getActivity() == null) return;
            (((UIApplication) mainService.mainActivity.getApplication())).myRetrofitManager.excute((((UIApplication) mainService.mainActivity.getApplication())).myRetrofitManager.createString(ApiService.class).searchDatas(0, result, 2, terraceType), new MyObserver<SearchSongsResponeBean>() {
                @Override
                public void success(SearchSongsResponeBean responeBean) {

                    // The response is cached first, so a later expand or collapse can rebuild from
                    // it without querying again.
                    searchSongsResponeBean = responeBean;
                    updateMusicUiByData(responeBean,type);
                    // Only a position-0 load refreshes the sticky header, and only after the rows
                    // have been rebuilt.
                    if (type == 0) {
                        binding.stickyHeadContainere.onDataChangeFore(type);
                    }
                }

                @Override
                public void defeat(String errorMsg) {
                    // A failed request shows the empty state and ends the refresh, leaving the
                    // previously cached response in place.
                    showEmptyResultState(false);
                }
            });
        } else {
            // Rebuilds from the cache; this path runs when a header is toggled after a successful
            // load.
            updateMusicUiByData(searchSongsResponeBean, type);
            if (type == 0) binding.stickyHeadContainere.onDataChangeFore(type);
        }
    }

    /**
     * Same flow as setSongsDatas, for playlists: rows go into playlists and the cache is
     * searchPlaylistsResponeBean. A header row carries its group name in nickname, which both the
     * sticky header and onPlaylistItemClick read. Here the adapter is created before the
     * decoration and is given the main activity.
     */
    private void setPlaylistsDatas(int type, boolean needReGetData) {
        playlists.clear();
        configureEmptyStateAppearance(false);
        if (needReGetData) {
            showAllPlaylistGroupIdList.clear();
            binding.terraceTypeActionTv.setText(((UIApplication) mainService.mainActivity.getApplication()).getString(R.string.more_search));
            binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
            binding.terraceTypeLeftImg.setVisibility(View.GONE);
            binding.terraceTypeRightImg.setVisibility(View.VISIBLE);
        }
        this.playlistsAdapter = new SearchPlaylistsAdapter(mainService.mainActivity, R.layout.search_playlist_list_item, playlists);
        StickyItemDecoration decoration = new StickyItemDecoration(binding.stickyHeadContainere, 1);
        decoration.setOnStickyChangeListener(new StickyItemDecoration.OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                binding.stickyHeadContainere.reset();
                binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrollable(int offsetY) {
                binding.stickyHeadContainere.scrollChild(offsetY);
                binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            }
        });
        binding.stickyHeadContainere.setDataCallback(new StickySongHeadContainer.DataCallback() {
            @Override
            public String getGroupName(int position) {
                // Group names come from nickname, where updatePlaylistUiByData stores them on
                // header rows.
                if (playlists.size() == 0) {
                    return "";
                } else {
                    return playlists.get(position).getNickname();
                }
            }

            @Override
            public List<String> getTerraceList() {
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.all));
                list.add(getString(R.string.qq_music));
                list.add(getString(R.string.neteasy_music));
                list.add(getString(R.string.kugou_music));
                return list;
            }

            // Same pick handling as the songs tab; it forgets expanded playlist groups and reloads
            // the playlist tab.
            @Override
            public void clickTerrace(int type, boolean isAll) {
                LogUtils.e("test", "StickyPlaylistHeadContainer type" + type);
                binding.terraceTypeLeftImg.setVisibility(View.VISIBLE);
                if (isAll) {
                    terraceType = type-1;
                    binding.terraceTypeActionTv.setText("全部");
                    binding.terraceTypeRightImg.setVisibility(View.VISIBLE);
                } else {
                    terraceType = type;
                    String catName = getTerraceList().get(type);
                    binding.terraceTypeActionTv.setText(catName);
                    binding.terraceTypeRightImg.setVisibility(View.GONE);
                }
                binding.recyclerview.scrollToPosition(0);
                showAllPlaylistGroupIdList.clear();
                isNeedRefresh = true;
                keepPickedTerrace = true;
                refrashData(new SearchDataEvent(result, getString(R.string.playlist)), true);
            }
        });
        if (stickyItemDecoration != null) binding.recyclerview.removeItemDecoration(stickyItemDecoration);
        stickyItemDecoration = decoration;
        binding.recyclerview.addItemDecoration(decoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        this.playlistsAdapter.setOnItemClickListener(this::onPlaylistItemClick);
        binding.recyclerview.setAdapter(this.playlistsAdapter);
        // Queries with this tab's own constant first argument, then the keyword, 2 and
        // terraceType, unless the cache can be reused.
        if (needReGetData || searchPlaylistsResponeBean == null) {

            if (getActivity() == null) return;
            (((UIApplication) mainService.mainActivity.getApplication())).myRetrofitManager.excute((((UIApplication) mainService.mainActivity.getApplication())).myRetrofitManager.createString(ApiService.class).searchDatas(20, result, 2, terraceType), new MyObserver<SearchPlaylistsResponeBean>() {
                @Override
                public void success(SearchPlaylistsResponeBean responeBean) {

                    searchPlaylistsResponeBean = responeBean;
                    updatePlaylistUiByData(responeBean,type);
                    if (type == 0) {
                        binding.stickyHeadContainere.onDataChangeFore(type);
                    }
                }

                @Override
                public void defeat(String errorMsg) {
                    showEmptyResultState(false);
                }
            });
        } else {
            updatePlaylistUiByData(searchPlaylistsResponeBean, type);
            if (type == 0) binding.stickyHeadContainere.onDataChangeFore(type);
        }
    }


    /**
     * Appends playlist groups to playlists, which setPlaylistsDatas has already cleared. Each
     * group gets a header row holding its name, its platform code and whether it has more than
     * five items, and the header's songnum is set to 1000 when expanded and 5 when collapsed.
     * Example: a collapsed group of 7 adds the header and items 0 to 4, with item 4 marked last;
     * expanded, it adds all 7, with item 6 marked.
     */
    public void updatePlaylistUiByData(SearchPlaylistsResponeBean responeBean, int type) {
        //Refresh the interface
        if (hasDisplayableChildren(responeBean.getData())) {
            LogUtils.e("test", "responeBean.getData().getList().size() != 0");
            for (SearchPlaylistsResponeBean.DataDTO dataDTO : responeBean.getData()) {
                if (hasDisplayableChildren(dataDTO.getList())) {
                    SearchPlaylistsResponeBean.DataDTO.ListDTO groupIdDTO = new SearchPlaylistsResponeBean.DataDTO.ListDTO();
                    groupIdDTO.setItemType(1);
                    groupIdDTO.setNickname(dataDTO.getName());
                    groupIdDTO.setTerraceType(""+dataDTO.getTerraceType());
                    groupIdDTO.setShowMore(dataDTO.getList().size() > 5);
                    playlists.add(groupIdDTO);
                    for (SearchPlaylistsResponeBean.DataDTO.ListDTO playList : dataDTO.getList()) {
                        // Every item is unmarked and stamped with its group's platform code first.
                        // Without the reset, an expand after a collapse would leave item 4 marked
                        // last in the middle of the full list.
                        playList.setLastItem(false);
                        playList.setTerraceType(""+dataDTO.getTerraceType());
                    }
                    // Expansion is looked up by group name, so groups that share a name expand and
                    // collapse together.
                    if (showAllPlaylistGroupIdList.contains(dataDTO.getName())) {
                        dataDTO.getList().get(dataDTO.getList().size() - 1).setLastItem(true);
                        playlists.addAll(dataDTO.getList());
                        groupIdDTO.setSongnum("1000");
                    } else {
                        groupIdDTO.setSongnum("5");
                        if (dataDTO.getList().size() <= 5) {
                            dataDTO.getList().get(dataDTO.getList().size() - 1).setLastItem(true);
                            playlists.addAll(dataDTO.getList());
                        } else {
                            dataDTO.getList().get(4).setLastItem(true);
                            playlists.add(dataDTO.getList().get(0));
                            playlists.add(dataDTO.getList().get(1));
                            playlists.add(dataDTO.getList().get(2));
                            playlists.add(dataDTO.getList().get(3));
                            playlists.add(dataDTO.getList().get(4));
                        }
                    }
                }
            }
            // The adapter receives the keyword before the redraw.
            playlistsAdapter.keyWord = result;
            playlistsAdapter.notifyDataSetChanged();
            // Scrolls back to the toggled header, whose row index arrives as type.
            if (type != 0) binding.recyclerview.scrollToPosition(type);
        }
        // Runs even when the response had no data, so an empty response still shows the empty view
        // and ends the refresh.
        updateResultContainerState(playlists.size() > 0);
    }

    /**
     * FM counterpart of setSongsDatas. It uses the FM empty-state image and offers a fifth
     * platform label in the sticky header. Its query sends fixed last arguments 1 and 0.
     */
    private void setFmsDatas(int type, boolean needReGetData) {
        fmlist.clear();
        configureEmptyStateAppearance(true);
        if (needReGetData) {
            showAllFmGroupIdList.clear();
            binding.terraceTypeActionTv.setText(((UIApplication) mainService.mainActivity.getApplication()).getString(R.string.more_search));
            binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
            binding.terraceTypeLeftImg.setVisibility(View.GONE);
            binding.terraceTypeRightImg.setVisibility(View.VISIBLE);
        }
        StickyItemDecoration decoration = new StickyItemDecoration(binding.stickyHeadContainere, 1);
        decoration.setOnStickyChangeListener(new StickyItemDecoration.OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                binding.stickyHeadContainere.reset();
                binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrollable(int offsetY) {
                binding.stickyHeadContainere.scrollChild(offsetY);
                binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            }
        });
        binding.stickyHeadContainere.setDataCallback(new StickySongHeadContainer.DataCallback() {
            @Override
            public String getGroupName(int position) {
                // FM header rows keep their group name in name.
                if (fmlist.size() == 0) {
                    return "";
                } else {
                    return fmlist.get(position).getName();
                }
            }

            @Override
            public List<String> getTerraceList() {
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.all));
                list.add(getString(R.string.qq_music));
                list.add(getString(R.string.neteasy_music));
                list.add(getString(R.string.kugou_music));
                list.add(getString(R.string.post_bar));
                return list;
            }

            // Same pick handling, then the FM tab is reloaded. The pick changes terraceType and
            // the label, but the FM request does not send terraceType.
            @Override
            public void clickTerrace(int type, boolean isAll) {
                LogUtils.e("test", "StickyFmHeadContainer type" + type);
                binding.terraceTypeLeftImg.setVisibility(View.VISIBLE);
                if (isAll) {
                    terraceType = type-1;
                    binding.terraceTypeActionTv.setText("全部");
                    binding.terraceTypeRightImg.setVisibility(View.VISIBLE);
                } else {
                    terraceType = type;
                    String catName = getTerraceList().get(type);
                    binding.terraceTypeActionTv.setText(catName);
                    binding.terraceTypeRightImg.setVisibility(View.GONE);
                }
                binding.recyclerview.scrollToPosition(0);
                showAllPlaylistGroupIdList.clear();
                isNeedRefresh = true;
                keepPickedTerrace = true;
                refrashData(new SearchDataEvent(result, getString(R.string.fm)), true);
            }
        });
        if (stickyItemDecoration != null) binding.recyclerview.removeItemDecoration(stickyItemDecoration);
        stickyItemDecoration = decoration;
        binding.recyclerview.addItemDecoration(decoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        fmAdapter = new SearchResultFmsAdapter(mainService.mainActivity, R.layout.play_history_fms_list_item, fmlist);
        fmAdapter.setOnItemClickListener(this::onFmItemClick);
        binding.recyclerview.setAdapter(fmAdapter);
        // Requests FM results with this tab's constant first argument and the keyword, unless the
        // cached FM response can be reused.
        if (needReGetData || searchFmResultBean == null) {

            if (getActivity() == null) return;
            (((UIApplication) mainService.mainActivity.getApplication())).myRetrofitManager.excute((((UIApplication) mainService.mainActivity.getApplication())).myRetrofitManager.createString(ApiService.class).searchDatas(15, result, 1, 0), new MyObserver<SearchFmResponeBean>() {
                @Override
                public void success(SearchFmResponeBean responeBean) {
                    searchFmResultBean = responeBean;
                    updateFmUiByData(responeBean,type);
                    if (type == 0) {
                        binding.stickyHeadContainere.onDataChangeFore(type);
                    }
                }

                @Override
                public void defeat(String errorMsg) {
                    showEmptyResultState(true);
                }
            });
        } else {
            updateFmUiByData(searchFmResultBean, type);
            if (type == 0) binding.stickyHeadContainere.onDataChangeFore(type);
        }
    }

    /**
     * Appends FM groups to fmlist in the same header-plus-items form as the other tabs; the
     * header's playCount is 1000 when expanded and 5 when collapsed. Only the items actually added
     * get the group's platform code, and no last-item marks are set here. Example: a collapsed
     * group of 9 adds the header and the first 5 items, each stamped with the group's code.
     */
    public void updateFmUiByData(SearchFmResponeBean responeBean, int type) {
        //Refresh the interface
        if (hasDisplayableChildren(responeBean.getData())) {
            for (SearchFmResponeBean.DataDTO dataDTO : responeBean.getData()) {
                if (hasDisplayableChildren(dataDTO.getList())) {
                    SearchFmResponeBean.DataDTO.ListDTO groupIdDTO = new SearchFmResponeBean.DataDTO.ListDTO();
                    groupIdDTO.setItemType(1);
                    groupIdDTO.setName(dataDTO.getName());
                    groupIdDTO.setTerraceType(""+dataDTO.getTerraceType());
                    groupIdDTO.setShowMore(dataDTO.getList().size() > 5);
                    fmlist.add(groupIdDTO);
                    if (showAllFmGroupIdList.contains(dataDTO.getName())) {
                        for (SearchFmResponeBean.DataDTO.ListDTO song : dataDTO.getList()) {
                            song.setTerraceType(""+dataDTO.getTerraceType());
                            fmlist.add(song);
                        }
                        groupIdDTO.setPlayCount("1000");
                    } else {
                        groupIdDTO.setPlayCount("5");
                        if (dataDTO.getList().size() <= 5) {
                            for (SearchFmResponeBean.DataDTO.ListDTO song : dataDTO.getList()) {
                                song.setTerraceType(""+dataDTO.getTerraceType());
                                fmlist.add(song);
                            }
                        } else {
                            // Only the first five items are stamped and added; the rest keep
                            // whatever platform code they had.
                            for (int i = 0; i < 5; i++) {
                                dataDTO.getList().get(i).setTerraceType(""+dataDTO.getTerraceType());
                                fmlist.add(dataDTO.getList().get(i));
                            }
                        }
                    }
                }
            }
            fmAdapter.keyWord = result;
            fmAdapter.notifyDataSetChanged();
            if (type != 0) binding.recyclerview.scrollToPosition(type);
        }
        updateResultContainerState(fmlist.size() > 0);
    }

    /**
     * Podcast counterpart of setSongsDatas: rows go into podcastlist, the cache is
     * searchPodcastResultBean, group names are read from name, and the query uses this tab's own
     * constant first argument.
     */
    private void setPodcastsDatas(int type, boolean needReGetData) {
        podcastlist.clear();
        configureEmptyStateAppearance(false);
        if (needReGetData) {
            showAllPodcastGroupIdList.clear();
            binding.terraceTypeActionTv.setText(((UIApplication) mainService.mainActivity.getApplication()).getString(R.string.more_search));
            binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
            binding.terraceTypeLeftImg.setVisibility(View.GONE);
            binding.terraceTypeRightImg.setVisibility(View.VISIBLE);
        }
        StickyItemDecoration decoration = new StickyItemDecoration(binding.stickyHeadContainere, 1);
        decoration.setOnStickyChangeListener(new StickyItemDecoration.OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                binding.stickyHeadContainere.reset();
                binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrollable(int offsetY) {
                binding.stickyHeadContainere.scrollChild(offsetY);
                binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            }
        });
        binding.stickyHeadContainere.setDataCallback(new StickySongHeadContainer.DataCallback() {
            @Override
            public String getGroupName(int position) {
                if (podcastlist.size() == 0) {
                    return "";
                } else {
                    return podcastlist.get(position).getName();
                }
            }

            @Override
            public List<String> getTerraceList() {
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.all));
                list.add(getString(R.string.qq_music));
                list.add(getString(R.string.neteasy_music));
                list.add(getString(R.string.kugou_music));
                return list;
            }

            @Override
            public void clickTerrace(int type, boolean isAll) {
                LogUtils.e("test", "StickyPodcastHeadContainer type" + type);
                binding.terraceTypeLeftImg.setVisibility(View.VISIBLE);
                if (isAll) {
                    terraceType = type-1;
                    binding.terraceTypeActionTv.setText("全部");
                    binding.terraceTypeRightImg.setVisibility(View.VISIBLE);
                } else {
                    terraceType = type;
                    String catName = getTerraceList().get(type);
                    binding.terraceTypeActionTv.setText(catName);
                    binding.terraceTypeRightImg.setVisibility(View.GONE);
                }
                binding.recyclerview.scrollToPosition(0);
                showAllPodcastGroupIdList.clear();
                isNeedRefresh = true;
                keepPickedTerrace = true;
                refrashData(new SearchDataEvent(result, getString(R.string.podcast)), true);
            }
        });
        if (stickyItemDecoration != null) binding.recyclerview.removeItemDecoration(stickyItemDecoration);
        stickyItemDecoration = decoration;
        binding.recyclerview.addItemDecoration(decoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        podcastAdapter = new SearchPodcastsAdapter(mainService.mainActivity, R.layout.search_playlist_list_item, podcastlist);
        podcastAdapter.setOnItemClickListener(this::onPodcastItemClick);
        binding.recyclerview.setAdapter(podcastAdapter);
        if (needReGetData || searchPodcastResultBean == null) {
            if (getActivity() == null) return;
            (((UIApplication) mainService.mainActivity.getApplication())).myRetrofitManager.excute((((UIApplication) mainService.mainActivity.getApplication())).myRetrofitManager.createString(ApiService.class).searchDatas(25, result, 2, terraceType), new MyObserver<SearchPodcastResultBean>() {
                @Override
                public void success(SearchPodcastResultBean responeBean) {

                    searchPodcastResultBean = responeBean;
                    updatePodcastUiByData(responeBean,type);
                    if (type == 0) {
                        binding.stickyHeadContainere.onDataChangeFore(type);
                    }
                }

                @Override
                public void defeat(String errorMsg) {
                    showEmptyResultState(false);
                }
            });
        } else {
            updatePodcastUiByData(searchPodcastResultBean, type);
            if (type == 0) binding.stickyHeadContainere.onDataChangeFore(type);
        }
    }


    /**
     * Appends podcast groups to podcastlist; the header's playCount is 1000 when expanded and 5
     * when collapsed. Items are added as received, without a platform code or a last-item mark.
     * Example: a group of 4 adds the header and all 4 items either way, and its showMore is false,
     * so clicking its header does nothing.
     */
    public void updatePodcastUiByData(SearchPodcastResultBean responeBean, int type) {
        LogUtils.e("test", "updatePodcastUiByData1:" + (responeBean.getData() == null ? 0 : responeBean.getData().size()));
        //Refresh the interface
        if (hasDisplayableChildren(responeBean.getData())) {
            for (SearchPodcastResultBean.DataDTO dataDTO : responeBean.getData()) {
                if (hasDisplayableChildren(dataDTO.getList())) {
                    SearchPodcastResultBean.DataDTO.ListDTO groupIdDTO = new SearchPodcastResultBean.DataDTO.ListDTO();
                    groupIdDTO.setItemType(1);
                    groupIdDTO.setName(dataDTO.getName());
                    groupIdDTO.setTerraceType(""+dataDTO.getTerraceType());
                    LogUtils.e("test", "updatePodcastUiByData2:" + podcastlist.size());
                    groupIdDTO.setShowMore(dataDTO.getList().size() > 5);
                    LogUtils.e("test", "updatePodcastUiByData3:" + podcastlist.size());
                    podcastlist.add(groupIdDTO);
                    if (showAllPodcastGroupIdList.contains(dataDTO.getName())) {
                        podcastlist.addAll(dataDTO.getList());
                        groupIdDTO.setPlayCount("1000");
                    } else {
                        groupIdDTO.setPlayCount("5");
                        if (dataDTO.getList().size() <= 5) {
                            podcastlist.addAll(dataDTO.getList());
                        } else {
                            podcastlist.add(dataDTO.getList().get(0));
                            podcastlist.add(dataDTO.getList().get(1));
                            podcastlist.add(dataDTO.getList().get(2));
                            podcastlist.add(dataDTO.getList().get(3));
                            podcastlist.add(dataDTO.getList().get(4));
                        }
                    }
                }
            }
            podcastAdapter.keyWord = result;
            LogUtils.e("test", "updatePodcastUiByData:" + podcastlist.size());
            podcastAdapter.notifyDataSetChanged();
            if (type != 0) binding.recyclerview.scrollToPosition(type);
        }
        updateResultContainerState(podcastlist.size() > 0);
    }

    /**
     * Album counterpart of setSongsDatas; header rows carry the group name in album_name, which
     * both the sticky header and onAlbumItemClick read.
     */
    private void setAblumsDatas(int type, boolean needReGetData) {
        ablumlist.clear();
        configureEmptyStateAppearance(false);
        if (needReGetData) {
            showAllAblumGroupIdList.clear();
            binding.terraceTypeActionTv.setText(((UIApplication) mainService.mainActivity.getApplication()).getString(R.string.more_search));
            binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
            binding.terraceTypeLeftImg.setVisibility(View.GONE);
            binding.terraceTypeRightImg.setVisibility(View.VISIBLE);
        }
        StickyItemDecoration decoration = new StickyItemDecoration(binding.stickyHeadContainere, 1);
        decoration.setOnStickyChangeListener(new StickyItemDecoration.OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                binding.stickyHeadContainere.reset();
                binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
            }

            @Override

            public void onScrollable(int offsetY) {
                binding.stickyHeadContainere.scrollChild(offsetY);
                binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            }
        });
        binding.stickyHeadContainere.setDataCallback(new StickySongHeadContainer.DataCallback() {
            @Override
            public String getGroupName(int position) {
                if (ablumlist.size() == 0) {
                    return "";
                } else {
                    return ablumlist.get(position).getAlbum_name();
                }
            }

            @Override
            public List<String> getTerraceList() {
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.all));
                list.add(getString(R.string.qq_music));
                list.add(getString(R.string.neteasy_music));
                list.add(getString(R.string.kugou_music));
                return list;
            }

            @Override
            public void clickTerrace(int type, boolean isAll) {
                LogUtils.e("test", "StickyAblumHeadContainer type" + type);
                binding.terraceTypeLeftImg.setVisibility(View.VISIBLE);
                if (isAll) {
                    terraceType = type-1;
                    binding.terraceTypeActionTv.setText("全部");
                    binding.terraceTypeRightImg.setVisibility(View.VISIBLE);
                } else {
                    terraceType = type;
                    String catName = getTerraceList().get(type);
                    binding.terraceTypeActionTv.setText(catName);
                    binding.terraceTypeRightImg.setVisibility(View.GONE);
                }
                binding.recyclerview.scrollToPosition(0);
                showAllAblumGroupIdList.clear();
                isNeedRefresh = true;
                keepPickedTerrace = true;
                refrashData(new SearchDataEvent(result, getString(R.string.ablum)), true);
            }
        });
        if (stickyItemDecoration != null) binding.recyclerview.removeItemDecoration(stickyItemDecoration);
        stickyItemDecoration = decoration;
        binding.recyclerview.addItemDecoration(decoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        ablumAdapter = new SearchAblumAdapter(mainService.mainActivity, R.layout.search_playlist_list_item, ablumlist);
        ablumAdapter.setOnItemClickListener(this::onAlbumItemClick);
        binding.recyclerview.setAdapter(ablumAdapter);
        if (needReGetData || searchAblumsResponeBean == null) {
            if (getActivity() == null) return;
            (((UIApplication) mainService.mainActivity.getApplication())).myRetrofitManager.excute((((UIApplication) mainService.mainActivity.getApplication())).myRetrofitManager.createString(ApiService.class).searchDatas(8, result, 2, terraceType), new MyObserver<SearchAblumsResponeBean>() {
                @Override
                public void success(SearchAblumsResponeBean responeBean) {

                    searchAblumsResponeBean = responeBean;
                    updateAlbumUIByData(responeBean, type);
                    if (type == 0) {
                        binding.stickyHeadContainere.onDataChangeFore(type);
                    }
                }

                @Override
                public void defeat(String errorMsg) {
                    showEmptyResultState(false);
                }
            });
        } else {
            updateAlbumUIByData(searchAblumsResponeBean, type);
            if (type == 0) binding.stickyHeadContainere.onDataChangeFore(type);
        }
    }

    /**
     * Same flattening for albums; the header's public_time is set to 1000 or 5 to mark expanded or
     * collapsed. Items are added first and the last shown one is marked afterwards, which still
     * shows because ablumlist holds those same objects. Items are stamped with the group's
     * platform code, which onAlbumItemClick tests.
     */
    private void updateAlbumUIByData(SearchAblumsResponeBean responeBean, int type) {
        //Refresh the interface
        if (hasDisplayableChildren(responeBean.getData())) {
            LogUtils.e("test", "responeBean.getData().getList().size() != 0");
            for (SearchAblumsResponeBean.DataDTO dataDTO : responeBean.getData()) {
                if (hasDisplayableChildren(dataDTO.getList())) {
                    SearchAblumsResponeBean.DataDTO.ListDTO groupIdDTO = new SearchAblumsResponeBean.DataDTO.ListDTO();
                    groupIdDTO.setItemType(1);
                    groupIdDTO.setAlbum_name(dataDTO.getName());
                    groupIdDTO.setTerraceType(""+dataDTO.getTerraceType());
                    groupIdDTO.setShowMore(dataDTO.getList().size() > 5);
                    ablumlist.add(groupIdDTO);
                    for (SearchAblumsResponeBean.DataDTO.ListDTO playList : dataDTO.getList()) {
                        playList.setTerraceType(""+dataDTO.getTerraceType());
                        playList.setLastItem(false);
                    }
                    if (showAllAblumGroupIdList.contains(dataDTO.getName())) {
                        ablumlist.addAll(dataDTO.getList());
                        groupIdDTO.setPublic_time("1000");
                        dataDTO.getList().get(dataDTO.getList().size() - 1).setLastItem(true);
                    } else {
                        groupIdDTO.setPublic_time("5");
                        if (dataDTO.getList().size() <= 5) {
                            ablumlist.addAll(dataDTO.getList());
                            dataDTO.getList().get(dataDTO.getList().size() - 1).setLastItem(true);
                        } else {
                            ablumlist.add(dataDTO.getList().get(0));
                            ablumlist.add(dataDTO.getList().get(1));
                            ablumlist.add(dataDTO.getList().get(2));
                            ablumlist.add(dataDTO.getList().get(3));
                            ablumlist.add(dataDTO.getList().get(4));
                            dataDTO.getList().get(4).setLastItem(true);
                        }
                    }
                }
            }
            ablumAdapter.keyWord = result;
            ablumAdapter.notifyDataSetChanged();
            if (type != 0) binding.recyclerview.scrollToPosition(type);
        }
        updateResultContainerState(ablumlist.size() > 0);
    }

    /**
     * Artist counterpart of setSongsDatas; header rows carry the group name in singer_name, which
     * both the sticky header and onArtistItemClick read.
     */
    private void setArtistsDatas(int type, boolean needReGetData) {
        artistlist.clear();
        configureEmptyStateAppearance(false);
        if (needReGetData) {
            showAllArtistGroupIdList.clear();
            binding.terraceTypeActionTv.setText(((UIApplication) mainService.mainActivity.getApplication()).getString(R.string.more_search));
            binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
            binding.terraceTypeLeftImg.setVisibility(View.GONE);
            binding.terraceTypeRightImg.setVisibility(View.VISIBLE);
        }
        StickyItemDecoration decoration = new StickyItemDecoration(binding.stickyHeadContainere, 1);
        decoration.setOnStickyChangeListener(new StickyItemDecoration.OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                binding.stickyHeadContainere.reset();
                binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrollable(int offsetY) {
                binding.stickyHeadContainere.scrollChild(offsetY);
                binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            }
        });
        binding.stickyHeadContainere.setDataCallback(new StickySongHeadContainer.DataCallback() {
            @Override
            public String getGroupName(int position) {
                if (artistlist.size() == 0) {
                    return "";
                } else {
                    return artistlist.get(position).getSinger_name();
                }
            }

            @Override
            public List<String> getTerraceList() {
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.all));
                list.add(getString(R.string.qq_music));
                list.add(getString(R.string.netease));
                list.add(getString(R.string.kugou_music));
                return list;
            }

            @Override
            public void clickTerrace(int type, boolean isAll) {
                LogUtils.e("test", "StickyArtistHeadContainer type" + type);
                binding.terraceTypeLeftImg.setVisibility(View.VISIBLE);
                if (isAll) {
                    terraceType = type-1;
                    binding.terraceTypeActionTv.setText("全部");
                    binding.terraceTypeRightImg.setVisibility(View.VISIBLE);
                } else {
                    terraceType = type;
                    String catName = getTerraceList().get(type);
                    binding.terraceTypeActionTv.setText(catName);
                    binding.terraceTypeRightImg.setVisibility(View.GONE);
                }
                binding.recyclerview.scrollToPosition(0);
                showAllArtistGroupIdList.clear();
                isNeedRefresh = true;
                keepPickedTerrace = true;
                refrashData(new SearchDataEvent(result, getString(R.string.artist)), true);
            }
        });
        if (stickyItemDecoration != null) binding.recyclerview.removeItemDecoration(stickyItemDecoration);
        stickyItemDecoration = decoration;
        binding.recyclerview.addItemDecoration(decoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        artistsAdapter = new SearchArtistsAdapter(mainService.mainActivity, R.layout.search_artist_list_item, artistlist);
        artistsAdapter.setOnItemClickListener(this::onArtistItemClick);
        binding.recyclerview.setAdapter(artistsAdapter);
        if (needReGetData || searchArtistsResponeBean == null) {
            if (getActivity() == null) return;
            (((UIApplication) mainService.mainActivity.getApplication())).myRetrofitManager.excute((((UIApplication) mainService.mainActivity.getApplication())).myRetrofitManager.createString(ApiService.class).searchDatas(12, result, 2, terraceType), new MyObserver<SearchArtistsResponeBean>() {
                @Override
                public void success(SearchArtistsResponeBean responeBean) {

                    searchArtistsResponeBean = responeBean;
                    updateArtistUiByData(responeBean,type);
                    if (type == 0) {
                        binding.stickyHeadContainere.onDataChangeFore(type);
                    }
                }

                @Override
                public void defeat(String errorMsg) {
                    showEmptyResultState(false);
                }
            });
        } else {
            updateArtistUiByData(searchArtistsResponeBean, type);
            if (type == 0) binding.stickyHeadContainere.onDataChangeFore(type);
        }
    }

    /**
     * Same flattening for artists; the header's singer_id is set to 1000 or 5 to mark expanded or
     * collapsed. Items are unmarked and then the last shown one is marked. Unlike songs, playlists
     * and albums, the items are not given the group's platform code here, so onArtistItemClick
     * reads whatever code the response carried.
     */
    public void updateArtistUiByData(SearchArtistsResponeBean responeBean, int type) {
        //Refresh the interface
        LogUtils.e("test", "setArtistsDatas6");
        if (hasDisplayableChildren(responeBean.getData())) {
            LogUtils.e("test", "setArtistsDatas7");
            for (SearchArtistsResponeBean.DataDTO dataDTO : responeBean.getData()) {
                if (hasDisplayableChildren(dataDTO.getList())) {
                    SearchArtistsResponeBean.DataDTO.ListDTO groupIdDTO = new SearchArtistsResponeBean.DataDTO.ListDTO();
                    groupIdDTO.setItemType(1);
                    groupIdDTO.setSinger_name(dataDTO.getName());
                    groupIdDTO.setTerraceType(""+dataDTO.getTerraceType());
                    groupIdDTO.setShowMore(dataDTO.getList().size() > 5);
                    artistlist.add(groupIdDTO);
                    for (SearchArtistsResponeBean.DataDTO.ListDTO playList : dataDTO.getList()) {
                        playList.setLastItem(false);
                    }
                    if (showAllArtistGroupIdList.contains(dataDTO.getName())) {
                        dataDTO.getList().get(dataDTO.getList().size() - 1).setLastItem(true);
                        artistlist.addAll(dataDTO.getList());
                        groupIdDTO.setSinger_id("1000");
                    } else {
                        groupIdDTO.setSinger_id("5");
                        if (dataDTO.getList().size() <= 5) {
                            dataDTO.getList().get(dataDTO.getList().size() - 1).setLastItem(true);
                            artistlist.addAll(dataDTO.getList());
                        } else {
                            dataDTO.getList().get(4).setLastItem(true);
                            artistlist.add(dataDTO.getList().get(0));
                            artistlist.add(dataDTO.getList().get(1));
                            artistlist.add(dataDTO.getList().get(2));
                            artistlist.add(dataDTO.getList().get(3));
                            artistlist.add(dataDTO.getList().get(4));
                        }
                    }
                }
            }
            LogUtils.e("test", "setArtistsDatas9:" + artistlist.size());
            artistsAdapter.keyWord = result;
            artistsAdapter.notifyDataSetChanged();
            if (type != 0) binding.recyclerview.scrollToPosition(type);
        }
        LogUtils.e("test", "setArtistsDatas8");
        updateResultContainerState(artistlist.size() > 0);
    }

    /**
     * Used by every failed request: it sets the tab's empty image and text, then hides the list
     * and ends the refresh.
     */
    private void showEmptyResultState(boolean isFmTab) {
        configureEmptyStateAppearance(isFmTab);
        updateResultContainerState(false);
    }

    /**
     * With no data the sticky header is made invisible rather than gone, so it keeps its place in
     * the layout. Every tab's result, and its failure, ends here, so the refresh ends here too and
     * the next search's autoRefresh starts a new one.
     */
    private void updateResultContainerState(boolean hasData) {
        binding.noDataLayout.setVisibility(hasData ? View.GONE : View.VISIBLE);
        binding.recyclerview.setVisibility(hasData ? View.VISIBLE : View.GONE);
        binding.stickyHeadContainere.setVisibility(hasData ? View.VISIBLE : View.INVISIBLE);
        binding.refreshLayout.finishRefresh();
        // Stops the header animation that the refresh listener started and rewinds it to the
        // start, so the next pull plays from the beginning.
        binding.hearderView.cancelAnimation();
        binding.hearderView.setProgress(0);
    }

    /**
     * Asks whether to go to authorisation. Confirm posts the string if_go_auth on the default
     * EventBus and then dismisses; cancel only dismisses. Both handlers are static because they
     * use no fragment state.
     */
    private void showIsGoAuthDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.if_go_auth_dialog_title)).setMessage(getString(R.string.if_go_auth_dialog_msg)).setPositiveButton(getString(R.string.jump2), SearchDataFragment::onGoAuthConfirmClick).setNegativeButton(getText(R.string.cancel), SearchDataFragment::onGoAuthCancelClick);
        alertDialog.create().show();
    }

    /**
     * Bottom dialog for adding a song to a playlist. When the song's group name equals one of
     * three fixed names, its list holds the matching platform label, always followed by a fixed
     * SWAN entry. Picking an entry calls onTerraceSelected with this song and the list, and the
     * dialog is kept in the field so that handler can dismiss it.
     */
    private void showSelectTerraceTypeDialog(SearchSongsResponeBean.DataDTO.ListDTO data) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.view_add_to_playlist, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        List<String> terraceList = new ArrayList<>();
        // The match is on the exact group name, so a group with any other name gets only the fixed
        // entry.
        if (data.getTypeName().equals("QQ音乐")){
            terraceList.add(getString(R.string.qq_music));
        }else if (data.getTypeName().equals("网易云音乐")){
            terraceList.add(getString(R.string.neteasy_music));
        }else if (data.getTypeName().equals("酷狗音乐")){
            terraceList.add(getString(R.string.kugou_music));
        }
        terraceList.add("SWAN");
        SelectTerraceAdapter selectPlaylistAdapter = new SelectTerraceAdapter(R.layout.terrace_item, terraceList);
        selectPlaylistAdapter.setOnItemClickListener((terraceAdapter, itemView, position) -> onTerraceSelected(data, terraceList, terraceAdapter, itemView, position));
        recyclerView.setAdapter(selectPlaylistAdapter);
        // Built from the inflated view and closable by touching outside it; the dismiss listener
        // clears the field however the dialog closes.
        dialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        dialog.setOnDismissListener(this::onTerraceDialogDismiss);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window is read after show(), then given the dialog background drawable and pinned to
        // the bottom of the screen.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Only the add image reacts. Rows whose playable is 0 are ignored; any other row opens the
     * platform-pick dialog for its song.
     */
    private void onSongChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.add_img) {
            if (songlist.get( i).getPlayable().equals("0")){
            }else{
                showSelectTerraceTypeDialog(songlist.get( i));
            }
        }
    }

    /**
     * Item rows (itemType 0) play the song or explain why not, and header rows with more than five
     * songs toggle their group. Playing builds one MusicDataBean from the row and plays a one-item
     * queue at index 0; after 300 ms it is recorded as playing and the rows are redrawn. Example:
     * clicking a collapsed 8-song header at row 6 adds its name, shows all 8 and scrolls to row 6;
     * clicking it again removes the name.
     */
    private void onSongItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (songlist.get(i).getItemType() == 0) {
            // A playable value of 0 blocks playback, and the row's unplayable message is shown
            // instead.
            if (!songlist.get(i).getPlayable().equals("0")){
                MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
                dataBean.setId(songlist.get(i).getSong_id());
                dataBean.setCoverUrl(songlist.get(i).getAlbum_pic_500x500());
                dataBean.setName(songlist.get(i).getSong_name());
                dataBean.setArtist(songlist.get(i).getSinger_name());
                dataBean.setPlayUrl( MyToolsUtil.gePlayUrlByLevel(mainService.mainActivity,songlist.get(i).getSong_play_url(),songlist.get(i).getSong_play_url_standard(),songlist.get(i).getSong_play_url_hq(),songlist.get(i).getSong_play_url_sq()));
                // Marked as a trial only when the try URL is non-empty and equal to the play URL;
                // an empty or different try URL leaves it false.
                dataBean.setTrialUrl(!TextUtils.isEmpty(songlist.get(i).getTry_30s_url()) && songlist.get(i).getTry_30s_url().equals(songlist.get(i).getSong_play_url()));
                dataBean.setMusicType(songlist.get(i).getTypeName());
                dataBean.setFmTypeCode(songlist.get(i).getTypeName());
                dataBean.setVip(songlist.get(i).getVip().equals("1"));
                dataBean.setDataType("music");
                dataBean.setUploadType("0");
                dataBean.setMvId(songlist.get(i).getMv_id());
                dataBean.setUnload_terrace_type("" + songlist.get(i).getTerraceType());
                // A null hot value counts as not collected; only 1 counts as collected.
                dataBean.setCollected(songlist.get(i).getHot() == null ? false : songlist.get(i).getHot().equals("1"));
                ArrayList<MusicDataBean.DataBean> musicDataBeans = new ArrayList<>();
                musicDataBeans.add(dataBean);
                mainService.mainActivity.playOneMusic(dataBean, musicDataBeans, 0, true);

                handler.postDelayed(() -> applyPlayingMusic(dataBean), 300);
            }else{
                mainService.mainActivity.showToast(songlist.get( i).getUnplayable_msg());
            }
        } else if (songlist.get(i).isShowMore()) {
            if (showAllSongGroupIdList.contains(songlist.get(i).getTypeName())) {
                showAllSongGroupIdList.remove(songlist.get(i).getTypeName());
            } else {
                showAllSongGroupIdList.add(songlist.get(i).getTypeName());
            }
            setSongsDatas(i, false);
        }
    }

    private static void onGoAuthConfirmClick(DialogInterface dialogInterface, int i) {
        LogUtils.e("test", "main_if_go_auth0");
        EventBus.getDefault().post("if_go_auth");
        dialogInterface.dismiss();
    }

    private static void onGoAuthCancelClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Opens SelectPlaylistActivity for one song. The song is packed into a one-item MusicDataBean
     * list and sent as JSON under musiclist, and the picked label from terraceList at i goes under
     * terraceType. A song whose playable is 0 is sent with an empty play URL. The activity starts
     * with a scene transition; then the dialog is dismissed, which also clears the field through
     * its dismiss listener.
     */
    private void onTerraceSelected(SearchSongsResponeBean.DataDTO.ListDTO listDTO,List terraceList, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(getActivity(), SelectPlaylistActivity.class);
        ArrayList<MusicDataBean.DataBean> musicDataBeans = new ArrayList<>();
        MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
        dataBean.setName(listDTO.getSong_name());
        dataBean.setId("" + listDTO.getSong_id());
        dataBean.setArtist(listDTO.getSinger_name());
        dataBean.setPlayUrl("0".equals(listDTO.getPlayable()) ? "" : MyToolsUtil.gePlayUrlByLevel(getActivity(), listDTO.getSong_play_url(), listDTO.getSong_play_url_standard(), listDTO.getSong_play_url_hq(), listDTO.getSong_play_url_sq()));
        dataBean.setTrialUrl(!TextUtils.isEmpty(listDTO.getTry_30s_url()) && listDTO.getTry_30s_url().equals(listDTO.getSong_play_url()));
        dataBean.setCoverUrl(listDTO.getAlbum_pic_500x500());
        dataBean.setMusicType(listDTO.getTypeName());
        dataBean.setFmTypeCode(listDTO.getTypeName());
        // TextUtils.equals accepts a null hot value, which counts as not collected.
        dataBean.setCollected(TextUtils.equals(listDTO.getHot(), "1"));
        dataBean.setUploadType("0");
        musicDataBeans.add(dataBean);
        intent.putExtra("musiclist", new Gson().toJson(musicDataBeans));
        intent.putExtra("terraceType", (String) terraceList.get(i));
        getActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
        dialog.dismiss();

    }

    private void onTerraceDialogDismiss(DialogInterface dialogInterface) {
        dialog = null;
    }

    /**
     * For item rows, the fields on mainService are filled before refreshPlaylist is posted, so
     * they hold the new values when the event goes out. The platform code picks the type suffix:
     * codes 1 and 3 use dissname, code 4 uses diss_name, and any other code leaves playlistType
     * unchanged. Header rows toggle by nickname and rebuild from the cache.
     */
    private void onPlaylistItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (playlists.get(i).getItemType() == 0) {
            com.galroria.network.beans.SearchPlaylistsResponeBean.DataDTO.ListDTO bean = playlists.get(i);
            PlaylistFragment.RETURN_STRING = "gsixp";
            if (bean.getTerraceType().equals("1")) {
                mainService.playlistType = bean.getDissname() + PlaylistFragment.TYPE_NETWORK_PLAYLIST;
            } else if (bean.getTerraceType().equals("3")) {
                mainService.playlistType = bean.getDissname() + PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY;
            } else if (bean.getTerraceType().equals("4")) {
                mainService.playlistType = bean.getDiss_name() + PlaylistFragment.TYPE_NETWORK_PLAYLIST_KUGOU;
            }
            // The id, creator and cover each fall back from dissid, nickname and logo to diss_id,
            // diss_name and diss_pic when the first is null; the empty-string prefix turns dissid
            // into text.
            mainService.playlistId = bean.getDissid() == null ? bean.getDiss_id() : "" + bean.getDissid();
            mainService.playlistCreator = bean.getNickname() == null ? bean.getDiss_name() : bean.getNickname();
            mainService.playlistSongnum = bean.getSongnum();
            mainService.playlistCoverUrl = bean.getLogo() == null ? bean.getDiss_pic() : bean.getLogo();
            mainService.isPlaylistCollected = bean.isSubed();
            mainService.playlistTime = "";
            mainService.playlistPlayTimes = "";
            CommonUtilsKt.postPlaylistEvent(mainService.mainActivity, "refreshPlaylist");
        } else if (playlists.get(i).isShowMore()) {
            if (showAllPlaylistGroupIdList.contains(playlists.get(i).getNickname())) {
                showAllPlaylistGroupIdList.remove(playlists.get(i).getNickname());
            } else {
                showAllPlaylistGroupIdList.add(playlists.get(i).getNickname());
            }
            setPlaylistsDatas(i, false);
        }
    }

    /**
     * Plays an FM item with a queue of every FM item row now in fmlist, in display order, skipping
     * headers. Example: with rows H, a, b, H, c, clicking c (row 4) gives queue a, b, c and
     * playIndex 2; clicking a (row 1) gives the same queue and playIndex 0. Items hidden in
     * collapsed groups are not queued. Header rows toggle by name.
     */
    private void onFmItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (fmlist.get(i).getItemType() == 0) {

            int playIndex = 0;
            MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
            dataBean.setDataType("fm");
            dataBean.setUploadType("4");
            dataBean.setName(fmlist.get(i).getName());
            dataBean.setCity(fmlist.get(i).getCity());
            dataBean.setArtist(fmlist.get(i).getCity());
            dataBean.setCoverUrl(fmlist.get(i).getCover());
            dataBean.setPlayUrl(fmlist.get(i).getUrl());
            dataBean.setFmDescription(fmlist.get(i).getDescription());
            dataBean.setFmTypeCode(fmlist.get(i).getTypeCode());
            dataBean.setUnload_terrace_type(fmlist.get(i).getTerraceType());
            dataBean.setMusicType("fm");
            ArrayList<MusicDataBean.DataBean> musicDataBeans = new ArrayList<>();
            // The first pass covers rows up to and including the clicked one and records its
            // position in the queue.
            for (int j = 0; j <= i; j++) {
                if (fmlist.get(j).getItemType() == 0) {
                    SearchFmResponeBean.DataDTO.ListDTO sheetsBean = fmlist.get(j);
                    MusicDataBean.DataBean songBean = new MusicDataBean.DataBean();
                    songBean.setDataType("fm");
                    songBean.setUploadType("4");
                    songBean.setName(sheetsBean.getName());
                    songBean.setCity(sheetsBean.getCity());
                    songBean.setArtist(sheetsBean.getCity());
                    songBean.setCoverUrl(sheetsBean.getCover());
                    songBean.setPlayUrl(sheetsBean.getUrl());
                    songBean.setFmDescription(sheetsBean.getDescription());
                    songBean.setFmTypeCode(sheetsBean.getTypeCode());
                    songBean.setUnload_terrace_type(sheetsBean.getTerraceType());
                    songBean.setMusicType("fm");
                    musicDataBeans.add(songBean);
                    if (j == i) {
                        playIndex = musicDataBeans.size() - 1;
                    }
                }
            }

            // The second pass appends the item rows after the clicked one, so the queue order
            // matches the screen.
            for (int k = i + 1; k < fmlist.size(); k++) {
                if (fmlist.get(k).getItemType() == 0) {
                    SearchFmResponeBean.DataDTO.ListDTO sheetsBean = fmlist.get(k);
                    MusicDataBean.DataBean songBean = new MusicDataBean.DataBean();
                    songBean.setDataType("fm");
                    songBean.setUploadType("4");
                    songBean.setName(sheetsBean.getName());
                    songBean.setCity(sheetsBean.getCity());
                    songBean.setArtist(sheetsBean.getCity());
                    songBean.setCoverUrl(sheetsBean.getCover());
                    songBean.setPlayUrl(sheetsBean.getUrl());
                    songBean.setFmDescription(sheetsBean.getDescription());
                    songBean.setFmTypeCode(sheetsBean.getTypeCode());
                    songBean.setUnload_terrace_type(sheetsBean.getTerraceType());
                    songBean.setMusicType("fm");
                    musicDataBeans.add(songBean);
                }
            }
            mainService.mainActivity.playOneMusic(dataBean, musicDataBeans, playIndex, true);
        } else if (fmlist.get(i).isShowMore()) {
            if (showAllFmGroupIdList.contains(fmlist.get(i).getName())) {
                showAllFmGroupIdList.remove(fmlist.get(i).getName());
            } else {
                showAllFmGroupIdList.add(fmlist.get(i).getName());
            }
            setFmsDatas(i, false);
        }
    }

    /**
     * Item rows open an album. Codes 1 and 4 use suffix constants from PlaylistFragment, code 3 a
     * fixed text suffix, and any other code leaves playlistType unchanged. The album id and
     * picture are stored, collection is reset to false, and refreshPlaylist is posted through the
     * activity cast to MainActivity. Header rows with showMore toggle by album_name and rebuild
     * from the cache.
     */
    private void onAlbumItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (ablumlist.get(i).getItemType() == 0) {
            PlaylistFragment.RETURN_STRING = "gsixp";
            if (ablumlist.get(i).getTerraceType().equals("1")) {
                mainService.playlistType = ablumlist.get(i).getAlbum_name() + PlaylistFragment.TYPE_NETWORK_ABLUM;
            } else if (ablumlist.get(i).getTerraceType().equals("3")) {
                mainService.playlistType =ablumlist.get(i).getAlbum_name() + "网易云专辑";
            } else if (ablumlist.get(i).getTerraceType().equals("4")) {
                mainService.playlistType =ablumlist.get(i).getAlbum_name() + PlaylistFragment.TYPE_NETWORK_ABLUM_KUGOU;
            }
            mainService.playlistId = "" + ablumlist.get(i).getAlbum_id();
            mainService.playlistCoverUrl = ablumlist.get(i).getAlbum_pic();
            mainService.isPlaylistCollected = false;
            mainService.playlistTime = "";
            CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
        } else {
            if (ablumlist.get(i).isShowMore()) {
                if (showAllAblumGroupIdList.contains(ablumlist.get(i).getAlbum_name())) {
                    showAllAblumGroupIdList.remove(ablumlist.get(i).getAlbum_name());
                } else {
                    showAllAblumGroupIdList.add(ablumlist.get(i).getAlbum_name());
                }
                setAblumsDatas(i, false);
            }
        }
    }

    /**
     * Same as the album handler, for artists: the platform code picks the suffix, the singer id
     * and picture go to mainService, and header rows toggle by singer_name.
     */
    private void onArtistItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (artistlist.get(i).getItemType() == 0) {
            PlaylistFragment.RETURN_STRING = "gsixp";
            if (artistlist.get(i).getTerraceType().equals("1")) {
                mainService.playlistType = artistlist.get(i).getSinger_name() + PlaylistFragment.TYPE_NETWORK_ARTIST;
            } else if (artistlist.get(i).getTerraceType().equals("3")) {
                mainService.playlistType = artistlist.get(i).getSinger_name() + PlaylistFragment.TYPE_NETWORK_ARTIST_WYY;
            } else if (artistlist.get(i).getTerraceType().equals("4")) {
                mainService.playlistType = artistlist.get(i).getSinger_name() + PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU;
            }
            mainService.playlistId = "" + artistlist.get(i).getSinger_id();
            mainService.playlistCoverUrl = artistlist.get(i).getSinger_pic();
            mainService.isPlaylistCollected = false;
            mainService.playlistTime = "";
            CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
        } else {
            if (artistlist.get(i).isShowMore()) {
                if (showAllArtistGroupIdList.contains(artistlist.get(i).getSinger_name())) {
                    showAllArtistGroupIdList.remove(artistlist.get(i).getSinger_name());
                } else {
                    showAllArtistGroupIdList.add(artistlist.get(i).getSinger_name());
                }
                setArtistsDatas(i, false);
            }
        }
    }

    /**
     * Item rows open a podcast group with the podcast suffix, whatever the platform. A new group
     * bean holding only the id, name and picture becomes currentWyyPocastGroup. The description,
     * creator, program count, cover, subscription and play count are copied onto mainService
     * before refreshPlaylist is posted. Header rows toggle by name.
     */
    private void onPodcastItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (podcastlist.get(i).getItemType() == 0) {
            PlaylistFragment.RETURN_STRING = "gsixp";
            mainService.playlistType = podcastlist.get(i).getName() + PlaylistFragment.TYPE_NETWORK_PODCAST_WYY;
            WyyPodcastListResultBean.DataDTO.ListDTO GroupIdDTO = new WyyPodcastListResultBean.DataDTO.ListDTO();
            GroupIdDTO.setId(podcastlist.get(i).getId());
            GroupIdDTO.setName(podcastlist.get(i).getName());
            GroupIdDTO.setPicUrl(podcastlist.get(i).getPicUrl());
            mainService.currentWyyPocastGroup = GroupIdDTO;
            mainService.playlistId = "" + podcastlist.get(i).getId();
            mainService.playlistDsc = podcastlist.get(i).getDesc();
            mainService.playlistCreator = podcastlist.get(i).getDjName();
            mainService.playlistSongnum = podcastlist.get(i).getProgramCount();
            mainService.playlistCoverUrl = podcastlist.get(i).getPicUrl();
            mainService.isPlaylistCollected = podcastlist.get(i).isSubscribe();
            mainService.playlistPlayTimes = MyToolsUtil.getIntByNumberString(podcastlist.get(i).getPlayCount());
            mainService.playlistTime = "";
            CommonUtilsKt.postPlaylistEvent(mainService.mainActivity, "refreshPlaylist");
        } else {
            if (podcastlist.get(i).isShowMore()) {
                if (showAllPodcastGroupIdList.contains(podcastlist.get(i).getName())) {
                    showAllPodcastGroupIdList.remove(podcastlist.get(i).getName());
                } else {
                    showAllPodcastGroupIdList.add(podcastlist.get(i).getName());
                }
                setPodcastsDatas(i, false);
            }
        }
    }


    /**
     * From here on, public static wrappers take the fragment and forward to its private methods,
     * so code outside the class can reach them.
     */
    public static void handleEventBusPlayingMusicChangedEvent(SearchDataFragment fragment, MusicDataBean.DataBean dataBean){
        fragment.applyPlayingMusic(dataBean);
    }

    /**
     * Records the playing item on the service and redraws every song row. It runs 300 ms after a
     * song is started from this tab, or through the static wrapper above.
     */
    private void applyPlayingMusic(MusicDataBean.DataBean dataBean){
        mainService.playingMusic = dataBean;
        adapter.notifyDataSetChanged();
    }

    /**
     * Forwards a platform pick; terraceList must hold strings, because the handler casts the
     * picked entry to String.
     */
    public static void handleTerraceTypeSelectedItem(SearchDataFragment fragment, SearchSongsResponeBean.DataDTO.ListDTO data, ArrayList terraceList, BaseQuickAdapter baseQuickAdapter, View view, int position){
    fragment.onTerraceSelected(data,terraceList, baseQuickAdapter, view, position);
    }


    /**
     * Forwards the dialog dismissal, which clears the stored dialog.
     */
    public static void handleDialogDISMISSSED(SearchDataFragment fragment, DialogInterface dialogInterface){
    fragment.onTerraceDialogDismiss(dialogInterface);
    }

    public static void handlePlaylistLiistClick(SearchDataFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int position){
        fragment.onPlaylistItemClick(baseQuickAdapter, view, position);
    }


    public static void handleFmItemClick(SearchDataFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int position){
    fragment.onFmItemClick(baseQuickAdapter, view, position);
    }

    public static void handleAlbumItemClick(SearchDataFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int position){
    fragment.onAlbumItemClick(baseQuickAdapter, view, position);
    }

    public static void handleArtistItemClick(SearchDataFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int position){
    fragment.onArtistItemClick(baseQuickAdapter, view, position);
    }


    public static void handlePodcastLiistClick(SearchDataFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int position){
    fragment.onPodcastItemClick(baseQuickAdapter, view, position);
    }

    public static void handleSongItemChildClick(SearchDataFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        fragment.onSongChildClick(baseQuickAdapter, view, position);
    }
    public static void handleSongItemClick(SearchDataFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int position){
        fragment.onSongItemClick(baseQuickAdapter, view, position);
    }
    /**
     * These forward to the static authorisation-dialog handlers and need no fragment.
     */
    public static void handleEventBusIF_GO_AUTHOAuth(DialogInterface dialogInterface, int i){
        onGoAuthConfirmClick(dialogInterface, i);
    }
    public static void handleEventBusIF_GO_AUTHOAuthCancel(DialogInterface dialogInterface, int i){
        onGoAuthCancelClick(dialogInterface, i);
    }


    /**
     * Shows the empty state for the given tab kind and ends the refresh.
     */
    public static void showEmptyResultState2(SearchDataFragment fragment,boolean isFm){
       fragment.showEmptyResultState(isFm);
    }

    public static void showGoAuthDialog(SearchDataFragment fragment){
        fragment.showIsGoAuthDialog();
    }
    public static void updateResultState(SearchDataFragment fragment,boolean hasData){
       fragment.updateResultContainerState(hasData);
    }


    /**
     * The reload wrappers pass position as the set*Datas type (the row to scroll to, or 0 for
     * none) and resetGroups as needReGetData (true forces a request and forgets expanded groups).
     */
    public static void reloadSongs(SearchDataFragment fragment,int position, boolean resetGroups){
    fragment.setSongsDatas(position, resetGroups);
    }

    public static void reloadAlbums(SearchDataFragment fragment,int position, boolean resetGroups){
        fragment.setAblumsDatas(position,resetGroups);
    }

    /**
     * Appends to ablumlist without clearing it; setAblumsDatas is what clears the list before a
     * rebuild.
     */
    public static void updateAlbumUi(SearchDataFragment fragment,SearchAblumsResponeBean searchAblumsResponeBean,int position){
        fragment.updateAlbumUIByData(searchAblumsResponeBean,position);
    }
    public static void reloadArtists(SearchDataFragment fragment,int position, boolean resetGroups){
        fragment.setArtistsDatas(position,resetGroups);
    }
    public static void reloadPodcasts(SearchDataFragment fragment,int position, boolean resetGroups){
        fragment.setPodcastsDatas(position,resetGroups);
    }

    public static void reloadPlaylists(SearchDataFragment fragment,int position, boolean resetGroups){
        fragment.setPlaylistsDatas(position,resetGroups);
    }

    public static void reloadFms(SearchDataFragment fragment,int position, boolean resetGroups){
        fragment.setFmsDatas(position,resetGroups);
    }

    /**
     * Rebuilds songlist from a response as one flat list: for each group with songs, a header row
     * (itemType 1) and then its song rows. A group shows all its songs when its name is in
     * showAllSongGroupIdList, otherwise at most five. Example: groups of 3 and 8 songs with
     * nothing expanded give 1+3+1+5 = 10 rows; expanding the second gives 1+3+1+8 = 13.
     */
    public void updateMusicUiByData(SearchSongsResponeBean responeBean, int type) {
        //Refresh the interface
        LogUtils.e("test", "updateMusicUiByData:" + (responeBean.getData() == null ? 0 : responeBean.getData().size()));
        // Unlike the other update methods, this one clears its own list and redraws it empty
        // first, so running it twice does not duplicate rows.
        songlist.clear();
        adapter.notifyDataSetChanged();
        if ( hasDisplayableChildren(responeBean.getData())) {
            //Group song data based on grouping type
            for (SearchSongsResponeBean.DataDTO dataDTO : responeBean.getData()) {
                if (hasDisplayableChildren(dataDTO.getList())) {
                    SearchSongsResponeBean.DataDTO.ListDTO groupIdDTO = new SearchSongsResponeBean.DataDTO.ListDTO();
                    groupIdDTO.setItemType(1);
                    groupIdDTO.setTerraceType(""+dataDTO.getTerraceType());
                    groupIdDTO.setTypeName(dataDTO.getName());
                    groupIdDTO.setShowMore(dataDTO.getList().size() > 5);
                    songlist.add(groupIdDTO);
                    // Old marks are cleared so that an expand after a collapse does not leave the
                    // fifth song marked in the middle of the full list.
                    for (SearchSongsResponeBean.DataDTO.ListDTO playList : dataDTO.getList()) {
                        playList.setLastItem(false);
                    }
                    if (showAllSongGroupIdList.contains(dataDTO.getName())) {
                        // The index restarts at 0 in each group and numbers the songs within that
                        // group.
                        int songIndex = 0;
                        for (SearchSongsResponeBean.DataDTO.ListDTO song : dataDTO.getList()) {
                            song.setIndex(songIndex);
                            song.setTerraceType(""+dataDTO.getTerraceType());
                            songlist.add(song);
                            songIndex++;
                        }
                        dataDTO.getList().get(dataDTO.getList().size() - 1).setLastItem(true);
                        // The header's playable field records 1000 for expanded and 5 for
                        // collapsed; item rows keep their own playable value, which the click
                        // handlers test.
                        groupIdDTO.setPlayable("1000");
                    } else {
                        groupIdDTO.setPlayable("5");
                        if (dataDTO.getList().size() <= 5) {
                            int songIndex = 0;
                            for (SearchSongsResponeBean.DataDTO.ListDTO song : dataDTO.getList()) {
                                song.setIndex(songIndex);
                                song.setTerraceType(""+dataDTO.getTerraceType());
                                songlist.add(song);
                                songIndex++;
                            }
                            dataDTO.getList().get(dataDTO.getList().size() - 1).setLastItem(true);
                        } else {
                            // The fifth song is marked before the loop, as the last one shown in
                            // the collapsed group.
                            dataDTO.getList().get(4).setLastItem(true);
                            int songIndex = 0;
                            for (int i = 0; i < 5; i++) {
                                dataDTO.getList().get(i).setIndex(songIndex);
                                dataDTO.getList().get(i).setTerraceType(""+dataDTO.getTerraceType());
                                songlist.add(dataDTO.getList().get(i));
                                songIndex++;
                            }
                        }
                    }
                }
            }
            LogUtils.e("test", "updateMusicUiByData2:" + songlist.size());
            adapter.keyWord = result;
            adapter.notifyDataSetChanged();
            // Scrolls back to the toggled header, whose row index arrives as type.
            if(type!=0) binding.recyclerview.scrollToPosition(type);
        }
        LogUtils.e("test", "updateMusicUiByData3:" + songlist.size());
        // Always runs, so an empty response still shows the empty view and ends the refresh.
        updateResultContainerState(songlist.size() > 0);
        // When an activity is attached and no rows were built, a fixed message is also shown
        // through BaseActivity's showCustomToast.
        if (getActivity() != null) {
            if (songlist.size() == 0) {
                ((BaseActivity) getActivity()).showCustomToast("没有匹配的搜索结果", 1000, false);
            }
        }
    }

}
