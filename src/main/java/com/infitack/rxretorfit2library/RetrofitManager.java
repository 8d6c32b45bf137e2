/*
 * Static forwarders to UIApplication.myRetrofitManager, so that field must be assigned before any
 * call here or the call throws NullPointerException.
 */
package com.infitack.rxretorfit2library;

import com.galroria.network.UIApplication;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Static entry to the app's one request manager (UIApplication.myRetrofitManager): same host,
 * client and headers.
 */
public class RetrofitManager {
    public static <T> T createString(Class<T> clazz) {
        return UIApplication.myRetrofitManager.createString(clazz);
    }

    public static <T> T createGson(Class<T> clazz) {
        return UIApplication.myRetrofitManager.createGson(clazz);
    }

    /**
     * The name excute is kept as the shared manager spells it; the Disposable it passes back is
     * the caller's handle for disposing the request.
     */
    public static Disposable excute(Observable<String> observable, ModelListener listener) {
        return UIApplication.myRetrofitManager.excute(observable, listener);
    }

    public static Disposable excuteDownloadAndSaveToPath(Observable<ResponseBody> observable, File file, DownloadListener listener) {
        return UIApplication.myRetrofitManager.excuteDownloadAndSaveToPath(observable, file, listener);
    }
}
