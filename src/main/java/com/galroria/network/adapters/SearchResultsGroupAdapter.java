/*
 * Binds one platform group of song search results into a row: a header with the platform name and
 * an action label, plus a nested vertical list of the group's songs. The header's label, arrow
 * visibility and end margin are all decided by searchFragment.terraceType being 0 or not. Tapping
 * a song first checks that there is a current device and that the song is playable, then builds a
 * MusicDataBean.DataBean and sets it as mainService.playingMusic before asking CustomDeviceManager
 * to play it. Tapping a song's add icon opens a bottom dialog of two platform labels, and picking
 * one starts SelectPlaylistActivity with the song passed as JSON.
 */
package com.galroria.network.adapters;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.SelectPlaylistActivity;
import io.flutter.adapter.MusicDataBean;
import com.galroria.network.beans.SearchSongsResponeBean;
import com.galroria.network.fragments.SearchDataFragment;
import com.galroria.network.utils.CustomDeviceManager;
import com.galroria.network.utils.ToolsUtil;
import com.zentalia.core.listener.LPDevicePlayerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultsGroupAdapter extends BaseQuickAdapter<SearchSongsResponeBean.DataDTO, BaseViewHolder> {

    /**
     * Taken from baseActivity once in the constructor, so this adapter keeps that reference even
     * if the activity's field is later replaced.
     */
    MainService mainService;
    BaseActivity baseActivity;
    SearchDataFragment searchFragment;
    /**
     * Copied into each nested song adapter when a row is bound, so a new value shows only in rows
     * bound after it is set.
     */
    public String keyWord = "";

    public SearchResultsGroupAdapter(BaseActivity baseActivity, SearchDataFragment searchFragment, int layoutResId, List<SearchSongsResponeBean.DataDTO> data) {
        super(layoutResId, data);
        this.baseActivity = baseActivity;
        this.searchFragment = searchFragment;
        this.mainService = baseActivity.mainService;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSongsResponeBean.DataDTO item) {
        // Only terraceType 1 sets an icon; for any other value the image view keeps whatever the
        // layout or a reused holder already shows.
        if (item.getTerraceType() == 1) {
            helper.setImageResource(R.id.terraceType_img, R.drawable.icon_qq_music);
        }

        helper.setText(R.id.terraceType_tv, item.getName());
        // With terraceType 0 the first label shows, the left image is gone and the right one
        // visible; any other value swaps all three.
        helper.setText(R.id.terraceType_action_tv, searchFragment.terraceType == 0?"更多搜索":"返回更多");
        helper.setGone(R.id.terraceType_left_img, searchFragment.terraceType != 0);
        helper.setGone(R.id.terraceType_right_img, searchFragment.terraceType == 0);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.terraceType_action_tv).getLayoutParams();
        // The end margin is 36dp when terraceType is 0 and 16dp otherwise, converted to pixels,
        // and is written back with setLayoutParams so the change takes effect on the reused view.
        layoutParams.setMarginEnd(searchFragment.terraceType == 0 ? ToolsUtil.dip2px(baseActivity, 36) : ToolsUtil.dip2px(baseActivity, 16));
        helper.getView(R.id.terraceType_action_tv).setLayoutParams(layoutParams);

        // Header taps reach the outer adapter's item-child-click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.terraceType_layout);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A fresh layout manager and adapter are made on every bind, and the adapter wraps
        // item.getList() itself, so a position from its callbacks indexes that same list.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        SearchResultSongsAdapter searchResultSongsAdapter = new SearchResultSongsAdapter(R.layout.play_history_songs_list_item, item.getList());
        searchResultSongsAdapter.keyWord = keyWord;
        recyclerView.setAdapter(searchResultSongsAdapter);

        searchResultSongsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (UIApplication.currDevice == null) {
                baseActivity.showCustomToast("未找到播放设备", 1000, false);
                return;
            }

            // A playable value of "0" blocks playback and shows the song's own unplayable message
            // instead.
            if (item.getList().get(position).getPlayable().equals("0")) {
                baseActivity.showCustomToast(item.getList().get(position).getUnplayable_msg(), 1000, false);
                return;
            }

            MusicDataBean.DataBean selMusicBean = new MusicDataBean.DataBean();
            selMusicBean.setId(item.getList().get(position).getSong_id());
            selMusicBean.setCoverUrl(item.getList().get(position).getAlbum_pic_500x500());
            selMusicBean.setName(item.getList().get(position).getSong_name());
            selMusicBean.setArtist(item.getList().get(position).getSinger_name());
            // The play URL is picked by gePlayUrlByLevel from the song's four URL variants.
            selMusicBean.setPlayUrl(ToolsUtil.gePlayUrlByLevel(baseActivity,
                    item.getList().get(position).getSong_play_url(),
                    item.getList().get(position).getSong_play_url_standard(),
                    item.getList().get(position).getSong_play_url_hq(),
                    item.getList().get(position).getSong_play_url_sq()));
            selMusicBean.setMusicType(item.getList().get(position).getTypeName());
            // The same type name feeds both the music type and the FM type code.
            selMusicBean.setFmTypeCode(item.getList().get(position).getTypeName());
            selMusicBean.setVip(item.getList().get(position).getVip().equals("1"));
            selMusicBean.setDataType("music");
            selMusicBean.setUploadType("0");
            // Collected is true only when the song's hot value is exactly "1".
            selMusicBean.setCollected(item.getList().get(position).getHot().equals("1"));


            // Stored before the play call; onFailure puts back the previous song if this one is
            // still set, and tells the user.
            MusicDataBean.DataBean previousMusic = mainService.playingMusic;
            mainService.playingMusic = selMusicBean;
            // onSuccess runs on whatever thread the player calls back on and only posts an event;
            // onFailure switches to the UI thread because it touches shared state and shows a
            // toast.
            CustomDeviceManager.playMusic(UIApplication.currDevice, selMusicBean, new LPDevicePlayerListener() {
                @Override
                public void onSuccess(String s) {
                    EventBus.getDefault().post("changeSliding");
                }

                @Override
                public void onFailure(Exception e) {
                    baseActivity.runOnUiThread(() -> {
                        // The identity check means a failure does not undo a song that a later tap
                        // has already set as playing.
                        if (mainService.playingMusic == selMusicBean) {
                            mainService.playingMusic = previousMusic;
                        }
                        baseActivity.showCustomToast("播放失败", 1000, false);
                    });
                }
            });
        });

        searchResultSongsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.add_img) {
                // Adding is skipped silently when the song's base play URL is empty.
                if (item.getList().get(position).getSong_play_url().isEmpty()) {
                    return;
                }
                showSelectTerraceTypeDialog(item, position);
            }
        });
    }

    /**
     * Holds the dialog currently shown by showSelectTerraceTypeDialog; the dismiss listener sets
     * it back to null.
     */
    AlertDialog dialog;
    private void showSelectTerraceTypeDialog(SearchSongsResponeBean.DataDTO item, int songPosition) {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.view_add_to_playlist, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
        // The chosen label itself is sent to SelectPlaylistActivity as the "terraceType" extra, so
        // these strings must match what that activity expects.
        List<String> terracetypes = new ArrayList<>();
        terracetypes.add("QQ音乐");
        terracetypes.add("Swans HiVi");
        SelectTerraceAdapter selectTerraceAdapter = new SelectTerraceAdapter(R.layout.terrace_item, terracetypes);

        selectTerraceAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(baseActivity, SelectPlaylistActivity.class);

            List<MusicDataBean.DataBean> selectedSongsForAdd = new ArrayList<>();
            MusicDataBean.DataBean musicDataBean = new MusicDataBean.DataBean();
            musicDataBean.setName(item.getList().get(songPosition).getSong_name());
            // Appending an empty string turns the song id into a String for setId.
            musicDataBean.setId(item.getList().get(songPosition).getSong_id() +"");
            musicDataBean.setArtist(item.getList().get(songPosition).getSinger_name());
            musicDataBean.setPlayUrl(ToolsUtil.gePlayUrlByLevel(baseActivity,
                    item.getList().get(songPosition).getSong_play_url(),
                    item.getList().get(songPosition).getSong_play_url_standard(),
                    item.getList().get(songPosition).getSong_play_url_hq(),
                    item.getList().get(songPosition).getSong_play_url_sq()));
            musicDataBean.setCoverUrl(item.getList().get(songPosition).getAlbum_pic_500x500());
            musicDataBean.setMusicType(item.getList().get(songPosition).getTypeName());
            musicDataBean.setFmTypeCode(item.getList().get(songPosition).getTypeName());
            musicDataBean.setCollected(item.getList().get(songPosition).getHot().equals("1"));
            musicDataBean.setUploadType("0");

            selectedSongsForAdd.add(musicDataBean);

            // The song list is serialized with the activity's gson, so the receiving side must
            // parse a JSON list of DataBean.
            intent.putExtra("musiclist", baseActivity.gson.toJson(selectedSongsForAdd));
            intent.putExtra("terraceType", terracetypes.get(position));
            baseActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(baseActivity).toBundle());
            // Dismissing fires the dismiss listener, which clears the dialog field.
            dialog.dismiss();
        });

        recyclerView.setAdapter(selectTerraceAdapter);

        dialog = new AlertDialog.Builder(baseActivity)
                .setView(view)
                .create();

        // The lambda parameter shadows the field name, so this.dialog is needed to reach the
        // field.
        dialog.setOnDismissListener(dialog -> this.dialog = null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The background drawable and bottom gravity are applied to the dialog's window after
        // show, placing it as a sheet at the bottom of the screen.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(baseActivity.getDrawable(R.drawable.dialog_select_playlist_bg));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
    }

}
