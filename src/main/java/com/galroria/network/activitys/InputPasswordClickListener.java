/*
 * Forwards clicks in an InputPasswordActivity to one of three static dispatch methods, chosen by
 * the listener's code; each method takes the activity and the clicked view.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class InputPasswordClickListener implements View.OnClickListener {
    public final int n;
    public final InputPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        // Code 0 calls dispatchBackClick, code 1 calls dispatchConfirmClick, and 2 or any other
        // value calls dispatchToggleEyeClick.
        switch (n) {
            case 0 : {
                InputPasswordActivity.dispatchBackClick(activity, view);
                return;
            }
            case 1 : {
                InputPasswordActivity.dispatchConfirmClick(activity, view);
                return;
            }
            default: {
                InputPasswordActivity.dispatchToggleEyeClick(activity, view);
            }
        }
    }

    public InputPasswordClickListener(InputPasswordActivity inputPasswordActivity, int i) {
        n = i;
        activity = inputPasswordActivity;
    }
}
