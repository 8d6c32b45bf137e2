package com.galroria.network.fragments;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finishes the refresh on layout with no more data. Action 0 uses the AiChatHistoryRefreshCallback helper,
 * and any other value uses the AiChatHistoryLoadMoreCallback helper.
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
                AiChatHistoryRefreshCallback.finishRefreshNoMoreData(this.layout);
                return;
            }
        }
        AiChatHistoryLoadMoreCallback.finishRefreshNoMoreData(this.layout);
    }
}
