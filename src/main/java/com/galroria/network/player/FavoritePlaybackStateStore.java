/*
 * Remembers, per logged-in user, whether a track was last recorded as favorited or not, so a bean
 * can be marked before any server answer. State lives in two in-memory key sets backed by one
 * SharedPreferences file per user scope; each read or write first runs ensureLoadedForCurrentUser,
 * which rereads the login token and reloads the sets when the scope changed. init must supply a
 * context before anything is persisted; without one the store keeps state in memory under the
 * anonymous scope.
 */
package com.galroria.network.player;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import io.flutter.adapter.MusicDataBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 收藏状态同步缓存：
 * 1. 结果按“当前用户 token 维度”隔离，避免多账号串数据。
 * 2. 明确已收藏/明确未收藏区分，未知就是未知。
 */
public final class FavoritePlaybackStateStore {

    private static final String PREFS_NAME = "favorite_playback_state_store";
    private static final String PREF_KEY_COLLECTED = "collected_keys";
    private static final String PREF_KEY_UNCOLLECTED = "uncollected_keys";
    private static final String USER_SCOPE_ANONYMOUS = "anonymous";
    /**
     * Process-wide instance; createForTest builds a separate one that, without init, stays
     * anonymous and memory-only.
     */
    private static final FavoritePlaybackStateStore INSTANCE = new FavoritePlaybackStateStore();

    @Nullable
    private Context appContext;
    private String loadedUserScope = "";
    /**
     * Recording moves a key out of the opposite set, so each key sits in at most one of these
     * sets.
     */
    private final Set<String> collectedKeys = new HashSet<>();
    private final Set<String> uncollectedKeys = new HashSet<>();

    private FavoritePlaybackStateStore() {
    }

    /**
     * Keys run from most to least specific: bean id 42 with upload_terrace_type 4 and a play URL
     * yields platform:4:song:42, song:42 and url:<SHA-256 of the URL>. Override arguments win over
     * bean fields, and a null bean with no override gives an empty list.
     */
    private List<String> buildLookupKeys(@Nullable MusicDataBean.DataBean bean,
                                         @Nullable String terraceType,
                                         @Nullable String songIdOverride) {
        ArrayList<String> keys = new ArrayList<>();
        String songId = firstNonBlank(
                songIdOverride,
                bean != null ? bean.getId() : null
        );
        String terrace = firstNonBlank(
                terraceType,
                bean != null ? bean.getUpload_terrace_type() : null,
                bean != null ? bean.getTerraceType() : null
        );

        if (!isBlank(terrace) && !isBlank(songId)) {
            keys.add("platform:" + terrace + ":song:" + songId);
        }
        // 无论是否携带平台维度，都保留 song:<id> 兜底键
        if (!isBlank(songId)) {
            keys.add("song:" + songId);
        }
        if (bean != null && !isBlank(bean.getPlayUrl())) {
            keys.add("url:" + sha256(bean.getPlayUrl()));
        }
        return keys;
    }

    public static FavoritePlaybackStateStore createForTest() {
        return new FavoritePlaybackStateStore();
    }

    /**
     * On a scope change both sets are cleared before loading, so keys from one user never mix with
     * another's; with no context the new scope simply starts empty.
     */
    private void ensureLoadedForCurrentUser() {
        String nextScope = resolveUserScope();
        if (nextScope.equals(loadedUserScope)) {
            return;
        }
        loadedUserScope = nextScope;
        collectedKeys.clear();
        uncollectedKeys.clear();
        if (appContext == null) {
            return;
        }
        SharedPreferences preferences = scopedPreferences(nextScope);
        // Android requires the set returned by getStringSet to stay unmodified, so its contents
        // are copied into the fields.
        collectedKeys.addAll(preferences.getStringSet(PREF_KEY_COLLECTED, new HashSet<String>()));
        uncollectedKeys.addAll(preferences.getStringSet(PREF_KEY_UNCOLLECTED, new HashSet<String>()));
    }

