package com.galroria.network.activitys;

import android.view.View;

/**
 * Click listener for three KugouVipOrderDetailActivity handlers. n selects one and is fixed at
 * construction.
 */
public final class KugouVipOrderDetailClickListener implements View.OnClickListener {
    public final int n;
    public final KugouVipOrderDetailActivity activity;

    @Override
    public final void onClick(View view) {
        switch (n) {
            case 0 : {
                KugouVipOrderDetailActivity.lambda$initView$0(activity, view);
                return;
            }
            case 1 : {
                KugouVipOrderDetailActivity.lambda$initView$1(activity, view);
                return;
            }
            // Code 2 and any unmatched value run this.
            default: {
                KugouVipOrderDetailActivity.lambda$initView$2(activity, view);
            }
        }
    }

    public KugouVipOrderDetailClickListener(KugouVipOrderDetailActivity kugouVipOrderDetailActivity, int i) {
        n = i;
        activity = kugouVipOrderDetailActivity;
    }
}
