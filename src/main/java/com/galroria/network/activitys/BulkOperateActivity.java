/*
 * Shows a list of songs in which the user can pick several, then either removes the picked songs
 * from a favorite list on the server or hands them to SelectPlaylistActivity to be added
 * elsewhere. Songs arrive either through BulkOperateMusicListHolder or as a JSON intent extra, and
 * the screen is only built once the service is connected, because the button layout depends on
 * mainService.playlistType. Each tap keeps three things in step: every song's selected flag, the
 * selectedMusiclist mirror and the select-all checkbox. A successful removal posts EventBus
 * refresh events, notifies the player channel for each removed id and returns the removed ids to
 * the caller as the activity result.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.BulkOperateAdapter;
import com.galroria.network.adapters.SelectTerraceAdapter;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityBulkOperateBinding;
import com.galroria.network.fragments.PlaylistFragment;
import com.galroria.network.networks.ApiService;
import com.galroria.network.player.UnifiedMusicMethodChannelAdapter;
import com.galroria.network.utils.ClickUtils;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BulkOperateActivity extends BaseActivity<ActivityBulkOperateBinding> {

    /**
     * When this boolean extra is true, the song list is taken from BulkOperateMusicListHolder
     * instead of being parsed from the "musiclist" JSON extra.
     */
    public static final String EXTRA_MUSICLIST_FROM_HOLDER = "musiclistFromHolder";

    /**
     * Backing list of the adapter; it is replaced in initViews before the adapter is created, so
     * the adapter holds the final list.
     */
    List<MusicDataBean.DataBean> musiclist = new ArrayList<>();
    BulkOperateAdapter bulkOperateAdapter;
    /**
     * Platform picker dialog; it is non-null only while shown, because its dismiss listener resets
     * it to null.
     */
    AlertDialog dialog;
    /**
     * This default is overwritten in initViews by the "bulkOperateType" extra, which is also shown
     * as the action label and compared with string resources to choose the behaviour.
     */
    String type = "移除歌曲";

    String favoriteId = "";
    /**
     * Holds the same song objects whose selected flag is true; showSelectTerraceTypeDialog reads
     * only this list, while onRemoveClick scans the flags in musiclist.
     */
    List<MusicDataBean.DataBean> selectedMusiclist = new ArrayList<>();
    boolean isAllSelected = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_bulk_operate);
    }

    @Override
    public void onServiceConnected() {
        // Views are built here rather than in onCreate because initViews reads
        // mainService.playlistType.
        initViews();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String s) {
        switch (s) {
            // Any component can close this screen by posting this string on EventBus.
            case "finishBulkOperateActivity":
                finishAfterTransition();
                break;
        }
    }


    private void initViews() {
        type = getIntent().getStringExtra("bulkOperateType");
        favoriteId = getIntent().getStringExtra("favoriteId");
        binding.actionTv.setText(type);
        if (getIntent().getBooleanExtra(EXTRA_MUSICLIST_FROM_HOLDER, false)) {
            // takePending clears the holder, so the list can be taken only once and an empty list
            // is returned if nothing was stored.
            musiclist = BulkOperateMusicListHolder.takePending();
        } else {
            String musiclistJson = getIntent().getStringExtra("musiclist");
            if (TextUtils.isEmpty(musiclistJson)) {
                musiclist = new ArrayList<>();
            } else {
                musiclist = gson.fromJson(musiclistJson, new TypeToken<List<MusicDataBean.DataBean>>() {
                }.getType());
            }
            // Gson returns null for JSON such as "null", so this keeps musiclist non-null for the
            // size checks below.
            if (musiclist == null) {
                musiclist = new ArrayList<>();
            }
        }

        binding.backBtn.setOnClickListener(v -> {
            onBackClick(v);
        });
        binding.actionBtn.setOnClickListener(v -> {
            onActionClick(v);
        });

        bulkOperateAdapter = new BulkOperateAdapter(R.layout.bulk_operate_list_item, musiclist);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bulkOperateAdapter.setOnItemClickListener((adapter, view, position) -> {
            onMusicItemClick(adapter, view, position);
        });
        // Binding before setEmptyView lets the adapter show the empty layout inside the
        // RecyclerView when musiclist has no songs.
        bulkOperateAdapter.bindToRecyclerView(binding.recyclerview);
        bulkOperateAdapter.setEmptyView(R.layout.emty_data_view);
        binding.allLayout.setOnClickListener(v -> {
            onSelectAllClick(v);
        });

        // Removal is disabled for an empty list, for the "recommend" page, or when the first song
        // has unload terrace type "4", no song extra id and the screen is not the local playlist;
        // only the first song decides this for the whole list.
        if (musiclist.size() == 0 ||
                (musiclist.get(0).getUnload_terrace_type().equals("4") && !type.equals(getString(R.string.bulk_operate_local_playlist))
                        && TextUtils.isEmpty(musiclist.get(0).getSong_extra_id()))
                ||
                "recommend".equals(getIntent().getStringExtra("pageType"))) {
            binding.actionDelete.setAlpha(0.3f);
            binding.actionDelete.setEnabled(false);
        }
        binding.actionDelete.setOnClickListener(v -> {
            onRemoveClick(v);
        });
        binding.actionAdd.setOnClickListener(v -> {
            onAddClick(v);
        });

        // An empty playlistType, or one containing none of the listed playlist types, shows the
        // single action button; a match shows the layout holding both the delete and add buttons.
        if (mainService.playlistType.equals("")) {
            binding.actionLayout.setVisibility(View.GONE);
            binding.actionBtn.setVisibility(View.VISIBLE);
        } else if (mainService.playlistType.contains(PlaylistFragment.TYPE_LOCAL_PLAYLIST)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_QQ_NEW_PLAYLIST)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST_WYY)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_WYY_NEW_PLAYLIST)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST_KUGOU)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_KUGOU_NEW_PLAYLIST)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_KUGOU_TOP_PLAYLIST_KUGOU)) {
            binding.actionLayout.setVisibility(View.VISIBLE);
            binding.actionBtn.setVisibility(View.GONE);
        } else {
            binding.actionLayout.setVisibility(View.GONE);
            binding.actionBtn.setVisibility(View.VISIBLE);
        }

        // On API 30 and above the navigation bar is hidden through WindowInsetsController; older
        // versions use the deprecated immersive-sticky system UI flags, so a swipe shows the bars
        // only briefly in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }


    private void onBackClick(View v) {
        finishAfterTransition();
    }

    private void onActionClick(View v) {
        // When the screen was opened for cancelling favorites, the single button reuses the delete
        // handler; every other type opens the platform picker.
        if (type.equals(getString(R.string.cancel_favor))) {
            binding.actionDelete.performClick();
        } else
            showSelectTerraceTypeDialog();
    }

    void onMusicItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Fast repeated taps are ignored so one tap cannot toggle a song twice.
        if (ClickUtils.isFastClick()) return;
        musiclist.get(position).setSelected(!musiclist.get(position).isSelected());
        if (musiclist.get(position).isSelected()) {
            selectedMusiclist.add(musiclist.get(position));
        } else {
            selectedMusiclist.remove(musiclist.get(position));
            isAllSelected = false;
            binding.checkboxImg.setImageResource(R.drawable.check_df);
            binding.allTv.setText(getString(R.string.select_all));
        }
        // Select-all is recomputed from sizes: with 3 songs and all 3 selected it turns on, and
        // deselecting any song turns it off again.
        isAllSelected = selectedMusiclist.size() == musiclist.size();
        binding.checkboxImg.setImageResource(isAllSelected ? R.drawable.check_h : R.drawable.check_df);
        binding.allTv.setText(getString(R.string.select_all));
        bulkOperateAdapter.notifyDataSetChanged();
    }

    void onSelectAllClick(View v) {
        // Flips the select-all state and rebuilds selectedMusiclist from scratch, so it ends up
        // holding either every song or none.
        isAllSelected = !isAllSelected;
        binding.checkboxImg.setImageResource(isAllSelected ? R.drawable.check_h : R.drawable.check_df);
        binding.allTv.setText(getString(R.string.select_all));
        selectedMusiclist.clear();
        for (MusicDataBean.DataBean m : musiclist) {
            m.setSelected(isAllSelected);
            if (isAllSelected)
                selectedMusiclist.add(m);
        }
        bulkOperateAdapter.notifyDataSetChanged();
    }

    void onRemoveClick(View v) {
        List<String> removedServerSongIds = new ArrayList<>();
        List<String> removedAllSongIdList = new ArrayList<>();
        // Two id lists are built from the selected songs: removedAllSongIdList holds the plain
        // non-empty ids for local notifications and the result, while removedServerSongIds holds
        // the server form, e.g. id "12" with extra id "7" becomes "12-7" and id "12" without an
        // extra id stays "12".
        for (MusicDataBean.DataBean m : musiclist) {
            if (m.isSelected()) {
                if (!TextUtils.isEmpty(m.getId())) {
                    removedAllSongIdList.add(m.getId());
                }
                if (!TextUtils.isEmpty(m.getSong_extra_id())) {
                    removedServerSongIds.add(m.getId() + "-" + m.getSong_extra_id());
                } else {
                    removedServerSongIds.add(m.getId());
                }
            }
        }
        if (removedServerSongIds.size() == 0) {
            showCustomToast(getString(R.string.at_least_select_one_song), 1000, false);
            return;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(getString(R.string.sure_to_remove_songs))
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, which) -> dialogInterface.dismiss())
                .setPositiveButton(getString(R.string.button_sure_default), (dialogInterface, which) -> {
                    // The request body is JSON carrying favoriteId, the server ids and the integer
                    // "terraceType" extra, which defaults to 0 when absent.
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("favoriteId", favoriteId);
                    paramsMap.put("musicIds", removedServerSongIds);
                    paramsMap.put("terraceType", getIntent().getIntExtra("terraceType", 0));
                    LogUtils.e("test", "params:" + new Gson().toJson(paramsMap));
                    ((UIApplication) getApplication()).myRetrofitManager.excute(((UIApplication) getApplication()).myRetrofitManager
                            .createString(ApiService.class)
                            .cancelFavoriteMusic(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                    new Gson().toJson(paramsMap))), new ModelListener() {
                        @Override
                        public void onSuccess(String o) {
                            ResopneBean responeBean = gson.fromJson(o, ResopneBean.class);
                            // Success means showErrorMsg returned true; otherwise the server
                            // message is shown and the screen stays open.
                            if (responeBean.showErrorMsg(mainService.mainActivity, false)) {
                                showCustomToast(getString(R.string.remove_song_success), 1000, true);
                                // The sticky posts let screens that subscribe later still receive
                                // the refresh; refresh_home_datas is a normal post.
                                EventBus.getDefault().postSticky("refreshMyCollects");
                                EventBus.getDefault().post("refresh_home_datas");
                                EventBus.getDefault().postSticky("refreshPlaylist");
                                for (String songId : removedAllSongIdList) {
                                    UnifiedMusicMethodChannelAdapter.getInstance().notifyFavoriteChanged(
                                            String.valueOf(getIntent().getIntExtra("terraceType", 0)),
                                            songId, false, null, "batch");
                                }
                                // The caller receives the plain removed ids and the terrace type
                                // so it can update its own list without reloading.
                                Intent result = new Intent();
                                result.putStringArrayListExtra("removedSongIds", new ArrayList<>(removedAllSongIdList));
                                result.putExtra("removedTerraceType", getIntent().getIntExtra("terraceType", 0));
                                setResult(RESULT_OK, result);
                                finishAfterTransition();
                            } else {
                                showToast(responeBean.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(String s) {
                            showToast(s);
                        }
                    });

                    // The confirmation dialog is dismissed right after the request is queued; the
                    // result arrives later in the listener.
                    dialogInterface.dismiss();
                }).create().show();
    }


    void onAddClick(View v) {
        showSelectTerraceTypeDialog();
    }

    private void showSelectTerraceTypeDialog() {
        // At least one song must be selected, which also keeps selectedMusiclist.get(0) below from
        // failing.
        if (selectedMusiclist.size() == 0) {
            showCustomToast(getString(R.string.at_least_select_one_song), 1000, false);
            return;
        }
        // A new dialog is built only when none is showing, so repeated taps cannot open a second
        // one.
        if (dialog == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.view_add_to_playlist, null);
            RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            List<String> datalist = new ArrayList<>();

            // The offered platform depends only on the first selected song's music type; a type
            // matching none of the three adds no platform entry.
            if (selectedMusiclist.get(0).getMusicType().equals("QQ音乐")) {
                datalist.add(getString(R.string.qq_music));
            } else if (selectedMusiclist.get(0).getMusicType().equals("网易云音乐")) {
                datalist.add(getString(R.string.neteasy_music));
            }else if (selectedMusiclist.get(0).getMusicType().equals("酷狗音乐")) {
                datalist.add(getString(R.string.kugou_music));
            }

            // This option is always added, so the list holds one or two entries.
            datalist.add("SWAN");

            BaseQuickAdapter<String, BaseViewHolder> adapter = new SelectTerraceAdapter(R.layout.terrace_item, datalist);
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                Intent intent = new Intent(this, SelectPlaylistActivity.class);
                intent.putExtra("musiclist", new Gson().toJson(selectedMusiclist));
                // The chosen entry's display label, not a numeric code, is passed as the terrace
                // type.
                intent.putExtra("terraceType", datalist.get(position));
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                dialog.dismiss();
            });
            recyclerView.setAdapter(adapter);
            dialog = new AlertDialog.Builder(this).setView(contentView).create();
            // Clearing the field on dismiss makes the next call rebuild the list from the current
            // selection.
            dialog.setOnDismissListener(dialogInterface -> dialog = null);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // The window is adjusted after show() so the background, wrap-content height and
            // bottom gravity apply to the created dialog window.
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(getDrawable(R.drawable.dialog_select_playlist_bg));
            window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
