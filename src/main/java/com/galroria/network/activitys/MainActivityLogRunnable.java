/*
 * Defers sending a string message from MainActivity, either as a back-pressed event or as an
 * auth-success message to Flutter, chosen by the tag.
 */
package com.galroria.network.activitys;

public final class MainActivityLogRunnable implements Runnable {
    public final int type;
    public final String message;

    public MainActivityLogRunnable(String str, int i) {
        this.type = i;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MainActivity.BackPressedCallback.postBackPressedEvent(this.message);
                return;
            // Any tag other than 0 sends auth success.
            default:
                MainActivity.sendAuthSuccessToFlutter(this.message);
                return;
        }
    }
}
