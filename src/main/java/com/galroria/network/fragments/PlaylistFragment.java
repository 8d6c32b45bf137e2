/*
 * Shows one song-list screen and loads its songs into the shared musiclist through getDatas. The
 * source is chosen by substring tests on mainService.playlistType. onServiceConnected schedules
 * initViews, which wires every click handler and ends with autoRefresh; its refresh listener
 * resets currentPage and makes the first getDatas call, and load-more calls reuse the currentPage
 * that most successful non-empty responses advance. The fragment reads and writes shared
 * mainService fields such as playlistId, playlistCoverUrl, playlistTime and isPlaylistCollected,
 * so values set by the opening screen decide both the request and the header. Loaded songs go to
 * playback, bulk-operation, add-to-playlist and composite-playlist dialogs, while EventBus
 * messages refresh the list, mirror favorite changes into like lists or press the back button.
 */
package com.galroria.network.fragments;
import io.flutter.adapter.SWDeviceManager;
import com.galroria.network.adapters.CommonUtilsKt;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.BulkOperateActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.SelectPlaylistActivity;
import com.galroria.network.adapters.PlaylistMusicAdapter;
import com.galroria.network.adapters.SelectTerraceAdapter;
import com.galroria.network.beans.HomeDataResultBean;
import com.galroria.network.beans.KugoouRadioBean;
import com.galroria.network.beans.KugouLikeListResultBean;
import com.galroria.network.beans.KugouTopListResultBean;
import com.galroria.network.beans.KugouTopSongResultBean;
import com.galroria.network.beans.PlaylistResponeBean;
import com.galroria.network.beans.QQLikeListResultBean;
import com.galroria.network.beans.QQPrivateRecommendResultBean;
import com.galroria.network.beans.RecommendMusicListResultBean;
import com.galroria.network.beans.RecommendResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UserInfoResultBean;
import com.galroria.network.beans.WyyGetPodcastMusicListResultBean;
import com.galroria.network.databinding.FragmentPlayListBinding;
import com.galroria.network.events.FavoriteSyncEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.AuthUtils;
import com.galroria.network.utils.BitmapUtil;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.RecentPlayUploadHelper;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.reactivex.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseFragment with the generated FragmentPlayListBinding. The fields binding,
 * mainService, gson and handler are used throughout but not declared here, so they come from that
 * base, and every method assumes the base has set them before it runs.
 */
public class PlaylistFragment extends BaseFragment<FragmentPlayListBinding> {
    /**
     * Built in initViews over musiclist. getDatas and the event handlers call notifyDataSetChanged
     * on it directly, so they must not run before initViews; the autoRefresh at the end of
     * initViews ensures that on the normal path.
     */
    PlaylistMusicAdapter playlistMusicAdapter;
    /**
     * Each TYPE_ value is a marker that the opening screen writes into mainService.playlistType
     * next to the display title. Branches find it with contains or endsWith and strip it with
     * replace to get the title. All but TYPE_NETWORK_ABLUM_WYY are non-final statics, so assigning
     * one anywhere changes routing for every page.
     */
    public  static  String TYPE_HOME_SONGS = "首页歌曲分类";
    public  static  String TYPE_LOCAL_PLAYLIST = "收藏夹";
    public  static  String TYPE_NETWORK_PLAYLIST = "在线歌单";
    public static String TYPE_NETWORK_PLAYLIST_WYY = "网易云歌单";

    public  static  String TYPE_NETWORK_PLAYLIST_KUGOU = "酷狗歌单";
    public  static  String TYPE_NETWORK_RADAR = "在线雷达";
    public static final String TYPE_NETWORK_ABLUM_WYY = "网易云专辑";
    public  static  String TYPE_NETWORK_PODCAST_WYY = "网易云播客";

    public  static  String TYPE_NETWORK_ABLUM = "在线专辑";
    public  static  String TYPE_NETWORK_ARTIST = "在线歌手";
    public  static  String TYPE_NETWORK_TOP_LIST = "在线排行榜";
    public  static  String TYPE_NETWORK_LIKE_LIST = "QQ我喜欢";
    public  static  String TYPE_NETWORK_RADIO_KUGOU = "酷狗播客";
    public  static  String TYPE_NETWORK_LIKE_LIST_KUGOU = "酷狗我喜欢";

    public  static  String TYPE_KUGOU_TOP_PLAYLIST_KUGOU = "酷狗排行榜榜单";

    public  static  String TYPE_EVERY_DAY_RECOMMEND_KUGOU = "酷狗每日推介";
    public  static  String TYPE_YOUR_LIKE_RECOMMEND_KUGOU = "酷狗猜你喜欢";
    public static String TYPE_NETWORK_LIKE_LIST_WYY = "网易云我喜欢";


    public static String TYPE_NETWORK_ARTIST_WYY = "网易云歌手";
    public  static  String TYPE_NETWORK_ARTIST_KUGOU = "酷狗歌手";
    public  static  String TYPE_NETWORK_ABLUM_KUGOU = "酷狗专辑";


    public  static  String TYPE_NETWORK_QQ_NEW_PLAYLIST = "自建歌单";
    public  static  String TYPE_NETWORK_WYY_NEW_PLAYLIST = "网易云自创歌单";

    public  static  String TYPE_KUGOU_NEW_PLAYLIST = "酷狗自设歌单";

    public  static  String TYPE_DAY_RECOMMEND = "每日推荐";

