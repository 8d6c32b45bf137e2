/*
 * Binds each track of a playlist to a recycled row view, using the shared MainService to decide
 * highlighting and dimming. For each row, convert sets the index label or playing icon and the
 * text colour, then the opacity that marks tracks with no play URL, then the badge image, the
 * title/artist layout, the padding and the action button. Every state is set in both branches
 * because row views are reused between items.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.fragments.PlaylistFragment;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.MusicDataBean;

import java.util.List;

public class PlaylistMusicAdapter extends BaseQuickAdapter<MusicDataBean.DataBean, BaseViewHolder> {
    /**
     * Read on every bind for the playing-track check and for playlistType, so rows only change
     * when the list is rebound.
     */
    MainService mainService;

    public PlaylistMusicAdapter(MainService mainService, int layoutResId, @Nullable List<MusicDataBean.DataBean> data) {
        super(layoutResId, data);
        this.mainService = mainService;
    }

    @Override
    public void convert(BaseViewHolder helper, MusicDataBean.DataBean item) {
        // Zero-based position, used both for the displayed number and to choose which index view
        // is shown.
        int adapterPosition = helper.getAdapterPosition();
        // The playing track swaps its number for an image and gets the highlight colour; the else
        // branch restores both, or a reused row would keep them.
        if (mainService.isCurrentPlayingMusic(item.getId())) {
            helper.setVisible(R.id.index_tv, false);
            helper.setVisible(R.id.index_tv2, false);
            helper.setVisible(R.id.index_img, true);
            helper.setTextColor(R.id.song_title_tv, Color.parseColor("#E61914"));
            helper.setTextColor(R.id.song_name_tv, Color.parseColor("#E61914"));
        } else {
            // Position 98 shows "99" in index_tv; position 99 shows "100" in index_tv2, so
            // three-digit numbers use the second view.
            helper.setVisible(R.id.index_tv, adapterPosition < 99);
            helper.setVisible(R.id.index_tv2, adapterPosition >= 99);
            helper.setVisible(R.id.index_img, false);
            helper.setTextColor(R.id.song_title_tv, Color.parseColor("#ff363636"));
            helper.setTextColor(R.id.song_name_tv, Color.parseColor("#ff363636"));
        }
        helper.setText(R.id.index_tv, String.valueOf(adapterPosition + 1));
        helper.setText(R.id.index_tv2, String.valueOf(adapterPosition + 1));
        // With an empty playlistType the whole row is dimmed to 0.3 when it has no play URL, and
        // set back to 1 otherwise.
        if (mainService.playlistType.equals("")) {
            helper.getView(R.id.layout).setAlpha(TextUtils.isEmpty(item.getPlayUrl()) ? 0.3f : 1f);
        } else if (mainService.playlistType.contains(PlaylistFragment.TYPE_LOCAL_PLAYLIST)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_QQ_NEW_PLAYLIST)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST_WYY)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_WYY_NEW_PLAYLIST)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST_KUGOU)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_KUGOU_NEW_PLAYLIST)
                || mainService.playlistType.contains(PlaylistFragment.TYPE_KUGOU_TOP_PLAYLIST_KUGOU)
        ) {
            // For the listed types, only these child views are dimmed, so song_name_tv and
            // delete_img keep full opacity.
            helper.getView(R.id.index_tv).setAlpha(TextUtils.isEmpty(item.getPlayUrl()) ? 0.3f : 1f);
            helper.getView(R.id.index_tv2).setAlpha(TextUtils.isEmpty(item.getPlayUrl()) ? 0.3f : 1f);
            helper.getView(R.id.index_img).setAlpha(TextUtils.isEmpty(item.getPlayUrl()) ? 0.3f : 1f);
            helper.getView(R.id.song_title_tv).setAlpha(TextUtils.isEmpty(item.getPlayUrl()) ? 0.3f : 1f);
            helper.getView(R.id.source_tv).setAlpha(TextUtils.isEmpty(item.getPlayUrl()) ? 0.3f : 1f);
            helper.getView(R.id.artist_tv).setAlpha(TextUtils.isEmpty(item.getPlayUrl()) ? 0.3f : 1f);
        } else {
            helper.getView(R.id.layout).
                    setAlpha(TextUtils.isEmpty(item.getPlayUrl()) ? 0.3f : 1f);
        }
        // With this adapter's setGone, true means visible, so the badge only shows for VIP tracks.
        helper.setGone(R.id.source_tv, item.isVip());
        // The item's music type is compared with two fixed labels, and any other value falls back
        // to the third badge image.
        if (item.getMusicType().equals("QQ音乐")) {
            helper.setImageResource(R.id.source_tv, R.drawable.qq_vip);
        } else if (item.getMusicType().equals("网易云音乐")) {
            helper.setImageResource(R.id.source_tv, R.drawable.netmusic_vip);
        } else {
            helper.setImageResource(R.id.source_tv, R.drawable.kugou_vip);
        }
        // Without an artist, only the single name view shows; otherwise the title and artist views
        // show the name and artist instead.
        if (TextUtils.isEmpty(item.getArtist())) {
            helper.setGone(R.id.song_title_tv, false);
            helper.setGone(R.id.artist_tv, false);
            helper.setGone(R.id.song_name_tv, true);
            helper.setText(R.id.song_name_tv, item.getName());
        } else {
            helper.setGone(R.id.song_title_tv, true);
            helper.setGone(R.id.artist_tv, true);
            helper.setGone(R.id.song_name_tv, false);
            helper.setText(R.id.song_title_tv, item.getName());
            helper.setText(R.id.artist_tv, item.getArtist());
        }
        // The artist's left inset is 3 dp beside a visible badge and 10 dp without one, converted
        // to pixels for this context.
        helper.getView(R.id.artist_tv)
                .setPadding(MyToolsUtil.dip2px(helper.itemView.getContext(), item.isVip() ? 3 : 10)
                        , 0, 0, 0);
        helper.setImageResource(R.id.delete_img, R.drawable.icon_add_favor);
        // Registers the button so that taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.delete_img);
        // Podcast items hide the add button, and all other items show it.
        if (item.getDataType().equals("podcast")) {
            helper.setGone(R.id.delete_img, false);
        } else {
            helper.setGone(R.id.delete_img, true);
        }
    }
}
