/*
 * Sends cancel, confirm and back clicks from a SelectFeedbackTypeActivity to its static handlers,
 * with one listener class serving all three via the tag set at construction.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class SelectFeedbackTypeClickListener implements View.OnClickListener {
    public final int type;
    public final SelectFeedbackTypeActivity activity;

    public SelectFeedbackTypeClickListener(SelectFeedbackTypeActivity selectFeedbackTypeActivity, int i) {
        this.type = i;
        this.activity = selectFeedbackTypeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SelectFeedbackTypeActivity.onCancelClick(this.activity, view);
                return;
            case 1:
                SelectFeedbackTypeActivity.onConfirmClick(this.activity, view);
                return;
            // Any tag other than 0 or 1 runs the back handler.
            default:
                SelectFeedbackTypeActivity.onBackClick(this.activity, view);
                return;
        }
    }
}
