package com.galroria.network.networks;

import com.infitack.rxretorfit2library.ModelListener;

/**
 * A request listener that takes the reply text in onSuccess and the failure as a Throwable.
 */
public abstract class BaseObserver<T> implements ModelListener {

    public abstract void onFailure(Throwable error);

    @Override
    public void onFailed(String message) {
        onFailure(new Exception(message));
    }
}
