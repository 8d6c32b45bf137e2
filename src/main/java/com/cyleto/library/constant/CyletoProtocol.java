package com.cyleto.library.constant;

/**
 * Holds command ids as enum positions, plus string names for side channels that are addressed by
 * name instead of by id.
 */
public class CyletoProtocol {

    public static final String SEARCH_RTN_INFO = "SCANCOCHIP_BLUETOOTH_SEARCH_RTN_INFO";

    /**
     * A channel name, not a Protocol id. BluetoothCtrl.deviceTestBox passes it to the string-keyed
     * sendData together with four raw bytes.
     */
    public static final String TEST_BOX = "TEST_BOX";
    /**
     * OTA升级通道
     */
    public static final String BT_OTA_SEND = "BT_OTA_SEND";
    public static final String BT_OTA_CTRL = "BT_OTA_CTRL";

    /**
     * 协议
     */
    public enum Protocol {

        /**
         * 0
         */
        NOTUSE,
        /**
         * 1
         * */
        BT_HANDSHAKE,	// 蓝牙握手信息
        /**
         * 2
         */
        BT_ACK,

        /**
         * 3
         */
        BT_CFG,
        /**
         * 4
         */
        BT_HEARTBEAT,
        /**
         * 5
         */
        BT_PRODUCE_NAME,
        /**
         * 6
         */
        BT_SOFTWARE_VER,
        /**
         * 7
         */
        BT_DC_STATUS,
        /**
         * 8
         */
        BT_DEV_VOLTAGE,
        /**
         * 9
         */
        BT_DEV_RSSI,
        /**
         * 10
         */
        BT_DEV_NAME,

        /**
         * 11
         */
        BT_SYSTEM_TIME,
        /**
         * 12
         */
        BT_ALARM_TIME,

        /**
         * 13
         */
        BT_DEL_ALARM_TIME,

        /**
         * 14
         */
        BT_ALARM_STATUS,

        /**
         * 15
         */
        BT_LAMP_STATUS,

        /**
         * 16
         */
        BT_RGB_MODE,

        /**
         * 17
         */
        BT_RGBW_VAL,

        /**
         * 18
         */
        BT_RHYTHM_STATUS,

        /**
         * 19
         */
        BT_SCENE_MODE,
        /**
         * 20
         */
        BT_A2DP_STATUS, // A2DP连接状态

        /**
         * 21
         */
        BT_DEVICE_STATUS,

        /**
         * 22
         */
        BT_WORK_MODE,

        /**
         * 23
         */
        BT_VOLUME,

        /**
         * 24
         */
        BT_MUTE_STATUS,

		/**
		 * 25
		 */
        BT_SET_KEY_VAL,

        /**
         * 26
         */
        BT_MUSIC_LIST,

        /**
         * 27
         */
        BT_MUSIC_NAME,

        /**
         * 28
         */
        BT_MUSIC_INFO,

        /**
         * 29
         */
        BT_PLAY_MUSICID,

        /**
         * 30
         */
        BT_PLAY_MUSIC_TOTAL,

        /**
         * 31
         */
        BT_PLAY_CUR_TIME,

        /**
         * 32
         */
        BT_PLAY_TOTAL_TIME,

		/**
		 * 33
		 */
        BT_PLAY_STATUS,

		/**
		 * 34
		 */
        BT_EQ_MODE,

		/**
		 * 35
		 */
        BT_REP_MODE,

		/**
		 * 36
		 */
        BT_FM_TOTAL_CH,

		/**
		 * 37
		 */
        BT_FM_CUR_CH,

		/**
		 * 38
		 */
        BT_FM_FREQ,

		/**
		 * 39
		 */
        BT_FM_LIST,

		/**
		 * 40
		 */
        BT_FM_SEEK_STATUS,

		/**
		 * 41
		 */
        BT_LIST_OVER, // 已发送完

		/**
		 * 42
		 */
        BT_SHAKE, // 震动通知
        /**
         * 43
         */
        BT_VOLUME_TREBLE, // 高音
        /**
         * 44
         */
        BT_VOLUME_BASS,   // 低音
        /**
         * 45
         */
        BT_MIC_VOLUME,
        /**
         * 46
         */
        BT_MIC_ECHO,      // 回声调节
        /**
         * 47
         */
        BT_MIC_REPEAT_CNT, //延音调节
        /**
         * 48
         */
        BT_MIC_DELAY_TIME, //延音调节
        /**
         * 49
         */
        BT_MIC_TREBLE,    // 麦克风高音
        /**
         * 50
         */
        BT_MIC_BASS,      // 麦克风低音
        /**
         * 51
         */
        BT_MIC_WET,       // 回声调节
        /**
         * 52
         */
        BT_MIC_FEEDBACK,  // 反馈抑制

		/**
		 * 53
		 */
		BT_TASK_READY,	   // 待机处理完成
		/**
		 * 54
		 */
		APP_GET_MODE_INFO, // APP 获取当前模式参数
		/**
		 * 55
		 */
		BT_MIC_VOICE_REMOVE, // 消除人声
		/**
		 * 56
		 */
		BT_MIC_PRI,        // 麦克风优先级
		/**
		 * 57
		 */
		BT_MUSIC_3D,       // 音乐3D效果
		/**
		 * 58
		 */
		BT_DAC_LOUD,       // DAC响度设置
		/**
		 * 59
		 */
		BT_AI_ENTER,       // AI 服务请求
		/**
		 * 60
		 */
		BT_AI_FINISH,      // AI 服务结束
		/**
		 * 61
		 */
		BT_AI_CANCEL,	   // AI 服务取消

		/**
		 * 62
		 */
		BT_REC_INFO,	   // 录音信息管理

		/**
		 * 63
		 */
		BT_FILE_OPT,	   // 文件操作

		/**
		 * 64
		 */
		BT_VOICE_SUBMODE,  // 语音 二级模式设置

		/**
		 * 65
		 */
		BT_CFG_APPSET,

		/**
		 * 66
		 */
		BT_SUB_CFG,

		/**
		 * 67, 68, 69: speaker volume, treble and bass, sent by the device list's DSP speaker
		 * panel. Their codes are not known from the tree; they follow the last known command.
		 */
		BT_SPEAK_EQ_VOLUME,
		BT_SPEAK_EQ_TREBLE,
		BT_SPEAK_EQ_BASS;

		/**
		 * Wire id of the command, copied from ordinal(). BluetoothCtrl also casts ordinal() to
		 * byte directly, so declaration order is the protocol itself. Inserting, removing or
		 * reordering a constant shifts the id of every constant after it, and the numbered
		 * comments above would no longer match.
		 */
		private int index;
        Protocol(){
            this.index = this.ordinal();
        }

		/**
		 * Maps a received id back to its command with a linear scan over the 70 constants. It
		 * returns null for any id outside 0..69, so callers must check for null before switching
		 * on the result.
		 */
		public static Protocol getByValue(int type) {
			for (Protocol b : values()) {
				if (b.getIndex() == type) {
					return b;
				}
			}
			return null;
		}

		/**
		 * Always equals ordinal(), so the values run 0..69 and fit in a signed byte without
		 * wrapping.
		 */
		public int getIndex(){
            return index;
        }
	}
}
