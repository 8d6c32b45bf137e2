/*
 * Routes back, finish and clear clicks of an EditPhoneActivity through one listener class whose
 * final int tag picks the static handler that gets the click and its view.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class EditPhoneClickListener implements View.OnClickListener {
    public final int type;
    public final EditPhoneActivity activity;

    public EditPhoneClickListener(EditPhoneActivity editPhoneActivity, int i) {
        this.type = i;
        this.activity = editPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EditPhoneActivity.onBackClick(this.activity, view);
                return;
            case 1:
                EditPhoneActivity.onFinishClick(this.activity, view);
                return;
            // Every tag except 0 and 1 clears.
            default:
                EditPhoneActivity.onClearClick(this.activity, view);
                return;
        }
    }
}
