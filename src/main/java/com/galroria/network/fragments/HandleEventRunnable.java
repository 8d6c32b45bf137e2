/*
 * Implements View.OnClickListener rather than Runnable. On a view click it passes the stored
 * AiChatFragment and MainService, with the clicked view, to one of two static AiChatFragment
 * handlers.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.MainService;

public final class HandleEventRunnable implements View.OnClickListener {
    public final int classId;
    public final AiChatFragment fragment;
    public final MainService service;

    public HandleEventRunnable(AiChatFragment aiChatFragment, MainService mainService, int classId) {
        this.classId = classId;
        this.fragment = aiChatFragment;
        this.service = mainService;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only id 0 reaches homeScreenCreated$lambda$4, and all other ids reach the handleEvent
        // handler.
        switch (this.classId) {
            case 0:
                AiChatFragment.homeScreenCreated$lambda$4(this.fragment, this.service, view);
                return;
            default:
                AiChatFragment.handleEvent$lambda$34$lambda$33(this.fragment, this.service, view);
                return;
        }
    }
}
