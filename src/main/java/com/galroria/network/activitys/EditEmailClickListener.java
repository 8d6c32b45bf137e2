package com.galroria.network.activitys;

import android.view.View;

/**
 * Type picks the handler: 0 is back, 1 is finish, and any other value is clear. An unexpected code
 * never throws; it falls through to clear.
 */
public final class EditEmailClickListener implements View.OnClickListener {
    public final int type;
    public final EditEmailActivity activity;

    public EditEmailClickListener(EditEmailActivity editEmailActivity, int i) {
        this.type = i;
        this.activity = editEmailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EditEmailActivity.onBackClick(this.activity, view);
                return;
            case 1:
                EditEmailActivity.onFinishClick(this.activity, view);
                return;
            default:
                EditEmailActivity.onClearClick(this.activity, view);
                return;
        }
    }
}
