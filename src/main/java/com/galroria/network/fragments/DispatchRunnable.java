/*
 * Defers a callback result so it can run later as a Runnable. It carries the callback object, an
 * int and a payload, then passes them to a static handler chosen by type.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.AILLMBean;

import io.flutter.adapter.PlayList;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    /**
     * Passed through unchanged as the int argument of whichever handler runs.
     */
    public final int value;

    public final Object target;

    /**
     * Cast by type: a String for types 0 and 4, and a PlayList for type 3. A mismatched payload
     * throws ClassCastException.
     */
    public final Object data;

    public DispatchRunnable(Object target, int value, Object data, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only types 0, 3 and 4 have a case. For any other value, such as 1 or 2, run() returns
        // without doing anything.
        switch (this.type) {
            case 0:
                AiChatHistoryRenameCallback.handleResponse((AiChatHistoryRenameCallback) this.target, this.value, (String) this.data);
                return;
            case 3:
                PlaylistDialogReloadCallback.runOnSuccess((PlaylistDialogReloadCallback) this.target, this.value, (PlayList) this.data);
                return;
            case 4:
                PlaylistDialogReloadCallback.runOnFailed((PlaylistDialogReloadCallback) this.target, this.value, (String) this.data);
                return;
        }
    }
}
