/*
 * Binds custom playlist rows: the name, the song count, and a cover loaded by Glide only when its
 * URL is non-empty, center-cropped and passed through GlideRoundTransform. Unlike
 * QQCollectAdapter, these rows have no action button and no placeholder image.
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
import com.galroria.network.beans.QQCustomPlaylistResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class QQCustomCollectAdapter extends BaseQuickAdapter<QQCustomPlaylistResultBean.DataDTO, BaseViewHolder>  {

    public QQCustomCollectAdapter(int layoutResId, @Nullable List<QQCustomPlaylistResultBean.DataDTO> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(BaseViewHolder helper, QQCustomPlaylistResultBean.DataDTO item) {
        helper.setText(R.id.song_title_tv, item.getDiss_name());
        // A missing count leaves the row text empty.
        helper.setText(R.id.artist_tv, item.getSong_num() != null
                ? item.getSong_num() + helper.itemView.getContext().getString(R.string.song_num) : "");
        // For a null or empty URL no load is started and cover_img is not touched.
        if (item.getDiss_pic() != null && !item.getDiss_pic().isEmpty()) {
            // Both source and transformed images are cached on disk.
            Glide.with(helper.itemView.getContext()).load(item.getDiss_pic())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(),
                            new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                    .into((ImageView) helper.getView(R.id.cover_img));
        }

    }
}
