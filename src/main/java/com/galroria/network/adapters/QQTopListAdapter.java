/*
 * Renders each chart group as a card holding its name, a localized count of new songs and a nested
 * vertical list of that group's songs; next_img clicks go to the owner. A tap on a nested song
 * passes through a per-bind listener to onSongClick. That method drops fast repeated taps, turns
 * the group's playable songs into a play queue and finds the tapped song's place in it. Playback
 * then depends on UIApplication's device mode and current device: it starts directly, goes through
 * the Bluetooth adapter, opens a device picker, or shows a not-found toast.
 */
package com.galroria.network.adapters;
import io.flutter.adapter.SWDeviceManager;
import org.greenrobot.eventbus.EventBus;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.QQHomeTopListResultBean;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

public class QQTopListAdapter extends BaseQuickAdapter<QQHomeTopListResultBean.DataDTO.GroupTopListDTO, BaseViewHolder> {
    /**
     * Shared service that gives access to the main activity's toast, dialogs and Bluetooth player,
     * and holds the song recorded as playing after a start.
     */
    MainService mainService;
    public QQTopListAdapter(MainService mainService, int layoutResId, @Nullable List<QQHomeTopListResultBean.DataDTO.GroupTopListDTO> data) {
        super(layoutResId, data);
        this.mainService = mainService;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, QQHomeTopListResultBean.DataDTO.GroupTopListDTO item) {
        List<QQHomeTopListResultBean.DataDTO.GroupTopListDTO.SongListDTO> songListDTO = item.getSong_list();
        helper.setText(R.id.title_tv, item.getTop_name());
        // total_num is followed by a Chinese or English suffix, chosen by MyToolsUtil.isZh for
        // this context.
        helper.setText(R.id.sub_title_tv, item.getTotal_num() + (MyToolsUtil.isZh(helper.itemView.getContext()) ? "首新歌上榜" : " new songs on the list"));
        RecyclerView recyclerView = helper.getView(R.id.recyler_view);
        // A new layout manager and song adapter are created on every bind, so a recycled card
        // never keeps the previous group's songs or listener.
        recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), RecyclerView.VERTICAL, false));
        BaseQuickAdapter topListAdapter = new QQToplistSongsAdapter(R.layout.qq_bank_list_item, songListDTO);
        recyclerView.setAdapter(topListAdapter);
        // The listener captures this group's list and holder, so taps resolve positions against
        // the songs shown in this card.
        topListAdapter.setOnItemClickListener(new MyOnItemClickListener(songListDTO, helper, this));
        helper.addOnClickListener(R.id.next_img);
    }

    /**
     * Carries one bind's data into the click callback. Being static, it reaches the outer adapter
     * only through the explicit field.
     */
    private static final class MyOnItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        private final List<QQHomeTopListResultBean.DataDTO.GroupTopListDTO.SongListDTO> songListDTO;
        private final BaseViewHolder helper;
        private final QQTopListAdapter quickAdapter;

        public MyOnItemClickListener(List<QQHomeTopListResultBean.DataDTO.GroupTopListDTO.SongListDTO> songListDTO, BaseViewHolder helper, QQTopListAdapter quickAdapter) {
            this.songListDTO = songListDTO;
            this.helper = helper;
            this.quickAdapter = quickAdapter;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position comes from the nested adapter built over the same songListDTO, so it
            // indexes that list.
            quickAdapter.onSongClick(songListDTO, helper, adapter, view, position);
        }
    }

    /**
     * Static entry point that lets callers outside this class run the same handling as a tap on a
     * nested song.
     */
    public static void handleSongClick(
            QQTopListAdapter topListAdapter,
            List<QQHomeTopListResultBean.DataDTO.GroupTopListDTO.SongListDTO> songListDTO,
            BaseViewHolder helper,
            BaseQuickAdapter adapter,
            View view, int position) {
        topListAdapter.onSongClick(songListDTO, helper, adapter, view, position);
    }

    /**
     * Any flag other than "0" counts as playable for the index calculation, matching the queue.
     */
    private static boolean isSongPlayable(List<QQHomeTopListResultBean.DataDTO.GroupTopListDTO.SongListDTO> songListDTO, int item) {
        return !songListDTO.get(item).getPlayable().equals("0");
    }

    private void onSongClick(List<QQHomeTopListResultBean.DataDTO.GroupTopListDTO.SongListDTO> songListDTO, BaseViewHolder helper, BaseQuickAdapter adapter, View view, int position) {
        // Taps that ClickUtils reports as too fast are ignored entirely.
        if (!ClickUtils.isFastClick()) {
            // An unplayable tapped song only shows its unplayable_msg, and no queue is built.
            if (!songListDTO.get(position).getPlayable().equals("0")) {
                // The queue keeps list order but skips every song whose playable flag is "0".
                ArrayList<MusicDataBean.DataBean> mMusicListTemp = new ArrayList<>();
                for (int i = 0; i < songListDTO.size(); i++) {
                    if (!songListDTO.get(i).getPlayable().equals("0")) {
                        MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
                        dataBean.setId(songListDTO.get(i).getSong_id());
                        dataBean.setCoverUrl(songListDTO.get(i).getAlbum_pic_500x500());
                        dataBean.setName(songListDTO.get(i).getSong_name());
                        dataBean.setArtist(songListDTO.get(i).getSinger_name());
                        // The play URL is picked by MyToolsUtil.gePlayUrlByLevel from the default,
                        // standard, hq and sq URLs for this context.
                        dataBean.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(helper.itemView.getContext(),
                                songListDTO.get(i).getSong_play_url(),
                                songListDTO.get(i).getSong_play_url_standard(),
                                songListDTO.get(i).getSong_play_url_hq(),
                                songListDTO.get(i).getSong_play_url_sq()));
                        // Marked as a trial only when a 30-second URL exists and equals the main
                        // play URL exactly; an empty or different trial URL gives false.
                        dataBean.setTrialUrl(!TextUtils.isEmpty(songListDTO.get(i).getTry_30s_url()) && songListDTO.get(i).getTry_30s_url().equals(songListDTO.get(i).getSong_play_url()));
                        dataBean.setMusicType(songListDTO.get(i).getTypeName());
                        dataBean.setFmTypeCode(songListDTO.get(i).getTypeName());
                        dataBean.setVip(songListDTO.get(i).getVip().equals("1"));
                        dataBean.setDataType("music");
                        dataBean.setUploadType("0");
                        dataBean.setUnload_terrace_type("1");
                        // Collected is true when hot is "1"; vip above uses the same "1" test.
                        dataBean.setCollected(songListDTO.get(i).getHot().equals("1"));
                        mMusicListTemp.add(dataBean);
                    }
                }
                // Position of the clicked song within the list of playable songs
                int index = (int) IntStream.range(0, position)
                        .filter(i -> isSongPlayable(songListDTO, i))
                        .count();
                // Only modes 0 and 1 are handled; any other deviceModeIndex leaves the built queue
                // unused.
                switch (UIApplication.deviceModeIndex) {
                    case 0:
                        // With no current device, the toast shows only when the master device count is 0 and there
                        // is no Bluetooth or local device. Otherwise the user picks a device for
                        // this queue.
                        if (UIApplication.getCurrentDevice() == null) {
                            if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                                mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.not_found_play_device));
                                return;
                            }
                            mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, mMusicListTemp.get(index), mMusicListTemp, "", true, false);

                        } else {
                            LogUtils.e("test", "setOnItemClickListener1:" + new Gson().toJson(mMusicListTemp.get(index)));
                            // Starts the queue at index on the current device; shared state
                            // changes only in success.
                            MyToolsUtil.playAudiosWithIndex(mainService.mainActivity, mMusicListTemp, index, new FlutterPlayControlAdapter.ControlCallback() {
                                @Override
                                public void success(Object o) {
                                    // playingMusic is updated first, then both string events are
                                    // posted on the default EventBus and the sliding panel is
                                    // opened.
                                    mainService.playingMusic = mMusicListTemp.get(index);
                                    EventBus.getDefault().post("update_media");
                                    EventBus.getDefault().post("refreshPlaylistFragmentPos");
                                    mainService.mainActivity.showSliding();
                                    LogUtils.e("test", "setOnItemClickListener2");

                                }

                                @Override
                                public void fail(Object o) {
                                    // A failed start is only logged; playingMusic and the UI stay
                                    // as they were.
                                    LogUtils.e("test", "setOnItemClickListener3:");
                                }
                            });
                        }
                        break;
                    case 1:
                        // With a Bluetooth or local device present, playback goes straight to
                        // blePlayMusicAdapter at index, with no device picker.
                        if (UIApplication.hasBluetoothOrLocalDevice()) {
                            mainService.playingMusic = mMusicListTemp.get(index);
                            mainService.mainActivity.blePlayMusicAdapter.playMusicsWithIndex(mMusicListTemp, index);
                            mainService.mainActivity.showSliding();
                        } else {
                            // hasBluetoothOrLocalDevice() is already false in this branch, so
                            // The master device count alone decides between the toast and the dialog.
                            if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                                mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.not_found_play_device));
                                return;
                            }
                            mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, mMusicListTemp.get(index), mMusicListTemp, "", true, false);
                        }
                        break;

                }
            } else {
                mainService.mainActivity.showToast(songListDTO.get(position).getUnplayable_msg());
            }
        }
    }


}
