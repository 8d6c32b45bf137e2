package com.galroria.network.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Floating group header over a list. The list's sticky decoration shifts it with scrollChild while
 * the next group's header pushes it away and resets it after; onDataChangeFore has the header
 * filled for a list position through the DataCallback.
 */
public class StickyHeadContainer extends FrameLayout {

    public interface DataCallback {
        void onDataChange(int pos);
    }

    private DataCallback dataCallback;

    public StickyHeadContainer(Context context) {
        this(context, null);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /** Fills the header for the item at pos, even when it shows that item's group already. */
    public void onDataChangeFore(int pos) {
        if (dataCallback != null) {
            dataCallback.onDataChange(pos);
        }
    }

    /** Moves the header content by offset pixels (negative is up). */
    public void scrollChild(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /** Puts the header content back in place. */
    public void reset() {
        scrollChild(0);
    }
}
