/*
 * Routes log messages to one callback set by init. Each level method passes the tag and message
 * through unchanged, except that a null or empty message becomes "". Until init is called, or
 * after it is given null, every message is dropped. The constants are tag names for the kits and
 * modules that log through here.
 */
package com.zentalia.lpmdpkit.utils;

import android.text.TextUtils;

import com.zentalia.lpmdpkit.callback.LPPrintLogCallback;

public class LPLogUtil {
    public static final String LP_MDP_KIT = "LPMDPKit";
    public static final String LP_MS_DB_KIT = "LPMSDBKit";

    public static final String LP_MS_COMMON_UI = "lpmscommonui";

    public static final String LP_MS_SOUND_MACHINE = "LPMSSoundMachine";
    public static final String LP_MS_SOUND_MACHINE_UI = "LPMSSoundMachineUI";

    public static final String LP_MS_CALM_RADIO = "LPMSCalmRadio";
    public static final String LP_MS_CALM_RADIO_UI = "LPMSCalmRadioUI";

    public static final String LP_MS_TIDAL = "LPMSTidal";
    public static final String LP_MS_TIDAL_UI = "LPMSTidalUI";

    public static final String LP_MS_NAS = "LPMSNAS";

    public static final String LP_MS_TUNEIN = "LPMSTuneIn";
    public static final String LP_MS_TUNEIN_UI = "LPMSTuneInUI";

    public static final String LP_MUSIC_KIT = "LPMusicKit";
    public static final String LP_RADIO = "ZentaliaRadio";
    public static final String LP_RADIO_UI = "ZentaliaRadioUI";

    public static final String LP_MS_SPOTIFY = "LPMSSpotify";
    public static final String LP_MS_SPOTIFY_UI = "LPMSSpotifyUI";

    public static final String LP_MS_AMAZON_MUSIC = "LPMSAmazonMusic";
    public static final String LP_MS_AMAZON_MUSIC_UI = "LPMSAmazonMusicUI";

    public static final String LP_MS_MEDIA_LIBRARY = "LPMSMediaLibrary";

    /**
     * One callback is shared by all level methods and threads, and each init call replaces it.
     */
    private static LPPrintLogCallback logCallback;

    public static void init(LPPrintLogCallback printLogCallback){
        logCallback = printLogCallback;
    }


    public static void i(String tag,  String message){
        // This keeps the callback from ever receiving a null message.
        if(TextUtils.isEmpty(message)) message = "";
        if(logCallback != null){
            logCallback.i(tag, message);
        }
    }

    /**
     * Null handling and forwarding match i, at debug level; the remaining methods differ only in
     * which callback method they call.
     */
    public static void d(String tag,  String message){
        if(TextUtils.isEmpty(message)) message = "";
        if(logCallback != null){
            logCallback.d(tag, message);
        }
    }

    public static void e(String tag,  String message){
        if(TextUtils.isEmpty(message)) message = "";
        if(logCallback != null){
            logCallback.e(tag, message);
        }
    }

    public static void v(String tag,  String message){
        if(TextUtils.isEmpty(message)) message = "";
        if(logCallback != null){
            logCallback.v(tag, message);
        }
    }

    public static void w(String tag,  String message){
        if(TextUtils.isEmpty(message)) message = "";
        if(logCallback != null){
            logCallback.w(tag, message);
        }
    }
}
