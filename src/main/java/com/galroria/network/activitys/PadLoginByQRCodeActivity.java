/*
 * Signs a pad in by QR code. It asks the server for a login code, draws the returned id as a QR
 * image, then polls that id every two seconds. Polling stops when a response carries a token,
 * returns an ignored code or an unhandled status, or the budget reaches zero. One main-thread
 * handler carries both the delayed polls and the encoder's result messages, so clearing it in
 * getQr or onDestroy stops polling and drops any pending image. Once a token arrives it becomes
 * the Authorization header and is saved. The authentication list then decides whether MainActivity
 * or PadAuthorizeActivity opens next.
 */
package com.galroria.network.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.GetQrCodeResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.UpgradeUtils;
import com.galroria.network.zxing.encoding.QRCodeEncoder;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

/**
 * The gson and sharedPreferences used by the callbacks below are not declared here and come from
 * PadBaseActivity.
 */
public class PadLoginByQRCodeActivity extends PadBaseActivity {
    TextView password_toggle, reset_tv;
    ImageView image_view;
    FrameLayout reset_view;
    /**
     * Replaced by each setQrCode call and set to null when the encoder reports failure.
     */
    private QRCodeEncoder qrCodeEncoder;
    /**
     * Polling budget in seconds, reduced by 2 per answered or failed poll, so 300 allows 150 polls. Polling
     * stops only when this equals exactly 0, so the start value must stay even.
     */
    long time = 5 * 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_qrcode_pad);
        password_toggle = findViewById(R.id.password_toggle);
        // The launching intent must carry a "from" extra, because equals is called on it directly.
        // Both the toggle's label and the screen it opens depend on whether that extra is "login".
        password_toggle.setText(getIntent().getStringExtra("from").equals("login") ? getString(R.string.auth_login) : getString(R.string.password_login));
        password_toggle.setOnClickListener(v -> {
            startActivity(new Intent(PadLoginByQRCodeActivity.this, getIntent().getStringExtra("from").equals("login") ? PadLoginActivity.class : PadLoginByPswActivity.class));
            finishAfterTransition();
        });
        image_view = findViewById(R.id.image_view);
        reset_tv = findViewById(R.id.reset_tv);
        reset_view = findViewById(R.id.reset_view);
        reset_tv.setOnClickListener(v -> {
            getQr();
        });
        // The first code is requested as soon as the screen is created; tapping the reset text
        // requests a fresh one later.
        getQr();
    }

    private void setQrCode(String url) {
        View view = findViewById(R.id.encode_view);
        Intent intent = new Intent();
        // The action and extras tell QRCodeEncoder to encode the given string as plain text in QR
        // format.
        intent.setAction("com.example.qrbarcode.client.android.ENCODE2");
        intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
        intent.putExtra("ENCODE_DATA", url);
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
        // The QR side is 7/8 of the shorter side of encode_view, so a 400 by 600 view gives a 350
        // pixel code.
        int max = view.getWidth() < view.getHeight() ? view.getWidth() : view.getHeight();
        qrCodeEncoder = new QRCodeEncoder(this, intent);
        setTitle(getString(R.string.app_name) + " - " + qrCodeEncoder.getTitle());
        // The result comes back to handler as encode_succeeded with the Bitmap in obj, or as
        // encode_failed.
        qrCodeEncoder.requestBarcode(handler, max * 7 / 8);
    }


    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so its messages and posted polls run on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case R.id.encode_succeeded:
                    Bitmap bmp = (Bitmap) msg.obj;
                    image_view.setImageBitmap(bmp);
                    break;

                case R.id.encode_failed:
                    qrCodeEncoder = null;
                    break;
            }
        }
    };

    private void getQr() {
        // Clears any poll still queued from an earlier code, so a reset tap never leaves two
        // polling chains running.
        handler.removeCallbacksAndMessages(null);
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getQr(), new ModelListener() {
            @Override
            public void onSuccess(String string) throws Exception {
                ResopneBean resopneBean = gson.fromJson(string, ResopneBean.class);
                LogUtils.e("test", "getQr:" + string);
                // These codes end the request with no UI change and no polling.
                if (resopneBean.getCode() == 30003 || resopneBean.getCode() == 30001) {
                    return;
                }
                if (resopneBean.getCode() == 40006) {
                    return;
                }
                GetQrCodeResultBean getQrCodeResultBean = gson.fromJson(string, GetQrCodeResultBean.class);
                // Only this status starts polling. The budget is reset to 300 so a new code gets
                // the full 150 polls, and the first poll waits two seconds.
                if (getQrCodeResultBean.getData().getStatus() == 1) {
                    reset_view.setVisibility(View.GONE);
                    image_view.setVisibility(View.VISIBLE);
                    setQrCode(getQrCodeResultBean.getData().getId());
                    time = 5 * 60;
                    handler.postDelayed(() -> {
                        getQrWithId(getQrCodeResultBean.getData().getId());
                    }, 2000);
                } else if (getQrCodeResultBean.getData().getStatus() == 4) {
                    reset_tv.setText("已取消登录，点击重新获取");
                    reset_view.setVisibility(View.VISIBLE);
                    image_view.setVisibility(View.GONE);
                } else if (getQrCodeResultBean.getData().getStatus() == 5) {
                    reset_tv.setText("二维码已过期，点击重新获取");
                    reset_view.setVisibility(View.VISIBLE);
                    image_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String erromsg) {
                LogUtils.e("test", "getMusicTerraceListf:" + erromsg);
            }
        });
    }

    private void getQrWithId(String id) {
        // A poll posted by a response that arrived after onDestroy ends here.
        if (isDestroyed()) return;
        // Every poll asks about the same id. Each branch for statuses 1, 2, 4 and 5 re-posts this
        // method with that id while budget remains. Status 3, unknown statuses and the ignored
        // codes post nothing, which ends the chain.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getQr(id), new ModelListener() {
            @Override
            public void onSuccess(String string) throws Exception {
                // Counted before parsing, so ignored codes still use up budget. onFailed counts
                // and posts the next poll the same way.
                time = time - 2;
                ResopneBean resopneBean = gson.fromJson(string, ResopneBean.class);
                LogUtils.e("test", "getQr:" + string);
                if (resopneBean.getCode() == 30003 || resopneBean.getCode() == 30001) {
                    return;
                }
                if (resopneBean.getCode() == 40006) {
                    return;
                }
                GetQrCodeResultBean getQrCodeResultBean = gson.fromJson(string, GetQrCodeResultBean.class);
                if (getQrCodeResultBean.getData().getStatus() == 1) {
                    reset_view.setVisibility(View.GONE);
                    image_view.setVisibility(View.VISIBLE);
                    // The code is redrawn from the id in each status-1 answer.
                    setQrCode(getQrCodeResultBean.getData().getId());
                    // With 300 to start and steps of 2, this turns false after the 150th counted
                    // response.
                    if (time != 0) {
                        handler.postDelayed(() -> {
                            getQrWithId(id);
                        }, 2000);
                    }
                } else if (getQrCodeResultBean.getData().getStatus() == 4) {
                    reset_tv.setText("已取消登录，点击重新获取");
                    reset_view.setVisibility(View.VISIBLE);
                    image_view.setVisibility(View.GONE);
                    // The reset text is enabled again so a new code can be requested while polling
                    // continues.
                    reset_tv.setEnabled(true);
                    if (time != 0) {
                        handler.postDelayed(() -> {
                            getQrWithId(id);
                        }, 2000);
                    }
                } else if (getQrCodeResultBean.getData().getStatus() == 5) {
                    reset_tv.setText("二维码已过期，点击重新获取");
                    reset_view.setVisibility(View.VISIBLE);
                    image_view.setVisibility(View.GONE);
                    // As in the branch above, the reset text becomes tappable again.
                    reset_tv.setEnabled(true);
                    if (time != 0) {
                        handler.postDelayed(() -> {
                            getQrWithId(id);
                        }, 2000);
                    }
                } else if (getQrCodeResultBean.getData().getStatus() == 2) {
                    reset_tv.setText("已扫描成功");
                    reset_view.setVisibility(View.VISIBLE);
                    image_view.setVisibility(View.GONE);
                    // Disabled in this state, so tapping cannot start a new code; the 4 and 5
                    // branches enable it again.
                    reset_tv.setEnabled(false);
                    if (time != 0) {
                        handler.postDelayed(() -> {
                            getQrWithId(id);
                        }, 2000);
                    }
                } else if (getQrCodeResultBean.getData().getStatus() == 3) {
                    // No further poll is posted. The token is installed as the Authorization
                    // header for later requests and saved under "token". Saving uses commit, which
                    // writes synchronously before getTerraceList runs.
                    UIApplication.authorization = "Bearer " + getQrCodeResultBean.getData().getToken();
                    UIApplication.myRetrofitManager.headerKey = "Authorization";
                    UIApplication.myRetrofitManager.headerValue = UIApplication.authorization;
                    sharedPreferences.edit().putString("token", UIApplication.myRetrofitManager.headerValue).commit();
                    getTerraceList();
                }
            }

            @Override
            public void onFailed(String erromsg) {
                LogUtils.e("test", "getMusicTerraceListf:" + erromsg);
                time = time - 2;
                if (time != 0) {
                    handler.postDelayed(() -> {
                        getQrWithId(id);
                    }, 2000);
                }
            }
        });
    }


    private void getTerraceList() {
        // Sends the app's version code as a string together with the platform name "android".
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getAuthentication(UpgradeUtils.getVersionCode(this, getPackageName()) + "", "android"), new ModelListener() {
            @Override
            public void onSuccess(String string) throws Exception {
                ResopneBean resopneBean = new Gson().fromJson(string, ResopneBean.class);
                LogUtils.e("test", "getMusicTerraceLists1:" + string);
                if (resopneBean.getCode() == 30003 || resopneBean.getCode() == 30001) {
                    return;
                }
                if (resopneBean.getCode() == 40006) {
                    return;
                }
                Gson gson1 = new Gson();
                GetAuthenticationResultBean loginResultBean = gson1.fromJson(string, GetAuthenticationResultBean.class);
                // The first entry whose isOverdue is "1" opens MainActivity. If none matches,
                // including an empty list, PadAuthorizeActivity opens instead. Both paths finish
                // this screen.
                for (GetAuthenticationResultBean.DataDTO dataDTO : loginResultBean.getData()) {
                    if (dataDTO.getIsOverdue().equals("1")) {
                        runOnUiThread(() -> {
                            startActivity(new Intent(PadLoginByQRCodeActivity.this, MainActivity.class));
                            finish();
                        });
                        return;
                    }
                }
                runOnUiThread(() -> {
                    LogUtils.e("test", "token:" + UIApplication.myRetrofitManager.headerValue);
                    startActivity(new Intent(PadLoginByQRCodeActivity.this, PadAuthorizeActivity.class));
                    finish();
                });
            }

            @Override
            public void onFailed(String erromsg) {
                // On failure the user stays on this screen, although the token has already been
                // saved.
                LogUtils.e("test", "getMusicTerraceListf:" + erromsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops queued polls and encoder messages so nothing posted by this screen runs after it
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
