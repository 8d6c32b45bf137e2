/*
 * The blur works on a mutable ARGB_8888 copy, so the input bitmap is not changed. It runs as two
 * separable box passes: rows go into a scratch buffer, then columns go back into the pixel array.
 * fastblur2 puts a small LRU cache in front of this.
 */
package com.galroria.network.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Scaling and box blur of cover images; fastblur2 keeps the blurred result per cover key.
 */
public class BitmapUtil {
    /**
     * The LruCache uses its default sizeOf, so it counts entries and holds at most eight blurred
     * bitmaps.
     */
    private static final LruCache<String, Bitmap> BLUR_CACHE = new LruCache<>(8);

    public static Bitmap conversionBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap fastblur2(String key, Bitmap bitmap, int radius) {
        // The radius is part of the key, so one cover blurred at 10 and at 25 is stored twice, as
        // "cover#10" and "cover#25". A null key skips both the lookup and the store.
        String cacheKey = key + "#" + radius;
        Bitmap cached = key == null ? null : BLUR_CACHE.get(cacheKey);
        if (cached != null) {
            return cached;
        }
        Bitmap blurred = fastblur(bitmap, radius);
        if (key != null && blurred != null) {
            BLUR_CACHE.put(cacheKey, blurred);
        }
        return blurred;
    }

    public static Bitmap fastblur(Bitmap bitmap, int radius) {
        // A null result here is returned without being cached.
        if (radius < 1) {
            return null;
        }
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pix = new int[w * h];
        out.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        blurPass(pix, tmp, w, h, radius, true);
        blurPass(tmp, pix, w, h, radius, false);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    // One box-blur pass along rows (horizontal) or columns, averaging 2*radius+1 neighbours.
    private static void blurPass(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                long a = 0, r = 0, g = 0, b = 0;
                int n = 0;
                // The window is clamped at the edges, so n shrinks there. With radius 2, index 0
                // averages indices 0 to 2, so n = 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = src[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                dst[horizontal ? line * w + i : i * w + line] =
                        (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
    }
}
