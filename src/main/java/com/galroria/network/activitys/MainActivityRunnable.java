/*
 * Runnable that calls one of three sliding bar routines on MainActivity, chosen by kind. It passes
 * the activity and an int, both captured when it was built.
 */
package com.galroria.network.activitys;

public final class MainActivityRunnable implements Runnable {

    public final int kind;
    public final MainActivity target;
    public final int value;

    public MainActivityRunnable(MainActivity target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // 0 hides the sliding bar, 1 closes the sliding and any other value shows the bar. The
        // value is passed through unchanged in every case.
        switch (kind) {
            case 0:
                MainActivity.runHideSlidingBar(this.target, this.value);
                break;
            case 1:
                MainActivity.runCloseSliding(this.target, this.value);
                break;
            default:
                MainActivity.runShowSlidingBar(this.target, this.value);
                break;
        }
    }
}
