/*
 * Runs the phone-and-password sign-in screen: initViews wires the inputs, and each change to the
 * phone text, password text, agreement checkbox or area code re-runs one enable rule for the login
 * button. A login request posts the fields as JSON. On a 200 code the bearer token is stored on
 * the application, on the shared Retrofit manager's header and in shared preferences before
 * MainActivity opens. The area code comes back from SelectAreaCodeActivity under request code 1001
 * and changes the phone length limit.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.hiviswans.utils.FileUtils;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.LoginResponeBean;
import com.galroria.network.databinding.ActivityLoginByPswBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class LoginByPswActivity extends BaseActivity<ActivityLoginByPswBinding> {

    /**
     * Whether the agreement checkbox is ticked; the login button can only be enabled while this is
     * true.
     */
    boolean isChecked = false;
    /**
     * Whether the password is shown as plain text; false matches the password input type set in
     * initViews.
     */
    boolean isOpenEye = false;

    @Override
    public void onServiceConnected() {

    }

    private void initViews() {

        // On HyperOS 2 the phone field gets 8dp top padding and zero bottom padding, keeping its
        // left and right padding.
        if (MyToolsUtil.isHyperOS2()) {
            binding.phoneEdt.setPadding(binding.phoneEdt.getPaddingLeft(), MyToolsUtil.dip2px(LoginByPswActivity.this, 8), binding.phoneEdt.getPaddingRight(), 0);
        }
        // Stays disabled until the enable rule below first passes.
        binding.loginBtn.setEnabled(false);

        binding.areaTv.setOnClickListener(new LoginByPswClickListener(this, 0));
        // Exactly one of the two titles is visible, chosen by whether the locale is Chinese.
        binding.titleTv.setVisibility(MyToolsUtil.isZh(LoginByPswActivity.this) ? View.VISIBLE : View.GONE);
        binding.titleTv2.setVisibility(MyToolsUtil.isZh(LoginByPswActivity.this) ? View.GONE : View.VISIBLE);

        binding.phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enable rule: the phone needs at least 11 chars when the area is exactly "+86",
                // else at least 5; the password must be non-empty and the checkbox ticked. E.g.
                // area "+44", phone "12345", password "a", ticked gives enabled, while the same
                // input with area "+86" stays disabled. The same condition is repeated in the
                // password watcher, onCheckboxClick and onActivityResult, so a change must be made
                // in all four.
                if (binding.phoneEdt.getText().toString().length() >= (TextUtils.equals(binding.areaTv.getText().toString(), "+86") ? 11 : 5) && !TextUtils.isEmpty(binding.passwordEdt.getText().toString()) && isChecked) {
                    binding.loginBtn.setEnabled(true);
                    // Enabled uses the solid colour; the disabled branch uses the same RGB with an
                    // alpha byte in front, so the button looks faded.
                    binding.loginBtn.setCardBackgroundColor(Color.parseColor("#111111"));
                } else {
                    binding.loginBtn.setEnabled(false);
                    binding.loginBtn.setCardBackgroundColor(Color.parseColor("#50111111"));
                }
            }
        });

        binding.eyeImg.setOnClickListener(new LoginByPswClickListener(this, 1));
        binding.passwordEdt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        // The outlined background is shown only while the phone field has focus.
        binding.phoneEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    binding.phoneEdt.setBackgroundResource(R.drawable.phone_edt_bg);
                } else {
                    binding.phoneEdt.setBackground(null);
                }
            }
        });

        // Re-checks the same rule, so typing or clearing the password also updates the button.
        binding.passwordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (binding.phoneEdt.getText().toString().length() >= (TextUtils.equals(binding.areaTv.getText().toString(), "+86") ? 11 : 5) && !TextUtils.isEmpty(binding.passwordEdt.getText().toString()) && isChecked) {
                    binding.loginBtn.setEnabled(true);
                    binding.loginBtn.setCardBackgroundColor(Color.parseColor("#111111"));
                } else {
                    binding.loginBtn.setEnabled(false);
                    binding.loginBtn.setCardBackgroundColor(Color.parseColor("#50111111"));
                }
            }
        });

        boolean isZh = MyToolsUtil.isZh(LoginByPswActivity.this);

        binding.checkbox.setOnClickListener(new LoginByPswClickListener(this, 2));

        // Builds the agreement sentence from string resources; outside Chinese an extra word
        // follows the privacy policy text. The span offsets below depend on this exact order.
        String allTxt = getString(R.string.auto_agree) + getString(R.string.privacy_policy) + (isZh ? "" : "agreement ")
                + getString(R.string.and) + getString(R.string.usage_policies) + getString(R.string.auto_agree_end);
        SpannableString spannableString = new SpannableString(allTxt);
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                FileUtils.openWeb(LoginByPswActivity.this, "http://www.company.example/privacy/employ.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#111111"));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan usagePolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                FileUtils.openWeb(LoginByPswActivity.this, "http://www.company.example/privacy/user.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#111111"));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        };

        // Each link span covers the first occurrence of its resource text in allTxt; if that text
        // also appeared earlier in the sentence, the link would attach there instead.
        spannableString.setSpan(privacyPolicySpan, allTxt.indexOf(getString(R.string.privacy_policy)), allTxt.indexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(usagePolicySpan, allTxt.indexOf(getString(R.string.usage_policies)), allTxt.indexOf(getString(R.string.usage_policies)) + getString(R.string.usage_policies).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        binding.agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreeTv.setText(spannableString);

        binding.authToggle.setOnClickListener(new LoginByPswClickListener(this, 3));

        binding.loginBtn.setOnClickListener(new LoginByPswClickListener(this, 4));
    }

    // 密码登录
    private void onLoginClick(View view) {
        // The network is checked first; when offline there is no dialog and no request, only a
        // toast.
        if (DeviceUtil.isNetworkAvailable(LoginByPswActivity.this)) {
            showLoadingDialog(getString(R.string.logining));

            // The request body is these four fields as a JSON object; the area drops its plus,
            // e.g. "+86" becomes "86", and loginType is always "1".
            Map<String, String> map = new HashMap<>();
            map.put("tel", binding.phoneEdt.getText().toString());
            map.put("loginType", "1");
            map.put("password", binding.passwordEdt.getText().toString());
            map.put("area", binding.areaTv.getText().toString().replace("+", ""));
            UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                    .doLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map))), new ModelListener() {
                @Override
                public void onFailed(String s) {
                    Log.e("doLogin", "doLogin" + "onFailed:" + s);
                    // The loading dialog is hidden in both callbacks, before any toast or
                    // navigation.
                    hideLoadingDialog();
                    showCustomToast(getString(R.string.login_failed), 1000, false);
                }

                @Override
                public void onSuccess(String s) {
                    hideLoadingDialog();
                    LoginResponeBean responseData = gson.fromJson(s, LoginResponeBean.class);
                    // Only code 200 counts as success; any other code shows the server's message
                    // and stays on this screen.
                    if (responseData.getCode() == 200) {
                        // The token is stored as a "Bearer " value in three places: the
                        // application field, the Retrofit manager's header pair, and preferences
                        // under "token", all before MainActivity starts.
                        UIApplication.authorization = "Bearer " + responseData.getData().getToken();
                        UIApplication.myRetrofitManager.headerKey = "Authorization";
                        UIApplication.myRetrofitManager.headerValue = UIApplication.authorization;
                        sharedPreferences.edit().putString("token", UIApplication.myRetrofitManager.headerValue).apply();

                        Intent intent = new Intent(LoginByPswActivity.this, MainActivity.class);
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(LoginByPswActivity.this).toBundle());
                        // Finishes this screen once the transition ends, so back from MainActivity
                        // does not return here.
                        finishAfterTransition();
                    } else {
                        showCustomToast(responseData.getMessage(), 1000, false);
                    }
                }
            });
        } else {
            showCustomToast(getString(R.string.not_connect_network), 1000, false);
        }
    }

    private void onGoToLoginClick(View view) {
        Intent intent = new Intent(LoginByPswActivity.this, LoginActivity.class);
        startActivity(intent);
        finishAfterTransition();
    }

    private void onEyeClick(View view) {
        // Flips the state first, then sets both the input type and the icon from the new value.
        isOpenEye = !isOpenEye;
        binding.passwordEdt.setInputType(isOpenEye ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        binding.eyeImg.setImageResource(isOpenEye ? R.drawable.icon_open_eye : R.drawable.icon_close_eye);
    }

    private void onCheckboxClick(View view) {
        // The icon is chosen from the old value before the flip: ticked shows check_df, unticked
        // shows check_h. The flip must come before the enable rule, which reads the new value.
        if (isChecked) {
            binding.checkbox.setImageResource(R.drawable.check_df);
        } else {
            binding.checkbox.setImageResource(R.drawable.check_h);
        }

        isChecked = !isChecked;

        if (binding.phoneEdt.getText().toString().length() >= (TextUtils.equals(binding.areaTv.getText().toString(), "+86") ? 11 : 5) && !TextUtils.isEmpty(binding.passwordEdt.getText().toString()) && isChecked) {
            binding.loginBtn.setEnabled(true);
            binding.loginBtn.setCardBackgroundColor(Color.parseColor("#111111"));
        } else {
            binding.loginBtn.setEnabled(false);
            binding.loginBtn.setCardBackgroundColor(Color.parseColor("#50111111"));
        }
    }

    private void onAreaCodeClick(View view) {
        Intent intent = new Intent(this, SelectAreaCodeActivity.class);
        // 1001 is the request code that onActivityResult matches.
        startActivityForResult(intent, 1001);
    }

    // Static entry points for the click listeners set in initViews()
    public static void dispatchGoToLoginClick(LoginByPswActivity activity, View view) {
        activity.onGoToLoginClick(view);
    }

    public static void dispatchEyeClick(LoginByPswActivity activity, View view) {
        activity.onEyeClick(view);
    }

    public static void dispatchCheckboxClick(LoginByPswActivity activity, View view) {
        activity.onCheckboxClick(view);
    }

    public static void dispatchAreaCodeClick(LoginByPswActivity activity, View view) {
        activity.onAreaCodeClick(view);
    }

    public static void dispatchLoginClick(LoginByPswActivity activity, View view) {
        activity.onLoginClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the area-code picker's result is handled; a null data leaves the area and the
        // limits unchanged.
        if (requestCode == 1001) {
            if (data != null) {
                binding.areaTv.setText(data.getStringExtra("phonecode"));
                // The maximum phone length is 11 for "+86" and 15 otherwise; the enable rule is
                // then rechecked because its minimum length also depends on the area.
                if (TextUtils.equals(binding.areaTv.getText().toString(), "+86")) {
                    binding.phoneEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else {
                    binding.phoneEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                }
                if (binding.phoneEdt.getText().toString().length() >= (TextUtils.equals(binding.areaTv.getText().toString(), "+86") ? 11 : 5) && !TextUtils.isEmpty(binding.passwordEdt.getText().toString()) && isChecked) {
                    binding.loginBtn.setEnabled(true);
                    binding.loginBtn.setCardBackgroundColor(Color.parseColor("#111111"));
                } else {
                    binding.loginBtn.setEnabled(false);
                    binding.loginBtn.setCardBackgroundColor(Color.parseColor("#50111111"));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back posts a plain string event on the default EventBus, then finishes this screen and
        // calls finishAllActivitys.
        EventBus.getDefault().post("finishMainActivityOnly");
        super.onBackPressed();
        finishAllActivitys();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login_by_psw);
        // initViews runs only after the layout is set, since it reads every view through binding.
        initViews();
    }
}
