/*
 * Binds a recommended playlist card: its name and its cover. A non-empty pic_url is loaded by
 * Glide with caching, a placeholder, and center crop followed by a rounded transform; otherwise
 * the cover view is reset directly.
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
import com.galroria.network.beans.QQRecommendPlaylistResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class QQRecommendPlayListAdapter extends BaseQuickAdapter<QQRecommendPlaylistResultBean.DataDTO, BaseViewHolder> {
    public QQRecommendPlayListAdapter(int layoutResId, @Nullable List<QQRecommendPlaylistResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, QQRecommendPlaylistResultBean.DataDTO item) {
        helper.setText(R.id.title_tv, item.getDiss_name());
        // No load is started for a null or empty pic_url. The cover is reset to the default image.
        if (item.getPic_url() != null&&!item.getPic_url().isEmpty()) {
            // The transforms run in order, so the bitmap is cropped to the view's bounds before
            // its corners are rounded.
            Glide.with(helper.itemView.getContext()).load(item.getPic_url())
                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.swan_df_cover)
                    .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                    .into((ImageView) helper.getView(R.id.cover_img));
        } else {
            ImageView coverImg = helper.getView(R.id.cover_img);
            // Cancels any request still tied to this recycled view, so an older cover cannot land
            // on top of the default when it finishes.
            Glide.with(helper.itemView.getContext()).clear(coverImg);
            // The drawable is set on the view itself after clearing, leaving the default cover in
            // place.
            coverImg.setImageResource(R.drawable.swan_df_cover);
        }
    }
}
