package com.galroria.network.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the floating copy of a list's group header. StickyItemDecoration tells it which group
 * sticks (onDataChange, once per change) and how far the next header pushes it up (scrollChild).
 */
public class StickyHeadContainer extends FrameLayout {
    private int dataPosition = -1;
    DataCallback dataCallback;

    public interface DataCallback {
        void onDataChange(int pos);
    }

    public StickyHeadContainer(Context context) {
        this(context, null);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /** Binds the header of group position pos, unless it is bound already. */
    public void onDataChange(int pos) {
        if (pos != dataPosition) {
            onDataChangeFore(pos);
        }
    }

    /** Binds the header of group position pos even when it is the bound one. */
    public void onDataChangeFore(int pos) {
        dataPosition = pos;
        if (dataCallback != null) {
            dataCallback.onDataChange(pos);
        }
    }

    public void scrollChild(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(offset);
        }
    }

    public void reset() {
        dataPosition = -1;
        scrollChild(0);
    }
}
