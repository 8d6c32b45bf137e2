package com.galroria.network.fragments;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finishes the refresh on layout with no more data. Action 0 uses the DeviceFragment_18_1 helper,
 * and any other value uses the DeviceFragment_19 helper.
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
                DeviceFragment_18_1.finishRefreshNoMoreData(this.layout);
                return;
            }
        }
        DeviceFragment_19.finishRefreshNoMoreData(this.layout);
    }
}