    private static String firstNonBlank(@Nullable String... candidates) {
        if (candidates == null) {
            return "";
        }
        for (String candidate : candidates) {
            if (!isBlank(candidate)) {
                return candidate.trim();
            }
        }
        return "";
    }

    public static FavoritePlaybackStateStore getInstance() {
        return INSTANCE;
    }

    private static boolean isBlank(@Nullable String value) {
        return value == null || value.trim().length() == 0;
    }

    private void persistForCurrentUser() {
        if (appContext == null) {
            return;
        }
        // Both sets are copied so the asynchronous apply() does not share the live collections.
        scopedPreferences(loadedUserScope)
                .edit()
                .putStringSet(PREF_KEY_COLLECTED, new HashSet<>(collectedKeys))
                .putStringSet(PREF_KEY_UNCOLLECTED, new HashSet<>(uncollectedKeys))
                .apply();
    }

    private String resolveUserScope() {
        Context context = appContext;
        if (context == null) {
            return USER_SCOPE_ANONYMOUS;
        }
        String token = context.getSharedPreferences("hivinetwork", Context.MODE_PRIVATE)
                .getString("token", "");
        if (isBlank(token)) {
            return USER_SCOPE_ANONYMOUS;
        }
        // Only the token's SHA-256 hex enters the scope, so preference file names never contain
        // the raw token.
        return "token_" + sha256(token);
    }

    private SharedPreferences scopedPreferences(String userScope) {
        return appContext.getSharedPreferences(
                PREFS_NAME + "_" + userScope,
                Context.MODE_PRIVATE
        );
    }

    /**
     * Lower-case hex of the UTF-8 SHA-256, 64 characters long; %02x prints a negative byte as two
     * unsigned digits, so -1 becomes ff. Without the algorithm it falls back to the hex of
     * hashCode.
     */
    private static String sha256(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(input.hashCode());
        }
    }

    /**
     * Returns false and leaves the bean untouched when nothing is known; otherwise it overwrites
     * the collected flag with the remembered answer.
     */
    public synchronized boolean applyKnownFavoriteState(@Nullable MusicDataBean.DataBean bean) {
        Boolean known = resolveKnownFavoriteState(bean);
        if (known == null || bean == null) {
            return false;
        }
        bean.setCollected(known);
        return true;
    }

    public synchronized void init(@Nullable Context context) {
        if (context == null) {
            return;
        }
        try {
            appContext = context.getApplicationContext();
        } catch (RuntimeException ignored) {
            appContext = null;
        }
        ensureLoadedForCurrentUser();
    }

    public synchronized void recordFavoriteState(@Nullable MusicDataBean.DataBean bean,
                                                 @Nullable String terraceType,
                                                 @Nullable String songId,
                                                 boolean isCollected) {
        ensureLoadedForCurrentUser();
        List<String> lookupKeys = buildLookupKeys(bean, terraceType, songId);
        // With no id and no play URL there is nothing to key on, so nothing is recorded or
        // persisted.
        if (lookupKeys.isEmpty()) {
            return;
        }
        for (String key : lookupKeys) {
            if (isCollected) {
                collectedKeys.add(key);
                uncollectedKeys.remove(key);
            } else {
                uncollectedKeys.add(key);
                collectedKeys.remove(key);
            }
        }
        persistForCurrentUser();
    }

    @Nullable
    public synchronized Boolean resolveKnownFavoriteState(@Nullable MusicDataBean.DataBean bean) {
        ensureLoadedForCurrentUser();
        // Keys come only from bean fields, so a state recorded with a songId or terraceType
        // override is found here only if the bean yields the same key or play URL. Per key,
        // collected is checked before uncollected and the first hit returns.
        List<String> lookupKeys = buildLookupKeys(bean, null, null);
        for (String key : lookupKeys) {
            if (collectedKeys.contains(key)) {
                return Boolean.TRUE;
            }
            if (uncollectedKeys.contains(key)) {
                return Boolean.FALSE;
            }
        }
        return null;
    }
}
