/*
 * Passes a view click to one of three static handlers, together with a string fixed at
 * construction. The handlers need no fragment instance.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class StringArgClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to.
    public final int type;

    /**
     * Passed unchanged as the second argument of whichever handler runs.
     */
    public final String text;

    public StringArgClickListener(String text, int type) {
        this.type = type;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 posts an upload event from the chat screen, 1 handles a device screen text click,
        // and any other value posts an upload event from the main role screen.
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
