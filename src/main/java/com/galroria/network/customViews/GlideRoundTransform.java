/*
 * Rounds a bitmap's corners and can stroke a border along the same rounded outline. Glide calls
 * transform to draw the result. equals, hashCode and the disk cache key all depend on the pixel
 * radius, border width and colour, so each distinct look gets its own cached bitmap.
 */
package com.galroria.network.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation: rounds the corners by radius dp and draws a border of borderWidth dp in
 * borderColor along the rounded edge.
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Part of both the hash and the disk cache key, so this transformation's cache entries are
     * kept apart from other classes' entries.
     */
    private static final String ID = "com.galroria.network.customViews.GlideRoundTransform";
    private final float radius;
    private final float borderWidth;
    private final int borderColor;

    /**
     * dp values become pixels once, here. For example, 8 dp at density 3 gives a radius of 24 px.
     */
    public GlideRoundTransform(Context context, int radiusDp, int borderWidthDp, int borderColor) {
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = radiusDp * density;
        this.borderWidth = borderWidthDp * density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size; outWidth and outHeight are not used.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marking the bitmap as having alpha keeps the cut-off corners transparent instead of
        // filled.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The clamped shader paints the source bitmap through whatever shape is drawn, here the
        // rounded rectangle.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // The stroke is centred on its path, so insetting by half its width keeps the border
            // inside the bitmap. A 6 px border is inset by 3 px.
            float half = borderWidth / 2f;
            canvas.drawRoundRect(new RectF(half, half, width - half, height - half), radius, radius, border);
        }
        return result;
    }

    /**
     * Glide matches transformations by equals and hashCode when reusing memory-cached results, so
     * these compare the same three values that shape the output.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) {
            return false;
        }
        GlideRoundTransform other = (GlideRoundTransform) o;
        return other.radius == radius && other.borderWidth == borderWidth && other.borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(radius) * 31 + Float.floatToIntBits(borderWidth) * 17 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk key encodes all three values, so changing any one of them produces a new cache
        // entry rather than an old bitmap.
        messageDigest.update((ID + radius + "," + borderWidth + "," + borderColor).getBytes(CHARSET));
    }
}
