/*
 * Dispatches clicks on the back, devices, network and feedback views of a HelpAndFeedbackActivity
 * to its instance handlers according to the tag passed at construction; each instance serves one
 * view action.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class HelpFeedbackClickListener implements View.OnClickListener {
    public final int type;
    public final HelpAndFeedbackActivity activity;

    public HelpFeedbackClickListener(HelpAndFeedbackActivity helpAndFeedbackActivity, int i) {
        this.type = i;
        this.activity = helpAndFeedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onBackClick(view);
                return;
            case 1:
                this.activity.onDevicesClick(view);
                return;
            case 2:
                this.activity.onNetworkLayoutClick(view);
                return;
            // Tags outside 0 to 2 run the feedback handler.
            default:
                this.activity.onFeedbackClick(view);
                return;
        }
    }
}
