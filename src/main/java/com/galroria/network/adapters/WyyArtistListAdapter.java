/*
 * Binds each artist's name and picture, loading the picture with a center crop through Glide only
 * when its URL is non-empty, and otherwise showing the df_artist drawable.
 */
package com.galroria.network.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.WyyGetArtistsResultBean;

import java.util.List;

/**
 * > The WyyArtistListAdapter class is a RecyclerView adapter that is responsible for the artist list
 */
public class WyyArtistListAdapter extends BaseQuickAdapter<WyyGetArtistsResultBean.DataDTO, BaseViewHolder> {
    public WyyArtistListAdapter(int layoutResId, @Nullable List<WyyGetArtistsResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WyyGetArtistsResultBean.DataDTO item) {
        helper.setText(R.id.title_tv, item.getSinger_name());

        String coverImg = item.getSinger_pic();
        // Glide is called only for a non-empty URL. Otherwise cover_img shows the default picture.
        if (coverImg != null && !coverImg.isEmpty()) {
            Glide.with(helper.itemView.getContext())
                    .load(item.getSinger_pic())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.cover_img));
        } else {
            // Clearing first cancels any load a recycled holder still has pending, so a late
            // result cannot replace the default drawable.
            ImageView coverView = helper.getView(R.id.cover_img);
            Glide.with(helper.itemView.getContext()).clear(coverView);
            coverView.setImageResource(R.drawable.df_artist);
        }
    }
}
