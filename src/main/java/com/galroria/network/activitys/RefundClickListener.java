/*
 * Routes button clicks on the refund screen to RefundActivity instance methods, chosen by the kind
 * code stored at construction.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class RefundClickListener implements View.OnClickListener {

    public final int kind;
    public final RefundActivity target;

    public RefundClickListener(RefundActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // 0 is back, 1 area code, 2 submit, 3 photo mode and 4 take-video mode. Any other value
        // calls onCallPhoneClicked.
        switch (kind) {
            case 0:
                this.target.onBackClicked(v);
                break;
            case 1:
                this.target.onAreaCodeClicked(v);
                break;
            case 2:
                this.target.onSubmitClicked(v);
                break;
            case 3:
                this.target.onPhotoModeClicked(v);
                break;
            case 4:
                this.target.onTakeVideoModeClicked(v);
                break;
            default:
                this.target.onCallPhoneClicked(v);
                break;
        }
    }
}
