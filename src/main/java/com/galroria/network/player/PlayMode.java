package com.galroria.network.player;

/**
 * 播放模式枚举
 */
public enum PlayMode {
    /**
     * WiFi模式
     */
    WIFI,

    /**
     * 蓝牙模式
     */
    BLUETOOTH
}
