// Stand-in for the QQ Music OpenAPI SDK (not served; the QQ Music app and sign-in are not rebuilt).
package com.tencent.qqmusic.third.api.contract;

import android.content.Context;
import android.content.Intent;

public class CommonCmd {
    /** Starts the QQ Music app if it is installed. */
    public static boolean startQQMusicProcess(Context context, String callerPackageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.tencent.qqmusic");
        if (launch == null) return false;
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /** QQ Music sign-in is not available here: the user stays not signed in. */
    public static void loginQQMusic(Context context, String callbackUrl) {
    }

    /** Answers not verified (non-zero): there is no QQ Music to verify the caller. */
    public static int verifyCallerIdentity(Context context, String appId, String packageName, String encryptString, String callbackUrl) {
        return 1;
    }
}
