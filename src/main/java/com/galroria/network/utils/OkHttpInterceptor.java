/*
 * Application-level OkHttp interceptor that adds client headers to each outgoing request and logs
 * the response body when it is readable text. The headers are a language flag, app version, device
 * id and bitrate, plus optional headers from myRetrofitManager and from the model fields.
 * intercept picks one of six header sets from three tests: whether headerKey is empty, whether
 * modelId is still -1, and whether sessionId is empty. After the chain returns, the whole body is
 * buffered and checked with isPlaintext. It is then logged from a clone, so the response is passed
 * back with its body unread.
 */
package com.galroria.network.utils;

import android.text.TextUtils;
import android.util.Log;

import com.galroria.network.UIApplication;

import io.flutter.adapter.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

public class OkHttpInterceptor implements Interceptor {
    /**
     * Supplies the package name for the version header and the context for the device-id and
     * bitrate lookups.
     */
    UIApplication uiApplication;
    /**
     * -1 means unset. Only modelId is tested, so once modelId is set the roleId header is sent
     * even while roleId is still -1.
     */
    int roleId=-1;
    int modelId=-1;
    /**
     * Sent only when modelId is set and this is non-empty.
     */
    String sessionId;
    /**
     * Sent only when modelId is set. Defaults to "2" for interceptors built with the one-argument
     * constructor.
     */
    String closeAudio="2";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * True for any Content-Encoding except identity, such as gzip; such bodies are returned
     * without being decoded for logging.
     */
    private boolean bodyEncoded(Headers headers){
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding!=null&&!contentEncoding.equalsIgnoreCase("identity");
    }
    /**
     * Copies at most the first 64 bytes and decodes up to 16 code points from them. Any ISO
     * control character that is not whitespace gives false. A 200-byte JSON body copies 64 bytes,
     * sees 16 printable characters and gives true. A body starting with byte 0x00 gives false. An
     * empty buffer skips the loop and gives true.
     */
    public static boolean isPlaintext(Buffer buffer)
    {
        Buffer prefix = new Buffer();
        long byteCount = buffer.size() < 64 ? buffer.size() : 64;

        try
        {
            // copyTo leaves the source buffer unread, so the full body is still there for the
            // caller.
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16 && !prefix.exhausted(); ++i)
            {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint))
                {
                    return false;
                }
            }
            return true;
        }

        catch (EOFException e)
        {
            // Reached when a multi-byte code point is cut short by the end of the copied bytes;
            // this counts as not plain text.
            return false;
        }

    }
    private static final String TAG="okHttp";
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest = null;
        // Only the key is logged in clear; a non-empty value is printed as "***".
        Log.d(TAG,"headerKey："+ UIApplication.myRetrofitManager.headerKey+" headerValue:"+ (TextUtils.isEmpty(UIApplication.myRetrofitManager.headerValue) ? "" : "***"));

        // headerKey must not be null here.
        if (UIApplication.myRetrofitManager.headerKey.equals("")){
            if(modelId==-1){
                // Common headers: iso is "0" when isZh is true, else "1". versions joins name and
                // code, so name 1.2.0 with code 12 gives "1.2.0-12-android". header replaces any
                // same-name header, and method keeps the original verb and body.
                newRequest = request.newBuilder()
                        .header("iso", MyToolsUtil.isZh(UIApplication.instance)?"0":"1")
                        .header("versions", UpgradeUtils.getVersionName(UIApplication.instance, this.uiApplication.getPackageName()) + "-" +
                                UpgradeUtils.getVersionCode(UIApplication.instance, this.uiApplication.getPackageName()) + "-android")
                        .header("snCode", MyToolsUtil.getAndroidId(this.uiApplication))
                        .header("bitrate", MyToolsUtil.gePlayUrlevel(this.uiApplication))
                        .method(request.method(),request.body()).build();
            }else{
                // With modelId set and no session, adds closeAudio, appUse "1", and modelId and
                // roleId as decimal text; modelId 3 sends "3".
                if(TextUtils.isEmpty(sessionId)){
                    newRequest = request.newBuilder()
                            .header("iso", MyToolsUtil.isZh(UIApplication.instance)?"0":"1")
                            .header("versions", UpgradeUtils.getVersionName(UIApplication.instance, this.uiApplication.getPackageName()) + "-" +
                                    UpgradeUtils.getVersionCode(UIApplication.instance, this.uiApplication.getPackageName()) + "-android")
                            .header("snCode", MyToolsUtil.getAndroidId(this.uiApplication))
                            .header("bitrate", MyToolsUtil.gePlayUrlevel(this.uiApplication))
                            .header("closeAudio",this.closeAudio)
                            .header("appUse","1")
                            .header("modelId",modelId+"")
                            .header("roleId",roleId+"")
                            .method(request.method(),request.body()).build();
                }else{
                    // Same headers as the branch above, plus sessionId.
                    newRequest = request.newBuilder()
                            .header("iso",  MyToolsUtil.isZh(UIApplication.instance)?"0":"1")
                            .header("versions", UpgradeUtils.getVersionName(UIApplication.instance, this.uiApplication.getPackageName()) + "-" +
                                    UpgradeUtils.getVersionCode(UIApplication.instance, this.uiApplication.getPackageName()) + "-android")
                            .header("snCode", MyToolsUtil.getAndroidId(this.uiApplication))
                            .header("bitrate", MyToolsUtil.gePlayUrlevel(this.uiApplication))
                            .header("modelId",modelId+"")
                            .header("roleId",roleId+"")
                            .header("closeAudio",this.closeAudio)
                            .header("appUse","1")
                            .header("sessionId",this.sessionId)
                            .method(request.method(),request.body()).build();
                }
            }
        }else{
            // The same three variants as above, each also setting the header named by
            // myRetrofitManager.headerKey.
            if(modelId==-1){
                newRequest = request.newBuilder()
                        .header(UIApplication.myRetrofitManager.headerKey, UIApplication.myRetrofitManager.headerValue)
                        .header("iso", MyToolsUtil.isZh(UIApplication.instance)?"0":"1")
                        .header("versions", UpgradeUtils.getVersionName(UIApplication.instance, this.uiApplication.getPackageName()) + "-" +
                                UpgradeUtils.getVersionCode(UIApplication.instance, this.uiApplication.getPackageName()) + "-android")
                        .header("snCode", MyToolsUtil.getAndroidId(this.uiApplication))
                        .header("bitrate", MyToolsUtil.gePlayUrlevel(this.uiApplication))
                        .method(request.method(),request.body()).build();
            }else{
                if(TextUtils.isEmpty(sessionId)){
                    newRequest = request.newBuilder()
                            .header(UIApplication.myRetrofitManager.headerKey, UIApplication.myRetrofitManager.headerValue)
                            .header("iso", MyToolsUtil.isZh(UIApplication.instance)?"0":"1")
                            .header("versions", UpgradeUtils.getVersionName(UIApplication.instance, this.uiApplication.getPackageName()) + "-" +
                                    UpgradeUtils.getVersionCode(UIApplication.instance, this.uiApplication.getPackageName()) + "-android")
                            .header("snCode", MyToolsUtil.getAndroidId(this.uiApplication))
                            .header("bitrate", MyToolsUtil.gePlayUrlevel(this.uiApplication))
                            .header("closeAudio",this.closeAudio)
                            .header("appUse","1")
                            .header("modelId",modelId+"")
                            .header("roleId",roleId+"")
                            .method(request.method(),request.body()).build();
                }else{
                    newRequest = request.newBuilder()
                            .header(UIApplication.myRetrofitManager.headerKey, UIApplication.myRetrofitManager.headerValue)
                            .header("iso",  MyToolsUtil.isZh(UIApplication.instance)?"0":"1")
                            .header("versions", UpgradeUtils.getVersionName(UIApplication.instance, this.uiApplication.getPackageName()) + "-" +
                                    UpgradeUtils.getVersionCode(UIApplication.instance, this.uiApplication.getPackageName()) + "-android")
                            .header("snCode", MyToolsUtil.getAndroidId(this.uiApplication))
                            .header("bitrate", MyToolsUtil.gePlayUrlevel(this.uiApplication))
                            .header("closeAudio",this.closeAudio)
                            .header("appUse","1")
                            .header("modelId",modelId+"")
                            .header("roleId",roleId+"")
                            .header("sessionId",this.sessionId)
                            .method(request.method(),request.body()).build();
                }
            }
        }
        // Each of the six branches assigns newRequest, so it is never null here.
        Response response = chain.proceed(newRequest);
        ResponseBody responseBody = response.body();
        // Read before buffering. It is -1 when the length is unknown, which still counts as
        // non-zero below and so is logged.
        long contentLength = responseBody.contentLength();
        // A response without a body, such as one to HEAD or a 204, is returned without reading
        // anything.
        if(!HttpHeaders.hasBody(response)){
            LogUtils.e(TAG,"HttpHeaders.hasBody(response)");
            response.isSuccessful();
            return response;
        }else if(bodyEncoded(response.headers())){
            LogUtils.e(TAG,"bodyEncoded(response.headers())");
            response.isSuccessful();
            return response;
        }else{
            BufferedSource source = responseBody.source();
            // Long.MAX_VALUE loads the whole body into memory. The bytes stay inside the source,
            // so the caller still reads all of them.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = UTF8;

            MediaType mediaType = responseBody.contentType();
            if (mediaType != null) {
                try {
                    // Takes the charset named in Content-Type, or UTF-8 when none is declared. An
                    // unsupported charset returns the response without logging.
                    charset = mediaType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    return response;
                }
            }

            if (!isPlaintext(buffer)) {
                return response;
            }
            if (contentLength != 0) {
                // Reading from a clone leaves the buffered bytes in place for the caller.
                String string = buffer.clone().readString(charset);
                LogUtils.e(TAG,newRequest.url() +"  respone:"+string);
            }
            LogUtils.e(TAG,"else"+ response.code());
            // A non-2xx status is only logged; the response is still returned as is.
            if(!response.isSuccessful()){
                LogUtils.e(TAG,"else!response.isSuccessful()"+ response.code());
                LogUtils.e(TAG,"sentryLogErrorSuccessful");
            }
            return  response;
        }

    }

    /**
     * Leaves modelId at -1, so only the common headers and the optional myRetrofitManager header
     * are added.
     */
    public OkHttpInterceptor(UIApplication uiApplication) {
        this.uiApplication = uiApplication;
    }

    /**
     * Any modelId other than -1 enables the model, role, closeAudio and appUse headers, and a
     * non-empty sessionId adds the sessionId header.
     */
    public OkHttpInterceptor(UIApplication uiApplication,int roleId, int modelId, String sessionId,String closeAudio) {
        this.uiApplication = uiApplication;
        this.roleId = roleId;
        this.modelId = modelId;
        this.sessionId = sessionId;
        this.closeAudio=closeAudio;
    }
}
