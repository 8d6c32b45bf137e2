// Stand-in for SmartRefreshLayout 1.x (not served): the pull-up footer, a line of text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public static String REFRESH_FOOTER_PULLING, REFRESH_FOOTER_RELEASE, REFRESH_FOOTER_LOADING,
            REFRESH_FOOTER_REFRESHING, REFRESH_FOOTER_FINISH, REFRESH_FOOTER_FAILED, REFRESH_FOOTER_NOTHING;

    public ClassicsFooter(Context context) {
        super(context);
    }
}
