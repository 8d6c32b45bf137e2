/*
 * Packages nine MainActivity actions, from hiding the loading dialog to bottom-bar sizing and
 * fetching the app version, as one Runnable class so each can be posted or delayed; the tag fixed
 * at construction picks which one run performs.
 */
package com.galroria.network.activitys;

public final class MainActivityActionRunnable implements Runnable {
    public final int type;
    public final MainActivity activity;

    public MainActivityActionRunnable(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MainActivity.runHideLoadingDialog(this.activity);
                return;
            case 1:
                MainActivity.resetAddingSearchFlag(this.activity);
                return;
            case 2:
                MainActivity.toggleSlidingFromBottomBar(this.activity);
                return;
            case 3:
                MainActivity.showGoAuthDialog(this.activity);
                return;
            case 4:
                MainActivity.updateBluetoothListOnResume(this.activity);
                return;
            case 5:
                MainActivity.showSmallMusicBarFromChat(this.activity);
                return;
            case 6:
                MainActivity.runGetAppVersionFromServer(this.activity);
                return;
            case 7:
                MainActivity.applyPendingBottomBarHeight(this.activity);
                return;
            // Tags 0 to 7 map to named actions; any other value, not only 8, pre-warms the bottom
            // bar.
            default:
                MainActivity.preWarmBottomBarOnRequest(this.activity);
                return;
        }
    }
}
