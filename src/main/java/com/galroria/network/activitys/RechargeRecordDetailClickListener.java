/*
 * Dispatches clicks on the recharge record detail screen to eight static
 * RechargeRecordDetailActivity handlers, named only by their order. It passes the activity
 * captured at construction, and the kind code selects the handler.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class RechargeRecordDetailClickListener implements View.OnClickListener {

    public final int kind;
    public final RechargeRecordDetailActivity target;

    public RechargeRecordDetailClickListener(RechargeRecordDetailActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kind n from 0 to 6 reaches the handler at position n plus one, so kind 3 calls
        // onFourthActionClick. Kind 7 and any other value, negative included, reach
        // onEighthActionClick.
        switch (kind) {
            case 0:
                RechargeRecordDetailActivity.onFirstActionClick(this.target, v);
                break;
            case 1:
                RechargeRecordDetailActivity.onSecondActionClick(this.target, v);
                break;
            case 2:
                RechargeRecordDetailActivity.onThirdActionClick(this.target, v);
                break;
            case 3:
                RechargeRecordDetailActivity.onFourthActionClick(this.target, v);
                break;
            case 4:
                RechargeRecordDetailActivity.onFifthActionClick(this.target, v);
                break;
            case 5:
                RechargeRecordDetailActivity.onSixthActionClick(this.target, v);
                break;
            case 6:
                RechargeRecordDetailActivity.onSeventhActionClick(this.target, v);
                break;
            default:
                RechargeRecordDetailActivity.onEighthActionClick(this.target, v);
                break;
        }
    }
}
