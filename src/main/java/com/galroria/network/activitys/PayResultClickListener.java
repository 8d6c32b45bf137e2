package com.galroria.network.activitys;

import android.view.View;

/**
 * Shared click listener for five PayResultActivity handlers, where code k calls the k-th handler
 * that initViews sets. n is final, so each view needs its own instance.
 */
public final class PayResultClickListener implements View.OnClickListener {
    public final int n;
    public final PayResultActivity activity;

    @Override
    public final void onClick(View view) {
        switch (n) {
            case 0 : {
                activity.onBackClick(view);
                return;
            }
            case 1 : {
                activity.onDismissClick(view);
                return;
            }
            case 2 : {
                activity.onCloseClick(view);
                return;
            }
            case 3 : {
                activity.onDetailClick(view);
                return;
            }
            // Reached for 4 and for any unmatched value, including negatives.
            default: {
                activity.onRechargeRecordClick(view);
            }
        }
    }

    public PayResultClickListener(PayResultActivity payResultActivity, int i) {
        n = i;
        activity = payResultActivity;
    }
}
