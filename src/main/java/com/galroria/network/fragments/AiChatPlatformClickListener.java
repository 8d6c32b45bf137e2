/*
 * Passes a view click to one of two static confirm handlers on AiChatFragment, chosen by type. The
 * handler also gets the list and the platform-selection adapter captured in the constructor. All
 * four fields are final, so one instance keeps routing to the same handler with the same fragment,
 * list and adapter.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.adapters.SelectAiPlatfromAdapter;

import java.util.ArrayList;

public final class AiChatPlatformClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to.
    public final int type;

    public final AiChatFragment fragment;

    /**
     * Raw, untyped list passed unchanged to whichever confirm handler runs. Its element type is
     * not checked here.
     */
    public final ArrayList list;

    public final SelectAiPlatfromAdapter adapter;

    public AiChatPlatformClickListener(AiChatFragment aiChatFragment, ArrayList arrayList, SelectAiPlatfromAdapter selectAiPlatfromAdapter, int type) {
        this.type = type;
        this.fragment = aiChatFragment;
        this.list = arrayList;
        this.adapter = selectAiPlatfromAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ArrayList arrayList = this.list;
                SelectAiPlatfromAdapter selectAiPlatfromAdapter = this.adapter;
                AiChatFragment.confirmChatPlatform(this.fragment, arrayList, selectAiPlatfromAdapter, view);
                return;
            // Every type other than 0 lands here, not only 1. For example, type 7 still calls
            // confirmDefaultAiPlatform.
            default:
                ArrayList arrayList2 = this.list;
                SelectAiPlatfromAdapter selectAiPlatfromAdapter2 = this.adapter;
                AiChatFragment.confirmDefaultAiPlatform(this.fragment, arrayList2, selectAiPlatfromAdapter2, view);
                return;
        }
    }
}
