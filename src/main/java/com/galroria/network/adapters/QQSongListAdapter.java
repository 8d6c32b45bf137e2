/*
 * Binds one diss entry of a song list. diss_name becomes the title, and diss_pic, when non-empty,
 * is loaded by Glide with full disk caching, a placeholder, center crop and a rounded transform.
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
import com.galroria.network.beans.QQSongListResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class QQSongListAdapter extends BaseQuickAdapter<QQSongListResultBean.DataDTO.DissInfoDTO, BaseViewHolder> {
    public QQSongListAdapter(int layoutResId, @Nullable List<QQSongListResultBean.DataDTO.DissInfoDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, QQSongListResultBean.DataDTO.DissInfoDTO item) {
        helper.setText(R.id.title_tv, item.getDiss_name());
        // A null or empty diss_pic clears any pending load and shows the default cover.
        if (item.getDiss_pic() != null&&!item.getDiss_pic().isEmpty()) {
            // skipMemoryCache(false) keeps memory caching on in addition to caching all variants
            // on disk.
            Glide.with(helper.itemView.getContext()).load(item.getDiss_pic())
                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.swan_df_cover)
                    .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                    .into((ImageView) helper.getView(R.id.cover_img));
        } else {
            // Clearing detaches any earlier request from the recycled cover view, so a
            // late-finishing load for a previous item cannot replace the default image.
            Glide.with(helper.itemView.getContext()).clear((ImageView) helper.getView(R.id.cover_img));
            // Set after the clear so the row ends with the default cover instead of an empty view.
            helper.setImageResource(R.id.cover_img, R.drawable.swan_df_cover);
        }
    }
}
