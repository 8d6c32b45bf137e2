/*
 * Wraps a call that carries an int index and one value object as a Runnable, then sends it to a
 * static helper on one of four classes chosen by the type code. Types 0 to 2 are meant to be built
 * through the Callback constructor and type 3 through the DeviceFragment constructor. run() casts
 * target and data to the classes its case expects, so the constructor arguments must agree with
 * the code.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.AILLMBean;

import java.util.ArrayList;

import okhttp3.Callback;

// Runnable that passes an index and a value to the helper of the target chosen by type.
public final class AiResponseRunnable implements Runnable {

    public final int type;
    public final Object target;
    /**
     * Cast to String for types 0 and 2, to AILLMBean for type 1 and to ArrayList otherwise.
     */
    public final Object data;
    public final int index;

    public AiResponseRunnable(Callback target, int index, Object data, int type) {
        this.type = type;
        this.target = target;
        this.index = index;
        this.data = data;
    }

    public AiResponseRunnable(DeviceFragment target, ArrayList data, int index) {
        this.type = 3;
        this.target = target;
        this.data = data;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                AiChatHistoryRenameCallback.dispatchRenameItem((AiChatHistoryRenameCallback) target, index, (String) data);
                break;
            case 1:
                AiRoleCreateOrEditFragment$5.applyLlmList((AiRoleCreateOrEditFragment$5) target, index, (AILLMBean) data);
                break;
            case 2:
                MainAiRoleFragment$4.handleResponse((MainAiRoleFragment$4) target, index, (String) data);
                break;
            // Any code other than 0, 1 or 2 lands here, so it expects a DeviceFragment target and
            // an ArrayList value; note that this helper takes the data before the index.
            default:
                DeviceFragment.applyListResult((DeviceFragment) target, (ArrayList) data, index);
                break;
        }
    }
}
