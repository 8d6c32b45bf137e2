package com.galroria.network.customViews;

import android.annotation.SuppressLint;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

/**
 * Keeps the home view pager from paging while a Flutter page inside it scrolls sideways: the
 * Flutter side reports the start and end of its horizontal scroll.
 */
public class GestureAwareViewPager {
    private static WeakReference<ViewPager> instance = new WeakReference<>(null);
    private static volatile boolean flutterScrolling;

    @SuppressLint("ClickableViewAccessibility")
    public static void setInstance(ViewPager viewPager) {
        instance = new WeakReference<>(viewPager);
        if (viewPager != null) {
            viewPager.setOnTouchListener((v, event) -> flutterScrolling);
        }
    }

    public static void notifyFlutterScrolling(boolean scrolling) {
        flutterScrolling = scrolling;
        ViewPager viewPager = instance.get();
        if (viewPager != null && viewPager.getParent() != null) {
            viewPager.getParent().requestDisallowInterceptTouchEvent(scrolling);
        }
    }
}
