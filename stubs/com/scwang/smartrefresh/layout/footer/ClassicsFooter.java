// Stand-in for SmartRefreshLayout 1.x (not served): the pull-up footer, a line of text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
    }
}
