/*
 * Holds one deferred callback as a Runnable: the constructor stores a receiver, a payload and a
 * kind code, and run() later casts both to the types that kind expects and calls one static
 * forwarding method.
 */
package com.galroria.network.networks;

import com.infitack.rxretorfit2library.DownloadListener;

import java.io.File;

/**
 * 按 kind 把回调分发到 MyRetrofitManager 中对应的处理方法。
 */
public final class RetrofitCallbackTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public RetrofitCallbackTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 forward a String code and 2 passes a File; every other kind is treated as
        // a download error with a String, and a target or argument of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                TransformedResponseConsumer.forwardResponseCode((TransformedResponseConsumer) target, (String) argument);
                break;
            case 1:
                PlainResponseConsumer.forwardResponseCode((PlainResponseConsumer) target, (String) argument);
                break;
            case 2:
                MyRetrofitManager.dispatchDownloadComplete((DownloadListener) target, (File) argument);
                break;
            default:
                MyRetrofitManager.dispatchDownloadError((DownloadListener) target, (String) argument);
                break;
        }
    }
}
