package com.galroria.network.customViews;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Holder of the now-playing cover that turns while music plays: startAnimation starts or resumes
 * the turn, pauseAnimation holds it at its angle.
 */
public class CoverMediaSwitcher extends FrameLayout {
    private static final long ROTATION_DURATION = 15 * 1000L;
    private ObjectAnimator rotation;

    public CoverMediaSwitcher(Context context) {
        this(context, null);
    }

    public CoverMediaSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        if (rotation == null) {
            rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            rotation.setDuration(ROTATION_DURATION);
            rotation.setInterpolator(new LinearInterpolator());
            rotation.setRepeatCount(ValueAnimator.INFINITE);
            rotation.start();
        } else if (rotation.isPaused()) {
            rotation.resume();
        } else if (!rotation.isStarted()) {
            rotation.start();
        }
    }

    public void pauseAnimation() {
        if (rotation != null) {
            rotation.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseAnimation();
    }
}
