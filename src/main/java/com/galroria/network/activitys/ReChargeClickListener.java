/*
 * Handles clicks for eleven ReChargeActivity handlers through one listener class. The code stored
 * with the activity selects a static handler, which receives the activity and the clicked view.
 * Codes 0 to 6 belong to the initView group and codes 7 to 10 to the onClickRmb group.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class ReChargeClickListener implements View.OnClickListener {
    public final int n;
    public final ReChargeActivity activity;

    @Override
    public final void onClick(View view) {
        // Each code equals the handler's trailing number, so code 2 calls lambda$initView$2.
        switch (n) {
            case 0 : {
                ReChargeActivity.lambda$initView$0(activity, view);
                return;
            }
            case 1 : {
                ReChargeActivity.lambda$initView$1(activity, view);
                return;
            }
            case 2 : {
                ReChargeActivity.lambda$initView$2(activity, view);
                return;
            }
            case 3 : {
                ReChargeActivity.lambda$initView$3(activity, view);
                return;
            }
            case 4 : {
                ReChargeActivity.lambda$initView$4(activity, view);
                return;
            }
            case 5 : {
                ReChargeActivity.lambda$initView$5(activity, view);
                return;
            }
            case 6 : {
                ReChargeActivity.lambda$initView$6(activity, view);
                return;
            }
            // Codes 7 to 9 call lambda$onClickRmb$7 to $9.
            case 7 : {
                ReChargeActivity.lambda$onClickRmb$7(activity, view);
                return;
            }
            case 8 : {
                ReChargeActivity.lambda$onClickRmb$8(activity, view);
                return;
            }
            case 9 : {
                ReChargeActivity.lambda$onClickRmb$9(activity, view);
                return;
            }
            // Code 10 and any value outside 0 to 9 call lambda$onClickRmb$10.
            default: {
                ReChargeActivity.lambda$onClickRmb$10(activity, view);
            }
        }
    }

    public ReChargeClickListener(ReChargeActivity reChargeActivity, int i) {
        n = i;
        activity = reChargeActivity;
    }
}
