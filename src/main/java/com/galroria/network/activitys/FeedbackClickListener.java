/*
 * Routes clicks on six FeedbackActivity views, such as back, type, area code and commit, to static
 * handlers, with the tag fixed when the listener is made selecting the target.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int i) {
        this.type = i;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FeedbackActivity.onVideoViewClicked(this.activity, view);
                return;
            case 1:
                FeedbackActivity.onBackClicked(this.activity, view);
                return;
            case 2:
                FeedbackActivity.onTypeClicked(this.activity, view);
                return;
            case 3:
                FeedbackActivity.onAreaCodeClicked(this.activity, view);
                return;
            case 4:
                FeedbackActivity.onCommitClicked(this.activity, view);
                return;
            // Only tags 0 to 4 reach named handlers; any other value, including negatives, runs
            // the image view handler.
            default:
                FeedbackActivity.onImageViewClicked(this.activity, view);
                return;
        }
    }
}
