/*
 * Shows a music home screen inside MainActivity. Once the service connects, initViews binds the
 * recommendation, user-collection, top-list, artist, video, new-song, playlist-category and radar
 * sections to adapters, then fires Retrofit requests that refill those adapters' lists in place;
 * pull-to-refresh fires most of the same requests again. Item taps write the selection into shared
 * mainService fields and only then open a screen and post a sticky EventBus string, so the screen
 * that opens reads the new values. A Timer polls the selected screen device each second to show or
 * hide a floating casting bar, and a bottom dialog picks the cast device.
 */
package com.galroria.network.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.VideoPlayActivity;
import com.galroria.network.adapters.HomeVideosTypeAdapter;
import com.galroria.network.adapters.KugouUserCollectsAdapter;
import com.galroria.network.adapters.QQArtistListAdapter;
import com.galroria.network.adapters.QQPrivateRecommendAdapter;
import com.galroria.network.adapters.QQTopListAdapter;
import com.galroria.network.adapters.SelectPlayDeviceAdapter;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.beans.ChoicenessMvResultBean;
import com.galroria.network.beans.FromTypeBean;
import com.galroria.network.beans.GetArtistsResultBean;
import com.galroria.network.beans.GetRardarListResultBean;
import com.galroria.network.beans.KugouLikeListResultBean;
import com.galroria.network.beans.KugouUserCollectsResultBean;
import com.galroria.network.beans.QQCustomPlaylistResultBean;
import com.galroria.network.beans.QQHomeTopListResultBean;
import com.galroria.network.beans.QQPlaylistResultBean;
import com.galroria.network.beans.QQPrivateRecommendResultBean;
import com.galroria.network.beans.QQSonglistClassifyResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.SelectToPlayLPDeviceBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.PagerSnapHelper;
import com.galroria.network.databinding.FragmentQQMusicBinding;
import com.galroria.network.events.NewSongsDataEvent;
import com.galroria.network.events.PlaylistClassifyDataEvent;
import com.galroria.network.events.SelectDeviceEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MgCastDeviceSelectionHelper;
import com.galroria.network.utils.ModelUtil;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.PositionInfo;
import com.galroria.network.utils.TransportState;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BaseFragment for binding, handler, gson and mainService, and expects to be hosted by a
 * MainActivity, since getActivity() is cast to MainActivity and BaseActivity throughout.
 */
public class QQMusicFragment extends BaseFragment<FragmentQQMusicBinding>{
    /**
     * Non-null only while the device dialog exists. showSelectMgDeviceDialogOrPlayMv returns early
     * while it is set, and onSelectDialogDismissed clears it, so at most one dialog is open.
     */
    private Dialog selectPlayDeviceDialog;

    /**
     * Passed by reference to qqPrivateRecommendAdapter, so responses clear and refill this list
     * rather than reassigning it; a new list object would not be seen by the adapter.
     */
    List<QQPrivateRecommendResultBean.DataDTO> privateRecommendList = new ArrayList<>();
    QQPrivateRecommendAdapter qqPrivateRecommendAdapter;

    /**
     * Fed from topListDataList; item positions reported by this adapter index straight into that
     * list in onTopListItemClick.
     */
    QQTopListAdapter qqTopListAdapter;
    List<QQHomeTopListResultBean.DataDTO.GroupTopListDTO> topListDataList = new ArrayList<>();

    /**
     * Parallel to newSongsDataFragmentList: index i holds the tab title of the i-th page, and both
     * are read at the same index in onPageSelected and selectFirstNewSong.
     */
    List<String> newSongTitleList = new ArrayList<>();
    List<Fragment> newSongsDataFragmentList = new ArrayList<>();

    /**
     * Shows the three fixed entries built in initViews; getUserCollects only changes their cover
     * images.
     */
    KugouUserCollectsAdapter kugouUserCollectsAdapter;
    /**
     * Positions 0, 1 and 2 are fixed by the order of the adds in initViews, and getUserCollects
     * writes covers into exactly those indexes, so reordering the adds would put covers on the
     * wrong entries.
     */
    List<KugouUserCollectsResultBean.DataDTO> userCollectsDataList = new ArrayList<>();
    /**
     * Shared with homeVideosTypeAdapter and replaced only when a response carries at least one
     * video, so an empty result keeps the previous videos on screen.
     */
    List<ChoicenessMvResultBean.DataDTO> videosDataList = new ArrayList<>();

    HomeVideosTypeAdapter homeVideosTypeAdapter;

    /**
     * Created by setupVideoCastFloatingMonitor and cancelled and nulled by stopPositionTask; its
     * tasks run on the Timer's own background thread, not the UI thread.
     */
    private Timer positionTimer;
    private TimerTask taskGetPositionInfoEx; // 获取位置信息
    /**
     * Written by the polling task from the device's reported track metadata and read by
     * onFloatingVideoClick when reopening the player.
     */
    private String projectingVideoTitle = "";
    /**
     * Holds the track URI last reported by the device; onVideoItemClick compares it with a tapped
     * video's URL to tell whether that video is already being cast.
     */
    private String projectingVideoUrl = "";
    /**
     * Used by the polling task and stopFloatingVideo; onVideoItemClick calls
     * FlutterPlayControlAdapter.getInstance() directly instead.
     */
    private final FlutterPlayControlAdapter mSWPlayControl = FlutterPlayControlAdapter.getInstance();

    /**
     * Debounce timestamp shared by several handlers: only onTopListItemClick and onArtistItemClick
     * set it, yet onUserCollectItemClick and onArtistItemClick both ignore taps within 1000 ms of
     * it.
     */
    long clicktime = 0;
    /**
     * Parallel lists for the playlist-category pager: index i of the fragment, title and id lists
     * all describe the same label, because getSongListClassify appends to all three in one step.
     */
    List<Fragment> playlistClassifyFragmentList = new ArrayList<>();
    List<String> playlistClassifyLabelTitleList = new ArrayList<>();
    List<String> playlistClassifyLabelIdList = new ArrayList<>();

    /**
     * Keeps the whole radar response of the last successful getRadarList call; the pager pages are
     * built from a trimmed copy.
     */
    GetRardarListResultBean.DataDTO radarListDatas;
    /**
     * Parallel to radarLabelTitleList, one page per radar group in response order.
     */
    List<Fragment> radarFragmentList = new ArrayList<>();
    List<String> radarLabelTitleList = new ArrayList<>();

    /**
     * Shows artistList, which getArtistList clears and refills in place.
     */
    QQArtistListAdapter artistListAdapter;
    List<GetArtistsResultBean.DataDTO.SingerListDTO> artistList = new ArrayList<>();

    /**
     * Adds this screen's name to MainActivity.fragmentNameList when the list ends with
     * "MainFragment", then removes duplicates, keeping the first occurrence of each name in order.
     * Example: [MainFragment, QQMusicFragment, X, MainFragment] gets QQMusicFragment appended and
     * becomes [MainFragment, QQMusicFragment, X]. The list must not be empty, because its last
     * element is read first.
     */
    public void correctFragmentNameList() {
        if (((MainActivity) getActivity()).fragmentNameList.get(((MainActivity) getActivity()).fragmentNameList.size() - 1).equals("MainFragment")) {
            ((MainActivity) getActivity()).fragmentNameList.add("QQMusicFragment");
        }
        // LinkedHashSet keeps insertion order, so deduplicating this way does not reorder the
        // navigation history.
        LinkedHashSet hashSet = new LinkedHashSet<>(((MainActivity) getActivity()).fragmentNameList);
        ArrayList listWithoutDuplicates = new ArrayList<>(hashSet);
        ((MainActivity) getActivity()).fragmentNameList.clear();
        ((MainActivity) getActivity()).fragmentNameList.addAll(listWithoutDuplicates);
    }

