/*
 * Rotates the whole frame a full turn every 20 seconds. It creates the animator on the first
 * start, then resumes it from where it was paused instead of starting again. This keeps the cover
 * at its angle across pause and play.
 */
package com.galroria.network.customViews;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * The now-playing cover holder: turns slowly while playing, like the vinyl beside it, and holds
 * its angle when paused.
 */
public class CoverMediaSwitcher extends FrameLayout {
    private ObjectAnimator rotation;

    public CoverMediaSwitcher(Context context) {
        this(context, null);
    }

    public CoverMediaSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        // The animator is built lazily on the first start. It runs linearly with no easing and
        // repeats forever, so the turn never slows at the loop point.
        if (rotation == null) {
            rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            rotation.setDuration(20_000L);
            rotation.setInterpolator(new LinearInterpolator());
            rotation.setRepeatCount(ValueAnimator.INFINITE);
            rotation.start();
        } else if (rotation.isPaused()) {
            // Resuming continues from the paused angle; calling start here would jump back to 0
            // degrees.
            rotation.resume();
        } else if (!rotation.isStarted()) {
            // Reached only when the animator has been neither paused nor started (ended or
            // cancelled), and it then begins again at 0 degrees.
            rotation.start();
        }
    }

    public void pauseAnimation() {
        // Pausing only a running animator keeps repeated calls, or a call before any start, from
        // doing anything.
        if (rotation != null && rotation.isRunning()) {
            rotation.pause();
        }
    }
}
