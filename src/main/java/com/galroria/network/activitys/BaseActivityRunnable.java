/*
 * Packages one of two BaseActivity dialog-hiding actions as a Runnable, chosen by the int tag
 * fixed at construction.
 */
package com.galroria.network.activitys;

public final class BaseActivityRunnable implements Runnable {
    public final int type;
    public final BaseActivity activity;

    public BaseActivityRunnable(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BaseActivity.invokeHideLoadingDialog(this.activity);
                return;
            // Any tag other than 0, not just 1, hides the firmware update dialog.
            default:
                BaseActivity.invokeHideUpdateFirmwareDialog(this.activity);
                return;
        }
    }
}
