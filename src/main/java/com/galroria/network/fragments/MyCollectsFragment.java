/*
 * Shows one of several playlist, album or podcast collections on a single list screen, choosing
 * which by the fromType of mainService.myCollectsFromTypeBean. onServiceConnected schedules
 * initViews, which picks a layout manager, backing list and adapter for that fromType, wires
 * refresh and load-more, and starts a refresh. Each refresh or load-more calls getMyCollects,
 * whose branch for the same fromType sends a request, appends the parsed items to the shared list
 * and notifies the matching adapter. Tapping an item copies that entry's fields into mainService
 * and posts "refreshPlaylist" so the playlist screen can show it. currentPage carries paging state
 * between calls, and string messages arriving through handleEventBus let other screens refresh the
 * list, press back, adjust padding or hide the sliding bar.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.MyCollectAdapter;
import com.galroria.network.adapters.QQCollectAdapter;
import com.galroria.network.adapters.QQCustomCollectAdapter;
import com.galroria.network.adapters.QQSongListAdapter;
import com.galroria.network.adapters.WyyCollectPodcastAdapter;
import com.galroria.network.adapters.WyySongListAdapter;
import com.galroria.network.beans.FavoriteResponeBean;
import com.galroria.network.beans.QQCustomPlaylistResultBean;
import com.galroria.network.beans.QQPlaylistResultBean;
import com.galroria.network.beans.QQSongListResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.WyyCollectPodcastlistResultBean;
import com.galroria.network.beans.WyyPodcastListResultBean;
import com.galroria.network.beans.WyySongListResultBean;
import com.galroria.network.databinding.FragmentMyCollectsBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The binding type ties the base class to the fragment_my_collects layout. The fields below hold
 * one list per response shape, and only the adapter for the active fromType is ever constructed,
 * so the other adapter fields stay null for the life of this screen.
 */
public class MyCollectsFragment extends BaseFragment<FragmentMyCollectsBinding> {

    /**
     * Each TYPE_ value is compared with fromType, mostly through equalsIgnoreCase, in initViews
     * and getMyCollects. The fields are public, static and not final, and initViews reassigns
     * TYPE_QQ_NEW_PLAYLIST and TYPE_QQ_PLAYLIST from string resources, so after the first
     * initViews run any comparison against those two uses the localized text rather than the text
     * shown here.
     */
    public static String TYPE_LOCAL_PLAYLIST = "我的收藏";
    public static String TYPE_QQ_PLAYLIST = "收藏歌单";
    /**
     * Besides being a fromType key, this text is written straight into the title bar by initViews
     * for the recently-played grid.
     */
    public static String TYPE_LOCAL_LAST_PLAYLIST = "最近播放的歌单";
    public static String TYPE_QQ_PLAYLIST_BY_LABEL_ID = "分类歌单";
    public static String TYPE_WYY_PLAYLIST_BY_LABEL_ID = "网易云分类歌单";
    public static String TYPE_QQ_ALBUM = "收藏专辑";
    public static String TYPE_QQ_NEW_PLAYLIST = "自建歌单";
    public static String TYPE_WYY_NEW_PLAYLIST = "网易云自建歌单";
    public static String TYPE_WYY_PLAYLIST = "网易云收藏歌单";
    public static String TYPE_WYY_PODCAST = "网易云收藏播客";
    public static String TYPE_KUGOU_PLAYLIST = "酷狗收藏歌单";
    public static String TYPE_KUGOU_NEW_PLAYLIST = "酷狗自建歌单";
    /**
     * The create-playlist dialog. It is non-null only while shown: the dismiss listener sets it
     * back to null, which is what lets showCreateNewPlaylistDialog build a fresh dialog the next
     * time the add row is tapped.
     */
    AlertDialog dialog;
    /**
     * Receives plain string messages on the main thread and compares them with case-sensitive
     * equals; any string not listed here is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {

        if (msg.equals("refreshMyCollects")) {
            // autoRefresh fires the OnRefreshListener set in initViews, which resets currentPage
            // for the current type and reloads through getMyCollects.
            binding.refreshLayout.autoRefresh();
        } else if (msg.equals("onBackPressed" + getClass().getName())) {
            binding.backBtn.performClick();
        } else if (msg.equals("setBigListPaddingBottom")) {
            // Both padding messages set the same bottom padding: 5dp converted to pixels for the
            // current display.
            binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (msg.equals("setLittleListPaddingBottom")) {
            binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (msg.equals("my_collects_fragment_hide_slidingbar")) {
            // Only the local-favorites view makes addPlaylistLayout visible, so the sliding bar is
            // hidden only there; onDestroyView sets the flag back to true.
            if (binding.addPlaylistLayout.getVisibility() == View.VISIBLE) {
                ((MainActivity) getActivity()).hideSlidingBar(15);
                UIApplication.isCanShowSlideBar = false;
            }


        }
    }
    public static String RETURN_STRING = "gfirstp";
    /**
     * Backing list for MyCollectAdapter on the local-favorites view. getMyCollects clears it
     * before each request and appends the list inside the first data group of the response.
     */
    List<FavoriteResponeBean.DataDTO.ListDTO> playListslist = new ArrayList<>();
    /**
     * Shared by every self-built playlist view (QQ, WYY, Kugou and the literal "自建歌单" type), each
     * rendered by QQCustomCollectAdapter.
     */
    List<QQCustomPlaylistResultBean.DataDTO> qqNewPlaylistsList = new ArrayList<>();
    /**
     * Shared by the collected-playlist views of all three services and by the QQ album view;
     * unCollectPlaylist removes entries from it by adapter position.
     */
    List<QQPlaylistResultBean.DataDTO> qqPlaylistsList = new ArrayList<>();
    /**
     * Paged grid data for the QQ category view and the recently-played view. It is cleared only
     * when a request starts at page 0, so load-more pages are appended after what is already
     * shown.
     */
    List<QQSongListResultBean.DataDTO.DissInfoDTO> classLabelplaylist = new ArrayList<>();
    /**
     * Paged grid data for the WYY category view, which is requested by item offset rather than
     * page number.
     */
    List<WyySongListResultBean.DataDTO> wyyclassLabelplaylist = new ArrayList<>();
    /**
     * Collected podcast records; the position for the next page comes from the server's cursor
     * rather than from counting loaded items.
     */
    List<WyyCollectPodcastlistResultBean.DataDTO.RecordsDTO> collectPodcastList = new ArrayList<>();
    /**
     * Page state shared by every branch of getMyCollects. Refresh sets it to 1 for the local types
     * and 0 otherwise; the category branches add 1 after each successful response, and the podcast
     * branch replaces it with the cursor the server returns.
     */
    int currentPage = 1;


