/*
 * Nine fixed channel names, all under com.galroria.network/; renaming one here without the same
 * change on the Dart side breaks the calls on that channel.
 */
package io.flutter;

/** Names of the MethodChannels shared with the Dart module; each side registers its handler under the same name. */
public final class ChannelNames {
    public static final String UPNP_CHANNEL_NAME = "com.galroria.network/upnp";
    public static final String ADD_DEVICE_CHANNEL_NAME = "com.galroria.network/add_device";
    public static final String HTTP_TOKEN_CHANNEL_NAME = "com.galroria.network/http_token";
    public static final String NETWORK_CODE_HANDLE_CHANNEL_NAME = "com.galroria.network/network_code_handle";
    public static final String NETWORK_HOST_CHANNEL_NAME = "com.galroria.network/network_host";
    public static final String PAGE_CHANNEL_NAME = "com.galroria.network/page";
    public static final String PLAYER_CHANNEL_NAME = "com.galroria.network/player";
    public static final String RECOMMEND_PAGE_CHANNEL_NAME = "com.galroria.network/recommend_page";
    public static final String UNIFIED_MUSIC_CHANNEL_NAME = "com.galroria.network/unified_music";

    /**
     * The private constructor keeps the class a holder of constants that is never instantiated.
     */
    private ChannelNames() {
    }
}
