package com.galroria.network.fragments;

import android.view.View;

public final class StringArgClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to.
    public final int type;

    public final String text;

    public StringArgClickListener(String str, int i) {
        this.type = i;
        this.text = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AiChatFragment.postOthersUploadEvent(view, this.text);
                return;
            case 1:
                DeviceFragment.onTextClick(view, this.text);
                return;
            default:
                MainAiRoleFragment.postUploadEvent(view, this.text);
                return;
        }
    }
}
