/*
 * Holds, in a nested class, string constants naming where a play queue comes from: the current
 * queue, favorites, TF card, Bluetooth or USB.
 */
package io.flutter.adapter;

/**
 * 播放队列类型常量
 *
 * <p>用于标识当前播放列表所属来源。
 */
public class BrowseQueue {

    /** 播放队列类型常量 */
    public static class BrowseQueueType {
        public static final String CurrentQueue = "CurrentQueue";
        public static final String FavoriteQueue = "FavoriteQueue";
        public static final String TFCardQueue = "TFCardQueue";
        public static final String BluetoothQueue = "BluetoothQueue";
        public static final String USBQueue = "USBQueue";
    }
}
