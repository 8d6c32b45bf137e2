/*
 * Handles window insets for a view by delegating to MainActivity.applyBottomInset and returning
 * the insets it yields.
 */
package com.galroria.network.activitys;

import android.view.View;
import android.view.WindowInsets;

public final class MainInsetsListener
        implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return MainActivity.applyBottomInset(view, windowInsets);
    }
}
