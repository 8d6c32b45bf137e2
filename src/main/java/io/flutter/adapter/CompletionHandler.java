package io.flutter.adapter;

/** Told whether a message reached the device. */
public interface CompletionHandler {
    void onSuccess(Object successResult);

    void onFailure(Object failResult);
}
