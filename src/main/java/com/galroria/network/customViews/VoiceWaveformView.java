package com.galroria.network.customViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;

/**
 * Recording level shown as a row of bars centred on the middle line. updateAudioData takes 16-bit
 * PCM from the microphone; the bars ease towards its loudness on every animation frame.
 */
public class VoiceWaveformView extends View {
    private static final int BAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float[] heights = new float[BAR_COUNT];
    private volatile float level;
    private ValueAnimator animator;

    public VoiceWaveformView(Context context) {
        this(context, null);
    }

    public VoiceWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** May be called from the recording thread. The sample rate does not change the level. */
    public void updateAudioData(byte[] pcm, int sampleRate) {
        double sum = 0;
        int samples = pcm.length / 2;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (double) s * s;
        }
        double rms = samples == 0 ? 0 : Math.sqrt(sum / samples);
        level = (float) Math.min(1.0, rms / 8000.0);
        post(this::startAnimation);
    }

    public void resetAudioData() {
        level = 0;
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        level = 0;
        Arrays.fill(heights, 0);
        invalidate();
    }

    private void startAnimation() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new WaveformAnimatorListener(0, this));
        animator.start();
    }

    /** Static entry point for WaveformAnimatorListener. */
    public static void onAnimatorUpdate(VoiceWaveformView view, ValueAnimator animation) {
        float phase = (float) animation.getAnimatedValue();
        for (int i = 0; i < BAR_COUNT; i++) {
            // Middle bars reach highest; each bar wobbles a little out of step with the next.
            float shape = 1f - Math.abs(i - (BAR_COUNT - 1) / 2f) / BAR_COUNT;
            float wobble = 0.75f + 0.25f * (float) Math.sin((phase + i * 0.2f) * Math.PI * 2);
            float target = view.level * shape * wobble;
            view.heights[i] += (target - view.heights[i]) * 0.3f;
        }
        view.invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) BAR_COUNT;
        float width = slot * 0.5f;
        float min = width;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            float h = Math.max(min, heights[i] * getHeight());
            float left = i * slot + (slot - width) / 2;
            bar.set(left, centerY - h / 2, left + width, centerY + h / 2);
            canvas.drawRoundRect(bar, width / 2, width / 2, paint);
        }
    }
}