    /**
     * Takes no arguments; all data is loaded later through network requests once the service is
     * connected.
     */
    public static QQMusicFragment newInstance() {
        QQMusicFragment fragment = new QQMusicFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout through BaseFragment and shows a loading dialog straight away. That
     * dialog is hidden only by the radar request in getRadarList, on success or failure, so the
     * loading indicator lasts until that one response arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_q_q_music, container);
        ((BaseActivity)getActivity()).showLoadingDialog(getString(R.string.loading_datas));
        return binding.getRoot();
    }

    /**
     * Stops the polling timer before the binding goes away; the task's hide helpers also check
     * binding for null in case a run is already in progress.
     */
    @Override
    public void onDestroyView() {
        stopPositionTask();
        // The category lists are emptied together with the pager views, so a later
        // getSongListClassify starts from an empty, consistent state across all three lists.
        binding.playlistViewPager.removeAllViews();
        playlistClassifyFragmentList.clear();
        playlistClassifyLabelTitleList.clear();
        playlistClassifyLabelIdList.clear();
        super.onDestroyView();
    }

    /**
     * Receives plain string events on the main thread. Only the back-press string carrying this
     * class's name is acted on as navigation, which keeps other fragments' back events from
     * closing this one.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        if (msg.equals("onBackPressed".concat(getClass().getName()))) {
            // Reuses the back button's listener, so a system back press goes through closeFragment
            // exactly like a tap.
            binding.backBtn.performClick();
        }else if(msg.equals("setBigListPaddingBottom")) {
            // Both padding messages apply the same 5 dp bottom padding to the scroll view,
            // converted to pixels with DeviceUtil.dip2px.
            binding.scrollview.setPadding(0, 0, 0, DeviceUtil.dip2px(mainService.mainActivity,5));//设置padding
        }else if(msg.equals("setLittleListPaddingBottom")) {
            binding.scrollview.setPadding(0, 0, 0, DeviceUtil.dip2px(mainService.mainActivity,5));//设置padding
        }
    }

    /**
     * Called once the service binding is ready; initialisation waits for it because initViews
     * reads mainService, which is not usable earlier.
     */
    @Override
    public void onServiceConnected() {
        // Posting with a 50 ms delay makes initViews run on a later message of the handler's queue
        // instead of inside the connection callback itself.
        handler.postDelayed(this::initAfterServiceConnected,50);
    }

    /**
     * 初始化服务连接后的操作
     */
    private void initAfterServiceConnected() {
        initViews();
    }

    /**
     * 初始化部分view
     */
    private void initViews() {
        /**
         * 下拉刷新
         */
        binding.refreshLayout.setEnableLoadMore(false);
        // A pull-down refresh starts the header animation and requests again every section except
        // the new-song pages. getRadarList's callback is what ends the refresh and resets the
        // animation.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // getActivity() is null once the fragment has detached; the check skips the reload
                // then, because the request callbacks use the activity.
                if (getActivity() != null) {
                    binding.hearderView.playAnimation();
                    getPrivateRecommend();
                    getUserCollects();
                    getTopList();
                    getArtistList();
                    getSongListClassify(1);
                    getRadarList();
                    getVideoList();
                }
            }
        });
        // Called here, after the service is connected, so that the activity's navigation name list
        // already holds this screen's predecessor.
        correctFragmentNameList();
        binding.scrollview.scrollTo(0, 0);
        // Resets scroll position and bottom padding each time the view is initialised, so a
        // recreated view starts at the top.
        binding.scrollview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        ((MainActivity)getActivity()).setHideBottomLayout();

        // Method references send the clicks to the private handlers further down, keeping the
        // wiring in one place.
        binding.backBtn.setOnClickListener(this::closeFragment);
        binding.projectionBtn.setOnClickListener(this::showSelectDeviceDialog);
        binding.searchCard.setOnClickListener(this::openSearch);

        /**
         * 私人推荐列表
         */
        binding.recommandListview.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        // A two-column vertical grid of recommended lists; taps are handled as child clicks, so
        // only child views registered inside the adapter trigger onPrivateRecommendItemClick.
        qqPrivateRecommendAdapter = new QQPrivateRecommendAdapter(R.layout.home_music_item_list_item, privateRecommendList);
        binding.recommandListview.setAdapter(qqPrivateRecommendAdapter);
        qqPrivateRecommendAdapter.setOnItemChildClickListener(this::onPrivateRecommendItemClick);

        /**
         * 用户歌单列表
         */
        userCollectsDataList.clear();
        // Three placeholder entries with ids "1", "2" and "3" and empty covers.
        // onUserCollectItemClick dispatches on these exact display names, so renaming them here
        // would break navigation.
        userCollectsDataList.add(new KugouUserCollectsResultBean.DataDTO("1", "我喜欢", ""));
        userCollectsDataList.add(new KugouUserCollectsResultBean.DataDTO("2", "自建歌单", ""));
        userCollectsDataList.add(new KugouUserCollectsResultBean.DataDTO("3", "收藏歌单", ""));
        binding.userCollectListview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        kugouUserCollectsAdapter = new KugouUserCollectsAdapter(R.layout.user_collects_item_list_item, userCollectsDataList);
        binding.userCollectListview.setAdapter(kugouUserCollectsAdapter);
        kugouUserCollectsAdapter.setOnItemClickListener(this::onUserCollectItemClick);

        /**
         * 榜单列表
         */
        binding.sortListview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // QQTopListAdapter also receives mainService. The PagerSnapHelper makes the horizontal
        // list settle one item at a time instead of scrolling freely.
        qqTopListAdapter = new QQTopListAdapter(mainService, R.layout.qq_top_list_item, topListDataList);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.sortListview);
        binding.sortListview.setAdapter(qqTopListAdapter);
        // Child clicks are filtered further in onTopListItemClick, which reacts only to the
        // next_img view.
        qqTopListAdapter.setOnItemChildClickListener(this::onTopListItemClick);


        binding.artistListview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        artistListAdapter = new QQArtistListAdapter(R.layout.wyy_playlist_list_item, artistList);
        artistListAdapter.setOnItemClickListener(this::onArtistItemClick);
        binding.artistListview.setAdapter(artistListAdapter);

        // Videos use a two-column grid; plain item clicks go to onVideoItemClick, which chooses
        // between casting and local playback.
        binding.videoTypeListview.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        homeVideosTypeAdapter = new HomeVideosTypeAdapter(R.layout.video_item_list_item, videosDataList);
        binding.videoTypeListview.setAdapter(homeVideosTypeAdapter);
        homeVideosTypeAdapter.setOnItemClickListener(this::onVideoItemClick);

        /**
         * 新歌列表
         */
        newSongTitleList.clear();
        // The five titles line up by index with the five QQNewSongsDataFragment instances added
        // below; the ids passed to those fragments are carried unchanged into NewSongsDataEvent.
        newSongTitleList.add(getString(R.string.inland));
        newSongTitleList.add(getString(R.string.korea));
        newSongTitleList.add(getString(R.string.hong_kong_and_taiwan));
        newSongTitleList.add(getString(R.string.europe_and_america));
        newSongTitleList.add(getString(R.string.japan));
        newSongsDataFragmentList.clear();
        newSongsDataFragmentList.add(new QQNewSongsDataFragment(12));
        newSongsDataFragmentList.add(new QQNewSongsDataFragment(9));
        newSongsDataFragmentList.add(new QQNewSongsDataFragment(13));
        newSongsDataFragmentList.add(new QQNewSongsDataFragment(3));
        newSongsDataFragmentList.add(new QQNewSongsDataFragment(8));
        // A limit of 4 with five pages keeps every new-song page alive once created, so switching
        // tabs does not rebuild them.
        binding.newSongViewPager.setOffscreenPageLimit(4);
        // Uses getChildFragmentManager because these pages are nested inside this fragment and
        // must be removed along with it.
        binding.newSongViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), newSongsDataFragmentList, newSongTitleList));
        binding.newSongTablayout.setupWithViewPager(binding.newSongViewPager);
        // Only onPageSelected does anything: it posts a sticky event with the page's id and title,
        // so the page fragment gets the latest selection even if it subscribes after the post.
        binding.newSongViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().postSticky(new NewSongsDataEvent(((QQNewSongsDataFragment) newSongsDataFragmentList.get(position)).id, newSongTitleList.get(position)));
            }
        });
        // Bolds the first tab at once and swaps bold and normal text as the selection changes.
        setTabLayoutSelectedTextBold(binding.newSongTablayout);
        // The page listener fires only when the selection changes, so the first page's event is
        // posted separately 300 ms after setup, once the pager has its pages.
        handler.postDelayed(this::selectFirstNewSong, 300);
        binding.recommandMoreTv.setOnClickListener(this::openPrivateRecommendDetail);
        binding.newSongMoreTv.setOnClickListener(this::openNewSongDetail);
        binding.sortMoreTv.setOnClickListener(this::openRankDetail);
        binding.playlistMoreTv.setOnClickListener(this::openPlaylistClassify);
        binding.artistMoreTv.setOnClickListener(this::openArtistsList);
        binding.radarMoreTv.setOnClickListener(this::openRadarClassify);
        binding.videoMoreTv.setOnClickListener(this::openVideoClassify);
        // Initial loads run in parallel and finish in any order; each request writes only to its
        // own list and adapter.
        getUserCollects();
        getPrivateRecommend();
        getTopList();
        getArtistList();
        getSongListClassify(1);
        getRadarList();
        getVideoList();
        // Starts the once-per-second device poll; stopPositionTask in onDestroyView is its only
        // counterpart.
        setupVideoCastFloatingMonitor();
        // Reports use of this screen once per view creation; the response is only checked for
        // error codes.
        uploadPlatformUseTimes();
    }

    /**
     * 点击关闭详情事件处理函数
     *
     * @param view
     */
    private void closeFragment(View view) {
        // Removes this fragment through the main activity's manager, drops its name from the
        // navigation list and shows the bottom bar again; List.remove(Object) removes only the
        // first matching name.
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(QQMusicFragment.this).commit();
        mainService.mainActivity.fragmentNameList.remove("QQMusicFragment");
        mainService.mainActivity.setShowBottomLayout();
    }

    /**
     * Each open* handler follows the same pattern: a per-view debounce keyed by that view's id,
     * then a new detail fragment added over R.id.main_viewpager with right-hand slide transitions.
     */
    private void openPrivateRecommendDetail(View view) {
        if (!ButtonUtils.isFastDoubleClick(R.id.recommand_more_tv))//防止连续点击
        {
            Fragment fragment = new QQPrivateRecommendDetailFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            // add rather than replace keeps this fragment and its state underneath the detail
            // screen.
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
        }
    }
    private void openNewSongDetail(View view) {
        if (!ButtonUtils.isFastDoubleClick(R.id.new_song_more_tv))//防止连续点击
        {
            Fragment fragment = new QQNowSongRecommendDetailFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
        }
    }

    private void openRankDetail(View view) {
        if (!ButtonUtils.isFastDoubleClick(R.id.sort_more_tv))//防止连续点击
        {
            Fragment fragment = new QQRankDetailFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
        }
    }
    private void openPlaylistClassify(View view) {
        if (!ButtonUtils.isFastDoubleClick(R.id.playlist_more_tv))//防止连续点击
        {
            Fragment fragment = new QQPlayClassifyFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
        }
    }
    private void openArtistsList(View view) {
        if (!ButtonUtils.isFastDoubleClick(R.id.artist_more_tv))//防止连续点击
        {
            Fragment fragment = new ArtistsFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
        }
    }
    private void openRadarClassify(View view) {
        if (!ButtonUtils.isFastDoubleClick(R.id.radar_more_tv))//防止连续点击
        {
            Fragment fragment = new QQRadarClassifyFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
        }
    }
    private void openVideoClassify(View view) {
        if (!ButtonUtils.isFastDoubleClick(R.id.video_more_tv))//防止连续点击
        {
            Fragment fragment = new QQVideoClassifyFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
        }
    }

    /**
     * The view argument is unused; the work is in showSelectMgDeviceDialogOrPlayMv, which may show
     * a toast instead of a dialog.
     */
    private void showSelectDeviceDialog(View view) {
        showSelectMgDeviceDialogOrPlayMv();
    }

    /**
     * Opens search through MainActivity.SEARCH_FRAGMENT_TAG; the two int arguments are passed
     * through unchanged.
     */
    private void openSearch(View view) {
        mainService.mainActivity.SEARCH_FRAGMENT_TAG(1, 0);
    }

    /**
     * The debounce uses R.id.content_layout as its key, not the clicked view's id, so all
     * recommendation taps share one debounce window.
     */
    private void onPrivateRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ButtonUtils.isFastDoubleClick(R.id.content_layout))//防止连续点击
        {
            // RETURN_STRING is static, so this setting holds for whichever playlist screen reads
            // it next.
            PlaylistFragment.RETURN_STRING = "gsecondp";
            // The playlist type is the list's display name with TYPE_DAY_RECOMMEND appended, so
            // the receiving screen gets both the title and the kind in one string.
            mainService.playlistType = privateRecommendList.get(position).getName() + PlaylistFragment.TYPE_DAY_RECOMMEND;
            // For this kind of list, playlistId carries the Gson-serialised song list itself
            // rather than an id.
            mainService.playlistId = gson.toJson(privateRecommendList.get(position).getSonglist());
            mainService.playlistCoverUrl = privateRecommendList.get(position).getCoverUrl();
            mainService.isPlaylistCollected = false;
            mainService.playlistTime = "";
            ((MainActivity) getActivity()).PLAYLIST_FRAGMENT_TAG();
            // Posted after every mainService field is set and the screen is opened, so a
            // subscriber handling "refreshPlaylist" reads the new values.
            EventBus.getDefault().postSticky("refreshPlaylist");
        }
    }
    /**
     * Ignores the tap when ClickUtils reports a fast click or clicktime was set less than 1000 ms
     * ago; this handler never updates clicktime itself.
     */
    private void onUserCollectItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick() || System.currentTimeMillis() - clicktime <= 1000) {
            return;
        }
        // Dispatch is by display name: "我喜欢" opens a playlist screen with id "1", while the other
        // names open MyCollectsFragment with a FromTypeBean whose two fields are the same type
        // string.
        if (userCollectsDataList.get(position).getDiss_name().equals("我喜欢")) {
            PlaylistFragment.RETURN_STRING = "gsecondp";
            mainService.playlistType = "我喜欢" + PlaylistFragment.TYPE_NETWORK_LIKE_LIST;
            mainService.playlistId = "1";
            mainService.playlistCoverUrl = "";
            mainService.isPlaylistCollected = false;
            mainService.playlistTime = "";
            ((MainActivity) getActivity()).PLAYLIST_FRAGMENT_TAG();
            EventBus.getDefault().postSticky("refreshPlaylist");
        } else if (userCollectsDataList.get(position).getDiss_name().equals("自建歌单")) {
            MyCollectsFragment.RETURN_STRING = "gsecondp";
            // The static type constant is overwritten with the localised string before building
            // FromTypeBean, so MyCollectsFragment sees the string for the current language.
            MyCollectsFragment.TYPE_QQ_NEW_PLAYLIST = getString(R.string.create_playlist);
            mainService.myCollectsFromTypeBean = new FromTypeBean(MyCollectsFragment.TYPE_QQ_NEW_PLAYLIST, MyCollectsFragment.TYPE_QQ_NEW_PLAYLIST);
            mainService.mainActivity.MY_COLLECTS_FRAGMENT_TAG();
            EventBus.getDefault().postSticky("refreshMyCollects");
        } else if (userCollectsDataList.get(position).getDiss_name().equals("收藏歌单")) {
            MyCollectsFragment.RETURN_STRING = "gsecondp";
            MyCollectsFragment.TYPE_QQ_PLAYLIST = getString(R.string.favor_playlist);
            mainService.myCollectsFromTypeBean = new FromTypeBean(MyCollectsFragment.TYPE_QQ_PLAYLIST, MyCollectsFragment.TYPE_QQ_PLAYLIST);
            mainService.mainActivity.MY_COLLECTS_FRAGMENT_TAG();
            EventBus.getDefault().postSticky("refreshMyCollects");
        } else if (userCollectsDataList.get(position).getDiss_name().equals("收藏专辑")) {
            MyCollectsFragment.RETURN_STRING = "gsecondp";
            mainService.myCollectsFromTypeBean = new FromTypeBean(MyCollectsFragment.TYPE_QQ_ALBUM, MyCollectsFragment.TYPE_QQ_ALBUM);
            mainService.mainActivity.MY_COLLECTS_FRAGMENT_TAG();
            EventBus.getDefault().postSticky("refreshMyCollects");
        }
    }
    /**
     * Only taps on next_img more than 1000 ms after the last recorded click open a ranking; the
     * top list's id, cover and show time go into mainService before the screen opens.
     */
    private void onTopListItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.next_img && System.currentTimeMillis() - clicktime > 1000) {
            PlaylistFragment.RETURN_STRING = "gsecondp";
            mainService.playlistType = topListDataList.get(position).getTop_name() + PlaylistFragment.TYPE_NETWORK_TOP_LIST;
            mainService.playlistId = topListDataList.get(position).getTop_id()+"";
            mainService.playlistCoverUrl = topListDataList.get(position).getTop_header_pic();
            mainService.playlistTime = topListDataList.get(position).getShow_time();
            mainService.isPlaylistCollected = false;
            ((MainActivity) getActivity()).PLAYLIST_FRAGMENT_TAG();
            EventBus.getDefault().postSticky("refreshPlaylist");
            // Recorded only after a ranking actually opens, which also starts the 1000 ms block on
            // artist and user-collection taps.
            clicktime = System.currentTimeMillis();
        }
    }
    /**
     * Artist details travel through mainService.artistType, artistId and artistCoverUrl, while
     * playlistType is set to the bare TYPE_NETWORK_ARTIST constant for the artist detail screen.
     */
    private void onArtistItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick() || System.currentTimeMillis() - clicktime <= 1000) {
            return;
        }
        mainService.artistType = artistList.get(position).getSinger_name() + PlaylistFragment.TYPE_NETWORK_ARTIST;
        mainService.artistId = artistList.get(position).getSinger_id()+"";
        mainService.artistCoverUrl = artistList.get(position).getSinger_pic();
        mainService.isPlaylistCollected = false;
        mainService.playlistTime = "";
        mainService.playlistType = PlaylistFragment.TYPE_NETWORK_ARTIST;
        mainService.mainActivity.ARTIST_DETAIL_FRAGMENT_TAG();
        EventBus.getDefault().postSticky("refreshPlaylist");
        // Updating clicktime here also blocks top-list and user-collection taps for the next
        // second.
        clicktime = System.currentTimeMillis();
    }
    /**
     * When a screen device is selected, a new video is cast by pausing the device, then playing
     * the video, then opening VideoPlayActivity in projection mode; if the tapped video is the one
     * already casting and the floating bar is visible, the bar's click handler reopens the player
     * instead. With no such device the video plays locally.
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) return;
        SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (swDevice != null && DeviceFragment.isScreenDevice(swDevice)) {
            // The match is on the SQ URL, which is what playVideo sends and what the device later
            // reports as trackURI.
            if (TextUtils.equals(projectingVideoUrl, videosDataList.get(position).getMv_SQ_url()) && binding.videoPlayingFloatingLayout.getVisibility() == View.VISIBLE) { // 正在投屏的就是当前视频，直接打开播放页
                binding.videoPlayingFloatingLayout.performClick();
            }else {
                // playVideo runs only after the pause succeeds; if the pause fails, nothing is
                // played and no screen opens.
                FlutterPlayControlAdapter.getInstance().pause(new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object sucMsg) {
                        // The duration in seconds is turned into a string and passed through
                        // MyToolsUtil.secondToTime before being sent with the URL, id and title.
                        FlutterPlayControlAdapter.getInstance().playVideo(videosDataList.get(position).getMv_SQ_url(), videosDataList.get(position).getMv_id()+"", videosDataList.get(position).getMv_title(), MyToolsUtil.secondToTime(videosDataList.get(position).getDuration() + ""), new FlutterPlayControlAdapter.ControlCallback() {
                            @Override
                            public void success(Object sucMsg) {
                                // The selected device is read again after playback starts, because
                                // the selection may have changed or been cleared during the two
                                // asynchronous calls.
                                SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();
                                if (swDevice != null) {
                                    // Reports the cast with soundTerrace "1" before opening the
                                    // player; the upload's outcome does not affect navigation.
                                    uploadScreenCastVideo(swDevice.getUuid(), "1");
                                    LogUtils.e("playvideos:" + sucMsg.toString());
                                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                                    // FLAG_ACTIVITY_NEW_TASK lets the start work even when this
                                    // callback is not running in an activity context.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("isProjection", true);
                                    intent.putExtra("projection_uuid", swDevice.getUuid());
                                    intent.putExtra("video_url", videosDataList.get(position).getMv_SQ_url());
                                    intent.putExtra("video_title", videosDataList.get(position).getMv_title());
                                    intent.putExtra("video_artist", videosDataList.get(position).getSinger_name());
                                    mainService.mainActivity.firstcreate = true;
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void fail(Object failMsg) {
                                LogUtils.e("playvideof:" + (failMsg != null ? failMsg.toString() : "null"));
                            }
                        });
                    }

                    @Override
                    public void fail(Object failMsg) {
                    }
                });
            }
        } else {
            // Local playback passes URL, title and artist without the projection extras, so
            // VideoPlayActivity plays on the phone.
            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("video_url", videosDataList.get(position).getMv_SQ_url());
            intent.putExtra("video_title", videosDataList.get(position).getMv_title());
            intent.putExtra("video_artist", videosDataList.get(position).getSinger_name());
            mainService.mainActivity.firstcreate = true;
            startActivity(intent);
        }
    }

    /**
     * Sends the first page's id and title and selects page 0; the size checks keep a cleared list
     * from causing an index error.
     */
    private void selectFirstNewSong() {
        if (newSongsDataFragmentList.size() != 0 && newSongTitleList.size() != 0) {
            EventBus.getDefault().postSticky(new NewSongsDataEvent(((QQNewSongsDataFragment) newSongsDataFragmentList.get(0)).id, newSongTitleList.get(0)));
            binding.newSongViewPager.setCurrentItem(0);
        }
    }

    // 点击播放视频悬浮窗口
    private void onFloatingVideoClick(View view ) {
        // Reopens the player for whatever the poll last recorded, using projectingVideoUrl and
        // projectingVideoTitle and an empty artist.
        SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (swDevice == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isProjection", true);
        intent.putExtra("projection_uuid", swDevice.getUuid());
        intent.putExtra("video_url", projectingVideoUrl);
        intent.putExtra("video_title", projectingVideoTitle);
        intent.putExtra("video_artist", "");
        mainService.mainActivity.firstcreate = true;
        startActivity(intent);
    }
    // 点击关闭视频悬浮窗口
    private void stopFloatingVideo(View view ) {
        // Stops playback on the selected device and hides the floating bar only after the device
        // confirms; on failure the bar stays.
        SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (swDevice == null) {
            return;
        }
        mSWPlayControl.stopOneDevice(swDevice.getDevice(), new FlutterPlayControlAdapter.ControlCallback() {
            @Override
            public void success(Object result) {
                // The callback may arrive off the main thread, so hiding is posted to the
                // fragment's handler.
                handler.post(this::hideVideoPlayingFloatingLayout);
            }

            @Override
            public void fail(Object errorMsg) {
            }

            private void hideVideoPlayingFloatingLayout() {
                // The binding can be gone if the view was destroyed before the stop confirmation
                // arrived.
                if (binding == null) return;
                binding.videoPlayingFloatingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 选择播放设备接口回调
     */
    private static void onSelectDeviceItemClick(List<SelectToPlayLPDeviceBean> selectToPlayLPDeviceBeanList, SelectPlayDeviceAdapter selectPlayDeviceAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Static, so it works only on the list and adapter passed in from the dialog that owns
        // them.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Acts like a radio group that can be cleared: other entries are deselected and the tapped
        // one is toggled. Example: [true, false, false] with a tap at 2 becomes [false, false,
        // true]; a second tap at 2 gives all false.
        for (int i = 0; i < selectToPlayLPDeviceBeanList.size(); i++) {
            if (i != position) {
                selectToPlayLPDeviceBeanList.get(i).setSelected(false);
            }
        }
        selectToPlayLPDeviceBeanList.get(position).setSelected(!selectToPlayLPDeviceBeanList.get(position).isSelected());
        // A full refresh is needed because up to two rows change state at once.
        selectPlayDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * 确定播放到哪个设备接口
     */
    private void confirmSelectedDevice(List<SelectToPlayLPDeviceBean> selectToPlayLPDeviceBeanList, View view) {
        // Dismissing triggers onSelectDialogDismissed, which clears selectPlayDeviceDialog so the
        // dialog can be opened again.
        if (selectPlayDeviceDialog != null) {
            selectPlayDeviceDialog.dismiss();
        }
        // As soon as any selected entry is found, the inner loop posts a SelectDeviceEvent and
        // uploads for every selected entry, then returns. onSelectDeviceItemClick keeps at most
        // one selected, so one device is reported.
        for (SelectToPlayLPDeviceBean item : selectToPlayLPDeviceBeanList) {
            if (item.isSelected()) {
                for (SelectToPlayLPDeviceBean item2 : selectToPlayLPDeviceBeanList) {
                    if (item2.isSelected()) {
                        EventBus.getDefault().postSticky(new SelectDeviceEvent(item2.getLpDevice().getUuid(), false));
                        uploadSelectedAIContent(item2.getLpDevice().getUuid());
                    }
                }
                return;
            }
        }
        // Reached only when nothing is selected, leaving the outcome to
        // MgCastDeviceSelectionHelper.
        MgCastDeviceSelectionHelper.onMgCastDialogFinishedWithNoSelection(mainService.mainActivity);
    }
    /**
     * 选择播放设备弹窗关闭接口
     */
    private void onSelectDialogDismissed(DialogInterface dialog) {
        // Resetting here, not in confirmSelectedDevice, covers every way the dialog closes,
        // including back press and touches outside.
        selectPlayDeviceDialog = null;
    }

    /**
     * Tab text is rebuilt as a SpannableString with a bold or normal StyleSpan over the whole
     * trimmed text. The listener reacts only to later selection changes, so the first tab is
     * bolded separately; tab 0 must exist and have text, or the getText call fails.
     */
    public static void setTabLayoutSelectedTextBold(TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    String text = tab.getText().toString().trim();
                    SpannableString spannableString = new SpannableString(text);
                    // SPAN_INCLUSIVE_EXCLUSIVE over 0..length covers every character of the
                    // trimmed title.
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    String text = tab.getText().toString().trim();
                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 不需要处理重新选择的情况
            }
        });
        // getTabAt(0) is null when the tab layout has no tabs, so the pager has to be populated
        // before this runs.
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        String firstText = firstTab.getText().toString().trim();
        SpannableString spannableStringFirst = new SpannableString(firstText);
        spannableStringFirst.setSpan(new StyleSpan(Typeface.BOLD), 0, firstText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        firstTab.setText(spannableStringFirst);
    }

    /**
     * Polls about every second, starting 1.1 s after setup: if the selected device is a screen
     * device, the position query feeds a transport-state query, and the floating bar is shown only
     * while the state is playing or paused with a non-zero duration; otherwise it is hidden.
     */
    private void setupVideoCastFloatingMonitor() {
        positionTimer = new Timer();
        // run() executes on the Timer thread, so every view change inside is handed to the UI
        // thread through runOnUiThread.
        taskGetPositionInfoEx = new TimerTask() {

            @Override
            public void run() {
                SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();
                // Any other device, or no selection at all, hides the bar on every poll.
                if (swDevice != null && DeviceFragment.isScreenDevice(swDevice)) {
                    mSWPlayControl.getDevicePositionVideoInfo(swDevice.getDevice(), new FlutterPlayControlAdapter.ControlReceiveCallback() {
                        @Override
                        public void success(Object sucMsg) {
                        }

                        @Override
                        public void fail(Object failMsg) {

                        }

                        @Override
                        public void receive(Object result) {
                            // The result is expected as a Map; any other type is ignored and
                            // leaves the bar as it is.
                            if (result instanceof Map) {
                                Map<String, Object> infoMap = (Map<String, Object>) result;
                                HashMap<String,String> tmpMap =new HashMap<>();
                                // curpos and totlen come in milliseconds and are divided by 1000
                                // before ModelUtil.toTimeString. Example: curpos 125000 becomes
                                // 125 seconds; a missing or non-numeric value, such as "abc",
                                // which throws NumberFormatException, falls back to "00:00:00".
                                Object curPos = infoMap.get("curpos");//当前时间
                                if (curPos != null) {
                                    try {
                                        tmpMap.put("RelTime", ModelUtil.toTimeString(Long.parseLong(curPos.toString()) / 1000));
                                    } catch (Exception e) {
                                        tmpMap.put("RelTime", "00:00:00");
                                    }
                                } else {
                                    tmpMap.put("RelTime", "00:00:00");
                                }
                                // A missing or unparsable totlen also gives "00:00:00", and that
                                // duration keeps the bar hidden further down even while the device
                                // reports playing.
                                Object totalLength = infoMap.get("totlen");//总时长
                                if (totalLength != null) {
                                    try {
                                        tmpMap.put("TrackDuration", ModelUtil.toTimeString(Long.parseLong(totalLength.toString()) / 1000));
                                    } catch (Exception e) {
                                        tmpMap.put("TrackDuration", "00:00:00");
                                    }
                                } else {
                                    tmpMap.put("TrackDuration", "00:00:00");
                                }
                                // Missing metadata is recorded as "NOT_IMPLEMENTED", which then
                                // becomes projectingVideoTitle.
                                Object trackMetaData = infoMap.get("trackMetaData");//歌曲名
                                if (trackMetaData != null) {
                                    tmpMap.put("TrackMetaData", trackMetaData.toString());
                                } else {
                                    tmpMap.put("TrackMetaData", "NOT_IMPLEMENTED");
                                }
                                // A missing URI becomes an empty string, so it cannot match any
                                // video's URL in onVideoItemClick.
                                Object trackUri = infoMap.get("trackURI");//歌曲地址
                                if (trackUri != null) {
                                    tmpMap.put("TrackURI", trackUri.toString());
                                } else {
                                    tmpMap.put("TrackURI", "");
                                }
                                // Track, AbsTime, RelCount and AbsCount are filled with fixed
                                // values so the map has all the keys PositionInfo is given;
                                // AbsTime copies RelTime.
                                tmpMap.put("Track", "1");
                                tmpMap.put("AbsTime",tmpMap.get("RelTime"));
                                tmpMap.put("RelCount","2147483647");
                                tmpMap.put("AbsCount","2147483647");
                                PositionInfo info = new PositionInfo(tmpMap);
                                // These fields are overwritten on every successful poll, so they
                                // follow whatever the device currently reports.
                                projectingVideoTitle = info.getTrackMetaData();
                                projectingVideoUrl = info.getTrackURI();
                                // The transport state is queried only after position info arrives,
                                // so show or hide depends on both responses from the same poll.
                                mSWPlayControl.getTransportInfoOnDevice(swDevice.getUuid(),new FlutterPlayControlAdapter.ControlReceiveCallback() {
                                    @Override
                                    public void success(Object sucMsg) {

                                    }

                                    @Override
                                    public void fail(Object failMsg) {

                                    }

                                    @Override
                                    public void receive(Object result) {
                                        if (result instanceof Map) {
                                            Map<String, Object> map = (Map<String, Object>) result;
                                            String statusStr = (String) map.get("transportState");
                                            // Both PLAYING and PAUSED_PLAYBACK keep the bar
                                            // visible, so a paused cast can still be reopened or
                                            // stopped from it.
                                            if ((TransportState.PLAYING.getValue().equals(statusStr)
                                                    ||TransportState.PAUSED_PLAYBACK.getValue().equals(statusStr))
                                                    &&!info.getTrackDuration().equals("00:00:00")
                                                    ) {
                                                mainService.mainActivity.runOnUiThread(this::showVideoPlayingFloatingLayout);
                                            }else{
                                                mainService.mainActivity.runOnUiThread(this::hideVideoPlayingFloatingLayout);
                                            }
                                        }
                                    }

                                    private void showVideoPlayingFloatingLayout() {
                                        if (binding == null) return;
                                        binding.videoPlayingFloatingLayout.setVisibility(View.VISIBLE);
                                    }

                                    private void hideVideoPlayingFloatingLayout() {
                                        if (binding == null) return;
                                        binding.videoPlayingFloatingLayout.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // Uses the task's own hide helper, which checks the binding like the other
                    // two.
                    mainService.mainActivity.runOnUiThread(this::hideVideoPlayingFloatingLayout);
                }
            }

            private void hideVideoPlayingFloatingLayout() {
                if (binding == null) return;
                binding.videoPlayingFloatingLayout.setVisibility(View.GONE);
            }

        };
        // scheduleAtFixedRate with delay 1100 and period 1000 ms; runs are timed from the
        // schedule, not from when the previous run ended.
        positionTimer.scheduleAtFixedRate(taskGetPositionInfoEx, 1100, 1000);
        // The click handlers are attached after the timer starts; both read the currently selected
        // device when tapped.
        binding.videoPlayingFloatingLayout.setOnClickListener(this::onFloatingVideoClick);
        binding.floatingCloseBtn.setOnClickListener(this::stopFloatingVideo);
    }

    /**
     * Both the Timer and the task are cancelled and nulled, so calling this twice does nothing the
     * second time.
     */
    private void stopPositionTask() {
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
        if (taskGetPositionInfoEx != null) {
            taskGetPositionInfoEx.cancel();
            taskGetPositionInfoEx = null;
        }
    }

    /**
     * 获取主页私人推荐数据
     */
    private void getPrivateRecommend() {
        // The language flag is 0 when MyToolsUtil.isZh is true and 1 otherwise. Some result codes
        // are handled before the success check: 30003 calls outTimeLogin and still goes on, while
        // 50006, 50016 and 50018 each return before any list change.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getPrivateRecommend(MyToolsUtil.isZh(UIApplication.instance) ? 0 : 1), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                QQPrivateRecommendResultBean qqPrivateRecommendResultBean = gson.fromJson(result, QQPrivateRecommendResultBean.class);
                if (qqPrivateRecommendResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }else if (qqPrivateRecommendResultBean.getCode() == 50006) {
                    // On 50006 the "bindQQMusic" event is posted and the request is repeated after
                    // 1 s, and again after each further 50006 response.
                    EventBus.getDefault().postSticky("bindQQMusic");
                    handler.postDelayed(QQMusicFragment.this::getPrivateRecommend, 1000);
                    return;
                }else if (qqPrivateRecommendResultBean.getCode() == 50016) {
                    // On 50016 binding is started directly through PlatformFragment.bindWyy with
                    // the current activity.
                    PlatformFragment.bindWyy(getActivity());
                    return;
                } else if (qqPrivateRecommendResultBean.getCode() == 50018) {
                    EventBus.getDefault().postSticky("bindKugou");
                    return;
                }
                // Only a successful result replaces the list, so a failed refresh keeps the old
                // recommendations on screen.
                if (qqPrivateRecommendResultBean.isSuccess()) {
                    privateRecommendList.clear();
                    privateRecommendList.addAll(qqPrivateRecommendResultBean.getData());
                    qqPrivateRecommendAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * Posts the first category's id and title as a sticky event and moves the pager to page 0,
     * because the page listener does not fire for the initial page.
     */
    private void selectFirstPlaylistClassify() {
        if (playlistClassifyLabelIdList.size() != 0) {
            EventBus.getDefault().postSticky(new PlaylistClassifyDataEvent(playlistClassifyLabelIdList.get(0), playlistClassifyLabelTitleList.get(0)));
            binding.playlistViewPager.setCurrentItem(0);
        }
    }
    /**
     * 获取歌单分类数据
     */
    private void getSongListClassify(int id) {
        // The id, title and fragment lists are emptied, and the pager is notified, before the
        // request. This way the pager is not left showing stale pages while the new data loads.
        playlistClassifyLabelIdList.clear();
        playlistClassifyLabelTitleList.clear();
        playlistClassifyFragmentList.clear();
        if (binding.playlistViewPager.getAdapter() != null) {
            binding.playlistViewPager.getAdapter().notifyDataSetChanged();
        }
        // Sends the caller's id and the language flag; on success only groups named "推荐", "流派",
        // "Recommend" or "Genre" become pages, each of their labels adding one page.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getSongListClassify(id, MyToolsUtil.isZh(UIApplication.instance) ? 0 : 1), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                QQSonglistClassifyResultBean qqSonglistClassifyResultBean = gson.fromJson(result, QQSonglistClassifyResultBean.class);
                if (qqSonglistClassifyResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                // Code 30003 still reaches this check, so a response can trigger re-login and
                // populate the pager at once.
                if (qqSonglistClassifyResultBean.isSuccess()) {
                    for (QQSonglistClassifyResultBean.DataDTO.GroupDTO group : qqSonglistClassifyResultBean.getData().getGroup()) {
                        if (group.getGroup_name().equals("推荐") || group.getGroup_name().equals("流派")||group.getGroup_name().equals("Recommend") || group.getGroup_name().equals("Genre")) {
                            for (QQSonglistClassifyResultBean.DataDTO.GroupDTO.LabelDTO label : group.getLabel()) {
                                // The id, title and fragment are appended together so the three
                                // lists stay index-aligned for the adapter and the page listener.
                                playlistClassifyLabelIdList.add(label.getId());
                                playlistClassifyLabelTitleList.add(label.getName());
                                playlistClassifyFragmentList.add(new QQPlaylistClassifyDataFragment(label.getId()));
                            }
                        }
                    }
                    // The adapter, tab binding and page listener are created only on the first
                    // successful load; later loads reuse them and just notify the adapter about
                    // the refilled lists.
                    if (binding.playlistViewPager.getAdapter() == null) {
                        // size - 1 keeps every category page alive; for zero or one page the value
                        // is below ViewPager's minimum, which ViewPager raises to 1.
                        binding.playlistViewPager.setOffscreenPageLimit(playlistClassifyFragmentList.size() - 1);
                        binding.playlistViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), playlistClassifyFragmentList, playlistClassifyLabelTitleList));
                        binding.playlistTablayout.setupWithViewPager(binding.playlistViewPager);
                        binding.playlistViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Sticky post so the category fragment that becomes visible
                                // receives its id and title even if it registers with EventBus
                                // later.
                                EventBus.getDefault().postSticky(new PlaylistClassifyDataEvent(playlistClassifyLabelIdList.get(position), playlistClassifyLabelTitleList.get(position)));
                            }
                        });
                        setTabLayoutSelectedTextBold(binding.playlistTablayout);
                    } else {
                        binding.playlistViewPager.getAdapter().notifyDataSetChanged();
                    }
                    // The 500 ms delay gives the pager time to create its pages before the first
                    // category is announced.
                    handler.postDelayed(QQMusicFragment.this::selectFirstPlaylistClassify, 500);
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * On success the top-list groups from the response replace topListDataList and the adapter is
     * notified.
     */
    private void getTopList() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getQQTopList(), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                QQHomeTopListResultBean qqHomeTopListResultBean = gson.fromJson(result, QQHomeTopListResultBean.class);
                if (qqHomeTopListResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (qqHomeTopListResultBean.isSuccess()) {
                    topListDataList.clear();
                    // addAll is given the group_top_list from the response data.
                    topListDataList.addAll(qqHomeTopListResultBean.getData().getGroup_top_list());
                    qqTopListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * Three independent requests each set the cover of one fixed entry: "我喜欢" from the first
     * song's album picture, and the other two from the first playlist's cover. An empty result
     * leaves that entry's cover unchanged.
     */
    private void getUserCollects() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getSongList("1", 0, 20, "1"), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                KugouLikeListResultBean kugouLikeListResultBean = gson.fromJson(result, KugouLikeListResultBean.class);
                if (kugouLikeListResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (kugouLikeListResultBean.isSuccess()) {
                    if (kugouLikeListResultBean.getData().getSonglist().size() != 0) {
                        Log.e("test", "getUserCollects1:" + gson.toJson(kugouLikeListResultBean));
                        // Index 0 is the "我喜欢" entry added first in initViews.
                        userCollectsDataList.get(0).setDiss_pic(kugouLikeListResultBean.getData().getSonglist().get(0).getAlbum_pic());
                        kugouUserCollectsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                Log.e("test", "getUserCollects1f:" + error);
            }
        });
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getSongList("2", 0, 20, "1"), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("test", "getUserCollects2:" + result);
                QQCustomPlaylistResultBean qqCustomPlaylistResultBean = gson.fromJson(result, QQCustomPlaylistResultBean.class);
                if (qqCustomPlaylistResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (qqCustomPlaylistResultBean.isSuccess()) {
                    if (qqCustomPlaylistResultBean.getData().size() != 0) {
                        // Index 1 is the "自建歌单" entry.
                        userCollectsDataList.get(1).setDiss_pic(qqCustomPlaylistResultBean.getData().get(0).getDiss_pic());
                        Log.e("test", "getUserCollects21:" + gson.toJson(qqCustomPlaylistResultBean));
                        kugouUserCollectsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getOperSongList(3, 1, 0, 20), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("test", "getUserCollects3:" + result);
                QQPlaylistResultBean qqPlaylistResultBean = gson.fromJson(result, QQPlaylistResultBean.class);
                if (qqPlaylistResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (qqPlaylistResultBean.isSuccess()) {
                    if (qqPlaylistResultBean.getData().size() != 0) {
                        // Index 2 is the "收藏歌单" entry.
                        userCollectsDataList.get(2).setDiss_pic(qqPlaylistResultBean.getData().get(0).getDiss_pic());
                        kugouUserCollectsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }
    /**
     * The video list is replaced only when the response is successful and non-empty, so an empty
     * result keeps the previous videos.
     */
    private void getVideoList() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getChoicenessMv(), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                ChoicenessMvResultBean choicenessMvResultBean = gson.fromJson(result, ChoicenessMvResultBean.class);
                if (choicenessMvResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (choicenessMvResultBean.isSuccess()) {
                    if (choicenessMvResultBean.getData().size() != 0) {
                        videosDataList.clear();
                        videosDataList.addAll(choicenessMvResultBean.getData());
                        homeVideosTypeAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                Log.e("test", "getUserCollects1f:" + error);
            }
        });
    }
    /**
     * The three -100 arguments are sent as given; on success the returned singer list replaces
     * artistList.
     */
    private void getArtistList() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getSingerList(-100, -100, -100), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                GetArtistsResultBean getArtistsResultBean = gson.fromJson(result, GetArtistsResultBean.class);
                if (getArtistsResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (getArtistsResultBean.isSuccess()) {
                    artistList.clear();
                    artistList.addAll(getArtistsResultBean.getData().getSinger_list());
                    artistListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }
    /**
     * Clears the tabs, titles and pages before requesting, so a refresh never leaves old radar
     * groups mixed with new ones.
     */
    private void getRadarList() {
        binding.radarTablayout.removeAllTabs();
        radarLabelTitleList.clear();
        radarFragmentList.clear();
        if (binding.radarViewPager.getAdapter() != null) {
            binding.radarViewPager.getAdapter().notifyDataSetChanged();
        }
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getRadioList(MyToolsUtil.isZh(UIApplication.instance) ? 0 : 1), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                GetRardarListResultBean getRardarListResultBean = gson.fromJson(result, GetRardarListResultBean.class);
                if (getRardarListResultBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                if (getRardarListResultBean.isSuccess()) {
                    // The full data is kept, while each page gets only a trimmed copy of its
                    // group's radio list.
                    radarListDatas = getRardarListResultBean.getData();
                    for (GetRardarListResultBean.DataDTO.GroupListDTO groupListDTO : getRardarListResultBean.getData().getGroup_list()) {
                        radarLabelTitleList.add(groupListDTO.getGroup_name());
                        ArrayList<GetRardarListResultBean.DataDTO.GroupListDTO.RadioListDTO> radioListDTOS = new ArrayList<>();
                        // Each group shows at most its first six radios. Example: a group with 10
                        // radios gives a page with 6; a group with 4 keeps all 4.
                        if (groupListDTO.getRadio_list().size() > 6) {
                            for (int i = 0; i < 6; i++) {
                                radioListDTOS.add(groupListDTO.getRadio_list().get(i));
                            }
                        } else radioListDTOS.addAll(groupListDTO.getRadio_list());
                        radarFragmentList.add(new QQRadarDataFragment(radioListDTOS));
                    }
                    // Same first-load-only setup as the category pager; the radar page listener
                    // does nothing, so radar pages post no events.
                    if (binding.radarViewPager.getAdapter() == null) {
                        binding.radarViewPager.setOffscreenPageLimit(radarFragmentList.size() - 1);
                        binding.radarViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), radarFragmentList, radarLabelTitleList));
                        binding.radarTablayout.setupWithViewPager(binding.radarViewPager);
                        binding.radarViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                            }
                        });
                        setTabLayoutSelectedTextBold(binding.radarTablayout);
                    } else {
                        binding.radarViewPager.getAdapter().notifyDataSetChanged();
                    }
                }
                // The loading dialog from onCreateView and the pull-to-refresh state are both
                // ended here, whatever the radar result code was.
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
            }

            @Override
            public void onFailed(String error) {
                // Failure ends loading and refresh the same way, so a failed radar request does
                // not leave the spinner running.
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
            }
        });
    }

    /**
     * 显示可投屏设备
     */
    public void showSelectMgDeviceDialogOrPlayMv() {
        // A non-null dialog means one is already showing, so a second tap is ignored.
        if (selectPlayDeviceDialog != null) {
            return;
        }
        // Only entries of DeviceFragment.uiDeivceList that have a device and pass isScreenDevice
        // are offered.
        ArrayList<SelectToPlayLPDeviceBean> deviceList = new ArrayList<>();
        for (int i = 0; i < DeviceFragment.uiDeivceList.size(); i++) {
            UIDeivce deviceBean = DeviceFragment.uiDeivceList.get(i);
            if (deviceBean.getSwDevice() != null && DeviceFragment.isScreenDevice(deviceBean.getSwDevice())) {
                // The currently selected device is pre-marked by matching uuid, so confirming
                // without a change re-selects it.
                if (SWDeviceManager.getInstance().getSelectedDevice()!=null&&SWDeviceManager.getInstance().getSelectedDevice().getUuid().equals(deviceBean.getSwDevice().getUuid())) {
                    deviceList.add(new SelectToPlayLPDeviceBean(true, false, deviceBean.getSwDevice()));
                } else {
                    deviceList.add(new SelectToPlayLPDeviceBean(false, false, deviceBean.getSwDevice()));
                }
            }
        }
        // With no screen devices, a toast is shown and no dialog is created, so
        // selectPlayDeviceDialog stays null.
        if(deviceList.size() == 0) {
            mainService.mainActivity.showToast(getString(R.string.no_projection_device));
            return;
        }
        View view = LayoutInflater.from(mainService.mainActivity).inflate(R.layout.dialog_select_play_device, null);
        selectPlayDeviceDialog = new Dialog(mainService.mainActivity);
        selectPlayDeviceDialog.setContentView(view);
        selectPlayDeviceDialog.setCancelable(true);
        selectPlayDeviceDialog.create();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainService.mainActivity, RecyclerView.VERTICAL, false));
        SelectPlayDeviceAdapter selectPlayDeviceAdapter = new SelectPlayDeviceAdapter(mainService,mainService.mainActivity, R.layout.select_device_list_item, deviceList);
        recyclerView.setAdapter(selectPlayDeviceAdapter);
        // The lambdas capture this dialog's own deviceList and adapter, so selections are kept per
        // dialog.
        selectPlayDeviceAdapter.setOnItemClickListener((adapter, itemView, position) -> onSelectDeviceItemClick(deviceList, selectPlayDeviceAdapter, adapter, itemView, position));
        view.findViewById(R.id.finish_tv).setOnClickListener(v -> confirmSelectedDevice(deviceList, v));
        // The dismiss listener is attached before show, so every way of closing the dialog clears
        // the field.
        selectPlayDeviceDialog.setOnDismissListener(this::onSelectDialogDismissed);
        selectPlayDeviceDialog.setCanceledOnTouchOutside(true);
        selectPlayDeviceDialog.setCancelable(true);
        selectPlayDeviceDialog.show();
        // Window background and gravity are set after show(), which anchors the dialog to the
        // bottom edge.
        Window dialogWindow = selectPlayDeviceDialog.getWindow();
        dialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(mainService, com.galroria.network.R.drawable.dialog_bg));
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Sends facilityCode with the device uuid, plus type "1" and terraceType "1", as a JSON body;
     * if handleNetRequestErro accepts the code, a non-sticky "update_main_vision_datas" event is
     * posted, otherwise the server message is shown as a toast.
     */
    private void uploadSelectedAIContent(String uuid) {
        Map<String, String> map = new HashMap<>();
        map.put("facilityCode", uuid);
        map.put("type", "1");
        map.put("terraceType","1");
        LogUtils.e("uploadSelectedmr:"+gson.toJson(map));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).uploadVisualInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map))), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                ResopneBean resopneBean = gson.fromJson(result, ResopneBean.class);
                // handleNetRequestErro is called with false as its last argument, and its boolean
                // result decides between refreshing and showing the toast.
                if (MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false)) {
                    EventBus.getDefault().post("update_main_vision_datas");
                }else{
                    mainService.mainActivity.showToast(resopneBean.getMessage());
                }
            }

            @Override
            public void onFailed(String error) {
                mainService.mainActivity.showToast(error);
            }
        });
    }

    /**
     * Like uploadSelectedAIContent but sends soundTerrace with the given value instead of
     * terraceType, and shows nothing when the code is not accepted.
     */
    private void uploadScreenCastVideo(String uuid,String content_terrace) {
        Map<String, String> map = new HashMap<>();
        map.put("facilityCode", uuid);
        map.put("type", "1");
        map.put("soundTerrace",content_terrace);
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).uploadVisualInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map))), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                ResopneBean resopneBean = gson.fromJson(result, ResopneBean.class);
                if (MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false)){
                    EventBus.getDefault().post("update_main_vision_datas");
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * Posts platformId "1" and terraceType "1" to usePlatform; the response code only goes through
     * handleNetRequestErro, and failures are ignored.
     */
    private void uploadPlatformUseTimes() {
        Map<String, String> map = new HashMap<>();
        map.put("platformId", "1");
        map.put("terraceType", "1");
        LogUtils.e("test", "params:" + new Gson().toJson(map));
        // excute is reached through the UIApplication instance, while the service itself comes
        // from the static myRetrofitManager.
        UIApplication application =(UIApplication)mainService.getApplication();
        application.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).usePlatform(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map))), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                ResopneBean resopneBean = gson.fromJson(result, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                if (resopneBean.isSuccess()) {
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

}
