/*
 * Sends clicks on OrderAndEquityActivity to its instance methods: kind 0 to the back handler and
 * any other value to the code handler. The listener holds a strong reference to the activity for
 * as long as the listener itself is reachable.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class OrderEquityClickListener implements View.OnClickListener {
    public final int kind;
    public final OrderAndEquityActivity context;

    public OrderEquityClickListener(OrderAndEquityActivity orderAndEquityActivity, int i) {
        this.kind = i;
        this.context = orderAndEquityActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.context.onBackClick(view);
                return;
            default:
                this.context.onCodeClick(view);
                return;
        }
    }
}
