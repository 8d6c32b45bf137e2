package com.galroria.network.networks;

import com.google.gson.Gson;
import com.infitack.rxretorfit2library.ModelListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A request listener that gets the reply parsed into its bean type T (the type argument of the
 * subclass), or the failure message in defeat.
 */
public abstract class MyObserver<T> implements ModelListener {

    public abstract void success(T bean);

    public abstract void defeat(String errorMsg);

    @Override
    public void onSuccess(String response) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        success(new Gson().fromJson(response, type));
    }

    @Override
    public void onFailed(String message) {
        defeat(message);
    }
}
