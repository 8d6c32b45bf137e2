/*
 * Lets a frame layout be dragged down by a vertical swipe, then either animates it down by its own
 * height to close or springs it back to rest. onInterceptTouchEvent records the press point and
 * takes the gesture from the children once a mostly downward move passes the slop. onTouchEvent
 * then shifts translationY by each finger delta and, on release, picks a target for
 * smoothToPosition. The animator calls the listeners only when it was not cancelled.
 */
package com.galroria.network.widgets;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class SlidingDownFrameLayout extends FrameLayout {

    /**
     * Raw screen pixels the finger must travel down from the press point before the gesture is
     * taken from the children.
     */
    private static final int DRAG_SLOP = 20;
    /**
     * Fraction of the view's height; with height 1000, a translation above 250 on release closes
     * the view.
     */
    private static final float CLOSE_THRESHOLD_RATIO = 0.25f;
    private static final int ANIM_DURATION = 300;

    /**
     * downX and downY hold the raw press point, set during interception; lastY is the last raw Y
     * used for per-move deltas in onTouchEvent.
     */
    private float downX, downY;
    private float lastY;
    private boolean isDragging = false;
    /**
     * Kept so that a new press, a new settle or a reset can cancel the animation still running.
     */
    private ValueAnimator currentAnimator;

    private boolean slideCloseEnabled = true;
    private boolean childTouchInterceptLocked = false;

    private OnSlideCloseListener slideCloseListener;
    private OnSlideEndListener slideEndListener;

    public interface OnSlideCloseListener {
        void onSlideClose();
    }

    /**
     * Told at the end of every slide whether it closed the view or brought it back.
     */
    public interface OnSlideEndListener {
        void onSlideEnd(boolean isSlideToClose);
    }

    public SlidingDownFrameLayout(Context context) {
        super(context);
    }

    public SlidingDownFrameLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public SlidingDownFrameLayout(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While sliding is off or locked, neither touch method handles events, so the children
        // receive all of them.
        if (!slideCloseEnabled || childTouchInterceptLocked) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                lastY = event.getRawY();
                isDragging = false;
                // A new press stops a running settle, so the view stays where the finger catches
                // it, and that settle's listeners do not fire.
                if (currentAnimator != null && currentAnimator.isRunning()) {
                    currentAnimator.cancel();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Needs vertical travel beyond the slop, larger than horizontal travel, and
                // pointing down: dx 5 with dy 30 is taken, but dy -30 is not. Returning true sends
                // the rest of the gesture to onTouchEvent.
                if (!isDragging && Math.abs(dy) > DRAG_SLOP && Math.abs(dy) > Math.abs(dx) && dy > 0) {
                    isDragging = true;
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slideCloseEnabled || childTouchInterceptLocked) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;

            case MotionEvent.ACTION_MOVE:
                // Raw coordinates keep the view's own translation out of the delta.
                float currentY = event.getRawY();
                float deltaY = currentY - lastY;
                // Upward moves at rest are dropped, and the result is clamped at zero so the view
                // never rises above its resting place.
                if (deltaY < 0 && getTranslationY() <= 0) deltaY = 0;
                float newTranslateY = getTranslationY() + deltaY;
                if (newTranslateY < 0) newTranslateY = 0;
                setTranslationY(newTranslateY);
                lastY = currentY;
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float totalDragY = event.getRawY() - downY;
                int height = getHeight();
                // Close once the view has been dragged down past a fraction of its height
                if (totalDragY > 0 && height > 0 && (getTranslationY() / (float) height) > CLOSE_THRESHOLD_RATIO) {
                    smoothToPosition(height, true);
                } else {
                    smoothToPosition(0, false);
                }
                isDragging = false;
                return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Any earlier animation is cancelled first so that two animators never drive translationY at
     * once.
     */
    private void smoothToPosition(float targetY, boolean isClose) {
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }
        currentAnimator = ValueAnimator.ofFloat(getTranslationY(), targetY);
        currentAnimator.setDuration(ANIM_DURATION);
        currentAnimator.setInterpolator(new DecelerateInterpolator());
        currentAnimator.addUpdateListener(this::updateTranslationY);
        currentAnimator.addListener(new Animator.AnimatorListener() {
            // Set in onAnimationCancel because Android still calls onAnimationEnd after a cancel,
            // and that end must do nothing.
            private boolean canceled;
            @Override public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) return;
                if (isClose) {
                    // Translation returns to zero before the close listener runs, so the view is
                    // back in place when it is notified.
                    SlidingDownFrameLayout.this.setTranslationY(0);
                    if (slideCloseListener != null) {
                        slideCloseListener.onSlideClose();
                    }
                }
                if (slideEndListener != null) {
                    slideEndListener.onSlideEnd(isClose);
                }
            }
            @Override public void onAnimationCancel(Animator animation) { canceled = true; }
            @Override public void onAnimationRepeat(Animator animation) {}
        });
        currentAnimator.start();
    }

    private void updateTranslationY(ValueAnimator valueAnimator) {
        setTranslationY((float) valueAnimator.getAnimatedValue());
    }

    /**
     * Used by both toggles to drop any drag or settle in progress and put the view at rest,
     * without calling either listener.
     */
    private void resetDragState() {
        isDragging = false;
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }
        if (getTranslationY() != 0) {
            setTranslationY(0);
        }
    }

    public void setChildTouchInterceptLocked(boolean locked) {
        this.childTouchInterceptLocked = locked;
        if (locked) {
            resetDragState();
        }
    }

    public void setOnSlideCloseListener(OnSlideCloseListener listener) {
        this.slideCloseListener = listener;
    }

    /**
     * Registers the end listener, which is held apart from the close listener and told about every
     * settle, including settles that return the view to rest.
     */
    public void setOnSlideCloseListener(OnSlideEndListener listener) {
        this.slideEndListener = listener;
    }

    public void setSlideCloseEnabled(boolean enabled) {
        this.slideCloseEnabled = enabled;
        if (!enabled) {
            resetDragState();
        }
    }
}
