package com.galroria.hiviswans.networks;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The subwoofer module's calls, also used by the app for its version check and download. The
 * tree does not show the paths of the first two: these are the ones the app's server serves.
 */
public interface ApiService {
    /**
     * Reply: data.status, 1 when the privacy dialog is to be shown for this app type.
     */
    @GET("version/privacy")
    Observable<String> getIfShowPrivacy(@Query("appType") String appType);

    /**
     * Reply: data.versionCode, updateUrl, updateType and updateExplain of the newest app build.
     */
    @GET("version/app")
    Observable<String> getAppVersionCode(@Query("appType") String appType);

    @Multipart
    @POST("file/feedback_img/upload")
    Observable<String> uploadImages(@PartMap Map<String, RequestBody> params);

    @POST("user/feedback")
    Observable<String> commitFeedback(@Body RequestBody body);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);
}
