package com.infitack.rxretorfit2library;

import okhttp3.ResponseBody;

/** Receives the server's reply to an upload. */
public interface UploadListener {
    void onSuccess(ResponseBody body);

    void onError(String message);
}
