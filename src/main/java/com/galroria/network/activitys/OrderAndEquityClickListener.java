/*
 * Routes clicks on views of an OrderAndEquityActivity to one of two static handlers, passing the
 * activity and the view, according to the code fixed at construction.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class OrderAndEquityClickListener implements View.OnClickListener {
    public final int n;
    public final OrderAndEquityActivity activity;

    @Override
    public final void onClick(View view) {
        // Code 0 calls lambda$initView$0; any other code calls lambda$showDialog$8.
        switch (n) {
            case 0 : {
                OrderAndEquityActivity.lambda$initView$0(activity, view);
                return;
            }
            default: {
                OrderAndEquityActivity.lambda$showDialog$8(activity, view);
                return;
            }
        }
    }

    public OrderAndEquityClickListener(OrderAndEquityActivity orderAndEquityActivity, int i) {
        n = i;
        activity = orderAndEquityActivity;
    }
}
