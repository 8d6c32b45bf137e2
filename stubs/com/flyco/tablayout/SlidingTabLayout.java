// Stand-in for FlycoTabLayout's SlidingTabLayout (not served): a scrolling row of page titles with an indicator, tied to a ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private boolean indicatorWidthEqualTitle;

    /**
     * Style attributes in attrs are ignored. The selected and other text colours, tab padding and
     * the 2dp white indicator are fixed here, whereas FlycoTabLayout reads them from its tl_
     * attributes.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs);
        indicatorPaint.setColor(Color.WHITE);
    }

    /** One tab per page, titled by the adapter; a tab click shows its page. Set the adapter first. */
    public void setViewPager(ViewPager vp) {
        // A null pager or adapter fails below with a NullPointerException. FlycoTabLayout checks
        // for both first and throws IllegalStateException.
        viewPager = vp;
        tabs.removeAllViews();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(vp.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            int page = i;
            tab.setOnClickListener(v -> vp.setCurrentItem(page));
            tabs.addView(tab);
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        updateTabs();
    }

    /** true: the indicator is as wide as the title text; false: as wide as the tab. */
    public void setIndicatorWidthEqualTitle(boolean equal) {
        indicatorWidthEqualTitle = equal;
        invalidate();
    }

    private void updateTabs() {
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == current ? Color.WHITE : Color.GRAY);
        }
        View tab = tabs.getChildAt(current);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (viewPager == null) return;
        TextView tab = (TextView) tabs.getChildAt(viewPager.getCurrentItem());
        if (tab == null) return;
        float left = tab.getLeft(), right = tab.getRight();
        if (indicatorWidthEqualTitle) {
            float inset = (tab.getWidth() - tab.getPaint().measureText(tab.getText().toString())) / 2;
            left += inset;
            right -= inset;
        }
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), indicatorPaint);
    }
}
