package com.galroria.network.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible height.
 */
public class SoftKeyBoardListener {
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public SoftKeyBoardListener(Activity activity) {
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // A change of more than 200 px is the keyboard; smaller ones are bars and insets.
            int change = rootViewVisibleHeight - visibleHeight;
            if (listener != null && change > 200) {
                listener.keyBoardShow(change);
            } else if (listener != null && change < -200) {
                listener.keyBoardHide(-change);
            }
            if (Math.abs(change) > 200) {
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public void clearListener() {
        listener = null;
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}
