/*
 * Maps the which code of a view click in RechargeRecordActivity to one of eight static click
 * handlers, each given the activity and the clicked view. Several listener instances can share one
 * activity while each keeps its own code.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class RechargeRecordTabClickListener implements View.OnClickListener {
    public final int which;
    public final RechargeRecordActivity activity;

    public RechargeRecordTabClickListener(RechargeRecordActivity rechargeRecordActivity, int i) {
        this.which = i;
        this.activity = rechargeRecordActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 6:
                RechargeRecordActivity.onSeventhViewClick(this.activity, view);
                return;
            case 5:
                RechargeRecordActivity.onSixthViewClick(this.activity, view);
                return;
            case 4:
                RechargeRecordActivity.onFifthViewClick(this.activity, view);
                return;
            case 3:
                RechargeRecordActivity.onFourthViewClick(this.activity, view);
                return;
            case 2:
                RechargeRecordActivity.onThirdViewClick(this.activity, view);
                return;
            case 1:
                RechargeRecordActivity.onSecondViewClick(this.activity, view);
                return;
            case 0:
                RechargeRecordActivity.onFirstViewClick(this.activity, view);
                return;
            // Codes 0 to 6 reach the first through seventh handlers; 7 and any other value,
            // including negatives, go to the eighth.
            default:
                RechargeRecordActivity.onEighthViewClick(this.activity, view);
                return;
        }
    }
}
