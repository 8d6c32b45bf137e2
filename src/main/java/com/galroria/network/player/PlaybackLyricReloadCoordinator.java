/*
 * Fetches lyrics for the currently playing track without duplicate requests, writes the result
 * into PlayerManager, and reports the outcome to an optional callback. requestLocalPlaybackLyric
 * filters out ineligible tracks, decides under the lock whether to skip, records the request key
 * as active, and then sends getSongLrc through the shared retrofit manager. Responses pass through
 * the static notify methods into the finish methods, which act only while their key is still the
 * active one. abandonInFlightRequest clears the active key, so a late response for it is dropped
 * as stale.
 */
package com.galroria.network.player;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.LrcResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

public class PlaybackLyricReloadCoordinator {

    private static final String TAG = "LyricReloadCoordinator";
    private static volatile PlaybackLyricReloadCoordinator instance;

    /**
     * Every method has an empty body, so callers override only the events they need.
     */
    public static abstract class LyricLoadCallback {
        public void onRequestStarted() {
        }

        public void onLyricLoaded(@NonNull String lyricText, @NonNull String sourceType) {
        }

        public void onLyricMissing(@NonNull String sourceType) {
        }

        public void onRequestFailed(@NonNull String reason) {
        }
    }

    /**
     * These four fields are read and written only while holding this instance's monitor.
     */
    private boolean lyricRequestInFlight = false;
    private String activeRequestKey = "";
    /**
     * Records the last request that completed successfully, so a non-forced repeat for a track
     * that came back without lyrics is skipped. Failures never update it, so they can be retried.
     */
    private String lastSettledRequestKey = "";
    private boolean lastSettledRequestHasLyric = false;

    private PlaybackLyricReloadCoordinator() {
    }

    public static PlaybackLyricReloadCoordinator getInstance() {
        if (instance == null) {
            synchronized (PlaybackLyricReloadCoordinator.class) {
                if (instance == null) {
                    instance = new PlaybackLyricReloadCoordinator();
                }
            }
        }
        return instance;
    }

