/*
 * Binds favourite-collection rows on the home screen, taking the cover from the item's cover URL
 * or, when that is empty, from a bundled drawable chosen by the item's name. Glide loads go two
 * ways here: one branch loads straight into the cover ImageView, the others load bitmaps into
 * SimpleTargets stored as a view tag keyed by cover_img. For that reason each bind first clears
 * both the ImageView's request and any tagged target before deciding what to show, so a load
 * started for a previous item on a recycled holder is cancelled.
 */
package com.galroria.network.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.galroria.network.beans.HomeDataResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class HomeMyFavorAdapter extends BaseQuickAdapter<HomeDataResultBean.DataDTO.InfoDTO.MyFavoriteDTO, BaseViewHolder> {
    public HomeMyFavorAdapter(int layoutResId, @Nullable List<HomeDataResultBean.DataDTO.InfoDTO.MyFavoriteDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, HomeDataResultBean.DataDTO.InfoDTO.MyFavoriteDTO item) {
        // Drop any cover load this recycled holder still has pending from its previous item.
        Glide.with(helper.itemView).clear((ImageView) helper.getView(R.id.cover_img));
        // The ImageView clear above covers only the branch that loads into the view itself;
        // targets from the bitmap branches live in this tag and need their own clear.
        Object pendingTarget = helper.itemView.getTag(R.id.cover_img);
        if (pendingTarget instanceof SimpleTarget) {
            Glide.with(helper.itemView).clear((SimpleTarget<?>) pendingTarget);
        }

        // Null-data entries hide the cover and blank the title without starting any load.
        if (item.isNullData()) {
            helper.setVisible(R.id.cover_img, false);
            helper.setText(R.id.title_tv, "");
        } else {
            helper.setText(R.id.title_tv, item.getName());
            helper.setVisible(R.id.cover_img, true);
            // With no cover URL the exact name decides the drawable: the first literal maps to
            // df_my_family, the second to df_my_favor, and any other name to df_zijian.
            if (TextUtils.isEmpty(item.getCoverUrl())) {
                if (item.getName().equals("我的家庭")) {
                    // This branch alone loads into the ImageView itself, so it stores no tag; the
                    // ImageView clear at the top of the next bind is what cancels it.
                    Glide.with(helper.itemView.getContext()).load(R.drawable.df_my_family).skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.swan_df_cover)
                            .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                            .into((ImageView) helper.getView(R.id.cover_img));
                } else if (item.getName().equals("我的音乐")) {
                    // The bundled bitmap still goes through the same crop and GlideRoundTransform
                    // as a server cover, so every tile gets the same shape.
                    helper.itemView.setTag(R.id.cover_img, Glide.with(helper.itemView).asBitmap().load(R.drawable.df_my_favor).skipMemoryCache(false).dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.swan_df_cover)
                            .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    helper.setImageBitmap(R.id.cover_img, resource);
                                }
                            }));
                } else {
                    helper.itemView.setTag(R.id.cover_img, Glide.with(helper.itemView).asBitmap().load(R.drawable.df_zijian).skipMemoryCache(false).dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.df_zijian)
                            .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    helper.setImageBitmap(R.id.cover_img, resource);
                                }
                            }));
                }
            } else {
                // Only onResourceReady writes to the cover, so what the row shows is the
                // transformed bitmap of this URL once it has loaded.
                helper.itemView.setTag(R.id.cover_img, Glide.with(helper.itemView).asBitmap().load(item.getCoverUrl()).skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.df_zijian)
                        .error(R.drawable.df_zijian)
                        .dontAnimate()
                        .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                helper.setImageBitmap(R.id.cover_img, resource);
                            }
                        }));
            }
        }

    }
}
