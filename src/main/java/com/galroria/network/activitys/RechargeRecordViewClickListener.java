/*
 * Carries a TextView in addition to the activity, and passes both with the clicked view to one of
 * six static RechargeRecordActivity handlers selected by which. The stored TextView is fixed at
 * construction and does not depend on which view was clicked.
 */
package com.galroria.network.activitys;

import android.view.View;
import android.widget.TextView;

public final class RechargeRecordViewClickListener implements View.OnClickListener {
    public final int which;
    public final RechargeRecordActivity activity;
    public final TextView textView;

    public RechargeRecordViewClickListener(RechargeRecordActivity rechargeRecordActivity, TextView textView, int i) {
        this.which = i;
        this.activity = rechargeRecordActivity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            // Codes 0 to 4 reach the first through fifth handlers; 5 and any other value fall to
            // the sixth.
            default:
                RechargeRecordActivity.onSixthTextViewClick(this.activity, this.textView, view);
                return;
            case 1:
                RechargeRecordActivity.onSecondTextViewClick(this.activity, this.textView, view);
                return;
            case 2:
                RechargeRecordActivity.onThirdTextViewClick(this.activity, this.textView, view);
                return;
            case 3:
                RechargeRecordActivity.onFourthTextViewClick(this.activity, this.textView, view);
                return;
            case 4:
                RechargeRecordActivity.onFifthTextViewClick(this.activity, this.textView, view);
                return;
            case 0:
                RechargeRecordActivity.onFirstTextViewClick(this.activity, this.textView, view);
                return;
        }
    }
}
