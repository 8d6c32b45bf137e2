package com.galroria.network.activitys;

import android.view.View;

/**
 * Shared click listener for five PayResultActivity handlers, where code k calls the handler ending
 * in $k. n is final, so each view needs its own instance.
 */
public final class PayResultClickListener implements View.OnClickListener {
    public final int n;
    public final PayResultActivity activity;

    @Override
    public final void onClick(View view) {
        switch (n) {
            case 0 : {
                PayResultActivity.lambda$initView$0(activity, view);
                return;
            }
            case 1 : {
                PayResultActivity.lambda$initView$1(activity, view);
                return;
            }
            case 2 : {
                PayResultActivity.lambda$initView$2(activity, view);
                return;
            }
            case 3 : {
                PayResultActivity.lambda$initView$3(activity, view);
                return;
            }
            // Reached for 4 and for any unmatched value, including negatives.
            default: {
                PayResultActivity.lambda$initView$4(activity, view);
            }
        }
    }

    public PayResultClickListener(PayResultActivity payResultActivity, int i) {
        n = i;
        activity = payResultActivity;
    }
}
