/*
 * Shows two pages of recommended tracks in a ViewPager. Page 0 is a default list and page 1 is a
 * list filtered by a chosen style. onServiceConnected posts initViews, which builds both pages,
 * wires their refresh layouts, adapters and style grid, then auto-refreshes both, so getDatas
 * fetches each list and maps the server entries into MusicDataBean.DataBean rows. The two lists,
 * their page counters, the cached cover URLs and the style index in styleParamsAdapter.typePos are
 * shared between the fetch callbacks, the page-change listener and the play, add-to-playlist and
 * bulk handlers. Those handlers act on whichever list belongs to the current page.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.SWDeviceManager;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.BulkOperateActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.SelectPlaylistActivity;
import com.galroria.network.adapters.PlaylistMusicAdapter;
import com.galroria.network.adapters.SelectTerraceAdapter;
import com.galroria.network.adapters.WyyRecommendStyleParamsAdapter;
import com.galroria.network.beans.WyyRecommendDetailResultBean;
import com.galroria.network.databinding.FragmentRecommendDetailWyyBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.BitmapUtil;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields binding, mainService, gson and handler are not declared here, so they come from
 * BaseFragment or its supertypes. Most of the work here runs after onServiceConnected rather than
 * in onCreateView.
 */
public class WyyRecommendDetailFragment extends BaseFragment<FragmentRecommendDetailWyyBinding> {
    static public String RETURN_STRING = "gfirstp";
    View defaultView;
    View styleView;
    RecyclerView defalutRecyclerview;
    RecyclerView styleRecyclerview;
    RefreshLayout defalutRefreshLayout;
    RefreshLayout styleRefreshLayout;
    ViewPageAdapter viewPageAdapter;
    /**
     * Always holds exactly two pages after initViews: index 0 is the default list and index 1 is
     * the style list. The getCurrentItem() == 0 / == 1 checks throughout rely on this order.
     */
    List<View> viewslist = new ArrayList<>();
    PlaylistMusicAdapter playlistMusicAdapter;
    /**
     * The same list instance is handed to playlistMusicAdapter, so getDatas mutates it in place
     * and then calls notifyDataSetChanged instead of passing a new list.
     */
    List<MusicDataBean.DataBean> musiclist = new ArrayList<>();
    List<MusicDataBean.DataBean> styleMusiclist = new ArrayList<>();
    /**
     * Labels shown in the style grid, localised by MyToolsUtil.isZh. styleList holds the values
     * sent to the server in the same order, so one index (styleParamsAdapter.typePos) selects both
     * the label and the request value.
     */
    List<String> typeList = new ArrayList<>();
    List<String> styleList = new ArrayList<>();
    PlaylistMusicAdapter stylePlaylistMusicAdapter;
    /**
     * Reset to 0 by a pull refresh or a style change. getDatas clears the list only while the
     * counter is 0, and each successful (code 200) response increments it.
     */
    int currentPage = 0;
    int styleCurrentPage = 0;
    /**
     * Album picture of the first entry in the latest successful default response. It is kept so
     * onPageSelected can redraw the cover when the user swipes back to page 0 without refetching.
     */
    String defaultCoverUrl;
    String styleCoverUrl;
    WyyRecommendStyleParamsAdapter styleParamsAdapter;
    /**
     * The currently open add-to-playlist dialog. openSelectPlaylist dismisses it, and clearDialog
     * resets it to null on dismiss.
     */
    AlertDialog dialog;
    boolean hasTryToAuthQQ = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout into the inherited binding. Views are wired later in initViews, once
        // the service is connected.
        setContentView(inflater, R.layout.fragment_recommend_detail_wyy, container);
        return binding.getRoot();
    }

    /**
     * Dispatches string events on the main thread. "refreshPlaylist" rebuilds everything through
     * initViews, including new pages, new adapters and a fresh fetch of both lists. The back event
     * carries this class's full name as a suffix, so only this fragment reacts to it and reuses
     * the back button's own handler.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event) {
        if (event.equals("refreshPlaylist")) {
            initViews();
        } else if (event.equals("onBackPressed".concat(this.getClass().getName()))) {
            binding.backBtn.performClick();
        } else if (event.equals("refreshPlaylistFragmentPos")) {
            // The null checks matter because this event can arrive before initViews has run, which
            // is at least 50 ms after onServiceConnected.
            if (playlistMusicAdapter != null)
                playlistMusicAdapter.notifyDataSetChanged();
            if (stylePlaylistMusicAdapter != null)
                stylePlaylistMusicAdapter.notifyDataSetChanged();
        } else if (event.equals("setBigListPaddingBottom")) {
            // Both padding events apply a 5 dp bottom padding to both lists. They reach the
            // recycler views directly, so they need initViews to have run first.
            defalutRecyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
            styleRecyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (event.equals("setLittleListPaddingBottom")) {
            defalutRecyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
            styleRecyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        }
    }

    /**
     * The order matters here. The pages are inflated and the pager adapter is set before
     * findViewById is called on them, and both list adapters and styleParamsAdapter exist before
     * autoRefresh triggers getDatas, which notifies those adapters and reads typePos.
     */
    private void initViews() {
        // Registers this fragment in the activity's fragment-name stack before the UI is built.
        // The back button later removes the same name.
        correctFragmentNameList();
        // Inflated without a parent; ViewPageAdapter adds each page to the pager container when
        // the pager asks for it.
        defaultView = LayoutInflater.from(getContext()).inflate(R.layout.recommend_music_list_view, null);
        styleView = LayoutInflater.from(getContext()).inflate(R.layout.recommend_music_list_view, null);
        viewslist.clear();
        viewslist.add(defaultView);
        viewslist.add(styleView);
        viewPageAdapter = new ViewPageAdapter(viewslist);
        binding.viewPager.setAdapter(viewPageAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    binding.bigTitleTv.setText(getString(R.string.defalut_recommand));
                    binding.tab1.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    binding.tab2.setCardBackgroundColor(Color.parseColor("#50ffffff"));
                    binding.styleLayout.setVisibility(View.GONE);
                    binding.paddingView.setVisibility(View.GONE);
                    binding.maskCard.setVisibility(View.GONE);
                    binding.mainCard.setRadius(MyToolsUtil.dip2px(getContext(), 8));
                    setCoverImg(defaultCoverUrl, musiclist.size());
                } else if (position == 1) {
                    binding.bigTitleTv.setText(getString(R.string.style_recommand));
                    binding.mainCard.setRadius(0);
                    binding.tab1.setCardBackgroundColor(Color.parseColor("#50ffffff"));
                    binding.tab2.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    binding.paddingView.setVisibility(View.VISIBLE);
                    binding.maskCard.setVisibility(View.VISIBLE);
                    binding.styleLayout.setVisibility(View.VISIBLE);
                    setCoverImg(styleCoverUrl, styleMusiclist.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // moreLayout opens or closes the style grid. modeLayout is only visible while the grid is
        // open, and tapping it closes the grid.
        binding.moreLayout.setOnClickListener(view -> toggleStyleFlow(view));
        binding.modeLayout.setOnClickListener(view -> hideStyleFlow(view));
        defalutRecyclerview = defaultView.findViewById(R.id.recyclerview);
        defalutRefreshLayout = defaultView.findViewById(R.id.refresh_layout);
        defalutRecyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        // Load more is turned off, so data arrives through refresh or autoRefresh. The load-more
        // listener leaves currentPage unchanged, so a fetch through it would append to the list
        // instead of clearing it.
        defalutRefreshLayout.setEnableLoadMore(false);
        defalutRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the counter first makes getDatas clear the list before the request, so
                // a refresh replaces the rows rather than appending to them.
                currentPage = 0;
                getDatas(0);
            }
        });
        defalutRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDatas(0);
            }
        });
        defalutRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        defalutRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        styleRecyclerview = styleView.findViewById(R.id.recyclerview);
        styleRefreshLayout = styleView.findViewById(R.id.refresh_layout);
        styleRecyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        styleRefreshLayout.setEnableLoadMore(false);
        styleRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                styleCurrentPage = 0;
                getDatas(1);
            }
        });
        styleRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDatas(1);
            }
        });
        styleRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        styleRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Removes this fragment from the activity, drops its name from the name stack (the same
        // string correctFragmentNameList adds) and shows the bottom bar again.
        binding.backBtn.setOnClickListener(view -> {
            mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
            mainService.mainActivity.fragmentNameList.remove("WyyRecommendDetailFragment");
            mainService.mainActivity.setShowBottomLayout();
        });
        // The header background is the default cover drawable, scaled to 50x50 and passed through
        // BitmapUtil.fastblur2 under the key "df_cover". It is rebuilt on every initViews call.
        Bitmap topbitmap = BitmapFactory.decodeResource(mainService.getResources(), R.drawable.swan_df_cover);
        binding.titleLayout.setBackground(new BitmapDrawable(mainService.getResources(), BitmapUtil.fastblur2("df_cover", BitmapUtil.conversionBitmap(topbitmap, 50, 50), 340)));
        // Plays the list of the current page. The double-click guard is keyed by the view id, and
        // an empty list only shows a 1000 ms toast and returns before playAll.
        binding.playAllLayout.setOnClickListener(view -> {
            if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                if (binding.viewPager.getCurrentItem() == 0) {
                    if (musiclist.size() == 0) {
                        mainService.mainActivity.showCustomToast(getString(R.string.no_play_data), 1000, false);
                        return;
                    }
                    playAll(musiclist);
                } else {
                    if (styleMusiclist.size() == 0) {
                        mainService.mainActivity.showCustomToast(getString(R.string.no_play_data), 1000, false);
                        return;
                    }
                    playAll(styleMusiclist);
                }
            }
        });
        binding.dayTv.setText(MyToolsUtil.getTodayForWyy());
        defalutRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        playlistMusicAdapter = new PlaylistMusicAdapter(mainService, R.layout.playlist_music_list_item, musiclist);
        defalutRecyclerview.setAdapter(playlistMusicAdapter);
        // A rapid second tap is ignored through ClickUtils.isFastClick. Otherwise the tapped row
        // plays, with the whole default list passed as the queue.
        playlistMusicAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            clickOneMusic(position, musiclist);
        });
        // Child clicks open the platform-selection dialog only for rows with a play URL. getDatas
        // gives an empty URL to every entry whose playable field is not "1", so those rows do
        // nothing here.
        playlistMusicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (musiclist.get(position).getPlayUrl().isEmpty()) {
                return;
            }
            showSelectTerraceTypeDialog(musiclist.get(position));
        });
        styleRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        stylePlaylistMusicAdapter = new PlaylistMusicAdapter(mainService, R.layout.playlist_music_list_item, styleMusiclist);
        styleRecyclerview.setAdapter(stylePlaylistMusicAdapter);
        stylePlaylistMusicAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            clickOneMusic(position, styleMusiclist);
        });
        stylePlaylistMusicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (styleMusiclist.get(position).getPlayUrl().isEmpty()) {
                return;
            }
            showSelectTerraceTypeDialog(styleMusiclist.get(position));
        });
        // The list is chosen when the button is clicked, not when the listener is set, so the bulk
        // screen always gets the page currently shown.
        binding.multiBtn.setOnClickListener(view -> onClickMultiBtn(binding.viewPager.getCurrentItem() == 0 ? musiclist : styleMusiclist));
        // Fifteen request values, in the same order as the fifteen labels below. For example,
        // typePos 2 shows "Electronic" on a non-Chinese locale but still sends the third entry of
        // styleList.
        styleList.clear();
        styleList.add("华语");
        styleList.add("欧美");
        styleList.add("电子");
        styleList.add("嘻哈说唱");
        styleList.add("睡眠");
        styleList.add("轻音乐");
        styleList.add("民谣");
        styleList.add("儿歌");
        styleList.add("英文儿歌");
        styleList.add("摇篮曲");
        styleList.add("古风");
        styleList.add("活力");
        styleList.add("早晨");
        styleList.add("放松");
        styleList.add("90年代");
        typeList.clear();
        if (MyToolsUtil.isZh(getContext())) {
            typeList.add("华语");
            typeList.add("欧美");
            typeList.add("电子");
            typeList.add("嘻哈说唱");
            typeList.add("睡眠");
            typeList.add("轻音乐");
            typeList.add("民谣");
            typeList.add("儿歌");
            typeList.add("英文儿歌");
            typeList.add("摇篮曲");
            typeList.add("古风");
            typeList.add("活力");
            typeList.add("早晨");
            typeList.add("放松");
            typeList.add("90年代");
        } else {
            typeList.add("Chinese");
            typeList.add("English");
            typeList.add("Electronic");
            typeList.add("Hip-hop");
            typeList.add("Sleep");
            typeList.add("Light");
            typeList.add("Folk");
            typeList.add("Children");
            typeList.add("En-Child");
            typeList.add("Lullaby");
            typeList.add("Antiquity");
            typeList.add("Vitality");
            typeList.add("Morning");
            typeList.add("Relax");
            typeList.add("90s");
        }
        // Five columns lay the fifteen styles out as three rows.
        binding.styleFlow.setLayoutManager(new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false));
        styleParamsAdapter = new WyyRecommendStyleParamsAdapter(mainService, R.layout.wyy_style_params_item, typeList);
        binding.styleFlow.setAdapter(styleParamsAdapter);
        // Selecting a style stores its index, updates the label and resets the page counter so the
        // old rows are cleared. The grid is redrawn to show the selection, and performClick on
        // moreLayout goes through toggleStyleFlow, which hides the grid because it is open. The
        // new style list is then fetched.
        styleParamsAdapter.setOnItemClickListener((adapter, view, typePos) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            styleParamsAdapter.typePos = typePos;
            binding.styleValueTv.setText(typeList.get(typePos));
            styleCurrentPage = 0;
            styleParamsAdapter.notifyDataSetChanged();
            binding.moreLayout.performClick();
            getDatas(1);
        });
        // Shows the label for whatever index styleParamsAdapter starts with, which is also the
        // style the first style fetch will request.
        binding.styleValueTv.setText(typeList.get(styleParamsAdapter.typePos));
        // The arguments must contain "position", which picks the starting tab. getArguments()
        // returning null would throw here.
        binding.viewPager.setCurrentItem(getArguments().getInt("position"));
        // Both lists are fetched on open, whichever tab is shown, so swiping to the other page
        // already has data.
        defalutRefreshLayout.autoRefresh();
        styleRefreshLayout.autoRefresh();
    }

    /**
     * Opens the grid when it is GONE, together with the tap-to-close area and the mask, and
     * switches the label and arrow to the collapse state. In every other case it falls through to
     * hideStyleFlow.
     */
    private void toggleStyleFlow(View view) {
        if (binding.styleFlow.getVisibility() == View.GONE) {
            binding.styleFlow.setVisibility(View.VISIBLE);
            binding.modeLayout.setVisibility(View.VISIBLE);
            binding.maskCard.setVisibility(View.VISIBLE);
            binding.moreTv.setText(getString(R.string.put_away_close_wyy));
            binding.moreImg.setImageResource(R.drawable.icon_drop_up);
            return;
        }
        hideStyleFlow(view);
    }

    /**
     * Collapses the grid and its close area and restores the "more" label and down arrow. The mask
     * card is left visible.
     */
    private void hideStyleFlow(View view) {
        binding.styleFlow.setVisibility(View.GONE);
        binding.modeLayout.setVisibility(View.GONE);
        binding.maskCard.setVisibility(View.VISIBLE);
        binding.moreTv.setText(getString(R.string.more));
        binding.moreImg.setImageResource(R.drawable.icon_drop_down);
    }

    /**
     * A type of 0 loads the default list and any other value loads the style list. The request is
     * sent only while the fragment is attached, which is when getActivity is non-null. The default
     * request passes 1; the style request passes 2 and the styleList value at typePos, so the
     * server gets the same value whatever the UI language.
     */
    private void getDatas(int type) {
        if (type == 0 ) {
            // On a first page the list is emptied and the adapter notified before the request, so
            // stale rows disappear even if the request fails.
            if (currentPage == 0) {
                musiclist.clear();
                playlistMusicAdapter.notifyDataSetChanged();
            }
            if (getActivity() != null)
                ((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getWyyRecommendMusic(1), new ModelListener() {
                    @Override
                    public void onFailed(String erromsg) {
                        // On failure only the spinner stops; the list keeps whatever it held,
                        // which is empty after a cleared first page.
                        LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
                        if (defalutRefreshLayout != null)
                            defalutRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Code 30003 calls outTimeLogin(false) and then falls through: the code is
                        // not 200, so only finishRefresh runs. Codes 50016 and 50018 start a
                        // binding flow and return early. Every path ends with finishRefresh, so
                        // the spinner never stays open.
                        WyyRecommendDetailResultBean responeBean = gson.fromJson(s, WyyRecommendDetailResultBean.class);
                        if (responeBean.getCode() == 30003) {
                            if (mainService.mainActivity != null) {
                                mainService.mainActivity.outTimeLogin(false);
                            }
                        } else if (responeBean.getCode() == 50016) {
                            PlatformFragment.bindWyy(getActivity());
                            if (defalutRefreshLayout != null)
                                defalutRefreshLayout.finishRefresh();
                            return;
                        } else if (responeBean.getCode() == 50018) {
                            // Posted as sticky, so a subscriber that registers after this post
                            // still receives the event.
                            EventBus.getDefault().postSticky("bindKugou");
                            if (defalutRefreshLayout != null)
                                defalutRefreshLayout.finishRefresh();
                            return;
                        }
                        // The cover is taken from the first entry and drawn only if page 0 is
                        // visible. At that point musiclist is still empty after a refresh, so the
                        // count briefly shows "( 0 )". With 20 entries it then becomes "( 20 )"
                        // once the loop below finishes.
                        if (responeBean.getCode() == 200) {
                            if (responeBean.getData().size() != 0)
                                defaultCoverUrl = responeBean.getData().get(0).getAlbum_pic_500x500();
                            if (!TextUtils.isEmpty(defaultCoverUrl) && binding.viewPager.getCurrentItem() == 0)
                                setCoverImg(defaultCoverUrl, musiclist.size());
                            // Incremented on every 200 response, including an empty one, so the
                            // next non-refresh fetch on this page appends.
                            currentPage++;
                            if (responeBean.getData().size() != 0) {
                                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                                // Each entry becomes one DataBean. vip and collected are true only
                                // for the string "1", so getVip and getHot must not be null. The
                                // play URL comes from MyToolsUtil.gePlayUrlByLevel choosing among
                                // four quality URLs, and only for playable "1"; otherwise it is
                                // empty, which every handler here treats as unplayable.
                                for (WyyRecommendDetailResultBean.DataDTO optype : responeBean.getData()) {
                                    MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
                                    dataBean.setType("music");
                                    dataBean.setName(optype.getSong_name());
                                    dataBean.setId(optype.getSong_id());
                                    dataBean.setArtist(optype.getSinger_name());
                                    dataBean.setCoverUrl(optype.getAlbum_pic_500x500());
                                    dataBean.setMusicType(optype.getTypeName());
                                    dataBean.setFmTypeCode(optype.getTypeName());
                                    dataBean.setVip(optype.getVip().equals("1"));
                                    dataBean.setCollected(optype.getHot().equals("1"));
                                    dataBean.setUploadType("0");
                                    dataBean.setAlg(optype.getAlg());
                                    // Upload type "0" and terrace type "3" are the same values
                                    // that playAll and clickOneMusic stamp again before playback.
                                    dataBean.setUnload_terrace_type("3");
                                    dataBean.setPlayUrl(optype.getPlayable().equals("1") ? MyToolsUtil.gePlayUrlByLevel(getActivity(), optype.getSong_play_url(), optype.getSong_play_url_standard(), optype.getSong_play_url_hq(), optype.getSong_play_url_sq()) : "");
                                    // Marked as a trial track when the 30-second URL is non-empty
                                    // and identical to the main play URL.
                                    dataBean.setTrialUrl(!TextUtils.isEmpty(optype.getTry_30s_url()) && optype.getTry_30s_url().equals(optype.getSong_play_url()));
                                    dataBean.setUnplayable_msg("");
                                    dataBean.setCreateTime("");
                                    musiclist.add(dataBean);
                                }
                                playlistMusicAdapter.notifyDataSetChanged();
                                // The count label is shared by both pages, so each branch writes
                                // it only while its own page is visible.
                                if (binding.viewPager.getCurrentItem() == 0)
                                    binding.countTv.setText("( " + musiclist.size() + " )");
                            } else {
                                if (currentPage == 0) {
                                    if (binding.viewPager.getCurrentItem() == 0)
                                        binding.countTv.setText("( 0 )");
                                }
                            }
                        }
                        if (defalutRefreshLayout != null)
                            defalutRefreshLayout.finishRefresh();
                    }
                });
        } else {
            // This branch repeats the default branch for styleMusiclist, styleCurrentPage,
            // styleCoverUrl and page 1, using the same code handling and field mapping.
            if (styleCurrentPage == 0) {
                styleMusiclist.clear();
                stylePlaylistMusicAdapter.notifyDataSetChanged();
            }
            if (getActivity() != null)
                ((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getWyyRecommendMusic(2, styleList.get(styleParamsAdapter.typePos)), new ModelListener() {
                    @Override
                    public void onFailed(String erromsg) {
                        LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
                        if (styleRefreshLayout != null)
                            styleRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(String s) {
                        WyyRecommendDetailResultBean responeBean = gson.fromJson(s, WyyRecommendDetailResultBean.class);
                        if (responeBean.getCode() == 30003) {
                            if (mainService.mainActivity != null) {
                                mainService.mainActivity.outTimeLogin(false);
                            }
                        } else if (responeBean.getCode() == 50016) {
                            PlatformFragment.bindWyy(getActivity());
                            if (styleRefreshLayout != null)
                                styleRefreshLayout.finishRefresh();
                            return;
                        } else if (responeBean.getCode() == 50018) {
                            EventBus.getDefault().postSticky("bindKugou");
                            if (styleRefreshLayout != null)
                                styleRefreshLayout.finishRefresh();
                            return;
                        }
                        if (responeBean.getCode() == 200) {
                            if (responeBean.getData().size() != 0)
                                styleCoverUrl = responeBean.getData().get(0).getAlbum_pic_500x500();
                            // The cover is drawn only while page 1 is visible; otherwise
                            // styleCoverUrl is kept for onPageSelected to use later.
                            if (!TextUtils.isEmpty(styleCoverUrl) && binding.viewPager.getCurrentItem() == 1)
                                setCoverImg(styleCoverUrl, styleMusiclist.size());
                            styleCurrentPage++;
                            if (responeBean.getData().size() != 0) {
                                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                                for (WyyRecommendDetailResultBean.DataDTO optype : responeBean.getData()) {
                                    MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
                                    dataBean.setType("music");
                                    dataBean.setName(optype.getSong_name());
                                    dataBean.setId(optype.getSong_id());
                                    dataBean.setArtist(optype.getSinger_name());
                                    dataBean.setCoverUrl(optype.getAlbum_pic_500x500());
                                    dataBean.setMusicType(optype.getTypeName());
                                    dataBean.setFmTypeCode(optype.getTypeName());
                                    dataBean.setVip(optype.getVip().equals("1"));
                                    dataBean.setCollected(optype.getHot().equals("1"));
                                    dataBean.setUploadType("0");
                                    dataBean.setAlg(optype.getAlg());
                                    dataBean.setUnload_terrace_type("3");
                                    dataBean.setPlayUrl(optype.getPlayable().equals("1") ? MyToolsUtil.gePlayUrlByLevel(getActivity(), optype.getSong_play_url(), optype.getSong_play_url_standard(), optype.getSong_play_url_hq(), optype.getSong_play_url_sq()) : "");
                                    dataBean.setTrialUrl(!TextUtils.isEmpty(optype.getTry_30s_url()) && optype.getTry_30s_url().equals(optype.getSong_play_url()));
                                    dataBean.setUnplayable_msg("");
                                    dataBean.setCreateTime("");
                                    styleMusiclist.add(dataBean);
                                }
                                stylePlaylistMusicAdapter.notifyDataSetChanged();
                                if (binding.viewPager.getCurrentItem() == 1)
                                    binding.countTv.setText("( " + styleMusiclist.size() + " )");
                                else {
                                    if (styleCurrentPage == 0) {
                                        if (binding.viewPager.getCurrentItem() == 1)
                                            binding.countTv.setText("( 0 )");
                                    }
                                }
                            }
                        }
                        if (styleRefreshLayout != null)
                            styleRefreshLayout.finishRefresh();
                    }
                });
        }
    }

    /**
     * Branches on UIApplication.deviceModeIndex; any value other than 0 or 1 does nothing. If no
     * device is available, a device picker titled with titleTv's text is shown when master devices
     * exist, otherwise a "not found" toast.
     */
    public void playAll(List<MusicDataBean.DataBean> muiclist) {
        if (UIApplication.deviceModeIndex == 1) {
            // With a bluetooth or local device, each track is stamped and the player queue
            // cleared. Only tracks with a non-empty play URL are queued, then playback starts and
            // the sliding panel opens.
            if (UIApplication.hasBluetoothOrLocalDevice()) {
                for (MusicDataBean.DataBean dataBean : muiclist) {
                    dataBean.setUploadType("0");
                    dataBean.setUnload_terrace_type("3");
                }
                mainService.mainActivity.blePlayMusicAdapter.musicList.clear();
                for (MusicDataBean.DataBean databean : muiclist) {
                    if (!databean.getPlayUrl().isEmpty())
                        mainService.mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(databean);
                }
                mainService.mainActivity.blePlayMusicAdapter.playMusics();
                mainService.mainActivity.showSliding();
            } else if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0 || UIApplication.hasBluetoothOrLocalDevice()) {
                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, null, muiclist, binding.titleTv.getText().toString(), false, true);
            } else {
                mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.not_found_play_device));
            }
        } else if (UIApplication.deviceModeIndex == 0) {
            // With a current device, every track is stamped and the whole list goes to
            // MyToolsUtil.playAudios, including tracks with an empty URL. The result arrives
            // through the callback.
            if (UIApplication.getCurrentDevice() != null || UIApplication.getCurrentDevice() != null) {
                for (MusicDataBean.DataBean dataBean : muiclist) {
                    dataBean.setUploadType("0");
                    dataBean.setUnload_terrace_type("3");
                    LogUtils.e("test", muiclist.size() + "dataBean" + "uploadtype:" + dataBean.getUploadType() + " mainService.playlistType:" + mainService.playlistType);
                }
                MyToolsUtil.playAudios(mainService.mainActivity, muiclist, new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object data) {
                        // playingMusic ends up as the last element whose id equals the first
                        // element's id. For ids [a, b, a] it is the third element, not the first.
                        for (MusicDataBean.DataBean b : muiclist) {
                            if (b.getId().equals((muiclist.get(0)).getId())) {
                                mainService.playingMusic = b;
                            }
                        }
                        // These posts let other subscribers refresh. This fragment's own handler
                        // re-notifies both adapters on "refreshPlaylistFragmentPos".
                        EventBus.getDefault().post("update_media");
                        EventBus.getDefault().post("refreshPlaylistFragmentPos");
                        mainService.mainActivity.showSliding();
                    }

                    @Override
                    public void fail(Object data) {
                    }
                });
            } else if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0 || UIApplication.hasBluetoothOrLocalDevice()) {
                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, null, muiclist, binding.titleTv.getText().toString(), false, true);
            } else {
                ((BaseActivity) getActivity()).showToast(getString(R.string.not_found_play_device));
            }
        }
    }

    /**
     * pos must be a valid index into list. A playable track is stamped and played with the whole
     * list and pos as the queue position. An unplayable one shows its unplayable message as a
     * toast, and the cast requires the host activity to be a BaseActivity.
     */
    public void clickOneMusic(int pos, List<MusicDataBean.DataBean> list) {
        if (!list.get(pos).getPlayUrl().isEmpty()) {
            list.get(pos).setUploadType("0");
            list.get(pos).setUnload_terrace_type("3");
            mainService.mainActivity.playOneMusic(list.get(pos), list, pos, true);
        } else {
            ((BaseActivity) getActivity()).showToast(list.get(pos).getUnplayable_msg());
        }
    }

    /**
     * The cover loads asynchronously through Glide, with the default cover as placeholder and
     * error image. The loaded bitmap is scaled to 350x350 and blurred with picUrl as the key. The
     * count and mask are set immediately, before the image arrives.
     */
    public void setCoverImg(String picUrl, int size) {
        Glide.with(mainService).asBitmap()
                .load(picUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover)
                .centerCrop()
                .error(R.drawable.swan_df_cover)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap src = BitmapUtil.conversionBitmap(resource, 350, 350);
                        Bitmap blurBitmap = BitmapUtil.fastblur2(picUrl, src, 50);
                        binding.coverImg.setImageBitmap(blurBitmap);
                    }
                });
        binding.countTv.setText("( " + size + " )");
        Bitmap whiteMask = BitmapFactory.decodeResource(getResources(), R.drawable.wyy_white_mask);
        // Integer arithmetic: for a 160 px mask this is 160*3/4 - 160/16 = 120 - 10 = 110, so the
        // top 110 rows are kept and stretched as the mask card background.
        int cutHeight = whiteMask.getHeight() * 3 / 4 - whiteMask.getHeight() / 16;
        Bitmap whiteMask3 = Bitmap.createBitmap(whiteMask, 0, 0, whiteMask.getWidth(), cutHeight);
        binding.maskCard.setBackground(new BitmapDrawable(getResources(), whiteMask3));
    }

    /**
     * Pages are pre-built views. instantiateItem adds the view and returns that same view as the
     * page key, which is why isViewFromObject can compare by identity. With getCount equal to the
     * list size, the modulo leaves positions 0 and 1 unchanged.
     */
    public class ViewPageAdapter extends PagerAdapter {

        private List<View> list_view;

        public ViewPageAdapter(List<View> list) {
            this.list_view = list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list_view.get(position % list_view.size()));
        }

        @Override
        public int getCount() {
            return list_view.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list_view.get(position % list_view.size()));
            return list_view.get(position % list_view.size());
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Builds the target list: at most one platform label chosen by exact match on the track's
     * music type, followed by a fixed last entry. An unrecognised type leaves only that last
     * entry. The dialog is kept in the field so openSelectPlaylist can dismiss it.
     */
    private void showSelectTerraceTypeDialog(MusicDataBean.DataBean databean) {
        //加载dialog布局
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.view_add_to_playlist, null);
        //使用Dialog
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        ArrayList<String> arrayList = new ArrayList<>();
        if (databean.getMusicType().equals("QQ音乐")) {
            arrayList.add(getString(R.string.qq_music));
        } else if (databean.getMusicType().equals("网易云音乐")) {
            arrayList.add(getString(R.string.neteasy_music));
        } else if (databean.getMusicType().equals("酷狗音乐")) {
            arrayList.add(getString(R.string.kugou_music));
        }
        arrayList.add("SWAN");
        BaseQuickAdapter<String, BaseViewHolder> playlistAdapter = new SelectTerraceAdapter(R.layout.terrace_item, arrayList);
        playlistAdapter.setOnItemClickListener((adapter, view, position) -> openSelectPlaylist(databean, arrayList, adapter, view, position));
        recyclerView.setAdapter(playlistAdapter);
        dialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView).create();
        // Dismissing the dialog, whether by a tap outside or programmatically, clears the field
        // through clearDialog.
        dialog.setOnDismissListener(dialogInterface -> clearDialog(dialogInterface));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // The window is styled after show(), with a custom background and bottom gravity.
        window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Wraps the single track in a list and serialises it to JSON under "musiclist". terraceType is
     * the text of the tapped row, so it is either a localised platform label or the fixed last
     * entry. The stored dialog is then dismissed.
     */
    private void openSelectPlaylist(MusicDataBean.DataBean databean, List<String> arrayList, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(getActivity(), SelectPlaylistActivity.class);
        ArrayList<MusicDataBean.DataBean> list = new ArrayList<>();
        list.add(databean);
        intent.putExtra("musiclist", new Gson().toJson(list));
        intent.putExtra("terraceType", arrayList.get(i));
        getActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
        dialog.dismiss();
    }

    private void clearDialog(DialogInterface dialogInterface) {
        dialog = null;
    }

    /**
     * Adds this fragment's name only when the top of the stack is "MainFragment", then removes
     * duplicates while keeping the first occurrence. For example, [MainFragment] becomes
     * [MainFragment, WyyRecommendDetailFragment], and [A, B, A] becomes [A, B]. The activity must
     * be MainActivity and the list must be non-empty, or the get call throws.
     */
    public void correctFragmentNameList() {
        if (((MainActivity) getActivity()).fragmentNameList.get(((MainActivity) getActivity()).fragmentNameList.size() - 1).equals("MainFragment"))
            ((MainActivity) getActivity()).fragmentNameList.add("WyyRecommendDetailFragment");
        LinkedHashSet<String> set = new LinkedHashSet<>(((MainActivity) getActivity()).fragmentNameList);
        ArrayList<String> listWithoutDuplicates = new ArrayList<>(set);
        ((MainActivity) getActivity()).fragmentNameList.clear();
        ((MainActivity) getActivity()).fragmentNameList.addAll(listWithoutDuplicates);
    }

    /**
     * Only tracks with a play URL are serialised for the bulk screen. It also receives the
     * service's current playlistId and the integer terrace type 3.
     */
    public void onClickMultiBtn(List<MusicDataBean.DataBean> muiclist) {
        Intent intent = new Intent(getActivity(), BulkOperateActivity.class);
        intent.putExtra("bulkOperateType", getString(R.string.add_to_playlist));
        ArrayList<MusicDataBean.DataBean> tempList = new ArrayList<>();
        for (MusicDataBean.DataBean databean : muiclist) {
            if (!databean.getPlayUrl().isEmpty())
                tempList.add(databean);
        }
        intent.putExtra("musiclist", gson.toJson(tempList));
        intent.putExtra("favoriteId", mainService.playlistId);
        intent.putExtra("terraceType", 3);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    /**
     * The title is set immediately, while initViews is posted 50 ms later through the inherited
     * handler. Everything that reads views or lists (events, clicks) depends on that delayed call
     * having run.
     */
    @Override
    public void onServiceConnected() {
        binding.bigTitleTv.setText(getString(R.string.defalut_recommand));
        handler.postDelayed(() -> initViews(), 50);
    }
}