    /**
     * Only the adapter matching the active fromType is created in initViews, and each
     * getMyCollects branch notifies only its own adapter, so both methods must route the same
     * fromType to the same branch.
     */
    MyCollectAdapter adapter;
    QQCollectAdapter qqCollectAdapter;
    QQCustomCollectAdapter qqCustomCollectAdapter;
    QQSongListAdapter qqSongListAdapter;
    WyySongListAdapter wyySongListAdapter;
    WyyCollectPodcastAdapter collectPodcastAdapter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setContentView inflates the layout and must leave binding assigned, because its root is
        // returned on the next line.
        setContentView(inflater, R.layout.fragment_my_collects, container);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The sliding-bar flag and bar are restored unconditionally here, undoing the hiding done
        // for the local-favorites view whether or not this view had hidden them.
        super.onDestroyView();
        UIApplication.isCanShowSlideBar=true;
        ((MainActivity)getActivity()).showSlidingBar(10);
    }
    /**
     * Loads data for the current fromType. It is called by the refresh listener, after currentPage
     * has been reset, and by the load-more listener, with currentPage left as the last response
     * set it. Every callback ends the refresh and load-more states and stops the header animation,
     * so the indicator stops on success and on failure. type starts at 1 and is changed only in
     * the collected-playlist and album branches.
     */
    private void getMyCollects() {
        int type =1;
        // Local favorites: the list is emptied and redrawn before the request so stale rows
        // disappear at once. One request for 50 items fills the screen, since load-more is
        // disabled for this type; the third argument is 0 when the app language is Chinese and 1
        // otherwise.
        if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_LOCAL_PLAYLIST)){
            playListslist.clear();
            adapter.notifyDataSetChanged();
            currentPage =1;
            // The request is sent only while the fragment is attached to an activity; when
            // detached, the list stays cleared and nothing is loaded.
            if(getActivity()!=null){
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getFavoriteList(0, 50,MyToolsUtil.isZh(UIApplication.instance)?0:1,1), new ModelListener() {




                    @Override
                    public void onFailed(String erromsg) {
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                    }

                    @Override
                    public void onSuccess(String response) {
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                        FavoriteResponeBean  responeBean = gson.fromJson(response, FavoriteResponeBean.class);
                        // Server code 30003 sends the user to login through outTimeLogin(false).
                        // Handling continues afterwards, and the code-200 test below then skips
                        // the list update.
                        if(responeBean.getCode()==30003){
                            if(mainService.mainActivity!=null){
                                mainService.mainActivity.outTimeLogin(false);
                            }

                        }
                        // Only the first element of data is read. An empty list leaves the cleared
                        // list empty, which makes the adapter show its empty view.
                        if(responeBean!=null&&responeBean.getCode()==200&&responeBean.getData().get(0).getList().size()!=0){
                            playListslist.addAll(responeBean.getData().get(0).getList());
                            adapter.notifyDataSetChanged();
                        }

                    }

                });
            }
        }else if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_QQ_PLAYLIST)||mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_WYY_PLAYLIST)||mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_KUGOU_PLAYLIST)){
            // Collected playlists of three services share one list and adapter. type picks the
            // service for getOperSongList: 1 for QQ, 3 for WYY and 4 for anything else, which here
            // is Kugou; for example fromType TYPE_WYY_PLAYLIST gives type 3.
            qqPlaylistsList.clear();
            qqCollectAdapter.notifyDataSetChanged();
            if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_QQ_PLAYLIST)){
                type = 1;
            }else{
                if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_WYY_PLAYLIST)){
                    type = 3;
                }else{
                    type = 4;
                }
            }
            // Copied into an effectively final local so the listener can hand it to
            // unCollectPlaylist. The listener is set again on each refresh, replacing the previous
            // one with the same type.
            final int collectType = type;
            qqCollectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // Only taps on action_btn remove an entry; other child views fall through
                        // the switch and do nothing.
                        case R.id.action_btn:
                            MyCollectsFragment.this.unCollectPlaylist(position,collectType);
                            break;
                    }
                }
            });

            // Always requests from position 0 with 50 items, since load-more is disabled for this
            // type and there is no next page to track.
            currentPage =0;
            if(getActivity()!=null){
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getOperSongList(3,type,currentPage,50), new ModelListener() {




                    @Override
                    public void onFailed(String erromsg) {
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                    }

                    @Override
                    public void onSuccess(String response) {
                        QQPlaylistResultBean  responeBean = gson.fromJson(response, QQPlaylistResultBean.class);
                        // Same expired-login handling as the favorites branch: code 30003 calls
                        // outTimeLogin and the data update below is skipped.
                        if(responeBean.getCode()==30003){
                            if(mainService.mainActivity!=null){
                                mainService.mainActivity.outTimeLogin(false);
                            }

                        }
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                        if(responeBean!=null&&responeBean.getCode()==200){
                            LogUtils.e("test","responeBean != null && responeBean.getCode() == 200");
                            if(responeBean.getData().size()!=0){
                                qqPlaylistsList.addAll(responeBean.getData());
                                qqCollectAdapter.notifyDataSetChanged();
                                // The title is reset from the type bean only when a non-empty page
                                // arrived, so an empty result keeps whatever initViews displayed.
                                binding.titleTv.setText(mainService.myCollectsFromTypeBean.title);

                            }

                        }


                    }

                });
            }

        }else if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_QQ_ALBUM)){
            // Album branch: fromType already matches TYPE_QQ_ALBUM here, so the inner test sets
            // type to 1 and the WYY and Kugou arms are not taken.
            qqPlaylistsList.clear();
            qqCollectAdapter.notifyDataSetChanged();
            if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_QQ_ALBUM)){
                type = 1;
            }else{
                if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_WYY_PLAYLIST)){
                    type = 3;
                }else{
                    type = 4;
                }
            }
            // Starts at position 0 and uses the two-argument getOperSongList overload, which
            // passes no page or size.
            currentPage =0;
            if(getActivity()!=null){
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getOperSongList(3,type), new ModelListener() {




                    @Override
                    public void onFailed(String erromsg) {
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                    }

                    @Override
                    public void onSuccess(String response) {
                        QQPlaylistResultBean  responeBean = gson.fromJson(response, QQPlaylistResultBean.class);
                        if(responeBean.getCode()==30003){
                            if(mainService.mainActivity!=null){
                                mainService.mainActivity.outTimeLogin(false);
                            }

                        }
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                        if(responeBean!=null&&responeBean.getCode()==200){
                            LogUtils.e("test","responeBean != null && responeBean.getCode() == 200");
                            if(responeBean.getData().size()!=0){
                                qqPlaylistsList.addAll(responeBean.getData());
                                qqCollectAdapter.notifyDataSetChanged();
                                binding.titleTv.setText(mainService.myCollectsFromTypeBean.title);

                            }

                        }


                    }

                });
            }

        }else if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_QQ_NEW_PLAYLIST)||mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_WYY_NEW_PLAYLIST)||mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_KUGOU_NEW_PLAYLIST)){
            // Self-built playlists: value is the service code as a string, "1" for QQ, "3" for WYY
            // and "4" otherwise. currentPage is not reset in this branch, so the request sends
            // whatever the refresh listener set, normally 0, with 20 items per page.
            qqNewPlaylistsList.clear();
            qqCustomCollectAdapter.notifyDataSetChanged();
            String value ="1";
            if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_QQ_NEW_PLAYLIST)){
                value = "1";
            }else if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_WYY_NEW_PLAYLIST)){
                value = "3";
            }else{
                value = "4";
            }
            if(getActivity()!=null){
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getSongList("2",currentPage,20,value), new ModelListener() {




                    @Override
                    public void onFailed(String erromsg) {
                        LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                    }

                    @Override
                    public void onSuccess(String strs) {
                        // Unlike the collected-playlist branches, the indicators are finished
                        // before the response is parsed.
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                        QQCustomPlaylistResultBean  responeBean = gson.fromJson(strs, QQCustomPlaylistResultBean.class);
                        if(responeBean.getCode()==30003){
                            if(mainService.mainActivity!=null){
                                mainService.mainActivity.outTimeLogin(false);
                            }

                        }
                        if(responeBean!=null&&responeBean.getCode()==200){
                            LogUtils.e("test","responeBean != null && responeBean.getCode() == 200");
                            if(responeBean.getData().size()!=0){
                                qqNewPlaylistsList.addAll(responeBean.getData());
                                qqCustomCollectAdapter.notifyDataSetChanged();
                                binding.titleTv.setText(mainService.myCollectsFromTypeBean.title);

                            }

                        }


                    }

                });
            }

        }
        else if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_QQ_PLAYLIST_BY_LABEL_ID)){
            // QQ category grid: clearing happens only at page 0, so a refresh starts a new list
            // while load-more pages 1, 2 and so on are appended.
            if(currentPage ==0){
                classLabelplaylist.clear();
                qqSongListAdapter.notifyDataSetChanged();
            }

            // Requests 30 playlists per page for the category held in mainService.classLabelId.
            if(getActivity()!=null){
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getSongListClassify(2,mainService.classLabelId,currentPage,30), new ModelListener() {




                    @Override
                    public void onFailed(String erromsg) {
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                    }

                    @Override
                    public void onSuccess(String response) {
                        QQSongListResultBean  responeBean = gson.fromJson(response, QQSongListResultBean.class);
                        if(responeBean.getCode()==30003){
                            if(mainService.mainActivity!=null){
                                mainService.mainActivity.outTimeLogin(false);
                            }

                        }
                        // Success here is decided by isSuccess rather than a code of 200.
                        // currentPage advances on every successful response, even one whose page
                        // turns out to be empty.
                        if(responeBean!=null&&responeBean.isSuccess()){

                            currentPage = currentPage+1;
                            if(responeBean.getData().getDiss_info().size()!=0){
                                classLabelplaylist.addAll(responeBean.getData().getDiss_info());
                                qqSongListAdapter.notifyDataSetChanged();
                                binding.refreshLayout.finishLoadMore();

                            }else{
                                // An empty page shows the no-more-data footer, which stops further
                                // load-more calls until the next refresh.
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                        }else{
                            // A failed response only ends the load-more state, leaving currentPage
                            // unchanged so a later load-more asks for the same page again.
                            binding.refreshLayout.finishLoadMore();
                        }
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);


                    }

                });
            }

        }
        else if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_WYY_PLAYLIST_BY_LABEL_ID)){
            // WYY category grid: as with the QQ grid, only page 0 clears the list.
            if(currentPage ==0){
                wyyclassLabelplaylist.clear();
                wyySongListAdapter.notifyDataSetChanged();
            }
            if(getActivity()!=null){
                // When the page is 1 but nothing has been loaded yet, it is moved back to 0 so the
                // first request starts at offset 0. This adjustment runs only while attached, but
                // the request below is sent either way. The offset is currentPage*30: page 2 sends
                // offset 60 and limit 30, asking for items 60 to 89.
                if(currentPage ==1&&wyyclassLabelplaylist.isEmpty()){
                    currentPage =0;
                }
            }
            ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getWyyPlaylistOfSongListClassify(mainService.classLabelId,30,currentPage*30), new ModelListener() {




                @Override
                public void onFailed(String erromsg) {
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0);
                }

                @Override
                public void onSuccess(String response) {
                    WyySongListResultBean  responeBean = gson.fromJson(response, WyySongListResultBean.class);
                    if(responeBean.getCode()==30003){
                        if(mainService.mainActivity!=null){
                            mainService.mainActivity.outTimeLogin(false);
                        }

                    }
                    if(responeBean!=null&&responeBean.isSuccess()){

                        // The page advances on every successful response; the next load-more then
                        // sends offset currentPage*30.
                        currentPage = currentPage+1;
                        if(responeBean.getData().size()!=0){
                            wyyclassLabelplaylist.addAll(responeBean.getData());
                            wyySongListAdapter.notifyDataSetChanged();
                            binding.refreshLayout.finishLoadMore();

                        }else{
                            // No items at this offset means the end of the category, so load-more
                            // is closed until a refresh.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }else{
                        binding.refreshLayout.finishLoadMore();
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0);


                }

            });

        }else if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase("自建歌单")){
            // Reached only when fromType equals this literal text and the self-built test above
            // did not already match it through TYPE_QQ_NEW_PLAYLIST, which happens once initViews
            // has given that field resource text different from the literal. It loads from
            // position 0 using the one-argument getSongList without paging.
            qqNewPlaylistsList.clear();
            qqCustomCollectAdapter.notifyDataSetChanged();
            currentPage =0;
            if(getActivity()!=null){
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getSongList("2"), new ModelListener() {




                    @Override
                    public void onFailed(String erromsg) {
                        LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                    }

                    @Override
                    public void onSuccess(String response) {
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                        QQCustomPlaylistResultBean responeBean = gson.fromJson(response, QQCustomPlaylistResultBean.class);
                        if(responeBean.getCode()==30003){
                            if(mainService.mainActivity!=null){
                                mainService.mainActivity.outTimeLogin(false);
                            }

                        }
                        // As in the other branches, a 200 code with an empty data list leaves the
                        // cleared list empty and the title untouched.
                        if(responeBean!=null&&responeBean.getCode()==200){
                            LogUtils.e("test","responeBean != null && responeBean.getCode() == 200");
                            if(responeBean.getData().size()!=0){
                                qqNewPlaylistsList.addAll(responeBean.getData());
                                qqCustomCollectAdapter.notifyDataSetChanged();
                                binding.titleTv.setText(mainService.myCollectsFromTypeBean.title);
                            }
                        }

                    }

                });
            }

        }
        else if(mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_WYY_PODCAST)){
            // Podcast list: clearing happens only at page 0, so a refresh rebuilds the list and
            // load-more appends.
            if(currentPage ==0){
                collectPodcastList.clear();
                collectPodcastAdapter.notifyDataSetChanged();
            }
            // A stored page of 1 is mapped to 0 before the request, so the value the refresh
            // listener would set for local types never reaches this endpoint as 1.
            if(currentPage ==1){
                currentPage =0;
            }


            // Requests 30 records starting at currentPage, which after the first response is the
            // server-supplied cursor.
            if(getActivity()!=null){
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getWyyCollectPodcastList(currentPage,30), new ModelListener() {




                    @Override
                    public void onFailed(String erromsg) {
                        LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                    }

                    @Override
                    public void onSuccess(String response) {
                        WyyCollectPodcastlistResultBean  responeBean = gson.fromJson(response, WyyCollectPodcastlistResultBean.class);
                        if(responeBean.getCode()==30003){
                            if(mainService.mainActivity!=null){
                                mainService.mainActivity.outTimeLogin(false);
                            }

                        }
                        // Refresh is finished for any parsed response; load-more is finished
                        // inside the code-200 branch according to the server's more flag.
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                        if(responeBean!=null&&responeBean.getCode()==200){
                            LogUtils.e("test","responeBean != null && responeBean.getCode() == 200");
                            if(responeBean.getData().getRecords().size()!=0){
                                collectPodcastList.addAll(responeBean.getData().getRecords());
                                collectPodcastAdapter.notifyDataSetChanged();
                            }
                            // The cursor arrives as a string and is parsed as the next
                            // currentPage; a non-numeric cursor makes Integer.parseInt throw
                            // NumberFormatException.
                            currentPage= Integer.parseInt(responeBean.getData().getPage().getCursor());

                            // isMore true keeps load-more open for the next cursor; false shows
                            // the no-more-data footer.
                            if(responeBean.getData().getPage().isMore()){
                                binding.refreshLayout.finishLoadMore();
                            }else{
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                        }

                    }

                });
            }

        }

    }
    /**
     * Runs 50 ms after the service connects and builds the screen for the current fromType. The
     * back listener is attached before the null check so that performClick can close the screen
     * when no type bean exists.
     */
    private void initViews() {
        // This sets a bottom padding of 5 raw pixels, whereas the padding messages in
        // handleEventBus convert 5dp to pixels.
        binding.recyclerview.setPadding(0, 0, 0, 5);
        // Replaces two shared static keys with localized resource text; every fromType comparison
        // against them from here on, including in getMyCollects, uses the new text.
        TYPE_QQ_NEW_PLAYLIST = getString(R.string.create_playlist);
        TYPE_QQ_PLAYLIST = getString(R.string.favor_playlist);

        binding.backBtn.setOnClickListener(view -> {
            // Back removes this fragment through the activity's fragment manager, drops its name
            // from fragmentNameList and shows the bottom layout again; onDestroyView then restores
            // the sliding bar.
            mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(MyCollectsFragment.this).commit();
            mainService.mainActivity.fragmentNameList.remove("MyCollectsFragment");
            mainService.mainActivity.setShowBottomLayout();

        });
        // Without a type bean there is no view to choose, so the screen closes itself and no
        // listener, adapter or request is set up.
        if(mainService.myCollectsFromTypeBean==null){
            binding.backBtn.performClick();
            return;
        }


        // Load-more is enabled here and then switched off below for every type except the two
        // category grids, the only ones that page through load-more.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                binding.hearderView.playAnimation();
                // Uses case-sensitive equals, unlike the routing elsewhere. Local types start at
                // page 1 and all others at 0; the favorites branch of getMyCollects sets 1 again
                // itself.
                if(mainService.myCollectsFromTypeBean.fromType.equals(TYPE_LOCAL_PLAYLIST)||mainService.myCollectsFromTypeBean.fromType.equals(TYPE_LOCAL_LAST_PLAYLIST)){
                    currentPage=1;
                }else{
                    currentPage=0;
                }
                MyCollectsFragment.this.getMyCollects();
            }
        });

        // Load-more reuses getMyCollects, which reads the page state left by the last response of
        // the same branch.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                MyCollectsFragment.this.getMyCollects();
            }
        });
        // The footer is built with the application instance as its context.
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(UIApplication.instance));
        if(mainService.myCollectsFromTypeBean!=null&&(!mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_QQ_PLAYLIST_BY_LABEL_ID))&&(!mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_WYY_PLAYLIST_BY_LABEL_ID))){
            binding.refreshLayout.setEnableLoadMore(false);
        }

        // The bean's title is shown first and may be overwritten by the type branches below.
        binding.titleTv.setText(mainService.myCollectsFromTypeBean.title);
        // Hidden for every type except local favorites, which makes it visible below.
        binding.addPlaylistLayout.setVisibility(View.GONE);
        // Each branch chooses a vertical list or a three-column grid, builds its adapter over the
        // list that the matching getMyCollects branch fills, binds it and sets the empty layout. A
        // fromType with no branch here gets no adapter at all.
        if (mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_LOCAL_PLAYLIST)) {
            ((MainActivity) getActivity()).hideSlidingBar(15);
            // Blocks the sliding bar from reappearing while local favorites are shown; the same
            // flag is set by the hide message in handleEventBus.
            UIApplication.isCanShowSlideBar = false;
            binding.addPlaylistLayout.setVisibility(View.VISIBLE);
            binding.addPlaylistLayout.setOnClickListener(view -> addPlaylistDialog());
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            adapter = new MyCollectAdapter(R.layout.my_collect_list_item, playListslist);
            // Taps on a row open that favorite; the separate add row opens the create-playlist
            // dialog.
            adapter.setOnItemClickListener(this::handleLocalPlaylistClick);
            adapter.bindToRecyclerView(binding.recyclerview);
            // The local-favorites title comes from a string resource, replacing the bean's title.
            binding.titleTv.setText(getString(R.string.my_collect));
            adapter.setEmptyView(R.layout.emty_data_view);
        }else if (mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_QQ_NEW_PLAYLIST)){
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            qqCustomCollectAdapter = new QQCustomCollectAdapter(R.layout.playlist_item, qqNewPlaylistsList);
            qqCustomCollectAdapter.setOnItemClickListener(this::handleQqNewPlaylistClick);
            qqCustomCollectAdapter.bindToRecyclerView(binding.recyclerview);
            qqCustomCollectAdapter.setEmptyView(R.layout.emty_data_view);
        }
        else if (mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_WYY_NEW_PLAYLIST)){
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            qqCustomCollectAdapter = new QQCustomCollectAdapter(R.layout.playlist_item, qqNewPlaylistsList);
            // Same adapter and list as the QQ self-built view; only the click handler, and so the
            // playlist type suffix, differs.
            qqCustomCollectAdapter.setOnItemClickListener(this::handleWyyNewPlaylistClick);
            qqCustomCollectAdapter.bindToRecyclerView(binding.recyclerview);
            qqCustomCollectAdapter.setEmptyView(R.layout.emty_data_view);
        }
        else if (mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_QQ_PLAYLIST)){
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            qqCollectAdapter = new QQCollectAdapter(R.layout.playlist_item, qqPlaylistsList);
            qqCollectAdapter.setOnItemClickListener(this::handleQqPlaylistClick);
            qqCollectAdapter.bindToRecyclerView(binding.recyclerview);
            qqCollectAdapter.setEmptyView(R.layout.emty_data_view);
        }
        else if (mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_WYY_PLAYLIST)){
            // The WYY collected title is chosen by app language and ignores the bean's title.
            binding.titleTv.setText(MyToolsUtil.isZh(getActivity())?"收藏歌单":"Collection");
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            qqCollectAdapter = new QQCollectAdapter(R.layout.playlist_item, qqPlaylistsList);
            qqCollectAdapter.setOnItemClickListener(this::handleWyyPlaylistClick);
            qqCollectAdapter.bindToRecyclerView(binding.recyclerview);
            qqCollectAdapter.setEmptyView(R.layout.emty_data_view);
        }
        else if (mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_QQ_ALBUM)){

            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            qqCollectAdapter = new QQCollectAdapter(R.layout.playlist_item, qqPlaylistsList);
            // The album view reuses the collected-playlist adapter and list; only its click
            // handler differs.
            qqCollectAdapter.setOnItemClickListener(this::handleQqAlbumClick);
            qqCollectAdapter.bindToRecyclerView(binding.recyclerview);
            qqCollectAdapter.setEmptyView(R.layout.emty_data_view);
        }
        else if (mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_QQ_PLAYLIST_BY_LABEL_ID)){
            binding.titleTv.setText(mainService.myCollectsFromTypeBean.title);
            // Category playlists are shown as a three-column grid, the only types besides recently
            // played to use a grid.
            binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3,GridLayoutManager.VERTICAL, false));
            qqSongListAdapter = new QQSongListAdapter(R.layout.qq_playlist_list_item, classLabelplaylist);
            qqSongListAdapter.bindToRecyclerView(binding.recyclerview);
            qqSongListAdapter.setOnItemClickListener(this::handleClassLabelItemClickFast);
            qqSongListAdapter.setEmptyView(R.layout.emty_data_view);
        }
        else if (mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_WYY_PLAYLIST_BY_LABEL_ID)){
            binding.titleTv.setText(mainService.myCollectsFromTypeBean.title);
            binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3,GridLayoutManager.VERTICAL, false));
            wyySongListAdapter = new WyySongListAdapter(R.layout.qq_playlist_list_item, wyyclassLabelplaylist);
            wyySongListAdapter.bindToRecyclerView(binding.recyclerview);
            wyySongListAdapter.setEmptyView(R.layout.emty_data_view);
            wyySongListAdapter.setOnItemClickListener(this::handleWyyClassLabelItemClick);
        }
        else if (mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_LOCAL_LAST_PLAYLIST)){
            // Recently played shares the adapter type and list with the QQ category view but has
            // its own click handler.
            binding.titleTv.setText(TYPE_LOCAL_LAST_PLAYLIST);
            binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3,GridLayoutManager.VERTICAL, false));
            qqSongListAdapter = new QQSongListAdapter(R.layout.qq_playlist_list_item, classLabelplaylist);
            qqSongListAdapter.bindToRecyclerView(binding.recyclerview);
            qqSongListAdapter.setOnItemClickListener(this::handleClassLabelPlaylistClick);
            qqSongListAdapter.setEmptyView(R.layout.emty_data_view);
        } else if (mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase("自建歌单")){
            // Matches the literal self-built text, mirroring the literal branch in getMyCollects.
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            qqCustomCollectAdapter = new QQCustomCollectAdapter(R.layout.playlist_item, qqNewPlaylistsList);
            qqCustomCollectAdapter.setOnItemClickListener(this::handleQqCustomItemClick);
            qqCustomCollectAdapter.bindToRecyclerView(binding.recyclerview);
            qqCustomCollectAdapter.setEmptyView(R.layout.emty_data_view);
        }
        else if (mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_WYY_PODCAST)){
            // The podcast title comes from a string resource, not from the bean.
            binding.titleTv.setText(getString(R.string.my_podcast));
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            collectPodcastAdapter = new WyyCollectPodcastAdapter(R.layout.playlist_item, collectPodcastList);
            collectPodcastAdapter.setOnItemClickListener(this::handlePodcastItemClick);
            collectPodcastAdapter.bindToRecyclerView(binding.recyclerview);
            collectPodcastAdapter.setEmptyView(R.layout.emty_data_view);
        }
        else if (mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_KUGOU_PLAYLIST)){
            binding.titleTv.setText(MyToolsUtil.isZh(getActivity())?"收藏歌单":"Collection");
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            qqCollectAdapter = new QQCollectAdapter(R.layout.playlist_item, qqPlaylistsList);
            qqCollectAdapter.setOnItemClickListener(this::handleKugouPlaylistClick);
            qqCollectAdapter.bindToRecyclerView(binding.recyclerview);
            qqCollectAdapter.setEmptyView(R.layout.emty_data_view);
        }
        else if (mainService.myCollectsFromTypeBean.fromType.equalsIgnoreCase(TYPE_KUGOU_NEW_PLAYLIST)){
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            qqCustomCollectAdapter = new QQCustomCollectAdapter(R.layout.playlist_item, qqNewPlaylistsList);
            qqCustomCollectAdapter.setOnItemClickListener(this::handleKugouNewPlaylistClick);
            qqCustomCollectAdapter.bindToRecyclerView(binding.recyclerview);
            qqCustomCollectAdapter.setEmptyView(R.layout.emty_data_view);
        }



        // autoRefresh triggers onRefresh, which sets currentPage and performs the first load for
        // the chosen type.
        binding.refreshLayout.autoRefresh();


    }
    @Override
    public void onServiceConnected() {
        binding.titleTv.setText("");
        handler.postDelayed(MyCollectsFragment.this::initViews, 50);
    }

    private void addPlaylistDialog() {
        // Entry point from the add row on the local-favorites view.
        showCreateNewPlaylistDialog();
    }

    private void showCreateNewPlaylistDialog() {
        // The dialog is built only when none exists, so taps while it is showing do nothing.
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_create_playlist, null);
            // Not cancelable and not closed by outside touches, so only cancel or a save with a
            // non-empty name closes it.
            dialog = new AlertDialog.Builder(getActivity()).setView(view).setCancelable(false).create();
            EditText editText = view.findViewById(R.id.edt_name);
            view.findViewById(R.id.cancel_tv).setOnClickListener(this::handleCancelClick);
            // The save listener receives this dialog's EditText so the handler reads the name
            // typed here.
            view.findViewById(R.id.save_btn).setOnClickListener(v -> handleSaveNewPlaylistClick(editText, v));
            dialog.setOnDismissListener(this::handleDialogDismiss);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The window is read after show(), then given the rounded background drawable and
            // centered gravity.
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = SmartUtil.dp2px(193.0f);
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Click handler for the literal self-built view. It sets the shared playlist fields in
     * mainService, with type as the playlist name plus TYPE_NETWORK_QQ_NEW_PLAYLIST, the id as a
     * string, cover and creation time, marks the entry as not collected and posts
     * "refreshPlaylist". Unlike the other self-built handlers it leaves creator, song count and
     * play count as they were.
     */
    private void handleQqCustomItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlaylistFragment.RETURN_STRING = "gsevenp";
        mainService.playlistType = qqNewPlaylistsList.get(position).getDiss_name()+PlaylistFragment.TYPE_NETWORK_QQ_NEW_PLAYLIST;
        mainService.playlistId = ""+ qqNewPlaylistsList.get(position).getDiss_id();
        mainService.playlistCoverUrl = qqNewPlaylistsList.get(position).getDiss_pic();
        mainService.playlistTime = qqNewPlaylistsList.get(position).getCreate_time();
        mainService.isPlaylistCollected = false;
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(),"refreshPlaylist");
    }

    /**
     * Podcast click: besides the shared playlist fields, it formats the creation time through
     * getDateTime, normalizes the play count through getIntByNumberString and builds a
     * WyyPodcastListResultBean entry with id, name and cover to store as currentWyyPocastGroup.
     * The entry is marked as collected.
     */
    private void handlePodcastItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlaylistFragment.RETURN_STRING = "gsevenp";
        mainService.playlistType = collectPodcastList.get(position).getDjName()+PlaylistFragment.TYPE_NETWORK_PODCAST_WYY;
        mainService.playlistId = ""+ collectPodcastList.get(position).getId();
        mainService.playlistCoverUrl = collectPodcastList.get(position).getPicUrl();
        mainService.playlistTime = MyToolsUtil.getDateTime(collectPodcastList.get(position).getCreateTime());
        mainService.playlistPlayTimes =  MyToolsUtil.getIntByNumberString(collectPodcastList.get(position).getPlayCount());
        mainService.playlistDsc = collectPodcastList.get(position).getDesc();
        mainService.playlistCreator = collectPodcastList.get(position).getDjName();
        mainService.isPlaylistCollected=true;
        WyyPodcastListResultBean.DataDTO.ListDTO resopndBean = new WyyPodcastListResultBean.DataDTO.ListDTO();
        resopndBean.setId(collectPodcastList.get(position).getId());
        resopndBean.setName(collectPodcastList.get(position).getName());
        resopndBean.setPicUrl(collectPodcastList.get(position).getPicUrl());
        mainService.currentWyyPocastGroup = resopndBean;
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(),"refreshPlaylist");
    }

    /**
     * Kugou collected playlist: same fields as the QQ and WYY collected handlers with the Kugou
     * type suffix, except that listen_num is stored as received instead of passing through
     * getIntByNumberString.
     */
    private void handleKugouPlaylistClick(BaseQuickAdapter adapter, View view, int position) {
        PlaylistFragment.RETURN_STRING = "gsevenp";
        mainService.playlistType = qqPlaylistsList.get(position).getDiss_name()+PlaylistFragment.TYPE_NETWORK_PLAYLIST_KUGOU;
        mainService.playlistId = ""+ qqPlaylistsList.get(position).getDiss_id();
        mainService.playlistCoverUrl = qqPlaylistsList.get(position).getDiss_pic();
        mainService.playlistCreator = MyToolsUtil.isZh(getActivity())?"收藏歌单":"Collection";
        mainService.playlistSongnum  = qqPlaylistsList.get(position).getSong_num();
        mainService.playlistPlayTimes = qqPlaylistsList.get(position).getListen_num();
        mainService.playlistTime = qqPlaylistsList.get(position).getCreate_time();
        mainService.isPlaylistCollected=true;
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(),"refreshPlaylist");
    }

    /**
     * Kugou self-built playlist: the creator is creator_name, or a language-based label when it is
     * empty; the play count is cleared to an empty string and the entry is marked as not
     * collected.
     */
    private void handleKugouNewPlaylistClick(BaseQuickAdapter adapter, View view, int position) {
        PlaylistFragment.RETURN_STRING = "gsevenp";
        mainService.playlistType = qqNewPlaylistsList.get(position).getDiss_name()+PlaylistFragment.TYPE_KUGOU_NEW_PLAYLIST;
        mainService.playlistId = ""+ qqNewPlaylistsList.get(position).getDiss_id();
        mainService.playlistCoverUrl = qqNewPlaylistsList.get(position).getDiss_pic();
        mainService.playlistTime = qqNewPlaylistsList.get(position).getCreate_time();
        mainService.playlistCreator = TextUtils.isEmpty(qqNewPlaylistsList.get(position).getCreator_name())?(MyToolsUtil.isZh(getActivity())?"自建歌单":"Self-built"):qqNewPlaylistsList.get(position).getCreator_name();
        mainService.isPlaylistCollected = false;
        mainService.playlistSongnum = qqNewPlaylistsList.get(position).getSong_num();
        mainService.playlistPlayTimes = "";
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(),"refreshPlaylist");
    }

    /**
     * Local favorite click: the type prefix is "isDefault" when isDefault is 1, else "isFamily"
     * when isFamily is 1, else the playlist name; isDefault wins when both flags are 1. The tag
     * passed to the activity is 1 when the playlist's userId equals the logged-in user's id and 0
     * otherwise. "refreshPlaylist" is posted as a sticky EventBus event, so a subscriber that
     * registers after this call still receives it.
     */
    private void handleLocalPlaylistClick(BaseQuickAdapter adapter, View view, int position) {
        PlaylistFragment.RETURN_STRING = "gsevenp";
        if (playListslist.get(position).getIsDefault() == 1) {
            mainService.playlistType = "isDefault" + PlaylistFragment.TYPE_LOCAL_PLAYLIST;
        } else if (playListslist.get(position).getIsFamily() == 1) {
            mainService.playlistType = "isFamily" + PlaylistFragment.TYPE_LOCAL_PLAYLIST;
        } else {
            mainService.playlistType = playListslist.get(position).getName() + PlaylistFragment.TYPE_LOCAL_PLAYLIST;
        }
        mainService.playlistId = "" + playListslist.get(position).getId();
        mainService.playlistCoverUrl = playListslist.get(position).getCoverUrl();
        mainService.isPlaylistCollected = false;
        mainService.playlistCreator = playListslist.get(position).getName();
        mainService.playlistSongnum = ""+playListslist.get(position).getMusicSum();
        mainService.playlistTime = playListslist.get(position).getCreateTime();
        ((MainActivity) getActivity()).LOCAL_PLAYLIST_FRAGMENT_TAG(playListslist.get(position).getUserId() == mainService.userInfoResponeBean.getData().getId() ? 1 : 0);
        EventBus.getDefault().postSticky("refreshPlaylist");
    }

    /**
     * QQ self-built playlist: the creator is always the language-based self-built label, whatever
     * creator_name holds.
     */
    private void handleQqNewPlaylistClick(BaseQuickAdapter adapter, View view, int position) {
        PlaylistFragment.RETURN_STRING = "gsevenp";
        mainService.playlistType = qqNewPlaylistsList.get(position).getDiss_name()+PlaylistFragment.TYPE_NETWORK_QQ_NEW_PLAYLIST;
        mainService.playlistId = ""+ qqNewPlaylistsList.get(position).getDiss_id();
        mainService.playlistCoverUrl = qqNewPlaylistsList.get(position).getDiss_pic();
        mainService.playlistTime = qqNewPlaylistsList.get(position).getCreate_time();
        mainService.playlistCreator =MyToolsUtil.isZh(getActivity())?"自建歌单":"Self-built";
        mainService.isPlaylistCollected = false;
        mainService.playlistSongnum = qqNewPlaylistsList.get(position).getSong_num();
        mainService.playlistPlayTimes ="";
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(),"refreshPlaylist");
    }

    /**
     * WYY self-built playlist: same shape as the Kugou self-built handler, with the WYY type
     * suffix.
     */
    private void handleWyyNewPlaylistClick(BaseQuickAdapter adapter, View view, int position) {
        PlaylistFragment.RETURN_STRING = "gsevenp";
        mainService.playlistType = qqNewPlaylistsList.get(position).getDiss_name()+PlaylistFragment.TYPE_NETWORK_WYY_NEW_PLAYLIST;
        mainService.playlistId = ""+ qqNewPlaylistsList.get(position).getDiss_id();
        mainService.playlistCoverUrl = qqNewPlaylistsList.get(position).getDiss_pic();
        mainService.playlistTime = qqNewPlaylistsList.get(position).getCreate_time();
        mainService.playlistCreator = TextUtils.isEmpty(qqNewPlaylistsList.get(position).getCreator_name())?(MyToolsUtil.isZh(getActivity())?"自建歌单":"Self-built"):qqNewPlaylistsList.get(position).getCreator_name();
        mainService.isPlaylistCollected = false;
        mainService.playlistSongnum = qqNewPlaylistsList.get(position).getSong_num();
        mainService.playlistPlayTimes = "";
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(),"refreshPlaylist");
    }

    /**
     * QQ collected playlist: creator is the language-based collection label, the play count is
     * normalized through getIntByNumberString and the entry is marked as collected.
     */
    private void handleQqPlaylistClick(BaseQuickAdapter adapter, View view, int position) {
        PlaylistFragment.RETURN_STRING = "gsevenp";
        mainService.playlistType = qqPlaylistsList.get(position).getDiss_name()+PlaylistFragment.TYPE_NETWORK_PLAYLIST;
        mainService.playlistId = ""+ qqPlaylistsList.get(position).getDiss_id();
        mainService.playlistCoverUrl = qqPlaylistsList.get(position).getDiss_pic();
        mainService.playlistCreator = MyToolsUtil.isZh(getActivity())?"收藏歌单":"Collection";
        mainService.playlistSongnum  = qqPlaylistsList.get(position).getSong_num();
        mainService.playlistPlayTimes =   MyToolsUtil.getIntByNumberString( qqPlaylistsList.get(position).getListen_num());
        mainService.playlistTime = qqPlaylistsList.get(position).getCreate_time();
        mainService.isPlaylistCollected=true;
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(),"refreshPlaylist");
    }
    /**
     * WYY collected playlist: same fields as the QQ handler, differing only in the type suffix.
     */
    private void handleWyyPlaylistClick(BaseQuickAdapter adapter, View view, int position) {
        PlaylistFragment.RETURN_STRING = "gsevenp";
        mainService.playlistType = qqPlaylistsList.get(position).getDiss_name()+PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY;
        mainService.playlistId = ""+ qqPlaylistsList.get(position).getDiss_id();
        mainService.playlistCoverUrl = qqPlaylistsList.get(position).getDiss_pic();
        mainService.playlistCreator = MyToolsUtil.isZh(getActivity())?"收藏歌单":"Collection";
        mainService.playlistSongnum  = qqPlaylistsList.get(position).getSong_num();
        mainService.playlistPlayTimes =   MyToolsUtil.getIntByNumberString( qqPlaylistsList.get(position).getListen_num());
        mainService.playlistTime = qqPlaylistsList.get(position).getCreate_time();
        mainService.isPlaylistCollected=true;
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(),"refreshPlaylist");
    }
    /**
     * QQ album: uses the same TYPE_NETWORK_PLAYLIST suffix as QQ playlists and differs from them
     * only in the creator label.
     */
    private void handleQqAlbumClick(BaseQuickAdapter adapter, View view, int position) {
        PlaylistFragment.RETURN_STRING = "gsevenp";
        mainService.playlistType = qqPlaylistsList.get(position).getDiss_name()+PlaylistFragment.TYPE_NETWORK_PLAYLIST;
        mainService.playlistId = ""+ qqPlaylistsList.get(position).getDiss_id();
        mainService.playlistCoverUrl = qqPlaylistsList.get(position).getDiss_pic();
        mainService.playlistCreator = MyToolsUtil.isZh(getActivity())?"QQ收藏专辑":"QQ-Album";
        mainService.playlistSongnum  = qqPlaylistsList.get(position).getSong_num();
        mainService.playlistPlayTimes =   MyToolsUtil.getIntByNumberString( qqPlaylistsList.get(position).getListen_num());
        mainService.playlistTime = qqPlaylistsList.get(position).getCreate_time();
        mainService.isPlaylistCollected=true;
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(),"refreshPlaylist");
    }
    /**
     * QQ category grid click. isFastClick drops rapid repeated taps before any shared state is
     * written. This handler sets a different RETURN_STRING value from the collection handlers,
     * takes the creator from creator_name, fixes the song count at "0" and marks the entry as not
     * collected.
     */
    private void handleClassLabelItemClickFast(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        PlaylistFragment.RETURN_STRING = "gsecondp";
        mainService.playlistType = classLabelplaylist.get(position).getDiss_name()+PlaylistFragment.TYPE_NETWORK_PLAYLIST;
        mainService.playlistId = ""+ classLabelplaylist.get(position).getDiss_id();
        mainService.playlistCoverUrl = classLabelplaylist.get(position).getDiss_pic();
        mainService.playlistTime = classLabelplaylist.get(position).getCreate_time();
        mainService.playlistCreator = classLabelplaylist.get(position).getCreator_name();
        mainService.playlistSongnum = "0";
        mainService.isPlaylistCollected = false;
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(),"refreshPlaylist");
    }
    /**
     * Recently-played grid click; its body matches handleClassLabelItemClickFast, including the
     * fast-click guard.
     */
    private void handleClassLabelPlaylistClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        PlaylistFragment.RETURN_STRING = "gsecondp";
        mainService.playlistType = classLabelplaylist.get(position).getDiss_name()+PlaylistFragment.TYPE_NETWORK_PLAYLIST;
        mainService.playlistId = ""+ classLabelplaylist.get(position).getDiss_id();
        mainService.playlistCoverUrl = classLabelplaylist.get(position).getDiss_pic();
        mainService.playlistTime = classLabelplaylist.get(position).getCreate_time();
        mainService.playlistCreator = classLabelplaylist.get(position).getCreator_name();
        mainService.playlistSongnum = "0";
        mainService.isPlaylistCollected =false;
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(),"refreshPlaylist");
    }
    /**
     * WYY category grid click: guarded against fast repeats like the QQ grid, with the WYY suffix,
     * and the creator set to the playlist's own name.
     */
    private void handleWyyClassLabelItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        PlaylistFragment.RETURN_STRING = "gsecondp";
        mainService.playlistType = wyyclassLabelplaylist.get(position).getDiss_name()+PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY;
        mainService.playlistId = ""+ wyyclassLabelplaylist.get(position).getDiss_id();
        mainService.playlistCoverUrl = wyyclassLabelplaylist.get(position).getDiss_pic();
        mainService.playlistTime = wyyclassLabelplaylist.get(position).getCreate_time();
        mainService.playlistCreator = wyyclassLabelplaylist.get(position).getDiss_name();
        mainService.playlistSongnum = "0";
        mainService.isPlaylistCollected =false;
        CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(),"refreshPlaylist");
    }
    /**
     * An empty name shows a toast and keeps the dialog open; the text is not trimmed, so a name of
     * spaces is sent. Otherwise the dialog is dismissed first, which clears the dialog field
     * through the dismiss listener, and the create request is sent.
     */
    private void handleSaveNewPlaylistClick(EditText editText, View view) {
        if (editText.getText().toString().isEmpty()) {
            mainService.mainActivity.showCustomToast(getString(R.string.folder_name_empty_tip), 1000, false);
        } else {
            dialog.dismiss();
            // The body is the JSON of this map; a name of "Road trip" gives the fields name "Road
            // trip" and terraceType "0", in whatever order the HashMap yields them.
            HashMap<String, String> mMap = new HashMap<>();
            mMap.put("name", editText.getText().toString());
            mMap.put("terraceType", "0");
            ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).addOrEditFavorite(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mMap))), new ModelListener() {
                @Override
                public void onFailed(String erromsg) {
                    mainService.mainActivity.showCustomToast(erromsg, 1000, false);
                }

                @Override
                public void onSuccess(String response) {
                    ResopneBean responeBean = gson.fromJson(response, ResopneBean.class);
                    // showErrorMsg returning true is treated as success and reloads the list
                    // through autoRefresh; otherwise the response message is shown as a toast.
                    if (responeBean.showErrorMsg(mainService.mainActivity, false)) {
                        binding.refreshLayout.autoRefresh();
                    } else {
                        mainService.mainActivity.showCustomToast(responeBean.getMessage(), 1000, false);
                    }
                }
            });
        }
    }
    private void handleCancelClick(View view) {
        // Cancel only dismisses; the dismiss listener then clears the field.
        dialog.dismiss();
    }
    private void handleDialogDismiss(DialogInterface dialogInterface) {
        // Clearing the field lets the next add-row tap build a new dialog with an empty name box.
        dialog = null;
    }
    /**
     * Removes a collected playlist: sends operation 2 with the diss_id at postion and the service
     * type, and on success removes that index from qqPlaylistsList and redraws. postion is the
     * adapter position at tap time, so the list must not change between the tap and the response.
     */
    private void unCollectPlaylist(int postion,int type) {

        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getOperSongList(2, qqPlaylistsList.get(postion).getDiss_id(),type ), new ModelListener() {


            @Override
            public void onFailed(String erromsg) {


                // Hides the host activity's loading dialog only while the fragment is still
                // attached, since getActivity is null after detach.
                if(getActivity()!=null){
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }

            }

            @Override
            public void onSuccess(String response) {

                if(getActivity()!=null){
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
                ResopneBean responeBean = gson.fromJson(response, ResopneBean.class);
                // The entry is removed locally only when showErrorMsg reports success; otherwise
                // the list is left as it was.
                if (responeBean.showErrorMsg(mainService.mainActivity, false)) {
                    qqPlaylistsList.remove(postion);
                    qqCollectAdapter.notifyDataSetChanged();
                }

            }

        });
    }
}
