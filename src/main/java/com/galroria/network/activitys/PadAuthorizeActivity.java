/*
 * Lets the user authorize one of two music platforms and then opens MainActivity. The wyy path
 * opens an orpheus deep link that carries a fresh random state. The result comes back as a
 * hivischeme URI in onCreate or onNewIntent, where the state is checked and used up once, and the
 * grant code is posted to the backend. The QQ Music path binds the remote QQ Music service and
 * sends a "hi" handshake, then "requestAuth" with an encrypted timestamp. It decrypts and
 * sign-checks the reply and posts openId and token. On success UIApplication.platform is set (1
 * for QQ, 2 for wyy) before MainActivity starts.
 */
package com.galroria.network.activitys;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.OpenIDHelper;
import com.galroria.network.utils.ToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;
import com.spotify.sdk.android.auth.AuthorizationClient;
import com.spotify.sdk.android.auth.AuthorizationResponse;
import com.tencent.qqmusic.third.api.contract.CommonCmd;
import com.tencent.qqmusic.third.api.contract.IQQMusicApi;
import com.tencent.qqmusic.third.api.contract.IQQMusicApiCallback;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PadAuthorizeActivity extends PadBaseActivity implements ServiceConnection {
    /**
     * action starts the QQ Music binding and wyy_action starts the wyy deep-link flow, as wired in
     * onCreate.
     */
    TextView wyy_action,action;
    ImageView logo_img;
    ImageView wyy_logo_img;

    /**
     * Assigned only in onServiceConnected, so it stays null until the first connection arrives.
     */
    IQQMusicApi qqmusicApi;
    /**
     * Set true in onServiceConnected and false in onServiceDisconnected; sayHiAndInitData stops
     * early while it is false.
     */
    boolean isBindQQMusicService = false;
    /**
     * Becomes true once any bindService call returns true, and stays true through later failed
     * retries because of the |=; onDestroy uses it to unbind exactly once.
     */
    boolean isQQMusicBound = false;

    /**
     * Filled from the decrypted requestAuth payload only after its sign check passes.
     */
    String openId = "";
    String openToken = "";
    String expireTime = "";

    /**
     * Static and volatile so a callback delivered to a new activity instance through onCreate can
     * still be matched; bindWyy sets it and isExpectedWyyState clears it on the first match, so
     * each state is accepted at most once.
     */
    private static volatile String wyyState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pad_authorize);
        wyy_action = findViewById(R.id.wyy_action);
        action = findViewById(R.id.action);
        logo_img = findViewById(R.id.logo_img);
        wyy_logo_img = findViewById(R.id.wyy_logo_img);
        logo_img.setImageResource(ToolsUtil.isZh(this)? R.drawable.icon_qq_text_logo:R.drawable.icon_qq_text_logo_en);

        wyy_logo_img.setImageResource(ToolsUtil.isZh(this)? R.drawable.ic_chinese_netease:R.drawable.ic_english_netease);

        action.setOnClickListener(v -> bindQQMusic());
        wyy_action.setOnClickListener(v -> bindWyy(this));
        // Handles the case where the hivischeme callback starts this activity from scratch instead
        // of reaching an existing instance.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if("hivischeme".equals(uri.getScheme()) && isExpectedWyyState(uri.toString()) && hasWyyCode(uri.toString())){
                // Takes the text between the first code marker and the state marker; for a
                // callback containing "%3Fcode%3DAB12%26state%3Dff00" the grant code is "AB12".
                // hasWyyCode has already ensured both markers exist, so both [1] indexes are
                // present.
                final String grant_code=uri.toString().split("%3Fcode%3D")[1].split("%26state%3D")[0];
                LogUtils.e("test", "onNewIntent"+" state:"+uri.toString().split("%3Fcode%3D")[1].split("%26state%3D")[1]);
                /*授权登录*/
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        uploadWyAuthentication(grant_code);
                    }
                },3000);

            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this callback and not the one
        // that first launched the activity.
        setIntent(intent);
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();

            // The && operands run left to right, so the pending state is consumed by
            // isExpectedWyyState even when hasWyyCode then returns false; such a callback makes a
            // fresh bindWyy necessary.
            if("hivischeme".equals(uri.getScheme()) && isExpectedWyyState(uri.toString()) && hasWyyCode(uri.toString())){
                final String grant_code=uri.toString().split("%3Fcode%3D")[1].split("%26state%3D")[0];
                LogUtils.e("test", "onNewIntent"+" state:"+uri.toString().split("%3Fcode%3D")[1].split("%26state%3D")[1]);
                /*授权登录*/
                uploadWyAuthentication(grant_code);

             }

        }
    }

    /*上传网易云音乐授权状态*/
    public void uploadWyAuthentication(String grant_code){
        // Request body sent as JSON: grantCode from the callback, terraceType "3" and
        // operationType "0", serialized with Gson.
        Map<String,String> map = new HashMap();
        map.put("grantCode",grant_code);
        map.put("terraceType","3");/*第三方平台类型，1.QQ音乐 3.网易云*/
        map.put("operationType","0");/*操作类型 0:授权*/
        LogUtils.e("test", "uploadWyAuthentication");
        LogUtils.e("test", "uploadWyAuthentication2");
        // The same authentication endpoint as the QQ Music upload; only the body fields differ.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).authentication(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(map))), new ModelListener() {
            @Override

            public void onSuccess(String response) throws Exception {
                LogUtils.e("test", "uploadWyAuthenticationonSuccess:"+response);
                ResopneBean data = gson.fromJson(response,ResopneBean.class);
                hideLoadingDialog();
                showCustomToast(getString(R.string.authorization_success),1000,true);

                LogUtils.e("test", "token:"+(UIApplication.myRetrofitManager.headerValue != null));
                // The platform is recorded before MainActivity starts, and finishAfterTransition
                // removes this screen from the back stack.
                UIApplication.platform = 2; /*1.QQ  2.网易云*/
                startActivity(new Intent(PadAuthorizeActivity.this,MainActivity.class));
                finishAfterTransition();

            }

            @Override
            public void onFailed(String ex) {
                LogUtils.e("test", "uploadWyAuthenticationonFailed:"+ex);
                hideLoadingDialog();
                showCustomToast(getString(R.string.authorization_failed),1000,false);


            }
        });

    }

    /**
     * Produces 32 lowercase hex characters from 16 SecureRandom bytes; %02x formats a Byte as
     * unsigned, so byte -1 becomes "ff" and every byte gives exactly two characters.
     */
    private static String newWyyState() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Reads the value after the first "%26state%3D" up to the next "%26" or the end; for
     * "...%26state%3Dab12%26x" the value is "ab12". Returns false when no state is pending or the
     * marker is missing, and clears wyyState only on an exact match.
     */
    private static boolean isExpectedWyyState(String callback) {
        String expected = wyyState;
        String marker = "%26state%3D";
        int start = callback.indexOf(marker);
        if (expected == null || start < 0) {
            return false;
        }
        String state = callback.substring(start + marker.length());
        int end = state.indexOf("%26");
        if (end >= 0) {
            state = state.substring(0, end);
        }
        if (!expected.equals(state)) {
            return false;
        }
        wyyState = null;
        return true;
    }

    /**
     * True when the code marker is present and followed by the state marker.
     */
    private static boolean hasWyyCode(String callback) {
        // The search for the state marker starts at the code marker, so the split in the callers
        // always finds a state marker after the code.
        int code = callback.indexOf("%3Fcode%3D");
        return code >= 0 && callback.indexOf("%26state%3D", code) >= 0;
    }

    /*
	 * 打开网易云音乐的授权页面，授权完成后通过 hivischeme 回调到本页面
	 * */
    public static void bindWyy(Context mContext) {
        try {
             // A new state is stored in the static field before the deep link starts, so whichever
             // instance receives the callback can verify it.
             String state = newWyyState();
             wyyState = state;
             // The authorize URL is percent-encoded inside the orpheus openurl parameter and
             // carries the state. The schemaUrl is encoded once more so that it decodes to a
             // hivischeme link back to this app.
             String schemeURL = "orpheus://openurl?url=https%3A%2F%2Fmusic.163.com%2Fst%2Fplatform%2Foauth%2Fauthorize%3FclientId%3DYOUR_CLIENT_ID%26state%3D" + state + "%26clientType%3Dios%26redirectUrl%3Dhttp%253A%252F%252Fnetwork.example%26schemaUrl%3Dorpheus%253A%252F%252Fdeeplink%253Fdeeplinkurl%253Dhivischeme%25253A%25252F%25252F";
             Uri uri = Uri.parse(schemeURL);
            // Throws when no installed app handles the orpheus scheme, which falls into the catch
            // and shows the not-installed message.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));

        }catch (Exception e) {
            // Callers must pass either this activity or MainActivity, since the else branch casts
            // the context to MainActivity.
            if (mContext instanceof PadAuthorizeActivity) {
                ((PadAuthorizeActivity) mContext).showToast(mContext.getString(R.string.authorization_failed_no_installed_wyy));
            } else {
                ((MainActivity)mContext).showToast(mContext.getString(R.string.authorization_failed_no_installed_wyy));
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Check if result comes from the correct activity
        if (requestCode == REQUEST_CODE) {
            // Reads the result with AuthorizationClient for requests started with REQUEST_CODE;
            // only the response type is logged.
            AuthorizationResponse response = AuthorizationClient.getResponse(resultCode, intent);

            LogUtils.e("test", "getAccessToken:"+response.getType());
            switch (response.getType()) {
                case TOKEN:
                    break;

                case ERROR:
                    break;

                default:
            }
        }
    }

    public static final int REQUEST_CODE = 1337;


    public void bindQQMusic() {
        showLoadingDialog(getString(R.string.authorizating));
        // Targets the QQ Music API service action inside the com.tencent.qqmusic package
        // explicitly.
        Intent intent = new Intent("com.tencent.qqmusic.third.api.QQMusicApiService");
        intent.setPackage("com.tencent.qqmusic");
        // Binds through the Application context, and onDestroy unbinds through the same
        // Application, as binding and unbinding must use the same context.
        boolean isStart = ((UIApplication) getApplication()).bindService(intent, this, BIND_AUTO_CREATE);
        LogUtils.e("test", "bindService:" + isStart);
        isQQMusicBound |= isStart;
        if (!isStart) {
            hideLoadingDialog();
            // When binding fails, the QQ Music process is launched and one retry is made after 100
            // ms. A successful retry continues through onServiceConnected and not through this
            // method.
            boolean isOpened = CommonCmd.startQQMusicProcess(this, getPackageName());
            LogUtils.e("test", "startQQMusicProcess:" + isOpened);
            handler.postDelayed(() -> {
                boolean isRetryStart = ((UIApplication) getApplication()).bindService(intent, this, BIND_AUTO_CREATE);
                LogUtils.e("test", "bindService:" + isRetryStart);
                isQQMusicBound |= isRetryStart;
                if (!isRetryStart) {
                    showToast(getString(R.string.authorization_failed_no_installed));
                }
            }, 100);

        } else {
            // On a first bind onServiceConnected is delivered later on the main thread, so this
            // call only hides the dialog and the handshake really starts from onServiceConnected.
            // If an earlier click already connected the service, the handshake runs now.
            sayHiAndInitData();

        }
    }


    private void sayHiAndInitData() {
        LogUtils.e("test", "sayHiAndInitData:"+isBindQQMusicService);
        if (!isBindQQMusicService) {
            hideLoadingDialog();
            return;
        }
        Bundle arg = new Bundle();
        // The "hi" handshake declares sdkVersionCode 10000 and platformType "phone"; only a reply
        // that commonOpen accepts leads to requestAuth.
        arg.putInt("sdkVersionCode", 10000);
        arg.putString("platformType", "phone");
        try {
            Bundle result = qqmusicApi.execute("hi", arg);
            LogUtils.e("test", "sayHiAndInitDataresult:" + result);
            if (commonOpen(result)) {
                // 开始进行授权
                startAIDLAuth();
            } else {
                hideLoadingDialog();
                // Code 7 has already opened the QQ Music login, so no failure toast is shown for
                // it. A null result makes getInt throw, which reaches the catch and shows the
                // failure toast.
                if(result.getInt("code")!=7){
                    showCustomToast(getString(R.string.authorization_failed),1000,false);
                }

            }
        } catch (Exception e) {
            LogUtils.e("test", "execute(\"hi\"Exception: " + e.getMessage());
            hideLoadingDialog();
            showCustomToast(getString(R.string.authorization_failed),1000,false);
        }
    }

    /**
     * Maps the reply code to whether auth may start: 5 triggers verifyCallerRequest, which starts
     * auth itself when it succeeds; 7 opens login; 2 stops; any other code returns true.
     * Bundle.getInt returns 0 for a missing key, so a reply without "code" counts as normal, while
     * a null bundle returns false.
     */
    private Boolean commonOpen(Bundle result) {
        Boolean enable = false;
        if (result != null) {
            int codeNum = result.getInt("code");
            if (codeNum == 5) {
                // 需要额外调用CommonCmd.verifyCallerIdentity请求OpenID权限验证
                LogUtils.e("test", "commonOpen: CommonCmd.verifyCallerIdentity 进行OpenID权限验证");
                verifyCallerRequest();
            } else if (codeNum == 7) {
                // 让用户登录QQ音乐
                String hostPackageName = "qqmusicapidemo://xxx";
                LogUtils.e("test", "commonOpen: CommonCmd.loginQQMusic 请求用户登录");

                CommonCmd.loginQQMusic(this, hostPackageName);
            } else if (codeNum == 2) {//ERROR_API_NOT_INITIALIZED
                LogUtils.e("test", "commonOpen: ERROR_API_NOT_INITIALIZED");
            } else {
                // 正常响应，下一步判断OpenID是否有权限
                LogUtils.e("test", "commonOpen:正常" + codeNum);
                enable = true;
            }
        }
        return enable;

    }


    //开始进行授权
    private void startAIDLAuth() {
        // 传入参数：Encrypt(str(当前时间戳))
        String test = String.valueOf(System.currentTimeMillis());
        Bundle arg = new Bundle();
        // The service expects the current millisecond timestamp encrypted by OpenIDHelper.
        arg.putString("encryptString", OpenIDHelper.getEncryptString(test));

        try {
            // The reply arrives through an IQQMusicApiCallback stub invoked by the remote service,
            // with the result code under "code".
            qqmusicApi.executeAsync("requestAuth", arg, new IQQMusicApiCallback.Stub() {
                @Override
                public void onReturn(Bundle res) throws RemoteException {
                    LogUtils.e("test", "requestAuth:" + res.getInt("code"));
                    int errorCode = res.getInt("code");
                    if (errorCode == 0) {
                        // 授权成功
                        boolean isSuccess = false;
                        // The encrypted reply is decrypted and parsed as JSON, and checkQMSign
                        // must accept its sign and nonce before any credential is stored. Any
                        // failure along the way leaves isSuccess false.
                        String returnVal = OpenIDHelper.decryptQQMEncryptString(res.getString("encryptString"));
                        if (returnVal != null) {
                            try {
                                // 解析返回参数
                                JSONTokener jsonTokener = new JSONTokener(returnVal);
                                JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
                                if (OpenIDHelper.checkQMSign(jsonObject.getString("sign"), jsonObject.getString("nonce"))) {
                                    isSuccess = true;
                                    openId = jsonObject.getString("openId");
                                    openToken = jsonObject.getString("openToken");
                                    expireTime = jsonObject.getString("expireTime");
                                    LogUtils.e("test", "授权成功 票据："
                                            + "$openId:" + openId);
                                    uploadAuthentication(openId,openToken,expireTime);

                                } else {
                                    hideLoadingDialog();
                                    showCustomToast(getString(R.string.authorization_failed),1000,false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideLoadingDialog();
                                showCustomToast(getString(R.string.authorization_failed),1000,false);
                            }
                        } else {
                            hideLoadingDialog();
                            showCustomToast(getString(R.string.authorization_failed),1000,false);
                        }
                        // Runs after every code-0 branch, so every failed decrypt, parse or sign
                        // check ends with the dialog hidden.
                        if (!isSuccess) {
                            LogUtils.e("test", "授权失败");
                            hideLoadingDialog();
                        }
                    } else if (errorCode == 5) {
                        // 需要额外调用CommonCmd.verifyCallerIdentity请求OpenID权限验证
                        LogUtils.e("test", "commonOpen: CommonCmd.verifyCallerIdentity 进行OpenID权限验证");
                        verifyCallerRequest();

                    } else if (errorCode == 7 || errorCode == 203) {
                        // 让用户登录QQ音乐
                        String hostPackageName = "qqmusicapidemo://xxx";
                        LogUtils.e("test", "commonOpen: CommonCmd.loginQQMusic 请求用户登录");

                        CommonCmd.loginQQMusic(PadAuthorizeActivity.this, hostPackageName);
                        hideLoadingDialog();

                    } else {
                        LogUtils.e("test", "授权失败" + errorCode);
                        hideLoadingDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showCustomToast(getString(R.string.authorization_failed),1000,false);
                            }
                        });
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            hideLoadingDialog();
        }
    }

    /*
    * 音乐授权上传认证信息
    * */
    private void uploadAuthentication(String openId, String openToken, String expireTime){
        // The body uses terraceType "1" and operationType "0", plus the device Android ID as
        // snCode and the expiry from the decrypted payload.
        Map<String,String> map = new HashMap<>();
        map.put("openId",openId);
        map.put("openToken",openToken);
        map.put("terraceType","1");
        map.put("snCode",ToolsUtil.getAndroidId(this));
        map.put("expireTime",expireTime);
        map.put("operationType","0");
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).authentication(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(map))), new ModelListener() {
            @Override
            public void onSuccess(String response) throws Exception {
                ResopneBean data = gson.fromJson(response,ResopneBean.class);
                hideLoadingDialog();
                showCustomToast(getString(R.string.authorization_success),1000,true);
                // Navigation is posted to the UI thread before the platform is set to 1 and
                // MainActivity is started.
                runOnUiThread(()->{
                    LogUtils.e("test", "token:"+(UIApplication.myRetrofitManager.headerValue != null));
                    UIApplication.platform = 1; /*1.QQ  2.网易云*/
                    startActivity(new Intent(PadAuthorizeActivity.this,MainActivity.class));
                    finishAfterTransition();
                });

            }

            @Override
            public void onFailed(String ex) {
                hideLoadingDialog();
                showCustomToast(getString(R.string.authorization_failed),1000,false);

            }
        });

    }

    @Override
    protected void onDestroy() {
        // The flag is reset before unbinding so a second onDestroy cannot unbind again.
        if (isQQMusicBound) {
            isQQMusicBound = false;
            ((UIApplication) getApplication()).unbindService(this);
        }
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogUtils.e("test", "onServiceConnected");
        // Wraps the binder as the QQ Music API and then runs the handshake now that
        // isBindQQMusicService is true.
        qqmusicApi = IQQMusicApi.Stub.asInterface(service);
        isBindQQMusicService = true;
        sayHiAndInitData();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtils.e("test", "onServiceDisconnected");
        // Later handshakes stop early, but qqmusicApi keeps its last value.
        isBindQQMusicService = false;
    }


    /**
     * 请求OpenID权限验证
     */
    private void verifyCallerRequest() {
        String curTime = String.valueOf(System.currentTimeMillis());
        // Encrypts the current time with the same OpenIDHelper scheme used by startAIDLAuth.
        String encryptString = OpenIDHelper.getEncryptString(curTime);
        String hostPackageName = "qqmusicapidemo://xxx";
        int ret = CommonCmd.verifyCallerIdentity(this, "174", getPackageName(), encryptString, hostPackageName);
        // Only a return of 0 continues to requestAuth; any other value ends the flow here without
        // a toast.
        if (ret == 0) {
            // 开始进行授权
            startAIDLAuth();
        }
    }


}
