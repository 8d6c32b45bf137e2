/*
 * Runs SMS-code login in two steps that render() switches between. In the phone step, a number
 * long enough for its area code enables Next; the code step appears once the server accepts a code
 * request, and a 4-character code there enables Login. Form state lives in LoginViewModel's
 * LoginModel, and every change is redrawn by render. Requests go out as maps, with the area code
 * stripped of its plus sign, and a 60-second countdown blocks repeated code requests. Successful
 * logins, by code or by a third-party account, store the bearer token in the shared Retrofit
 * manager and in preferences before MainActivity starts.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.LoginResponeBean;
import com.galroria.network.databinding.ActivityLoginBinding;
import com.galroria.network.models.LoginModel;
import com.galroria.network.networks.MyRetrofitManager;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.viewModels.LoginViewModel;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Cache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证码登录界面: the screen the app opens with no stored token. The phone number and the SMS code
 * log in through LoginViewModel; the form state is one LoginModel. A WeChat account logs in the
 * same way with its id, and a new one is bound to a phone first (BindPhoneNumberActivity).
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Owns the LoginModel LiveData; handlers change the form only through its update methods and
     * read the current value with getValue().
     */
    LoginViewModel loginViewModel;
    /**
     * True from a successful SMS send until the 60-second countdown finishes.
     */
    boolean countdowning = false;
    /**
     * Kept so onDestroy can cancel a running countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login);
        // With no stored token nothing has created the shared Retrofit manager yet; it is made
        // here without an Authorization header, once per process.
        if (UIApplication.myRetrofitManager == null) {
            UIApplication.myRetrofitManager = new MyRetrofitManager();
            // The response cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes in the app's
            // cache directory.
            UIApplication.myRetrofitManager.init("https://network.example/api/", new Cache(getCacheDir(), 10 * 1024 * 1024), UIApplication.instance);
        }
        // Scoped to this activity, so the form state survives a configuration change while the
        // screen lives.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.getLoginModel().observe(this, new LoginObserver(this, 2));
        // Records whether the device language is Chinese, which render uses to pick titleTv or
        // titleTv2.
        loginViewModel.updateIsZn(MyToolsUtil.isZh(this));
        initListener();
    }

    /**
     * The login screens do not bind MainService.
     */
    @Override
    public void onServiceConnected() {
    }

    private void initListener() {
        binding.areaTv.setOnClickListener(new LoginClickListener(this, 0));
        binding.checkbox.setOnClickListener(new LoginClickListener(this, 1));
        binding.nextTv.setOnClickListener(new LoginClickListener(this, 2));
        binding.getAuthTv.setOnClickListener(new LoginClickListener(this, 3));
        binding.loginBtn.setOnClickListener(new LoginClickListener(this, 4));
        binding.pswLoginTv.setOnClickListener(new LoginClickListener(this, 5));
        binding.wxLoginBtn.setOnClickListener(new LoginClickListener(this, 6));
        binding.qqLoginBtn.setOnClickListener(new LoginClickListener(this, 7));
        binding.closeBtn.setOnClickListener(new LoginClickListener(this, 8));
        binding.getRoot().setOnClickListener(new LoginClickListener(this, 9));
        // The same concatenated text is reused as the message of the agreement dialog in
        // onGetAuthClick.
        binding.agreeTv.setText(getString(R.string.auto_agree) + getString(R.string.privacy_policy) + getString(R.string.and) + getString(R.string.usage_policies) + getString(R.string.auto_agree_end));
        binding.phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates the working number, which render checks to enable Next.
                loginViewModel.updateWorkPhoneNumber(s.toString());
            }
        });
        binding.authEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Login needs a code of exactly 4 characters, as on the bind-phone screen.
                boolean enable = s.length() == 4;
                // The disabled colour is the same #111111 with alpha 0x50, about 31% opacity.
                binding.loginBtn.setEnabled(enable);
                binding.loginBtn.setCardBackgroundColor(Color.parseColor(enable ? "#111111" : "#50111111"));
            }
        });
    }

    /**
     * Shows the form: the phone step, or once a code was sent (auth mode) the code step.
     */
    private void render(LoginModel model) {
        binding.titleTv.setVisibility(model.isZn() ? View.VISIBLE : View.GONE);
        binding.titleTv2.setVisibility(model.isZn() ? View.GONE : View.VISIBLE);
        binding.areaTv.setText(model.getAreaCode());
        binding.checkbox.setImageResource(model.isChecked() ? R.drawable.check_h : R.drawable.check_df);
        // Example: with "+86" a 10-digit number is too short and 11 digits pass; with any other
        // area code 5 digits already pass.
        boolean valid = model.getWorkingPhoneNumber().length() >= (TextUtils.equals(model.getAreaCode(), "+86") ? 11 : 5);
        binding.nextTv.setEnabled(valid);
        binding.nextTv.setTextColor(Color.parseColor(valid ? "#111111" : "#888888"));
        // Exactly one of the two steps is visible, and authMode picks which.
        int phoneStep = model.isAuthMode() ? View.GONE : View.VISIBLE;
        binding.phoneEdt.setVisibility(phoneStep);
        binding.areaTv.setVisibility(phoneStep);
        binding.nextTv.setVisibility(phoneStep);
        int codeStep = model.isAuthMode() ? View.VISIBLE : View.GONE;
        binding.authEdt.setVisibility(codeStep);
        binding.getAuthTv.setVisibility(codeStep);
        binding.loginBtn.setVisibility(codeStep);
        // The TextWatcher only fires on edits, so entering the code step with a code of other than
        // 4 characters would keep a stale button state; this resets the button to disabled.
        if (model.isAuthMode() && binding.authEdt.length() != 4) {
            binding.loginBtn.setEnabled(false);
            binding.loginBtn.setCardBackgroundColor(Color.parseColor("#50111111"));
        }
    }

    private void onAreaClick(View v) {
        // 1001 must match the request code checked in onActivityResult.
        startActivityForResult(new Intent(this, SelectAreaCodeActivity.class), 1001);
    }

    private void onCheckboxClick(View v) {
        // Toggles the agreement flag; render redraws the checkbox from the new model.
        loginViewModel.reverseIsChecked();
    }

    /**
     * Asks for the code. The agreement must be ticked first; the dialog ticks it on agreement.
     */
    private void onGetAuthClick(View v) {
        // A request made while the countdown runs is ignored without feedback.
        if (countdowning) {
            return;
        }
        // Without the tick the request stops here, and nothing is sent until the agreement is
        // accepted.
        if (!loginViewModel.getLoginModel().getValue().isChecked()) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(binding.agreeTv.getText())
                    .setPositiveButton(getString(android.R.string.ok), new LoginDialogClickListener(this, 0))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .create();
            dialog.setOnShowListener(new LoginDialogShowListener());
            dialog.show();
            return;
        }
        // Checked before the loading dialog is shown, so no dialog is left open when offline.
        if (!DeviceUtil.isNetworkAvailable(this)) {
            showCustomToast(getString(R.string.not_connect_network), 1000, false);
            return;
        }
        // The model is read once, and the callback below uses this snapshot's working number.
        LoginModel model = loginViewModel.getLoginModel().getValue();
        showLoadingDialog(getString(R.string.getting_auth));
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("tel", model.getWorkingPhoneNumber());
        // The area is sent without its plus sign, so "+86" goes out as "86".
        bodyMap.put("area", model.getAreaCode().replace("+", ""));
        // The observer is registered anew on each request and is tied to this screen's lifecycle.
        loginViewModel.getAuthCode(bodyMap).observe(this, resopneBean -> {
            hideLoadingDialog();
            if (resopneBean != null && resopneBean.getCode() == 200) {
                // The number the code was sent to is copied into phoneNumber, which onLoginClick
                // sends, so later edits of the working number do not change the login.
                loginViewModel.updatePhoneNumber(model.getWorkingPhoneNumber());
                loginViewModel.updateAuthMode(true);
                startCountdown();
            } else {
                // A null reply, or one with an empty message, falls back to the generic failure
                // text.
                showCustomToast(resopneBean == null || TextUtils.isEmpty(resopneBean.getMessage()) ? getString(R.string.get_auth_failed) : resopneBean.getMessage(), 1000, false);
            }
        });
    }

    private void startCountdown() {
        countdowning = true;
        // Runs 60 s in 1 s ticks; integer division shows 59,999 ms left as "59s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The countdown text replaces the get-code label until onFinish restores it.
                binding.getAuthTv.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                countdowning = false;
                binding.getAuthTv.setText(getString(R.string.get_auth_code));
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops later ticks and onFinish from writing to the views of a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void onLoginClick(View v) {
        if (!DeviceUtil.isNetworkAvailable(this)) {
            showCustomToast(getString(R.string.not_connect_network), 1000, false);
            return;
        }
        LoginModel model = loginViewModel.getLoginModel().getValue();
        showLoadingDialog(getString(R.string.logining));
        Map<String, Object> bodyMap = new HashMap<>();
        // Sends phoneNumber, not the working number: it is the one set when the code request
        // succeeded.
        bodyMap.put("tel", model.getPhoneNumber());
        // The code is read from the field itself, not from the model.
        bodyMap.put("code", binding.authEdt.getText().toString());
        bodyMap.put("area", model.getAreaCode().replace("+", ""));
        loginViewModel.login(bodyMap).observe(this, new LoginObserver(this, 1));
    }

    /**
     * Logs in with a third-party account (loginType "2" WeChat, "4" Apple, "5" Weibo) once its
     * sign-in has answered with the account's id and name.
     */
    public void loginByThirdParty(String loginType, String thirdPartyId, String thirdPartyName) {
        showLoadingDialog(getString(R.string.logining));
        Map<String, Object> bodyMap = new HashMap<>();
        // loginType, thirdPartyId and thirdPartyName make up the whole request body; no phone
        // number or code is sent.
        bodyMap.put("loginType", loginType);
        bodyMap.put("thirdPartyId", thirdPartyId);
        bodyMap.put("thirdPartyName", thirdPartyName);
        // Also stored on this screen's intent so that, if the account is unknown,
        // onThirdPartyLoginResult can pass them on to BindPhoneNumberActivity.
        getIntent().putExtra("loginType", loginType).putExtra("thirdPartyId", thirdPartyId).putExtra("thirdPartyName", thirdPartyName);
        loginViewModel.login(bodyMap).observe(this, new LoginObserver(this, 0));
    }

    private void onWechatClick(View v) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Without the WeChat app no sign-in request can be sent, so the toast ends the attempt.
        if (!api.isWXAppInstalled()) {
            showCustomToast(getString(R.string.authorization_failed_no_installed), 1000, false);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns the state value unchanged with its reply; the snsapi_userinfo scope asks
        // for the user's profile.
        req.state = "login";
        api.sendReq(req);
    }

    private void onQQClick(View v) {
        // No QQ sign-in is bundled; without the QQ app there is nothing to sign in with.
        showCustomToast(getString(R.string.authorization_failed_no_installed), 1000, false);
    }

    private void saveTokenAndGoMain(LoginResponeBean bean) {
        // Kept as "Bearer <token>" in the request header and in preferences under "token", as the
        // other login screens do.
        UIApplication.authorization = "Bearer " + bean.getData().getToken();
        UIApplication.myRetrofitManager.headerKey = "Authorization";
        UIApplication.myRetrofitManager.headerValue = UIApplication.authorization;
        // commit() writes synchronously, so the token is stored before MainActivity starts.
        sharedPreferences.edit().putString("token", UIApplication.myRetrofitManager.headerValue).commit();
        // The start with a stored token sets FlutterBoost up in SplashActivity; a fresh login does
        // it here, before MainActivity.
        ((UIApplication) getApplication()).initializeFlutterBoostLazy();
        startActivity(new Intent(this, MainActivity.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        // Finishing after the shared transition removes the login screen from the back stack once
        // the animation ends.
        finishAfterTransition();
    }

    public static void lambda$initListener$0(LoginActivity activity, View view) {
        activity.onAreaClick(view);
    }

    public static void lambda$initListener$1(LoginActivity activity, View view) {
        activity.onCheckboxClick(view);
    }

    public static void lambda$initListener$2(LoginActivity activity, View view) {
        activity.onGetAuthClick(view);
    }

    public static void lambda$initListener$3(LoginActivity activity, View view) {
        // Same action as lambda$initListener$2: both ask for a code.
        activity.onGetAuthClick(view);
    }

    public static void lambda$initListener$4(LoginActivity activity, View view) {
        activity.onLoginClick(view);
    }

    public static void lambda$initListener$5(LoginActivity activity, View view) {
        // Opens password login and finishes this screen, so back from there does not return here.
        activity.startActivity(new Intent(activity, LoginByPswActivity.class));
        activity.finishAfterTransition();
    }

    public static void lambda$initListener$6(LoginActivity activity, View view) {
        activity.onWechatClick(view);
    }

    public static void lambda$initListener$7(LoginActivity activity, View view) {
        activity.onQQClick(view);
    }

    public static void lambda$initListener$8(LoginActivity activity, View view) {
        // Goes through onBackPressed, so close also steps back from the code step before asking to
        // quit.
        activity.onBackPressed();
    }

    public static void lambda$initListener$9(LoginActivity activity, View view) {
        activity.hideSoftInputFromWindow();
    }

    /**
     * Agreement dialog: agreeing ticks the box and asks for the code.
     */
    public static void onFirstDialogClick(LoginActivity activity, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.loginViewModel.updateIsChecked(true);
        // onGetAuthClick does not use its view argument, so null is passed.
        activity.onGetAuthClick(null);
    }

    /**
     * Quit dialog: quitting closes every screen.
     */
    public static void onSecondDialogClick(LoginActivity activity, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        EventBus.getDefault().post("finishMainActivityOnly");
        finishAllActivitys();
    }

    public static void setNegativeButtonColor(DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#888888"));
    }

    /**
     * Colours the dialog's buttons, the positive one red and the negative one grey.
     * AlertDialog.getButton only returns them after the dialog has been created, so this belongs
     * in a show callback.
     */
    public static void onDialogShow(DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#E82D29"));
        setNegativeButtonColor(dialog);
    }

    /**
     * A known account logs in; an unknown one is bound to a phone number first.
     */
    public static void onThirdPartyLoginResult(LoginActivity activity, LoginResponeBean bean) {
        activity.hideLoadingDialog();
        // Any reply other than code 200, including null, is taken as an unknown account.
        if (bean != null && bean.getCode() == 200) {
            activity.saveTokenAndGoMain(bean);
        } else {
            Intent intent = new Intent(activity, BindPhoneNumberActivity.class);
            // Copies the launching intent's extras, including the loginType, thirdPartyId and
            // thirdPartyName put there by loginByThirdParty.
            intent.putExtras(activity.getIntent());
            activity.startActivity(intent);
        }
    }

    public static void onVerificationLoginResult(LoginActivity activity, LoginResponeBean bean) {
        activity.hideLoadingDialog();
        if (bean != null && bean.getCode() == 200) {
            activity.saveTokenAndGoMain(bean);
        } else {
            // Same fallback as the code request: an empty or missing message shows login_failed.
            activity.showCustomToast(bean == null || TextUtils.isEmpty(bean.getMessage()) ? activity.getString(R.string.login_failed) : bean.getMessage(), 1000, false);
        }
    }

    public static void renderLoginModel(LoginActivity activity, LoginModel model) {
        activity.render(model);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleEventBus(String msg) {
        // Posted by BindPhoneNumberActivity once the bound account is logged in.
        if ("finish_login".equals(msg)) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the area selector closes without a result, so the current area code is
        // kept.
        if (requestCode == 1001 && data != null) {
            // The selected code from the "phonecode" extra replaces the area, and render shows it.
            loginViewModel.updateAreaCode(data.getStringExtra("phonecode"));
        }
    }

    @Override
    public void onBackPressed() {
        // From the code step back goes to the phone step; from the phone step it asks to quit.
        if (loginViewModel.getLoginModel().getValue().isAuthMode()) {
            // countdowning is not reset here, so asking for a new code stays blocked until the
            // countdown ends.
            loginViewModel.updateAuthMode(false);
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.are_you_sure_to_quit))
                .setPositiveButton(getString(R.string.quit), new LoginDialogClickListener(this, 1))
                .setNegativeButton(getString(R.string.cancel), null)
                .create();
        dialog.setOnShowListener(new LoginShowListener());
        dialog.show();
    }
}
