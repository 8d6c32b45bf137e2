package com.galroria.network.fragments;

/**
 * kind 0 selects the first new song. Any other kind runs initAfterServiceConnected.
 */
public final class QQMusicTask implements Runnable {
    public final int kind;
    public final QQMusicFragment fragment;

    public QQMusicTask(QQMusicFragment qQMusicFragment, int i) {
        this.kind = i;
        this.fragment = qQMusicFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                QQMusicFragment.selectFirstNewSong(this.fragment);
                return;
            default:
                QQMusicFragment.initAfterServiceConnected(this.fragment);
                return;
        }
    }
}
