/*
 * Draws vertical bars centred on the middle line, one per group of values from setData. While
 * silent, or with no data, it draws a single horizontal line instead. Each setter stores its value
 * and calls invalidate, so the next onDraw uses it.
 */
package com.galroria.network.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spectrum of bars from FFT magnitudes; silent, it draws a flat line. The mode picks how many
 * bars the spectrum is folded into.
 */
public class VisualizeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] data = new float[0];
    private int mode = 1;
    private boolean silenting = true;

    public VisualizeView(Context context) {
        this(context, null);
    }

    public VisualizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setMode(int mode) {
        this.mode = Math.max(1, mode);
        invalidate();
    }

    public void setData(float[] data) {
        this.data = data == null ? new float[0] : data;
        invalidate();
    }

    public void setIsSilenting(boolean silenting) {
        this.silenting = silenting;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        if (silenting || data.length == 0) {
            canvas.drawLine(0, centerY, getWidth(), centerY, paint);
            return;
        }
        // The bar count is mode * 8, capped at the data length. For example, 64 values with mode 2
        // give 16 bars of 4 values each. With mode 3 they give 24 bars of 2 values, and values
        // after index 47 are not drawn.
        int bars = Math.min(data.length, mode * 8);
        float barWidth = getWidth() / (float) bars;
        int perBar = Math.max(1, data.length / bars);
        for (int i = 0; i < bars; i++) {
            float sum = 0;
            for (int k = i * perBar; k < Math.min(data.length, (i + 1) * perBar); k++) {
                sum += Math.abs(data[k]);
            }
            // The mean absolute value of the group is scaled so that 128 fills the view height,
            // then capped at that height; a mean of 64 on a 200 px view gives a 100 px bar.
            float h = Math.min(getHeight(), sum / perBar / 128f * getHeight());
            // One pixel is trimmed from each side to leave a gap between neighbouring bars.
            canvas.drawRect(i * barWidth + 1, centerY - h / 2, (i + 1) * barWidth - 1, centerY + h / 2, paint);
        }
    }
}
