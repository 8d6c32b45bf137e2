/*
 * Delegates window insets handling to MainActivity.applyBottomInsetPadding and hands back whatever
 * insets that returns.
 */
package com.galroria.network.activitys;

import android.view.View;
import android.view.WindowInsets;

public final class MainActivityWindowInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return MainActivity.applyBottomInsetPadding(view, windowInsets);
    }
}
