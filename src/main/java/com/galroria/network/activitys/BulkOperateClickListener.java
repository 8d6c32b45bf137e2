/*
 * Dispatches view clicks for a BulkOperateActivity, where one class stands in for five buttons and
 * the tag passed at construction decides which handler runs. The tag is final, so a listener keeps
 * its action for life.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class BulkOperateClickListener implements View.OnClickListener {
    public final int type;
    public final BulkOperateActivity activity;

    public BulkOperateClickListener(BulkOperateActivity bulkOperateActivity, int i) {
        this.type = i;
        this.activity = bulkOperateActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((BulkOperateActivity) this.activity).onAddClick(view);
                return;
            case 1:
                BulkOperateActivity.onCloseClick(this.activity, view);
                return;
            case 2:
                BulkOperateActivity.onBackButtonClick(this.activity, view);
                return;
            case 3:
                ((BulkOperateActivity) this.activity).onSelectAllClick(view);
                return;
            // Any tag above 3 or below 0 removes; only 0 to 3 reach the other handlers.
            default:
                ((BulkOperateActivity) this.activity).onRemoveClick(view);
                return;
        }
    }
}
