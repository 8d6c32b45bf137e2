/*
 * Serves as the click listener for eight handlers in InvoiceActivity, each a static method that
 * receives the activity and the clicked view. The code given at construction picks the handler, so
 * one instance always calls the same handler and each view gets its own instance.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class InvoiceClickListener implements View.OnClickListener {
    public final int n;
    public final InvoiceActivity activity;

    @Override
    public final void onClick(View view) {
        // Codes 0 to 6 call lambda$initView$0 to $6 with matching numbers; code 3, for instance,
        // calls lambda$initView$3.
        switch (n) {
            case 0 : {
                InvoiceActivity.lambda$initView$0(activity, view);
                return;
            }
            case 1 : {
                InvoiceActivity.lambda$initView$1(activity, view);
                return;
            }
            case 2 : {
                InvoiceActivity.lambda$initView$2(activity, view);
                return;
            }
            case 3 : {
                InvoiceActivity.lambda$initView$3(activity, view);
                return;
            }
            case 4 : {
                InvoiceActivity.lambda$initView$4(activity, view);
                return;
            }
            case 5 : {
                InvoiceActivity.lambda$initView$5(activity, view);
                return;
            }
            case 6 : {
                InvoiceActivity.lambda$initView$6(activity, view);
                return;
            }
            // Code 7 and every unlisted value call lambda$initView$7.
            default: {
                InvoiceActivity.lambda$initView$7(activity, view);
            }
        }
    }

    public InvoiceClickListener(InvoiceActivity invoiceActivity, int i) {
        n = i;
        activity = invoiceActivity;
    }
}
