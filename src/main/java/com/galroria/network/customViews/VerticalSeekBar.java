/*
 * Turns the platform SeekBar upright: measurement and size are swapped, drawing is rotated a
 * quarter turn, and a touch maps its vertical position to progress, with the top as the maximum.
 * Progress changes and the end of a drag go to this class's own listener interface. That listener
 * also gets an int position given at registration, so one listener can tell several bars apart.
 */
package com.galroria.network.customViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotating by -90° stands the horizontal track upright; translating by -height moves the
        // rotated drawing back into view.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are passed swapped so the base class measures a horizontal bar as long as this
        // view is tall, and the result is swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base class sizes its track and thumb in the unrotated frame, where width and height
        // trade places.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    isPressed = true;
                // The top is max and the bottom 0: with max 100 and height 200, y 50 gives 100 -
                // 25 = 75; touches past either end give values the base setProgress clamps.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                // On UP the progress callback above still reports isPressed true from the earlier
                // DOWN or MOVE; only the stop callback comes after the release.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isPressed = false;
                    if (mOnSeekBarChangeListener != null)
                        mOnSeekBarChangeListener.onStopTrackingTouch(this.getProgress(), position);
                } else {
                    isPressed = true;
                }
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;

            // Cancel ends tracking without changing progress.
            case MotionEvent.ACTION_CANCEL:
                isPressed = false;
                if (mOnSeekBarChangeListener != null)
                    mOnSeekBarChangeListener.onStopTrackingTouch(this.getProgress(), position);
                break;
        }
        return true;
    }

    private OnSeekBarChangeListener mOnSeekBarChangeListener;
    /**
     * Caller-chosen tag echoed to both listener callbacks; 0 when registered without one.
     */
    private int position;
    private boolean isPressed;

    /**
     * This overloads rather than overrides SeekBar's setter, since the parameter is this class's
     * own interface, and it registers nothing with the base class.
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        position = 0;
        mOnSeekBarChangeListener = l;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener, int position) {
        this.position = position;
        mOnSeekBarChangeListener = listener;
    }

    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs the swapped size handling after each progress change, whether it comes from
        // touch or from code.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        if (mOnSeekBarChangeListener != null)
            mOnSeekBarChangeListener.onProgressChanged(this, getProgress(), isPressed, position);
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean isPressed, int position);
        void onStopTrackingTouch(int progress, int position);
    }
}
