// Stand-in for SmartRefreshLayout 1.x (not served): the pull-down header, a line of text.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public static String REFRESH_HEADER_PULLING, REFRESH_HEADER_REFRESHING, REFRESH_HEADER_LOADING,
            REFRESH_HEADER_RELEASE, REFRESH_HEADER_FINISH, REFRESH_HEADER_FAILED, REFRESH_HEADER_UPDATE,
            REFRESH_HEADER_SECONDARY;

    public ClassicsHeader(Context context) {
        super(context);
    }
}
