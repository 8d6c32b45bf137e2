package com.galroria.network.customViews;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

/**
 * Keeps the home view pager from paging while a Flutter page inside it scrolls sideways: the
 * Flutter side reports the start and end of its horizontal scroll, and for that gesture the pager
 * (and its parents) stop intercepting the touches.
 */
public class GestureAwareViewPager {
    private static WeakReference<ViewPager> instance = new WeakReference<>(null);

    public static void setInstance(ViewPager viewPager) {
        instance = new WeakReference<>(viewPager);
    }

    public static void notifyFlutterScrolling(boolean scrolling) {
        ViewPager viewPager = instance.get();
        if (viewPager != null) {
            viewPager.requestDisallowInterceptTouchEvent(scrolling);
        }
    }
}
