// Stand-in for SmartRefreshLayout 1.x (not served): the pull-down header, a line of text.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
