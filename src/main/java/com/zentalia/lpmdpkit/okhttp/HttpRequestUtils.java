/*
 * Wraps one OkHttpClient with GET, POST, PUT and DELETE helpers that take optional header lists
 * and form lists as Param pairs and report through a ResultCallback. Each asynchronous helper
 * builds a Request, enqueues it, converts the Response with parseResponse into an
 * OkHttpResponseItem, and posts onSuccess or onFailure to the main thread through a Handler, so
 * caller code never runs on OkHttp's worker threads. The success rule differs by path: most paths
 * accept only status 200 to 299, while the GET with headers and the POST with a string body fail
 * only when the parsed code is 0. The two execute methods block the calling thread and therefore
 * belong off the Android main thread.
 */
package com.zentalia.lpmdpkit.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequestUtils {

    /**
     * Media type for the string PUT body; the charset parameter makes OkHttp encode that string as
     * UTF-8.
     */
    public final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Media type sent with file uploads made by the file PUT.
     */
    private final MediaType MEDIA_OBJECT_STREAM = MediaType.parse("application/octet-stream");
    /**
     * One client shared by every request from this object, so all requests share its connection
     * pool and timeouts.
     */
    protected OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper; sendFailCallback and sendSuccessCallBack both post through it.
     */
    private Handler mUIHandler;

    /**
     * Protected, so instances come from subclasses or this package. The timeouts are literals that
     * match the constants in OkHttpDataUtil but aren't read from them, so changing one place
     * doesn't change the other.
     */
    protected HttpRequestUtils() {
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS).build();
        mUIHandler = new Handler(Looper.getMainLooper());
    }

    public OkHttpClient getOkHttpClient() {
        return this.mOkHttpClient;
    }

    /**
     * Plain GET with no headers, using the 2xx success rule.
     */
    public void get(String url, ResultCallback callback) {
        getRequest(url, callback);
    }

    /**
     * Synchronous GET: it blocks until the response is read and returns the item directly instead
     * of posting to a callback.
     */
    public OkHttpResponseItem getExecute(String url) {
        return getExecuteRequest(url);
    }

    /**
     * Returns null both when the parsed code is 0 and when execute throws; the exception is
     * printed, not rethrown. Non-2xx responses are returned as they are, so a 404 yields an item
     * whose code is 404.
     */
    private OkHttpResponseItem getExecuteRequest(String url) {
        Request request = new Request.Builder().url(url).build();
        if (null == request) {
            return null;
        }
        Call call = mOkHttpClient.newCall(request);
        try {
            OkHttpResponseItem okHttpResponseItem = parseResponse(call.execute());
            return okHttpResponseItem != null && okHttpResponseItem.code == 0 ? null : okHttpResponseItem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * GET with headers; unlike get(url, callback) it does not apply the 2xx rule.
     */
    public void get(List<Param> list, String url, ResultCallback callback) {
        getRequest(list, url, callback);
    }

    public void delete(List<Param> list, String url, ResultCallback callback) {
        delRequest(url, callback, list);
    }

    public void delete(String url, ResultCallback callback) {
        delRequest(url, callback);
    }

    /**
     * Passing a null form list makes buildPostRequest send an empty form body.
     */
    public void post(String url, ResultCallback callback) {
        postRequest(url, callback, null);
    }

    public void post(String url, ResultCallback callback, List<Param> list) {
        postRequest(url, callback, list);
    }

    /**
     * Headers in the first list, form fields in the second.
     */
    public void post(String url, ResultCallback callback, List<Param> list, List<Param> list2) {
        postRequest(url, callback, list, list2);
    }

    /**
     * Blocking form POST that throws on failure instead of reporting through a callback.
     */
    public OkHttpResponseItem postExecute(String url, List<Param> list, List<Param> list2) {
        return postExecuteRequest(url, list, list2);
    }

    /**
     * Headers plus a raw string body sent without a Content-Type.
     */
    public void post(String url, ResultCallback callback, List<Param> list, String content) {
        postRequest(url, callback, list, content);
    }

    /**
     * Uploads the file as an octet-stream body.
     */
    public void put(String url, ResultCallback callback, List<Param> list, File file) {
        putRequest(url, callback, list, file);
    }

    public void put(String url, ResultCallback callback, List<Param> list, String content) {
        putRequest(url, callback, list, content);
    }

    public void put(String url, ResultCallback callback, List<Param> list, List<Param> list2) {
        putRequest(url, callback, list, list2);
    }

    /**
     * Only a parsed code of 0 fails here, with the item's body as the exception message; any real
     * status, for example 404 or 500, goes to onSuccess, so the callback must check item.code
     * itself.
     */
    protected void getRequest(List<Param> list, String url, ResultCallback callback) {
        Request request = buildGetRequestHeader(url, list);
        if (request == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call call = mOkHttpClient.newCall(request);
        if (call == null) {
            sendFailCallback(callback, new Exception("okhttp call is nullponter"));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailCallback(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                OkHttpResponseItem okHttpResponseItem = parseResponse(response);
                if (okHttpResponseItem != null && okHttpResponseItem.code == 0) {
                    sendFailCallback(callback, new Exception(okHttpResponseItem.body));
                    return;
                }
                // A null item, which parseResponse returns only for a null Response, also lands in
                // onSuccess.
                sendSuccessCallBack(callback, okHttpResponseItem);

            }

        });
    }

    /**
     * Uses the 2xx rule: a 404 triggers onFailure with a generic message, and the response body is
     * dropped, so the server's error text is not available to the caller.
     */
    protected void getRequest(String url, ResultCallback callback) {
        Request request = new Request.Builder().url(url).build();
        if (request == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call call = mOkHttpClient.newCall(request);
        if (call == null) {
            sendFailCallback(callback, new Exception("okhttp call is nullponter"));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailCallback(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                OkHttpResponseItem okHttpResponseItem = parseResponse(response);
                boolean isSuccess = false;
                if (okHttpResponseItem != null) {
                    isSuccess = isSuccessful(okHttpResponseItem.code);
                }
                // A null item is not treated as failure; it is passed on to onSuccess as null.
                if (okHttpResponseItem != null && !isSuccess) {
                    sendFailCallback(callback, new Exception("okhttp3 onResponse unSuccessful"));
                    return;
                }
                sendSuccessCallBack(callback, okHttpResponseItem);
            }

        });

    }

    /**
     * Form POST with no custom headers; the request is checked for null before the call is
     * created, the reverse of the order used in the other helpers.
     */
    protected void postRequest(String url, ResultCallback callback, List<Param> list) {
        Request request = buildPostRequest(url, list);
        if (request != null) {
            Call call = mOkHttpClient.newCall(request);
            if (call == null) {
                sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendFailCallback(callback, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    OkHttpResponseItem okHttpResponseItem = parseResponse(response);
                    boolean isSuccess = false;
                    if (okHttpResponseItem != null) {
                        isSuccess = isSuccessful(okHttpResponseItem.code);
                    }
                    if (okHttpResponseItem != null && !isSuccess) {
                        sendFailCallback(callback, new Exception("okhttp3 onResponse unSuccessful"));
                        return;
                    }
                    sendSuccessCallBack(callback, okHttpResponseItem);
                }
            });
            return;
        }
        // Reached only when the request is null.
        sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
    }

    /**
     * Same flow and 2xx rule as the form POST above, plus the headers from the first list.
     */
    protected void postRequest(String url, ResultCallback callback, List<Param> list, List<Param> list2) {
        Request request = buildPostRequest(url, list, list2);
        if (request != null) {
            Call call = mOkHttpClient.newCall(request);
            if (call == null) {
                sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendFailCallback(callback, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    OkHttpResponseItem okHttpResponseItem = parseResponse(response);
                    boolean isSuccess = false;
                    if (okHttpResponseItem != null) {
                        isSuccess = isSuccessful(okHttpResponseItem.code);
                    }
                    if (okHttpResponseItem != null && !isSuccess) {
                        sendFailCallback(callback, new Exception("okhttp3 onResponse unSuccessful"));
                        return;
                    }
                    sendSuccessCallBack(callback, okHttpResponseItem);
                }
            });
            return;
        }
        sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
    }

    /**
     * Any exception from building the request, from execute, or the IOException below propagates
     * unchanged through rethrow, even though the signature declares no checked exception. Callers
     * must catch Throwable or IOException explicitly if they want to handle it.
     */
    protected OkHttpResponseItem postExecuteRequest(String url, List<Param> list, List<Param> list2) {
        try {
            OkHttpResponseItem okHttpResponseItem = parseResponse(mOkHttpClient.newCall(buildPostRequest(url, list, list2)).execute());
            // A code of 0 is raised as an IOException carrying the item's body as its message; any
            // real status, including 4xx and 5xx, is returned.
            if (okHttpResponseItem != null && okHttpResponseItem.code == 0) {
                throw new IOException(okHttpResponseItem.body);
            }
            return okHttpResponseItem;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Shares the code-0 rule with the GET with headers: any real HTTP status is reported through
     * onSuccess.
     */
    private void postRequest(String url, ResultCallback callback, List<Param> list, String content) {
        Request request = buildPostRequest(url, list, content);
        if (request == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call call = mOkHttpClient.newCall(request);
        if (call == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailCallback(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                OkHttpResponseItem okHttpResponseItem = parseResponse(response);
                if (okHttpResponseItem != null && okHttpResponseItem.code == 0) {
                    sendFailCallback(callback, new Exception(okHttpResponseItem.body));
                    return;
                }
                sendSuccessCallBack(callback, okHttpResponseItem);
            }
        });
    }

    /**
     * File upload using the 2xx rule; a failure while reading the file during sending arrives
     * through onFailure.
     */
    private void putRequest(String url, ResultCallback callback, List<Param> list, File file) {
        Request request = buildPutRequest(url, list, file);
        if (request == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call call = mOkHttpClient.newCall(request);
        if (call == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailCallback(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                OkHttpResponseItem okHttpResponseItem = parseResponse(response);
                boolean isSuccess = false;
                if (okHttpResponseItem != null) {
                    isSuccess = isSuccessful(okHttpResponseItem.code);
                }
                if (okHttpResponseItem != null && !isSuccess) {
                    sendFailCallback(callback, new Exception("okhttp3 onResponse unSuccessful"));
                    return;
                }
                sendSuccessCallBack(callback, okHttpResponseItem);
            }
        });
    }

    /**
     * DELETE with no headers and no body, using the 2xx rule.
     */
    protected void delRequest(String url, ResultCallback callback) {
        Request request = new Request.Builder().url(url).delete().build();
        if (request == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call call = mOkHttpClient.newCall(request);
        if (call == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailCallback(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                OkHttpResponseItem okHttpResponseItem = parseResponse(response);
                boolean isSuccess = false;
                if (okHttpResponseItem != null) {
                    isSuccess = isSuccessful(okHttpResponseItem.code);
                }
                if (okHttpResponseItem != null && !isSuccess) {
                    sendFailCallback(callback, new Exception("okhttp3 onResponse unSuccessful"));
                    return;
                }
                sendSuccessCallBack(callback, okHttpResponseItem);
            }
        });
    }

    /**
     * DELETE with the given headers; otherwise the same as the no-header DELETE.
     */
    protected void delRequest(String url, ResultCallback callback, List<Param> list) {
        Request request = buildDelRequestHeader(url, list);
        if (request == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call call = mOkHttpClient.newCall(request);
        if (call == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailCallback(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                OkHttpResponseItem okHttpResponseItem = parseResponse(response);
                boolean isSuccess = false;
                if (okHttpResponseItem != null) {
                    isSuccess = isSuccessful(okHttpResponseItem.code);
                }
                if (okHttpResponseItem != null && !isSuccess) {
                    sendFailCallback(callback, new Exception("okhttp3 onResponse unSuccessful"));
                    return;
                }
                sendSuccessCallBack(callback, okHttpResponseItem);
            }
        });
    }

    /**
     * Form-encoded PUT with headers, using the 2xx rule.
     */
    private void putRequest(String url, ResultCallback callback, List<Param> list, List<Param> list2) {
        Request request = buildPutRequest(url, list, list2);
        if (request == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call call = mOkHttpClient.newCall(request);
        if (call == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailCallback(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                OkHttpResponseItem okHttpResponseItem = parseResponse(response);
                boolean isSuccess = false;
                if (okHttpResponseItem != null) {
                    isSuccess = isSuccessful(okHttpResponseItem.code);
                }
                if (okHttpResponseItem != null && !isSuccess) {
                    sendFailCallback(callback, new Exception("okhttp3 onResponse unSuccessful"));
                    return;
                }
                sendSuccessCallBack(callback, okHttpResponseItem);
            }
        });
    }

    /**
     * JSON-string PUT with headers, using the 2xx rule.
     */
    private void putRequest(String url, ResultCallback callback, List<Param> list, String content) {
        Request request = buildPutRequest(url, list, content);
        if (request == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call call = mOkHttpClient.newCall(request);
        if (call == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailCallback(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                OkHttpResponseItem okHttpResponseItem = parseResponse(response);
                boolean isSuccess = false;
                if (okHttpResponseItem != null) {
                    isSuccess = isSuccessful(okHttpResponseItem.code);
                }
                if (okHttpResponseItem != null && !isSuccess) {
                    sendFailCallback(callback, new Exception("okhttp3 onResponse unSuccessful"));
                    return;
                }
                sendSuccessCallBack(callback, okHttpResponseItem);
            }
        });
    }

    /**
     * Posting to the main-thread Handler keeps callers off OkHttp's worker thread, and because
     * success and failure share one queue, callbacks run in the order they were posted. A null
     * callback is allowed, which makes fire-and-forget requests possible.
     */
    private void sendFailCallback(final ResultCallback callback, final Exception e) {
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * The value is always an OkHttpResponseItem or null and reaches a raw ResultCallback
     * unchecked. A callback typed with another T therefore gets a ClassCastException when its
     * onSuccess receives the value.
     */
    private void sendSuccessCallBack(final ResultCallback callback, final Object obj) {
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(obj);
                }
            }
        });
    }

    /**
     * DELETE request carrying the given headers and no body.
     */
    private Request buildDelRequestHeader(String url, List<Param> list) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param param : list) {
                try {
                    // OkHttp's addHeader throws on a null or malformed name or value, for example
                    // one containing a newline. Such a header is skipped with a printed stack
                    // trace, and the request still goes out without it.
                    builder.addHeader(param.key, param.value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.url(url).delete().build();
    }

    /**
     * GET request carrying the given headers.
     */
    private Request buildGetRequestHeader(String url, List<Param> list) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param param : list) {
                try {
                    builder.addHeader(param.key, param.value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.url(url).build();
    }

    /**
     * Form fields have no try/catch, unlike headers, so an exception from add leaves the public
     * post method directly instead of reaching the callback.
     */
    private Request buildPostRequest(String url, List<Param> list) {
        FormBody.Builder builder = new FormBody.Builder();
        if (list != null) {
            for (Param param : list) {
                builder.add(param.key, param.value);
            }
        }
        return new Request.Builder().url(url).post(builder.build()).build();
    }

    /**
     * The first list becomes headers and the second list becomes URL-encoded form fields.
     */
    private Request buildPostRequest(String url, List<Param> list, List<Param> list2) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param param : list) {
                try {
                    builder.addHeader(param.key, param.value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        FormBody.Builder builder2 = new FormBody.Builder();
        if (list2 != null) {
            for (Param param2 : list2) {
                builder2.add(param2.key, param2.value);
            }
        }
        return builder.url(url).post(builder2.build()).build();
    }

    /**
     * Headers, then the raw string as the POST body.
     */
    private Request buildPostRequest(String url, List<Param> list, String content) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param param : list) {
                try {
                    builder.addHeader(param.key, param.value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A null media type makes OkHttp encode the string as UTF-8 and send no Content-Type for
        // this body.
        return builder.url(url).post(RequestBody.create(null, content)).build();
    }

    private Request buildPutRequest(String url, List<Param> list, List<Param> list2) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param param : list) {
                try {
                    builder.addHeader(param.key, param.value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        FormBody.Builder builder2 = new FormBody.Builder();
        if (list2 != null) {
            for (Param param2 : list2) {
                builder2.add(param2.key, param2.value);
            }
        }
        return builder.url(url).put(builder2.build()).build();
    }

    private Request buildPutRequest(String url, List<Param> list, File file) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param param : list) {
                try {
                    builder.addHeader(param.key, param.value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The file is read while the call runs, not while the request is built, so it must still
        // exist and be readable at that point.
        return builder.url(url).put(RequestBody.create(MEDIA_OBJECT_STREAM, file)).build();
    }

    private Request buildPutRequest(String url, List<Param> list, String content) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param param : list) {
                try {
                    builder.addHeader(param.key, param.value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Sent with the JSON media type, so a server receives Content-Type application/json.
        return builder.url(url).put(RequestBody.create(JSON, content)).build();
    }

    /**
     * Reads the whole body into memory, which also closes it, so large downloads are held fully in
     * memory. Fields are filled in the order bytes, body, headers, code, url. If reading the body
     * throws, the item keeps only the exception message as its body and leaves its other fields at
     * their initial values.
     */
    private OkHttpResponseItem parseResponse(Response response) {
        if (response == null) {
            return null;
        }
        OkHttpResponseItem okHttpResponseItem = new OkHttpResponseItem();
        try {
            okHttpResponseItem.bytes = response.body().bytes();
            // Decoded with the platform default charset rather than the charset the response
            // declares.
            okHttpResponseItem.body = new String(okHttpResponseItem.bytes);
            okHttpResponseItem.headers = response.headers();
            okHttpResponseItem.code = response.code();
            okHttpResponseItem.url = response.request().url().toString();
        } catch (Exception e) {
            okHttpResponseItem.body = e.getMessage();
        }
        return okHttpResponseItem;
    }

    /**
     * Example: 200 and 204 pass, while 199, 301 and 404 fail.
     */
    private boolean isSuccessful(int i) {
        return i >= 200 && i < 300;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(th) so the compiler
        // sees the method end.
        throw (T) th;
    }

    /**
     * One name/value pair, used as a header or as a form field depending on which list it is
     * passed in; the fields are package-visible, so only this package reads them.
     */
    public static class Param {
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Leaves key and value null, and a null header is skipped by the header loops.
         */
        public Param() {
        }
    }

    /**
     * The success value is untyped in practice; see sendSuccessCallBack for what T must accept.
     */
    public abstract static class ResultCallback<T> {
        public abstract void onFailure(Exception e);

        public abstract void onSuccess(T t);
    }
}
