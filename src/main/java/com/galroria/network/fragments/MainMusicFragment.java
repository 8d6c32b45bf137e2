/*
 * Shows three grids of playlist cards, labelled qq, wyy and kugou, and fills all three from one
 * home-music request. Views are wired and data is first loaded only in onServiceConnected, because
 * the request and every click handler read the shared mainService. Pull-to-refresh, the
 * refreshDatas entry point and the three auth-success events each run the same fetch again. Item
 * clicks copy the chosen playlist into mainService fields and then post "refreshPlaylist", or show
 * an auth dialog when PlatformFragment.hasOverdue is false for that platform. Static methods let
 * the separate click listener classes reach the private handlers.
 */
package com.galroria.network.fragments;
import com.galroria.network.adapters.CommonUtilsKt;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.Slide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.HomeMusicMoubleAdapter;
import com.galroria.network.beans.HomeMusicResultBean;
import com.galroria.network.databinding.FragmentMainMusicBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMusicFragment extends BaseFragment<FragmentMainMusicBinding> {

    /**
     * Each list starts with six placeholder entries and later holds the first six entries of one
     * platform's block. The code changes these lists in place and then calls notifyDataSetChanged
     * on the matching adapter.
     */
    List<HomeMusicResultBean.DataDTO.ListDTO> qqmusiclist = new ArrayList<>();
    List<HomeMusicResultBean.DataDTO.ListDTO> wyymusiclist = new ArrayList<>();
    List<HomeMusicResultBean.DataDTO.ListDTO> kugoumusiclist = new ArrayList<>();
    HomeMusicMoubleAdapter qqadapter;
    HomeMusicMoubleAdapter wyyadapter;
    HomeMusicMoubleAdapter kugouadapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_main_music, container);
        return binding.getRoot();
    }

    /**
     * Runs initViews before getDatas, so the adapters exist before the response callback fills the
     * lists and notifies them.
     */
    @Override
    public void onServiceConnected() {
        initViews();
        getDatas();
    }



    private void initViews() {
        // Each listener gets this fragment plus an integer code. The same code can mean different
        // things across the listener classes, for example MainMusicClickListener(this, 0) on the
        // kugou layout and MainMusicItemClickListener(this, 0) on the wyy grid.
        binding.searchCard.setOnClickListener(new MainMusicClickListener(this, 3));
        // Only pull-to-refresh is enabled. All rows come from one request, so there is no further
        // page to load.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header animation started here is stopped and reset to progress 0 in both the
                // success and failure callbacks of getDatas.
                binding.hearderView.playAnimation();
                getDatas();
            }
        });

        binding.qqLayout.setOnClickListener(new MainMusicClickListener(this, 4));

        // Six placeholders fill the three-column grid as two rows before data arrives. Item click
        // handlers return early on any entry whose isNullData is true.
        for (int i = 0; i < 6; i++) {
            qqmusiclist.add(new HomeMusicResultBean.DataDTO.ListDTO(true));
        }
        // Three columns, vertical, not reversed. The wyy and kugou grids below are set up the same
        // way with their own list, adapter and item listener code.
        binding.qqRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        qqadapter = new HomeMusicMoubleAdapter(R.layout.user_collects_item_list_item, qqmusiclist);
        binding.qqRecyclerview.setAdapter(qqadapter);
        qqadapter.setOnItemClickListener(new MainMusicItemClickListener(this, 2));

        binding.wyyLayout.setOnClickListener(new MainMusicClickListener(this, 5));

        for (int i = 0; i < 6; i++) {
            wyymusiclist.add(new HomeMusicResultBean.DataDTO.ListDTO(true));
        }
        binding.wyyRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        wyyadapter = new HomeMusicMoubleAdapter(R.layout.user_collects_item_list_item, wyymusiclist);
        binding.wyyRecyclerview.setAdapter(wyyadapter);
        wyyadapter.setOnItemClickListener(new MainMusicItemClickListener(this, 0));

        binding.kugouLayout.setOnClickListener(new MainMusicClickListener(this, 0));
        for (int i = 0; i < 6; i++) {
            kugoumusiclist.add(new HomeMusicResultBean.DataDTO.ListDTO(true));
        }
        binding.kugouRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        kugouadapter = new HomeMusicMoubleAdapter(R.layout.user_collects_item_list_item, kugoumusiclist);
        binding.kugouRecyclerview.setAdapter(kugouadapter);
        kugouadapter.setOnItemClickListener(new MainMusicItemClickListener(this, 1));
    }

    private void getDatas() {
        // The guard returns before any request is made, so no callback runs and the refresh
        // indicator and header animation are left as they are.
        if (mainService == null || mainService.mainActivity == null || mainService.mainActivity.getApplication() == null)
            return;
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getHomeMusic(), new ModelListener() {
            @Override
            public void onSuccess(String value) {
                // gson is not declared in this class. Response code 30003 calls
                // outTimeLogin(false) on the activity, and the success branch below is still
                // checked afterwards.
                HomeMusicResultBean homeMusic = gson.fromJson(value, HomeMusicResultBean.class);
                if (homeMusic.getCode() == 30003) {
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (homeMusic.isSuccess()) {
                    // Each data block is routed by its terrace type: "1" to qq, "3" to wyy, "4" to
                    // kugou. Any other type is ignored, and a row whose type is absent keeps its
                    // current entries.
                    for (HomeMusicResultBean.DataDTO data : homeMusic.getData()) {
                        if (data.getTerraceType().equals("1")) {
                            qqmusiclist.clear();
                            // Copies at most the first six entries. A block of 10 gives indices 0
                            // to 5, a block of 4 gives 4 cards, and an empty block empties the
                            // row. Placeholders are cleared either way.
                            for (int i = 0; i < 6; i++) {
                                if (i < data.getList().size()) {
                                    qqmusiclist.add(data.getList().get(i));
                                }
                            }
                            qqadapter.notifyDataSetChanged();
                        } else if (data.getTerraceType().equals("3")) {
                            wyymusiclist.clear();
                            for (int i = 0; i < 6; i++) {
                                if (i < data.getList().size()) {
                                    wyymusiclist.add(data.getList().get(i));
                                }
                            }
                            wyyadapter.notifyDataSetChanged();
                        } else if (data.getTerraceType().equals("4")) {
                            kugoumusiclist.clear();
                            for (int i = 0; i < 6; i++) {
                                if (i < data.getList().size()) {
                                    kugoumusiclist.add(data.getList().get(i));
                                }
                            }
                            kugouadapter.notifyDataSetChanged();
                        }
                    }
                }
                // Runs whether or not isSuccess was true, so a refresh always ends once a response
                // is parsed.
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
            }

            @Override
            public void onFailed(String value) {
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
            }
        });

    }

    /**
     * A sticky post keeps the last "bindKugou" value, so subscribers that register later still
     * receive it. Both kugou methods post the same string and ignore the view.
     */
    static void postKugouBindEvent(final View view) {
        EventBus.getDefault().postSticky("bindKugou");
    }

    static void postKugouBindRequestEvent(final View view) {
        EventBus.getDefault().postSticky("bindKugou");
    }

    private void showKugouFragment(final View view) {
        // When hasOverdue("4") is true, a new KugouMusicFragment slides in from the right over the
        // main_viewpager container, and its name is appended to the activity's fragmentNameList.
        // Otherwise an auth dialog for platform "4" is shown.
        if (PlatformFragment.hasOverdue("4")) {
            Fragment fragment = KugouMusicFragment.newInstance();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            ((MainActivity) getActivity()).fragmentNameList.add("KugouMusicFragment");
            if (!fragment.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
            }
        } else {
            mainService.mainActivity.showAuthDialog(1, "4", new StaticClickListener(4));
        }
    }

    private void bindWyyFromButton(final View view) {
        // Both wyy bind paths, the button and the layout, make the same call with the activity
        // taken from mainService.
        PlatformFragment.bindWyy(mainService.mainActivity);
    }

    private void bindWyyFromLayout(final View view) {
        PlatformFragment.bindWyy(mainService.mainActivity);
    }

    /**
     * Same flow as showKugouFragment, using platform code "1", QQMusicFragment and
     * StaticClickListener(5) for the dialog.
     */
    private void showQqFragment(final View view) {
        if (PlatformFragment.hasOverdue("1")) {
            Fragment fragment = QQMusicFragment.newInstance();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            ((MainActivity) getActivity()).fragmentNameList.add("QQMusicFragment");
            if (!fragment.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
            }
        } else {
            mainService.mainActivity.showAuthDialog(1, "1", new StaticClickListener(5));
        }
    }

    public static void onWyyBindClick(MainMusicFragment fragment, View view) {
        fragment.bindWyyFromButton(view);
    }

    /**
     * Both qq bind methods post the same sticky "bindQQMusic" string and ignore the view.
     */
    static void postQqBindEvent(final View view) {
        EventBus.getDefault().postSticky("bindQQMusic");
    }

    static void postQqBindRequestEvent(final View view) {
        EventBus.getDefault().postSticky("bindQQMusic");
    }

    /**
     * Same flow for platform "3", except the dialog gets a MainMusicClickListener bound to this
     * fragment with code 1 instead of a StaticClickListener.
     */
    private void showNetEaseFragment(final View view) {
        if (PlatformFragment.hasOverdue("3")) {
            Fragment fragment = NetEaseMusicFragment.newInstance();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            ((MainActivity) getActivity()).fragmentNameList.add("NetEaseMusicFragment");
            if (!fragment.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
            }
        } else {
            mainService.mainActivity.showAuthDialog(1, "3", new MainMusicClickListener(this, 1));
        }
    }

    private void searchAll(final View view) {
        // Starts the activity-level search with argument 0. The view is not used.
        mainService.mainActivity.doSearchAll(0);
    }

    private void handleWyyItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A fast repeated tap is dropped first, then any placeholder entry is ignored.
        if (ClickUtils.isFastClick()) return;
        if (wyymusiclist.get(position).isNullData()) return;
        if (PlatformFragment.hasOverdue("3")) {
            // The static RETURN_STRING and the mainService playlist fields are all written before
            // the event is posted, so they hold this playlist when it is delivered.
            PlaylistFragment.RETURN_STRING = "gsecondp";
            // The type string joins the playlist name with the wyy suffix constant. The id is
            // turned into a String by appending "".
            mainService.playlistType = wyymusiclist.get(position).getDiss_name() + PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY;
            mainService.playlistId = wyymusiclist.get(position).getDiss_id() + "";
            mainService.playlistCoverUrl = wyymusiclist.get(position).getDiss_pic();
            mainService.playlistPlayTimes = MyToolsUtil.getIntByNumberString(wyymusiclist.get(position).getListen_num());
            // Only the wyy row takes the collected flag from the entry's isSubed value; the qq and
            // kugou handlers always set it to false.
            mainService.isPlaylistCollected = wyymusiclist.get(position).isSubed();
            CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
        } else {
            // When hasOverdue("3") is false, no playlist fields change and an auth dialog for
            // platform "3" is shown.
            mainService.mainActivity.showAuthDialog(1, "3", new MainMusicClickListener(this, 2));
        }
    }

    /**
     * Same steps as the wyy handler, using platform "1", the qq list and the plain network
     * playlist type suffix.
     */
    private void handleQqItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) return;
        if (qqmusiclist.get(position).isNullData()) return;
        if (PlatformFragment.hasOverdue("1")) {
            PlaylistFragment.RETURN_STRING = "gsecondp";
            mainService.playlistType = qqmusiclist.get(position).getDiss_name() + PlaylistFragment.TYPE_NETWORK_PLAYLIST;
            mainService.playlistId = qqmusiclist.get(position).getDiss_id() + "";
            mainService.playlistCoverUrl = qqmusiclist.get(position).getDiss_pic();
            mainService.playlistPlayTimes = MyToolsUtil.getIntByNumberString(qqmusiclist.get(position).getListen_num());
            mainService.isPlaylistCollected = false;
            CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
        } else {
            mainService.mainActivity.showAuthDialog(1, "1", new StaticClickListener(3));
        }
    }

    /**
     * Same steps for platform "4". Unlike the other two handlers, it checks listen_num for null
     * before parsing it.
     */
    private void handleKugouItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) return;
        if (kugoumusiclist.get(position).isNullData()) return;
        if (PlatformFragment.hasOverdue("4")) {
            PlaylistFragment.RETURN_STRING = "gsecondp";
            mainService.playlistType = kugoumusiclist.get(position).getDiss_name() + PlaylistFragment.TYPE_NETWORK_PLAYLIST_KUGOU;
            mainService.playlistId = kugoumusiclist.get(position).getDiss_id() + "";
            mainService.playlistCoverUrl = kugoumusiclist.get(position).getDiss_pic();
            // When listen_num is null, playlistPlayTimes is reset to "" so that no value from an
            // earlier click is shown.
            if (kugoumusiclist.get(position).getListen_num() != null) {
                mainService.playlistPlayTimes = MyToolsUtil.getIntByNumberString(kugoumusiclist.get(position).getListen_num());
            } else {
                mainService.playlistPlayTimes = "";
            }
            mainService.isPlaylistCollected = false;
            CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
        } else {
            mainService.mainActivity.showAuthDialog(1, "4", new StaticClickListener(6));
        }
    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN, so the response callbacks it triggers
     * start from there. Any of the three auth-success strings reloads all three rows, and other
     * strings are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String value) {
        if (value.equals("auth_qq_success")) {
            getDatas();
        } else if (value.equals("auth_wyy_success")) {
            getDatas();
        } else if (value.equals("auth_kugou_success")) {
            getDatas();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Static entry points invoked by the shared click listener classes.
    public static void onQqBindClick(View view) {
        postQqBindEvent(view);
    }

    public static void onQqBindLayoutClick(View view) {
        postQqBindRequestEvent(view);
    }

    /**
     * Static entry points like this one forward to the private handlers. The listener classes hold
     * only the fragment reference and the code.
     */
    public static void onQqItemClick(MainMusicFragment fragment,BaseQuickAdapter adapter, View view, int position) {
        fragment.handleQqItemClick(adapter, view, position);
    }


    public static void onKugouBindClick(View view) {
        postKugouBindEvent(view);
    }

    public static void onKugouBindLayoutClick(View view) {
        postKugouBindRequestEvent(view);
    }

    public static void onKugouItemClick(MainMusicFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.handleKugouItemClick(adapter, view, position);
    }



    /**
     * The layout click goes through a separate method from the button click, but both call
     * PlatformFragment.bindWyy.
     */
    public static void onWyyBindLayoutClick(MainMusicFragment fragment, View view) {
        fragment.bindWyyFromLayout(view);
    }

    public static void onWyyItemClick(MainMusicFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.handleWyyItemClick(adapter, view, position);
    }

    public static void onSearchClick(MainMusicFragment fragment, View view) {
        fragment.searchAll(view);
    }

    /**
     * The three open methods reach the show methods, which check hasOverdue before adding a
     * platform fragment.
     */
    public static void openQqFragment(MainMusicFragment fragment, View view) {
        fragment.showQqFragment(view);
    }

    public static void openKugouFragment(MainMusicFragment fragment, View view) {
        fragment.showKugouFragment(view);
    }

    public static void openNetEaseFragment(MainMusicFragment fragment, View view) {
        fragment.showNetEaseFragment(view);
    }

    /**
     * Lets outside code start a reload. The mainService null guard in getDatas still applies, so
     * nothing happens before the service is connected.
     */
    public static void refreshDatas(MainMusicFragment fragment) {
        fragment.getDatas();
    }
}
