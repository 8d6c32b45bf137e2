/*
 * Binds playlist entries to cards that show the playlist name and its cover. Glide loads the cover
 * as a bitmap, with the default cover drawable while loading. DiskCacheStrategy.ALL keeps both the
 * fetched data and the transformed, rounded result on disk. The memory cache stays enabled, so
 * scrolling back to a card can reuse the finished bitmap.
 */
package com.galroria.network.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.KugouPlaylistAwesomeResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class KugouPlaylistAwesomeAdapter extends BaseQuickAdapter<KugouPlaylistAwesomeResultBean.DataDTO, BaseViewHolder> {
    public KugouPlaylistAwesomeAdapter(int layoutResId, @Nullable List<KugouPlaylistAwesomeResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, KugouPlaylistAwesomeResultBean.DataDTO item) {
        // The card title is the entry's diss name, and the cover below comes from its diss picture
        // URL.
        helper.setText(R.id.title_tv,item.getDiss_name());
        // Glide.with(itemView) ties the request to that view's lifecycle. The bitmap is loaded
        // straight into the cover view, after CenterCrop and then the
        // rounding transform.
        Glide.with(helper.itemView)
                .asBitmap()
                .load(item.getDiss_pic())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover)
                .skipMemoryCache(false)
                .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                .into((ImageView) helper.getView(R.id.cover_img));
    }
}
