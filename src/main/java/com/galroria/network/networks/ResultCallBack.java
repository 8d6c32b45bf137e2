package com.galroria.network.networks;

import com.google.gson.JsonParser;
import com.infitack.rxretorfit2library.ModelListener;

/**
 * A request listener that gets the reply's code beside the reply text, and the failure as a
 * status code (-1: no reply) with its Throwable.
 */
public abstract class ResultCallBack<T> implements ModelListener {

    public abstract void onSuccess(int code, String data);

    public abstract void onFailed(int statusCode, Throwable throwable);

    public abstract void onProgress(long total, long progress);

    @Override
    public void onSuccess(String response) {
        int code;
        try {
            code = JsonParser.parseString(response).getAsJsonObject().get("code").getAsInt();
        } catch (RuntimeException e) {
            code = -1;
        }
        onSuccess(code, response);
    }

    @Override
    public void onFailed(String message) {
        onFailed(-1, new Exception(message));
    }
}
