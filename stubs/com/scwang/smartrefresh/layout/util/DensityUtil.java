// Stand-in for SmartRefreshLayout 1.x (not served): dp to pixels.
package com.scwang.smartrefresh.layout.util;

public class DensityUtil {
    public static int dp2px(float dpValue) {
        return SmartUtil.dp2px(dpValue);
    }
}
