/*
 * Binds one new-song row: title and singer texts, a dimmed look for songs flagged unplayable, and
 * a cover loaded by Glide with a placeholder, center crop and a rounded transform. Each bind sets
 * every one of these, so a recycled row keeps nothing from its earlier item.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.GetNewSongResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class QQNewSongsAdapter extends BaseQuickAdapter<GetNewSongResultBean.DataDTO, BaseViewHolder> {

    public QQNewSongsAdapter(int layoutResId, @Nullable List<GetNewSongResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetNewSongResultBean.DataDTO item) {
        // A playable flag of exactly "0" drops the row to 30% opacity, and any other value
        // restores full opacity. The flag must be non-null because equals is called on it.
        helper.itemView.setAlpha(item.getPlayable().equals("0")?0.3f:1.0f);

        helper.setText(R.id.song_title_tv, item.getSong_name());
        helper.setText(R.id.artist_tv, item.getSinger_name());
        // Disk caching of all variants is on. CenterCrop runs before the rounded transform, so the
        // corners are rounded on the already-cropped bitmap.
        Glide.with(helper.itemView.getContext()).load(item.getAlbum_pic_500x500())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover)
                .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                .into((ImageView) helper.getView(R.id.cover_img));
    }
}