    public void requestLocalPlaybackLyric(@Nullable final MainActivity hostActivity,
                                          @Nullable final MusicDataBean.DataBean currentPlaying,
                                          boolean forceReload,
                                          boolean clearOldLyricBeforeRequest,
                                          @NonNull String trigger,
                                          @Nullable final LyricLoadCallback callback) {
        // A track is eligible only if it is non-null and not a podcast, its dataType is neither
        // "fm" nor "podcast" (case-insensitive), and both its id and unload_terrace_type are
        // non-empty.
        if (!isEligibleLocalLyricTrack(currentPlaying)) {
            LogUtils.e(TAG + " skip invalid track, reason=" + trigger);
            return;
        }
        if (UIApplication.instance == null || UIApplication.myRetrofitManager == null) {
            LogUtils.e(TAG + " skip because UIApplication or retrofit is null, reason=" + trigger);
            return;
        }

        final String requestKey = buildRequestKey(currentPlaying);
        final PlayerManager playerManager = PlayerManager.getInstance();
        // The current lyric is read before taking the lock and is used only by the non-forced skip
        // check.
        String currentLyricText = playerManager.getLyricText();

        synchronized (this) {
            // forceReload skips all three checks and overwrites the active key. The earlier
            // request's response then fails the key check and is ignored.
            if (!forceReload) {
                if (!TextUtils.isEmpty(currentLyricText)) {
                    LogUtils.e(TAG + " skip existing lyric, key=" + requestKey + ", reason=" + trigger);
                    return;
                }
                // Only a request for the same key counts as a duplicate; a request for another
                // track proceeds and supersedes the one in flight.
                if (lyricRequestInFlight && TextUtils.equals(activeRequestKey, requestKey)) {
                    LogUtils.e(TAG + " skip duplicated in-flight request, key=" + requestKey + ", reason=" + trigger);
                    return;
                }
                if (TextUtils.equals(lastSettledRequestKey, requestKey) && !lastSettledRequestHasLyric) {
                    LogUtils.e(TAG + " skip repeated empty lyric request, key=" + requestKey + ", reason=" + trigger);
                    return;
                }
            }
            // The key is marked active before the network call, so a concurrent call for the same
            // track sees it as in flight.
            lyricRequestInFlight = true;
            activeRequestKey = requestKey;
        }

        // onRequestStarted fires only when the old lyric is being cleared, not for every request.
        if (clearOldLyricBeforeRequest) {
            if (callback != null) {
                callback.onRequestStarted();
            }
            playerManager.updateLyric(null, null);
        }

        final String sourceType = safe(currentPlaying.getUnload_terrace_type());
        final String id = safe(currentPlaying.getId());
        final Gson gson = new Gson();
        LogUtils.e(TAG + " request lyric key=" + requestKey + ", forceReload=" + forceReload + ", reason=" + trigger);

        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).getSongLrc(id, sourceType),
                new ModelListener() {
                    @Override
                    public void onSuccess(String t) {
                        ResopneBean baseBean = gson.fromJson(t, ResopneBean.class);
                        if (hostActivity != null) {
                            MainActivity.handleNetRequestErro(hostActivity, baseBean.getCode(), false);
                        }

                        // These three codes are checked before isSuccess and are reported with the
                        // reason "auth-error:<code>". The request is released without settling, so
                        // it can be retried.
                        if (baseBean.getCode() == 50006
                                || baseBean.getCode() == 50016
                                || baseBean.getCode() == 50018) {
                            notifyRequestFailed(PlaybackLyricReloadCoordinator.this, requestKey, "auth-error:" + baseBean.getCode(), callback);
                            return;
                        }

                        if (!baseBean.isSuccess()) {
                            notifyRequestFailed(PlaybackLyricReloadCoordinator.this, requestKey, "business-failed:" + baseBean.getCode(), callback);
                            return;
                        }

                        // The same response string is parsed a second time, and its data field is
                        // taken as the lyric text.
                        LrcResultBean lrcResultBean = gson.fromJson(t, LrcResultBean.class);
                        String lyricText = lrcResultBean == null ? null : lrcResultBean.getData();
                        // An empty lyric still counts as success. It settles the key with hasLyric
                        // false, clears the shown lyric and triggers onLyricMissing.
                        if (TextUtils.isEmpty(lyricText)) {
                            notifyRequestSucceeded(PlaybackLyricReloadCoordinator.this, requestKey, null, sourceType, callback);
                            return;
                        }

                        notifyRequestSucceeded(PlaybackLyricReloadCoordinator.this, requestKey, lyricText, sourceType, callback);
                    }

                    @Override
                    public void onFailed(String error) {
                        // Network failures also release the key without settling it, leaving the
                        // track eligible for a retry.
                        notifyRequestFailed(PlaybackLyricReloadCoordinator.this, requestKey, "network-failed:" + error, callback);
                    }
                }
        );
    }

    /**
     * These static entry points let the anonymous listener reach the private finish methods
     * through the coordinator reference.
     */
    public static void notifyRequestFailed(PlaybackLyricReloadCoordinator coordinator,
                                            String requestKey,
                                            String reason,
                                            LyricLoadCallback callback) {
        coordinator.finishFailedRequest(requestKey, reason, callback);
    }

    public static void notifyRequestSucceeded(PlaybackLyricReloadCoordinator coordinator,
                                               String requestKey,
                                               String lyricText,
                                               String sourceType,
                                               LyricLoadCallback callback) {
        coordinator.finishSuccessfulRequest(requestKey, lyricText, sourceType, callback);
    }

    private boolean isEligibleLocalLyricTrack(@Nullable MusicDataBean.DataBean track) {
        if (track == null) {
            return false;
        }
        if (track.isPodcast()) {
            return false;
        }

        String dataType = safe(track.getDataType());
        return !"fm".equalsIgnoreCase(dataType)
                && !"podcast".equalsIgnoreCase(dataType)
                && !TextUtils.isEmpty(track.getId())
                && !TextUtils.isEmpty(track.getUnload_terrace_type());
    }

    @NonNull
    private String buildRequestKey(@NonNull MusicDataBean.DataBean track) {
        // Example: id "123" with type "abc" gives the key "123|abc"; a null part becomes empty.
        return safe(track.getId()) + "|" + safe(track.getUnload_terrace_type());
    }

    private void finishFailedRequest(@NonNull String requestKey,
                                     @NonNull String reason,
                                     @Nullable LyricLoadCallback callback) {
        // Stale responses are only logged; the callback is not told.
        if (markRequestReleasedWithoutSettling(requestKey)) {
            LogUtils.e(TAG + " request failed, key=" + requestKey + ", reason=" + reason);
            if (callback != null) {
                callback.onRequestFailed(reason);
            }
        }
    }

    private void finishSuccessfulRequest(@NonNull String requestKey,
                                         @Nullable String lyricText,
                                         @NonNull String sourceType,
                                         @Nullable LyricLoadCallback callback) {
        // The lyric is written only if the key is still active, so a superseded response cannot
        // overwrite a newer track's lyric.
        if (markRequestFinished(requestKey, !TextUtils.isEmpty(lyricText))) {
            PlayerManager.getInstance().updateLyric(lyricText, null);
            if (callback == null) {
                return;
            }
            if (TextUtils.isEmpty(lyricText)) {
                callback.onLyricMissing(sourceType);
            } else {
                callback.onLyricLoaded(lyricText, sourceType);
            }
        }
    }

    @NonNull
    private String safe(@Nullable String value) {
        return value == null ? "" : value;
    }

    /**
     * Settling clears the in-flight state and records the key and whether it produced lyrics, for
     * the repeat-skip check.
     */
    private synchronized boolean markRequestFinished(@NonNull String requestKey, boolean hasLyric) {
        if (!TextUtils.equals(activeRequestKey, requestKey)) {
            LogUtils.e(TAG + " ignore stale lyric response, key=" + requestKey + ", active=" + activeRequestKey);
            return false;
        }
        lyricRequestInFlight = false;
        activeRequestKey = "";
        lastSettledRequestKey = requestKey;
        lastSettledRequestHasLyric = hasLyric;
        return true;
    }

    /**
     * Frees the active key like markRequestFinished but leaves the last settled record untouched.
     */
    private synchronized boolean markRequestReleasedWithoutSettling(@NonNull String requestKey) {
        if (!TextUtils.equals(activeRequestKey, requestKey)) {
            LogUtils.e(TAG + " ignore stale failed response, key=" + requestKey + ", active=" + activeRequestKey);
            return false;
        }
        lyricRequestInFlight = false;
        activeRequestKey = "";
        return true;
    }

    /**
     * Does nothing when no request is active. Otherwise the cleared key makes that request's later
     * response stale, so it reaches neither PlayerManager nor the callback.
     */
    public synchronized void abandonInFlightRequest(@NonNull String reason) {
        if (!lyricRequestInFlight && TextUtils.isEmpty(activeRequestKey)) {
            return;
        }
        LogUtils.e(TAG + " abandon in-flight lyric request, key=" + activeRequestKey + ", reason=" + reason);
        lyricRequestInFlight = false;
        activeRequestKey = "";
    }
}
