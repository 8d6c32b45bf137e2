/*
 * Provides click handling for ten LoginActivity handlers through one listener class. Each instance
 * holds a code and the activity. onClick hands the activity and the clicked view to the static
 * handler that matches that code.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int n;
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        // Codes 0 to 8 match lambda$initListener$0 to $8 by number; for example, code 4 calls
        // lambda$initListener$4.
        switch (n) {
            case 0 : {
                LoginActivity.lambda$initListener$0(activity, view);
                return;
            }
            case 1 : {
                LoginActivity.lambda$initListener$1(activity, view);
                return;
            }
            case 2 : {
                LoginActivity.lambda$initListener$2(activity, view);
                return;
            }
            case 3 : {
                LoginActivity.lambda$initListener$3(activity, view);
                return;
            }
            case 4 : {
                LoginActivity.lambda$initListener$4(activity, view);
                return;
            }
            case 5 : {
                LoginActivity.lambda$initListener$5(activity, view);
                return;
            }
            case 6 : {
                LoginActivity.lambda$initListener$6(activity, view);
                return;
            }
            case 7 : {
                LoginActivity.lambda$initListener$7(activity, view);
                return;
            }
            case 8 : {
                LoginActivity.lambda$initListener$8(activity, view);
                return;
            }
            // Code 9 and any value outside 0 to 8, including negatives, end here at
            // lambda$initListener$9.
            default: {
                LoginActivity.lambda$initListener$9(activity, view);
            }
        }
    }

    /**
     * The code is the second parameter and is not range-checked, so an out-of-range code selects
     * the last handler.
     */
    public LoginClickListener(LoginActivity loginActivity, int i) {
        n = i;
        activity = loginActivity;
    }
}
