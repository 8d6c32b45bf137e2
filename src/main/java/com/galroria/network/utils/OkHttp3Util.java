/*
 * Holds one lazily built OkHttpClient and offers GET, GET with headers, JSON POST and multipart
 * WAV upload helpers. Each helper passes its url through BuildConfig.url and builds a Request. The
 * single-argument doGet runs the call on the calling thread. The other helpers enqueue it and
 * return the Call so the caller can cancel it. Every request goes through one OkHttpInterceptor
 * built with only the application, so this client never adds the model, role or session headers.
 */
package com.galroria.network.utils;

import com.galroria.network.UIApplication;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttp3Util {

    /**
     * Private so the class is used only through its static helpers.
     */
    private OkHttp3Util() {
    }
    /**
     * Null until the first getInstance call, then shared by every helper.
     */
    private static OkHttpClient okHttpClient = null;

    /**
     * Blocks the calling thread until the response arrives, so it cannot run on the Android main
     * thread. Non-2xx responses are returned as they are, and null means an IOException. The
     * caller owns the Response and must close it.
     */
    public static Response doGet(String url) {
        OkHttpClient client = getInstance();
        Request request = new Request.Builder()
                .url(com.galroria.network.BuildConfig.url(url))
                .build();
        Call call = client.newCall(request);
        try {

            Response response = call.execute();
            return response;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Call doGet(String url, Callback callback) {
        OkHttpClient client = getInstance();
        Request request = new Request.Builder()
                .url(com.galroria.network.BuildConfig.url(url))
                .build();
        Call call = client.newCall(request);
        // The callback runs on an OkHttp dispatcher thread, not the UI thread.
        call.enqueue(callback);
        return call;
    }
    /**
     * headers replaces whatever headers the builder held; the interceptor then adds its own on
     * top.
     */
    public static Call doGetWithHeaders(String url, Headers headers, Callback callback) {
        OkHttpClient client = getInstance();
        Request request = new Request.Builder()
                .url(com.galroria.network.BuildConfig.url(url))
                .headers(headers)
                .build();
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }

    public static Call doPost(String url, String json, Callback callback) {
        OkHttpClient client = getInstance();
        // 创建一个Request
        final Request request = new Request.Builder()
                .url(com.galroria.network.BuildConfig.url(url))
                .post(RequestBody.create(MediaType.parse("application/json"), json))
                .build();
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }

    public static Call doPostWavFile(String url, File file, String sessionId, Callback callback) {
        OkHttpClient client = getInstance();
        // The form has two parts: the file under the field "file" with its own file name, and
        // sessionId as a text field. The file is read when the request is sent, so it must still
        // exist then.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM) // 设置为表单类型
                .addFormDataPart("file", file.getName(),RequestBody.create(MediaType.parse("audio/wav; charset=binary"),file))
                .addFormDataPart("sessionId",sessionId)  // 添加其他表单字段
                .build();

        Request request = new Request.Builder()
                .url(com.galroria.network.BuildConfig.url(url))
                .addHeader("Connection", "keep-alive")
                .addHeader("User-Agent", "OkHttp/4.9.3")
                .addHeader("Accept", "*/*")
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }


    public static OkHttpClient getInstance() {
        // Double-checked creation: the inner test stops two threads that both passed the outer
        // test from each building a client. UIApplication.instance must already be set.
        if (okHttpClient == null) {
            synchronized (OkHttp3Util.class) {
                if (okHttpClient == null) {
                    new File(UIApplication.instance.getExternalFilesDir(null), "cache");
                    // Connect, read and write timeouts are two minutes each. The pool keeps at
                    // most four idle connections, each dropped after 60 idle seconds.
                    okHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(new OkHttpInterceptor(UIApplication.instance))
                            .connectTimeout(2, TimeUnit.MINUTES)
                            .connectionPool(new ConnectionPool(4,60, TimeUnit.SECONDS))
                            .readTimeout(2, TimeUnit.MINUTES)
                            .writeTimeout(2, TimeUnit.MINUTES)
                            .build();
                }
            }
        }
        return okHttpClient;
    }

}
