/*
 * Exposes a lazily created singleton that forwards Spotify remote, playback, queue, image, library
 * and device calls to the SpotifyFlutterChannel singleton, adapting each optional SdkCallback into
 * the channel's ResultCallback. Results flow back through that wrapper, with channel errors
 * reduced to their message. Authorization is handled separately: getAccessToken stores one pending
 * callback and opens the Spotify login activity. The host Activity must later pass its result to
 * onActivityResult, which reports the authorization code or a failure to that stored callback.
 */
package io.flutter.adapter;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.spotify.sdk.android.auth.AuthorizationClient;
import com.spotify.sdk.android.auth.AuthorizationRequest;
import com.spotify.sdk.android.auth.AuthorizationResponse;

import io.flutter.SpotifyFlutterChannel;

/**
 * Spotify SDK 适配器
 * 将调用转发给 SpotifyFlutterChannel
 */
public class SpotifySdkAdapter {

    /**
     * Request code passed to the login activity; onActivityResult claims only results carrying
     * this value, so the host can route other requests elsewhere.
     */
    public static final int REQUEST_CODE = 1337;
    private static final String TAG = "SpotifySdkAdapter";

    /**
     * Volatile so that a thread reading a non-null reference in the unsynchronized first check
     * also sees the fully constructed object.
     */
    private static volatile SpotifySdkAdapter instance;

    // OAuth 回调
    private SdkCallback pendingAuthCallback;

    /**
     * Private so the only way to obtain an instance is getInstance.
     */
    private SpotifySdkAdapter() {}

