/*
 * Binds each "today" group of the home data to a row that holds its own vertical RecyclerView of
 * songs, and turns a tap on one of those songs into a playback request. convert builds a
 * HomeRefreshGoodsSongsAdapter for the group's song list and routes that adapter's item clicks
 * through forwardItemClick into handleSongClick. handleSongClick first drops rapid repeat taps and
 * opens the authorization dialog when the fragment reports either blocking condition. It then
 * toasts the message of an unplayable song, and otherwise converts the tapped song and the whole
 * group into MusicDataBean.DataBean entries that it hands to MainActivity.playOneMusic.
 */
package com.galroria.network.adapters;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.HomeDataResultBean;
import com.galroria.network.fragments.MainRecommendFragmentKt;
import com.galroria.network.fragments.MainRecommendFragmentKtKt;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;

import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.List;

public class HomeRefreshGoodsAdapter extends BaseQuickAdapter<HomeDataResultBean.DataDTO.InfoDTO.TodayDTO, BaseViewHolder> {
    /**
     * Host activity, used to show toasts. Playback is started only when it is a MainActivity.
     */
    BaseActivity mainActivity;
    /**
     * Fragment asked for the two access conditions, and passed to the auth dialog helper when
     * either one holds.
     */
    MainRecommendFragmentKt mainRecommendFragment;
    public HomeRefreshGoodsAdapter(BaseActivity mainActivity, MainRecommendFragmentKt mainRecommendFragment, int layoutResId, @Nullable List<HomeDataResultBean.DataDTO.InfoDTO.TodayDTO> data) {
        super(layoutResId, data);
        this.mainActivity = mainActivity;
        this.mainRecommendFragment = mainRecommendFragment;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeDataResultBean.DataDTO.InfoDTO.TodayDTO item) {
        // Each bind creates a new layout manager and a new song adapter for the nested list, so a
        // recycled row shows the songs of the group now bound to it.
        RecyclerView recylerView = holder.getView(R.id.recyler_view);
        recylerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter<HomeDataResultBean.DataDTO.InfoDTO.TodayDTO.SongListDTO, BaseViewHolder> songsAdapter = new HomeRefreshGoodsSongsAdapter(R.layout.home_fresh_good_list_item, item.getSong_list());
        recylerView.setAdapter(songsAdapter);
        // The listener captures this bind's item and holder, so the clicked position indexes into
        // this group's song list.
        songsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                forwardItemClick(HomeRefreshGoodsAdapter.this, item, holder, adapter, view, position);
            }
        });
        // next_img is registered as a child-click view. Its click goes to whatever child listener
        // is set on this outer adapter, not to handleSongClick.
        holder.addOnClickListener(R.id.next_img);
    }

    private void handleSongClick(HomeDataResultBean.DataDTO.InfoDTO.TodayDTO item, BaseViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        // Returns at once when ClickUtils.isFastClick reports a tap too soon after the previous
        // one.
        if (ClickUtils.isFastClick()) return;
        // Either condition sends the user to the select-auth dialog instead of playing.
        if (mainRecommendFragment.isPrefferHasNoOverdue()
                || mainRecommendFragment.getIsHasNoMusicPlatformAccess()) {
            MainRecommendFragmentKtKt.showSelectAuthDialog(mainRecommendFragment);
            return;
        }
        List<HomeDataResultBean.DataDTO.InfoDTO.TodayDTO.SongListDTO> song_list = item.getSong_list();
        // A playable value of "0" marks a song that cannot be played. Its unplayable message is
        // shown as a toast, and nothing more happens.
        if (song_list.get(position).getPlayable().equals("0")) {
            mainActivity.showToast(song_list.get(position).getUnplayable_msg());
            return;
        }
        // oneData describes the tapped song. Its fields are filled the same way as each list entry
        // built in the loop below.
        MusicDataBean.DataBean oneData = new MusicDataBean.DataBean();
        oneData.setId(song_list.get(position).getSong_id());
        oneData.setCoverUrl(song_list.get(position).getAlbum_pic_500x500());
        oneData.setName(song_list.get(position).getSong_name());
        oneData.setArtist(song_list.get(position).getSinger_name());
        // MyToolsUtil.gePlayUrlByLevel chooses one of four URLs, with the context passed in: the
        // plain play URL and the standard, hq and sq URLs.
        oneData.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(holder.itemView.getContext(),song_list.get(position).getSong_play_url(),song_list.get(position).getSong_play_url_standard(),song_list.get(position).getSong_play_url_hq(),song_list.get(position).getSong_play_url_sq()));
        // The trial flag is true only when the 30-second URL is non-empty and equal to the plain
        // play URL. For example, both "u" gives true, while an empty trial URL gives false.
        oneData.setTrialUrl(!TextUtils.isEmpty(song_list.get(position).getTry_30s_url()) && song_list.get(position).getTry_30s_url().equals(song_list.get(position).getSong_play_url()));
        oneData.setMusicType(song_list.get(position).getTypeName());
        // The type name fills both the music type and the FM type code.
        oneData.setFmTypeCode(song_list.get(position).getTypeName());
        // A vip value of "1" gives true, and any other value gives false.
        oneData.setVip(song_list.get(position).getVip().equals("1"));
        oneData.setDataType("music");
        oneData.setUploadType("0");
        oneData.setUnload_terrace_type(song_list.get(position).getTerraceType());
        // A hot value of "1" marks the song as collected. A null hot value gives false.
        oneData.setCollected(song_list.get(position).getHot() != null && song_list.get(position).getHot().equals("1"));
        // When the host is not a MainActivity, nothing is played after the checks pass.
        if (mainActivity instanceof MainActivity) {
            // Every song of the group is converted in order, so index position in musicDatas is
            // the same song as oneData. playOneMusic receives both, plus that index and true.
            ArrayList<MusicDataBean.DataBean> musicDatas = new ArrayList<>();
            for (HomeDataResultBean.DataDTO.InfoDTO.TodayDTO.SongListDTO temp : song_list) {
                MusicDataBean.DataBean tempData = new MusicDataBean.DataBean();
                tempData.setId(temp.getSong_id());
                tempData.setCoverUrl(temp.getAlbum_pic_500x500());
                tempData.setName(temp.getSong_name());
                tempData.setArtist(temp.getSinger_name());
                tempData.setPlayUrl(MyToolsUtil.gePlayUrlByLevel(holder.itemView.getContext(),temp.getSong_play_url(),temp.getSong_play_url_standard(),temp.getSong_play_url_hq(),temp.getSong_play_url_sq()));
                tempData.setTrialUrl(!TextUtils.isEmpty(temp.getTry_30s_url()) && temp.getTry_30s_url().equals(temp.getSong_play_url()));
                tempData.setMusicType(temp.getTypeName());
                tempData.setFmTypeCode(temp.getTypeName());
                tempData.setVip(temp.getVip().equals("1"));
                tempData.setDataType("music");
                tempData.setUploadType("0");
                tempData.setUnload_terrace_type(temp.getTerraceType());
                tempData.setCollected(temp.getHot() != null && temp.getHot().equals("1"));
                musicDatas.add(tempData);
            }
            ((MainActivity) mainActivity).playOneMusic(oneData, musicDatas, position, true);
        }
    }

    /**
     * Static entry point that the click listener in convert uses to reach the private handler.
     * songsAdapter is the nested adapter that reported the click.
     */
    public static void forwardItemClick(HomeRefreshGoodsAdapter adapter, HomeDataResultBean.DataDTO.InfoDTO.TodayDTO item, BaseViewHolder holder, BaseQuickAdapter songsAdapter, View view, int position) {
        adapter.handleSongClick(item, holder, songsAdapter, view, position);
    }
}
