/*
 * Binds one album search hit into a row. The album name and singer name are each passed through
 * ToolsUtil.matcherSearchTitle with keyWord and rendered with Html.fromHtml, and the publish time
 * follows the singer. The cover loads through Glide with a centre crop followed by
 * GlideRoundTransform.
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
import com.galroria.network.beans.SearchAblumsResponeBean;
import com.galroria.network.customViews.GlideRoundTransform;
import com.galroria.network.utils.ToolsUtil;
import com.infitack.rxretorfit2library.GlideApp;

import java.util.List;

public class SearchResultAblumAdapter extends BaseQuickAdapter<SearchAblumsResponeBean.DataDTO.ListDTO, BaseViewHolder> {
    /**
     * The search term used for highlighting on every row. It stays empty unless the creating group
     * adapter assigns it, and convert reads it at bind time.
     */
    String keyWord = "";

    public SearchResultAblumAdapter(int layoutResId, @Nullable List<SearchAblumsResponeBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchAblumsResponeBean.DataDTO.ListDTO musicInfo) {
        holder.addOnClickListener(R.id.add_img);
        // A null album name gives an empty title, so the matcher is never called with null.
        holder.setText(R.id.song_title_tv,musicInfo.getAlbum_name() == null ? "":Html.fromHtml(ToolsUtil.matcherSearchTitle(musicInfo.getAlbum_name(),keyWord)));
        // Two spaces separate the highlighted singer from getPublic_time. When the singer is null
        // the whole line is blank, so the time is not shown either.
        holder.setText(R.id.artist_tv,musicInfo.getSinger_name() != null ?TextUtils.concat(Html.fromHtml(ToolsUtil.matcherSearchTitle(musicInfo.getSinger_name(),keyWord)), "  "+musicInfo.getPublic_time()):"");
        // Passed a constant, so every album row puts ablum_bg_view in the same visibility state.
        holder.setGone(R.id.ablum_bg_view,true);
        // The memory cache stays enabled and DiskCacheStrategy.ALL keeps both the fetched and the
        // transformed image on disk. A recycled row rebinding the same cover therefore avoids
        // another download.
        GlideApp.with(holder.itemView.getContext())
                .load(musicInfo.getAlbum_pic())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(),new GlideRoundTransform(holder.itemView.getContext(),4,1,Color.parseColor("#dddddd")))
                .into((ImageView) holder.getView(R.id.cover_img));
    }
}
