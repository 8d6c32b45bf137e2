/*
 * Binds one playlist search hit. The playlist name goes on the title line. The second line shows
 * the song count with a fixed suffix, then the creator's nickname, and each name is highlighted
 * against keyWord and rendered as HTML. The logo loads with the same centre crop, rounding
 * transform and caching as the album row.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.SearchPlaylistsResponeBean;
import com.galroria.network.customViews.GlideRoundTransform;
import com.galroria.network.utils.ToolsUtil;
import com.infitack.rxretorfit2library.GlideApp;

import java.util.List;

public class SearchResultPlaylistsAdapter extends BaseQuickAdapter<SearchPlaylistsResponeBean.DataDTO.ListDTO, BaseViewHolder> {
    /**
     * The search term used for highlighting. It stays empty unless the creating code assigns it
     * before the rows are bound.
     */
    String keyWord = "";

    public SearchResultPlaylistsAdapter(int layoutResId, @Nullable List<SearchPlaylistsResponeBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchPlaylistsResponeBean.DataDTO.ListDTO musicInfo) {
        holder.addOnClickListener(R.id.add_img);
        // getDissname supplies the playlist title.
        holder.setText(R.id.song_title_tv,Html.fromHtml(ToolsUtil.matcherSearchTitle(musicInfo.getDissname(),keyWord)));
        // TextUtils.concat keeps the spans that Html.fromHtml produces, so the highlight survives
        // being joined to the plain count. For example, 12 songs gives "12", the suffix and two
        // spaces, followed by the highlighted nickname.
        holder.setText(R.id.artist_tv,TextUtils.concat(musicInfo.getSongnum() + "首歌  ", Html.fromHtml(ToolsUtil.matcherSearchTitle(musicInfo.getNickname(),keyWord))));
        // The logo goes into cover_img, cropped and rounded the same way as an album cover.
        GlideApp.with(holder.itemView.getContext())
                .load(musicInfo.getLogo())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(),new GlideRoundTransform(holder.itemView.getContext(),4,1,Color.parseColor("#dddddd")))
                .into((ImageView) holder.getView(R.id.cover_img));
    }
}
