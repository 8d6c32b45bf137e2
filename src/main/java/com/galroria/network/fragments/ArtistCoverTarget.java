/*
 * Glide bitmap target that puts the loaded artist cover into the coverImg view of the fragment
 * owned by the music-list listener that created it.
 */
package com.galroria.network.fragments;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ArtistCoverTarget extends SimpleTarget<Bitmap> {
    final ArtistMusicListListener listener;

    public ArtistCoverTarget(ArtistMusicListListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

        // The view is reached through listener.detail at load time.
        this.listener.detail.binding.coverImg.setImageBitmap(resource);
    }
}
