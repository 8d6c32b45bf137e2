/*
 * Defers one of three refresh steps on a LocalPlaylistDataFragment$5 host until the Runnable runs,
 * choosing the step by the index stored at construction.
 */
package com.galroria.network.fragments;

public final class LocalPlaylistDataTaskRunnable implements Runnable {
    public final int actionIndex;
    public final LocalPlaylistDataFragment$5 host;

    public LocalPlaylistDataTaskRunnable(LocalPlaylistDataFragment$5 host, int actionIndex) {
        this.actionIndex = actionIndex;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Index 0 refreshes after QQ binding and 1 after login; 2 and any other value run the
        // Kugou refresh.
        switch (this.actionIndex) {
            case 0:
                LocalPlaylistDataFragment$5.refreshAfterQQBind(this.host);
                return;
            case 1:
                LocalPlaylistDataFragment$5.refreshAfterLoginSuccess(this.host);
                return;
            default:
                LocalPlaylistDataFragment$5.refreshAfterKugouBind(this.host);
                return;
        }
    }
}
