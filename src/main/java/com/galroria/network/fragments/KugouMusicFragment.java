/*
 * Builds a Kugou music home screen that, once the service connection arrives, wires up horizontal
 * lists, a radio tab pager and click handlers, then fires several independent network requests
 * whose callbacks refill shared lists and notify their adapters. Taps write the selection into
 * fields of mainService and then open a detail screen or post a sticky "refreshPlaylist" or
 * "refreshMyCollects" event, so those fields must be filled before the event goes out.
 * Pull-to-refresh reruns the same six content fetches, and the loading dialog shown at view
 * creation and the refresh header are ended from the daily-recommend and radio callbacks. The
 * fragment adds its name to the activity's fragmentNameList when it initialises and removes the
 * name, together with itself, on back.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.Slide;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.KugouArtistListAdapter;
import com.galroria.network.adapters.KugouPlaylistAwesomeAdapter;
import com.galroria.network.adapters.KugouTopListAdapter;
import com.galroria.network.adapters.KugouUserCollectsAdapter;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.beans.FromTypeBean;
import com.galroria.network.beans.KugouDayRecommendResultBean;
import com.galroria.network.beans.KugouLikeListResultBean;
import com.galroria.network.beans.KugouPlaylistAwesomeResultBean;
import com.galroria.network.beans.KugouRadioListDataResultBean;
import com.galroria.network.beans.KugouSingerListResultBean;
import com.galroria.network.beans.KugouTopListResultBean;
import com.galroria.network.beans.KugouUserCollectsResultBean;
import com.galroria.network.beans.QQCustomPlaylistResultBean;
import com.galroria.network.beans.QQPlaylistResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.FragmentKugouMusicBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.kugou.kgmusicsdk.util.SystemUtil;
import io.flutter.adapter.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseFragment bound to FragmentKugouMusicBinding; binding, handler, gson and mainService
 * used throughout are not declared here and come from the base class.
 */
public class KugouMusicFragment extends BaseFragment<FragmentKugouMusicBinding>  {
    KugouUserCollectsAdapter kugouUserCollectsAdapter;
    KugouTopListAdapter kugouTopListAdapter;
    KugouArtistListAdapter artistListAdapter;
    KugouPlaylistAwesomeAdapter playListAdapter;
    /**
     * Holds the last parsed daily-recommend response and stays null until the first one arrives;
     * onDayRecommendClick falls back to an empty cover URL while it is null.
     */
    KugouDayRecommendResultBean dayRecommendResultBean;

    public KugouMusicFragment() {
    }

    /**
     * Backing lists handed to the adapters in initViews; the fetch callbacks clear and refill
     * these same objects instead of assigning new lists, then call notifyDataSetChanged on the
     * adapter built with them.
     */
    List<KugouUserCollectsResultBean.DataDTO> userCollectsDataList = new ArrayList<>();
    List<KugouTopListResultBean.DataDTO> topListDataList = new ArrayList<>();
    List<KugouSingerListResultBean.DataDTO> artistList = new ArrayList<>();
    List<KugouPlaylistAwesomeResultBean.DataDTO> playList = new ArrayList<>();

    /**
     * Three parallel lists for the radio pager: index i of each describes the same group, so they
     * are filled together in getKugouRadioListData and cleared together before each reload.
     */
    List<Fragment> radiolistClassifyFragmentList = new ArrayList<>();
    List<String> radioClassifyLabelTitleList= new ArrayList<>();
    List<String> radioClassifyLabelIdList= new ArrayList<>();

