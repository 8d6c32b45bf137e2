/*
 * Binds each user playlist to a row, putting the playlist name into title_tv and choosing a cover
 * for cover_img. A playlist with a picture URL gets that URL loaded through Glide. One without a
 * picture gets a bundled drawable, picked by comparing its name against two fixed names, with
 * df_shoucang for every other name. Every branch applies the same centre crop and
 * GlideRoundTransform, so bundled and downloaded covers look alike.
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
import com.galroria.network.beans.KugouUserCollectsResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class KugouUserCollectsAdapter extends BaseQuickAdapter<KugouUserCollectsResultBean.DataDTO,BaseViewHolder> {

    public KugouUserCollectsAdapter(int layoutResId, @Nullable List<KugouUserCollectsResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, KugouUserCollectsResultBean.DataDTO item) {
        helper.setText(com.galroria.network.R.id.title_tv,item.getDiss_name());

        // TextUtils.isEmpty treats both null and an empty string as missing, so either one sends
        // the row to a bundled drawable instead of a network load.
        if(TextUtils.isEmpty(item.getDiss_pic())){
            // Names are matched exactly against the literal, so any other spelling or extra
            // whitespace falls through to the default df_shoucang branch.
            if(item.getDiss_name().equals("自建歌单")){
                Glide.with( helper.itemView.getContext()).load(com.galroria.network.R.drawable.df_zijian).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(com.galroria.network.R.drawable.df_zijian)
                        .transform(new CenterCrop(),
                        new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd"))).into((ImageView) helper.getView(com.galroria.network.R.id.cover_img));
                // Each bundled branch returns here, so the URL load at the end of the method never
                // runs for a playlist without a picture.
                return;

            }else if(item.getDiss_name().equals("我喜欢")){
                // This drawable is loaded as a Bitmap into cover_img, the same path used for
                // downloaded covers below.
                Glide.with(helper.itemView)
                        .asBitmap()
                        .load(com.galroria.network.R.drawable.df_my_favor)
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(com.galroria.network.R.drawable.df_my_favor)
                        .transform(new CenterCrop(),
                        new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd"))).into((ImageView) helper.getView(com.galroria.network.R.id.cover_img));
                return;


            }else{
                // This is the fallback for any playlist that has no picture and matches neither
                // fixed name.
                Glide.with(helper.itemView)
                        .asBitmap()
                        .load(com.galroria.network.R.drawable.df_shoucang)

                        .skipMemoryCache(false)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(com.galroria.network.R.drawable.df_shoucang)
                        .transform(new CenterCrop(),
                                new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd"))).into((ImageView) helper.getView(com.galroria.network.R.id.cover_img));
                return;

            }
        }

        // This is reached only when a picture URL exists, and df_shoucang is shown while it
        // downloads.
        Glide.with(helper.itemView)
                .asBitmap()
                .load(item.getDiss_pic())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(com.galroria.network.R.drawable.df_shoucang)
                .skipMemoryCache(false)
                .transform(new CenterCrop(),
                        new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd"))).into((ImageView) helper.getView(com.galroria.network.R.id.cover_img));
    }
}
