/*
 * Launch screen that chooses the next screen from a stored login token. With no token it opens
 * LoginActivity. With a token it builds MyRetrofitManager, sets the token as its Authorization
 * header and opens MainActivity. On both paths BaseActivity.finishMainActivity is called first
 * when UIApplication.isScrcpying is set, and the splash then finishes. Before the layout is set,
 * it makes the status bar translucent and tinted.
 */
package com.galroria.network.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.customViews.SystemBarTintManager;
import com.galroria.network.networks.MyRetrofitManager;
import com.galroria.network.utils.MyToolsUtil;

import io.flutter.adapter.LogUtils;

import okhttp3.Cache;

public class SplashActivity extends AppCompatActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView, so the status bar style
        // is in place before the layout is attached.
        initNocationBar(android.R.color.transparent);//初始化顶部标题栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        goFirstActivity();
    }

    private void goFirstActivity() {
        SharedPreferences preferences = getSharedPreferences("hivinetwork", MODE_PRIVATE);
        // A missing key returns the default empty string, so an absent token and a stored empty
        // one both take the login branch.
        String token = preferences.getString("token","");
        LogUtils.e("test","token exists:"+!TextUtils.isEmpty(token));
        if (TextUtils.isEmpty(token)) {
            if (UIApplication.isScrcpying) {
                BaseActivity.finishMainActivity();
            }
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }else{
            ((UIApplication) getApplication()).initializeFlutterBoostLazy();
            String engineId = UIApplication.RECOMMEND_ENGINE_ID;
            UIApplication.myRetrofitManager = new MyRetrofitManager();
            // The HTTP response cache lives in the app's cache directory and is capped at 10 *
            // 1024 * 1024 = 10485760 bytes, or 10 MiB.
            UIApplication.myRetrofitManager.init("https://network.example/api/", new Cache(getCacheDir(), 10 * 1024 * 1024), UIApplication.instance);
            // The field is assigned through the class name, so it is static. Reading it through
            // the application instance on the next lines reaches the manager just created, which
            // gets the token as its Authorization header value.
            UIApplication.authorization = token;
            ((UIApplication) getApplication()).myRetrofitManager.headerKey = "Authorization";
            ((UIApplication) getApplication()).myRetrofitManager.headerValue = UIApplication.authorization;

            if (UIApplication.isScrcpying) {
                BaseActivity.finishMainActivity();
            }
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // Reached on both branches, so the splash is removed and Back from the next screen does
        // not return to it.
        finish();
    }

    /**
     * 设置透明通知栏
     * @param on true为透明 false为不透明
     */
    private void setTranslucentStatus(boolean on) { //设置系统状态栏
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // OR-ing the flag in sets it and AND-ing with its complement clears it, leaving other
        // window flags untouched. The change applies only once setAttributes is called. In this
        // class the method is only called with true.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
    
    public void initNocationBar(int color) {
        // The translucent status bar comes first, then SystemBarTintManager paints the given color
        // resource behind it. onCreate passes android.R.color.transparent.
        setTranslucentStatus(true);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(color);//通知栏所需颜色
        //平板设备上改用透明的系统状态栏背景
        if (MyToolsUtil.isTabletDeviceTrue(this)) {
            Window window = getWindow();
            // On tablets the translucent flag set just above is cleared and the window draws its
            // own bar background. Window.setStatusBarColor takes effect only with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared. The tint
            // manager has already been enabled either way.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
