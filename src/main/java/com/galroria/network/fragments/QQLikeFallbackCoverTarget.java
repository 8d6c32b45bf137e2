/*
 * Same drawing steps as QQLikeCoverTarget, used by QQLikeListListener when musiclist is empty
 * after a reply. Glide loads the df_my_favor drawable resource here instead of a song cover.
 */
package com.galroria.network.fragments;

import android.view.View;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galroria.network.UIApplication;
import com.galroria.network.utils.BitmapUtil;

/**
 * Glide target for the cover. It shows the bitmap, sets a blurred copy as the mask background, and
 * hides coverImgFore.
 */
class QQLikeFallbackCoverTarget extends SimpleTarget<Bitmap> {
    final QQLikeListListener parent;

    public QQLikeFallbackCoverTarget(QQLikeListListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        this.parent.fragment.binding.coverImg.setImageBitmap(resource);
        Bitmap cover_bitmap_blur = BitmapUtil.conversionBitmap(resource, 350, 350);
        // Differs from QQLikeCoverTarget only in the first argument passed to fastblur2; the 350
        // by 350 copy is blurred and the unscaled bitmap goes to coverImg.
        Bitmap cover_bitmap_blur1 = BitmapUtil.fastblur2("df_my_favor", cover_bitmap_blur, 50);
        this.parent.fragment.binding.maskLayout.setBackground(new BitmapDrawable(UIApplication.instance.getResources(), cover_bitmap_blur1));
        this.parent.fragment.binding.coverImgFore.setVisibility(View.GONE);
    }
}
