/*
 * Item-click listener bound to a SelectAiPlatfromAdapter; on click it passes that adapter,
 * together with the clicked adapter, view and position, to one of three static platform-selection
 * handlers in AiChatFragment or DeviceFragment.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.SelectAiPlatfromAdapter;

public final class SelectAiPlatformItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The adapter captured at construction, held separately from the BaseQuickAdapter that the
     * click arrives with.
     */
    public final SelectAiPlatfromAdapter platformAdapter;
    // Selects which handler onItemClick() calls.
    public final int type;

    public SelectAiPlatformItemClickListener(SelectAiPlatfromAdapter selectAiPlatfromAdapter, int type) {
        this.type = type;
        this.platformAdapter = selectAiPlatfromAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Type 2, or any value other than 0 and 1, goes to DeviceFragment.
        switch (this.type) {
            case 0:
                AiChatFragment.onAiPlatformItemClick(this.platformAdapter, baseQuickAdapter, view, i);
                return;
            case 1:
                AiChatFragment.onChatPlatformItemClick(this.platformAdapter, baseQuickAdapter, view, i);
                return;
            default:
                DeviceFragment.onAiPlatformItemClick(this.platformAdapter, baseQuickAdapter, view, i);
                return;
        }
    }
}
