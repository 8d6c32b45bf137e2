// Stand-in for WheelView (not served).
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * A list whose selected row is the one at the top after a scroll, a tap or setSelection, drawn in
 * the style's selected text colour.
 */
public class WheelView<T> extends ListView {
    public static class WheelViewStyle {
        public int textColor = Color.GRAY, selectedTextColor = Color.BLACK;
    }

    private BaseWheelAdapter<T> wheelAdapter;
    private WheelViewStyle style;
    private int selected;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener((parent, view, position, id) -> setSelection(position));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // This stub takes the top visible row as the selection. The library's wheel
                // selects the row in its middle.
                if (scrollState == SCROLL_STATE_IDLE) select(getFirstVisiblePosition());
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        requestLayout();
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        setAdapter(adapter);
    }

    public void setWheelData(List<T> list) {
        wheelAdapter.setData(list);
    }

    @Override
    public void setSelection(int position) {
        select(position);
        super.setSelection(position);
    }

    private void select(int position) {
        selected = position;
        requestLayout();
    }

    public T getSelectionItem() {
        return selected < wheelAdapter.getCount() ? wheelAdapter.getItem(selected) : null;
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (style == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            tint(getChildAt(i), getFirstVisiblePosition() + i == selected ? style.selectedTextColor : style.textColor);
        }
    }

    private static void tint(View view, int color) {
        if (view instanceof TextView) ((TextView) view).setTextColor(color);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tint(((ViewGroup) view).getChildAt(i), color);
        }
    }
}
