/*
 * Runs the tablet phone-and-SMS-code login. Input changes, the agreement checkbox and the
 * area-code picker all feed updateLoginBtn, which enables or disables the two action buttons. Both
 * buttons call request, which posts a JSON body through the shared Retrofit manager. On a
 * successful login, the token is stored on UIApplication, set as the manager's header and saved to
 * preferences, and then the authorisation screen opens.
 */
package com.galroria.network.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.LoginResponeBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityLoginPadBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.networks.MyRetrofitManager;
import com.galroria.network.utils.ToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 平板验证码登录: the tablet login chooser. It logs in by phone and SMS code and switches to the
 * password (PadLoginByPswActivity) and QR code (PadLoginByQRCodeActivity) logins, which come back
 * here. After login the music platforms are authorised on PadAuthorizeActivity.
 */
public class PadLoginActivity extends PadBaseActivity<ActivityLoginPadBinding> {
    /**
     * Agreement checkbox state. It starts false, so login stays disabled until the row is tapped.
     */
    boolean isChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login_pad);
        // The manager is a static on UIApplication, so only the first screen to get here creates
        // it, with a 10 * 1024 * 1024 = 10,485,760 byte response cache.
        if (UIApplication.myRetrofitManager == null) {
            UIApplication.myRetrofitManager = new MyRetrofitManager();
            UIApplication.myRetrofitManager.init("https://network.example/api/", new Cache(getCacheDir(), 10 * 1024 * 1024), UIApplication.instance);
        }
        initViews();
    }

    private void initViews() {
        // Exactly one of the two titles shows, chosen by whether the device language is Chinese.
        binding.titleTv.setVisibility(ToolsUtil.isZh(this) ? View.VISIBLE : View.GONE);
        binding.titleTv2.setVisibility(ToolsUtil.isZh(this) ? View.GONE : View.VISIBLE);
        // Request code 1001 is the one onActivityResult checks to read the picked area code.
        binding.areaTv.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectAreaCodeActivity.class), 1001));
        binding.checkboxLayout.setOnClickListener(v -> {
            isChecked = !isChecked;
            binding.checkbox.setImageResource(isChecked ? R.drawable.check_h : R.drawable.check_df);
            updateLoginBtn();
        });
        // One watcher serves both fields, so every edit to the phone or the code re-runs the
        // button checks.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginBtn();
            }
        };
        binding.phoneEdt.addTextChangedListener(watcher);
        binding.authEdt.addTextChangedListener(watcher);
        binding.agreeTv.setText(getString(R.string.auto_agree) + getString(R.string.privacy_policy) + getString(R.string.and) + getString(R.string.usage_policies) + getString(R.string.auto_agree_end));
        binding.getAuthTv.setOnClickListener(v -> request(false));
        binding.loginBtn.setOnClickListener(v -> request(true));
        binding.passwordToggle.setOnClickListener(v -> {
            startActivity(new Intent(this, PadLoginByPswActivity.class));
            // This screen finishes instead of staying below the password screen.
            finishAfterTransition();
        });
        binding.qrcodeToggle.setOnClickListener(v -> {
            // Tells the QR code screen it was opened from this login, which its toggle returns to.
            startActivity(new Intent(this, PadLoginByQRCodeActivity.class).putExtra("from", "login"));
            finishAfterTransition();
        });
        // Run once at start so the buttons match the current field contents before any edit.
        updateLoginBtn();
    }

    private boolean phoneValid() {
        // With +86 the number needs at least 11 characters, otherwise 5; for example "+1" with
        // "12345" passes, but "+86" with "12345" fails.
        return binding.phoneEdt.getText().length() >= (binding.areaTv.getText().toString().equals("+86") ? 11 : 5);
    }

    private void updateLoginBtn() {
        // Login needs a valid phone, a code of exactly 4 characters and the agreement ticked. The
        // get-code button needs only the phone.
        boolean enable = phoneValid() && binding.authEdt.getText().length() == 4 && isChecked;
        binding.loginBtn.setEnabled(enable);
        binding.getAuthTv.setEnabled(phoneValid());
        binding.loginBtn.setBackgroundResource(enable ? (ToolsUtil.isZh(this) ? R.drawable.log_in_button_choose : R.drawable.log_in_button_choose_us)
                : (ToolsUtil.isZh(this) ? R.drawable.log_in_button_unchoose : R.drawable.log_in_button_unchoose_us));
    }

    /**
     * Sends the SMS code request, or with login the code itself.
     */
    private void request(boolean login) {
        // Checked before the loading dialog appears, so an offline tap leaves no dialog to hide.
        if (!DeviceUtil.isNetworkAvailable(this)) {
            showCustomToast(getString(R.string.not_connect_network), 1000, false);
            return;
        }
        showLoadingDialog(getString(login ? R.string.logining : R.string.getting_auth));
        Map<String, String> map = new HashMap<>();
        map.put("tel", binding.phoneEdt.getText().toString());
        // The plus sign is stripped, so "+86" is sent as "86".
        map.put("area", binding.areaTv.getText().toString().replace("+", ""));
        if (login) {
            // Only the login request carries the code, and the endpoint below is picked by the
            // same flag.
            map.put("code", binding.authEdt.getText().toString());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        ApiService api = UIApplication.myRetrofitManager.createString(ApiService.class);
        UIApplication.myRetrofitManager.excute(login ? api.doLogin(body) : api.getSmsCode(body), new ModelListener() {
            @Override
            public void onSuccess(String s) throws Exception {
                hideLoadingDialog();
                ResopneBean resopneBean = gson.fromJson(s, ResopneBean.class);
                // Any server code other than 200 shows the server's message. A 200 for the SMS
                // request does nothing more.
                if (resopneBean.getCode() != 200) {
                    showCustomToast(resopneBean.getMessage(), 1000, false);
                } else if (login) {
                    // The token gets a "Bearer " prefix, is set as the shared manager's
                    // Authorization header and is written to preferences with a synchronous
                    // commit.
                    UIApplication.authorization = "Bearer " + gson.fromJson(s, LoginResponeBean.class).getData().getToken();
                    UIApplication.myRetrofitManager.headerKey = "Authorization";
                    UIApplication.myRetrofitManager.headerValue = UIApplication.authorization;
                    sharedPreferences.edit().putString("token", UIApplication.myRetrofitManager.headerValue).commit();
                    ((UIApplication) getApplication()).initializeFlutterBoostLazy();
                    // Starting the next screen is posted to the UI thread, because this callback
                    // is not assumed to run there.
                    runOnUiThread(() -> {
                        startActivity(new Intent(PadLoginActivity.this, PadAuthorizeActivity.class));
                        finish();
                    });
                }
            }

            @Override
            public void onFailed(String s) {
                hideLoadingDialog();
                // The failure text is a fixed string per mode, and the callback's argument is not
                // shown.
                showCustomToast(getString(login ? R.string.login_failed : R.string.get_auth_failed), 1000, false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent is enough to apply its "phonecode"
        // extra.
        if (requestCode == 1001 && data != null) {
            binding.areaTv.setText(data.getStringExtra("phonecode"));
            // The maximum length is 11 for +86 and 15 otherwise, matching the 11 and 5 minimums in
            // phoneValid, and the button state is refreshed because validity depends on the area
            // code.
            binding.phoneEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(binding.areaTv.getText().toString().equals("+86") ? 11 : 15)});
            updateLoginBtn();
        }
    }
}
