/*
 * Binds a click to a static handler that takes a String and the clicked view, with the string
 * fixed at construction. Index 0 goes to AiChatFragment, 1 to DeviceFragment, and 2 or any other
 * value to MainAiRoleFragment.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class StringClickDispatcher implements View.OnClickListener {
    public final int actionIndex;
    public final String value;

    public StringClickDispatcher(String value, int actionIndex) {
        this.actionIndex = actionIndex;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionIndex) {
            case 0:
                AiChatFragment.postUploadOthers(this.value, view);
                return;
            case 1:
                DeviceFragment.onAiDatasDialogClick(this.value, view);
                return;
            default:
                MainAiRoleFragment.onMainAiRoleClick(this.value, view);
                return;
        }
    }
}
