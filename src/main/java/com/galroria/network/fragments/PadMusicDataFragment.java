/*
 * Shows the signed-in user's favorite playlists in a three-column grid on the pad layout, with
 * header buttons for trace selection, a media-volume dialog and a search panel. Views are set up
 * only from onServiceConnected. The item click handler writes the chosen playlist's details into
 * mainService, then asks MainActivity to open the local playlist screen. The playlists come from
 * getFavoriteList through the application's retrofit manager, and the response is mapped into
 * musicDataList, the list the adapter displays. The request is disposed in onDestroy. If no
 * retrofit manager exists, the activity is finished and the login screen is started.
 */
package com.galroria.network.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.Slide;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.LoginActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.HomeMusicItemAdapter;
import com.galroria.network.beans.FavoriteResponeBean;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentPadSwanMusicDataBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PadMusicDataFragment extends BaseFragment<FragmentPadSwanMusicDataBinding> {
    HomeMusicItemAdapter homeMusicItemAdapter;
    /**
     * Non-null while the volume dialog exists, which stops a second dialog from opening; its
     * dismiss listener resets it to null.
     */
    AlertDialog dialog;
    AudioManager audioManager;
    /**
     * Kept so onDestroy can cancel the favorites request if it is still running.
     */
    Disposable disposablegetFavoriteList;
    /**
     * The adapter is given this same list, so clearing and refilling it, then calling
     * notifyDataSetChanged, updates the grid.
     */
    public List<MusicDataBean.DataBean> musicDataList = new ArrayList<>();

    public PadMusicDataFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_pad_swan_music_data, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void initViews() {
        binding.traceImg.setImageResource(R.mipmap.logo);
        binding.traceImg.setOnClickListener(view -> {
            ((MainActivity) getActivity()).showSelectTraceDialog();
        });
        binding.voiceImg.setOnClickListener(view -> {
            showChangeVoiceDialog();
        });
        binding.searchImg.setOnClickListener(view -> {
            // Taps that ButtonUtils reports as a fast repeat for this view id are ignored, so a
            // double tap opens only one search panel.
            if (!ButtonUtils.isFastDoubleClick(R.id.search_img)) {
                PadSearchFragment fragment = new PadSearchFragment();
                fragment.setEnterTransition(new Slide(Gravity.RIGHT));
                fragment.setExitTransition(new Slide(Gravity.RIGHT));
                // add rather than replace, so the search panel slides in over the current content
                // of pad_data_layout, entering and leaving from the right.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.pad_data_layout, fragment)
                        .commit();
            }
        });
        // Three columns, scrolling vertically.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        homeMusicItemAdapter = new HomeMusicItemAdapter(R.layout.home_music_item_list_item_big, musicDataList);
        binding.recyclerview.setAdapter(homeMusicItemAdapter);
        homeMusicItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.content_layout)) {
                PlaylistFragment.RETURN_STRING = "gfirstp";
                // The type string is a prefix, then the name, then TYPE_LOCAL_PLAYLIST. The prefix
                // is "isdefult" for the default playlist, "isFamily" for a family one, and empty
                // otherwise; default is checked first. For example, a family playlist named Road
                // gives "isFamilyRoad" + TYPE_LOCAL_PLAYLIST.
                mainService.playlistType = (musicDataList.get(position).isDefault() ? "isdefult" : musicDataList.get(position).isFamily() ? "isFamily" : "") + musicDataList.get(position).getName() + PlaylistFragment.TYPE_LOCAL_PLAYLIST;
                mainService.playlistId = musicDataList.get(position).getId() + "";
                mainService.playlistCoverUrl = musicDataList.get(position).getCoverUrl();
                mainService.isPlaylistCollected = false;
                mainService.playlistTime = musicDataList.get(position).getCreateTime();
                ((MainActivity) getActivity()).PAD_LOCAL_PLAYLIST_FRAGMENT_TAG();
            }
        });
        // Loads the playlists as soon as the grid and adapter are ready.
        getMyCollects();
    }

    @Override
    public void onDestroy() {
        // Disposes only a request that is still active, so a finished or never-started request is
        // left alone.
        if (disposablegetFavoriteList != null && !disposablegetFavoriteList.isDisposed()) {
            disposablegetFavoriteList.dispose();
        }
        super.onDestroy();
    }

    private void getMyCollects() {
        // Without a retrofit manager no request can be built, so the activity is replaced by the
        // login screen and the method returns early.
        if (((UIApplication) getActivity().getApplication()).myRetrofitManager == null) {
            getActivity().finish();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // The third request argument is 0 when ToolsUtil.isZh returns true and 1 otherwise; the
        // other arguments are fixed.
        disposablegetFavoriteList = ((UIApplication) getActivity().getApplication()).myRetrofitManager.excute(
                ((UIApplication) getActivity().getApplication()).myRetrofitManager.createString(ApiService.class).getFavoriteList(
                        0, 10, ToolsUtil.isZh(UIApplication.instance) ? 0 : 1, 1
                )
                , new ModelListener() {
                    @Override
                    public void onSuccess(String json) throws Exception {
                        FavoriteResponeBean bean = gson.fromJson(json, FavoriteResponeBean.class);
                        // Code 30003 makes the main activity call outTimeLogin(false) when it is
                        // present; processing then continues to the code check below.
                        if (bean.getCode() == 30003) {
                            if (mainService.mainActivity != null) {
                                mainService.mainActivity.outTimeLogin(false);
                            }
                        }
                        // Only a 200 response replaces the list. Any other code keeps the old
                        // entries, although the adapter is still notified below.
                        if (bean != null && bean.getCode() == 200) {
                            musicDataList.clear();
                            // Only the list inside the first data entry is read.
                            if (bean.getData().get(0).getList().size() != 0) {
                                for (FavoriteResponeBean.DataDTO.ListDTO listDTO : bean.getData().get(0).getList()) {
                                    MusicDataBean.DataBean playlistBean = new MusicDataBean.DataBean();
                                    playlistBean.setDataType("playlist");
                                    // The server flags use 1 for true and any other value for
                                    // false.
                                    playlistBean.setDefault(listDTO.getIsDefault() == 1);
                                    playlistBean.setFamily(listDTO.getIsFamily() == 1);
                                    // The default playlist is shown under the localized
                                    // my_like_music title instead of its server name.
                                    if (listDTO.getIsDefault() == 1)
                                        playlistBean.setName(getString(R.string.my_like_music));
                                    else
                                        playlistBean.setName(listDTO.getName());
                                    playlistBean.setId(listDTO.getId() + "");
                                    playlistBean.setUpload_song_num(listDTO.getMusicSum() + "");
                                    playlistBean.setCreateTime(listDTO.getCreateTime());
                                    playlistBean.setCoverUrl(listDTO.getCoverUrl());
                                    // A family or default playlist with no cover gets a fixed
                                    // marker string as its cover URL. The default check runs
                                    // second, so a playlist flagged as both ends up with the
                                    // default marker.
                                    if (listDTO.getIsFamily() == 1 && TextUtils.isEmpty(listDTO.getCoverUrl()))
                                        playlistBean.setCoverUrl("家庭文件夹");
                                    if (listDTO.getIsDefault() == 1 && TextUtils.isEmpty(listDTO.getCoverUrl()))
                                        playlistBean.setCoverUrl("我喜欢");
                                    musicDataList.add(playlistBean);
                                }
                            }
                        }
                        // Runs on every successful response, including the codes that left the
                        // list unchanged.
                        homeMusicItemAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String s) {
                    }
                });
    }

    private void showChangeVoiceDialog() {
        // A tap while the dialog is open does nothing. After dismissal the field is null again, so
        // the next tap builds a fresh dialog with the current volume.
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_pad_change_voice, null);
            VerticalSeekBar seekBar = view.findViewById(R.id.voice_seekbar);
            TextView valuetv = view.findViewById(R.id.value_tv);
            view.findViewById(R.id.close_btn).setOnClickListener(view1 -> dialog.dismiss());
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            LogUtils.e("test", "maxVolume:" + maxVolume + " currentVolume:" + currentVolume);
            // Shows the volume as a percentage, using integer division. For example, max 15 and
            // current 6 give 100 * 6 / 15 = 40.
            seekBar.setProgress(100 * currentVolume / maxVolume);
            valuetv.setText(String.valueOf(seekBar.getProgress()));
            seekBar.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
                // The reverse mapping truncates: progress 40 with max 15 gives 600 / 100 = 6,
                // while progress 5 gives 75 / 100 = 0, which mutes the stream.
                @Override
                public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromBySeekbar, int currentItem) {
                    // progress is a percentage of the stream's maximum volume
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume * progress / 100, AudioManager.FLAG_VIBRATE);
                    LogUtils.e("test", "Volume:" + maxVolume * progress / 100 + " progress:" + progress);
                    valuetv.setText(String.valueOf(progress));
                }

                // Nothing happens on release; the volume was already applied on each change.
                @Override
                public void onStopTrackingTouch(int progress, int currentItem) {

                }
            });

            dialog = new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .create();
            // Resetting the field lets the guard above open the dialog again.
            dialog.setOnDismissListener(dialog1 -> {
                this.dialog = null;
            });
            dialog.setCanceledOnTouchOutside(true);
            // The window is styled after show(). The background comes from a drawable, and the
            // size is set to 338 by 488 dp, converted to pixels through ToolsUtil.dip2px.
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ToolsUtil.dip2px(getActivity(), 488);
            params.width = ToolsUtil.dip2px(getActivity(), 338);
            window.setGravity(Gravity.CENTER);
        }
    }

}
