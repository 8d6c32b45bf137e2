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
        switch (kind) {
            case 0:
                RefundActivity.onBackClicked(this.target, v);
                break;
            case 1:
                RefundActivity.onAreaCodeClicked(this.target, v);
                break;
            case 2:
                RefundActivity.onSubmitClicked(this.target, v);
                break;
            case 3:
                RefundActivity.onPhotoModeClicked(this.target, v);
                break;
            case 4:
                RefundActivity.onTakeVideoModeClicked(this.target, v);
                break;
            default:
                RefundActivity.onCallPhoneClicked(this.target, v);
                break;
        }
    }
}
