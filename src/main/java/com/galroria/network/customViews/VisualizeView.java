package com.galroria.network.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spectrum of the sound that plays, from FFT magnitudes. Mode 9 draws the bars mirrored about the
 * middle line (the voice talk screen), other modes draw them up from the bottom (the pad player,
 * mode 3). While silent only the base line shows.
 */
public class VisualizeView extends View {
    private static final int BAR_COUNT = 32;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] levels = new float[BAR_COUNT];
    private int mode = 3;
    private boolean silenting;

    public VisualizeView(Context context) {
        this(context, null);
    }

    public VisualizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** FFT magnitudes from low to high frequency; each bar averages its share of the lower half. */
    public void setData(float[] data) {
        int span = Math.max(1, data.length / 2 / BAR_COUNT);
        for (int i = 0; i < BAR_COUNT; i++) {
            float sum = 0;
            for (int j = i * span; j < (i + 1) * span && j < data.length; j++) {
                sum += data[j];
            }
            // Magnitudes of byte pairs are at most about 181.
            levels[i] = Math.min(1f, sum / span / 128f);
        }
        invalidate();
    }

    public void setIsSilenting(boolean silenting) {
        this.silenting = silenting;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) BAR_COUNT;
        float minBar = 2 * getResources().getDisplayMetrics().density;
        boolean mirrored = mode == 9;
        float base = mirrored ? getHeight() / 2f : getHeight();
        float maxBar = mirrored ? getHeight() / 2f : getHeight();
        for (int i = 0; i < BAR_COUNT; i++) {
            float h = Math.max(minBar, silenting ? 0 : levels[i] * maxBar);
            float left = i * slot + slot * 0.2f, right = (i + 1) * slot - slot * 0.2f;
            canvas.drawRect(left, base - h, right, mirrored ? base + h : base, paint);
        }
    }
}
