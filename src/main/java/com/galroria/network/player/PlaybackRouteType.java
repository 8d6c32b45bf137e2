/*
 * Kinds of output a resolved playback route can name.
 */
package com.galroria.network.player;

public enum PlaybackRouteType {
    WIFI,
    BLUETOOTH,
    LOCAL_SPEAKER,
    APPLE_MUSIC
}
