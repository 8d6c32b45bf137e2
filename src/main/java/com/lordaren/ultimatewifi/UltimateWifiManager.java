/*
 * Drives a quick login through an installed companion app. kgMusicLogin checks the app's metadata
 * version, stores the callback and application context, and launches the app with a view intent.
 * The app's reply comes back through handleIntent to SchemeHandler, which calls getKgToken,
 * userCancel or authFailed. getKgToken decodes the reply and asks UserTokenApi to trade it for a
 * user token, and each outcome ends in the stored AuthCallback when one is set. init must run
 * before the token request, because UserTokenApi reads uuid, pid and pkey from this singleton.
 */
package com.lordaren.ultimatewifi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;

import com.lordaren.ultimatewifi.util.KGLog;
import com.lordaren.ultimatewifi.util.KgUserHelper;

import org.json.JSONObject;

public class UltimateWifiManager {
    private final String TAG = "UltimateWifiManager";

    /**
     * Volatile, so a thread that sees a non-null reference also sees the fully constructed object.
     */
    private static volatile UltimateWifiManager sInstance;

    public static final int PLATFORM_VBOX = 0;
    public static final int PLATFORM_TV = 1;
    public static final int PLATFORM_CAR = 2;

    /**
     * Set only by kgMusicLogin; handleIntent passes it on, so it is null until a login has been
     * started.
     */
    private Context mApplicationContext;
    private String uuid = "";
    private String pid = "";
    private String pkey = "";
    private String mAppName;
    private String mPackageName;
    private int platform = PLATFORM_VBOX;
    /**
     * Callback of the most recent kgMusicLogin; every later result method reports through it and
     * does nothing when it is null.
     */
    private AuthCallback mAuthCallback;

    private final int MSG_BIND = 11;
    private final int MSG_CHECK = 12;
    private final int MSG_LOGIN = 13;
    private final int MSG_TIMEOUT = 14;

    private UltimateWifiManager() {
    }

    /**
     * Double-checked locking: the outer null test avoids the class lock once the instance exists,
     * and the inner test stops two threads that both saw null from each creating an instance.
     */
    public static UltimateWifiManager getInstance() {
        if (sInstance == null) {
            synchronized (UltimateWifiManager.class) {
                if (sInstance == null) {
                    sInstance = new UltimateWifiManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * 初始化 baseinfo
     * @param appName 用于让用户识别该应用的名称。可以用厂商+产品名称表示
     */
    public void init(String uuid, String pid, String pkey, String appName, String packageName) {
        this.uuid = uuid;
        this.pid = pid;
        this.pkey = pkey;
        this.mAppName = appName;
        this.mPackageName = packageName;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    /**
     * 拉起酷狗的快登界面免密登录酷狗账号
     *
     * @param applicationContext {@link Context} Application context.
     * @param quickLoginUri      快登参数
     * @param callback 回调的接口
     */
    public void kgMusicLogin(Context applicationContext, String quickLoginUri, AuthCallback callback) {
        mApplicationContext = applicationContext.getApplicationContext();
        this.mAuthCallback = callback;
        // Starts at -1 so a missing package, caught below, still fails the version gate; an app
        // without metadata gives 0. Example: version 2 is answered with ERROR_NO_SUPPORT, while
        // version 3 launches the login screen.
        int appVersion = -1;
        try {
            PackageManager manager = applicationContext.getPackageManager();
            ApplicationInfo info = manager
                    .getApplicationInfo("com.kugou.android", PackageManager.GET_META_DATA);
            appVersion = info.metaData != null ? info.metaData.getInt("quick_login_version", 0) : 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (appVersion < 3) {
            if (callback != null) {
                callback.result(Codes.ERROR_NO_SUPPORT, "", "", 0, 0, "酷狗音乐版本太低不支持");
            }
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("quick_login_uri", quickLoginUri);
        intent.putExtra("quick_login_app_name", mAppName);
        intent.setData(Uri.parse("kugou://start.quicklogin"));
        // Needed because the activity is started from a context that may not be an activity, and
        // such a context cannot start one without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }

    /**
     * 处理浏览器设定的scheme
     * @param schemeType  当前只有 SchemeHandler.SCHEME_KGMUSIC
     */
    public void handleIntent(int schemeType, Uri uri, Intent intent) {
        SchemeHandler.handleIntent(mApplicationContext, schemeType, uri, intent);
    }

    /**
     * 解析scheme回调的参数，并用其向服务端换取酷狗用户token
     */
    public void getKgToken(Context context, String encrypt) {
        try {
            // Invalid Base64, invalid JSON or a missing "p" or "q" key all land in the outer catch
            // and are reported through authFailed with EXTRA_CODE_EXCEPTION.
            String decryptStr = new String(Base64.decode(encrypt, Base64.DEFAULT));
            JSONObject jsonObject = new JSONObject(decryptStr);
            String p = jsonObject.getString("p");
            String q = "";
            String cpuser = "";
            int mainVersion = 0;
            try {
                PackageManager manager = context.getPackageManager();
                ApplicationInfo info = manager.getApplicationInfo("com.kugou.android", PackageManager.GET_META_DATA);
                mainVersion = info.metaData != null ? info.metaData.getInt("new_quick_login_version", 0) : 0;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // A version below 1, including an absent package or metadata, sends the locally read
            // user id and leaves q empty. Newer versions send q and leave the user id empty.
            if (mainVersion < 1) {
                cpuser = KgUserHelper.getKgUserId(context);
            } else {
                q = jsonObject.getString("q");
            }
            // The third argument ends up in the request's userId field and q ends up in its cpuser
            // field. This callback runs on the worker thread that UserTokenApi starts, so
            // AuthCallback results arrive off the calling thread.
            UserTokenApi.getKgToken(p, q, cpuser, new EncryptCallback() {
                @Override
                public void result(boolean success, int errorCode, String tipMessage, JSONObject data) {
                    if (success) {
                        String userId = data.optString("userid");
                        String token = data.optString("token");
                        long expire = data.optLong("expire");

                        if (mAuthCallback != null) {
                            mAuthCallback.result(Codes.ERROR_OK, userId, token, expire, errorCode, tipMessage);
                        }
                    } else {
                        authResult(Codes.ERROR_AUTH_NETWORK, errorCode, tipMessage);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getInstance().authFailed(Codes.EXTRA_CODE_EXCEPTION, e.getMessage());
        }
    }

    /**
     * Reports a failure with the given top-level code and an empty user id and token. Used when
     * the server exchange fails, with ERROR_AUTH_NETWORK.
     */
    private void authResult(int ret, int errorCode, String tipMessage) {
        if (mAuthCallback != null) {
            mAuthCallback.result(ret, "", "", 0, errorCode, tipMessage);
        }
    }

    public void authFailed(int errorCode, String tipMessage) {
        if (mAuthCallback != null) {
            mAuthCallback.result(Codes.ERROR_USER_AUTH_FAILED, "", "", 0, errorCode, tipMessage);
        }
    }

    /**
     * Both cancel flags in SchemeHandler end here.
     */
    public void userCancel() {
        if (mAuthCallback != null) {
            mAuthCallback.result(Codes.ERROR_USER_CANCEL, "", "", 0, 0, "user canceled.");
        }
    }

    public String getPkey() {
        return pkey;
    }

    public String getPid() {
        return pid;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * 是否允许SDK打印DEBUG级别LOG
     */
    public void setDebug(boolean debug) {
        KGLog.DEBUG = debug;
    }
}
