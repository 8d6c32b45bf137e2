/*
 * Glide target that puts the loaded bitmap into the fragment's cover image and builds the mask
 * layout's background from the same bitmap. KugouGuessYouLikeListener creates one for each cover
 * request and passes itself as parent, which gives access to the fragment binding.
 */
package com.galroria.network.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galroria.network.UIApplication;
import com.galroria.network.utils.BitmapUtil;

class KugouGuessYouLikeCoverTarget extends SimpleTarget<Bitmap> {
    final KugouGuessYouLikeListener parent;

    public KugouGuessYouLikeCoverTarget(KugouGuessYouLikeListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        parent.playlistFragment.binding.coverImg.setImageBitmap(resource);
        // The original bitmap goes to the cover view. Only the 350 by 350 result of
        // conversionBitmap is passed to fastblur2, so the background work always starts from a
        // fixed size, whatever size Glide delivered.
        Bitmap mBitmap = BitmapUtil.conversionBitmap(resource, 350, 350);
        mBitmap = BitmapUtil.fastblur2("kugou_may_like_bg", mBitmap, 50);
        Drawable drawable = new BitmapDrawable(UIApplication.instance.getResources(),
                mBitmap);// 将Bitmap转换成Drawable
        parent.playlistFragment.binding.maskLayout.setBackground(drawable);
    }
}
