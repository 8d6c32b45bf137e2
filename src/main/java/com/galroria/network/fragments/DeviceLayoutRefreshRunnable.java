package com.galroria.network.fragments;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finishes the refresh on layout with no more data. Action 0 uses the DeviceFragment$18$1 helper,
 * and any other value uses the DeviceFragment$19 helper.
 */
public final class DeviceLayoutRefreshRunnable implements Runnable {
    public final int action;
    public final SmartRefreshLayout layout;

    public DeviceLayoutRefreshRunnable(SmartRefreshLayout layout, int action) {
        this.action = action;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                DeviceFragment$18$1.finishRefreshNoMoreData(this.layout);
                return;
            }
        }
        DeviceFragment$19.finishRefreshNoMoreData(this.layout);
    }
}
