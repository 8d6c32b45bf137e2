/*
 * ViewPager whose page changes jump straight to the new page without a scroll animation. On
 * construction a helper uses reflection to swap the pager's private scroller for a WScroller.
 * setCurrentItem turns that scroller's zero-duration flag on around the superclass call, so the
 * scroll it starts ends at once, then turns it off so other scrolls keep their normal length.
 */
package com.galroria.network.customViews;

import android.content.Context;
import android.graphics.Interpolator;
import android.util.AttributeSet;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class WViewPager extends ViewPager {
    /**
     * Ease-out curve f(t) = (t-1)^5 + 1: f(0)=0, f(1)=1, f(0.5)=0.96875, so most of the motion
     * happens early.
     */
    private static final android.view.animation.Interpolator QUINTIC_INTERPOLATOR =
            new android.view.animation.Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            };

    /**
     * Field initializers run after the superclass constructor, so the pager already has a context
     * when the helper builds its scroller.
     */
    private WViewPageHelper helper = new WViewPageHelper(this);

    public WViewPager(Context context) {
        this(context, null);
    }

    public WViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param item 调用该方法切换页面不带动画
     */
    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // 切换到其他页面时不使用滚动时长，直接跳转
        WScroller scroller = helper.getScroller();
        // Any real page change gets zero duration; only re-selecting the current page keeps the
        // default timing.
        if (Math.abs(getCurrentItem() - item) >= 1) {
            scroller.setNoDuration(true);
            super.setCurrentItem(item, smoothScroll);
            // Reset right after the call so later scrolls, such as the settle after a drag, use
            // their normal duration again.
            scroller.setNoDuration(false);
        } else {
            scroller.setNoDuration(false);
            super.setCurrentItem(item, smoothScroll);
        }
    }

    public class WScroller extends Scroller {
        public Interpolator sInterpolator = new Interpolator(2) {
            public float getInterpolation(float t) {
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        };
        public boolean noDuration;

        public WScroller(Context context) {
            super(context, QUINTIC_INTERPOLATOR);
        }

        public WScroller(Context context, Interpolator interpolator) {
            super(context);
            sInterpolator = interpolator;
        }

        public void setNoDuration(boolean noDuration) {
            this.noDuration = noDuration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // With duration 0 the scroll moves straight to its end position instead of animating
            // toward it.
            if (noDuration) {
                super.startScroll(startX, startY, dx, dy, 0);
            } else {
                super.startScroll(startX, startY, dx, dy, duration);
            }

        }
    }

    public class WViewPageHelper {
        ViewPager viewPager;
        WScroller scroller;

        public WViewPageHelper(ViewPager viewPager) {
            this.viewPager = viewPager;
            init();
        }

        private void init() {
            // 反射Scroller 配置
            scroller = new WScroller(viewPager.getContext());
            try {
                // mScroller is a private field of ViewPager; if it cannot be found or set, the
                // error is only printed, the pager keeps its own scroller, and the no-duration
                // flag then has no effect.
                Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                scrollerField.set(viewPager, scroller);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        public WScroller getScroller() {
            return scroller;
        }
    }
}
