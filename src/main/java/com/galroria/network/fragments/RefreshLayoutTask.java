/*
 * Runnable that ends a refresh on a SmartRefreshLayout. It calls the static helper of either
 * DeviceFragment$16$1 or DeviceFragment$17, depending on kind.
 */
package com.galroria.network.fragments;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshLayoutTask implements Runnable {
    public final int kind;
    public final SmartRefreshLayout layout;

    public RefreshLayoutTask(SmartRefreshLayout smartRefreshLayout, int kind) {
        this.kind = kind;
        this.layout = smartRefreshLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only the layout is carried, so both helpers act on that layout alone. Kind 0 uses
        // DeviceFragment$16$1, and any other value uses DeviceFragment$17.
        switch (this.kind) {
            case 0:
                DeviceFragment$16$1.finishRefreshNoMoreData(this.layout);
                return;
            default:
                DeviceFragment$17.finishRefreshNoMoreData(this.layout);
                return;
        }
    }
}