    public static  String RETURN_STRING = "gfirstp";
    /**
     * Single song list behind the adapter, playback, bulk operations and favorite sync. getDatas
     * clears it only on the first page and appends later pages, so its indexes are the adapter
     * positions that the click handlers receive.
     */
    List<MusicDataBean.DataBean> musiclist = new ArrayList<>();
    /**
     * Rows for the composite-playlist picker, rebuilt on every successful
     * loadCompositePlaylistList callback. CompositePlaylistAdapter puts a create row in front, so
     * adapter position p reads index p - 1 here.
     */
    private final List<CompositePlaylistItem> compositePlaylistItems = new ArrayList<>();
    /**
     * Keyed by buildFavoriteMutationCacheKey. It keeps songs removed from the open like list after
     * an un-collect event, so a later re-collect of the same id can put that entry back at the top
     * instead of rebuilding it from the event snapshot.
     */
    private final Map<String, MusicDataBean.DataBean> favoriteMutationCache = new HashMap<>();
    /**
     * Shared by the platform picker sheet and the more-actions dialog, and both dismiss listeners
     * reset it to null. showMoreActionDialog returns while it is non-null. terraceItemClick,
     * editNameClick and deleteClick dismiss through this field.
     */
    Dialog dialog;
    /**
     * Non-null only while the rename dialog is open; showInputNameDialog returns early in that
     * case, so repeated taps on the rename option never stack dialogs.
     */
    AlertDialog inputDialog;
    /**
     * True while the podcast description is expanded. descToggleClick picks the collapse or expand
     * layout from it and flips it afterwards; collapseDescClick forces it back to false.
     */
    boolean isShowMoreDesc = false;
    boolean hasTryToAuthQQ = false;
    private AlertDialog createCompositeDialog;
    private Dialog selectCompositeDialog;
    /**
     * The composite playlist the user tapped in the picker. compositeDoneClick sends it, and
     * loadCompositePlaylistList clears it when a reload no longer contains its id. Closing the
     * picker does not reset it, so reopening the picker still shows the earlier tick.
     */
    private CompositePlaylistItem selectedCompositePlaylist;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setContentView from the base inflates the layout into binding. The views are filled
        // later, when onServiceConnected schedules initViews, because most of them depend on
        // mainService.
        setContentView(inflater,R.layout.fragment_play_list,container);
        return   binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted after super on every view teardown as a plain string. Subscribers match the exact
        // text, so changing it silently breaks whatever listens for it.
        EventBus.getDefault().post("my_collects_fragment_hide_slidingbar");
    }

    /**
     * Keeps MainActivity.fragmentNameList a stack of unique names. 'PlaylistFragment' is pushed
     * only when 'MainFragment' is on top, then duplicates are dropped. Example: [MainFragment,
     * PlaylistFragment, MainFragment] gains a PlaylistFragment and collapses to [MainFragment,
     * PlaylistFragment]. The activity must be a MainActivity and the list must be non-empty, since
     * the last element is read first.
     */
    public void correctFragmentNameList() {
        if (((MainActivity) getActivity()).fragmentNameList.get(((MainActivity) getActivity()).fragmentNameList.size() - 1).equals("MainFragment")) {
            ((MainActivity) getActivity()).fragmentNameList.add("PlaylistFragment");
        }
        // LinkedHashSet keeps each name at its first position in insertion order, so deduplication
        // never reorders the names that remain. The list is then cleared and refilled in place, so
        // the activity field keeps the same list object.
        LinkedHashSet<String> set = new LinkedHashSet<>(((MainActivity) getActivity()).fragmentNameList);
        ArrayList<String> noDupList = new ArrayList<>(set);
        ((MainActivity) getActivity()).fragmentNameList.clear();
        ((MainActivity) getActivity()).fragmentNameList.addAll(noDupList);
    }

    /**
     * Page cursor shared by pull-to-refresh and load-more. onRefresh resets it, and the getDatas
     * branches increment it after a non-empty page. Branches send it either as a page number or
     * scaled into an offset (times 30, or times 10 for podcasts).
     */
    int currentPage = 0;

    /**
     * Returns the index of the first non-null song whose play URL is non-empty, or -1 for a null,
     * empty or fully unplayable list. Example: [song with empty URL, null, song with a URL]
     * returns 2. playAllClick uses it to skip leading songs that cannot play.
     */
    private int getFirstPlayableIndex(List<MusicDataBean.DataBean> list) {
        if (list == null || list.size() == 0) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            MusicDataBean.DataBean item = list.get(i);
            if (item != null && !TextUtils.isEmpty(item.getPlayUrl())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Wires every header and list widget from mainService state and ends with autoRefresh, whose
     * onRefresh resets currentPage and calls getDatas. It is the only place that builds
     * playlistMusicAdapter. The 'refreshPlaylist' event runs it again, which rebuilds the adapter
     * over the same musiclist.
     */
    private void initViews() {
        correctFragmentNameList();
        // Bottom padding of 5 dp; both padding events in handleEventBus set this same value.
        binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts the header animation; every getDatas callback cancels it and sets its
                // progress back to 0.
                binding.hearderView.playAnimation();
                // Favorites start at page 1 and every other source at page 0. getDatas treats
                // exactly these values as the first page and clears musiclist, so changing one
                // side without the other stops refresh from clearing the old songs.
                if (mainService.playlistType.contains(TYPE_LOCAL_PLAYLIST)) {
                    currentPage = 1;
                }else {
                    currentPage = 0;
                }
                getDatas();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses getDatas with the currentPage left by the previous response.
                // That value is no longer the first page, so the new songs are appended.
                getDatas();
            }
        });
        // The footer is built with the application context from UIApplication.instance, not the
        // activity.
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(UIApplication.instance));
        // shouldShowCollectButton reads only mainService fields, so the star appears only on the
        // collectible page types; the same visibility is applied again below after the star icon
        // is chosen.
        binding.qqCollectBtn.setVisibility(shouldShowCollectButton() ? View.VISIBLE : View.GONE);
        binding.linkBtn.setVisibility(View.GONE);

        binding.linkBtn.setOnClickListener(this::addToCompositeClick);
        binding.backBtn.setOnClickListener(this::backClick);
        // Until a network cover arrives, the header background is a blurred copy of the default
        // cover. The image is first scaled to 350x350 so the radius-50 blur runs on a small
        // bitmap. fastblur2 gets a fixed name here and the cover URL in the Glide callback.
        Bitmap bitmap = BitmapFactory.decodeResource(mainService.getResources(), R.drawable.swan_df_cover);
        Bitmap scaledBitmap = BitmapUtil.conversionBitmap(bitmap, 350, 350);
        Bitmap blurBitmap = BitmapUtil.fastblur2("df_cover", scaledBitmap, 50);
        binding.maskLayout.setBackground(new BitmapDrawable(mainService.getResources(), blurBitmap));
        binding.playAllLayout.setOnClickListener(this::playAllClick);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter receives mainService and musiclist; every later change to musiclist in this
        // class is followed by notifyDataSetChanged to redraw the rows.
        playlistMusicAdapter = new PlaylistMusicAdapter(mainService, R.layout.playlist_music_list_item, musiclist);
        binding.recyclerview.setAdapter(playlistMusicAdapter);
        // Row taps go to playlistItemClick with the adapter position, which indexes musiclist
        // directly; child taps on the delete_img icon go to itemChildClick.
        playlistMusicAdapter.setOnItemClickListener(this::playlistItemClick);
        playlistMusicAdapter.setOnItemChildClickListener(this::itemChildClick);
        binding.multiBtn.setOnClickListener(this::bulkOperateClick);
        binding.moreBtn.setOnClickListener(this::moreClick);
        // Podcast pages hide the bulk-operation button but keep its space with INVISIBLE, so the
        // header layout does not shift.
        binding.multiBtn.setVisibility(mainService.playlistType.contains(TYPE_NETWORK_PODCAST_WYY) ? View.INVISIBLE : View.VISIBLE);
        // The star icon starts from isPlaylistCollected as set by the opening screen; collectClick
        // and the podcast response update it later.
        binding.qqCollectImg.setImageResource(mainService.isPlaylistCollected ? R.drawable.icon_start_h : R.drawable.ic_start_df);
        binding.qqCollectBtn.setVisibility(shouldShowCollectButton() ? View.VISIBLE : View.GONE);
        binding.qqCollectBtn.setOnClickListener(this::collectClick);
        // The cover is fetched only when the opening screen set playlistCoverUrl. getDatas may
        // later replace playlistCoverUrl from the response without reloading the image, so the new
        // value shows only when initViews runs again.
        if (!TextUtils.isEmpty(mainService.playlistCoverUrl)) {
            // Glide decodes at most 400x400 with centerCrop and caches on disk and in memory. The
            // default cover shows while loading and on error. The callback sets both the cover and
            // a blurred header background made from the same bitmap.
            Glide.with(mainService).asBitmap().load(mainService.playlistCoverUrl).thumbnail(0.5f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.swan_df_cover).centerCrop().override(400, 400).error(R.drawable.swan_df_cover).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    binding.coverImg.setImageBitmap(bitmap);
                    Bitmap scaledBitmap = BitmapUtil.conversionBitmap(bitmap, 350, 350);
                    Bitmap blurBitmap = BitmapUtil.fastblur2(mainService.playlistCoverUrl, scaledBitmap, 50);
                    binding.maskLayout.setBackground(new BitmapDrawable(UIApplication.instance.getResources(), blurBitmap));
                }
            });

            LogUtils.e("test", new StringBuilder("playlistCoverUrl:").append(mainService.playlistCoverUrl)
                    .append(" playlistType:").append(mainService.playlistType).toString());
        }
        // The blurred mask starts almost transparent; descToggleClick raises it to full opacity
        // while the description is expanded and drops it back to 0.1 on collapse.
        binding.maskLayout.setAlpha(0.1f);
        // autoRefresh shows the refresh header and fires the OnRefreshListener above, which is how
        // the first page gets loaded.
        binding.refreshLayout.autoRefresh();
        binding.moreLayout.setOnClickListener(this::descToggleClick);
        binding.modeView.setOnClickListener(this::collapseDescClick);
        // Passing false schedules the mask to copy titleLayout's measured height 50 ms later,
        // after the header texts have been set.
        resetMaskLayoutHeight(false);
    }

    /**
     * Converts loosely typed JSON values: numbers are truncated with intValue, strings go through
     * Integer.parseInt, and null or unparsable input returns defaultValue. Gson's untyped map
     * parsing yields Double for numbers, so 200.0 becomes 200, while the string '12.5' falls back
     * to defaultValue.
     */
    private int parseIntValue(Object value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
            return Integer.parseInt(String.valueOf(value));
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * Same rule as parseIntValue, for longs: a Double id 7.0 becomes 7 and the string '42' becomes
     * 42, while null, 'abc' or '4.2' return defaultValue. loadCompositePlaylistList passes -1, so
     * an unreadable id is later filtered out.
     */
    private long parseLongValue(Object value, long defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            return Long.parseLong(String.valueOf(value));
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * null becomes an empty string and anything else goes through String.valueOf, so a Double 5.0
     * read this way becomes '5.0'.
     */
    private String parseStringValue(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

  /**
   * Opens the bottom picker for adding this page to a composite playlist, only on user-created
   * list pages and only when no picker is already showing. The adapter first shows whatever
   * compositePlaylistItems held from the last load, and loadCompositePlaylistList replaces those
   * rows when its callback arrives.
   */
  private void showSelectCompositePlaylistDialog() {
    if (getActivity() == null || !isThirdPartyCreatedPlaylist()) {
      return;
    }
    if (selectCompositeDialog != null && selectCompositeDialog.isShowing()) {
      return;
    }

    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_composite_playlist, null);
    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    CompositePlaylistAdapter adapter = new CompositePlaylistAdapter();
    recyclerView.setAdapter(adapter);
    // Done sends the current selection; the create row inside the list opens
    // showCreateCompositePlaylistDialog with this same adapter.
    view.findViewById(R.id.done_tv).setOnClickListener(this::compositeDoneClick);

    selectCompositeDialog = new Dialog(getActivity());
    selectCompositeDialog.setContentView(view);
    selectCompositeDialog.setCancelable(true);
    // Resetting the field on dismiss lets the isShowing guard above, and the next call, start with
    // a fresh dialog.
    selectCompositeDialog.setOnDismissListener(dialogInterface -> selectCompositeDialog = null);
    selectCompositeDialog.setCanceledOnTouchOutside(true);
    selectCompositeDialog.show();

    // Sizes the sheet to full width and content height and pins it to the bottom of the screen;
    // getWindow can return null, hence the check.
    Window window = selectCompositeDialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      window.setGravity(Gravity.BOTTOM);
    }

    // Loading starts after the dialog is visible, and the callback calls notifyDataSetChanged on
    // this adapter, so fresh rows replace the cached ones in place.
    loadCompositePlaylistList(adapter);
  }

  /**
   * Without a selection, Done just closes the picker. With one, it starts
   * addSourceToCompositePlaylist and leaves the picker open, because only that request's success
   * callback dismisses it; a failed add keeps the choice on screen.
   */
  private void compositeDoneClick(View view) {
    CompositePlaylistItem selected = selectedCompositePlaylist;
    if (selected == null) {
      if (selectCompositeDialog != null) {
        selectCompositeDialog.dismiss();
      }
      return;
    }
    addSourceToCompositePlaylist(selected.id);
  }

  /**
   * Builds a bottom sheet whose first entry is the song's own platform label, chosen by exact
   * match on getMusicType, followed by a fixed last entry. A musicType that matches none of the
   * three texts gives a one-entry list. Tapping an entry opens SelectPlaylistActivity for that
   * song.
   */
  private void showSelectTerraceTypeDialog(MusicDataBean.DataBean dataBean) {
        View root =
            LayoutInflater.from(getActivity()).inflate(R.layout.view_add_to_playlist, null);

        RecyclerView addTv = root.findViewById(R.id.recycler_view);

        addTv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        List<String> terraces = new ArrayList<>();
        // The compared texts must equal what getDatas stores through setMusicType(getTypeName()),
        // because most branches fill musicType that way.
        if (dataBean.getMusicType().equals("QQ音乐")) {
            terraces.add(getString(R.string.qq_music));
        } else if (dataBean.getMusicType().equals("网易云音乐")) {
            terraces.add(getString(R.string.neteasy_music));
        } else if (dataBean.getMusicType().equals("酷狗音乐")) {
            terraces.add(getString(R.string.kugou_music));
        }
        terraces.add("SWAN");

        BaseQuickAdapter selectTerraceAdapter =
            new SelectTerraceAdapter(R.layout.terrace_item, terraces);
        selectTerraceAdapter.setOnItemClickListener(
            (adapter, view, position) -> terraceItemClick(dataBean, terraces, adapter, view, position));
        addTv.setAdapter(selectTerraceAdapter);

        dialog = new Dialog(getActivity());
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.create();
        // Dismissing resets the shared dialog field, which lets showMoreActionDialog open again
        // afterwards.
        dialog.setOnDismissListener(dialogInterface -> dialog = null);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Wraps the single song in a list, serialises it with Gson as the 'musiclist' extra and passes
     * the tapped label as 'terraceType'. SelectPlaylistActivity reads these keys. The sheet is
     * closed through the shared dialog field after the activity starts.
     */
    private void terraceItemClick(MusicDataBean.DataBean dataBean, List<String> terraces,
            BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), SelectPlaylistActivity.class);
        List<MusicDataBean.DataBean> selectMusicDatas = new ArrayList<>();
        selectMusicDatas.add(dataBean);
        intent.putExtra("musiclist", new Gson().toJson(selectMusicDatas));
        intent.putExtra("terraceType", terraces.get(position));
        getActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
        dialog.dismiss();
    }

    /**
     * Shows a centred 282x181 dp rename dialog prefilled with the current title. It ignores back
     * and outside taps, so only Cancel or a valid save in inputSaveClick closes it. The dismiss
     * listener resets inputDialog so the dialog can open again.
     */
    private void showInputNameDialog(String favoriteName) {
        if (inputDialog != null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_create_playlist, null);
        inputDialog = new AlertDialog.Builder(getActivity()).setView(view).setCancelable(false).
               create();
        ((TextView) view.findViewById(R.id.title_tv)).setText(getString(R.string.modify_playlist_name));
        EditText edtName = view.findViewById(R.id.edt_name);
        edtName.setHint(getString(R.string.input_playlist_name_hint));
        edtName.setText(favoriteName);
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> inputDialog.dismiss());
        // The original name is passed along so inputSaveClick can reject an unchanged name.
        view.findViewById(R.id.save_btn).setOnClickListener(v -> inputSaveClick(edtName, favoriteName, v));
        inputDialog.setOnDismissListener(dialogInterface -> inputDialog = null);
        inputDialog.setCanceledOnTouchOutside(false);
        inputDialog.show();
        Window window = inputDialog.getWindow();
        window.setBackgroundDrawable(mainService.getResources().getDrawable(R.drawable.dialog_select_playlist_bg));
        ViewGroup.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = SmartUtil.dp2px(181);
        layoutParams.width = SmartUtil.dp2px(282);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * True when playlistType ends with one of the three user-created markers. It uses endsWith
     * while getDatas routes with contains, so a marker placed before the title still loads the
     * list but does not enable the composite picker or hide the star.
     */
    private boolean isThirdPartyCreatedPlaylist() {
        return hasPlaylistTypeSuffix(TYPE_NETWORK_QQ_NEW_PLAYLIST)
                || hasPlaylistTypeSuffix(TYPE_NETWORK_WYY_NEW_PLAYLIST)
                || hasPlaylistTypeSuffix(TYPE_KUGOU_NEW_PLAYLIST);
    }

    /**
     * Decides which detail pages get the star in shouldShowCollectButton and which take the
     * playlist request path in collectClick. The podcast marker is included, so a podcast page
     * whose type ends with it takes that path, not the podcast-specific branch.
     */
    private boolean isCollectibleThirdPartyPlaylistDetail() {
        return hasPlaylistTypeSuffix(TYPE_NETWORK_PLAYLIST)
                || hasPlaylistTypeSuffix(TYPE_NETWORK_PLAYLIST_KUGOU)
                || hasPlaylistTypeSuffix(TYPE_NETWORK_PLAYLIST_WYY)
                || hasPlaylistTypeSuffix(TYPE_NETWORK_PODCAST_WYY);
    }

    /**
     * Null-safe suffix test: false when mainService is missing, playlistType is empty or the
     * suffix is empty, so callers need no checks of their own.
     */
    private boolean hasPlaylistTypeSuffix(String suffix) {
        return mainService != null
                && !TextUtils.isEmpty(mainService.playlistType)
                && !TextUtils.isEmpty(suffix)
                && mainService.playlistType.endsWith(suffix);
    }

    /**
     * Order matters. User-created lists never show the star. A home-songs page whose playlistTime
     * is '3' shows it even if artistType is 'hideCollectedBtn'; otherwise that flag hides it
     * before the suffix test decides. Example: a TYPE_NETWORK_PLAYLIST_WYY page with empty
     * artistType shows the star.
     */
    private boolean shouldShowCollectButton() {
        if (mainService == null || TextUtils.isEmpty(mainService.playlistType)) {
            return false;
        }
        if (isThirdPartyCreatedPlaylist()) {
            return false;
        }
        if (mainService.playlistType.contains(TYPE_HOME_SONGS)
                && "3".equals(mainService.playlistTime)) {
            return true;
        }
        if ("hideCollectedBtn".equals(mainService.artistType)) {
            return false;
        }
        return isCollectibleThirdPartyPlaylistDetail();
    }

    /**
     * Centred dialog for creating a composite playlist, opened from the picker's create row. It
     * keeps the picker's adapter so a successful save reloads that list. It does not open a second
     * copy while one is showing.
     */
    private void showCreateCompositePlaylistDialog(CompositePlaylistAdapter adapter) {
    if (getActivity() == null) {
      return;
    }
    if (createCompositeDialog != null && createCompositeDialog.isShowing()) {
      return;
    }

    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_create_composite_playlist, null);
    // Not cancelable by back or outside taps; Cancel and a successful save are the only exits, and
    // the dismiss listener below resets the field.
    createCompositeDialog = new AlertDialog.Builder(getActivity()).setView(view).setCancelable(false).create();
    ((TextView)view.findViewById(R.id.title_tv)).setText(getString(R.string.create_composite_playlist));
    EditText nameEt = view.findViewById(R.id.edt_name);
    nameEt.setHint(getString(R.string.input_playlist_name_hint));
    view.findViewById(R.id.cancel_tv).setOnClickListener(v -> createCompositeDialog.dismiss());
    view.findViewById(R.id.save_btn).setOnClickListener(v -> createCompositeSaveClick(nameEt, adapter, v));
    createCompositeDialog.setOnDismissListener(dialogInterface -> createCompositeDialog = null);
    createCompositeDialog.setCanceledOnTouchOutside(false);
    createCompositeDialog.show();

    Window window = createCompositeDialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      // Height is 262 dp through MyToolsUtil and width 282 dp through SmartUtil; setAttributes
      // then applies the new size to the window.
      layoutParams.height = MyToolsUtil.dip2px(getActivity(),262);
      layoutParams.width = SmartUtil.dp2px(282);
      window.setAttributes(layoutParams);
      window.setGravity(Gravity.CENTER);
    }
  }

  /**
   * Rejects an empty name; spaces are not trimmed, so '  ' passes. It then posts {name, sortMode:
   * 0} as JSON. On success it closes the create dialog and reloads the picker, so the new entry
   * appears under the create row. Otherwise the server message or the failure text is shown as a
   * toast.
   */
  private void createCompositeSaveClick(EditText nameEt, CompositePlaylistAdapter adapter, View view) {
    String name = nameEt.getText() == null ? "" : nameEt.getText().toString();
    if (name.isEmpty()) {
      ((BaseActivity) getActivity()).showCustomToast(getString(R.string.playlist_name_empty_tip), 1000, false);
      return;
    }
    HashMap map = new HashMap();
    map.put("name", name);
    map.put("sortMode", 0);
    UIApplication.myRetrofitManager.excute(
        UIApplication.myRetrofitManager.createString(ApiService.class).createCompositePlaylist(
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map))),
        new ModelListener() {
          @Override
          public void onSuccess(String response) {
            // A true result from showErrorMsg is treated as success; on false, the else path shows
            // the bean's message itself.
            ResopneBean bean = gson.fromJson(response, ResopneBean.class);
            if (bean.showErrorMsg(mainService.mainActivity, false)) {
              // The callback can arrive after the fragment has left its activity, hence the
              // getActivity checks before each toast.
              if (getActivity() != null) {
                ((BaseActivity) getActivity()).showCustomToast(getString(R.string.create_composite_playlist_success), 1000, true);
              }
              if (createCompositeDialog != null) {
                createCompositeDialog.dismiss();
              }
              loadCompositePlaylistList(adapter);
              return;
            }
            if (getActivity() != null) {
              ((BaseActivity) getActivity()).showCustomToast(bean.getMessage(), 1000, false);
            }
          }

          @Override
          public void onFailed(String message) {
            if (getActivity() != null) {
              ((BaseActivity) getActivity()).showCustomToast(message, 1000, false);
            }
          }
        });
  }

  private void addToCompositeClick(View view) {
    showSelectCompositePlaylistDialog();
  }

  /**
   * Reads the list as a generic map rather than a bean: 'code', 'message' and a 'data' list of
   * maps. An entry is kept only with a positive id and a non-empty name. Example: {id: 7.0, name:
   * 'Mix', musicSum: 12.0} becomes item 7, 'Mix', 12 songs, while an entry with id 0 or no name is
   * dropped.
   */
  private void loadCompositePlaylistList(CompositePlaylistAdapter adapter) {
    if (getActivity() == null) {
      return;
    }

    UIApplication.myRetrofitManager.excute(
        UIApplication.myRetrofitManager.createString(ApiService.class).getCompositePlaylistList(),
        new ModelListener() {
          @Override
          public void onSuccess(String response) {
            // A null parse result is replaced by an empty map, so the lookups below return null
            // and code falls back to -1.
            Map<String, Object> result = gson.fromJson(response, new TypeToken<Map<String, Object>>() {}.getType());
            if (result == null) {
              result = Collections.emptyMap();
            }
            int code = parseIntValue(result.get("code"), -1);
            String message = parseStringValue(result.get("message"));

            // MainActivity.handleNetRequestErro sees every code, including 200; the toast below
            // adds the server message only for non-200 codes that carry one.
            MainActivity.handleNetRequestErro(mainService.mainActivity, code, false);
            if (code != 200 && !TextUtils.isEmpty(message)) {
              ((BaseActivity) getActivity()).showCustomToast(message, 1000, false);
            }

            // The list is cleared even when the code is not 200; if 'data' is then missing or not
            // a list, the picker shows only the create row.
            compositePlaylistItems.clear();
            Object dataObject = result.get("data");
            if (dataObject instanceof List) {
              List<?> list = (List<?>) dataObject;
              for (Object item : list) {
                if (!(item instanceof Map)) {
                  continue;
                }
                Map<?, ?> itemMap = (Map<?, ?>) item;
                CompositePlaylistItem model = new CompositePlaylistItem();
                model.id = parseLongValue(itemMap.get("id"), -1);
                model.name = parseStringValue(itemMap.get("name"));
                model.coverUrl = parseStringValue(itemMap.get("coverUrl"));
                model.musicSum = parseIntValue(itemMap.get("musicSum"), 0);
                if (model.id > 0 && !TextUtils.isEmpty(model.name)) {
                  compositePlaylistItems.add(model);
                }
              }
            }

            // A previous selection survives only if its id is still in the fresh list. The old
            // object is kept, which is enough because rows and compositeDoneClick use only its id.
            if (selectedCompositePlaylist != null) {
              boolean matched = false;
              for (CompositePlaylistItem item : compositePlaylistItems) {
                if (item.id == selectedCompositePlaylist.id) {
                  matched = true;
                  break;
                }
              }
              if (!matched) {
                selectedCompositePlaylist = null;
              }
            }

            // A single full redraw after the list and selection are final keeps row positions and
            // the tick consistent.
            adapter.notifyDataSetChanged();
          }

          @Override
          public void onFailed(String message) {
            // On a transport failure the old items stay and nothing is redrawn; an empty message
            // produces no toast.
            if (getActivity() != null && !TextUtils.isEmpty(message)) {
              ((BaseActivity) getActivity()).showCustomToast(message, 1000, false);
            }
          }
        });
  }

  /**
   * Asks the server to add the open user-created list as a source of the given composite playlist.
   * It sends the terrace code, playlistId, visible title and cover. On any other page
   * getCurrentTerraceTypeString is empty, so it returns without a request.
   */
  private void addSourceToCompositePlaylist(long compositePlaylistId) {
    if (getActivity() == null) {
      return;
    }
    String terraceType = getCurrentTerraceTypeString();
    if (TextUtils.isEmpty(terraceType)) {
      return;
    }

    HashMap map = new HashMap();
    map.put("terraceType", terraceType);
    map.put("sourcePlaylistId", mainService.playlistId);
    // The title comes from the header text, falling back to the raw playlistType when the header
    // is blank.
    map.put("sourcePlaylistName", getCurrentPlaylistTitle());
    map.put("sourceCoverUrl", mainService.playlistCoverUrl);
    map.put("sortOrder", 0);

    UIApplication.myRetrofitManager.excute(
        UIApplication.myRetrofitManager.createString(ApiService.class).addSourceToCompositePlaylist(
            compositePlaylistId,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map))),
        new ModelListener() {
          @Override
          public void onSuccess(String response) {
            ResopneBean bean = gson.fromJson(response, ResopneBean.class);
            if (bean.showErrorMsg(mainService.mainActivity, false)) {
              if (getActivity() != null) {
                ((BaseActivity) getActivity()).showCustomToast(getString(R.string.add_source_playlist_success), 1000, true);
              }
              // Only success closes the picker; its dismiss listener then resets
              // selectCompositeDialog, while selectedCompositePlaylist stays set.
              if (selectCompositeDialog != null) {
                selectCompositeDialog.dismiss();
              }
            } else if (getActivity() != null) {
              ((BaseActivity) getActivity()).showCustomToast(bean.getMessage(), 1000, false);
            }
          }

          @Override
          public void onFailed(String message) {
            if (getActivity() != null) {
              ((BaseActivity) getActivity()).showCustomToast(message, 1000, false);
            }
          }
        });
  }

  /**
   * Prefers the trimmed header title; a blank header returns playlistType unchanged, marker
   * included.
   */
  private String getCurrentPlaylistTitle() {
    CharSequence titleText = binding.titleTv.getText();
    String title = titleText == null ? "" : titleText.toString().trim();
    return TextUtils.isEmpty(title) ? mainService.playlistType : title;
  }

  /**
   * Maps the three user-created markers to '1', '3' and '4', the same codes getDatas stores with
   * setUnload_terrace_type for those pages. Any other page gives an empty string, which makes
   * addSourceToCompositePlaylist do nothing.
   */
  private String getCurrentTerraceTypeString() {
    if (hasPlaylistTypeSuffix(TYPE_NETWORK_QQ_NEW_PLAYLIST)) {
      return "1";
    }
    if (hasPlaylistTypeSuffix(TYPE_NETWORK_WYY_NEW_PLAYLIST)) {
      return "3";
    }
    if (hasPlaylistTypeSuffix(TYPE_KUGOU_NEW_PLAYLIST)) {
      return "4";
    }
    return "";
  }

    /**
     * Picker adapter: row 0 is always the create entry, and rows 1..n show
     * compositePlaylistItems[0..n-1], so an empty result still shows one row. As an inner class it
     * reads the fragment's list and selection directly, and a selection change redraws every row.
     */
    public class CompositePlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_CREATE = 0;
        private static final int TYPE_ITEM = 1;

        /**
         * Private, so only the fragment builds this adapter.
         */
        private CompositePlaylistAdapter() {}

        @Override
        public int getItemViewType(int position) {
            // Position alone decides the view type, so data can never displace the create row.
            return position == 0 ? TYPE_CREATE : TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // Plus one for the create row; getItemViewType and onBindViewHolder both rely on this
            // offset.
            return compositePlaylistItems.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_CREATE) {
                View view = inflater.inflate(R.layout.item_create_composite_playlist, parent, false);
                return new CreateHolder(view);
            }
            View view = inflater.inflate(R.layout.item_composite_playlist, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The create row carries no data; binding only sets its click listener.
            if (holder instanceof CreateHolder) {
                holder.itemView.setOnClickListener(this::createItemClick);
                return;
            }

            // Subtract one to skip the create row: adapter position 1 shows item 0.
            CompositePlaylistItem item = compositePlaylistItems.get(position - 1);
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.titleTv.setText(item.name);
            CommonUtilsKt.appendStringAndSetText(PlaylistFragment.this, R.string.song_num, new StringBuilder().append(item.musicSum), itemHolder.countTv);
            // The tick shows only on the row whose id equals the current selection, so the full
            // rebind after compositeItemClick moves it.
            itemHolder.selectedContainer.setVisibility(
                    selectedCompositePlaylist != null && selectedCompositePlaylist.id == item.id ? View.VISIBLE : View.GONE);
            // Rows without a cover set the default image explicitly, so a recycled holder never
            // keeps another row's picture.
            if (!TextUtils.isEmpty(item.coverUrl)) {
                Glide.with(PlaylistFragment.this).load(item.coverUrl)
                        .placeholder(R.drawable.swan_df_cover)
                        .error(R.drawable.swan_df_cover)
                        .into(itemHolder.coverImg);
            } else {
                itemHolder.coverImg.setImageResource(R.drawable.swan_df_cover);
            }
            // The listener is set on every bind, so a recycled holder always selects the item it
            // currently shows.
            holder.itemView.setOnClickListener(v -> compositeItemClick(item, v));
        }

        private void createItemClick(View view) {
            showCreateCompositePlaylistDialog(this);
        }

        /**
         * Tapping a row replaces the selection; tapping the selected row keeps it selected. All
         * rows are redrawn so only one tick remains.
         */
        private void compositeItemClick(CompositePlaylistItem item, View view) {
            selectedCompositePlaylist = item;
            notifyDataSetChanged();
        }

        public class CreateHolder extends RecyclerView.ViewHolder {
            public CreateHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        /**
         * Looks up the four row views once per holder instead of on every bind.
         */
        public class ItemHolder extends RecyclerView.ViewHolder {
            final ImageView coverImg;
            final TextView titleTv;
            final TextView countTv;
            final FrameLayout selectedContainer;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                coverImg = itemView.findViewById(R.id.cover_img);
                titleTv = itemView.findViewById(R.id.title_tv);
                countTv = itemView.findViewById(R.id.count_tv);
                selectedContainer = itemView.findViewById(R.id.selected_container);
            }
        }
    }

  /**
   * Plain value holder filled only by loadCompositePlaylistList; an id of -1 marks an unreadable
   * id, and such items never reach the list.
   */
  public static class CompositePlaylistItem {
    long id;
    String name;
    String coverUrl;
    int musicSum;

    private CompositePlaylistItem() {}
  }

  /**
   * Handles plain-string EventBus messages on the main thread, and each recognised message runs
   * one action and returns. 'refreshPlaylist' reruns initViews and so starts a fresh autoRefresh.
   * 'refreshPlaylistFragmentPos' only redraws rows, and the two padding messages both set 5 dp.
   */
  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleEventBus(String msg) {
    if (msg.equals("refreshPlaylist")) {
      initViews();
      return;
    }

    // The sender must append this class's fully qualified name; the message then acts exactly like
    // tapping the back button.
    if (msg.equals("onBackPressed" + getClass().getName())) {
      binding.backBtn.performClick();
      return;
    }
    // playlistItemClick and playAllClick post this same message after playback starts, so the rows
    // are redrawn against the new playing song.
    if (msg.equals("refreshPlaylistFragmentPos")) {
      playlistMusicAdapter.notifyDataSetChanged();
      return;
    }

    if (msg.equals("setBigListPaddingBottom")) {
      binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
      return;
    }
    if (msg.equals("setLittleListPaddingBottom")) {
      binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
      return;
    }
  }

  /**
   * Mirrors favorite changes made elsewhere into the open like list, but only when this page is a
   * like list for the event's terrace code. An un-collect removes the song and caches it. A
   * re-collect puts the cached song, or the event snapshot, back at index 0 unless the id is
   * already listed.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleFavoriteSyncEvent(FavoriteSyncEvent event) {
    if (event == null || TextUtils.isEmpty(event.songId)) {
      return;
    }
    // The page's code comes from currentLikeListTerraceType, so an event with code '3' is applied
    // only on a TYPE_NETWORK_LIKE_LIST_WYY page.
    if (!isCurrentLikeListPage() || !TextUtils.equals(currentLikeListTerraceType(), event.terraceType)) {
      return;
    }

    // Example: terrace '3' and song 'abc' give the key '3_abc'; the restore step later looks up
    // the same key.
    String cacheKey = buildFavoriteMutationCacheKey(event.terraceType, event.songId);
    if (!event.isCollected) {
      MusicDataBean.DataBean removedSong = null;
      // Only the first song with this id is removed; the loop breaks right after remove, so the
      // shifted indexes are never read.
      for (int i = 0; i < musiclist.size(); i++) {
        MusicDataBean.DataBean item = musiclist.get(i);
        if (TextUtils.equals(item.getId(), event.songId)) {
          removedSong = FavoriteSyncEvent.copySong(item);
          musiclist.remove(i);
          break;
        }
      }
      // When the song was not in the list, the event's snapshot still goes into the cache, so a
      // later re-collect can show it.
      if (removedSong == null) {
        removedSong = FavoriteSyncEvent.copySong(event.songSnapshot);
      }
      if (removedSong != null) {
        removedSong.setCollected(false);
        favoriteMutationCache.put(cacheKey, removedSong);
      }
      updateLikeListAfterFavoriteMutation();
      return;
    }

    // If the song is already listed, nothing is inserted and any cached entry is discarded, which
    // prevents a duplicate row.
    if (containsSongInCurrentList(event.songId)) {
      favoriteMutationCache.remove(cacheKey);
      return;
    }

    MusicDataBean.DataBean restoredSong = favoriteMutationCache.remove(cacheKey);
    if (restoredSong == null) {
      restoredSong = FavoriteSyncEvent.copySong(event.songSnapshot);
    }
    if (restoredSong == null) {
      return;
    }
    restoredSong.setCollected(true);
    // A restored song without an upload terrace type takes the event's code, so it carries the
    // same terrace code as the page.
    if (TextUtils.isEmpty(restoredSong.getUpload_terrace_type())) {
      restoredSong.setUpload_terrace_type(event.terraceType);
    }
    // Inserted at index 0, so the restored song becomes the first row whatever its earlier
    // position was.
    musiclist.add(0, restoredSong);
    updateLikeListAfterFavoriteMutation();
  }

  /**
   * True for any of the three like-list markers, tested with contains; a null service or type
   * gives false.
   */
  private boolean isCurrentLikeListPage() {
    if (mainService == null || mainService.playlistType == null) {
      return false;
    }
    return mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST)
        || mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST_WYY)
        || mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST_KUGOU);
  }

  /**
   * Linear scan by id; TextUtils.equals treats two nulls as equal, and the event handler has
   * already rejected an empty songId.
   */
  private boolean containsSongInCurrentList(String songId) {
    for (MusicDataBean.DataBean item : musiclist) {
      if (TextUtils.equals(item.getId(), songId)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Refreshes the rows, the count label and the empty state after a sync change. Zero songs hides
   * the refresh layout and shows noDataLayout; any song reverses that.
   */
  private void updateLikeListAfterFavoriteMutation() {
    if (playlistMusicAdapter != null) {
      playlistMusicAdapter.notifyDataSetChanged();
    }
    // The count text is the list size followed by the song_num string, so 12 songs give '12' plus
    // that text.
    binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
    binding.noDataLayout.setVisibility(musiclist.size() == 0 ? View.VISIBLE : View.GONE);
    binding.refreshLayout.setVisibility(musiclist.size() == 0 ? View.GONE : View.VISIBLE);
  }

  /**
   * Returns '3', '4' or '1' for the like-list markers, testing TYPE_NETWORK_LIKE_LIST last.
   * FavoriteSyncEvent.terraceType must use the same codes for handleFavoriteSyncEvent to act.
   */
  private String currentLikeListTerraceType() {
    if (mainService == null || mainService.playlistType == null) {
      return "";
    }
    if (mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST_WYY)) {
      return "3";
    }
    if (mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST_KUGOU)) {
      return "4";
    }
    if (mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST)) {
      return "1";
    }
    return "";
  }

  /**
   * Null parts become empty strings, so (null, 'x') gives '_x' and (null, null) gives '_'.
   */
  private String buildFavoriteMutationCacheKey(String terraceType, String songId) {
    return (terraceType == null ? "" : terraceType) + "_" + (songId == null ? "" : songId);
  }

  // 网络请求专辑或者排行榜或者歌单详情或者我喜欢
  private void getDatas() {

    // First-page detection mirrors onRefresh: page 1 for favorites and page 0 for everything else,
    // and only then is musiclist cleared. Example: refreshing an album sets currentPage to 0 and
    // clears the list; the response moves it to 1, so the next load-more appends.
    if (mainService.playlistType.contains(TYPE_LOCAL_PLAYLIST)) {
      if (currentPage == 1) {
        musiclist.clear();
        playlistMusicAdapter.notifyDataSetChanged();
      }
    } else {
      if (currentPage == 0) {
        musiclist.clear();
        playlistMusicAdapter.notifyDataSetChanged();
      }
    }

    // Both header texts are blanked before each load, and each branch refills the ones it uses.
    binding.dateTv.setText("");
    binding.playTimeTv.setText("");

    if (mainService.playlistType.contains(TYPE_LOCAL_PLAYLIST)) {
      // Local playlists load nothing here.
    } else if (mainService.playlistType.contains(TYPE_NETWORK_PLAYLIST)
        || mainService.playlistType.contains(TYPE_NETWORK_QQ_NEW_PLAYLIST)) { // 网络请求歌单
      // The title is playlistType with its marker removed, so 'Road Trip' followed by
      // TYPE_NETWORK_PLAYLIST shows 'Road Trip'. The user-created marker is checked first because
      // both markers route to this branch.
      String playlistType = mainService.playlistType;
      if (mainService.playlistType.contains(TYPE_NETWORK_QQ_NEW_PLAYLIST)) {
        binding.titleTv.setText(playlistType.replace(TYPE_NETWORK_QQ_NEW_PLAYLIST, ""));
      }else {
        binding.titleTv.setText(playlistType.replace(TYPE_NETWORK_PLAYLIST, ""));
      }
      // playlistPlayTimes is display text, not a number. With the 亿 mark and MyToolsUtil.isZh
      // false, the number is multiplied by 0.1 and cut to one decimal before ' Billion': '12亿'
      // gives 1.2 Billion and '3.5亿' gives 0.3. The 万 mark is replaced by ' Ten-Thousand', and 次
      // is just removed.
      String playTimeTxt = mainService.playlistPlayTimes;
      if (playTimeTxt != null
          && (playTimeTxt.contains("亿") || playTimeTxt.contains("万") || playTimeTxt.contains("次"))) {
        if (playTimeTxt.contains("亿")) {
          if (MyToolsUtil.isZh(UIApplication.instance)) {
            binding.dateTv.setText(playTimeTxt);
          } else {
            String txt = playTimeTxt.replace("亿", "");
            double value = Double.parseDouble(txt);
            binding.dateTv.setText(
                BigDecimal.valueOf(value * 0.1).setScale(1, RoundingMode.DOWN) + " Billion");
          }
        } else if (playTimeTxt.contains("万")) {
          // The 万 test runs before the 次 test, so '12万次' with isZh false becomes '12
          // Ten-Thousand次', keeping the 次.
          binding.dateTv.setText(MyToolsUtil.isZh(UIApplication.instance) ? playTimeTxt
              : playTimeTxt.replace("万", " Ten-Thousand"));
        } else if (playTimeTxt.contains("次")) {
          binding.dateTv.setText(playTimeTxt.replace("次", ""));
        }
      } else {
        binding.dateTv.setText("");
      }


      // Sends playlistId with a fixed marker text removed, currentPage as a plain page number,
      // page size 30 and platform 1; the next branch sends an offset instead.
      UIApplication.myRetrofitManager.excute(
          UIApplication.myRetrofitManager.createString(ApiService.class).getPlaylistMusicList(
              mainService.playlistId.replace("推荐歌单", ""), currentPage, 30,1),
          new ModelListener() {
            @Override
            public void onSuccess(String responeRaw) {
              PlaylistResponeBean responeBean = gson.fromJson(responeRaw, PlaylistResponeBean.class);
              // All list and refresh-header handling runs only when AuthUtils.qqHandleRespone
              // returns true; otherwise this callback does nothing more.
              if (AuthUtils.qqHandleRespone(responeBean,mainService.mainActivity,false)) {
                if (responeBean != null && responeBean.getCode() == 200) {
                  // Creation time and cover URL are written back to shared mainService fields. The
                  // cover prefers the max size and falls back to medium when that is null or
                  // empty.
                  mainService.playlistTime = responeBean.getData().getInfo().getCreate_time();
                  mainService.playlistCoverUrl = responeBean.getData().getInfo().getCover_url_max();
                  if (mainService.playlistCoverUrl == null||mainService.playlistCoverUrl.equals("")) {
                    mainService.playlistCoverUrl = responeBean.getData().getInfo().getCover_url_medium();
                  }

                  // An empty page neither advances currentPage nor touches the list, and the
                  // footer below then reports no more data.
                  if (responeBean.getData().getList().size() != 0) {
                    currentPage++;
                    for (PlaylistResponeBean.DataBean.ListBean miniDataBean : responeBean.getData()
                        .getList()) {
                      MusicDataBean.DataBean musicData =
                          new MusicDataBean.DataBean();
                      musicData.setName(miniDataBean.getSong_name());
                      musicData.setId(miniDataBean.getSong_id());
                      musicData.setArtist(miniDataBean.getSinger_name());
                      musicData.setCoverUrl(miniDataBean.getAlbum_pic_500x500());
                      musicData.setMusicType(miniDataBean.getTypeName());
                      musicData.setFmTypeCode(miniDataBean.getTypeName());
                      // vip and hot are compared with '1': vip marks the song, and hot becomes its
                      // collected flag.
                      musicData.setVip(miniDataBean.getVip().equals("1"));
                      musicData.setUnload_terrace_type("1");
                      String mvId = miniDataBean.getMv_id();
                      musicData.setMvId(mvId);
                      musicData.setCollected(miniDataBean.getHot().equals("1"));
                      // Only songs marked playable get a URL, picked by
                      // MyToolsUtil.gePlayUrlByLevel from the four quality URLs. Others get an
                      // empty string, which playlistItemClick answers with a not-supported toast
                      // and which bulkOperateClick filters out on ordinary lists.
                      String playUrl = miniDataBean.getPlayable().equals("1")
                              ? MyToolsUtil.gePlayUrlByLevel(getActivity(), miniDataBean.getSong_play_url(),
                                      miniDataBean.getSong_play_url_standard(), miniDataBean.getSong_play_url_hq(),
                                      miniDataBean.getSong_play_url_sq())
                              : "";
                      musicData.setPlayUrl(
                              playUrl
                      );
                      // Marked as trial when the 30-second URL is non-empty and equal to the main
                      // play URL, so the main URL is itself the preview.
                      musicData.setTrialUrl(!TextUtils.isEmpty(miniDataBean.getTry_30s_url())&&miniDataBean.getTry_30s_url().equals(miniDataBean.getSong_play_url()));
                      musicData.setUnplayable_msg(miniDataBean.getUnplayable_msg());
                      musicData.setCreateTime(miniDataBean.getPublic_time());

                      musiclist.add(musicData);
                    }

                    playlistMusicAdapter.notifyDataSetChanged();
                    // The count is rebuilt from the whole list, not from this page alone.
                    binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                  }
                }
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
                // No-more-data is reported for a null response or an empty page; otherwise
                // load-more stays enabled for the next page.
                if (responeBean == null || responeBean.getData().getList().size() == 0) {
                  binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                  binding.refreshLayout.finishLoadMore();
                }
              }

            }

            @Override
            public void onFailed(String erromsg) {
              LogUtils.e("test", "PlaylistResponeBean.erromsg:" + erromsg);
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              binding.refreshLayout.finishLoadMore();
            }
          });
    } else if (mainService.playlistType.contains(TYPE_NETWORK_PLAYLIST_WYY)||mainService.playlistType.contains(TYPE_NETWORK_WYY_NEW_PLAYLIST)) {
      String playlistType = mainService.playlistType;
      if (mainService.playlistType.contains(TYPE_NETWORK_WYY_NEW_PLAYLIST)) {
          binding.titleTv.setText(playlistType.replace(TYPE_NETWORK_WYY_NEW_PLAYLIST, ""));
      }else {
          binding.titleTv.setText(playlistType.replace(TYPE_NETWORK_PLAYLIST_WYY, ""));
      }
      String playTimeTxt = mainService.playlistPlayTimes;
      if (playTimeTxt != null
          && (playTimeTxt.contains("亿") || playTimeTxt.contains("万") || playTimeTxt.contains("次"))) {
        if (playTimeTxt.contains("亿")) {
          if (MyToolsUtil.isZh(UIApplication.instance)) {
            binding.dateTv.setText(playTimeTxt);
          } else {
            String txt = playTimeTxt.replace("亿", "");
            double value = Double.parseDouble(txt);
            binding.dateTv.setText(
                BigDecimal.valueOf(value * 0.1).setScale(1, RoundingMode.DOWN) + " Billion");
          }
        } else if (playTimeTxt.contains("万")) {
          binding.dateTv.setText(MyToolsUtil.isZh(UIApplication.instance) ? playTimeTxt
              : playTimeTxt.replace("万", " Ten-Thousand"));
        } else if (playTimeTxt.contains("次")) {
          binding.dateTv.setText(playTimeTxt.replace("次", ""));
        }
      } else {
        binding.dateTv.setText("");
      }
      // This source pages by offset: currentPage 0 sends 0 and currentPage 2 sends 60, with page
      // size 30 and platform 3.
      int pageCount = currentPage * 30;
      UIApplication.myRetrofitManager.excute(
          UIApplication.myRetrofitManager.createString(ApiService.class).getPlaylistMusicList(
            mainService.playlistId, pageCount, 30, 3),
          new ModelListener() {
            @Override
            public void onSuccess(String responeRaw) {
              PlaylistResponeBean responeBean = gson.fromJson(responeRaw, PlaylistResponeBean.class);
              // Uses AuthUtils.wyyHandleRespone, which also takes the shared gson; nothing else
              // runs when it returns false.
              if (AuthUtils.wyyHandleRespone(responeBean,mainService.mainActivity,gson,false)) {
                if (responeBean != null && responeBean.getCode() == 200) {
                  mainService.playlistTime = responeBean.getData().getInfo().getCreate_time();
                  mainService.playlistCoverUrl = responeBean.getData().getInfo().getCover_url_max();
                  if (mainService.playlistCoverUrl == null||mainService.playlistCoverUrl.equals("")) {
                    mainService.playlistCoverUrl = responeBean.getData().getInfo().getCover_url_medium();
                  }

                  if (responeBean.getData().getList().size() != 0) {
                    currentPage++;
                    for (PlaylistResponeBean.DataBean.ListBean miniDataBean : responeBean.getData()
                        .getList()) {
                      MusicDataBean.DataBean musicData =
                          new MusicDataBean.DataBean();
                      musicData.setName(miniDataBean.getSong_name());
                      musicData.setId(miniDataBean.getSong_id());
                      musicData.setArtist(miniDataBean.getSinger_name());
                      musicData.setCoverUrl(miniDataBean.getAlbum_pic_500x500());
                      musicData.setMusicType(miniDataBean.getTypeName());
                      musicData.setFmTypeCode(miniDataBean.getTypeName());
                      musicData.setVip(miniDataBean.getVip().equals("1"));
                      musicData.setUnload_terrace_type("3");
                      String mvId = miniDataBean.getMv_id();
                      musicData.setMvId(mvId);
                      musicData.setCollected(miniDataBean.getHot().equals("1"));
                      String playUrl = miniDataBean.getPlayable().equals("1")
                              ? MyToolsUtil.gePlayUrlByLevel(getActivity(), miniDataBean.getSong_play_url(),
                                      miniDataBean.getSong_play_url_standard(), miniDataBean.getSong_play_url_hq(),
                                      miniDataBean.getSong_play_url_sq())
                              : "";
                      musicData.setPlayUrl(
                              playUrl
                      );
                      musicData.setTrialUrl(!TextUtils.isEmpty(miniDataBean.getTry_30s_url())&&miniDataBean.getTry_30s_url().equals(miniDataBean.getSong_play_url()));
                      musicData.setUnplayable_msg(miniDataBean.getUnplayable_msg());
                      musicData.setCreateTime(miniDataBean.getPublic_time());

                      musiclist.add(musicData);
                    }

                    playlistMusicAdapter.notifyDataSetChanged();
                    binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                  }
                }
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
                if (responeBean == null || responeBean.getData().getList().size() == 0) {
                  binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                  binding.refreshLayout.finishLoadMore();
                }
              }

            }

            @Override
            public void onFailed(String erromsg) {
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              binding.refreshLayout.finishLoadMore();
            }
          });

    } else if (mainService.playlistType.contains(TYPE_NETWORK_ABLUM)||mainService.playlistType.contains(TYPE_NETWORK_ABLUM_WYY)) {
      if (mainService.playlistType.contains(TYPE_NETWORK_ABLUM)) {
        binding.titleTv.setText(mainService.playlistType.replace(TYPE_NETWORK_ABLUM, ""));
      }else if (mainService.playlistType.contains(TYPE_NETWORK_ABLUM_WYY)){
        binding.titleTv.setText(mainService.playlistType.replace(TYPE_NETWORK_ABLUM_WYY, ""));
      }
      // Album paging depends on the marker. TYPE_NETWORK_ABLUM sends currentPage as a page number
      // with platform 1; TYPE_NETWORK_ABLUM_WYY sends currentPage * 30 as an offset with platform
      // 3. On the third load those give 2 and 60.
      int pageCount = currentPage;
      if (mainService.playlistType.contains(TYPE_NETWORK_ABLUM_WYY)) {
        pageCount = currentPage * 30;
      }
      UIApplication.myRetrofitManager.excute(
          UIApplication.myRetrofitManager.createString(ApiService.class).getAblumMusicList(
              mainService.playlistId,mainService.playlistType.contains(TYPE_NETWORK_ABLUM)? 1 : 3, pageCount, 30), new ModelListener() {
            @Override
            public void onSuccess(String responeRaw) {
              PlaylistResponeBean responeBean = gson.fromJson(responeRaw, PlaylistResponeBean.class);
              boolean verifiedState = false;
              // The response check follows the same marker as the request. If neither marker
              // matches, verifiedState stays false and all handling is skipped.
              if (mainService.playlistType.contains(TYPE_NETWORK_ABLUM)) {
                verifiedState = AuthUtils.qqHandleRespone(responeBean,mainService.mainActivity,false);
              }else if (mainService.playlistType.contains(TYPE_NETWORK_ABLUM_WYY)){
                verifiedState=AuthUtils.wyyHandleRespone(responeBean,mainService.mainActivity,gson,false);
              }
              if (verifiedState) {
                if (responeBean != null && responeBean.getCode() == 200) {

                  if (responeBean.getData().getList().size() != 0) {
                    currentPage++;
                    for (PlaylistResponeBean.DataBean.ListBean miniDataBean : responeBean.getData()
                        .getList()) {
                      MusicDataBean.DataBean musicData =
                          new MusicDataBean.DataBean();
                      musicData.setName(miniDataBean.getSong_name());
                      musicData.setId(miniDataBean.getSong_id());
                      musicData.setArtist(miniDataBean.getSinger_name());
                      musicData.setCoverUrl(miniDataBean.getAlbum_pic_500x500());
                      musicData.setMusicType(miniDataBean.getTypeName());
                      musicData.setFmTypeCode(miniDataBean.getTypeName());
                      musicData.setVip(miniDataBean.getVip().equals("1"));
                      // Songs from TYPE_NETWORK_ABLUM pages are tagged '1' and the rest '3',
                      // matching the platform sent in the request.
                      musicData.setUnload_terrace_type(mainService.playlistType.contains(TYPE_NETWORK_ABLUM)?"1":"3");
                      String mvId = miniDataBean.getMv_id();
                      musicData.setMvId(mvId);
                      musicData.setCollected(miniDataBean.getHot().equals("1"));
                      String playUrl = miniDataBean.getPlayable().equals("1")
                              ? MyToolsUtil.gePlayUrlByLevel(getActivity(), miniDataBean.getSong_play_url(),
                                      miniDataBean.getSong_play_url_standard(), miniDataBean.getSong_play_url_hq(),
                                      miniDataBean.getSong_play_url_sq())
                              : "";
                      musicData.setPlayUrl(
                              playUrl
                      );
                      musicData.setTrialUrl(!TextUtils.isEmpty(miniDataBean.getTry_30s_url())&&miniDataBean.getTry_30s_url().equals(miniDataBean.getSong_play_url()));
                      musicData.setUnplayable_msg(miniDataBean.getUnplayable_msg());
                      musicData.setCreateTime(miniDataBean.getPublic_time());

                      musiclist.add(musicData);
                    }

                    playlistMusicAdapter.notifyDataSetChanged();
                    binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                  }
                }
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
                if (responeBean == null || responeBean.getData().getList().size() == 0) {
                  binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                  binding.refreshLayout.finishLoadMore();
                }
              }

            }

            @Override
            public void onFailed(String erromsg) {
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              binding.refreshLayout.finishLoadMore();
            }
          });


    } else if (mainService.playlistType.contains(TYPE_NETWORK_ARTIST)||mainService.playlistType.contains(TYPE_NETWORK_ARTIST_WYY)||mainService.playlistType.contains(TYPE_NETWORK_ARTIST_KUGOU)     ) {
      // Artist requests send an offset of currentPage * 30 for TYPE_NETWORK_ARTIST_WYY and a plain
      // page number otherwise. The platform is 1, 3 or 4, chosen in that marker order. Example:
      // the second load of a TYPE_NETWORK_ARTIST_KUGOU page sends page 1 and platform 4.
      String artistId = mainService.playlistId;
      if (mainService.playlistType.contains(TYPE_NETWORK_ARTIST_WYY)){

      }
      if (mainService.playlistType.contains(TYPE_NETWORK_ARTIST)) {
        binding.titleTv.setText(mainService.playlistType.replace(TYPE_NETWORK_ARTIST, ""));
      }else if (mainService.playlistType.contains(TYPE_NETWORK_ARTIST_WYY)){
        binding.titleTv.setText(mainService.playlistType.replace(TYPE_NETWORK_ARTIST_WYY, ""));
      }else {
        binding.titleTv.setText(mainService.playlistType.replace(TYPE_NETWORK_ARTIST_KUGOU, ""));
      }

      UIApplication.myRetrofitManager.excute(
          UIApplication.myRetrofitManager.createString(ApiService.class).getArtistMusicList(artistId,
              mainService.playlistType.contains(TYPE_NETWORK_ARTIST_WYY)?currentPage*30:currentPage, 30,mainService.playlistType.contains(TYPE_NETWORK_ARTIST)?1:mainService.playlistType.contains(TYPE_NETWORK_ARTIST_WYY)?3:4), new ModelListener() {
            @Override
            public void onSuccess(String responeRaw) {
              PlaylistResponeBean responeBean = gson.fromJson(responeRaw, PlaylistResponeBean.class);

              boolean verifiedState = false;

              // The response check is chosen with the same marker order as the request parameters.
              if (mainService.playlistType.contains(TYPE_NETWORK_ARTIST)) {
                verifiedState = AuthUtils.qqHandleRespone(responeBean,mainService.mainActivity,false);
              }else if (mainService.playlistType.contains(TYPE_NETWORK_ARTIST_WYY)){
                verifiedState=AuthUtils.wyyHandleRespone(responeBean,mainService.mainActivity,gson,false);
              }else if (mainService.playlistType.contains(TYPE_NETWORK_ARTIST_KUGOU)){
                verifiedState=AuthUtils.wyyHandleRespone(responeBean,mainService.mainActivity,gson,false);
              }
              if (verifiedState) {
                  if (responeBean != null && responeBean.getCode() == 200) {
                      if (responeBean.getData().getList().size() != 0) {
                          currentPage++;
                          for (PlaylistResponeBean.DataBean.ListBean miniDataBean : responeBean.getData()
                                  .getList()) {
                              MusicDataBean.DataBean musicData = new MusicDataBean.DataBean();
                              musicData.setName(miniDataBean.getSong_name());
                              musicData.setId(miniDataBean.getSong_id());
                              musicData.setArtist(miniDataBean.getSinger_name());
                              musicData.setCoverUrl(miniDataBean.getAlbum_pic_500x500());
                              musicData.setMusicType(miniDataBean.getTypeName());
                              musicData.setMvId(miniDataBean.getMv_id());
                              musicData.setFmTypeCode(miniDataBean.getTypeName());
                              musicData.setVip(miniDataBean.getVip().equals("1"));
                              musicData.setUnload_terrace_type(mainService.playlistType.contains(TYPE_NETWORK_ARTIST)?"1":"3");
                              musicData.setCollected(miniDataBean.getHot().equals("1"));
                              String playUrl = miniDataBean.getPlayable().equals("1")
                                      ? MyToolsUtil.gePlayUrlByLevel(getActivity(), miniDataBean.getSong_play_url(),
                                              miniDataBean.getSong_play_url_standard(),
                                              miniDataBean.getSong_play_url_hq(), miniDataBean.getSong_play_url_sq())
                                      : "";
                              musicData.setPlayUrl(
                                      playUrl
                              );
                              musicData.setTrialUrl(!TextUtils.isEmpty(miniDataBean.getTry_30s_url())&&miniDataBean.getTry_30s_url().equals(miniDataBean.getSong_play_url()));
                              musicData.setUnplayable_msg(miniDataBean.getUnplayable_msg());
                              musicData.setCreateTime(miniDataBean.getPublic_time());
                              musiclist.add(musicData);
                          }

                          playlistMusicAdapter.notifyDataSetChanged();
                          binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                      }
                  }
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
                if (responeBean == null || responeBean.getData().getList().size() == 0) {
                  binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                  binding.refreshLayout.finishLoadMore();
                }
              }

            }

            @Override
            public void onFailed(String erromsg) {
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              binding.refreshLayout.finishLoadMore();
            }
          });


    } else if (mainService.playlistType.contains(TYPE_NETWORK_TOP_LIST)) {
      // Top lists page by page number with size 30 and are checked with qqHandleRespone.
      binding.titleTv.setText(mainService.playlistType.replace(TYPE_NETWORK_TOP_LIST, ""));
      UIApplication.myRetrofitManager.excute(
        UIApplication.myRetrofitManager.createString(ApiService.class).getTopListDetails(
            mainService.playlistId, currentPage, 30),
        new ModelListener() {
          @Override
          public void onSuccess(String responeRaw) {
            LogUtils.e("test","onSuccess:"+responeRaw);
            PlaylistResponeBean responeBean = gson.fromJson(responeRaw, PlaylistResponeBean.class);
            if (AuthUtils.qqHandleRespone(responeBean,mainService.mainActivity,false)) {
              if (responeBean != null && responeBean.getCode() == 200) {

                if (responeBean.getData().getList().size() != 0) {
                  currentPage++;
                  for (PlaylistResponeBean.DataBean.ListBean miniDataBean : responeBean.getData()
                      .getList()) {
                    MusicDataBean.DataBean musicData =
                        new MusicDataBean.DataBean();
                    musicData.setName(miniDataBean.getSong_name());
                    musicData.setId(miniDataBean.getSong_id());
                    musicData.setArtist(miniDataBean.getSinger_name());
                    musicData.setCoverUrl(miniDataBean.getAlbum_pic_500x500());
                    musicData.setMusicType(miniDataBean.getTypeName());
                    musicData.setFmTypeCode(miniDataBean.getTypeName());
                    musicData.setVip(miniDataBean.getVip().equals("1"));
                    musicData.setUnload_terrace_type("1");
                    musicData.setCollected(miniDataBean.getHot().equals("1"));
                    String playUrl = miniDataBean.getPlayable().equals("1")
                            ? MyToolsUtil.gePlayUrlByLevel(getActivity(), miniDataBean.getSong_play_url(),
                                      miniDataBean.getSong_play_url_standard(),
                                      miniDataBean.getSong_play_url_hq(), miniDataBean.getSong_play_url_sq())
                              : "";
                    musicData.setPlayUrl(
                            playUrl
                    );
                    musicData.setTrialUrl(!TextUtils.isEmpty(miniDataBean.getTry_30s_url())&&miniDataBean.getTry_30s_url().equals(miniDataBean.getSong_play_url()));
                    musicData.setUnplayable_msg(miniDataBean.getUnplayable_msg());
                    musicData.setCreateTime(miniDataBean.getPublic_time());
                    musiclist.add(musicData);
                  }
                  playlistMusicAdapter.notifyDataSetChanged();
                  binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                }
              }
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              if (responeBean == null || responeBean.getData().getList().size() == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
              } else {
                binding.refreshLayout.finishLoadMore();
              }
            }

          }

          @Override
          public void onFailed(String erromsg) {
            binding.refreshLayout.finishRefresh();
            binding.hearderView.cancelAnimation();
            binding.hearderView.setProgress(0);
            binding.refreshLayout.finishLoadMore();
          }
        });


    } else if (mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST)) {
      // Like lists show a fixed localized title rather than one taken from playlistType.
      binding.titleTv.setText(getString(R.string.my_like));

      // getSongList receives '1', the page number, page size 30 and the code '1'.
      UIApplication.myRetrofitManager.excute(
          UIApplication.myRetrofitManager.createString(ApiService.class).getSongList("1", currentPage,
              30,"1"),
          new ModelListener() {
            @Override
            public void onSuccess(String responeRaw) {
              QQLikeListResultBean responeBean = gson.fromJson(responeRaw, QQLikeListResultBean.class);
              // For codes 50016 and 50018 only the refresh header is stopped, and the list is left
              // unchanged.
              if (responeBean.getCode() == 50016||responeBean.getCode()==50018){
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
              }else if (responeBean != null && responeBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                // The response's list id replaces playlistId, so bulkOperateClick later sends it
                // as favoriteId.
                mainService.playlistId = responeBean.getData().getDiss_id();

                if (responeBean.getData().getSonglist().size() != 0) {
                  currentPage++;
                  LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                  for (QQLikeListResultBean.DataDTO.SonglistDTO songBeanItem : responeBean.getData()
                          .getSonglist()) {
                    MusicDataBean.DataBean dataBean =
                            new MusicDataBean.DataBean();
                    dataBean.setName(songBeanItem.getSong_name());
                    dataBean.setId(songBeanItem.getSong_id());
                    dataBean.setArtist(songBeanItem.getSinger_name());
                    dataBean.setCoverUrl(songBeanItem.getAlbum_pic_500x500());
                    dataBean.setMusicType(songBeanItem.getTypeName());
                    dataBean.setFmTypeCode(songBeanItem.getTypeName());
                    dataBean.setVip(songBeanItem.getVip().equals("1"));
                    dataBean.setCollected(songBeanItem.getHot().equals("1"));
                    dataBean.setUploadType("0");
                    dataBean.setUnload_terrace_type("3");
                    String trialUrl = songBeanItem.getTry_30s_url();
                    String songPlayUrl = songBeanItem.getSong_play_url();
                    dataBean.setTrialUrl(
                            !TextUtils.isEmpty(trialUrl) &&
                                    trialUrl.equals(songPlayUrl)
                    );
                    dataBean.setPlayUrl(
                            songBeanItem.getPlayable().equals("1")
                                    ? MyToolsUtil.gePlayUrlByLevel(
                                    getActivity(), songBeanItem.getSong_play_url(),
                                    songBeanItem.getSong_play_url_standard(),
                                    songBeanItem.getSong_play_url_hq(),
                                    songBeanItem.getSong_play_url_sq()
                            ) : ""
                    );
                    dataBean.setUnplayable_msg(songBeanItem.getUnplayable_msg());
                    dataBean.setCreateTime(songBeanItem.getPublic_time());
                    musiclist.add(dataBean);
                  }

                  // The header uses the first song's cover when it has one and the default
                  // favorites image otherwise; coverImgFore is hidden once the bitmap is ready.
                  if (TextUtils.isEmpty(musiclist.get(0).getCoverUrl())) {
                    Glide.with(getActivity()).asBitmap().load(R.drawable.df_my_favor).centerCrop()
                        .override(400, 400).placeholder(R.drawable.df_my_favor)
                        .error(R.drawable.df_my_favor).into(new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(@NonNull Bitmap bitmap,
                              @Nullable Transition<? super Bitmap> transition) {
                            binding.coverImg.setImageBitmap(bitmap);
                            Bitmap scaledBitmap = BitmapUtil.conversionBitmap(bitmap, 350, 350);
                            Bitmap blurBitmap =
                                BitmapUtil.fastblur2(musiclist.get(0).getCoverUrl(), scaledBitmap, 50);
                            binding.maskLayout.setBackground(
                                new BitmapDrawable(UIApplication.instance.getResources(),
                                    blurBitmap));
                            binding.coverImgFore.setVisibility(View.GONE);
                          }
                        });
                  } else {
                    Glide.with(getActivity()).asBitmap().load(musiclist.get(0).getCoverUrl())
                        .centerCrop().override(400, 400)
                        .placeholder(R.drawable.wyy_df_cover).error(R.drawable.wyy_df_cover)
                        .into(new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(@NonNull Bitmap bitmap,
                              @Nullable Transition<? super Bitmap> transition) {
                            binding.coverImg.setImageBitmap(bitmap);
                            Bitmap scaledBitmap = BitmapUtil.conversionBitmap(bitmap, 350, 350);
                            Bitmap blurBitmap =
                                BitmapUtil.fastblur2(musiclist.get(0).getCoverUrl(), scaledBitmap, 50);
                            binding.maskLayout.setBackground(
                                new BitmapDrawable(UIApplication.instance.getResources(),
                                    blurBitmap));
                            binding.coverImgFore.setVisibility(View.GONE);
                          }
                        });

                  }

                  playlistMusicAdapter.notifyDataSetChanged();
                  binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                } else {
                  // On an empty page the count is set only when currentPage is 1, that is, after
                  // exactly one earlier page has loaded.
                  if (currentPage == 1) {
                    binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                  }
                }

                // With no songs at all, the header falls back to the favorites image.
                if (musiclist.size() == 0) {
                  Glide.with(getActivity()).asBitmap().load(R.drawable.df_my_favor).centerCrop()
                      .override(400, 400).error(R.drawable.swan_df_cover)
                      .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {
                          binding.coverImg.setImageBitmap(resource);
                          Bitmap scaledBitmap = BitmapUtil.conversionBitmap(resource, 350, 350);
                          Bitmap blurBitmap =
                              BitmapUtil.fastblur2("df_my_favor", scaledBitmap, 50);

                          binding.coverImgFore.setVisibility(View.GONE);
                        }
                      });
                }
              }

              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              // No-more-data is reported only when data is present with an empty song list; a
              // missing data object keeps load-more enabled.
              if (responeBean.getData() != null && responeBean.getData().getSonglist().size() == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
              } else {
                binding.refreshLayout.finishLoadMore();
              }
            }

            @Override
            public void onFailed(String erromsg) {
              LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              binding.refreshLayout.finishLoadMore();
            }
          });


    } else if (mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST_WYY)) {
      binding.titleTv.setText(getString(R.string.my_like));

      // Offset paging again: currentPage * 30 with size 30 and the code '3'.
      UIApplication.myRetrofitManager.excute(
          UIApplication.myRetrofitManager.createString(ApiService.class).getSongList("1", currentPage*30,
              30,"3"),
          new ModelListener() {
            @Override
            public void onSuccess(String responeRaw) {
              QQLikeListResultBean responeBean = gson.fromJson(responeRaw, QQLikeListResultBean.class);
              // Codes 50016 and 50018 stop the refresh header and return before any other
              // handling.
              if (responeBean.getCode() == 50016||responeBean.getCode()==50018){
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
                return;
              }
              if (responeBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                mainService.playlistId = responeBean.getData().getDiss_id();

                if (responeBean.getData().getSonglist().size() != 0) {
                  currentPage++;
                  LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                  for (QQLikeListResultBean.DataDTO.SonglistDTO songBeanItem : responeBean.getData()
                      .getSonglist()) {
                    // This constructor takes 'music' directly instead of a separate setDataType
                    // call.
                    MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean("music");
                    dataBean.setName(songBeanItem.getSong_name());
                    dataBean.setId(songBeanItem.getSong_id());
                    dataBean.setArtist(songBeanItem.getSinger_name());
                    dataBean.setCoverUrl(songBeanItem.getAlbum_pic_500x500());
                    dataBean.setMusicType(songBeanItem.getTypeName());
                    dataBean.setFmTypeCode(songBeanItem.getTypeName());
                    dataBean.setVip(songBeanItem.getVip().equals("1"));
                    dataBean.setCollected(songBeanItem.getHot().equals("1"));
                    dataBean.setUploadType("0");
                    dataBean.setUnload_terrace_type("3");
                    dataBean.setPlayUrl(
                            songBeanItem.getPlayable().equals("1")
                                    ? MyToolsUtil.gePlayUrlByLevel(
                                    getActivity(), songBeanItem.getSong_play_url(),
                                    songBeanItem.getSong_play_url_standard(),
                                    songBeanItem.getSong_play_url_hq(),
                                    songBeanItem.getSong_play_url_sq()
                            ) : ""
                    );
                    String trialUrl = songBeanItem.getTry_30s_url();
                    String songPlayUrl = songBeanItem.getSong_play_url();
                    dataBean.setTrialUrl(
                            !TextUtils.isEmpty(trialUrl) &&
                                    trialUrl.equals(songPlayUrl)
                    );
                    dataBean.setUnplayable_msg(songBeanItem.getUnplayable_msg());
                    dataBean.setCreateTime(songBeanItem.getPublic_time());
                    musiclist.add(dataBean);
                  }

                  if (TextUtils.isEmpty(musiclist.get(0).getCoverUrl())) {
                    Glide.with(getActivity()).asBitmap().load(R.drawable.df_my_favor).centerCrop()
                        .override(400, 400).placeholder(R.drawable.df_my_favor)
                        .error(R.drawable.df_my_favor).into(new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(@NonNull Bitmap bitmap,
                              @Nullable Transition<? super Bitmap> transition) {
                            binding.coverImg.setImageBitmap(bitmap);
                            Bitmap scaledBitmap = BitmapUtil.conversionBitmap(bitmap, 350, 350);
                            Bitmap blurBitmap =
                                BitmapUtil.fastblur2(musiclist.get(0).getCoverUrl(), scaledBitmap, 50);
                            binding.maskLayout.setBackground(
                                new BitmapDrawable(UIApplication.instance.getResources(),
                                    blurBitmap));
                            binding.coverImgFore.setVisibility(View.GONE);
                          }
                        });
                  } else {
                    Glide.with(getActivity()).asBitmap().load(musiclist.get(0).getCoverUrl())
                        .centerCrop().override(400, 400)
                        .placeholder(R.drawable.wyy_df_cover).error(R.drawable.wyy_df_cover)
                        .into(new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(@NonNull Bitmap bitmap,
                              @Nullable Transition<? super Bitmap> transition) {
                            binding.coverImg.setImageBitmap(bitmap);
                            Bitmap scaledBitmap = BitmapUtil.conversionBitmap(bitmap, 350, 350);
                            Bitmap blurBitmap =
                                BitmapUtil.fastblur2(musiclist.get(0).getCoverUrl(), scaledBitmap, 50);
                            binding.maskLayout.setBackground(
                                new BitmapDrawable(UIApplication.instance.getResources(),
                                    blurBitmap));
                            binding.coverImgFore.setVisibility(View.GONE);
                          }
                        });
                  }

                  playlistMusicAdapter.notifyDataSetChanged();
                  CommonUtilsKt.appendStringAndSetText(PlaylistFragment.this, R.string.song_num, new StringBuilder().append(musiclist.size()), binding.countTv);
                } else {
                  if (currentPage == 1) {
                    CommonUtilsKt.appendStringAndSetText(PlaylistFragment.this, R.string.song_num, new StringBuilder().append(musiclist.size()), binding.countTv);
                  }
                }

                if (musiclist.size() == 0) {
                  Glide.with(getActivity()).asBitmap().load(R.drawable.df_my_favor).centerCrop()
                      .override(400, 400).error(R.drawable.swan_df_cover)
                      .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {
                          binding.coverImg.setImageBitmap(resource);
                          BitmapUtil.fastblur2("df_my_favor",
                              BitmapUtil.conversionBitmap(resource, 350, 350), 50);
                          binding.coverImgFore.setVisibility(View.GONE);
                        }
                      });
                }
              }
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              // Same rule as the first like list, written the other way round: load-more stays
              // enabled unless data exists with an empty song list.
              if (responeBean.getData() == null || responeBean.getData().getSonglist().size() != 0) {
                binding.refreshLayout.finishLoadMore();
              } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
              }
            }

            @Override
            public void onFailed(String erromsg) {
              LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              binding.refreshLayout.finishLoadMore();
            }
          });


    } else if (mainService.playlistType.contains(TYPE_DAY_RECOMMEND)) {
      // For daily recommendations, playlistId carries a JSON array of songs from the opening
      // screen, not an id. It is parsed with Gson and replaces the list in one go. Any exception
      // inside is swallowed, leaving the songs added before it.
      try {
        LogUtils.e("test","DAY_RECOMMEND:"+mainService.playlistId);
        binding.titleTv.setText(mainService.playlistType.replace(TYPE_DAY_RECOMMEND, ""));
        List<QQPrivateRecommendResultBean.DataDTO.SonglistDTO> termsBeanList = gson.fromJson(
                mainService.playlistId,
                new TypeToken<List<QQPrivateRecommendResultBean.DataDTO.SonglistDTO>>(){}.getType());
        // Cleared whatever currentPage is, so a repeated load cannot duplicate the songs.
        musiclist.clear();
        for (QQPrivateRecommendResultBean.DataDTO.SonglistDTO songBeanItem : termsBeanList) {
          MusicDataBean.DataBean dataBean =
                  new MusicDataBean.DataBean();
          dataBean.setDataType("music");
          dataBean.setName(songBeanItem.getSong_name());
          dataBean.setId(songBeanItem.getSong_id());
          dataBean.setArtist(songBeanItem.getSinger_name());
          dataBean.setCoverUrl(songBeanItem.getAlbum_pic_500x500());
          dataBean.setMusicType(songBeanItem.getTypeName());
          dataBean.setFmTypeCode(songBeanItem.getTypeName());
          dataBean.setVip(songBeanItem.getVip().equals("1"));
          dataBean.setUnload_terrace_type("1");
          dataBean.setMvId(songBeanItem.getMv_id());
          dataBean.setCollected(songBeanItem.getHot().equals("1"));
          dataBean.setPlayUrl(songBeanItem.getPlayable().equals("1")
                  ? MyToolsUtil.gePlayUrlByLevel(getActivity(), songBeanItem.getSong_play_url(),
                  songBeanItem.getSong_play_url_standard(), songBeanItem.getSong_play_url_hq(),
                  songBeanItem.getSong_play_url_sq())
                  : ""
          );
          String trialUrl = songBeanItem.getTry_30s_url();
          String songPlayUrl = songBeanItem.getSong_play_url();
          dataBean.setTrialUrl(
                  !TextUtils.isEmpty(trialUrl) &&
                          trialUrl.equals(songPlayUrl)
          );
          dataBean.setUnplayable_msg(songBeanItem.getUnplayable_msg());
          dataBean.setCreateTime(songBeanItem.getPublic_time());
          musiclist.add(dataBean);
        }
        playlistMusicAdapter.notifyDataSetChanged();
        binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
        binding.refreshLayout.finishRefresh();
        binding.hearderView.cancelAnimation();
        binding.hearderView.setProgress(0);
        // The whole list arrives at once, so load-more is closed right away.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
      }catch (Exception e){

      }

    } else if (mainService.playlistType.contains(TYPE_NETWORK_RADAR)) {
      // Radar pages format the play count into dateTv the same way playlist pages do, then load
      // all songs for playlistId in one request with no paging parameters.
      String playTimeTxt = mainService.playlistPlayTimes;
      if (playTimeTxt != null
          && (playTimeTxt.contains("亿") || playTimeTxt.contains("万") || playTimeTxt.contains("次"))) {
        if (playTimeTxt.contains("亿")) {
          if (MyToolsUtil.isZh(UIApplication.instance)) {
            binding.dateTv.setText(playTimeTxt);
          } else {
            String txt = playTimeTxt.replace("亿", "");
            double value = Double.parseDouble(txt);
            binding.dateTv.setText(
                BigDecimal.valueOf(value * 0.1).setScale(1, RoundingMode.DOWN) + " Billion");
          }
        } else if (playTimeTxt.contains("万")) {
          binding.dateTv.setText(MyToolsUtil.isZh(UIApplication.instance) ? playTimeTxt
              : playTimeTxt.replace("万", " Ten-Thousand"));
        } else if (playTimeTxt.contains("次")) {
          binding.dateTv.setText(playTimeTxt.replace("次", ""));
        }
      } else {
        binding.dateTv.setText("");
      }
      binding.titleTv.setText(mainService.playlistType.replace(TYPE_NETWORK_RADAR, ""));
      UIApplication.myRetrofitManager.excute(
          UIApplication.myRetrofitManager.createString(ApiService.class).getRadioSongList(mainService.playlistId),
          new ModelListener() {
            @Override
            public void onSuccess(String responeRaw) {
              RecommendResultBean responeBean = gson.fromJson(responeRaw, RecommendResultBean.class);
              // No AuthUtils check is made here, and only code 200 is handled. currentPage
              // advances, but the request never sends it.
              if (responeBean != null && responeBean.getCode() == 200) {

                if (responeBean.getList().size() != 0) {
                  currentPage++;
                  for (RecommendResultBean.ListBean songBeanItem : responeBean
                      .getList()) {
                    MusicDataBean.DataBean dataBean =
                        new MusicDataBean.DataBean();
                    dataBean.setName(songBeanItem.getData().getTitle());
                    dataBean.setId(songBeanItem.getData().getSong_id());
                    dataBean.setArtist(songBeanItem.getData().getSinger_name());
                    dataBean.setCoverUrl(songBeanItem.getData().getAlbum_pic_500x500());
                    dataBean.setMusicType(songBeanItem.getData().getTypeName());
                    dataBean.setFmTypeCode(songBeanItem.getData().getTypeName());
                    dataBean.setVip(songBeanItem.getData().getVip().equalsIgnoreCase("1"));
                    // The collected flag comes from the 'collected' field here rather than from
                    // 'hot'.
                    dataBean.setCollected(songBeanItem.getData().getCollected().equals("1"));
                    String trialUrl = songBeanItem.getData().getTry_30s_url();
                    String songPlayUrl = songBeanItem.getData().getSong_play_url();
                    dataBean.setTrialUrl(
                            !TextUtils.isEmpty(trialUrl) &&
                                    trialUrl.equals(songPlayUrl)
                    );
                    dataBean.setPlayUrl(
                            songBeanItem.getData().getPlayable().equals("1")
                                    ? MyToolsUtil.gePlayUrlByLevel(
                                    getActivity(), songBeanItem.getData().getSong_play_url(),
                                    songBeanItem.getData().getSong_play_url_standard(),
                                    songBeanItem.getData().getSong_play_url_hq(),
                                    songBeanItem.getData().getSong_play_url_sq()
                            ) : ""
                    );
                    dataBean.setUnplayable_msg(songBeanItem.getData().getUnplayable_msg());
                    dataBean.setCreateTime(songBeanItem.getData().getPublic_time());
                    musiclist.add(dataBean);
                  }
                  playlistMusicAdapter.notifyDataSetChanged();
                  binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                }
              }
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              // No-more-data for a null response or an empty list; a null list keeps load-more
              // enabled.
              if (responeBean == null || (responeBean.getList() != null && responeBean.getList().size() == 0)) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
              } else {
                binding.refreshLayout.finishLoadMore();
              }
            }

            @Override
            public void onFailed(String erromsg) {
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              binding.refreshLayout.finishLoadMore();
            }
          });


    } else if (mainService.playlistType.contains(TYPE_NETWORK_PODCAST_WYY)) {
      // Podcast pages write the play count into playTimeTv instead of dateTv, and dateTv shows
      // playlistCreator.
      String playTimeTxt = mainService.playlistPlayTimes;
      if (playTimeTxt != null
          && (playTimeTxt.contains("亿") || playTimeTxt.contains("万") || playTimeTxt.contains("次"))) {
        if (playTimeTxt.contains("亿")) {
          if (MyToolsUtil.isZh(UIApplication.instance)) {
            binding.playTimeTv.setText(playTimeTxt);
          } else {
            String txt = playTimeTxt.replace("亿", "");
            double value = Double.parseDouble(txt);
            binding.playTimeTv.setText(
                BigDecimal.valueOf(value * 0.1).setScale(1, RoundingMode.DOWN) + " Billion");
          }
        } else if (playTimeTxt.contains("万")) {
          binding.playTimeTv.setText(MyToolsUtil.isZh(UIApplication.instance) ? playTimeTxt
              : playTimeTxt.replace("万", " Ten-Thousand"));
        } else if (playTimeTxt.contains("次")) {
          binding.playTimeTv.setText(playTimeTxt.replace("次", ""));
        }
      } else {
        binding.playTimeTv.setText("");
      }
      // The description and its expand toggle are shown only for podcasts; descToggleClick and
      // collapseDescClick act on them.
      binding.descTv.setVisibility(View.VISIBLE);
      binding.moreLayout.setVisibility(View.VISIBLE);
      binding.descTv.setText(mainService.playlistDsc);
      binding.dateTv.setText(mainService.playlistCreator);
      binding.descTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          binding.descTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);

          // 获取文本布局
          Layout layout = binding.descTv.getLayout();

          // 检查是否有省略的文字
          if (layout != null && layout.getLineCount() == 1) {
            if (layout.getEllipsisCount(0) > 0) {
              // 有省略的文字
              Log.d("TextView", "有省略的文字");
              binding.moreTv.setVisibility(View.VISIBLE);
              binding.moreImg.setVisibility(View.VISIBLE);
              binding.moreLayout.setEnabled(true);
            } else {
              // 没有省略的文字
              Log.d("TextView", "没有省略的文字");
              binding.moreTv.setVisibility(View.GONE);
              binding.moreImg.setVisibility(View.GONE);
              binding.moreLayout.setEnabled(false);
            }
          }
        }
      });
      // Podcast headers are taller, so the play-all bar and the list are pushed down to fixed top
      // margins of 340 dp and 395 dp.
      FrameLayout.LayoutParams layoutParams =
          (FrameLayout.LayoutParams) binding.playAllLayout
              .getLayoutParams();
      layoutParams.setMargins(0, DeviceUtil.dip2px(getActivity(), 340), 0, 0);
      binding.playAllLayout.setLayoutParams(layoutParams);
      FrameLayout.LayoutParams refreshLayoutParams =
          (FrameLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
      refreshLayoutParams.setMargins(0, DeviceUtil.dip2px(getActivity(), 395), 0, 0);
      binding.refreshLayout.setLayoutParams(refreshLayoutParams);
      binding.titleTv.setText(mainService.playlistType.replace(TYPE_NETWORK_PODCAST_WYY, ""));
      // Re-syncs the mask height 50 ms after the header texts and margins change.
      resetMaskLayoutHeight(false);
      LogUtils.e("test", "getWyyPodcastSongList");
      // Podcasts page by offset with size 10: currentPage 3 sends limit 10 and offset 30.
      UIApplication.myRetrofitManager.excute(
          UIApplication.myRetrofitManager.createString(ApiService.class).getWyyPodcastSongList(mainService.playlistId, 10,currentPage*10),
          new ModelListener() {
            @Override
            public void onSuccess(String responeRaw) {
              LogUtils.e("test", "getWyyPodcastSongList1");
              WyyGetPodcastMusicListResultBean responeBean = gson.fromJson(responeRaw, WyyGetPodcastMusicListResultBean.class);
              // Code 30003 calls outTimeLogin and continues. 50016 calls PlatformFragment.bindWyy
              // and 50018 posts a sticky 'bindKugou' event; both return without touching the
              // refresh header. Code 400 shows the server message.
              if (responeBean.getCode()==30003) {
                if (mainService.mainActivity != null) {
                  mainService.mainActivity.outTimeLogin(false);
                }
              }else if (responeBean.getCode()==50016) {
                PlatformFragment.bindWyy(getActivity());
                return;
              } else if (responeBean.getCode()==50018) {
                EventBus.getDefault().postSticky("bindKugou");
                return;
              }
              if (responeBean.getCode()==400) {
                LogUtils.e("test", "getWyyPodcastSongList4");
                mainService.mainActivity.showCustomToast(responeBean.getMessage(),1000,false);
              }
              if (responeBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                // The subscribe flag from the response overwrites isPlaylistCollected and the star
                // icon on every successful page.
                mainService.isPlaylistCollected = responeBean.getData().isSubscribe();
                binding.qqCollectImg.setImageResource(mainService.isPlaylistCollected ? R.drawable.icon_start_h : R.drawable.ic_start_df);

                if (responeBean.getData().getList().size() != 0) {
                  currentPage++;
                  LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                  for (WyyGetPodcastMusicListResultBean.DataDTO.ListDTO songBeanItem : responeBean.getData().getList()) {
                    MusicDataBean.DataBean musicDataBean = new MusicDataBean.DataBean();
                    // Entries are marked 'podcast' and flagged with setPodcast(true), with an
                    // empty artist, create time and unplayable message.
                    musicDataBean.setDataType("podcast");
                    musicDataBean.setPodcast(true);
                    musicDataBean.setName(songBeanItem.getSong_name());
                    musicDataBean.setId(songBeanItem.getSong_id());
                    musicDataBean.setArtist("");
                    musicDataBean.setCoverUrl(songBeanItem.getAlbum_pic_500x500());
                    musicDataBean.setMusicType(songBeanItem.getTypeName());
                    musicDataBean.setFmTypeCode(songBeanItem.getTypeName());
                    musicDataBean.setVip(false);
                    musicDataBean.setUnload_terrace_type("3");
                    // Podcast entries use uploadType '5', which playlistItemClick keeps instead of
                    // resetting to '0'. They carry the id, name and picture of
                    // mainService.currentWyyPocastGroup.
                    musicDataBean.setUploadType("5");
                    musicDataBean.setUpload_id(mainService.currentWyyPocastGroup.getId());
                    musicDataBean.setUpload_name(mainService.currentWyyPocastGroup.getName());
                    musicDataBean.setUpload_pic(mainService.currentWyyPocastGroup.getPicUrl());
                    musicDataBean.setUpload_create_time("");
                    musicDataBean.setCollected(false);
                    // Unlike the music branches, no playable flag is checked; the URL always comes
                    // from gePlayUrlByLevel.
                    musicDataBean.setPlayUrl(
                      MyToolsUtil.gePlayUrlByLevel(getActivity(),songBeanItem.getSong_play_url(),songBeanItem.getSong_play_url_standard(),songBeanItem.getSong_play_url_hq(),songBeanItem.getSong_play_url_sq())
                    );
                    musicDataBean.setUnplayable_msg("");
                    musicDataBean.setCreateTime("");
                    musiclist.add(musicDataBean);
                  }
                  playlistMusicAdapter.notifyDataSetChanged();
                  CommonUtilsKt.appendStringAndSetText(PlaylistFragment.this, R.string.song_num, new StringBuilder().append(musiclist.size()), binding.countTv);
                }
              }
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              // No-more-data when data is present with an empty list; a missing data object keeps
              // load-more enabled.
              if (responeBean.getData() != null && responeBean.getData().getList().size() == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
              } else {
                binding.refreshLayout.finishLoadMore();
              }
              LogUtils.e("test", "getWyyPodcastSongList3");
            }

            @Override
            public void onFailed(String erromsg) {
              LogUtils.e("test", "getWyyPodcastSongList2");
              LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              binding.refreshLayout.finishLoadMore();
            }
          });


    } else if (mainService.playlistType.contains(TYPE_NETWORK_PLAYLIST_KUGOU)||mainService.playlistType.contains(TYPE_KUGOU_NEW_PLAYLIST)) {
      String playlistType = mainService.playlistType;
      if (mainService.playlistType.contains(TYPE_KUGOU_NEW_PLAYLIST)) {
          binding.titleTv.setText(playlistType.replace(TYPE_KUGOU_NEW_PLAYLIST, ""));
      }else {
          binding.titleTv.setText(playlistType.replace(TYPE_NETWORK_PLAYLIST_KUGOU, ""));
      }
      String playTimeTxt = mainService.playlistPlayTimes;
      if (playTimeTxt != null
          && (playTimeTxt.contains("亿") || playTimeTxt.contains("万") || playTimeTxt.contains("次"))) {
        if (playTimeTxt.contains("亿")) {
          if (MyToolsUtil.isZh(UIApplication.instance)) {
            binding.dateTv.setText(playTimeTxt);
          } else {
            String txt = playTimeTxt.replace("亿", "");
            double value = Double.parseDouble(txt);
            binding.dateTv.setText(
                BigDecimal.valueOf(value * 0.1).setScale(1, RoundingMode.DOWN) + " Billion");
          }
        } else if (playTimeTxt.contains("万")) {
          binding.dateTv.setText(MyToolsUtil.isZh(UIApplication.instance) ? playTimeTxt
              : playTimeTxt.replace("万", " Ten-Thousand"));
        } else if (playTimeTxt.contains("次")) {
          binding.dateTv.setText(playTimeTxt.replace("次", ""));
        }
      } else {
        binding.dateTv.setText("");
      }

      // This source pages with size 20 and platform 4. The last argument is 1 for
      // TYPE_KUGOU_NEW_PLAYLIST pages and 3 for other playlists that reach this branch.
      UIApplication.myRetrofitManager.excute(
          UIApplication.myRetrofitManager.createString(ApiService.class).getPlaylistMusicList(
              mainService.playlistId, currentPage, 20,4,mainService.playlistType.contains(TYPE_KUGOU_NEW_PLAYLIST)?1:3), new ModelListener() {
            @Override
            public void onSuccess(String responeRaw) {
              PlaylistResponeBean responeBean = gson.fromJson(responeRaw, PlaylistResponeBean.class);
              // The response goes through AuthUtils.qqHandleRespone, and songs are tagged '4'.
              if (AuthUtils.qqHandleRespone(responeBean,mainService.mainActivity,false)) {
                if (responeBean != null && responeBean.getCode() == 200) {
                  mainService.playlistTime = responeBean.getData().getInfo().getCreate_time();
                  mainService.playlistCoverUrl = responeBean.getData().getInfo().getCover_url_max();
                  if (mainService.playlistCoverUrl == null||mainService.playlistCoverUrl.equals("")) {
                    mainService.playlistCoverUrl = responeBean.getData().getInfo().getCover_url_medium();
                  }

                  if (responeBean.getData().getList().size() != 0) {
                    currentPage++;
                    for (PlaylistResponeBean.DataBean.ListBean miniDataBean : responeBean.getData()
                        .getList()) {
                      MusicDataBean.DataBean musicData =
                          new MusicDataBean.DataBean();
                      musicData.setName(miniDataBean.getSong_name());
                      musicData.setId(miniDataBean.getSong_id());
                      musicData.setArtist(miniDataBean.getSinger_name());
                      musicData.setCoverUrl(miniDataBean.getAlbum_pic_500x500());
                      musicData.setMusicType(miniDataBean.getTypeName());
                      musicData.setFmTypeCode(miniDataBean.getTypeName());
                      musicData.setVip(miniDataBean.getVip().equals("1"));
                      musicData.setUnload_terrace_type("4");
                      String mvId = miniDataBean.getMv_id();
                      musicData.setMvId(mvId);
                      musicData.setCollected(miniDataBean.getHot().equals("1"));
                      String playUrl = miniDataBean.getPlayable().equals("1")
                              ? MyToolsUtil.gePlayUrlByLevel(getActivity(), miniDataBean.getSong_play_url(),
                                      miniDataBean.getSong_play_url_standard(), miniDataBean.getSong_play_url_hq(),
                                      miniDataBean.getSong_play_url_sq())
                              : "";
                      musicData.setPlayUrl(
                              playUrl
                      );
                      musicData.setTrialUrl(!TextUtils.isEmpty(miniDataBean.getTry_30s_url())&&miniDataBean.getTry_30s_url().equals(miniDataBean.getSong_play_url()));
                      musicData.setUnplayable_msg(miniDataBean.getUnplayable_msg());
                      musicData.setCreateTime(miniDataBean.getPublic_time());

                      musiclist.add(musicData);
                    }

                    playlistMusicAdapter.notifyDataSetChanged();
                    binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                  }
                }
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
                if (responeBean == null || responeBean.getData().getList().size() == 0) {
                  binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                  binding.refreshLayout.finishLoadMore();
                }
              }

            }

            @Override
            public void onFailed(String erromsg) {
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              binding.refreshLayout.finishLoadMore();
            }
          });
    }else if (mainService.playlistType.contains(TYPE_NETWORK_RADIO_KUGOU)) {
      binding.titleTv.setText(mainService.playlistType.replace(TYPE_NETWORK_RADIO_KUGOU, ""));

      // Radio songs come in one request for playlistId. Success is errcode 0, and load-more is
      // closed after any verified response.
      UIApplication.myRetrofitManager.excute(
          UIApplication.myRetrofitManager.createString(ApiService.class).getKugouRadioSong(mainService.playlistId
              ),
          new ModelListener() {
            @Override
            public void onSuccess(String responeRaw) {
              KugoouRadioBean responeBean = gson.fromJson(responeRaw, KugoouRadioBean.class);
              if (AuthUtils.kugouHandleRespone(responeBean,mainService.mainActivity,false)) {
                if (responeBean != null && responeBean.getErrcode() == 0) {
                  if (responeBean.getData().getPlaylist().getInfo().size() != 0) {
                    currentPage++;
                    // The count first shows this response's size; it is overwritten below with the
                    // size of the whole list.
                    binding.countTv.setText(responeBean.getData().getPlaylist().getInfo().size() + getString(R.string.song_num));
                    for (KugoouRadioBean.DataBean.PlaylistBean.InfoBean miniDataBean : responeBean.getData()
                        .getPlaylist().getInfo()) {
                      UserInfoResultBean.DataBean songBeanItem = miniDataBean.getSongInfo();
                      MusicDataBean.DataBean dataBean =   new MusicDataBean.DataBean();
                      dataBean.setName(songBeanItem.getSongname());
                      dataBean.setArtist(songBeanItem.getSingername());
                      // Both the id and the hash come from the song hash, and song_link is used
                      // unchanged as the play URL.
                      dataBean.setId(songBeanItem.getHash());
                      dataBean.setCoverUrl(songBeanItem.getAlbumImage());
                      dataBean.setFmTypeCode(""+songBeanItem.getSourcetype());
                      dataBean.setVip("1".equals(""+songBeanItem.getAlbum_permission()));
                      dataBean.setUnload_terrace_type("4");
                      dataBean.setCollected(songBeanItem.isCollected());
                      String songLink = songBeanItem.getSong_link();
                      String playUrl = songLink;
                      dataBean.setPlayUrl(playUrl);
                      String trialUrl = songBeanItem.getTry_30s_url();
                      String songPlayUrl = songBeanItem.getSong_play_url();
                      dataBean.setTrialUrl(
                              !TextUtils.isEmpty(trialUrl) &&
                                      trialUrl.equals(songPlayUrl)
                      );
                      dataBean.setUnplayable_msg(songBeanItem.getUnplayable_msg());
                      dataBean.setCreateTime(songBeanItem.getPublic_time());
                      dataBean.setHash(songBeanItem.getHash());
                      dataBean.setTopicUrl(songBeanItem.getTopic_url());
                      musiclist.add(dataBean);
                    }
                  }
                  // This redraw and count update run for any errcode-0 response, including one
                  // with no songs.
                  playlistMusicAdapter.notifyDataSetChanged();
                  binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                }
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              binding.refreshLayout.finishLoadMoreWithNoMoreData();
              }
            }

            @Override
            public void onFailed(String erromsg) {
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
              binding.refreshLayout.finishLoadMore();
            }
          });


    } else if (mainService.playlistType.contains(TYPE_EVERY_DAY_RECOMMEND_KUGOU)) {
        binding.titleTv.setText(getString(R.string.daily_recommendations));
      // Daily recommendations load in one request with no page parameters. Success is status 1,
      // and currentPage is not changed.
      UIApplication.myRetrofitManager.excute(
              UIApplication.myRetrofitManager.createString(ApiService.class).getKugouEveryDay(),
              new ModelListener() {
                @Override
                public void onSuccess(String responeRaw) {
                  RecommendMusicListResultBean responeBean = gson.fromJson(responeRaw, RecommendMusicListResultBean.class);
                  if (AuthUtils.kugouHandleRespone(responeBean,mainService.mainActivity,false)) {
                    if (responeBean != null && responeBean.getStatus() == 1) {
                      if (responeBean.getData().getSong_list().size() != 0) {
                        for (RecommendMusicListResultBean.DataDTO.SongListDTO songBeanItem : responeBean.getData()
                                .getSong_list()) {
                          MusicDataBean.DataBean dataBean =   new MusicDataBean.DataBean();
                          dataBean.setName(songBeanItem.getSong_name());
                          dataBean.setArtist(songBeanItem.getAuthor_name());
                          dataBean.setId(songBeanItem.getHash());
                          dataBean.setCoverUrl(songBeanItem.getAlbum_cover());
                          dataBean.setFmTypeCode(""+songBeanItem.getSource_type());
                          dataBean.setVip("1".equals(""+songBeanItem.getAl_auth()));
                          dataBean.setUnload_terrace_type("4");
                          dataBean.setCollected("1".equals(""+songBeanItem.getIs_collected()));
                          String songLink = songBeanItem.getSong_url();
                          String playUrl = songLink;
                          dataBean.setPlayUrl(playUrl);
                          // The trial flag compares the begin and end times as strings.
                          // Concatenating with an empty string never gives an empty text, so the
                          // flag is true exactly when both render the same, for example 0 and 0.
                          String trialUrl = songBeanItem.getTry_begin_time()+"";
                          String songPlayUrl = songBeanItem.getTry_end_time()+"";
                          dataBean.setTrialUrl(
                                  !TextUtils.isEmpty(trialUrl) &&
                                          trialUrl.equals(songPlayUrl)
                          );
                          dataBean.setUnplayable_msg("");
                          dataBean.setCreateTime("");
                          dataBean.setHash(songBeanItem.getHash());
                          dataBean.setTopicUrl(songBeanItem.getTopic_url());
                          musiclist.add(dataBean);
                        }
                      }
                      playlistMusicAdapter.notifyDataSetChanged();
                      binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0);
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                  }
                }

                @Override
                public void onFailed(String erromsg) {
                  binding.refreshLayout.finishRefresh();
                  binding.hearderView.cancelAnimation();
                  binding.hearderView.setProgress(0);
                  binding.refreshLayout.finishLoadMore();
                }
              });
    } else if (mainService.playlistType.contains(TYPE_YOUR_LIKE_RECOMMEND_KUGOU)) {
      binding.titleTv.setText(getString(R.string.may_like));
      // Same mapping as the daily branch but fed by getKugouRecommend; it makes one request and
      // then closes load-more.
      UIApplication.myRetrofitManager.excute(
              UIApplication.myRetrofitManager.createString(ApiService.class).getKugouRecommend(),
              new ModelListener() {
                @Override
                public void onSuccess(String responeRaw) {
                  RecommendMusicListResultBean responeBean = gson.fromJson(responeRaw, RecommendMusicListResultBean.class);
                  if (AuthUtils.kugouHandleRespone(responeBean,mainService.mainActivity,false)) {
                    if (responeBean != null && responeBean.getStatus() == 1) {
                      if (responeBean.getData().getSong_list().size() != 0) {
                        for (RecommendMusicListResultBean.DataDTO.SongListDTO songBeanItem : responeBean.getData()
                                .getSong_list()) {
                          MusicDataBean.DataBean dataBean =   new MusicDataBean.DataBean();
                          dataBean.setName(songBeanItem.getSong_name());
                          dataBean.setArtist(songBeanItem.getAuthor_name());
                          dataBean.setId(songBeanItem.getHash());
                          dataBean.setCoverUrl(songBeanItem.getAlbum_cover());
                          dataBean.setFmTypeCode(""+songBeanItem.getSource_type());
                          dataBean.setVip("1".equals(""+songBeanItem.getAl_auth()));
                          dataBean.setUnload_terrace_type("4");
                          dataBean.setCollected("1".equals(""+songBeanItem.getIs_collected()));
                          String songLink = songBeanItem.getSong_url();
                          String playUrl = songLink;
                          dataBean.setPlayUrl(playUrl);
                          String trialUrl = songBeanItem.getTry_begin_time()+"";
                          String songPlayUrl = songBeanItem.getTry_end_time()+"";
                          dataBean.setTrialUrl(
                                  !TextUtils.isEmpty(trialUrl) &&
                                          trialUrl.equals(songPlayUrl)
                          );
                          dataBean.setUnplayable_msg("");
                          dataBean.setCreateTime("");
                          dataBean.setHash(songBeanItem.getHash());
                          dataBean.setTopicUrl(songBeanItem.getTopic_url());
                          musiclist.add(dataBean);
                        }
                      }
                      playlistMusicAdapter.notifyDataSetChanged();
                      binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0);
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                  }
                }

                @Override
                public void onFailed(String erromsg) {
                  binding.refreshLayout.finishRefresh();
                  binding.hearderView.cancelAnimation();
                  binding.hearderView.setProgress(0);
                  binding.refreshLayout.finishLoadMore();
                }
              });
    }else if (mainService.playlistType.contains(TYPE_NETWORK_ABLUM_KUGOU)) {
        binding.titleTv.setText(mainService.playlistType.replace(TYPE_NETWORK_ABLUM_KUGOU, ""));
        // Albums on this path page by page number with size 20 on platform 4 and are checked with
        // kugouHandleRespone.
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).getAblumMusicList(mainService.playlistId,4, currentPage, 20),
                new ModelListener() {
                    @Override
                    public void onSuccess(String responeRaw) {
                        LogUtils.e("test","onSuccess:"+responeRaw);
                        PlaylistResponeBean responeBean = gson.fromJson(responeRaw, PlaylistResponeBean.class);
                        if (AuthUtils.kugouHandleRespone(responeBean,mainService.mainActivity,false)) {

                          if (responeBean != null && responeBean.getCode() == 200) {

                            if (responeBean.getData().getList().size() != 0) {
                              currentPage++;
                              for (PlaylistResponeBean.DataBean.ListBean miniDataBean : responeBean.getData()
                                  .getList()) {
                                MusicDataBean.DataBean musicData =
                                    new MusicDataBean.DataBean();
                                musicData.setName(miniDataBean.getSong_name());
                                musicData.setId(miniDataBean.getSong_id());
                                musicData.setArtist(miniDataBean.getSinger_name());
                                musicData.setCoverUrl(miniDataBean.getAlbum_pic_500x500());
                                musicData.setMusicType(miniDataBean.getTypeName());
                                musicData.setFmTypeCode(miniDataBean.getTypeName());
                                musicData.setVip(miniDataBean.getVip().equals("1"));
                                musicData.setUnload_terrace_type("4");
                                String mvId = miniDataBean.getMv_id();
                                musicData.setMvId(mvId);
                                musicData.setCollected(miniDataBean.getHot().equals("1"));
                                String playUrl = miniDataBean.getPlayable().equals("1")
                                        ? MyToolsUtil.gePlayUrlByLevel(getActivity(), miniDataBean.getSong_play_url(),
                                                miniDataBean.getSong_play_url_standard(),
                                                miniDataBean.getSong_play_url_hq(), miniDataBean.getSong_play_url_sq())
                                        : "";
                                musicData.setPlayUrl(
                                        playUrl
                                );
                                musicData.setTrialUrl(!TextUtils.isEmpty(miniDataBean.getTry_30s_url())&&miniDataBean.getTry_30s_url().equals(miniDataBean.getSong_play_url()));
                                musicData.setUnplayable_msg(miniDataBean.getUnplayable_msg());
                                musicData.setCreateTime(miniDataBean.getPublic_time());

                                musiclist.add(musicData);
                              }

                              playlistMusicAdapter.notifyDataSetChanged();
                              binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                            }
                          }
                          binding.refreshLayout.finishRefresh();
                          binding.hearderView.cancelAnimation();
                          binding.hearderView.setProgress(0);
                          if (responeBean == null || responeBean.getData().getList().size() == 0) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                          } else {
                            binding.refreshLayout.finishLoadMore();
                          }
                        }
                    }

                    @Override
                    public void onFailed(String erromsg) {
                      binding.refreshLayout.finishRefresh();
                      binding.hearderView.cancelAnimation();
                      binding.hearderView.setProgress(0);
                      binding.refreshLayout.finishLoadMore();
                    }
                });


    }else if (mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST_KUGOU)) {
        binding.titleTv.setText(getString(R.string.my_like));

        // This like list pages by page number with size 20 and the code '4'.
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).getSongList("1", currentPage, 20,"4"),
                new ModelListener() {
                    @Override
                    public void onSuccess(String responeRaw) {
                        KugouLikeListResultBean responeBean = gson.fromJson(responeRaw, KugouLikeListResultBean.class);
                        if (responeBean.getCode() == 50016||responeBean.getCode()==50018){
                          binding.refreshLayout.finishRefresh();
                          binding.hearderView.cancelAnimation();
                          binding.hearderView.setProgress(0);
                          return;
                        }
                        if (responeBean.getCode() == 200) {
                            LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                            mainService.playlistId = responeBean.getData().getDiss_id();

                            if (responeBean.getData().getSonglist().size() != 0) {
                                currentPage++;
                                LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                                for (KugouLikeListResultBean.DataDTO.SonglistDTO songBeanItem : responeBean.getData()
                                        .getSonglist()) {
                                    MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean("music");
                                    dataBean.setName(songBeanItem.getSong_name());
                                    dataBean.setId(songBeanItem.getSong_id());
                                    dataBean.setArtist(songBeanItem.getSinger_name());
                                    dataBean.setCoverUrl(songBeanItem.getAlbum_pic_500x500());
                                    dataBean.setMusicType(songBeanItem.getTypeName());
                                    dataBean.setFmTypeCode(songBeanItem.getTypeName());
                                    dataBean.setVip(songBeanItem.getVip().equals("1"));
                                    dataBean.setCollected("1".equals(songBeanItem.getHot()));
                                    dataBean.setUploadType("0");
                                    dataBean.setUnload_terrace_type("4");
                                    // Keeps song_extra_id alongside the id; no other branch sets
                                    // it.
                                    dataBean.setSong_extra_id(songBeanItem.getSong_extra_id());
                                    String trialUrl = songBeanItem.getTry_30s_url();
                                    String songPlayUrl = songBeanItem.getSong_play_url();
                                    dataBean.setPlayUrl(
                                            songBeanItem.getPlayable().equals("1")
                                                    ? MyToolsUtil.gePlayUrlByLevel(
                                                    getActivity(), songBeanItem.getSong_play_url(),
                                                    songBeanItem.getSong_play_url_standard(),
                                                    songBeanItem.getSong_play_url_hq(), songBeanItem.getSong_play_url_sq()
                                            ) : ""
                                    );
                                    dataBean.setTrialUrl(
                                            !TextUtils.isEmpty(trialUrl) &&
                                                    trialUrl.equals(songPlayUrl)
                                    );
                                    dataBean.setUnplayable_msg(songBeanItem.getUnplayable_msg());
                                    musiclist.add(dataBean);
                                }

                                // The header always loads the first song's cover URL, uses the
                                // default cover as placeholder and error image, and blurs the
                                // result under a fixed name.
                                Glide.with(getActivity()).asBitmap().load(musiclist.get(0).getCoverUrl())
                                    .centerCrop()
                                    .override(400, 400)
                                    .placeholder(R.drawable.wyy_df_cover).error(R.drawable.wyy_df_cover)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap bitmap,
                                                                    @Nullable Transition<? super Bitmap> transition) {
                                            binding.coverImg.setImageBitmap(bitmap);
                                            Bitmap scaledBitmap = BitmapUtil.conversionBitmap(bitmap, 350, 350);
                                            Bitmap blurBitmap =
                                                BitmapUtil.fastblur2("wyy_df_cover", scaledBitmap,
                                                        50);
                                            binding.maskLayout.setBackground(
                                                    new BitmapDrawable(UIApplication.instance.getResources(),
                                                            blurBitmap));
                                            binding.coverImgFore.setVisibility(View.GONE);
                                        }
                                    });
                                playlistMusicAdapter.notifyDataSetChanged();
                                CommonUtilsKt.appendStringAndSetText(PlaylistFragment.this, R.string.song_num, new StringBuilder().append(musiclist.size()), binding.countTv);
                            } else {
                                if (currentPage == 1) {
                                    CommonUtilsKt.appendStringAndSetText(PlaylistFragment.this, R.string.song_num, new StringBuilder().append(musiclist.size()), binding.countTv);
                                }
                            }

                            if (musiclist.size() == 0) {
                                Glide.with(getActivity()).asBitmap().load(R.drawable.df_my_favor).centerCrop()
                                    .override(400, 400).error(R.drawable.swan_df_cover)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource,
                                                                    @Nullable Transition<? super Bitmap> transition) {
                                            binding.coverImg.setImageBitmap(resource);
                                            Bitmap bitmap = BitmapUtil.conversionBitmap(resource, 350, 350);
                                            Bitmap blurBitmap =
                                                BitmapUtil.fastblur2("df_my_favor", bitmap,
                                                        50);
                                            binding.maskLayout.setBackground(
                                                    new BitmapDrawable(UIApplication.instance.getResources(),
                                                            blurBitmap));
                                            binding.coverImgFore.setVisibility(View.GONE);
                                        }
                                    });
                            }
                        }

                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                        if (responeBean.getData() != null && responeBean.getData().getSonglist().size() == 0) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                        // This branch also updates the empty state itself, on both success and
                        // failure, so a list with no songs shows noDataLayout instead of an empty
                        // refresh area.
                        binding.noDataLayout.setVisibility(musiclist.size() == 0 ? View.VISIBLE : View.GONE);
                        binding.refreshLayout.setVisibility(musiclist.size() == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailed(String erromsg) {
                        LogUtils.e("test", "RecommendMusicResponeBean.erromsg:" + erromsg);
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                        binding.refreshLayout.finishLoadMore();
                        binding.noDataLayout.setVisibility(musiclist.size() == 0 ? View.VISIBLE : View.GONE);
                        binding.refreshLayout.setVisibility(musiclist.size() != 0 ? View.VISIBLE : View.GONE);
                    }
                });


    } else if (mainService.playlistType.contains(TYPE_KUGOU_TOP_PLAYLIST_KUGOU)) {
      binding.titleTv.setText(mainService.playlistType.replace(TYPE_KUGOU_TOP_PLAYLIST_KUGOU, ""));
      binding.dateTv.setText("");
      // After a refresh has reset it to 0, this moves currentPage to 1, and a non-empty response
      // moves it to 2; the request itself sends only playlistId.
      if (currentPage == 0) {
          currentPage = 1;
      }
      UIApplication.myRetrofitManager.excute(
          UIApplication.myRetrofitManager.createString(ApiService.class).getKugouTopSong(mainService.playlistId),
          new ModelListener() {
            @Override
            public void onSuccess(String responeRaw) {
              KugouTopSongResultBean responeBean = gson.fromJson(responeRaw, KugouTopSongResultBean.class);
              if (AuthUtils.kugouHandleRespone(responeBean,mainService.mainActivity,false)) {
                if (responeBean != null && responeBean.getErrcode() == 0) {
                  if (responeBean.getData().getInfo().size() != 0) {
                    currentPage++;
                    for (KugouTopSongResultBean.DataBean.InfoBean songBeanItem : responeBean.getData()
                        .getInfo()) {
                      MusicDataBean.DataBean musicData =
                          new MusicDataBean.DataBean();
                      musicData.setName(songBeanItem.getSongname());
                      musicData.setId(songBeanItem.getHash());
                      musicData.setArtist(songBeanItem.getSingername());
                      musicData.setCoverUrl(songBeanItem.getAlbumImage());
                      musicData.setMusicType(songBeanItem.getTypeName());
                      musicData.setFmTypeCode("");
                      musicData.setVip(songBeanItem.getVip().equals("1"));
                      musicData.setUnload_terrace_type("4");
                      musicData.setCollected(songBeanItem.getHot().equals("1"));
                      // Songs from this list get an empty play URL and no trial flag, so tapping
                      // one shows the not-supported toast and ordinary bulk operations leave it
                      // out.
                      String playUrl = "";
                      musicData.setPlayUrl(playUrl);
                      musicData.setTrialUrl(false);
                      musicData.setUnplayable_msg(songBeanItem.getUnplayable_msg());
                      musicData.setCreateTime("");

                      musiclist.add(musicData);
                    }

                    playlistMusicAdapter.notifyDataSetChanged();
                    binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
                  }
                }
                // Both callbacks of this branch finish only the refresh header; the load-more
                // footer is not finished here.
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
              }
            }

            @Override
            public void onFailed(String erromsg) {
              binding.refreshLayout.finishRefresh();
              binding.hearderView.cancelAnimation();
              binding.hearderView.setProgress(0);
            }
          });


    } else if (mainService.playlistType.contains(TYPE_HOME_SONGS)) {
      binding.titleTv.setText(mainService.playlistType.replace(TYPE_HOME_SONGS, ""));
      // Home song categories also pass their songs as a JSON array in playlistId; the list is
      // replaced in one go, and load-more is closed right away.
      List<HomeDataResultBean.DataDTO.InfoDTO.SongDTO.SonglistDTO> termsBeanList = gson.fromJson(
              mainService.playlistId,
              new TypeToken<List<HomeDataResultBean.DataDTO.InfoDTO.SongDTO.SonglistDTO>>(){}.getType());
      musiclist.clear();
      for (HomeDataResultBean.DataDTO.InfoDTO.SongDTO.SonglistDTO songBeanItem : termsBeanList) {
        MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean("music");
        dataBean.setName(songBeanItem.getSong_name());
        dataBean.setId(songBeanItem.getSong_id());
        dataBean.setArtist(songBeanItem.getSinger_name());
        dataBean.setCoverUrl(songBeanItem.getAlbum_pic_500x500());
        dataBean.setMusicType(songBeanItem.getTypeName());
        dataBean.setMvId(songBeanItem.getMv_id());
        dataBean.setFmTypeCode(songBeanItem.getTypeName());
        dataBean.setVip(songBeanItem.getVip().equals("1"));
        dataBean.setUnload_terrace_type("1");
        // An empty hot value counts as not collected instead of being compared.
        if (TextUtils.isEmpty(songBeanItem.getHot())) {
          dataBean.setCollected(false);
        }else {
          dataBean.setCollected(songBeanItem.getHot().equals("1"));
        }
        dataBean.setPlayUrl(songBeanItem.getPlayable().equals("1")
                ? MyToolsUtil.gePlayUrlByLevel(getActivity(), songBeanItem.getSong_play_url(),
                songBeanItem.getSong_play_url_standard(), songBeanItem.getSong_play_url_hq(),
                songBeanItem.getSong_play_url_sq())
                : ""
        );
        String trialUrl = songBeanItem.getTry_30s_url();
        String songPlayUrl = songBeanItem.getSong_play_url();
        dataBean.setTrialUrl(
                !TextUtils.isEmpty(trialUrl) &&
                        trialUrl.equals(songPlayUrl)
        );
        dataBean.setUnplayable_msg(songBeanItem.getUnplayable_msg());
        dataBean.setCreateTime(songBeanItem.getPublic_time());
        musiclist.add(dataBean);
      }
      playlistMusicAdapter.notifyDataSetChanged();
      binding.countTv.setText(musiclist.size() + getString(R.string.song_num));
      binding.refreshLayout.finishRefresh();
      binding.hearderView.cancelAnimation();
      binding.hearderView.setProgress(0);
      binding.refreshLayout.finishLoadMoreWithNoMoreData();

    }
  }

  /**
   * Runs once mainService is available. It allows and shows the sliding bar and sets the default
   * cover: the favorites image for like lists, the generic cover otherwise. initViews then runs 50
   * ms later on the inherited handler.
   */
  @Override
  public void onServiceConnected() {

    UIApplication.isCanShowSlideBar = true;
    mainService.mainActivity.showSlidingBar(0);
    if (mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST)||mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST_WYY)||mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST_KUGOU)) {
      binding.coverImg.setImageResource(R.drawable.df_my_favor);
    } else {
      binding.coverImg.setImageResource(R.drawable.swan_df_cover);
    }

    if (mainService.playlistType.contains(TYPE_NETWORK_PODCAST_WYY)) {
    }

    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        initViews();
      }
    }, 50L);
  }

  /**
   * Validates the new favorite name. Empty text and an unchanged name each show a toast and keep
   * the dialog open. A valid name is posted as {id: playlistId, name, terraceType: 0}, and the
   * dialog closes as soon as the request is sent. Success posts 'refresh_home_datas' and leaves
   * the page through the back button.
   */
  private void inputSaveClick(EditText edtName, String favoriteName, View view) {
    if (edtName.getText().toString().isEmpty()) {
      ((BaseActivity) getActivity()).showCustomToast(getString(R.string.playlist_name_empty_tip),
          1000, false);
    } else if (edtName.getText().toString().equals(favoriteName)) {
      ((BaseActivity) getActivity()).showCustomToast(getString(R.string.playlist_name_already_exit),
          1000, false);
    } else {
      Map<String, Object> map = new HashMap<>();
      map.put("id", mainService.playlistId);
      map.put("name", edtName.getText().toString());
      // Terrace type 0 is the same code that bulkOperateClick sends for TYPE_LOCAL_PLAYLIST pages.
      map.put("terraceType", 0);
      ((BaseActivity) getActivity()).showLoadingDialog(
          getString(R.string.editing_playlist_name));
      UIApplication.myRetrofitManager
          .excute(
              UIApplication.myRetrofitManager.createString(ApiService.class)
                  .addOrEditFavorite(RequestBody.create(
                      MediaType.parse("application/json; charset=utf-8"),
                      new Gson().toJson(map))), new ModelListener() {
                @Override
                public void onSuccess(String responeRaw) {
                  if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                  }
                  ResopneBean responeBean = gson.fromJson(responeRaw, ResopneBean.class);
                  if (responeBean.showErrorMsg(mainService.mainActivity, false)) {
                    ((BaseActivity) getActivity()).showCustomToast(
                            getString(R.string.editing_playlist_name_success), 1000, true);
                    EventBus.getDefault().post("refresh_home_datas");
                    binding.backBtn.performClick();
                  } else {
                    ((BaseActivity) getActivity()).showCustomToast(responeBean.getMessage(),
                        1000, false);
                  }
                }

                @Override
                public void onFailed(String erromsg) {
                  if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                  }
                  ((BaseActivity) getActivity()).showCustomToast(erromsg, 1000, false);
                }
              });

      inputDialog.dismiss();
    }
  }

  /**
   * Plays the tapped song when ClickUtils.isFastClick allows it. Mode 1 plays through
   * blePlayMusicAdapter if a Bluetooth or local device exists, and mode 0 through
   * MyToolsUtil.playAudiosWithIndex when a current device is set. Otherwise a device picker or a
   * no-device toast is shown. An empty play URL shows a not-supported toast chosen by the song's
   * terrace code.
   */
  private void playlistItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (!ClickUtils.isFastClick()) {
      String playUrl = null;

      playUrl = musiclist.get(position).getPlayUrl();
      if (!playUrl.isEmpty()) {
        if (UIApplication.deviceModeIndex == 1) {
          if (UIApplication.hasBluetoothOrLocalDevice()) {
            // Podcast entries keep uploadType '5'; every other song is reset to '0' before
            // playback.
            if (!musiclist.get(position).getUploadType().equals("5")) {
              musiclist.get(position).setUploadType("0");
            }
            UIApplication.playingBluetoothMusic = musiclist.get(position);
            mainService.mainActivity.blePlayMusicAdapter.playMusicsWithIndex(musiclist, position);
            mainService.mainActivity.showSliding();
          } else {
            if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
              mainService.mainActivity.showToast(
                  mainService.mainActivity.getString(R.string.not_found_play_device));
            } else {
              // The last flag passed to the device picker is false in mode 1 and true in mode 0.
              mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false,
                  musiclist.get(position), musiclist, "", true,false);
            }
          }
        } else if (UIApplication.deviceModeIndex == 0) {
          if (UIApplication.getCurrentDevice() != null) {
            if (!musiclist.get(position).getUploadType().equals("5")) {
              musiclist.get(position).setUploadType("0");
            }
            MyToolsUtil.playAudiosWithIndex(mainService.mainActivity, musiclist, position,
                new FlutterPlayControlAdapter.ControlCallback() {
                  @Override
                  public void fail(Object obj) {
                  }
                  @Override
                  public void success(Object obj) {
                    // On success the tapped song becomes playingMusic and two events refresh the
                    // media state and the rows; the fail callback does nothing.
                    mainService.playingMusic = musiclist.get(position);
                    EventBus.getDefault().post("update_media");
                    EventBus.getDefault().post("refreshPlaylistFragmentPos");
                    mainService.mainActivity.showSliding();
                  }
                });
          } else {
            if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
              ((BaseActivity) getActivity()).showToast(
                  getString(R.string.not_found_play_device));
            } else {
              mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false,
                  musiclist.get(position), musiclist, "", true,true);
            }
          }
        }

      } else {
        // Songs tagged '1' get their own not-supported message; any other code gets the generic
        // one.
        if (musiclist.get(position).getUnload_terrace_type().equals("1")) {
          ((BaseActivity) getActivity()).showToast(
              ((BaseActivity) getActivity()).getString(R.string.playback_not_support_qq));
        } else {
          ((BaseActivity) getActivity()).showToast(
              ((BaseActivity) getActivity()).getString(R.string.playback_not_support));
        }
      }
    }
  }

  /**
   * The delete_img icon opens the add-to-playlist sheet for that song. On an empty playlistType or
   * an ordinary list, songs without a play URL are ignored. On favorites, like lists and
   * user-created lists, any song opens the sheet.
   */
  private void itemChildClick(BaseQuickAdapter adapter, View view, int i) {
    if (view.getId() == R.id.delete_img) {
      if (mainService.playlistType.equals("")) {
        if (musiclist.get(i).getPlayUrl().isEmpty()) {
          return;
        }
      } else if (mainService.playlistType.contains(TYPE_LOCAL_PLAYLIST)||mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST)||mainService.playlistType.contains(TYPE_NETWORK_QQ_NEW_PLAYLIST)||mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST_WYY)||mainService.playlistType.contains(TYPE_NETWORK_WYY_NEW_PLAYLIST)||mainService.playlistType.contains(TYPE_NETWORK_LIKE_LIST_KUGOU)||mainService.playlistType.contains(TYPE_KUGOU_NEW_PLAYLIST)) {
        // These lists open the dialog even for songs without a play url.
      } else {
        if (musiclist.get(i).getPlayUrl().isEmpty()) {
          return;
        }
      }
      showSelectTerraceTypeDialog(musiclist.get(i));
    }
  }

  /**
   * In sub-page mode the whole activity finishes. Otherwise the fragment removes itself, drops its
   * name from fragmentNameList, restores the bottom layout and sets the return fields on
   * MainActivity. It also clears artistType, playlistPlayTimes and playlistDsc so the next page
   * does not inherit them; artistType feeds the 'hideCollectedBtn' check in
   * shouldShowCollectButton.
   */
  private void backClick(View view) {
    if (mainService.mainActivity.isSubPageMode) {
      mainService.mainActivity.finish();
    }else {
      mainService.mainActivity.isReturnToFlutterPlaylist = false;
      mainService.mainActivity.playlistReturnPlatform = "swans";
      mainService.mainActivity.playlistReturnSegment = "created";
      mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(PlaylistFragment.this).commit();
      mainService.mainActivity.fragmentNameList.remove("PlaylistFragment");
      mainService.mainActivity.setShowBottomLayout();
      mainService.artistType = "";
      mainService.playlistPlayTimes = "";
      mainService.playlistDsc = "";
    }
  }

  /**
   * Plays the whole list, debounced per view id. It first tags the list through
   * RecentPlayUploadHelper.applyBatchUploadMetadata with the header title and the PLAYLIST source,
   * so every playback path below receives the tagged songs.
   */
  private void playAllClick(View view) {
        LogUtils.e("test", "playAllLayout.setOnClickListener1");
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {

            // An empty list stops here, before any tagging or device work.
            if (musiclist.size() == 0) {
                mainService.mainActivity.showCustomToast(getString(R.string.no_play_data), 1000, false);
                return;
            }
            RecentPlayUploadHelper.applyBatchUploadMetadata(
                mainService,
                musiclist,
                binding.titleTv.getText().toString(),
                RecentPlayUploadHelper.BatchSource.PLAYLIST
            );
            if (UIApplication.deviceModeIndex == 1) {
                if (UIApplication.hasBluetoothOrLocalDevice()) {
                    LogUtils.e("test", "playAllLayout.setOnClickListener");
                    // The Bluetooth queue is rebuilt from scratch with only the songs that have a
                    // play URL; if none remain, a toast is shown instead of playback.
                    mainService.mainActivity.blePlayMusicAdapter.musicList.clear();
                    for (MusicDataBean.DataBean musicData : musiclist) {
                        if (!TextUtils.isEmpty(musicData.getPlayUrl())) {
                            mainService.mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(musicData);
                        }
                    }
                    if (mainService.mainActivity.blePlayMusicAdapter.musicList.size() == 0) {
                        mainService.mainActivity.showCustomToast(getString(R.string.no_play_data), 1000, false);
                        return;
                    }
                    LogUtils.e("test", "blePlayMusicAdapter.musicList:"+mainService.mainActivity.blePlayMusicAdapter.musicList.size());
                    mainService.mainActivity.blePlayMusicAdapter.playMusics();
                    mainService.mainActivity.showSliding();
                } else {
                    if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                        mainService.mainActivity.showToast(
                          mainService.mainActivity.getString(R.string.not_found_play_device));
                    } else {
                        // Without a Bluetooth or local device in mode 1, the device picker
                        // receives the whole list, the title and the PLAYLIST source, with no
                        // start song.
                        mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, null, musiclist,
                            binding.titleTv.getText().toString(), false, true,
                            RecentPlayUploadHelper.BatchSource.PLAYLIST);
                    }
                }
            } else if (UIApplication.deviceModeIndex == 0) {
                if (UIApplication.getCurrentDevice() != null) {
                  // Mode-0 playback starts at the first playable song rather than at index 0; -1
                  // means nothing can play.
                  int firstPlayableIndex = getFirstPlayableIndex(musiclist);
                  if (firstPlayableIndex < 0) {
                      mainService.mainActivity.showCustomToast(getString(R.string.no_play_data), 1000, false);
                      return;
                  }
                  MusicDataBean.DataBean firstPlayableSong = musiclist.get(firstPlayableIndex);
                  LogUtils.e("playlistDebug",
                      "wifi-play start playlistType=" + mainService.playlistType +
                          ", playlistSize=" + musiclist.size() +
                          ", firstPlayableIndex=" + firstPlayableIndex +
                          ", songId=" + firstPlayableSong.getId() +
                          ", songName=" + firstPlayableSong.getName() +
                          ", uploadType=" + firstPlayableSong.getUploadType() +
                          ", unloadTerraceType=" + firstPlayableSong.getUnload_terrace_type() +
                          ", musicType=" + firstPlayableSong.getMusicType() +
                          ", playUrlEmpty=" + TextUtils.isEmpty(firstPlayableSong.getPlayUrl()));
                    // Playback starts at firstPlayableIndex, and both callbacks hide the loading
                    // dialog.
                    MyToolsUtil.playAudiosWithIndex(mainService.mainActivity, musiclist, firstPlayableIndex,
                        new FlutterPlayControlAdapter.ControlCallback() {
                            @Override
                            public void fail(Object obj) {
                              mainService.mainActivity.hideLoadingDialog();
                            }

                            @Override
                            public void success(Object obj) {
                              mainService.mainActivity.hideLoadingDialog();
                              for (MusicDataBean.DataBean v : musiclist) {
                                // Finds the started song by id; if several entries share that id,
                                // the last one in the list becomes playingMusic.
                                if (v.getId().equals(musiclist.get(firstPlayableIndex).getId())) {
                                    mainService.playingMusic = v;
                                }
                            }

                                EventBus.getDefault().post("update_media");
                                EventBus.getDefault().post("refreshPlaylistFragmentPos");
                                mainService.mainActivity.showSliding();
                            }
                        });
                } else {
                    if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                        ((BaseActivity) getActivity()).showToast(
                          getString(R.string.not_found_play_device));
                    } else {
                        mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, null, musiclist,
                            binding.titleTv.getText().toString(), false, true,
                            RecentPlayUploadHelper.BatchSource.PLAYLIST);
                    }

                }
            }
        }
    }

  /**
   * Opens BulkOperateActivity for this list. The operation label is cancel_favor for favorites and
   * like lists and add_to_playlist otherwise. Ordinary lists pass only songs with a play URL;
   * favorites, like lists and user-created lists pass all songs.
   */
  private void bulkOperateClick(View view) {
    Intent intent = new Intent(getActivity(), BulkOperateActivity.class);
    intent.putExtra("bulkOperateType",
        !mainService.playlistType.contains(PlaylistFragment.TYPE_LOCAL_PLAYLIST)&&!mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST)&&!mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST_WYY)&&!mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST_KUGOU) ? getString(R.string.add_to_playlist)
            : getString(R.string.cancel_favor));
    List<MusicDataBean.DataBean> selectMusicDatas = new ArrayList<>();
    for (MusicDataBean.DataBean data : musiclist) {
      if (!mainService.playlistType
          .contains(PlaylistFragment.TYPE_LOCAL_PLAYLIST)
          &&!mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST)
          &&!mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST_WYY)
          &&!mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST_KUGOU)
          &&!mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_QQ_NEW_PLAYLIST)
          &&!mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_WYY_NEW_PLAYLIST)
          &&!mainService.playlistType.contains(PlaylistFragment.TYPE_KUGOU_NEW_PLAYLIST)) {
        if (!data.getPlayUrl().isEmpty()) {
          selectMusicDatas.add(data);
        }
      } else {
        selectMusicDatas.add(data);
      }
    }
    // Songs travel as a JSON string extra, and playlistId goes along as 'favoriteId'.
    intent.putExtra("musiclist", gson.toJson(selectMusicDatas));
    intent.putExtra("favoriteId", mainService.playlistId);
    // terraceType is 0 for favorites, 3 for any of the five markers in the first group, 4 for any
    // of the eight in the second group, and 1 for everything else. Example: a
    // TYPE_NETWORK_TOP_LIST page sends 1, and a TYPE_NETWORK_ARTIST_KUGOU page sends 4.
    intent.putExtra("terraceType", mainService.playlistType.contains(PlaylistFragment.TYPE_LOCAL_PLAYLIST)?0:
        (
        mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY)
        ||mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST_WYY)
        ||mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_WYY_NEW_PLAYLIST)
        ||mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY)
        ||mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_ABLUM_WYY)
    ) ?3:
        (
        mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_PLAYLIST_KUGOU)
        ||mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU)
        ||mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_ABLUM_KUGOU)
        ||mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_RADIO_KUGOU)
        ||mainService.playlistType.contains(PlaylistFragment.TYPE_YOUR_LIKE_RECOMMEND_KUGOU)
        ||mainService.playlistType.contains(PlaylistFragment.TYPE_EVERY_DAY_RECOMMEND_KUGOU)
        ||mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST_KUGOU)
        ||mainService.playlistType.contains(PlaylistFragment.TYPE_KUGOU_NEW_PLAYLIST)
        ) ?4:1);
    startActivity(intent,
        ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
  }

  /**
   * Tapping the overlay collapses the description. The mask is first pinned to 320 dp, the text
   * shrinks to one line and the toggle goes back to its 'more' state. The mask height is then
   * re-synced with titleLayout 50 ms later.
   */
  private void collapseDescClick(View view) {
    resetMaskLayoutHeight(true);
    binding.descTv.setMaxLines(1);
    binding.moreTv.setText(getString(R.string.more));
    binding.moreImg.setImageResource(R.drawable.icon_podcast_drop_down);
    binding.modeView.setVisibility(View.GONE);
    isShowMoreDesc = false;
    resetMaskLayoutHeight(false);
  }

  private void moreClick(View view) {
    showMoreActionDialog();
  }

  /**
   * Bottom dialog with cancel, rename and delete, 210 dp high. It shares the dialog field with the
   * platform picker sheet, so it does not open while that field is set.
   */
  private void showMoreActionDialog() {
    if (dialog != null) {
      return;
    }
    View root =
        LayoutInflater.from(getActivity()).inflate(R.layout.dialog_play_list_more_action, null);

    dialog =
        new android.app.AlertDialog.Builder(getActivity()).setView(root).setCancelable(false).create();
    root.findViewById(R.id.cancel_tv).setOnClickListener(v -> dialog.dismiss());
    root.findViewById(R.id.edit_name_tv).setOnClickListener(this::editNameClick);
    root.findViewById(R.id.delete_tv).setOnClickListener(this::deleteClick);
    dialog.setOnDismissListener(dialogInterface -> dialog = null);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    Window window = dialog.getWindow();
    window.setBackgroundDrawable(
        mainService.getResources().getDrawable(R.drawable.dialog_select_playlist_bg));

    ViewGroup.LayoutParams layoutParams = window.getAttributes();
    layoutParams.height = SmartUtil.dp2px(210);
    window.setGravity(Gravity.BOTTOM);
  }

  /**
   * The action dialog is dismissed first, which resets the shared field; the rename dialog then
   * opens prefilled with the header title.
   */
  private void editNameClick(View view) {
    dialog.dismiss();
    showInputNameDialog(binding.titleTv.getText().toString());
  }

  /**
   * Asks for confirmation in a platform AlertDialog; only the positive button reaches
   * deleteFavoriteConfirm.
   */
  private void deleteClick(View view) {
    dialog.dismiss();
    new android.app.AlertDialog.Builder(getActivity())
        .setTitle(getString(R.string.sure_to_delete_favor))
        .setNegativeButton(getString(R.string.cancel), (dialogInterface, which) -> dialogInterface.dismiss())
        .setPositiveButton(getString(R.string.button_sure_default), this::deleteFavoriteConfirm)
        .create()
        .show();
  }

  /**
   * Deletes the favorite with {id: playlistId, terraceType: 0}. On success it posts
   * 'refresh_home_datas' and a sticky 'refreshMyCollects', which a subscriber registering later
   * still receives, then leaves the page through the back button.
   */
  private void deleteFavoriteConfirm(DialogInterface dialogInterface, int which) {
    Map<String, Object> map = new HashMap<>();
    map.put("id", mainService.playlistId);
    map.put("terraceType", 0);
    ((BaseActivity) getActivity()).showLoadingDialog(getString(R.string.deleting_favorites));
    UIApplication.myRetrofitManager.excute(
        UIApplication.myRetrofitManager.createString(ApiService.class)
            .deleteFavorite(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map))), new ModelListener() {
          @Override
          public void onSuccess(String responeRaw) {
            if (getActivity() != null) {
              ((BaseActivity) getActivity()).hideLoadingDialog();
            }
            ResopneBean responeBean = gson.fromJson(responeRaw, ResopneBean.class);
            if (responeBean.showErrorMsg(mainService.mainActivity, false)) {
              ((BaseActivity) getActivity()).showCustomToast(
                  getString(R.string.deleting_favorites_success), 1000, true);
              EventBus.getDefault().post("refresh_home_datas");
              EventBus.getDefault().postSticky("refreshMyCollects");
              binding.backBtn.performClick();
              return;
            }
            ((BaseActivity) getActivity()).showCustomToast(responeBean.getMessage(), 1000, false);
          }

          @Override
          public void onFailed(String erromsg) {
            if (getActivity() != null) {
              ((BaseActivity) getActivity()).hideLoadingDialog();
            }
            ((BaseActivity) getActivity()).showCustomToast(erromsg, 1000, false);
          }
        });
    // The confirmation closes at once; the loading dialog stays until a callback hides it.
    dialogInterface.dismiss();
  }

  /**
   * Toggles the collected state of the open list. Pages that pass
   * isCollectibleThirdPartyPlaylistDetail, and home-song pages with playlistTime '3', use the
   * song-list requests, with operation 2 to cancel and 1 to add. Other podcast pages use
   * collectOrCancelWyyPodcast, and any other page does nothing.
   */
  private void collectClick(View view) {
    Observable<String> observable;
    // The podcast marker is part of isCollectibleThirdPartyPlaylistDetail, so a page whose type
    // ends with it takes this branch. The podcast branch below runs only when the marker appears
    // elsewhere in the type.
    if (isCollectibleThirdPartyPlaylistDetail()
        || (mainService.playlistType.contains(TYPE_HOME_SONGS)&&mainService.playlistTime.equals("3"))) {

      // Playlists with this marker cancel through getOperSongListKugou, which takes an extra '0'
      // argument, and add through getOperSongList, both on platform 4.
      if (hasPlaylistTypeSuffix(TYPE_NETWORK_PLAYLIST_KUGOU)) {
        if (mainService.isPlaylistCollected) {
          observable = UIApplication.myRetrofitManager
                .createString(ApiService.class).getOperSongListKugou(2,
                      mainService.playlistId.replace("推荐歌单", ""), "0",4);
        }else {
          observable = UIApplication.myRetrofitManager
              .createString(ApiService.class).getOperSongList(1,
                    mainService.playlistId.replace("推荐歌单", ""),4);
        }
      }else {
        // Other pages send platform 1 when the type contains TYPE_NETWORK_PLAYLIST and 3
        // otherwise; a TYPE_NETWORK_PLAYLIST_WYY page, for example, sends 3.
        observable = UIApplication.myRetrofitManager
        .createString(ApiService.class).getOperSongList(
              mainService.isPlaylistCollected ? 2 : 1,
                    mainService.playlistId.replace("推荐歌单", ""),!mainService
                                .playlistType
                                .contains(PlaylistFragment.TYPE_NETWORK_PLAYLIST)
                          ? 3
                          : 1);

      }

      UIApplication.myRetrofitManager.excute(observable, new ModelListener() {
        @Override
        public void onSuccess(String responeRaw) {
          if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
          }
          ResopneBean responeBean = gson.fromJson(responeRaw, ResopneBean.class);
          // The toast is chosen from the old state before the flag flips, so it names the action
          // just completed; the star then follows the new state.
          if (responeBean.showErrorMsg(mainService.mainActivity, false)) {
            if (getActivity() != null) {
              ((BaseActivity) getActivity()).showCustomToast(mainService.isPlaylistCollected
                  ? getString(R.string.cancel_collection_success)
                  : getString(R.string.add_to_favor_success), 1000, true);
            }
            mainService.isPlaylistCollected = !mainService.isPlaylistCollected;
            binding.qqCollectImg.setImageResource(mainService.isPlaylistCollected ? R.drawable.icon_start_h : R.drawable.ic_start_df);
            // Sticky, so a subscriber that registers later still receives it.
            EventBus.getDefault().postSticky("refreshMyCollects");
          }
        }



        @Override
        public void onFailed(String erromsg) {
          if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
          }
          ((BaseActivity) getActivity()).showCustomToast(
              mainService.isPlaylistCollected ? getString(R.string.cancel_collection_failed) : getString(R.string.add_to_favor_failed), 1000,false);
        }
      });
    }else if (mainService.playlistType.contains(TYPE_NETWORK_PODCAST_WYY) && getActivity() != null) {
      // Podcasts send 1 to collect and 2 to cancel, with playlistId as the podcast id.
      UIApplication.myRetrofitManager
          .excute(
              UIApplication.myRetrofitManager.createString(ApiService.class)
                  .collectOrCancelWyyPodcast(!mainService.isPlaylistCollected ? 1 : 2,
                      mainService.playlistId),
              new ModelListener() {
                @Override
                public void onSuccess(String responeRaw) {
                  if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                  }
                  ResopneBean responeBean = gson.fromJson(responeRaw, ResopneBean.class);
                  if (responeBean.showErrorMsg(mainService.mainActivity, false)) {
                    ((BaseActivity) getActivity()).showCustomToast(
                        mainService.isPlaylistCollected ? getString(R.string.cancel_collection_success)
                          : getString(R.string.add_to_favor_success),
                        1000, true);
                    mainService.isPlaylistCollected = !mainService.isPlaylistCollected;
                    binding.qqCollectImg
                        .setImageResource(mainService.isPlaylistCollected ? R.drawable.icon_start_h : R.drawable.ic_start_df);
                    EventBus.getDefault().postSticky("refreshMyCollects");
                  }
                }

                @Override
                public void onFailed(String erromsg) {
                  if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                  }
                  ((BaseActivity) getActivity()).showCustomToast(mainService.isPlaylistCollected
                      ? getString(R.string.cancel_collection_failed)
                      : getString(R.string.add_to_favor_failed), 1000, false);
                }
              });
    }
  }

  /**
   * Expanding allows up to 20 lines, shows the collapse overlay and makes the mask fully opaque
   * with the mask_bg foreground. Collapsing returns to one line, hides the overlay and restores
   * the 0.1 alpha with no foreground. Both paths end with a delayed height sync, and the flag
   * flips last.
   */
  private void descToggleClick(View view) {
    LogUtils.e("test","dsc:"+binding.descTv.getText());
    if (isShowMoreDesc) {
      // Pinning the mask to 320 dp before collapsing lets the later sync shrink it to the new
      // titleLayout height.
      resetMaskLayoutHeight(true);
      binding.descTv.setMaxLines(1);
      binding.moreTv.setText(getString(R.string.more));
      binding.moreImg.setImageResource(R.drawable.icon_podcast_drop_down);
      binding.modeView.setVisibility(View.GONE);
      binding.maskLayout.setForeground(null);
      binding.maskLayout.setAlpha(0.1f);
      resetMaskLayoutHeight(false);
    } else {
      binding.descTv.setMaxLines(20);
      binding.moreTv.setText(getString(R.string.put_away_close_wyy));
      binding.moreImg.setImageResource(R.drawable.icon_podcast_drop_up);
      binding.modeView.setVisibility(View.VISIBLE);
      binding.maskLayout.setAlpha(1f);
      binding.maskLayout.setForeground(getActivity().getDrawable(R.drawable.mask_bg));
      resetMaskLayoutHeight(false);
    }
    isShowMoreDesc = !isShowMoreDesc;
  }

  /**
   * true sets the mask to a fixed 320 dp at once and requests a layout of titleLayout. false waits
   * 50 ms, so titleLayout has been measured with its new text, then copies its height (for example
   * 980 px) to the mask, so the blurred background covers the whole header.
   */
  public void resetMaskLayoutHeight(boolean resetHeight) {
    if (resetHeight) {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.maskLayout.getLayoutParams();
      layoutParams.height = MyToolsUtil.dip2px(getActivity(),320);
      binding.maskLayout.setLayoutParams(layoutParams);
      binding.titleLayout.requestLayout();
    }else {
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          RelativeLayout.LayoutParams layoutParams =
              (RelativeLayout.LayoutParams) binding.maskLayout.getLayoutParams();
          layoutParams.height = binding.titleLayout.getHeight();
          binding.maskLayout.setLayoutParams(layoutParams);
        }
      }, 50);
    }
  }
}
