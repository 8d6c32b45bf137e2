/*
 * Shows the now-playing queue and marks the playing track in red. setFullTrackList supplies the
 * whole queue and setCurrentIndex the playing position in it; convert looks up each row's track in
 * that queue to choose its colour.
 */
package com.galroria.network.adapters;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.MainService;
import com.galroria.network.R;

import java.util.ArrayList;
import java.util.List;

import io.flutter.adapter.LPPlayItem;

/**
 * The now-playing queue. Its rows may be a filtered part of the queue; currentIndex is the
 * playing track's index in the full queue, and the row holding that track is highlighted.
 */
public class PlaylistAdapter extends BaseQuickAdapter<LPPlayItem, BaseViewHolder> {
    public int currentIndex = -1;
    private List<LPPlayItem> fullTrackList = new ArrayList<>();

    public PlaylistAdapter(MainService mainService, Context context, int layoutResId, @Nullable List<LPPlayItem> data) {
        super(layoutResId, data);
    }

    public void setFullTrackList(List<LPPlayItem> fullTrackList) {
        // Null becomes an empty list, so no row is highlighted until a queue is given.
        this.fullTrackList = fullTrackList == null ? new ArrayList<>() : fullTrackList;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        // Every row is rebound, because the old and new highlighted rows can be anywhere.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LPPlayItem item) {
        int rawIndex = fullTrackList.indexOf(item);
        // Example: with currentIndex 2, only the item first found at index 2 turns red; a missing
        // item gives -1 and stays grey, even when currentIndex is -1.
        boolean playing = rawIndex >= 0 && rawIndex == currentIndex;
        int color = playing ? Color.parseColor("#ffe61914") : Color.parseColor("#363636");
        // The number shown is the row position plus one, not the track's index in the full queue.
        helper.setText(R.id.index_tv, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.song_name_tv, item.getTrackName());
        helper.setText(R.id.artist_tv, item.getTrackArtist());
        helper.setTextColor(R.id.index_tv, color);
        helper.setTextColor(R.id.song_name_tv, color);
        helper.setTextColor(R.id.artist_tv, color);
        helper.addOnClickListener(R.id.delete_img);
    }
}
