/*
 * Binds top-list entries to rows, showing each name and a rounded, center-cropped cover fetched as
 * a Bitmap through a custom Glide target that writes into cover_img. That target is not tied to
 * the ImageView, so the adapter keeps it as a tag on the row and clears it on the next bind. This
 * stops a reused row from showing a late image from its earlier entry.
 */
package com.galroria.network.adapters;
import com.bumptech.glide.Glide;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.WyyTopListResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class WyyTopListAdapter extends BaseQuickAdapter<WyyTopListResultBean.DataDTO.ListDTO, BaseViewHolder> {
    public WyyTopListAdapter(int layoutResId, @Nullable List<WyyTopListResultBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(BaseViewHolder helper, WyyTopListResultBean.DataDTO.ListDTO item) {
        helper.setText(R.id.title_tv,item.getName());

        // The tag is keyed by the cover_img id and holds the target from this view's previous
        // bind, or null if none was stored, which fails the instanceof check.
        Object previous = helper.itemView.getTag(R.id.cover_img);
        if (previous instanceof SimpleTarget) {
            Glide.with(helper.itemView).clear((SimpleTarget<?>) previous);
        }
        SimpleTarget<Bitmap> target = Glide.with(helper.itemView).asBitmap().load(item.getCoverImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover).skipMemoryCache(false)
                .transform( new CenterCrop(),new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        helper.setImageBitmap(R.id.cover_img,resource);
                    }
                });
        // Stored after into() so the next convert for this view can cancel it.
        helper.itemView.setTag(R.id.cover_img, target);
    }
}
