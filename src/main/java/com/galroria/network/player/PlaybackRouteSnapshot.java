/*
 * Immutable description of one resolved route. PlaybackRouteResolver builds it, and
 * applyRouteToSystemState reads routeType to update stored state, then passes playMode, the
 * display name and the music on to PlayerManager.
 */
package com.galroria.network.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;

public final class PlaybackRouteSnapshot {
    @NonNull
    public final PlaybackRouteType routeType;
    @NonNull
    public final String deviceDisplayName;
    @NonNull
    public final PlayMode playMode;
    /**
     * Set only by the Wi-Fi resolution paths; the other routes pass null.
     */
    @Nullable
    public final SWDevice wifiDevice;
    /**
     * May be null when the route has no playable track, for example Wi-Fi media without a play
     * URL.
     */
    @Nullable
    public final MusicDataBean.DataBean currentMusic;
    /**
     * True only for the local speaker snapshot the resolver builds.
     */
    public final boolean isVirtualRoute;

    public PlaybackRouteSnapshot(@NonNull PlaybackRouteType routeType,
                                 @NonNull String deviceDisplayName,
                                 @NonNull PlayMode playMode,
                                 @Nullable SWDevice wifiDevice,
                                 @Nullable MusicDataBean.DataBean currentMusic,
                                 boolean isVirtualRoute) {
        this.routeType = routeType;
        this.deviceDisplayName = deviceDisplayName;
        this.playMode = playMode;
        this.wifiDevice = wifiDevice;
        this.currentMusic = currentMusic;
        this.isVirtualRoute = isVirtualRoute;
    }

    public boolean isRouteValid() {
        return true;
    }

    @NonNull
    @Override
    public String toString() {
        return "PlaybackRouteSnapshot{"
                + "routeType=" + routeType
                + ", deviceDisplayName='" + deviceDisplayName + '\''
                + ", playMode=" + playMode
                + ", hasWifiDevice=" + (wifiDevice != null)
                + ", hasMusic=" + (currentMusic != null)
                + ", isVirtualRoute=" + isVirtualRoute
                + '}';
    }
}
