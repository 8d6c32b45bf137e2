/*
 * Gathers shared constants in one place: string keys for playback, volume, storage, Bluetooth and
 * light events, integer codes for sound and play modes, and equalizer presets. Nothing here holds
 * logic, so each value matters only as a key or code that other code compares against.
 */
package com.galroria.network.utils;

public class ConstantDefine {
    public static final int FILE_MODE = 3;
    /**
     * The string keys are matched by their text, so two keys must never share the same text, or
     * their events cannot be told apart.
     */
    public static final String HANDSHAKE_TIMEOUT = "HANDSHAKE_TIMEOUT";

    public final static String MUSIC_PLAY_REP = "MUSICPLAYREP";  //音频信息
    public final static String SDCARD_INSERT = "SDCARD_INSERT";  // 插入SD卡
    /**
     * Some keys carry a package-style prefix and others are bare words; renaming a constant is
     * harmless, but changing its string changes what it matches.
     */
    public final static String BLUETOOTHA2DP_STATE = "com.cyleto.rc.BLUETOOTHA2DPSTATE";  // 蓝牙音频播放状态
    public final static String SPP_THE_MATCHER_DEVICE = "com.cyleto.rc.SPPTHEMATCHERDEVICE";
    public final static String UP_PLAY_ALUBM_SONGNAME = "com.cyleto.rc.alubmsongname"; // 更新播放的信息
    public final static String SCAN_PERIPHERY_DEVICE = "com.cyleto.rc.SCANPERIPHERYDEVICE";
    public final static String CHANG_VOLUME = "CHANGVOLUME";  // UI 界面调音量
    public final static String LOCAL_MUSIC_NEXT = "LOCAL_MUSIC_NEXT"; // 下一首
    public final static String LOCAL_MUSIC_FRONT = "LOCAL_MUSIC_FRONT"; // 上一首
    public final static String BLUETOOTH_CONNECTION = "com.cyleto.rc.BLUETOOTHCONNECTION"; // 蓝牙连接成功
    public final static String BLUETOOTH_DISCONNECTION = "com.cyleto.rc.BLUETOOTHDISCONNECTION"; // 蓝牙断开连接
    public final static String SDCARD_PULLOUT = "SDCARD_PULLOUT"; // 拔出SD卡
    public final static String UDISK_INSERT = "UDISK_INSERT"; // 插入U盘
    public final static String UDISK_PULLOUT = "UDISK_PULLOUT";//拔出U盘
    public final static String COLOR_LAMP_MODE_ACTION = "COLOR_LAMP_MODE_ACTION"; // 灯效状态
    public static final String INTENT_ACTION = "INTENT_ACTION"; // 启动播放器
    public static final String LOAD_FINISH = "LOAD_FINISH"; // 音乐列表加载完成
    public static final String CONN_STABLE_BLE_AND_SPP = "com.cyleto.rc.CONNSTABLEBLEANDSPP";
    public static final String THE_CONN_DIVICE = "com.cyleto.rc.THECONNDIVICE";  // 无效的设备
    public static final String NAV_PLAY_STATE = "NAV_PLAY_STATE";

    // 声音模式
    public static final int SENCE_NORMAL = 0x1;
    /**
     * The sound mode codes run 1 to 3, apart from the play modes 0 to 2 below; both are plain
     * ints, so nothing stops one set being passed where the other is expected.
     */
    public static final int SENCE_OPEN = 0x2;
    public static final int SENCE_CLOSE = 0x3;
    public static final String NATIVEPLAY_STATE = "com.cyleto.rc.NATIVEPLAY_STATE"; // 播放状态
    public static final String EQ_CUSTOM_TYPE = "EQ_CUSTOM_TYPE"; // 自定义序列
    public static final String EQ_MODEL_TYPE = "EQ_MODEL_TYPE"; // 音效模式

    public static final String ACTION_LIGHT_SCENE = "ACTION_LIGHT_SCENE"; // 灯效模式
    public static final String DEV_BTN_PLAY_BTN = "DEV_BTN_PLAY_BTN";
    public static final String DEV_BTN_STOP_STATE = "DEV_BTN_STOP_STATE";
    public static final String DEV_MUTE_EVE_MSG = "DEV_MUTE_EVE_MSG";
    public static final String DEV_CURR_ISPLAY_SD_MUSIC = "DEV_CURR_ISPLAY_SD_MUSIC";
    public static final String DEV_CURR_PLAY_SD_MUSIC = "DEV_CURR_PLAY_SD_MUSIC";
    public static final String DEV_CURR_ISPLAY_USB_MUSIC = "DEV_CURR_ISPLAY_USB_MUSIC";
    public static final String DEV_CURR_PLAY_USB_MUSIC = "DEV_CURR_PLAY_USB_MUSIC";
    public static final String UP_DEV_MUSIC_LIST = "UP_DEV_MUSIC_LIST";
    public static final String ACTION_DEVICE_MUSIC_TOTAL = "ACTION_DEVICE_MUSIC_TOTAL";
    public static final String ACTION_EQ_CHANGE = "ACTION_EQ_CHANGE";
    public static final String NAV_PLAY_BTN_STATE = "NAV_PLAY_BTN_STATE";

    /**
     * Each preset holds eight band levels; final fixes only the array reference, so writing an
     * element changes that preset for every reader in the process.
     */
    public static final int[] EQ_ROCK = new int[]{18, 13, 15, 14, 9, 14, 17, 17}; //摇滚
    public static final int[] EQ_POP = new int[]{11, 11, 12, 13, 14, 14, 11, 11}; //流行
    public static final int[] EQ_CLASICAL = new int[]{16, 15, 14, 13, 11, 12, 15, 15};//古典
    public static final int[] EQ_JAZZ = new int[]{8, 7, 17, 20, 11, 10, 10, 15}; //爵士
    /**
     * EQ_NORMAL sets all eight bands to the same level, 12.
     */
    public static final int[] EQ_NORMAL = new int[]{12, 12, 12, 12, 12, 12, 12, 12};//正常

    public static final int ORDER_MODE=0; // 顺序播放
    public static final int SINGLE_MODE=1; // 单曲播放
    public static final int RANDOM_MODE=2; // 随机播放
}
