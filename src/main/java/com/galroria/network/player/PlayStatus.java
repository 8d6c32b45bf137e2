package com.galroria.network.player;

/**
 * 播放状态枚举
 */
public enum PlayStatus {
    /**
     * 正在播放
     */
    PLAYING,
    
    /**
     * 已暂停
     */
    PAUSED,
    
    /**
     * 已停止
     */
    STOPPED,
    
    /**
     * 过渡中
     */
    TRANSITIONING
}
