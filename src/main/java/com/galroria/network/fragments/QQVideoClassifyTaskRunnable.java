/*
 * Defers a projection floating-layout change on a QQVideoClassifyFragment$5$1$1 instance. Action 0
 * runs showProjectionFloatingLayout, and any other value runs hideProjectionFloatingLayoutOnStop.
 */
package com.galroria.network.fragments;

public final class QQVideoClassifyTaskRunnable implements Runnable {
    public final int action;
    public final QQVideoClassifyFragment$5$1$1 owner;

    public QQVideoClassifyTaskRunnable(QQVideoClassifyFragment$5$1$1 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Any nonzero code, not only 1, hides the layout.
        switch (this.action) {
            case 0: {
                QQVideoClassifyFragment$5$1$1.showProjectionFloatingLayout(this.owner);
                return;
            }
        }
        QQVideoClassifyFragment$5$1$1.hideProjectionFloatingLayoutOnStop(this.owner);
    }
}
