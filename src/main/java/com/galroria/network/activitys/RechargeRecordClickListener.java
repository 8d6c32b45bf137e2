/*
 * Dispatches clicks in a RechargeRecordActivity filter to one of six static handlers, chosen by
 * the code set at construction. Each handler receives the activity, a TextView fixed at
 * construction and the clicked view.
 */
package com.galroria.network.activitys;

import android.view.View;
import android.widget.TextView;

public final class RechargeRecordClickListener implements View.OnClickListener {
    public final int n;
    public final RechargeRecordActivity activity;
    /**
     * Bound when the listener is made and handed to the handler on every click, alongside the view
     * that was actually clicked.
     */
    public final TextView textView;

    @Override
    public final void onClick(View view) {
        // Codes 0 to 4 call lambda$setPopFilterClickListener$0 to $4 by matching number.
        switch (n) {
            case 0 : {
                RechargeRecordActivity.lambda$setPopFilterClickListener$0(activity, textView, view);
                return;
            }
            case 1 : {
                RechargeRecordActivity.lambda$setPopFilterClickListener$1(activity, textView, view);
                return;
            }
            case 2 : {
                RechargeRecordActivity.lambda$setPopFilterClickListener$2(activity, textView, view);
                return;
            }
            case 3 : {
                RechargeRecordActivity.lambda$setPopFilterClickListener$3(activity, textView, view);
                return;
            }
            case 4 : {
                RechargeRecordActivity.lambda$setPopFilterClickListener$4(activity, textView, view);
                return;
            }
            // Code 5 and any other value not listed call lambda$setPopFilterClickListener$5.
            default: {
                RechargeRecordActivity.lambda$setPopFilterClickListener$5(activity, textView, view);
            }
        }
    }

    /**
     * Parameter order is activity, text view, code.
     */
    public RechargeRecordClickListener(RechargeRecordActivity rechargeRecordActivity, TextView textView, int i) {
        n = i;
        activity = rechargeRecordActivity;
        this.textView = textView;
    }
}
