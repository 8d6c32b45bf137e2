/*
 * Sends clicks on a KugouVipOrderDetailActivity to one of three of its instance methods, chosen by
 * the code stored in the listener.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class KugouVipOrderDetailClickListener implements View.OnClickListener {
    public final int n;
    public final KugouVipOrderDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // Code 0 calls finishOnBack, code 1 calls copyCodeText, and code 2 or any other value
        // calls openActionPage, each with the clicked view.
        switch (n) {
            case 0 : {
                activity.finishOnBack(view);
                return;
            }
            case 1 : {
                activity.copyCodeText(view);
                return;
            }
            default: {
                activity.openActionPage(view);
            }
        }
    }

    public KugouVipOrderDetailClickListener(KugouVipOrderDetailActivity kugouVipOrderDetailActivity, int i) {
        n = i;
        activity = kugouVipOrderDetailActivity;
    }
}
