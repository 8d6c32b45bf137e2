package io.flutter.adapter;

/* 播放状态 */
public enum DLANPlayState {
    /**
     * Constants keep their declaration order, so inserting one shifts the ordinal of those after
     * it.
     */
    PLAY, // 播放
    PAUSE, // 暂停
    STOP, // 停止
    TRANSITIONING, // 正在转换到其他状态
    ERROR, // 错误
    NO_MEDIA_PRESENT // 无媒体
}
