/*
 * Runnable that calls one of two QQMusicFragment methods: kind 0 selects the first new song, and
 * any other value runs the setup done after a service connection.
 */
package com.galroria.network.fragments;

public final class QQMusicTask implements Runnable {
    public final int kind;
    public final QQMusicFragment fragment;

    public QQMusicTask(QQMusicFragment qQMusicFragment, int kind) {
        this.kind = kind;
        this.fragment = qQMusicFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                QQMusicFragment.selectFirstNewSong(this.fragment);
                return;
            // Any nonzero kind runs initAfterServiceConnected.
            default:
                QQMusicFragment.initAfterServiceConnected(this.fragment);
                return;
        }
    }
}
