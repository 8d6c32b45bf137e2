/*
 * Runnable that calls one of two refresh methods on a QQMusicFragment$4$1$1 instance, picked by
 * kind, to follow up on success or failure.
 */
package com.galroria.network.fragments;

public final class QQMusicNestedTask implements Runnable {
    public final int kind;
    public final QQMusicFragment$4$1$1 owner;

    public QQMusicNestedTask(QQMusicFragment$4$1$1 qQMusicFragment$4$1$1, int kind) {
        this.kind = kind;
        this.owner = qQMusicFragment$4$1$1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                QQMusicFragment$4$1$1.refreshAfterSuccess(this.owner);
                return;
            // Every kind except 0 takes the failure refresh path.
            default:
                QQMusicFragment$4$1$1.refreshAfterFailure(this.owner);
                return;
        }
    }
}
