/*
 * Binds one song of a "today" group to a row of the nested list that HomeRefreshGoodsAdapter
 * builds for each group. The row is dimmed when the song cannot be played, and the song and singer
 * names fill two text views. The 500x500 album picture is loaded by Glide with center crop,
 * GlideRoundTransform rounding and a default cover while loading.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.HomeDataResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class HomeRefreshGoodsSongsAdapter extends BaseQuickAdapter<HomeDataResultBean.DataDTO.InfoDTO.TodayDTO.SongListDTO, BaseViewHolder> {
    public HomeRefreshGoodsSongsAdapter(int layoutResId, @Nullable List<HomeDataResultBean.DataDTO.InfoDTO.TodayDTO.SongListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeDataResultBean.DataDTO.InfoDTO.TodayDTO.SongListDTO item) {
        // A playable value of "0" sets alpha 0.3, and any other value sets full opacity. The alpha
        // is set on every bind, so a recycled row never keeps an earlier dimming. It uses the same
        // "0" test as the click handler, which toasts such a song instead of playing it.
        holder.itemView.setAlpha(item.getPlayable().equals("0") ? 0.3f : 1.0f);
        holder.setText(R.id.song_title_tv, item.getSong_name());
        holder.setText(R.id.artist_tv, item.getSinger_name());

        // The album URL is not checked before the load. The request targets the cover view, so it
        // replaces the view's earlier request.
        Glide.with(holder.itemView.getContext())
                .load(item.getAlbum_pic_500x500())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover)
                .transform(new CenterCrop(), new GlideRoundTransform(holder.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                .into((ImageView) holder.getView(R.id.cover_img));
    }
}
