/*
 * Routes a scheme callback intent to the manager singleton. For the one handled type, the intent
 * extras become a token request, a user cancel or an auth failure, and the manager reports each
 * outcome to the callback stored by its login call.
 */
package com.lordaren.ultimatewifi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Scheme 回调处理类
 */
public class SchemeHandler {
    private static final String TAG = "SchemeHandler";

    private static final String KGMUSIC_LOGIN_PARAMS = "params";
    private static final String KGMUSIC_LOGIN_QUIT = "quick";
    private static final String KGMUSIC_LOGIN_QUIT_NEW = "quit";

    public static final int SCHEME_KGMUSIC = 1;

    /**
     * Extras are checked in a fixed order: a non-empty "params" string wins, then a true "quit"
     * flag, then a true "quick" flag. An intent with none of these is reported as a failure with
     * EXTRA_CODE_SCHEME_CALLBACK. Other scheme types are ignored.
     */
    public static void handleIntent(Context context, int schemeType, Uri uri, Intent intent) {
        switch (schemeType) {
            case SCHEME_KGMUSIC:
                String params = intent.getStringExtra(KGMUSIC_LOGIN_PARAMS);
                if (!TextUtils.isEmpty(params)) {
                    UltimateWifiManager.getInstance().getKgToken(context, params);
                } else if (intent.hasExtra(KGMUSIC_LOGIN_QUIT_NEW) && intent.getBooleanExtra(
                        KGMUSIC_LOGIN_QUIT_NEW, false)) {
                    UltimateWifiManager.getInstance().userCancel();
                } else if (intent.hasExtra(KGMUSIC_LOGIN_QUIT) && intent.getBooleanExtra(
                        KGMUSIC_LOGIN_QUIT, false)) {
                    UltimateWifiManager.getInstance().userCancel();
                } else {
                    UltimateWifiManager.getInstance().authFailed(Codes.EXTRA_CODE_SCHEME_CALLBACK, "kgmusic no token");
                }
                break;
            default:
                break;
        }
    }

}
