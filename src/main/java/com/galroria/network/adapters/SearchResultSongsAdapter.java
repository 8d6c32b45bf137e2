/*
 * Binds one song search hit. A row whose playable flag is "0" is drawn at 30% opacity, and the vip
 * flag "1" controls both the source_tv visibility and the artist padding. Title and singer are
 * highlighted against keyWord, and the favor and add buttons report as child clicks. No image is
 * loaded for songs.
 */
package com.galroria.network.adapters;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.SearchSongsResponeBean;
import com.galroria.network.utils.ToolsUtil;

import java.util.List;

public class SearchResultSongsAdapter extends BaseQuickAdapter<SearchSongsResponeBean.DataDTO.ListDTO, BaseViewHolder> {
    String keyWord = "";

    public SearchResultSongsAdapter(int layoutResId, @Nullable List<SearchSongsResponeBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchSongsResponeBean.DataDTO.ListDTO musicInfo) {
        // Alpha is set on every bind, so a recycled row that was dimmed returns to 1 when it shows
        // a playable song.
        holder.getView(R.id.layout).setAlpha(musicInfo.getPlayable().equals("0")?0.3f:1);
        holder.setGone(R.id.source_tv,musicInfo.getVip().equals("1"));
        holder.addOnClickListener(R.id.favor_img);
        holder.addOnClickListener(R.id.add_img);
        // The left padding is 8dp when vip is "1" and 16dp otherwise. ToolsUtil.dip2px converts it
        // to pixels for this context.
        holder.getView(R.id.artist_tv).setPadding(ToolsUtil.dip2px(holder.itemView.getContext(),musicInfo.getVip().equals("1")?8:16),0,0,0);
        // A null title or singer is replaced by an empty string before highlighting, so the row
        // shows blank text.
        holder.setText(R.id.song_title_tv,Html.fromHtml(ToolsUtil.matcherSearchTitle(musicInfo.getSong_title() == null ? "" : musicInfo.getSong_title(),keyWord)));
        holder.setText(R.id.artist_tv,Html.fromHtml(ToolsUtil.matcherSearchTitle(musicInfo.getSinger_title() != null ? musicInfo.getSinger_title() : "",keyWord)));

    }
}
