/*
 * Forwards a click on the phone-binding screen to one of three handlers on the owning activity,
 * picked by the mode fixed at construction.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class BindPhoneClickListener implements View.OnClickListener {

    public final int mode;
    public final BindPhoneNumberActivity owner;

    public BindPhoneClickListener(BindPhoneNumberActivity bindPhoneNumberActivity, int n) {
        this.mode = n;
        this.owner = bindPhoneNumberActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls onCloseClick and mode 1 calls onGetAuthClick; any other value, negatives
        // included, leaves the switch and reaches onLoginClick.
        switch (this.mode) {
            case 0: {
                this.owner.onCloseClick(view);
                return;
            }
            case 1: {
                this.owner.onGetAuthClick(view);
                return;
            }
        }
        this.owner.onLoginClick(view);
    }
}
