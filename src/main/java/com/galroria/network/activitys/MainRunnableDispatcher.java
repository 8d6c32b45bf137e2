/*
 * Runnable that delivers a stored int to one of four static handlers across several screens,
 * chosen by kind. The context is an Object cast in each branch, so it must match the kind. The int
 * is passed as is, and its meaning depends on the handler.
 */
package com.galroria.network.activitys;

public final class MainRunnableDispatcher implements Runnable {
    public final int kind;
    public final Object context;
    public final int status;

    /**
     * Parameter order differs from field order: the second argument is the status and the third
     * selects the handler. Swapping them calls the wrong handler without any error.
     */
    public MainRunnableDispatcher(Object context, int status, int which) {
        this.kind = which;
        this.context = context;
        this.status = status;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MainScrcpyActivity$1.handleScrcpyEvent((MainScrcpyActivity$1) this.context, this.status);
                return;
            case 1:
                SetNetworkByBluetoothActivity$5$1$1.onStatusResult((SetNetworkByBluetoothActivity$5$1$1) this.context, this.status);
                return;
            case 2:
                MainActivity.onHideSlidingBar((MainActivity) this.context, this.status);
                return;
            default:
                MainActivity.LocaleChangeReceiver.onLocaleChangeEvent((MainActivity.LocaleChangeReceiver) this.context, this.status);
                return;
        }
    }
}
