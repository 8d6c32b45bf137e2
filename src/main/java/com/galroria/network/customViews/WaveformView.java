/*
 * Draws six white rounded bars, centered in the view, whose heights pulse in a sine wave driven by
 * an endlessly repeating linear animator. Each frame stores the animator's progress, recomputes
 * the bar heights from the view height and the dbPercent scale, and invalidates. onDraw then only
 * lays out and paints those stored heights. The animator starts in the constructor, is cancelled
 * on detach and restarted on attach.
 */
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

public class WaveformView extends View {
    private static final float MIN_HEIGHT_RATIO = 0.20f; // Base visual height (before scaling)
    private static final float MAX_HEIGHT_RATIO = 0.70f; // Max visual height (before scaling)
    private static final int BAR_COUNT = 6;
    private static final int BAR_WIDTH_DP = 6;  // Thickness of each bar
    private static final int BAR_SPACING_DP = 8; // Space between bars
    private static final int BAR_CORNER_DP = 3;  // Corner radius of each bar
    private static final int ANIM_DURATION = 1500;

    private Paint mBarPaint;
    private RectF mBarRect = new RectF();

    // These will store the dp values converted to pixels
    private int mBarWidth;
    private int mBarSpacing;
    private float mBarCornerRadius;

    /**
     * Stays all zeros, so nothing visible is drawn, until a frame runs while the view has a
     * non-zero height.
     */
    private float[] mBarHeights = new float[BAR_COUNT];
    /**
     * Linear 0 to 1 progress through the current 1500 ms cycle.
     */
    private float mAnimProgress;
    private ValueAnimator mAnimator;

    public WaveformView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveformView(Context context) {
        super(context);
        init();
    }

    /**
     * Percent scale applied to every bar height: 100 leaves heights unchanged and 50 halves them.
     * Values over 100 are not clamped, so bars can exceed 70% of the view height.
     */
    int dbPercent = 100;

    public void setDbPercent(int value) {
        dbPercent = value;
    }

    private void init() {
        mBarPaint = new Paint();
        mBarPaint.setColor(Color.WHITE);
        mBarPaint.setAntiAlias(true);
        mBarPaint.setStyle(Paint.Style.FILL);

        // Convert DP to Pixels using the current system density
        mBarWidth = dp(BAR_WIDTH_DP);
        mBarSpacing = dp(BAR_SPACING_DP);
        mBarCornerRadius = dp(BAR_CORNER_DP);

        // The animation starts in every constructor and repeats while attached. It is cancelled on
        // detach and started again on attach.
        startAnimation();
    }

    /**
     * Helper method for dp to px conversion
     */
    private int dp(int v) {
        // Rounds half up: 6 dp at density 2.625 gives 15.75 + 0.5 = 16.25, truncated to 16 px.
        return (int) (v * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator = animator;
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(WaveformView.this::updateAnimationFrame);
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled animator reports not started, so a view that is detached and reattached
        // resumes animating; the check avoids restarting one already running from the constructor.
        if (mAnimator != null && !mAnimator.isStarted()) mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Static entry point used by WaveformAnimatorListener; the view's own animator calls
     * updateAnimationFrame directly through a method reference.
     */
    public static void onAnimatorUpdate(WaveformView view, ValueAnimator animation) {
        view.updateAnimationFrame(animation);
    }

    private void updateAnimationFrame(ValueAnimator animation) {
        mAnimProgress = (float) animation.getAnimatedValue();
        calculateBarHeights();
        invalidate();
    }

    private void calculateBarHeights() {
        int h = getHeight();
        // Before layout the height is 0; returning here keeps the previous heights instead of
        // computing zero-size bars.
        if (h == 0) return;
        float minH = h * MIN_HEIGHT_RATIO;
        float maxH = h * MAX_HEIGHT_RATIO;

        for (int i = 0; i < BAR_COUNT; i++) {
            // Even bars swing over the full range and odd bars over half of it, so neighbouring
            // bars differ in amplitude.
            float factor = ((i % 2) == 0) ? 1.0f : 0.5f;
            float rangeH = (maxH - minH) * factor;
            // Each bar is offset 0.3 rad from the previous one, and a full cycle adds 2π; since
            // |sin| repeats every π, each bar peaks twice per cycle.
            double phase = i * 0.3 + mAnimProgress * Math.PI * 2.0;
            float heightWithinRange = Math.abs((float) Math.sin(phase)) * rangeH;
            float currentHeight = minH + heightWithinRange;
            // Example with height 100 and progress 0: min is 20 and max is 70. Bar 0 has sin(0)=0,
            // so its height is 20. Bar 1 has |sin 0.3| ≈ 0.296 times a 25 range, about 27.4. A
            // dbPercent of 50 then makes these 10 and 13.7.
            currentHeight = currentHeight * dbPercent / 100f;
            mBarHeights[i] = currentHeight;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        // At density 1 this is 6*6 + 5*8 = 76 px. startX centers that block and goes negative if
        // the view is narrower, pushing the outer bars past the edges.
        int totalWidth = BAR_COUNT * mBarWidth + (BAR_COUNT - 1) * mBarSpacing;
        int startX = (getWidth() - totalWidth) / 2;
        int centerY = getHeight() / 2;

        for (int i = 0; i < BAR_COUNT; i++) {
            int left = startX + i * (mBarWidth + mBarSpacing);
            int right = left + mBarWidth;

            float barHeight = mBarHeights[i];
            // Bars grow equally up and down from the vertical center.
            int top = (int) (centerY - barHeight / 2);
            int bottom = (int) (centerY + barHeight / 2);

            mBarRect.set(left, top, right, bottom);
            canvas.drawRoundRect(mBarRect, mBarCornerRadius, mBarCornerRadius, mBarPaint);
        }
    }
}
