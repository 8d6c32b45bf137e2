/*
 * Deferred task that hands a container, an image view and a bitmap to one of four static
 * MainActivity overlay removal routines, chosen by kind. Because it is a Runnable, the three
 * references captured at construction can be scheduled and used later.
 */
package com.galroria.network.activitys;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class MainActivityImageRunnable implements Runnable {

    public final int kind;
    public final ViewGroup container;
    public final ImageView image;
    public final Bitmap bitmap;

    public MainActivityImageRunnable(ViewGroup container, ImageView image, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.container = container;
        this.image = image;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // 0 removes the unified music overlay, 1 the open-playlist overlay and 2 the image
        // overlay. Every other value runs removeUnifiedCloseOverlay.
        switch (kind) {
            case 0:
                MainActivity.removeUnifiedMusicOverlay(this.container, this.image, this.bitmap);
                break;
            case 1:
                MainActivity.removeOpenPlaylistOverlay(this.container, this.image, this.bitmap);
                break;
            case 2:
                MainActivity.removeImageOverlay(this.container, this.image, this.bitmap);
                break;
            default:
                MainActivity.removeUnifiedCloseOverlay(this.container, this.image, this.bitmap);
                break;
        }
    }
}
