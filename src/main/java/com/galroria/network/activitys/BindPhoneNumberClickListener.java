/*
 * Routes clicks from several views of a BindPhoneNumberActivity through one listener class, each
 * instance bound to one action by its int tag and passing the clicked view along.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class BindPhoneNumberClickListener implements View.OnClickListener {
    public final int type;
    public final BindPhoneNumberActivity activity;

    public BindPhoneNumberClickListener(BindPhoneNumberActivity bindPhoneNumberActivity, int i) {
        this.type = i;
        this.activity = bindPhoneNumberActivity;
    }

    @Override
    public final void onClick(View view) {
        // Tag 0 goes back, 1 clears, and every other value, not only 2, finishes.
        switch (this.type) {
            case 0:
                BindPhoneNumberActivity.onBackClick(this.activity, view);
                return;
            case 1:
                BindPhoneNumberActivity.onClearClick(this.activity, view);
                return;
            default:
                BindPhoneNumberActivity.onFinishClick(this.activity, view);
                return;
        }
    }
}
