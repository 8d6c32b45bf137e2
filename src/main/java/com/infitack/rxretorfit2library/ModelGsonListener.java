package com.infitack.rxretorfit2library;

/** Receives the reply of a request already converted to its type. */
public interface ModelGsonListener<T> {
    void onSuccess(T result);

    void onFailed(String message);
}
