/*
 * Binds a recently played songs list that mixes song rows (type 0) with platform group headers
 * (type 1). Each row asks the MainService whether its music id is the one playing now, and swaps
 * the position number for an indicator image and a red title if so. Rows also dim songs that
 * cannot be played and show a platform VIP badge. Headers show a label, a platform logo and an
 * optional more or put-away control.
 */
package com.galroria.network.adapters;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.beans.LastPlayMusicResponeBean;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class PlayHistorySongsAdapter extends BaseMultiItemQuickAdapter<LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO, BaseViewHolder> {
    /**
     * Answers which song is playing now and supplies the header's localized strings.
     */
    MainService mainService;

    public PlayHistorySongsAdapter(MainService service, int layoutResId, @Nullable List<LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO> data) {
        super(data);
        this.mainService = service;
        addItemType(0, layoutResId);
        addItemType(1, R.layout.playlist_music_list_title_item);
    }

    @Override
    public void convert(BaseViewHolder helper, LastPlayMusicResponeBean.DataDTO.ListDTO.MusicDTO item) {
        if (helper.getItemViewType() == 0) {

            // The index is zero-based and is shown plus one.
            int wdIndex = item.getIndex();
            if (mainService.isCurrentPlayingMusic(item.getMusicId())) {
                helper.setVisible(R.id.index_tv, false);
                helper.setVisible(R.id.index_tv2, false);
                helper.setVisible(R.id.index_img, true);
                helper.setTextColor(R.id.song_title_tv, Color.parseColor("#E61914"));
            } else {
                // Positions up to 99 use index_tv and larger ones use index_tv2: index 98 shows
                // "99" in index_tv, while index 99 shows "100" in index_tv2.
                helper.setVisible(R.id.index_tv, wdIndex < 99);
                helper.setVisible(R.id.index_tv2, wdIndex >= 99);
                helper.setVisible(R.id.index_img, false);
                helper.setTextColor(R.id.song_title_tv, Color.parseColor("#ff363636"));
            }

            // Both text views are always filled, so whichever one is made visible holds the
            // current number.
            helper.setText(R.id.index_tv, String.valueOf(wdIndex + 1));
            helper.setText(R.id.index_tv2, String.valueOf(wdIndex + 1));

            //设置不可播放
            helper.getView(R.id.layout).setAlpha("1".equals(item.getPlayable()) ? 1.0f : 0.3f);

            // The badge appears only when vip is "1".
            helper.setGone(R.id.source_tv, ("1".equals(item.getVip())));

            // The badge image is picked by matching typeName against two literal labels, and
            // kugou_vip is the fallback for any other label.
            if (item.getTypeName().equals("QQ音乐")) {
                helper.setImageResource(R.id.source_tv, R.drawable.qq_vip);
            } else if (item.getTypeName().equals("网易云音乐")) {
                helper.setImageResource(R.id.source_tv, R.drawable.netmusic_vip);
            } else {
                helper.setImageResource(R.id.source_tv, R.drawable.kugou_vip);
            }

            helper.setText(R.id.song_title_tv, item.getSongName());
            helper.setText(R.id.artist_tv, item.getSingerName());

            // The artist text sits 3dp from a shown badge, or 10dp in when there is none.
            helper.getView(R.id.artist_tv).setPadding(MyToolsUtil.dip2px(helper.itemView.getContext(), item.getVip().equals("1") ? 3.0f : 10.0f), 0, 0, 0);
            // These child clicks reach the adapter's item-child click listener, where the owner
            // handles favoriting and adding.
            helper.addOnClickListener(R.id.favor_img);
            helper.addOnClickListener(R.id.add_img);

            // Shown only after a group's last song, and never after the final item in the list.
            helper.setGone(R.id.line, item.isLastItem() == false || helper.getAdapterPosition() == (getData().size() - 1) ? false : true);

        } else {
            // Header items carry their label in typeName.
            helper.setText(R.id.terraceType_tv, item.getTypeName());
            helper.setImageResource(R.id.terraceType_img, item.getTerraceType().equals("1") ? R.drawable.icon_qq_music : (item.getTerraceType().equals("3") ? R.drawable.netease_logo : (item.getTerraceType().equals("4") ? R.drawable.kugou_logo : R.drawable.ic_swan_music)));

            if (item.isShowMore()) {

                // Header items reuse the playable field as the collapse flag. "5" shows "more"
                // with the right arrow, and any other value shows "put away" with the left arrow.
                helper.setText(R.id.terraceType_action_tv, item.getPlayable().equals("5") ? mainService.getString(R.string.more) : mainService.getString(R.string.put_away));
                helper.setGone(R.id.terraceType_action_tv, true);
                helper.setGone(R.id.terraceType_left_img, !item.getPlayable().equals("5"));
                helper.setGone(R.id.terraceType_right_img, item.getPlayable().equals("5"));
            } else {

                helper.setGone(R.id.terraceType_action_tv, false);
                helper.setGone(R.id.terraceType_right_img, false);
                helper.setGone(R.id.terraceType_left_img, false);
            }

        }

    }
}
