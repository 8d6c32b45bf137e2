/*
 * Binds one artist search hit. The singer name is highlighted against keyWord by
 * ToolsUtil.matcherSearchTitle and rendered as HTML. The singer picture loads into cover_img
 * through Glide with the same caching as the other rows but without a crop or rounding transform.
 */
package com.galroria.network.adapters;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.SearchArtistsResponeBean;
import com.galroria.network.utils.ToolsUtil;
import com.infitack.rxretorfit2library.GlideApp;

import java.util.List;

public class SearchResultArtistAdapter extends BaseQuickAdapter<SearchArtistsResponeBean.DataDTO.ListDTO, BaseViewHolder> {
    /**
     * Assigned by SearchResultsArtistGroupAdapter right after construction; it is empty otherwise.
     */
    String keyWord = "";

    public SearchResultArtistAdapter(int layoutResId, @Nullable List<SearchArtistsResponeBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchArtistsResponeBean.DataDTO.ListDTO musicInfo) {
        // Only the add button is registered as a child click. A tap on the row itself goes to the
        // item click listener that the group adapter installs.
        holder.addOnClickListener(R.id.add_img);
        // The title is the only text on an artist row.
        holder.setText(R.id.title_tv,Html.fromHtml(ToolsUtil.matcherSearchTitle(musicInfo.getSinger_name(),keyWord)));
        GlideApp.with(holder.itemView.getContext())
                .load(musicInfo.getSinger_pic())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) holder.getView(R.id.cover_img));
    }
}
