package com.galroria.network.fragments;

import com.galroria.network.beans.AILLMBean;

import io.flutter.adapter.PlayList;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final int value;

    public final Object target;

    public final Object data;

    public DispatchRunnable(Object obj, int i, Object obj2, int i2) {
        this.type = i2;
        this.target = obj;
        this.value = i;
        this.data = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AiChatFragment_9.handleResponse((AiChatFragment_9) this.target, this.value, (String) this.data);
                return;
            case 3:
                SlidingFragment_31.runOnSuccess((SlidingFragment_31) this.target, this.value, (PlayList) this.data);
                return;
            case 4:
                SlidingFragment_31.runOnFailed((SlidingFragment_31) this.target, this.value, (String) this.data);
                return;
        }
    }
}
