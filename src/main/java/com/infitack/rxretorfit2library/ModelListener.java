package com.infitack.rxretorfit2library;

/**
 * Receives the raw reply of a request as text. Both calls come on the main thread; an exception
 * thrown by onSuccess ends the request and its message reaches onFailed.
 */
public interface ModelListener<T> {
    void onSuccess(String response) throws Exception;

    void onFailed(String message);
}
