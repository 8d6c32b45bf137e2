package io.flutter.adapter;

/** A device player; its Callback reports the result of a command sent to it. */
public class SWPlayer {
    public interface Callback<T> {
        void onSuccess(SWPlayer swPlayer, T result);

        void onFailed(SWPlayer swPlayer, String errMsg, int errCode);
    }
}
