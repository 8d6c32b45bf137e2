/*
 * Wraps Retrofit and RxJava for the app. It lazily builds one shared OkHttpClient and creates
 * Retrofit services whose base URL comes from hostname. It subscribes request observables so the
 * network work runs on io threads and most listener callbacks arrive on the main thread. String
 * responses can be checked for a non-200 code, which is passed to MainActivity's error handler.
 * The download methods and excuteUploadFile blank headerKey while their request is pending and
 * restore the saved value afterwards, and file downloads stream the body to disk while posting
 * progress through a main-looper Handler. Cache, interceptor and uiApplication must be set by an
 * init overload before the first getOkHttpClient call, because they are read only when the client
 * is first built.
 */
package com.galroria.network.networks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.galroria.network.MainService;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.utils.OkHttpInterceptor;
import com.idlefish.flutterboost.FlutterBoost;
import com.infitack.rxretorfit2library.DownloadListener;
import com.infitack.rxretorfit2library.ModelGsonListener;
import com.infitack.rxretorfit2library.ModelListener;
import com.infitack.rxretorfit2library.RetrofitManager;
import com.infitack.rxretorfit2library.UploadListener;

import io.flutter.adapter.LogUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.sentry.Sentry;
import io.sentry.android.AndroidSentryClientFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MyRetrofitManager {
    /**
     * Passed through BuildConfig.url each time a Retrofit is built, so a change only reaches
     * services created after it; services already created keep their old base URL.
     */
    public String hostname = "";
    /**
     * Stored by initSentry and by the init overloads that take it.
     */
    public String sentryUsername = "";
    /**
     * Volatile because the download and upload consumers write it back from io or main threads
     * while other threads may read it.
     */
    public volatile String headerKey = "";
    public String headerValue = "";
    /**
     * Volatile so the double-checked locking in getOkHttpClient publishes a fully built client;
     * the init overload that takes an OkHttpClient sets it directly.
     */
    private volatile OkHttpClient mOkHttpClient;
    /**
     * Handed to the default OkHttpInterceptor when getOkHttpClient builds the client; only
     * init(hostname, cache, application) sets it, so it is null there unless that overload ran
     * first.
     */
    UIApplication uiApplication;
    /**
     * Read only when the client is first built; changing it later has no effect on an existing
     * client.
     */
    private Cache cache;
    /**
     * When non-null, replaces the default OkHttpInterceptor in the client built by
     * getOkHttpClient.
     */
    private Interceptor interceptor;

    /**
     * Bound to the main looper, so every progress, completion and error notification for file
     * downloads runs on the UI thread in the order it was posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Passes the message straight to the listener; unlike dispatchDownloadComplete, it does not
     * catch exceptions thrown by the listener.
     */
    public static void dispatchDownloadError(DownloadListener downloadListener, String message) {
        downloadListener.onError(message);
    }

    /**
     * Catches and logs any exception from the listener's completion callback so it does not
     * propagate to the caller.
     */
    public static void dispatchDownloadComplete(DownloadListener downloadListener, File file) {
        try {
            downloadListener.onDownloadComplete(file);
        } catch (Exception e) {
            LogUtils.e("MyRetrofitManager", "download complete callback error: " + e.getMessage());
        }

    }

    /**
     * Public static bridge to the private handleFileSteam; it blocks the calling thread until the
     * whole stream is written, which is why the callers here run it on an io thread.
     */
    public static void streamToFile(MyRetrofitManager myRetrofitManager, InputStream inputStream, long total, DownloadListener downloadListener, File file) {
        myRetrofitManager.handleFileSteam(inputStream, total, downloadListener, file);
    }

    /**
     * Public static bridge to the private handleResponseCode, letting code outside the class run
     * the response-code check on a body.
     */
    public static void dispatchResponseCode(MyRetrofitManager myRetrofitManager, String responseBody) {
        myRetrofitManager.handleResponseCode(responseBody);
    }

    /**
     * Copies the stream to the file in reads of up to 1024 bytes, posting one progress value per
     * read and then a completion; any exception while opening, reading or writing posts an error
     * instead. It owns the input stream and closes it in every case, and FileOutputStream without
     * append overwrites an existing file.
     */
    private void handleFileSteam(InputStream inputStream, long total, DownloadListener downloadListener, File file) {
        FileOutputStream fileOutputStream = null;
        try {
            byte[] buffer = new byte[1024];
            long current = 0L;
            fileOutputStream = new FileOutputStream(file);
            int readLength;
            while((readLength = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, readLength);
                current += readLength;
                // Fraction of total written so far: with total 2048 and two full 1024-byte reads
                // the values are 0.5 then 1.0. Shorter reads give more, smaller steps, a total of
                // -1 (what ResponseBody.contentLength reports for an unknown length) makes the
                // values negative, and a total of 0 makes them infinite.
                float progress = current * 1.0F / total;
                this.notifyDownloadProgress(downloadListener, progress);
                LogUtils.e("test", "onProgress:" + progress);
            }

            // Posted after the last progress value, and the Handler keeps post order, so the
            // listener sees every progress value before completion.
            this.notifyDownloadComplete(downloadListener, file);
        } catch (Exception e) {
            this.notifyDownloadError(downloadListener, e.getMessage());
        } finally {
            try {
                if(inputStream != null) {
                    inputStream.close();
                }

                if(fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception closeError) {
                // A failure while closing posts an error too, which can arrive after a completion
                // already posted for the same file.
                this.notifyDownloadError(downloadListener, closeError.getMessage());
            }

        }

    }

    /**
     * 处理 HTTP 响应中的错误码，如果不是 200 则直接报错
     */
    private void handleResponseCode(String responseBody) {
        // Null or blank bodies are skipped, so an empty response never triggers error handling.
        if (responseBody == null || responseBody.trim().isEmpty()) {
            return;
        }

        try {
            Gson gson = new Gson();
            // A body that is not JSON matching ResopneBean throws here and is only logged by the
            // outer catch.
            ResopneBean bean = gson.fromJson(responseBody, ResopneBean.class);
            
            if (bean != null) {
                int code = bean.getCode();
                // Any code other than 200 counts as an error; for example a body whose parsed code
                // is 401 leads to handleNetRequestErro being called with 401 and false.
                if (code != 200) {
                    // 获取 MainActivity 实例
                    MainActivity mainActivity = null;
                    try {
                        // MainActivity is found either as the current activity itself or through
                        // the mainService of a current BaseActivity; any other activity, or a
                        // missing service, leaves it null.
                        Activity current = FlutterBoost.instance().currentActivity();
                        if (current instanceof MainActivity) {
                            mainActivity = (MainActivity) current;
                        } else if (current instanceof com.galroria.network.activitys.BaseActivity) {
                            com.galroria.network.activitys.BaseActivity baseActivity = (com.galroria.network.activitys.BaseActivity) current;
                            MainService service = baseActivity.mainService;
                            if (service != null && service.mainActivity != null) {
                                mainActivity = service.mainActivity;
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e("MyRetrofitManager", "获取 MainActivity 失败: " + e.getMessage());
                    }
                    
                    // When no MainActivity is found, the code is not reported anywhere, not even
                    // in the log.
                    if (mainActivity != null) {
                        MainActivity.handleNetRequestErro(mainActivity, code, false);
                    }
                }
            }
        } catch (Exception e) {
            // Parse failures and exceptions from the error handler itself are logged here so they
            // do not propagate to the caller.
            LogUtils.e("MyRetrofitManager", "解析响应错误码失败: " + e.getMessage());
        }
    }

    private void notifyDownloadComplete(DownloadListener downloadListener, File file) {
        // Hands the file to a RetrofitCallbackTask on the main thread instead of calling the
        // listener from the io thread doing the copy.
        this.mainHandler.post(new RetrofitCallbackTask(downloadListener,file,2));
    }

    private void notifyDownloadError(DownloadListener downloadListener, String errorMessage) {
        // Also used for errors from the download observable itself, so every download error
        // reaches the listener on the main thread.
        this.mainHandler.post(new RetrofitCallbackTask(downloadListener,errorMessage,3));
    }

    private void notifyDownloadProgress(final DownloadListener downloadListener, final float progress) {
        // Progress is captured per post, so each queued message keeps the value of its own read;
        // listener exceptions are logged so a failing callback does not escape the Handler.
        this.mainHandler.post(() -> {
            try {
                downloadListener.onProgress(progress);
            } catch (Exception e) {
                LogUtils.e("MyRetrofitManager", "download progress callback error: " + e.getMessage());
            }
        });
    }

    /**
     * Only affects services created by the create methods after this call.
     */
    public void changeBaseUrl(String url) {
        this.hostname = url;
    }

    /**
     * Builds a new Retrofit on the shared client for each call, with the RxJava2 call adapter and
     * Gson conversion, so service methods can return Observables of parsed objects.
     */
    public <T> T createGson(Class<T> clazz) {
        return (new Retrofit.Builder()).client(this.getOkHttpClient()).baseUrl(com.galroria.network.BuildConfig.url(this.hostname)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(clazz);
    }

    /**
     * Returns the Retrofit itself, with scalar conversion and no RxJava2 call adapter, so its
     * services can return String bodies but not Observables.
     */
    public Retrofit createString() {
        return (new Retrofit.Builder()).client(this.getOkHttpClient()).baseUrl(com.galroria.network.BuildConfig.url(this.hostname)).addConverterFactory(ScalarsConverterFactory.create()).build();
    }

    /**
     * Success goes through TransformedResponseConsumer, which also runs the response-code check. The
     * transformer is applied before the schedulers are set.
     */
    public Disposable excute(ObservableTransformer transformer, Observable<String> observable, ModelListener listener) {
        // Both consumers run on the main thread; onFailed receives throwable.getMessage(), which
        // can be null.
        return observable.compose(transformer)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TransformedResponseConsumer(this,listener),
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) {
                                                listener.onFailed(throwable.getMessage());
                                            }
                                        });
    }

    /**
     * Holds headerKey empty while this request runs and restores the saved value
     * when it succeeds or fails; an overlapping request, which saved the emptied key,
     * restores nothing. The listener runs on an io thread, not the main thread.
     */
    public Disposable excuteDownload(ObservableTransformer transformer, Observable<ResponseBody> observable, ModelGsonListener listener) {
        // Saved and cleared as soon as this method is called, before the request is subscribed, so
        // other code reading headerKey in the meantime gets the empty value.
        final String tempkey = headerKey;
        headerKey = "";
        return observable.compose(transformer)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody t) {
                            // Runs on an io thread; disposing the returned Disposable before a
                            // result arrives runs neither consumer, so headerKey then stays empty.
                            if (!tempkey.isEmpty()) headerKey = tempkey;
                            listener.onSuccess(t);
                            }

                        },new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                if (!tempkey.isEmpty()) headerKey = tempkey;
                                listener.onFailed(throwable.getMessage());
                            }

                        });
    }

    /**
     * Holds headerKey empty like excuteDownload and restores it before the body is
     * written to savePath. Progress, completion and errors reach the listener on the main thread.
     */
    public Disposable excuteDownloadAndSaveToPath(ObservableTransformer transformer, Observable<ResponseBody> observable, File savePath, DownloadListener listener) {
        // The transformer is composed first, and the body is consumed on an io thread because
        // streamToFile blocks while writing.
        final String tempkey = headerKey;
        headerKey = "";
        return observable.compose(transformer)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody t) {
                                // headerKey comes back before the file is written, so code reading
                                // it during a long write gets the saved key again.
                                if (!tempkey.isEmpty()) headerKey = tempkey;
                            LogUtils.e("test","accept:"+t.contentLength());
                                // Progress, completion and any write error are posted to the main
                                // thread by handleFileSteam.
                                streamToFile(MyRetrofitManager.this,t.byteStream(),t.contentLength(),listener,savePath);
                            }

                        },new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                if (!tempkey.isEmpty()) headerKey = tempkey;
                                LogUtils.e("test","acceptThrowable:"+throwable.getMessage());
                                // Goes through the main-thread Handler like copy errors, so the
                                // listener gets both kinds the same way.
                                notifyDownloadError(listener, throwable.getMessage());
                            }

                        });
    }

    /**
     * Passes whatever the observable emits straight to the listener on the main thread, without
     * the response-code check that excute runs; headerKey is left unchanged.
     */
    public <T> Disposable excuteGson(Observable<T> observable,ModelGsonListener listener) {
        return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<T>() {
                                @Override
                                public void accept(T t) {
                                    listener.onSuccess(t);
                                }

                            },new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    listener.onFailed(throwable.getMessage());
                                }

                            });
    }

    /**
     * Same as the overload above, with the transformer composed before the schedulers are set.
     */
    public <T> Disposable excuteGson(ObservableTransformer transformer, Observable<T> observable, ModelGsonListener listener) {
        return observable.compose(transformer)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<T>() {
                                @Override
                                public void accept(T t) {
                                    listener.onSuccess(t);
                                }

                            },new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    listener.onFailed(throwable.getMessage());
                                }

                            });
    }

    /**
     * Builds the client once with double-checked locking. The lock is the RetrofitManager class
     * object, so it is shared with any other code that locks on that class. Every later call
     * returns the same client even if cache, interceptor or uiApplication change afterwards.
     */
    public OkHttpClient getOkHttpClient() {
        if(mOkHttpClient == null) {
            synchronized(RetrofitManager.class) {
                if(mOkHttpClient == null) {
                    // A custom interceptor from init replaces OkHttpInterceptor instead of being
                    // added beside it. Both branches otherwise use the same settings: up to 4 idle
                    // connections kept for 600 seconds, and 600-second connect, read and write
                    // timeouts.
                    if(this.interceptor == null){
                        mOkHttpClient =new OkHttpClient.Builder().addInterceptor(new OkHttpInterceptor(uiApplication))
                                .connectionPool(new ConnectionPool(4, 600L, TimeUnit.SECONDS))
                                .connectTimeout(600L, TimeUnit.SECONDS)
                                .readTimeout(600L, TimeUnit.SECONDS).writeTimeout(600L, TimeUnit.SECONDS)
                                .cache(cache)
                                .build();
                    }else {
                        mOkHttpClient =new OkHttpClient.Builder().addInterceptor(this.interceptor)
                                .connectionPool(new ConnectionPool(4, 600L, TimeUnit.SECONDS))
                                .connectTimeout(600L, TimeUnit.SECONDS)
                                .readTimeout(600L, TimeUnit.SECONDS).writeTimeout(600L, TimeUnit.SECONDS)
                                .cache(cache)
                                .build();
                    }
                }
            }
        }

        return mOkHttpClient;
    }

    /**
     * Sets the values the default client needs; call it before the first request, since
     * getOkHttpClient reads cache and uiApplication only once.
     */
    public void init(String hostname, Cache cache, UIApplication application) {
        this.hostname = hostname;
        this.cache = cache;
        this.uiApplication = application;
    }

    /**
     * The headerKey written here is the value the download methods and excuteUploadFile save and
     * restore.
     */
    public void initHeader(String headerKey, String headerValue) {
        this.headerKey = headerKey;
        this.headerValue = headerValue;
        // the header value may be a credential, so only its presence is logged
        LogUtils.e("test", "1headerValue:" + (this.headerValue == null ? null : "***"));
    }
 
    public void initSentry(String sentryUsername) {
        this.sentryUsername = sentryUsername;
    }

    /**
     * Holds the platform's default trust managers, built when the object is constructed; if they
     * cannot be loaded, construction fails with IllegalStateException.
     */
    TrustManager[] trustAllCerts = defaultTrustManagers();

    private static TrustManager[] defaultTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs two requests in sequence. Each value from observable1 goes to listener1 on the main
     * thread; the chain then switches to io and subscribes observable2, whose values go to
     * listener2 on the main thread. The transformer is composed onto both observables.
     */
    public Disposable excuteTwoOrder(ObservableTransformer transformer, Observable<String> observable1, ModelListener listener1, Observable<String> observable2, ModelListener listener2) {
        return observable1.compose(transformer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                listener1.onSuccess(s);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // An error from observable1 reaches listener1 here and then continues down the
                // chain, so listener2.onFailed gets the same message too; an error from
                // observable2 reaches only listener2.
                listener1.onFailed(throwable.getMessage());
            }
        }).observeOn(Schedulers.io()).flatMap(new Function<String,Observable<String>>() {
            @Override
            public Observable<String> apply(String s) {
                // flatMap subscribes observable2 once for every value observable1 emits; if
                // observable1 completes without a value, listener2 is never called.
                return observable2.compose(transformer);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                listener2.onSuccess(s);
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                listener2.onFailed(throwable.getMessage());
            }
        });
    }

    /**
     * Same sequence as the overload above without a transformer; an exception thrown by
     * listener1.onSuccess also ends up at listener2.onFailed.
     */
    public Disposable excuteTwoOrder(Observable<String> observable1, ModelListener listener1, Observable<String> observable2, ModelListener listener2) {
        return observable1.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                listener1.onSuccess(s);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                listener1.onFailed(throwable.getMessage());
            }
        }).observeOn(Schedulers.io()).flatMap(new Function<String,Observable<String>>() {
            @Override
            public Observable<String> apply(String s) {
                return observable2;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                listener2.onSuccess(s);
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                listener2.onFailed(throwable.getMessage());
            }
        });
    }

    /**
     * Success goes through PlainResponseConsumer, which runs the same response-code check as excute
     * with a transformer.
     */
    public Disposable excute(Observable<String> observable, ModelListener listener) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PlainResponseConsumer(this,listener),new Consumer<Throwable>(){
                        @Override
                        public void accept(Throwable throwable) {
                            listener.onFailed(throwable.getMessage());
                        }
                    });
    }

    /**
     * Also initializes Sentry with dsn; uiApplication is not set here, so the default
     * OkHttpInterceptor receives whatever that field already holds.
     */
    public void init(Context context, String dsn, String hostname, Cache cache, String sentryUsername) {
        this.hostname = hostname;
        this.cache = cache;
        this.sentryUsername = sentryUsername;
        Sentry.init(dsn,new AndroidSentryClientFactory(context));
    }

    /**
     * Like createString, but with the RxJava2 adapter and returning the created service, so its
     * methods can return Observable<String> for excute and excuteTwoOrder.
     */
    public <T> T createString(Class<T> clazz) {
        return (new Retrofit.Builder()).client(this.getOkHttpClient()).baseUrl(com.galroria.network.BuildConfig.url(this.hostname)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(ScalarsConverterFactory.create()).build().create(clazz);
    }

    /**
     * Same headerKey handling as the transformer overload; the listener runs on an io thread.
     */
    public Disposable excuteDownload(Observable<ResponseBody> observable, ModelGsonListener listener) {
        final String tempkey = headerKey;
        headerKey = "";
        return observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        .subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody t) {
                if (!tempkey.isEmpty()) headerKey = tempkey;
                listener.onSuccess(t);
            }

        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (!tempkey.isEmpty()) headerKey = tempkey;
                listener.onFailed(throwable.getMessage());
            }
        });
    }

    /**
     * Same as the transformer overload: headerKey is restored before writing, and the listener
     * gets progress, completion and errors on the main thread.
     */
    public Disposable excuteDownloadAndSaveToPath(Observable<ResponseBody> observable, File saveFile, DownloadListener downloadListener) {
        final String tempkey = headerKey;
        headerKey = "";
        return observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        .subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody t) {
                if (!tempkey.isEmpty()) headerKey = tempkey;
                LogUtils.e("test","accept:"+t.contentLength());
                streamToFile(MyRetrofitManager.this,t.byteStream(),t.contentLength(),downloadListener,saveFile);
            }

        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (!tempkey.isEmpty()) headerKey = tempkey;
                LogUtils.e("test","acceptThrowable:"+throwable.getMessage());
                notifyDownloadError(downloadListener, throwable.getMessage());
            }
        });
    }

    /**
     * Clears and restores headerKey in the same way as the download methods.
     */
    public Disposable excuteUploadFile(Observable<ResponseBody> observable, UploadListener listener) {
        // The saved key is put back on the main thread, where both consumers run.
        final String tempkey = headerKey;
        headerKey = "";
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody t) {
                if (!tempkey.isEmpty()) headerKey = tempkey;
                LogUtils.e("test","accept:"+t.contentLength());
                listener.onSuccess(t);
            }

        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (!tempkey.isEmpty()) headerKey = tempkey;
                LogUtils.e("test","acceptThrowable:"+throwable.getMessage());
                listener.onError(throwable.getMessage());
            }

        });
    }

    /**
     * Transformer version of excuteUploadFile, with the same headerKey handling.
     */
    public Disposable excuteUploadFile(ObservableTransformer transformer, Observable<ResponseBody> observable, UploadListener listener) {
        final String tempkey = headerKey;
        headerKey = "";
        return observable.compose(transformer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody t) {
                        if (!tempkey.isEmpty()) headerKey = tempkey;
                        LogUtils.e("test","accept:"+t.contentLength());
                        listener.onSuccess(t);
                    }

                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (!tempkey.isEmpty()) headerKey = tempkey;
                        LogUtils.e("test","acceptThrowable:"+throwable.getMessage());
                        listener.onError(throwable.getMessage());
                    }

                });
    }

    /**
     * Sets the header pair with the rest of the configuration; the headerKey given here becomes
     * the value later saved and restored around downloads.
     */
    public void init(Context context, String dsn, String hostname, Cache cache, String sentryUsername, String headerKey, String headerValue) {
        this.hostname = hostname;
        this.cache = cache;
        this.sentryUsername = sentryUsername;
        this.headerKey = headerKey;
        this.headerValue = headerValue;
        Sentry.init(dsn,new AndroidSentryClientFactory(context));
    }

    /**
     * Unlike excuteUploadFile, this leaves headerKey unchanged for the request.
     */
    public Disposable excuteUploadFileWithToekn(Observable<ResponseBody> observable, UploadListener listener) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody t) {
                LogUtils.e("test","accept:"+t.contentLength());
                listener.onSuccess(t);
            }

        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtils.e("test","acceptThrowable:"+throwable.getMessage());
                listener.onError(throwable.getMessage());
            }

        });
    }

    /**
     * Transformer version; headerKey is left as it is.
     */
    public Disposable excuteUploadFileWithToekn(ObservableTransformer transformer, Observable<ResponseBody> observable, UploadListener listener) {
        return observable.compose(transformer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody t) {
                LogUtils.e("test","accept:"+t.contentLength());
                listener.onSuccess(t);
            }

        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtils.e("test","acceptThrowable:"+throwable.getMessage());
                listener.onError(throwable.getMessage());
            }
        });
    }

    /**
     * Installs the given client directly, so getOkHttpClient returns it as is and never uses
     * cache, interceptor or uiApplication; this also replaces a client that was already built.
     */
    public void init(Context context, String dsn, String hostname, OkHttpClient httpClient) {
        this.hostname = hostname;
        this.mOkHttpClient = httpClient;
        Sentry.init(dsn,new AndroidSentryClientFactory(context));
    }

    /**
     * The interceptor only takes effect if no client has been built yet, since getOkHttpClient
     * reads it only once.
     */
    public void init(Context context, String dsn, String hostname, Cache cache, Interceptor interceptor) {
        this.hostname = hostname;
        this.cache = cache;
        this.interceptor = interceptor;
        Sentry.init(dsn,new AndroidSentryClientFactory(context));
    }
}
