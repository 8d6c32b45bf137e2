// Stand-in for the scrcpy client (not served): dp to pixels.
package org.client.scrcpy.utils;

import android.content.res.Resources;

public class Util {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
