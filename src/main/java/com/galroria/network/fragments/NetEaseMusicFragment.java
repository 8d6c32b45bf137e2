/*
 * Shows one music platform's home screen inside the main activity. The screen has a row of the
 * user's collections, recommended playlists, four chart entries, artists, tabbed playlist and
 * podcast categories, and an image button that plays a roaming track list. onCreateView shows a
 * loading dialog and fetches the roaming tracks. After the service connects, initViews builds
 * adapters over the fragment's list fields and starts one request per section, and each callback
 * refills its list and notifies its adapter, with several failure callbacks starting the next
 * section's request. Clicks reach handlers through two listener classes that switch on an index,
 * and the handlers either add a detail fragment or set shared fields on mainService before asking
 * the activity to show a page.
 */
package com.galroria.network.fragments;
import io.flutter.adapter.SWDeviceManager;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.Slide;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.KugouUserCollectsAdapter;
import com.galroria.network.adapters.WyyArtistListAdapter;
import com.galroria.network.adapters.WyyDailyRecommendAdapter;
import com.galroria.network.adapters.WyyTopListAdapter;
import com.galroria.network.beans.FromTypeBean;
import com.galroria.network.beans.KugouLikeListResultBean;
import com.galroria.network.beans.KugouUserCollectsResultBean;
import com.galroria.network.beans.QQCustomPlaylistResultBean;
import com.galroria.network.beans.QQPlaylistResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.WyyCollectPodcastlistResultBean;
import com.galroria.network.beans.WyyGetArtistsResultBean;
import com.galroria.network.beans.WyyPrivateRecommendResultBean;
import com.galroria.network.beans.WyyPrivateRoamingResultBean;
import com.galroria.network.beans.WyyTopListResultBean;
import com.galroria.network.databinding.FragmentNeteaseMusicBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.FlutterPlayControlAdapter.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetEaseMusicFragment extends BaseFragment<FragmentNeteaseMusicBinding> {

    /**
     * Created in initViews before any request that notifies it is started, like the other three
     * adapters.
     */
    WyyDailyRecommendAdapter wyyRecommendAdapter;
    List<WyyPrivateRecommendResultBean.DataDTO> privateRecommendList = new ArrayList<>();
    /**
     * Adapter for the chart grid over topListDataList, which getTopList fills with four entries.
     */
    WyyTopListAdapter qqTopListAdapter;


    List<WyyTopListResultBean.DataDTO.ListDTO> topListDataList = new ArrayList<>();
    /**
     * Fixed four-slot collection row: initViews adds the placeholders, and getUserCollects only
     * replaces each slot's cover picture, by index 0 to 3.
     */
    KugouUserCollectsAdapter kugouUserCollectsAdapter;
    List<KugouUserCollectsResultBean.DataDTO> userCollectsDataList = new ArrayList<>();
    /**
     * Time in milliseconds of the last accepted click; item handlers ignore clicks within 1000 ms
     * of it, but only topListItemClick, artistItemClick and playPrivateRoamingClick update it.
     */
    long clicktime = 0;

    /**
     * Tracks built by getWyyPrivateRoamingList and played as a whole by the roaming image button;
     * it stays empty until that request succeeds, and the button then does nothing.
     */
    List<MusicDataBean.DataBean> WyyPrivateRoamingPlayingList=new ArrayList<>();


    //歌单分类
    List<Fragment> playlistClassifyFragmentList=new ArrayList<>();
    /**
     * Together with the fragment list above, these lists are parallel: index i in each describes
     * the same label, and the pager, the tab titles and PlaylistClassifyPageListener all read them
     * by the same position.
     */
    List<String> playlistClassifyLabelTitleList=new ArrayList<>();
    List<String> playlistClassifyTagList=new ArrayList<>();
    List<String> playlistClassifyLabelIdList=new ArrayList<>();

    //播客分类
    List<Fragment> podcastlistClassifyFragmentList=new ArrayList<>();
    /**
     * With the podcast fragment list above, these are parallel by index; each id is passed both to
     * its page fragment and in the category events.
     */
    List<String> podcastClassifyLabelTitleList=new ArrayList<>();
    List<Integer> podcastClassifyLabelIdList=new ArrayList<>();

    //歌手列表
    List<WyyGetArtistsResultBean.DataDTO> artistList=new ArrayList<>();
    /**
     * Its list is replaced as a whole on each successful getArtistList response.
     */
    WyyArtistListAdapter artistListAdapter;

    public NetEaseMusicFragment() {
    }


    public static NetEaseMusicFragment newInstance() {
        return new NetEaseMusicFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist first, because every later step and every request callback
        // reaches views through it.
        setContentView(inflater, R.layout.fragment_netease_music,container);
        ((BaseActivity) getActivity()).showLoadingDialog(getString(R.string.loading_datas));
        // Fetches the roaming tracks before initViews has run; its callback only fills
        // WyyPrivateRoamingPlayingList and notifies no adapter.
        getWyyPrivateRoamingList();
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // initViews reads mainService.mainActivity when it builds the recommend adapter, so view
        // setup waits for the service and then runs 50 ms later through the handler.
        handler.postDelayed(() -> initViews(),50);
    }



// 播客分类
void gePodcastListClassify(){
        // Package-private because PlaylistClassifyListener calls it on failure. The podcast lists
        // are cleared and the pager notified before the request, because PodcastClassifyListener
        // only appends to them; without the clear, a refresh would repeat every tab.
        podcastClassifyLabelIdList.clear();
        podcastClassifyLabelTitleList.clear();

        podcastlistClassifyFragmentList.clear();
        if(binding.podcastViewPager.getAdapter()!=null) {
            binding.podcastViewPager.getAdapter().notifyDataSetChanged();
        }
// PodcastClassifyListener rebuilds the pager and also hides the loading dialog and ends the
// refresh animation, on both success and failure.
UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getWyyPodcastListClassify(),new PodcastClassifyListener(this
));
}


    /**
     * Replaces artistList with the server's artists. On failure it moves on to
     * getSongListClassify, so a failed request still leads on to the category requests.
     */
    private void getArtistList() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                .getWyySingerList(-1,-1),new ModelListener() {
            @Override
            public void onFailed(String erroMsg) {
                getSongListClassify();
            }

            @Override
            public void onSuccess(String successMsg) {
                WyyGetArtistsResultBean wyyGetArtistsResultBean = gson.fromJson(successMsg, WyyGetArtistsResultBean.class);
                // Code 30003 makes the activity call outTimeLogin(false); the isSuccess check
                // below still runs after it, as in the other callbacks.
                if (wyyGetArtistsResultBean.getCode() == 30003) {
                    //登录过期，重新登录
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (wyyGetArtistsResultBean.isSuccess()) {
                    artistList.clear();
                    artistList.addAll(wyyGetArtistsResultBean.getData());
                    artistListAdapter.notifyDataSetChanged();
                }

            }
        });
    }



    /**
     * Fills the recommend row. On failure it starts getTopList, which continues a fallback chain:
     * getTopList, then getArtistList, then getSongListClassify, then gePodcastListClassify, each
     * on the previous one's failure.
     */
    private void getPrivateRecommend() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                .getWyyRecommendPlaylists(),new ModelListener() {
            @Override
            public void onFailed(String erroMsg) {

            getTopList();

            }

            @Override
            public void onSuccess(String successMsg) {
                WyyPrivateRecommendResultBean wyyPrivateRecommendResultBean = gson.fromJson(successMsg, WyyPrivateRecommendResultBean.class);
                if (wyyPrivateRecommendResultBean.getCode() == 30003) {
                    //登录过期，重新登录
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }else if (wyyPrivateRecommendResultBean.getCode() ==50016) {
                    // 未绑定
                    //未绑定时再打开绑定平台弹框
                    PlatformFragment.bindWyy(getActivity());
                   // Returning here leaves privateRecommendList unchanged once the bind prompt has
                   // opened.
                   return;
                }
                if (wyyPrivateRecommendResultBean.isSuccess()) {
                    privateRecommendList.clear();
                    privateRecommendList.addAll(wyyPrivateRecommendResultBean.getData());
                    wyyRecommendAdapter.notifyDataSetChanged();
                }

            }
        });
    }
    /**
     * Clears the parallel playlist lists and notifies the pager before requesting, because
     * PlaylistClassifyListener appends to them. The request passes 0 when MyToolsUtil.isZh reports
     * a Chinese locale and 1 otherwise.
     */
    private void getSongListClassify() {
        playlistClassifyLabelIdList.clear();
        playlistClassifyLabelTitleList.clear();
        playlistClassifyTagList.clear();
        playlistClassifyFragmentList.clear();
        if(binding.playlistViewPager.getAdapter()!=null) {
            binding.playlistViewPager.getAdapter().notifyDataSetChanged();
        }
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                .getWyySongListClassify(MyToolsUtil.isZh(UIApplication.instance)?0:1),new PlaylistClassifyListener(this));
    }
    /**
     * Shows four chart entries in the grid; on failure it falls through to getArtistList.
     */
    private void getTopList() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                .getWyyTopList(),new ModelListener() {
            @Override
            public void onFailed(String erroMsg) {
                getArtistList();
            }

            @Override
            public void onSuccess(String successMsg) {
                WyyTopListResultBean wyyTopListResultBean = gson.fromJson(successMsg, WyyTopListResultBean.class);
                if (wyyTopListResultBean.getCode() == 30003) {
                    //登录过期，重新登录
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (wyyTopListResultBean.isSuccess()) {
                    topListDataList.clear();
                    // Always copies the first four lists of the fourth data group (index 3), so
                    // the response must hold at least four groups with at least four entries in
                    // that group.
                    for (int i = 0; i < 4; i++) {
                        topListDataList.add(wyyTopListResultBean.getData().get(3).getList().get(i));
                    }

                    qqTopListAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Starts four independent requests, each updating the cover picture of one fixed slot: slot 0
     * from the first song of getSongList "1", slot 1 from the first entry of getSongList "2", slot
     * 2 from getOperSongList, and slot 3 from the first collected podcast. The slots must already
     * exist, so initViews adds the four placeholders before calling this.
     */
    private void getUserCollects() {


        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                .getSongList("1",0,20,"3"),new ModelListener() {
            @Override
            public void onFailed(String erroMsg) {
                Log.e("test",  "getUserCollects1f:" + erroMsg);


            }

            @Override
            public void onSuccess(String successMsg) {
                KugouLikeListResultBean kugouLikeListResultBean = gson.fromJson(successMsg, KugouLikeListResultBean.class);
                if (kugouLikeListResultBean.getCode() == 30003) {
                    //登录过期，重新登录
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (kugouLikeListResultBean.isSuccess()) {
                    Log.e("test",  "getUserCollects1:" + gson.toJson(kugouLikeListResultBean));
                    // An empty result leaves the slot's picture as the empty string set in
                    // initViews; the other three callbacks behave the same way.
                    if (kugouLikeListResultBean.getData().getSonglist().size() != 0) {


                        userCollectsDataList.get(0).setDiss_pic(kugouLikeListResultBean.getData().getSonglist().get(0).getAlbum_pic());


                        kugouUserCollectsAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                .getSongList("2",0,20,"3"),new ModelListener() {
            @Override
            public void onFailed(String erroMsg) {

            }

            @Override
            public void onSuccess(String successMsg) {
                Log.e("test", "getUserCollects2:" + successMsg);

                QQCustomPlaylistResultBean qqCustomPlaylistResultBean = gson.fromJson(successMsg, QQCustomPlaylistResultBean.class);
                if (qqCustomPlaylistResultBean.getCode() == 30003) {
                    //登录过期，重新登录
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (qqCustomPlaylistResultBean.isSuccess()) {
                    if (qqCustomPlaylistResultBean.getData().size() != 0) {

                        userCollectsDataList.get(1).setDiss_pic(qqCustomPlaylistResultBean.getData().get(0).getDiss_pic());
                        Log.e("test", "getUserCollects21:" + gson.toJson(qqCustomPlaylistResultBean));

                        kugouUserCollectsAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                .getOperSongList(3
                        , 3
                        , 0
                        , 20),new ModelListener() {
            @Override
            public void onFailed(String erroMsg) {

            }

            @Override
            public void onSuccess(String successMsg) {
                Log.e("test", "getUserCollects3:" + successMsg);


                QQPlaylistResultBean qqPlaylistResultBean = gson.fromJson(successMsg, QQPlaylistResultBean.class);
                if (qqPlaylistResultBean.getCode() == 30003) {
                    //登录过期，重新登录
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (qqPlaylistResultBean.isSuccess()) {

                    if (qqPlaylistResultBean.getData().size() != 0) {

                        userCollectsDataList.get(2).setDiss_pic(qqPlaylistResultBean.getData().get(0).getDiss_pic());

                        kugouUserCollectsAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        //获取网易云我的播客
       ((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class)
               .getWyyCollectPodcastList(0, 30),new ModelListener() {
           @Override
           public void onFailed(String erroMsg) {

               Log.e("test","RecommendMusicResponeBean.erromsg:"+erroMsg);
           }

           @Override
           public void onSuccess(String successMsg) {

               WyyCollectPodcastlistResultBean wyyCollectPodcastlistResultBean = gson.fromJson(successMsg, WyyCollectPodcastlistResultBean.class);

               if (wyyCollectPodcastlistResultBean.getCode() == 30003) {
                   //登录过期，重新登录
                   MainActivity mainActivity = mainService.mainActivity;
                   if (mainActivity != null) {
                       mainActivity.outTimeLogin(false);
                   }
               }

               // Unlike the other three callbacks, this one tests code 200 directly rather than
               // isSuccess.
               if (wyyCollectPodcastlistResultBean.getCode() == 200) {
                   if (wyyCollectPodcastlistResultBean.getData().getRecords().size() != 0) {

                       userCollectsDataList.get(3).setDiss_pic(wyyCollectPodcastlistResultBean.getData().getRecords().get(0).getPicUrl());


                       kugouUserCollectsAdapter.notifyDataSetChanged();
                   }
               }


           }


       });
    }
    /**
     * Rebuilds WyyPrivateRoamingPlayingList from the roaming endpoint. The list is cleared at
     * once, so until the response arrives the roaming button finds it empty and does nothing; a
     * failed request leaves it empty.
     */
    private void getWyyPrivateRoamingList() {
        WyyPrivateRoamingPlayingList.clear();
        if(UIApplication.myRetrofitManager!=null) {
            UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                    .getWyyPrivateRoamingList(), new ModelListener() {
                @Override
                public void onFailed(String erroMsg) {

                }

                @Override
                public void onSuccess(String successMsg) {

                    WyyPrivateRoamingResultBean wyyPrivateRoamingResultBean = gson.fromJson(successMsg, WyyPrivateRoamingResultBean.class);
                    if (wyyPrivateRoamingResultBean.getCode() == 30003) {
                        //登录过期，重新登录
                        MainActivity mainActivity = mainService.mainActivity;
                        if (mainActivity != null) {
                            mainActivity.outTimeLogin(false);
                        }
                    }
                    if (wyyPrivateRoamingResultBean.isSuccess()) {
                        for (WyyPrivateRoamingResultBean.DataDTO dataDTO : wyyPrivateRoamingResultBean.getData()) {
                            // Each entry becomes a music bean with fixed upload and terrace
                            // values, marked not VIP and not collected, and flagged as private
                            // roaming.
                            MusicDataBean.DataBean dataBean = CommonUtilsKt.createDataBean("music");
                            dataBean.setName(dataDTO.getSong_name());

                            dataBean.setId(dataDTO.getSong_id());
                            dataBean.setArtist(dataDTO.getSinger_name());
                            dataBean.setCoverUrl(dataDTO.getAlbum_pic_500x500());
                            dataBean.setMusicType(dataDTO.getTypeName());
                            dataBean.setFmTypeCode(dataDTO.getTypeName());
                            dataBean.setVip(false);
                            dataBean.setAlg(dataDTO.getAlg());
                            dataBean.setUploadType("0");
                            dataBean.setUnload_terrace_type("3");
                            dataBean.setUpload_create_time("");
                            dataBean.setCollected(false);
                            // MyToolsUtil.gePlayUrlByLevel picks one of the four quality URLs; in
                            // one device mode playWyyPrivateRoaming later skips entries whose
                            // chosen URL is empty.
                            dataBean.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(getActivity(),dataDTO.getSong_play_url(),dataDTO.getSong_play_url_standard(),dataDTO.getSong_play_url_hq(),dataDTO.getSong_play_url_sq()));
                            dataBean.setUnplayable_msg("");
                            dataBean.setCreateTime("");
                            dataBean.setWyyPrivateRomaing(true);

                            WyyPrivateRoamingPlayingList.add(dataBean);
                        }
                    }

                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Wires the whole screen: the refresh listener, fragment-name bookkeeping, click dispatchers,
     * the four adapters and the tab listeners, then the first round of requests. The adapters and
     * collection placeholders come before the requests because every callback notifies an adapter
     * or writes into a placeholder slot.
     */
    private void initViews() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reruns the same six requests as the first load; the header animation
                // started here is stopped in PodcastClassifyListener.
                if (getActivity() != null) {
                    binding.hearderView.playAnimation();
                    getUserCollects();
                    getPrivateRecommend();
                    getTopList();
                    getArtistList();
                    getSongListClassify();
                    gePodcastListClassify();
                }

            }
        });

        // Keeps the activity's list of fragment names consistent before this screen takes over.
        correctFragmentNameList();
        binding.scrollview.scrollTo(0, 0);
        binding.scrollview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        ((MainActivity) getActivity()).setHideBottomLayout();
        // NetEaseMusicClickListener indexes select the handler: 3 is back, 6 search, 7 roaming
        // play, and 0, 1, 2, 4 and 5 are the "more" buttons.
        binding.backBtn.setOnClickListener(new NetEaseMusicClickListener(this,3));
        binding.searchCard.setOnClickListener(new NetEaseMusicClickListener(this,6));


        // The placeholders are re-added on every initViews run, and clearing first keeps exactly
        // four, which the slot indexes in getUserCollects and the name checks in
        // userCollectItemClick rely on.
        userCollectsDataList.clear();

        userCollectsDataList.add(new KugouUserCollectsResultBean.DataDTO("1", "我喜欢", ""));
        userCollectsDataList.add(new KugouUserCollectsResultBean.DataDTO("2", "自建歌单", ""));
        userCollectsDataList.add(new KugouUserCollectsResultBean.DataDTO("3", "收藏歌单", ""));
        // The last two entries share id "3", so userCollectItemClick tells them apart by name
        // rather than by id.
        userCollectsDataList.add(new KugouUserCollectsResultBean.DataDTO("3", "我的播客", ""));
        //我的收藏
        binding.userCollectListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        kugouUserCollectsAdapter = new KugouUserCollectsAdapter(R.layout.user_collects_item_list_item, userCollectsDataList);
        binding.userCollectListview.setAdapter(kugouUserCollectsAdapter);
        // Item click indexes: 0 collections, 1 recommend, 2 chart, 3 artist.
        kugouUserCollectsAdapter.setOnItemClickListener(new NetEaseMusicItemClickListener(this,0));
        //每日推荐
        binding.recommandListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        wyyRecommendAdapter = new WyyDailyRecommendAdapter(mainService.mainActivity,R.layout.wyy_recommand_item_list_item, privateRecommendList);
        binding.recommandListview.setAdapter(wyyRecommendAdapter);
        wyyRecommendAdapter.setOnItemClickListener(new NetEaseMusicItemClickListener(this,1));
        //排行榜
        binding.sortListview.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        qqTopListAdapter = new WyyTopListAdapter(R.layout.wyy_top_list_item, topListDataList);
        binding.sortListview.setAdapter(qqTopListAdapter);
        qqTopListAdapter.setOnItemClickListener(new NetEaseMusicItemClickListener(this,2));
        //歌手
        binding.artistListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        artistListAdapter = new WyyArtistListAdapter(R.layout.wyy_playlist_list_item, artistList);
        artistListAdapter.setOnItemClickListener(new NetEaseMusicItemClickListener(this,3));
        binding.artistListview.setAdapter(artistListAdapter);
        binding.lomaingImg.setOnClickListener(new NetEaseMusicClickListener(this,7));


        binding.recommandMoreTv.setOnClickListener(new NetEaseMusicClickListener(this,0));
        binding.podcastMoreTv.setOnClickListener(new NetEaseMusicClickListener(this,1));
        binding.sortMoreTv.setOnClickListener(new NetEaseMusicClickListener(this,2));
        binding.playlistMoreTv.setOnClickListener(new NetEaseMusicClickListener(this,4));
        binding.artistMoreTv.setOnClickListener(new NetEaseMusicClickListener(this,5));

        //歌单分类
        binding.playlistTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reaches the tab text by layout position: the TabLayout's first child is the tab
                // strip, each tab is a LinearLayout, and its child at index 1 is cast to TextView.
                // The title is then shown with only its first letter upper-case, so "ROCK" becomes
                // "Rock"; the title must be non-empty for substring.
                TextView customTab = (TextView)((LinearLayout)((LinearLayout) binding.playlistTablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                customTab.setTextAppearance(R.style.CustomTabSelectedTextAppearance); // 设置选中时的外观
                String text = customTab.getText().toString();
                String capitalizedText = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
                customTab.setText(capitalizedText);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Same lookup and capitalisation as on selection, with the unselected style.
                TextView customTab = (TextView)((LinearLayout)((LinearLayout) binding.playlistTablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                customTab.setTextAppearance(R.style.CustomTabTextAppearance); // 设置未选中时的外观
                String text = customTab.getText().toString();
                String capitalizedText = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
                customTab.setText(capitalizedText);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //播客分类
        binding.podcastTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Same handling as the playlist tabs, applied to the podcast tab strip.
                TextView customTab = (TextView)((LinearLayout)((LinearLayout) binding.podcastTablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                customTab.setTextAppearance(R.style.CustomTabSelectedTextAppearance); // 设置选中时的外观
                String text = customTab.getText().toString();
                String capitalizedText = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
                customTab.setText(capitalizedText);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customTab = (TextView)((LinearLayout)((LinearLayout) binding.podcastTablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                customTab.setTextAppearance(R.style.CustomTabTextAppearance); // 设置未选中时的外观
                String text = customTab.getText().toString();
                String capitalizedText = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
                customTab.setText(capitalizedText);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // 设置页面间距
        binding.podcastViewPager.setPageMargin(-MyToolsUtil.dip2px(getActivity(),40));

        podcastlistClassifyFragmentList.clear();
        podcastClassifyLabelTitleList.clear();
        podcastClassifyLabelIdList.clear();
        // The six requests run at the same time, so their callbacks finish in any order; the
        // loading dialog shown in onCreateView is hidden when the podcast category request
        // completes.
        getUserCollects();
        getPrivateRecommend();
        getTopList();
        getArtistList();
        getSongListClassify();
        gePodcastListClassify();
        Glide.with(getActivity()).load(R.drawable.lomaing).into(binding.lomaingImg);
        // Reports use of this platform once per initViews run.
        uploadPlatformUseTimes();
    }
    /**
     * Removes this fragment directly, drops its name from fragmentNameList and shows the bottom
     * bar that initViews hid. handleEventBus also reaches it through the back button.
     */
    private void backClick(View view) {
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        mainService.mainActivity.fragmentNameList.remove("NetEaseMusicFragment");
        mainService.mainActivity.setShowBottomLayout();
    }


    /**
     * Each "more" handler ignores double taps through ButtonUtils, keyed on a view id, then adds a
     * detail fragment over main_viewpager that slides in and out from the right, without a
     * back-stack entry.
     */
    private void rankMoreClick(View v) {
        if (!ButtonUtils.isFastDoubleClick(R.id.sort_more_tv)) {
            Fragment QQRankListFragment = new WyyRankDetailFragment();
            QQRankListFragment.setEnterTransition(new Slide(Gravity.RIGHT));
            QQRankListFragment.setExitTransition(new Slide(Gravity.RIGHT));
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, QQRankListFragment).commit();

        }
    }
    private void playlistMoreClick(View v) {
        if (!ButtonUtils.isFastDoubleClick(R.id.playlist_more_tv)) {
            Fragment WyyPlayListClassifyFragment = new WyyPlayListClassifyFragment();
            WyyPlayListClassifyFragment.setEnterTransition(new Slide(Gravity.RIGHT));
            WyyPlayListClassifyFragment.setExitTransition(new Slide(Gravity.RIGHT));
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, WyyPlayListClassifyFragment).commit();
        }
    }
    private void artistMoreClick(View v) {
        if (!ButtonUtils.isFastDoubleClick(R.id.artist_more_tv)) {
            Fragment WyyArtistsFragment = new WyyArtistsFragment();
            WyyArtistsFragment.setEnterTransition(new Slide(Gravity.RIGHT));
            WyyArtistsFragment.setExitTransition(new Slide(Gravity.RIGHT));
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, WyyArtistsFragment).commit();
        }
    }

    private void searchClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        mainService.mainActivity.SEARCH_FRAGMENT_TAG(3,0);
    }
    /**
     * Dispatches by the slot's display name. Like recommendItemClick, it checks the 1000 ms window
     * but does not update clicktime, so it is throttled only by an earlier chart, artist or
     * roaming click.
     */
    private void userCollectItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (ClickUtils.isFastClick() || System.currentTimeMillis() - clicktime <= 1000) {
            return;
        }
        // The first slot fills the playlist fields on mainService and posts the refresh through
        // CommonUtilsKt. The other slots open the collections page with a FromTypeBean that
        // selects the list type, then post a sticky "refreshMyCollects".
        if (userCollectsDataList.get(position).getDiss_name().equals("我喜欢")) {
            PlaylistFragment.RETURN_STRING="gsecondp";
            mainService.playlistType = "我喜欢" + PlaylistFragment.TYPE_NETWORK_LIKE_LIST_WYY;
            mainService.playlistId ="1";
            mainService.playlistCoverUrl = "";
            mainService.isPlaylistCollected = false;
            mainService.playlistTime = "";
            CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(),"refreshPlaylist");

        } else if (userCollectsDataList.get(position).getDiss_name().equals("自建歌单")) {
            MyCollectsFragment.RETURN_STRING="gsecondp";
            MyCollectsFragment.TYPE_QQ_NEW_PLAYLIST=getString(R.string.create_playlist);
            mainService.myCollectsFromTypeBean = new FromTypeBean(MyCollectsFragment.TYPE_QQ_NEW_PLAYLIST, MyCollectsFragment.TYPE_WYY_NEW_PLAYLIST);
            mainService.mainActivity.MY_COLLECTS_FRAGMENT_TAG();
            EventBus.getDefault().postSticky("refreshMyCollects");
        } else if (userCollectsDataList.get(position).getDiss_name().equals("收藏歌单")) {
            MyCollectsFragment.RETURN_STRING="gsecondp";
            MyCollectsFragment.TYPE_QQ_PLAYLIST=getString(R.string.favor_playlist);
            mainService.myCollectsFromTypeBean = new FromTypeBean(getString(R.string.favor_playlist), MyCollectsFragment.TYPE_WYY_PLAYLIST);
            mainService.mainActivity.MY_COLLECTS_FRAGMENT_TAG();
            EventBus.getDefault().postSticky("refreshMyCollects");
        }else {
            MyCollectsFragment.RETURN_STRING="gsecondp";
            MyCollectsFragment.TYPE_WYY_PODCAST =getString(R.string.podcast);
            mainService.myCollectsFromTypeBean = new FromTypeBean(MyCollectsFragment.TYPE_WYY_PODCAST, MyCollectsFragment.TYPE_WYY_PODCAST);
            mainService.mainActivity.MY_COLLECTS_FRAGMENT_TAG();
            EventBus.getDefault().postSticky("refreshMyCollects");
        }
    }
    /**
     * Passes the tapped index to the detail fragment as its "position" argument;
     * recommendMoreClick opens the same fragment with 0.
     */
    private void recommendItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (ClickUtils.isFastClick() || System.currentTimeMillis() - clicktime <= 1000) {
            return;
        }
        Fragment WyyRecommendDetailFragment = new WyyRecommendDetailFragment();
        WyyRecommendDetailFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        WyyRecommendDetailFragment.setExitTransition(new Slide(Gravity.RIGHT));
        Bundle bundle=new Bundle();
        bundle.putInt("position", position);
        WyyRecommendDetailFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, WyyRecommendDetailFragment).commit();
    }
    /**
     * Copies the tapped chart entry into the shared playlist fields on mainService, shows the
     * playlist page, and posts a sticky "refreshPlaylist", which EventBus also delivers to a
     * subscriber that registers later.
     */
    private void topListItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick() || System.currentTimeMillis() - clicktime <= 1000) {
            return;
        }
        PlaylistFragment.RETURN_STRING="gsecondp";
        // The type string is the chart name followed by the platform's network-playlist suffix.
        mainService.playlistType = topListDataList.get(position).getName() + PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY;
        mainService.playlistId = topListDataList.get(position).getId()+"";
        mainService.playlistCoverUrl = topListDataList.get(position).getCoverImgUrl();
        mainService.playlistTime = MyToolsUtil.getDateTime(topListDataList.get(position).getCreateTime());
        mainService.playlistPlayTimes= MyToolsUtil.getIntByNumberString(topListDataList.get(position).getPlayCount());
        mainService.isPlaylistCollected = false;
        ((MainActivity) getActivity()).PLAYLIST_FRAGMENT_TAG();
        EventBus.getDefault().postSticky("refreshPlaylist");
        clicktime = System.currentTimeMillis();
    }
    /**
     * Sets the artist fields and resets the playlist time, play count and collected flag, which
     * topListItemClick may have set earlier.
     */
    private void artistItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick() || System.currentTimeMillis() - clicktime <= 1000) {
            return;
        }
        mainService.artistType = artistList.get(position).getSinger_name() + PlaylistFragment.TYPE_NETWORK_ARTIST_WYY;
        mainService.artistId = artistList.get(position).getSinger_id()+"";
        mainService.artistCoverUrl = artistList.get(position).getSinger_pic();

        mainService.isPlaylistCollected = false;
        mainService.playlistTime = "";
        mainService.playlistPlayTimes = "";
        mainService.playlistType = PlaylistFragment.TYPE_NETWORK_ARTIST_WYY;
        mainService.mainActivity.ARTIST_DETAIL_FRAGMENT_TAG();
        EventBus.getDefault().postSticky("refreshPlaylist");
        clicktime = System.currentTimeMillis();
    }
    /**
     * Plays only when the roaming list is non-empty; clicktime is updated even when it is empty.
     */
    private void playPrivateRoamingClick(View v) {
        if (System.currentTimeMillis() - clicktime <= 1000) {
            return;
        }
        if (WyyPrivateRoamingPlayingList.size() != 0) {
            playWyyPrivateRoaming(mainService, WyyPrivateRoamingPlayingList);
        }
        clicktime = System.currentTimeMillis();
    }

    /**
     * Static, and reads no fragment state: the service and the list are passed in. When
     * deviceModeIndex is 1 and a bluetooth device is listed, it refills the bluetooth player's
     * queue and plays. When deviceModeIndex is 0 and a current device exists, it plays through
     * MyToolsUtil.playAudios. Otherwise it opens the device picker, or shows a toast if no device
     * is known at all. Any other deviceModeIndex value does nothing.
     */
    public static void playWyyPrivateRoaming(MainService mainService, List<MusicDataBean.DataBean> wyyPrivateRoamingPlayingList) {

        if(UIApplication.deviceModeIndex ==1) {
            if(UIApplication.bluetoothDeviceList.size()!=0) {

                mainService.mainActivity.blePlayMusicAdapter.musicList.clear();
                // Only entries with a non-empty play URL are queued, so the queue can be shorter
                // than the list.
                for (MusicDataBean.DataBean data : wyyPrivateRoamingPlayingList) {
                    if(!data.getPlayUrl().isEmpty()) {
                        mainService.mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(data);
                    }
                }
                mainService.mainActivity.blePlayMusicAdapter.playMusics();
                mainService.mainActivity.showSliding();
            }else {
                // With no bluetooth device, only a master device count of 0 stops here with a toast.
                // Otherwise the device picker opens with the whole list.
                if(SWDeviceManager.getInstance().getMasterDeviceList().size()==0&&UIApplication.bluetoothDeviceList.size() ==0) {
                    mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.not_found_play_device));
                    return;
                }

                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false,null,wyyPrivateRoamingPlayingList,"",false,true);
            }
        } else  if(UIApplication.deviceModeIndex == 0) {
            // Both operands are the same call, so this tests only whether a current device exists.
            if (UIApplication.getCurrentDevice() != null || UIApplication.getCurrentDevice() != null ) {

                LogUtils.e("test","playWyyPrivateRoamingplayMusics:" + wyyPrivateRoamingPlayingList.size());
                MyToolsUtil.playAudios(mainService.mainActivity, wyyPrivateRoamingPlayingList, new ControlCallback() {
                    @Override
                    public void success(Object response) {
                        // Marks as playing the entry whose id equals the first entry's id; if
                        // several entries share that id, the last match wins.
                        for(MusicDataBean.DataBean data:wyyPrivateRoamingPlayingList){
                            if(data.getId().equals(wyyPrivateRoamingPlayingList.get(0).getId())) {
                                mainService.playingMusic=data;
                            }
                        }

                        // These events and the sliding panel happen only after a successful start;
                        // fail ignores the response.
                        EventBus.getDefault().post("update_media");
                        EventBus.getDefault().post("refreshPlaylistFragmentPos");

                        mainService.mainActivity.showSliding();
                    }

                    @Override
                    public void fail(Object response) {

                    }
                });
            } else {
                // Same fallback as the bluetooth branch: a toast when neither a master device nor
                // a bluetooth device is known, otherwise the picker with the whole list.
                if(SWDeviceManager.getInstance().getMasterDeviceList().size()==0&&UIApplication.bluetoothDeviceList.size() ==0) {
                    mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.not_found_play_device));
                    return;
                }

                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false,null,wyyPrivateRoamingPlayingList,"",false,true);
            }
        }
    }



    /**
     * Opens the recommend detail at position 0.
     */
    private void recommendMoreClick(View v) {
        if (!ButtonUtils.isFastDoubleClick(R.id.recommand_more_tv)) {
            Fragment WyyRecommendDetailFragment = new WyyRecommendDetailFragment();
            WyyRecommendDetailFragment.setEnterTransition(new Slide(Gravity.RIGHT));
            WyyRecommendDetailFragment.setExitTransition(new Slide(Gravity.RIGHT));
            Bundle bundle=new Bundle();
            bundle.putInt("position", 0);
            WyyRecommendDetailFragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, WyyRecommendDetailFragment).commit();
        }
    }

    /**
     * Opens the podcast category page over main_viewpager.
     */
    private void podcastMoreClick(View v) {
        if (!ButtonUtils.isFastDoubleClick(R.id.new_song_more_tv)) {
            Fragment WyyPodcastClassifyFragment = new WyyPodcastClassifyFragment();
            WyyPodcastClassifyFragment.setEnterTransition(new Slide(Gravity.RIGHT));
            WyyPodcastClassifyFragment.setExitTransition(new Slide(Gravity.RIGHT));
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, WyyPodcastClassifyFragment).commit();
        }
    }

    /**
     * Posts a JSON body with platformId "1" and terraceType "3" to usePlatform. The response code
     * goes to MainActivity.handleNetRequestErro, and a failed request is ignored.
     */
    private void uploadPlatformUseTimes() {
        HashMap<String,String> params=new HashMap<>();
        params.put("platformId", "1");
        params.put("terraceType", "3");
LogUtils.e("test","params:"+new Gson().toJson(params));
        ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.getApplication()).myRetrofitManager.createString(ApiService.class).usePlatform(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params))), new ModelListener() {
            @Override
            public void onFailed(String erroMsg) {

            }

            @Override
            public void onSuccess(String successMsg) {
                ResopneBean resopneBean = gson.fromJson(successMsg, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false);
                resopneBean.isSuccess();
            }
        });

    }


    @Override
    public void onDestroyView() {
        // Clears the playlist pager and its parallel lists so that a later view starts empty; the
        // podcast lists are cleared in initViews and gePodcastListClassify instead.
        binding.playlistViewPager.removeAllViews();
        playlistClassifyFragmentList.clear();
        playlistClassifyLabelTitleList.clear();
        playlistClassifyLabelIdList.clear();
        super.onDestroyView();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String message) {
        // The back-press message carries this class's full name, so only this fragment reacts;
        // performClick goes through the back listener to backClick.
        if(message.equals("onBackPressed"+this.getClass().getName())) {
            binding.backBtn.performClick();
        }else if(message.equals("setBigListPaddingBottom")) {
            // Both padding messages set the same 5 dp bottom padding that initViews uses.
            binding.scrollview.setPadding(0, 0, 0, DeviceUtil.dip2px(mainService.mainActivity, 5));
        }else if(message.equals("setLittleListPaddingBottom")) {
            binding.scrollview.setPadding(0, 0, 0, DeviceUtil.dip2px(mainService.mainActivity, 5));
        }
    }

    /**
     * Appends this fragment's name when the last entry is "MainFragment", then removes duplicates
     * while keeping first occurrences in order. The list must be non-empty. Example:
     * [MainFragment, NetEaseMusicFragment, MainFragment] gains a trailing NetEaseMusicFragment and
     * then becomes [MainFragment, NetEaseMusicFragment].
     */
    public void correctFragmentNameList() {
        //错位修复
        if(((MainActivity)getActivity()).fragmentNameList.get(((MainActivity)getActivity()).fragmentNameList.size()-1).equals("MainFragment")) {
            ((MainActivity) getActivity()).fragmentNameList.add("NetEaseMusicFragment");
        }
        ArrayList<String> distinctList = new ArrayList<>(new LinkedHashSet<>(((MainActivity) getActivity()).fragmentNameList));
        ((MainActivity) getActivity()).fragmentNameList.clear();
        ((MainActivity) getActivity()).fragmentNameList.addAll(distinctList);
    }



    // 按序号分发列表项点击
    private class NetEaseMusicItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
        /**
         * Selects the handler; the constructor does not store its fragment argument, because the
         * inner class reaches the enclosing fragment directly.
         */
        int where;

        public NetEaseMusicItemClickListener(NetEaseMusicFragment musicFragment, int position) {
            where=position;

        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // Any index other than 0 to 3 does nothing.
            switch (where) {
                case 0:
                    userCollectItemClick(adapter,view,position);
                    break;
                case 1:
                    recommendItemClick( adapter,view,position);
                    break;
                case 2:
                    topListItemClick(adapter,view,position);
                    break;
                case 3:
                    artistItemClick(adapter,view,position);
                    break;


            }
        }
    }

    

    // 按序号分发按钮点击
    private class NetEaseMusicClickListener implements View.OnClickListener {
        int where;


        public NetEaseMusicClickListener(NetEaseMusicFragment musicFragment, int position) {
            where=position;

        }

        @Override
        public void onClick(View view) {
            // Any index other than 0 to 7 does nothing.
            switch (where) {
                case 0:
                    recommendMoreClick(view);
                    break;
                case 1:
                    podcastMoreClick(view);
                    break;
                case 2:
                    rankMoreClick(view);
                    break;

                case 3:
                    backClick(view);
                    break;
                case 4:
                    playlistMoreClick(view);
                    break;
                case 5:
                    artistMoreClick(view);
                    break;
                case 6:
                    searchClick(view);
                    break;

                case 7:
                    playPrivateRoamingClick(view);
                    break;

            }
        }
    }
}
