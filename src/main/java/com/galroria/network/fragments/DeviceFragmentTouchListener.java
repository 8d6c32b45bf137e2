/*
 * Forwards touches on a remote-control key to DeviceFragment, carrying the layout, icon and label
 * captured at construction. This lets the static handler update those views. The index picks which
 * key handler runs, and the handler's boolean result tells Android whether the touch was consumed.
 */
package com.galroria.network.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class DeviceFragmentTouchListener implements View.OnTouchListener {
    public final int index;
    /**
     * The layout, imageView and textView fields hold the widgets of one key, so every touch
     * reaches the same three views. They must belong to the key that the index selects.
     */
    public final FrameLayout layout;
    public final ImageView imageView;
    public final TextView textView;

    public DeviceFragmentTouchListener(FrameLayout layout, ImageView imageView, TextView textView, int index) {
        this.index = index;
        this.layout = layout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Indices 0 to 4 map to the up, down, left, right and ok handlers, and 5 or any other
        // value goes to onRemoteBackTouch. Each branch copies the fields into locals before the
        // call, which does not change the arguments passed.
        switch (this.index) {
            case 0: {
                ImageView imageView = this.imageView;
                TextView textView = this.textView;
                return DeviceFragment.onRemoteUpTouch(this.layout, imageView, textView, view, motionEvent);
            }
            case 1: {
                ImageView imageView = this.imageView;
                TextView textView = this.textView;
                return DeviceFragment.onRemoteDownTouch(this.layout, imageView, textView, view, motionEvent);
            }
            case 2: {
                ImageView imageView = this.imageView;
                TextView textView = this.textView;
                return DeviceFragment.onRemoteLeftTouch(this.layout, imageView, textView, view, motionEvent);
            }
            case 3: {
                ImageView imageView = this.imageView;
                TextView textView = this.textView;
                return DeviceFragment.onRemoteRightTouch(this.layout, imageView, textView, view, motionEvent);
            }
            case 4: {
                ImageView imageView = this.imageView;
                TextView textView = this.textView;
                return DeviceFragment.onRemoteOkTouch(this.layout, imageView, textView, view, motionEvent);
            }
            default: {
                ImageView imageView = this.imageView;
                TextView textView = this.textView;
                return DeviceFragment.onRemoteBackTouch(this.layout, imageView, textView, view, motionEvent);
            }
        }
    }
}