    public static SpotifySdkAdapter getInstance() {
        // Fast path: once created, the instance is returned without taking the lock.
        if (instance == null) {
            synchronized (SpotifySdkAdapter.class) {
                // Re-checked under the class lock because two threads may both have passed the
                // outer check; only the first one to enter creates the instance.
                if (instance == null) {
                    instance = new SpotifySdkAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * 回调接口
     */
    public interface SdkCallback {
        void onSuccess(Object data);
        void onFail(String error);
    }

    // ==================== 内部辅助方法 ====================

    /**
     * 包装回调（适配 Channel 的 ResultCallback）
     */
    private SpotifyFlutterChannel.ResultCallback wrapCallback(@Nullable final SdkCallback callback) {
        // A new wrapper is created per call; when callback is null it still returns a non-null
        // ResultCallback whose methods do nothing, so the channel never needs its own null check.
        return new SpotifyFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                if (callback != null) callback.onSuccess(data);
            }

            @Override
            public void onError(String code, String message) {
                // The channel's error code is dropped here; callers only ever receive the message
                // text through onFail.
                if (callback != null) callback.onFail(message);
            }
        };
    }

    // ==================== 连接相关 ====================

    /**
     * 连接到 Spotify 远程
     */
    public void connectToSpotifyRemote(String clientId, String deviceUuid,
                                       @Nullable String redirectUrl,
                                       @Nullable String accessToken,
                                       @Nullable SdkCallback callback) {
        // Every public forwarding method follows this pattern: fetch the channel singleton at call
        // time and hand it the arguments unchanged plus the wrapped callback; none of them returns
        // a value, so results come only through the callback.
        SpotifyFlutterChannel.getInstance().connectToSpotifyRemote(
                clientId, deviceUuid, redirectUrl, accessToken, wrapCallback(callback));
    }

    /**
     * 断开连接
     */
    public void disconnect(@Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().disconnect(wrapCallback(callback));
    }

    // ==================== 播放控制 ====================

    /**
     * 播放音频
     */
    public void play(String itemId, @Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().play(itemId, wrapCallback(callback));
    }

    /**
     * 恢复播放
     */
    public void resume(@Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().resume(wrapCallback(callback));
    }

    /**
     * 暂停播放
     */
    public void pause(@Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().pause(wrapCallback(callback));
    }

    /**
     * 跳到下一首
     */
    public void skipNext(@Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().skipNext(wrapCallback(callback));
    }

    /**
     * 跳到上一首
     */
    public void skipPrevious(@Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().skipPrevious(wrapCallback(callback));
    }

    /**
     * 跳转到指定位置
     */
    public void seekTo(int positionMs, @Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().seekTo(positionMs, wrapCallback(callback));
    }

    /**
     * 相对跳转
     */
    public void seekToRelativePosition(int relativeMs, @Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().seekToRelativePosition(relativeMs, wrapCallback(callback));
    }

    /**
     * 切换随机播放
     */
    public void toggleShuffle(@Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().toggleShuffle(wrapCallback(callback));
    }

    /**
     * 切换循环模式
     */
    public void toggleRepeat(@Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().toggleRepeat(wrapCallback(callback));
    }

    /**
     * 设置随机播放
     */
    public void setShuffle(boolean enabled, @Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().setShuffle(enabled, wrapCallback(callback));
    }

    /**
     * 设置循环模式
     */
    public void setRepeatMode(int repeatMode, @Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().setRepeatMode(repeatMode, wrapCallback(callback));
    }

    /**
     * 获取播放器状态
     */
    public void getPlayerState(@Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().getPlayerState(wrapCallback(callback));
    }

    // ==================== 队列管理 ====================

    /**
     * 添加到队列
     */
    public void queue(String spotifyUri, @Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().queue(spotifyUri, wrapCallback(callback));
    }

    // ==================== 图片相关 ====================

    /**
     * 获取图片
     * @param imageUri 图片 URI
     * @param size 图片尺寸
     */
    public void getImage(String imageUri, int size, @Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().getImage(imageUri, size, wrapCallback(callback));
    }

    // ==================== 资料库操作 ====================

    /**
     * 获取库状态
     */
    public void getLibraryState(String spotifyUri, @Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().getLibraryState(spotifyUri, wrapCallback(callback));
    }

    /**
     * 收藏
     */
    public void addToLibrary(String spotifyUri, @Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().addToLibrary(spotifyUri, wrapCallback(callback));
    }

    /**
     * 取消收藏
     */
    public void removeFromLibrary(String spotifyUri, @Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().removeFromLibrary(spotifyUri, wrapCallback(callback));
    }

    /**
     * 获取播放能力
     */
    public void getCapabilities(String spotifyUri, @Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().getCapabilities(spotifyUri, wrapCallback(callback));
    }

    // ==================== 设备管理 ====================

    /**
     * 获取设备列表
     */
    public void getDevices(String scope, @Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().getDevices(scope, wrapCallback(callback));
    }

    /**
     * 转移播放
     */
    public void transferPlayback(String deviceId, String spotifyUri, boolean play, @Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().transferPlayback(deviceId, spotifyUri, play, wrapCallback(callback));
    }

    /**
     * 切换回本机
     */
    public void switchToLocalDevice(@Nullable SdkCallback callback) {
        SpotifyFlutterChannel.getInstance().switchToLocalDevice(wrapCallback(callback));
    }

    // ==================== OAuth 认证 ====================

    /**
     * 打开登录页请求授权码，结果在 onActivityResult 中回调
     */
    public void getAccessToken(Activity activity, String clientId, String redirectUrl, String scope, @Nullable SdkCallback callback) {
        // Only one pending callback is kept: a second call before the first result arrives
        // replaces it, and the stored callback is not cleared after a result is delivered.
        pendingAuthCallback = callback;
        // The request asks for response type CODE, so a successful login yields an authorization
        // code rather than an access token.
        AuthorizationRequest request = new AuthorizationRequest.Builder(
                clientId,
                AuthorizationResponse.Type.CODE,
                redirectUrl
        ).build();
        // Launches the login screen for a result; the outcome reaches this class only if the host
        // Activity's onActivityResult calls the method below with the same arguments.
        AuthorizationClient.openLoginActivity(activity, REQUEST_CODE, request);
    }

    /**
     * 处理 Activity 结果
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns true for every result with REQUEST_CODE, whatever its type or whether a callback
        // is pending, and false for any other request code so the caller knows it was not handled.
        if (requestCode == REQUEST_CODE) {
            // The SDK decodes the result code and intent into a typed response, whose type selects
            // the branch below.
            AuthorizationResponse response = AuthorizationClient.getResponse(resultCode, intent);
            switch (response.getType()) {
                case CODE:
                    if (pendingAuthCallback != null) {
                        // Passes the authorization code string from the response as the success
                        // data.
                        pendingAuthCallback.onSuccess(response.getCode());
                        LogUtils.e(TAG, "getAccessToken: code received mExpiresIn:" + response.getExpiresIn());
                    }
                    return true;
                case ERROR:
                    if (pendingAuthCallback != null) {
                        LogUtils.e(TAG, "error:" + new Gson().toJson(response));
                        // On ERROR the callback receives the SDK's error string.
                        pendingAuthCallback.onFail(response.getError());
                    }
                    return true;
                // Any other response type is reported as a failure with the fixed text "Auth
                // cancelled".
                default:
                    if (pendingAuthCallback != null) {
                        pendingAuthCallback.onFail("Auth cancelled");
                    }
                    return true;
            }
        }
        return false;
    }
}
