/*
 * Touch listener that carries a FrameLayout, ImageView and TextView and hands them, with the
 * touched view and event, to one of six static DeviceFragment touch handlers chosen by kind. The
 * handler's boolean result is returned unchanged, which tells Android whether the touch was
 * consumed.
 */
package com.galroria.network.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class DeviceTouchListener implements View.OnTouchListener {
   /**
    * Passed to the handler alongside the touched view, which is the view this listener is attached
    * to and may differ from these.
    */
   public final ImageView imageView;
   public final TextView textView;
   public final FrameLayout layout;
   public final int kind;

   public DeviceTouchListener(FrameLayout layout, ImageView imageView, TextView textView, int kind) {
      this.kind = kind;
      this.layout = layout;
      this.imageView = imageView;
      this.textView = textView;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Kinds 0 to 4 are explicit; every other value uses handleRemoteControlSwipeTouch.
      switch (kind) {
         case 0:
            return DeviceFragment.onFirstLayoutTouch(layout, imageView, textView, view, event);
         case 1:
            return DeviceFragment.handleRemoteControlPressTouch(layout, imageView, textView, view, event);
         case 2:
            return DeviceFragment.onThirdLayoutTouch(layout, imageView, textView, view, event);
         case 3:
            return DeviceFragment.handleRemoteControlDragTouch(layout, imageView, textView, view, event);
         case 4:
            return DeviceFragment.onRemoteControlTouch(layout, imageView, textView, view, event);
         default:
            return DeviceFragment.handleRemoteControlSwipeTouch(layout, imageView, textView, view, event);
      }
   }
}
