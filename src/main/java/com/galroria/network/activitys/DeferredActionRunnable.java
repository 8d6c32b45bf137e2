/*
 * Defers a call that takes one boolean to one of four unrelated targets so it can be queued as a
 * Runnable; the tag selects both the method and the type the target is cast to.
 */
package com.galroria.network.activitys;

public final class DeferredActionRunnable implements Runnable {
    public final boolean flag;
    public final int type;
    /**
     * Must be an instance of the class its tag casts to in run, or run throws ClassCastException;
     * tags outside 0 to 2 expect a MipcaActivityCapture.
     */
    public final Object target;

    public DeferredActionRunnable(int type, Object target, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int i = this.type;
        if (i == 0) {
            SelectPlaylistActivity.AddToPlaylistCallback.invokeGetPlaylistsAfterAdd((SelectPlaylistActivity.AddToPlaylistCallback) this.target, this.flag);
        } else if (i == 1) {
            DeviceParamsSettingActivity.applyFirmwareButtonColors((DeviceParamsSettingActivity) this.target, this.flag);
        } else if (i == 2) {
            MainActivity.forwardUpdateBottomBarHostHeight((MainActivity) this.target, this.flag);
        } else {
            MipcaActivityCapture.onCameraInitFinished((MipcaActivityCapture) this.target, this.flag);
        }
    }
}