    public static KugouMusicFragment newInstance() {
        KugouMusicFragment da = new KugouMusicFragment();

        return da;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The loading dialog is raised before any request is made; only the getPrivateRecommend
        // and getKugouRadioListData callbacks hide it again.
        setContentView(inflater, R.layout.fragment_kugou_music, container);
        ((BaseActivity)getActivity()).showLoadingDialog(getString(R.string.loading_datas));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onServiceConnected() {
        // View wiring waits for the service connection because initViews and the click handlers
        // read and write mainService; the 50 ms delay posts the work onto the handler instead of
        // running it inside this callback.
        handler.postDelayed(this::runInitViews, 50);
    }

    private void runInitViews() {
        initViews();
    }

    /**
     * Reports use of this platform with a fixed JSON body. The response code goes to
     * MainActivity.handleNetRequestErro with false and a failure is ignored. It runs only at the
     * end of initViews, not on pull-to-refresh.
     */
    private void uploadPlatformUseTimes() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("platformId", "1");
        params.put("terraceType", "4");
        LogUtils.e("test", "params:" + new Gson().toJson(params));
        UIApplication myApplication = (UIApplication) mainService.getApplication();
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).usePlatform(
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params))

                ), new ModelListener() {
                    @Override
                    public void onSuccess(String reqson) {
                        ResopneBean resultBean = gson.fromJson(reqson, ResopneBean.class);
                        MainActivity.handleNetRequestErro(mainService.mainActivity, resultBean.getCode(), false);
                        resultBean.isSuccess();
                    }

                    @Override
                    public void onFailed(String errMsg) {

                    }
                });
    }


    /**
     * Keeps the activity's name stack consistent: when its last entry is "MainFragment" this
     * fragment's name is appended, then duplicates are dropped while keeping the order of first
     * occurrence. Example: [MainFragment, KugouMusicFragment, MainFragment] becomes [MainFragment,
     * KugouMusicFragment, MainFragment, KugouMusicFragment] and then [MainFragment,
     * KugouMusicFragment]. The list must not be empty, since its last element is read first.
     */
    public void correctFragmentNameList() {
        if (((MainActivity) getActivity()).fragmentNameList.get(((MainActivity) getActivity()).fragmentNameList.size() - 1).equals("MainFragment")) {
            ((MainActivity) getActivity()).fragmentNameList.add("KugouMusicFragment");
        }
        LinkedHashSet uniqueNames= new LinkedHashSet(((MainActivity) getActivity()).fragmentNameList);
        ArrayList orderedNames=new ArrayList(uniqueNames);
        ((MainActivity) getActivity()).fragmentNameList.clear();
        ((MainActivity) getActivity()).fragmentNameList.addAll(orderedNames);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        // A back press meant for this class arrives as "onBackPressed" followed by the fully
        // qualified class name; it is routed through the back button so the teardown in
        // onBackClick runs exactly as for a tap.
        if (msg.equals("onBackPressed".concat(getClass().getName()))) {
            binding.backBtn.performClick();
            return;
        }
        // Sets a 5 dp bottom padding on the scroll view, converted to pixels with the activity's
        // display density.
        if (msg.equals("setBigListPaddingBottom")) {
            binding.scrollview.setPadding(0, 0, 0, DeviceUtil.dip2px(mainService.mainActivity, 5));
            return;
        }
        if (msg.equals("setLittleListPaddingBottom")) {
            binding.scrollview.setPadding(0, 0, 0, DeviceUtil.dip2px(mainService.mainActivity, 5));
        }
    }

    private void initViews() {
        // Load-more is turned off, so only pull-to-refresh is used; it reruns the six content
        // fetches but not uploadPlatformUseTimes. The header animation started here is stopped
        // again in the daily-recommend and radio callbacks.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The fetches are only started while the fragment still has an activity, because
                // their callbacks and the later navigation go through it.
                if (getActivity() != null) {
                    binding.hearderView.playAnimation();
                    getPrivateRecommend();
                    getUserCollects();
                    getKugouTopList();
                    getKugouSingerList();
                    getKugouPlaylistAwesome();
                    getKugouRadioListData();
                }
            }
        });

        // The name is registered and the bottom layout hidden here; onBackClick reverses both
        // steps.
        correctFragmentNameList();
        binding.scrollview.scrollTo(0,0);
        // Resets the scroll position and sets the same 5 dp bottom padding the padding events use,
        // converted with the activity's density.
        binding.scrollview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));

        ((MainActivity) getActivity()).setHideBottomLayout();

        binding.backBtn.setOnClickListener(this::onBackClick);
        binding.searchCard.setOnClickListener(this::onSearchClick);

        // Fills the date badge next to the daily recommendation once per init; it is not updated
        // on refresh.
        setDayUIs();

        binding.dayRecommendLayout.setOnClickListener(this::onDayRecommendClick);
        binding.yourLikeLayout.setOnClickListener(this::onYourLikeClick);

        // Clearing first keeps a repeated init from duplicating entries. The three fixed entries
        // are seeded in this order because getUserCollects writes covers to indices 0, 1 and 2,
        // and onUserCollectItemClick dispatches on these exact labels, so order and text must stay
        // in step with both.
        userCollectsDataList.clear();
        userCollectsDataList.add(new KugouUserCollectsResultBean.DataDTO("1", "我喜欢", ""));
        userCollectsDataList.add(new KugouUserCollectsResultBean.DataDTO("2", "自建歌单", ""));
        userCollectsDataList.add(new KugouUserCollectsResultBean.DataDTO("3", "收藏歌单", ""));
        binding.userCollectListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        kugouUserCollectsAdapter = new KugouUserCollectsAdapter(R.layout.user_collects_item_list_item, userCollectsDataList);
        binding.userCollectListview.setAdapter(kugouUserCollectsAdapter);
        kugouUserCollectsAdapter.setOnItemClickListener(this::onUserCollectItemClick);

        // Every list here is a horizontal LinearLayoutManager over one of the field lists, which
        // stays empty until its fetch succeeds.
        binding.sortListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        kugouTopListAdapter = new KugouTopListAdapter(R.layout.kugou_rank_list_item, topListDataList);
        binding.sortListview.setAdapter(kugouTopListAdapter);
        kugouTopListAdapter.setOnItemClickListener(this::onTopListItemClick);

        binding.artistListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        artistListAdapter = new KugouArtistListAdapter(R.layout.wyy_playlist_list_item, artistList);
        artistListAdapter.setOnItemClickListener(this::onArtistItemClick);
        binding.artistListview.setAdapter(artistListAdapter);

        binding.playListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        playListAdapter = new KugouPlaylistAwesomeAdapter(R.layout.user_collects_item_list_item, playList);
        binding.playListView.setAdapter(playListAdapter);
        playListAdapter.setOnItemClickListener(this::onPlaylistItemClick);

        // Selected and unselected tabs swap text appearance. The title TextView is reached as the
        // second child of each tab's view inside the TabLayout's first child, so this code depends
        // on that internal view layout.
        binding.radioTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout tabStrip = (LinearLayout)binding.radioTablayout.getChildAt(0);
                LinearLayout linearLayout = (LinearLayout)tabStrip.getChildAt(tab.getPosition());
                TextView textView = (TextView)linearLayout.getChildAt(1);
                textView.setTextAppearance(R.style.CustomTabSelectedTextAppearance);
                String tabName = textView.getText().toString();
                // 将首字母大写，其余字母小写
                String capitalizedTabName = tabName.substring(0, 1).toUpperCase() + tabName.substring(1).toLowerCase();
                textView.setText(capitalizedTabName);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabStrip = (LinearLayout)binding.radioTablayout.getChildAt(0);
                LinearLayout linearLayout = (LinearLayout)tabStrip.getChildAt(tab.getPosition());
                TextView textView = (TextView)linearLayout.getChildAt(1);
                textView.setTextAppearance(R.style.CustomTabTextAppearance);
                String tabName = textView.getText().toString();
                // 将首字母大写，其余字母小写
                String capitalizedTabName = tabName.substring(0, 1).toUpperCase() + tabName.substring(1).toLowerCase();
                textView.setText(capitalizedTabName);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each "more" link opens a full list screen; the ranking one opens the same detail screen
        // as a ranking item, without a start index.
        binding.rankingMoreTv.setOnClickListener(this::onRankingMoreClick);
        binding.artistMoreTv.setOnClickListener(this::onArtistMoreClick);
        binding.playlistMoreTv.setOnClickListener(this::onPlaylistMoreClick);
        binding.radioMoreTv.setOnClickListener(this::onRadioMoreClick);

        // Empties the radio lists before the first fetch; getKugouRadioListData clears them again
        // on every call, refresh included.
        radiolistClassifyFragmentList.clear();
        radioClassifyLabelTitleList.clear();
        radioClassifyLabelIdList.clear();

        // The requests are fired one after another without waiting, so their callbacks may arrive
        // in any order; each writes only its own list or view, except that two of them end the
        // loading dialog and the refresh.
        getPrivateRecommend();
        getUserCollects();
        getKugouTopList();
        getKugouSingerList();
        getKugouPlaylistAwesome();
        getKugouRadioListData();
        uploadPlatformUseTimes();
    }

    /**
     * Removes this fragment, drops its name from fragmentNameList and shows the bottom layout
     * again, undoing what initViews set up.
     */
    private void onBackClick(View view) {
        mainService.mainActivity.getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commit();
        mainService.mainActivity.fragmentNameList.remove("KugouMusicFragment");
        mainService.mainActivity.setShowBottomLayout();
    }

    private void onSearchClick(View view) {
        // Hands search over to the activity with the arguments 4 and 0 as they stand.
        mainService.mainActivity.SEARCH_FRAGMENT_TAG(4, 0);
    }

    /**
     * Opens the ranking detail screen without arguments. Like every screen opened here, it is
     * added over the main_viewpager container with slide transitions rather than replacing
     * anything, so this fragment stays underneath. The double-click guard is keyed on
     * R.id.sort_more_tv.
     */
    private void onRankingMoreClick(View view) {
        if (!ButtonUtils.isFastDoubleClick(R.id.sort_more_tv)) {
            Fragment newFragment = new KugouRankDetialFragment();
            newFragment.setEnterTransition(new Slide(Gravity.RIGHT));
            newFragment.setExitTransition(new Slide(Gravity.RIGHT));

            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_viewpager, newFragment)
                    .commit();
        }
    }

    /**
     * Opens the same ranking detail screen as the more link but passes the tapped position as
     * "startIndex"; tapping the third ranking sends 2.
     */
    private void onTopListItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        final Fragment newFragment = new KugouRankDetialFragment();
        newFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        newFragment.setExitTransition(new Slide(Gravity.RIGHT));
        Bundle bundle = new Bundle();
        bundle.putInt("startIndex", position);
        newFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.main_viewpager, newFragment)
                .commit();
    }

    /**
     * Time of the last accepted item tap, shared by artist, playlist and user-collect items.
     * Another item tap within 1000 ms of it is ignored even when ClickUtils lets it through; for
     * example, tapping an artist 600 ms after a playlist does nothing.
     */
    long clicktime = 0;
    private void onArtistItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (System.currentTimeMillis() - clicktime > 1000) {
            // Every mainService field the detail screen reads is set before navigating and before
            // the sticky event, so a subscriber that registers later still receives
            // "refreshPlaylist" and finds them filled. The artist type is the singer name followed
            // by TYPE_NETWORK_ARTIST_KUGOU.
            mainService.artistType = artistList.get(position).getSinger_name() + PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU;
            mainService.artistId = artistList.get(position).getSinger_id() + "";
            mainService.artistCoverUrl = artistList.get(position).getSinger_pic();
            mainService.isPlaylistCollected = false;
            mainService.playlistTime = "";
            mainService.playlistPlayTimes = "";
            mainService.playlistType = PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU;
            mainService.mainActivity.ARTIST_DETAIL_FRAGMENT_TAG();
            EventBus.getDefault().postSticky("refreshPlaylist");
            clicktime = System.currentTimeMillis();
        }
    }
    /**
     * Opens the full artist list; a fast repeat tap on the same view id is dropped.
     */
    private void onArtistMoreClick(View view) {

        if (ButtonUtils.isFastDoubleClick(R.id.artist_more_tv)) {
            return;
        }
        Fragment newFragment = new KugouArtistsFragment();
        newFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        newFragment.setExitTransition(new Slide(Gravity.RIGHT));

        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.main_viewpager, newFragment)
                .commit();
    }
    /**
     * Follows the artist-tap pattern: the playlist type is the playlist name followed by
     * TYPE_NETWORK_PLAYLIST_KUGOU, and the raw update_time is turned into display text by
     * MyToolsUtil.getDateTime before the sticky event is posted.
     */
    private void onPlaylistItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (System.currentTimeMillis() - clicktime > 1000) {

            PlaylistFragment.RETURN_STRING = "gsecondp";
            mainService.playlistType = playList.get(position).getDiss_name() + PlaylistFragment.TYPE_NETWORK_PLAYLIST_KUGOU;
            mainService.playlistId = playList.get(position).getDiss_id() + "";
            mainService.playlistCoverUrl = playList.get(position).getDiss_pic();
            String time = MyToolsUtil.getDateTime(playList.get(position).getUpdate_time());
            mainService.playlistTime = time;
            mainService.isPlaylistCollected = false;
            ((MainActivity) getActivity()).PLAYLIST_FRAGMENT_TAG();
            EventBus.getDefault().postSticky("refreshPlaylist");

            clicktime = System.currentTimeMillis();
        }
    }
    /**
     * Opens the full playlist list with the same add-over-container pattern.
     */
    private void onPlaylistMoreClick(View view) {

        if (ButtonUtils.isFastDoubleClick(R.id.playlist_more_tv)) {
            return;
        }
        Fragment newFragment = new KugouPlayListFragment();
        newFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        newFragment.setExitTransition(new Slide(Gravity.RIGHT));

        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.main_viewpager, newFragment)
                .commit();
    }
    /**
     * Opens the radio category screen; the double-click guard is keyed on R.id.new_song_more_tv.
     */
    private void onRadioMoreClick(View view) {

        if (ButtonUtils.isFastDoubleClick(R.id.new_song_more_tv)) {
            return;
        }
        Fragment newFragment = new KugouRadioClassifyFragment();
        newFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        newFragment.setExitTransition(new Slide(Gravity.RIGHT));

        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.main_viewpager, newFragment)
                .commit();
    }

    /**
     * Opens the daily recommendation as a playlist with no id; its cover is the image URL from the
     * last daily-recommend response, or empty if none has arrived. Unlike the item taps,
     * navigation and the "refreshPlaylist" event are handed to CommonUtilsKt.postPlaylistEvent
     * with the activity.
     */
    private void onDayRecommendClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        PlaylistFragment.RETURN_STRING = "gsecondp";
        mainService.playlistType = PlaylistFragment.TYPE_EVERY_DAY_RECOMMEND_KUGOU;
        mainService.playlistId = "";
        mainService.playlistCoverUrl = dayRecommendResultBean != null ? dayRecommendResultBean.getData() : "";
        mainService.isPlaylistCollected = false;
        mainService.playlistTime = "";
        CommonUtilsKt.postPlaylistEvent((MainActivity)getActivity(), "refreshPlaylist");
    }

    /**
     * Same flow as the daily recommendation with TYPE_YOUR_LIKE_RECOMMEND_KUGOU and no cover URL.
     */
    private void onYourLikeClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        PlaylistFragment.RETURN_STRING = "gsecondp";
        mainService.playlistType = PlaylistFragment.TYPE_YOUR_LIKE_RECOMMEND_KUGOU;
        mainService.playlistId = "";
        mainService.playlistCoverUrl = "";
        mainService.isPlaylistCollected = false;
        mainService.playlistTime = "";
        CommonUtilsKt.postPlaylistEvent((MainActivity)getActivity(), "refreshPlaylist");
    }

    /**
     * Dispatches on the tapped entry's label. "我喜欢" opens the like list as a playlist with id "1";
     * "自建歌单" and "收藏歌单" open MyCollectsFragment with a FromTypeBean holding the matching type
     * constant twice, followed by a sticky "refreshMyCollects". Any other label does nothing.
     */
    private void onUserCollectItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (System.currentTimeMillis() - clicktime > 1000) {

            if (userCollectsDataList.get(position).getDiss_name().equals("我喜欢")) {
                PlaylistFragment.RETURN_STRING = "gsecondp";
                mainService.playlistType = "我喜欢" + PlaylistFragment.TYPE_NETWORK_LIKE_LIST_KUGOU;
                mainService.playlistId = "1";
                mainService.playlistCoverUrl = "";
                mainService.isPlaylistCollected = false;
                mainService.playlistTime = "";
                CommonUtilsKt.postPlaylistEvent((MainActivity)getActivity(), "refreshPlaylist");
            } else if (userCollectsDataList.get(position).getDiss_name().equals("自建歌单")) {
                MyCollectsFragment.RETURN_STRING = "gsecondp";
                mainService.myCollectsFromTypeBean = new FromTypeBean(MyCollectsFragment.TYPE_KUGOU_NEW_PLAYLIST, MyCollectsFragment.TYPE_KUGOU_NEW_PLAYLIST);
                mainService.mainActivity.MY_COLLECTS_FRAGMENT_TAG();
                EventBus.getDefault().postSticky("refreshMyCollects");
            } else if (userCollectsDataList.get(position).getDiss_name().equals("收藏歌单")) {
                MyCollectsFragment.RETURN_STRING = "gsecondp";
                mainService.myCollectsFromTypeBean = new FromTypeBean(MyCollectsFragment.TYPE_KUGOU_PLAYLIST, MyCollectsFragment.TYPE_KUGOU_PLAYLIST);
                mainService.mainActivity.MY_COLLECTS_FRAGMENT_TAG();
                EventBus.getDefault().postSticky("refreshMyCollects");

            }
        }
    }


    /**
     * 每日推荐
     */
    private void getPrivateRecommend() {
        Log.e("test", "getPrivateRecommend：" + SystemUtil.getDeviceId(getActivity()));
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).getKugouEveryDayHome(), new ModelListener() {
                    @Override
                    public void onSuccess(String reqson) {
                        Log.e("test", "getPrivateRecommend:" + reqson);
                        // The parsed bean is stored even when the code reports an error, so a
                        // later daily-recommend tap uses whatever data it carries.
                        dayRecommendResultBean = gson.fromJson(reqson, KugouDayRecommendResultBean.class);

                        // Code 30003 calls outTimeLogin(false) and then carries on below. Codes
                        // 50016 and 50018 return at once, leaving the loading dialog and the
                        // refresh header for the radio callback to end.
                        if (dayRecommendResultBean.getCode() == 30003) {
                            MainActivity mainActivity = mainService.mainActivity;
                            if (mainActivity != null) {
                                mainActivity.outTimeLogin(false);
                            }
                        } else if (dayRecommendResultBean.getCode() == 50016) {
                            PlatformFragment.bindWyy(getActivity());
                            return;
                        } else if (dayRecommendResultBean.getCode() == 50018) {
                            EventBus.getDefault().postSticky("bindKugou");
                            return;
                        }


                        // The image URL is loaded only while the fragment is attached, since
                        // Glide.with is given the activity.
                        if (dayRecommendResultBean.isSuccess() && getActivity() != null) {
                            Glide.with(getActivity()).load(dayRecommendResultBean.getData()).into(binding.dayRecommendImg);
                        }
                        if (getActivity() != null) {
                            ((BaseActivity)getActivity()).hideLoadingDialog();
                        }
                        // Ends pull-to-refresh and resets the header animation to its first frame;
                        // the radio callback does the same, so whichever of the two finishes first
                        // stops the indicator.
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        Log.e("test",  "getPrivateRecommende:" + errMsg);
                        // A failed request still hides the dialog and ends the refresh, so a
                        // network error does not leave the header spinning.
                        if (getActivity() != null) {
                            ((BaseActivity)getActivity()).hideLoadingDialog();
                        }
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                    }
                });

    }

    /**
     * The English "d MMMM" pattern yields the day of month, one space and the full month name;
     * after upper-casing, splitting on the space puts the day number and the month name into their
     * own views.
     */
    private void setDayUIs() {
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM", Locale.ENGLISH);
        String formattedDate = dateFormat.format(currentDate).toUpperCase(Locale.ENGLISH);
        binding.dayDateTv.setText(formattedDate.split(" ")[0]);
        binding.monthDateTv.setText(formattedDate.split(" ")[1]);
    }

    /**
     * 收藏的歌单和我的收藏
     */
    private void getUserCollects() {
        // Three independent requests fill the covers of the three seeded entries: the album
        // picture of the like list's first song goes to index 0, the first self-built playlist's
        // picture to index 1 and the first collected playlist's picture to index 2. An empty
        // result leaves that cover unchanged, and the request arguments are passed as they stand.
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).getSongList("1", 0, 20, "4"), new ModelListener() {
                    @Override
                    public void onSuccess(String reqson) {
                        KugouLikeListResultBean resultBean = gson.fromJson(reqson, KugouLikeListResultBean.class);

                        // Code 30003 calls outTimeLogin(false) and the success check still runs
                        // afterwards; each content fetch in this file repeats the same check.
                        if (resultBean.getCode() == 30003) {
                            MainActivity mainActivity = mainService.mainActivity;
                            if (mainActivity != null) {
                                mainActivity.outTimeLogin(false);
                            }
                        }

                        if (resultBean.isSuccess()) {
                            if (resultBean.getData().getSonglist().size() != 0) {
                                Log.e("test", "getUserCollects1:" + gson.toJson(resultBean));
                                userCollectsDataList.get(0).setDiss_pic(resultBean.getData().getSonglist().get(0).getAlbum_pic());
                                kugouUserCollectsAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        Log.e("test", "getUserCollects1f:" + errMsg);
                    }
                });
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).getSongList("2", 0, 20, "4"), new ModelListener() {
                    @Override
                    public void onSuccess(String reqson) {
                        Log.e("test", "getUserCollects2:" + reqson);
                        QQCustomPlaylistResultBean resultBean = gson.fromJson(reqson, QQCustomPlaylistResultBean.class);

                        if (resultBean.getCode() == 30003) {
                            MainActivity mainActivity = mainService.mainActivity;
                            if (mainActivity != null) {
                                mainActivity.outTimeLogin(false);
                            }
                        }

                        if (resultBean.isSuccess()) {
                            if (resultBean.getData().size() != 0) {
                                userCollectsDataList.get(1).setDiss_pic(resultBean.getData().get(0).getDiss_pic());
                                Log.e("test", "getUserCollects21:" + gson.toJson(resultBean));
                                kugouUserCollectsAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                    }
                });
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).getOperSongList(3, 4, 0, 20), new ModelListener() {
                    @Override
                    public void onSuccess(String reqson) {
                        Log.e("test", "getUserCollects3:" + reqson);
                        QQPlaylistResultBean resultBean = gson.fromJson(reqson, QQPlaylistResultBean.class);

                        if (resultBean.getCode() == 30003) {
                            MainActivity mainActivity = mainService.mainActivity;
                            if (mainActivity != null) {
                                mainActivity.outTimeLogin(false);
                            }
                        }

                        if (resultBean.isSuccess()) {
                            if (resultBean.getData().size() != 0) {
                                userCollectsDataList.get(2).setDiss_pic(resultBean.getData().get(0).getDiss_pic());
                                kugouUserCollectsAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                    }
                });
    }

    /**
     * 排行榜列表获取
     */
    private void getKugouTopList() {
        // On success the whole ranking list is replaced by the response data; on failure or an
        // error code the previous entries stay visible.
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).getKugouTopList(), new ModelListener() {
                    @Override
                    public void onSuccess(String reqson) {
                        Log.e("test", "getKugouTopList:" + reqson);
                            KugouTopListResultBean resultBean = gson.fromJson(reqson, KugouTopListResultBean.class);

                            if (resultBean.getCode() == 30003) {
                                MainActivity mainActivity = mainService.mainActivity;
                                if (mainActivity != null) {
                                    mainActivity.outTimeLogin(false);
                                }
                            }

                            if (resultBean.isSuccess()) {
                                topListDataList.clear();
                                topListDataList.addAll(resultBean.getData());
                                kugouTopListAdapter.notifyDataSetChanged();
                            }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                    }
                });
    }

    /**
     * 歌手列表获取
     */
    private void getKugouSingerList() {
        // Replaces the artist list on success; artist taps read singer name, id and picture from
        // these entries by adapter position.
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).getKugouSingerList(), new ModelListener() {
                    @Override
                    public void onSuccess(String reqson) {
                        Log.e("test", "getUserCollects:" + reqson);
                            KugouSingerListResultBean resultBean = gson.fromJson(reqson, KugouSingerListResultBean.class);

                            if (resultBean.getCode() == 30003) {
                                MainActivity mainActivity = mainService.mainActivity;
                                if (mainActivity != null) {
                                    mainActivity.outTimeLogin(false);
                                }
                            }

                            if (resultBean.isSuccess()) {
                                artistList.clear();
                                artistList.addAll(resultBean.getData());
                                artistListAdapter.notifyDataSetChanged();
                            }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                    }
                });
    }

    /**
     * 歌单列表获取
     */
    private void getKugouPlaylistAwesome() {
        // Replaces the playlist list on success; playlist taps read name, id, picture and update
        // time from these entries by adapter position.
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).getKugouPlaylistAwesome(), new ModelListener() {
                    @Override
                    public void onSuccess(String reqson) {
                        Log.e("test", "getUserCollects:" + reqson);
                            KugouPlaylistAwesomeResultBean resultBean = gson.fromJson(reqson, KugouPlaylistAwesomeResultBean.class);

                            if (resultBean.getCode() == 30003) {
                                MainActivity mainActivity = mainService.mainActivity;
                                if (mainActivity != null) {
                                    mainActivity.outTimeLogin(false);
                                }
                            }

                            if (resultBean.isSuccess()) {
                                playList.clear();
                                playList.addAll(resultBean.getData());
                                playListAdapter.notifyDataSetChanged();
                            }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                    }
                });
    }

    /**
     * 热点电台列表获取
     */
    private void getKugouRadioListData() {
        // Empties the three radio lists and notifies any existing adapter immediately, so the
        // pager does not keep showing stale groups while the request is in flight.
        radioClassifyLabelIdList.clear();
        radioClassifyLabelTitleList.clear();
        radiolistClassifyFragmentList.clear();
        if ( binding.radioViewPager.getAdapter() != null) {
            binding.radioViewPager.getAdapter().notifyDataSetChanged();
        }
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).getKugouRadioListData(), new ModelListener() {
                    @Override
                    public void onSuccess(String reqson) {
                        KugouRadioListDataResultBean resultBean = gson.fromJson(reqson, KugouRadioListDataResultBean.class);

                        if (resultBean.getCode() == 30003) {
                            MainActivity mainActivity = mainService.mainActivity;
                            if (mainActivity != null) {
                                mainActivity.outTimeLogin(false);
                            }
                        }

                        if (resultBean.isSuccess()) {
                            // Each response group appends its id, its name and a new page
                            // fragment, keeping the three lists index-aligned.
                            for (KugouRadioListDataResultBean.DataDTO singleRadioListData : resultBean.getData()) {
                                radioClassifyLabelIdList.add(singleRadioListData.getGroup_id());
                                radioClassifyLabelTitleList.add(singleRadioListData.getGroup_name());

                                // 每个分类最多取 9 个电台
                                ArrayList<KugouRadioListDataResultBean.DataDTO.RadiosDTO> playList = new ArrayList<>();
                                for (KugouRadioListDataResultBean.DataDTO.RadiosDTO singleRadio : singleRadioListData.getRadios()) {
                                    if (playList.size() < 9) {
                                        playList.add(singleRadio);
                                    }

                                }
                                radiolistClassifyFragmentList.add(new KugouRadioClassifyDataFragment(playList));
                            }
                            // The adapter, tab binding and page listener are set up only on the
                            // first successful load, and later loads only notify the existing
                            // adapter. The offscreen limit is one less than the page count, so 4
                            // groups give 3 and every page stays alive.
                            if ( binding.radioViewPager.getAdapter() == null) {
                                binding.radioViewPager.setOffscreenPageLimit(radiolistClassifyFragmentList.size() - 1);
                                binding.radioViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), radiolistClassifyFragmentList, radioClassifyLabelTitleList));
                                binding.radioTablayout.setupWithViewPager(binding.radioViewPager);
                                binding.radioViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    }

                                    @Override
                                    public void onPageSelected(int position) {

                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                            } else {
                                binding.radioViewPager.getAdapter().notifyDataSetChanged();
                            }
                        }
                        // Hides the loading dialog and ends the refresh whether or not the
                        // response was a success.
                        if (getActivity() != null) {
                            ((BaseActivity)getActivity()).hideLoadingDialog();
                        }
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        // A failure ends the dialog and the refresh the same way, so
                        // pull-to-refresh never waits on a failed radio request.
                        if (getActivity() != null) {
                            ((BaseActivity)getActivity()).hideLoadingDialog();
                        }
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                    }
                });
    }
}
