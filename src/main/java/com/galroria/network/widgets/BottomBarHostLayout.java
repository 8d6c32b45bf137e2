package com.galroria.network.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds the Flutter bottom player bar (MainActivity's bottom_bar_host). The bar is drawn in the
 * bottom contentHeightPx of this layout; touches above it, and in AI compact mode outside the right
 * strip and its vertical bounds, fall through to the page underneath.
 */
public class BottomBarHostLayout extends FrameLayout {
    private int contentHeightPx = -1;
    private int rightInteractiveWidthPx = 0;
    private int interactiveTopPx = -1;
    private int interactiveBottomPx = -1;

    public BottomBarHostLayout(Context context) {
        super(context);
    }

    public BottomBarHostLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public void setContentHeightPx(int px) {
        contentHeightPx = px;
    }

    /**
     * 0 makes the whole bar take touches.
     */
    public void setRightInteractiveWidthPx(int px) {
        rightInteractiveWidthPx = px;
    }

    /**
     * -1, -1 removes the bounds.
     */
    public void setInteractiveVerticalBoundsPx(int topPx, int bottomPx) {
        interactiveTopPx = topPx;
        interactiveBottomPx = bottomPx;
    }

    boolean isInteractive(float x, float y) {
        if (contentHeightPx >= 0 && y < getHeight() - contentHeightPx) {
            return false;
        }
        if (rightInteractiveWidthPx > 0 && x < getWidth() - rightInteractiveWidthPx) {
            return false;
        }
        return interactiveTopPx < 0 || (y >= interactiveTopPx && y <= interactiveBottomPx);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A gesture that starts outside the interactive area is not taken, so the views below get
        // it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !isInteractive(ev.getX(), ev.getY())) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
