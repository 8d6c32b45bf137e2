package com.galroria.network.activitys;

import android.view.View;

/**
 * Click listener for OrderAndEquityActivity. Selector 0 is back, and every other value goes to the
 * code handler.
 */
public final class OrderEquityClickListener implements View.OnClickListener {
    public final int switching_field;
    public final OrderAndEquityActivity val$context;

    public OrderEquityClickListener(OrderAndEquityActivity orderAndEquityActivity, int i) {
        this.switching_field = i;
        this.val$context = orderAndEquityActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                this.val$context.onBackClick(view);
                return;
            default:
                this.val$context.onCodeClick(view);
                return;
        }
    }
}
