/*
 * Routes clicks on an IfAllowLoginByPadActivity to its allow or cancel dispatcher, according to
 * the code stored at construction.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class IfAllowLoginClickListener implements View.OnClickListener {
    public final int n;
    public final IfAllowLoginByPadActivity activity;

    @Override
    public final void onClick(View view) {
        // Only code 0 calls dispatchAllowClick; any other code calls dispatchCancelClick, so codes
        // 1 and 5 both cancel.
        switch (n) {
            case 0 : {
                IfAllowLoginByPadActivity.dispatchAllowClick(activity, view);
                return;
            }
            default: {
                IfAllowLoginByPadActivity.dispatchCancelClick(activity, view);
            }
        }
    }

    public IfAllowLoginClickListener(IfAllowLoginByPadActivity ifAllowLoginByPadActivity, int i) {
        n = i;
        activity = ifAllowLoginByPadActivity;
    }
}
