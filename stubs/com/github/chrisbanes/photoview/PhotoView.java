// Stand-in for PhotoView (not served): an image view that, when zoomable, pinches to zoom (1x to 3x).
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean zoomable = true;
    private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(),
            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Scales the whole view rather than the image inside it, with no panning or
                    // double-tap zoom as in PhotoView. The 1 to 3 range matches PhotoView's
                    // default minimum and maximum scale.
                    float scale = Math.max(1f, Math.min(getScaleX() * detector.getScaleFactor(), 3f));
                    setScaleX(scale);
                    setScaleY(scale);
                    return true;
                }
            });

    public PhotoView(Context context) {
        super(context);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
