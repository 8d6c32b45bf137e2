/*
 * Binds each top-list group to a row, showing its grouping name and a rounded, centre-cropped
 * cover loaded from its image URL. The cover is filled through a custom SimpleTarget instead of
 * into(ImageView), so the adapter keeps that target as a tag on the item view. It clears that
 * target on the next bind, so a recycled row does not keep a load running for an item it no longer
 * shows.
 */
package com.galroria.network.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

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
import com.galroria.network.beans.KugouTopListResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class KugouTopListAdapter extends BaseQuickAdapter<KugouTopListResultBean.DataDTO,BaseViewHolder> {

    public KugouTopListAdapter(int layoutResId, @Nullable List<KugouTopListResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, KugouTopListResultBean.DataDTO item) {
        helper.setText(R.id.title_tv,item.getGroupingName());

        // The image is loaded as a Bitmap so the finished result can be passed to setImageBitmap.
        // The placeholder is shown on cover until the load completes.
        Object previous = helper.itemView.getTag(R.id.cover);
        if (previous instanceof SimpleTarget) {
            // Clearing also calls onLoadCleared on the old target, which resets cover to the
            // placeholder before the new request starts.
            Glide.with(helper.itemView).clear((SimpleTarget<?>) previous);
        }
        SimpleTarget<Bitmap> target = Glide.with(helper.itemView)
                .asBitmap()
                .load(item.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover)
                .skipMemoryCache(false)
                .transform(new CenterCrop(),
                        new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd"))).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                helper.setImageDrawable(R.id.cover, placeholder);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                helper.setImageDrawable(R.id.cover, placeholder);
            }
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                helper.setImageBitmap(R.id.cover,resource);
            }
        });
        // The target is stored after into() so the next convert call on this same view can find
        // and cancel this request.
        helper.itemView.setTag(R.id.cover, target);
    }
}
