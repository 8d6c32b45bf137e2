// Stand-in for the com.vincent bottom navigation bar (not served): a row holding its tabs.
package com.vincent.bottomnavigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomNavigationBar extends LinearLayout {
    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
