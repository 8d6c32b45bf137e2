/*
 * Defers a refresh of a QQMusicFragment until run() is called. Index 0 calls runRefreshQQMusicData
 * and any other index calls runRefreshQQMusicDataLater, each with the fragment stored at
 * construction.
 */
package com.galroria.network.fragments;

public final class QQMusicTaskRunnable implements Runnable {
    public final int actionIndex;
    public final QQMusicFragment fragment;

    public QQMusicTaskRunnable(QQMusicFragment qQMusicFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = qQMusicFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionIndex) {
            case 0:
                QQMusicFragment.runRefreshQQMusicData(this.fragment);
                return;
            default:
                QQMusicFragment.runRefreshQQMusicDataLater(this.fragment);
                return;
        }
    }
}
