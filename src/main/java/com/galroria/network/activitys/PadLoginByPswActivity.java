/*
 * Runs the tablet login screen where the user signs in with an area code, phone number and
 * password. The phone watcher, the password watcher, the agreement checkbox and the area-code
 * result each recompute the same rule that enables the login button. Tapping login posts the
 * credentials as JSON. On code 200 the bearer token is installed as the shared Retrofit manager's
 * header and saved, then getTerraceList asks the server for authentication records and opens
 * either the main screen or the authorization screen. Toggle buttons switch to the other login
 * screens and close this one.
 */
package com.galroria.network.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.galroria.hiviswans.utils.FileUtils;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.LoginResponeBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityLoginByPswPadBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ToolsUtil;
import com.galroria.network.utils.UpgradeUtils;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PadLoginByPswActivity extends PadBaseActivity<ActivityLoginByPswPadBinding> {
    /**
     * Whether the user has ticked the policy agreement; it starts false, so login stays disabled
     * until the checkbox is tapped once.
     */
    boolean isChecked = false;
    /**
     * Whether the password is currently shown as plain text; flipped by the eye icon.
     */
    boolean isOpenEye = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login_by_psw_pad);
        initViews();
    }

    private void initViews() {
        // Request code 1001 is matched in onActivityResult, which reads the chosen "phonecode"
        // extra back into areaTv.
        binding.areaTv.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectAreaCodeActivity.class), 1001));

        // One of the two titles is shown depending on whether the UI language is Chinese.
        binding.titleTv.setVisibility(ToolsUtil.isZh(PadLoginByPswActivity.this) ? View.VISIBLE : View.GONE);
        binding.titleTv2.setVisibility(ToolsUtil.isZh(PadLoginByPswActivity.this) ? View.GONE : View.VISIBLE);

        binding.phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Login is enabled only when all three hold: the phone has at least 11 characters
                // for area "+86" (5 for any other area), the password is non-empty, and the
                // agreement is ticked. For example, with "+86" and 10 digits the button stays
                // disabled, and it enables at the 11th digit.
                if (binding.phoneEdt.getText().toString().length() >= (binding.areaTv.getText().toString().equals("+86") ? 11 : 5) && !binding.passwordEdt.getText().toString().isEmpty() && isChecked) {
                    binding.loginBtn.setEnabled(true);
                    binding.loginBtn.setBackgroundResource(ToolsUtil.isZh(PadLoginByPswActivity.this) ? R.drawable.log_in_button_choose : R.drawable.log_in_button_choose_us);
                } else {
                    binding.loginBtn.setEnabled(false);
                    binding.loginBtn.setBackgroundResource(ToolsUtil.isZh(PadLoginByPswActivity.this) ? R.drawable.log_in_button_unchoose : R.drawable.log_in_button_unchoose_us);
                }
            }
        });
        binding.eyeImg.setOnClickListener(v -> {
            // Switching the input type between visible-password and password variations shows or
            // masks the typed characters.
            isOpenEye = !isOpenEye;
            binding.passwordEdt.setInputType(isOpenEye ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.eyeImg.setImageResource(isOpenEye ? R.drawable.icon_open_eye : R.drawable.icon_close_eye);
        });
        // Masked input is set here so the field starts hidden, matching isOpenEye being false.
        binding.passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.passwordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same enable rule as the phone watcher, rerun because a password change can
                // complete or break it.
                if (binding.phoneEdt.getText().toString().length() >= (binding.areaTv.getText().toString().equals("+86") ? 11 : 5) && !binding.passwordEdt.getText().toString().isEmpty() && isChecked) {
                    binding.loginBtn.setEnabled(true);
                    binding.loginBtn.setBackgroundResource(ToolsUtil.isZh(PadLoginByPswActivity.this) ? R.drawable.log_in_button_choose : R.drawable.log_in_button_choose_us);
                } else {
                    binding.loginBtn.setEnabled(false);
                    binding.loginBtn.setBackgroundResource(ToolsUtil.isZh(PadLoginByPswActivity.this) ? R.drawable.log_in_button_unchoose : R.drawable.log_in_button_unchoose_us);
                }
            }
        });
        binding.checkbox.setOnClickListener(v -> {
            // The icon is picked from the state before it flips: a ticked box returns to check_df,
            // an unticked one becomes check_h.
            if (isChecked) {
                binding.checkbox.setImageResource(R.drawable.check_df);
            } else {
                binding.checkbox.setImageResource(R.drawable.check_h);
            }
            isChecked = !isChecked;
            // Rerun after the flip so unticking disables login immediately.
            if (binding.phoneEdt.getText().toString().length() >= (binding.areaTv.getText().toString().equals("+86") ? 11 : 5) && !binding.passwordEdt.getText().toString().isEmpty() && isChecked) {
                binding.loginBtn.setEnabled(true);
                binding.loginBtn.setBackgroundResource(ToolsUtil.isZh(PadLoginByPswActivity.this) ? R.drawable.log_in_button_choose : R.drawable.log_in_button_choose_us);
            } else {
                binding.loginBtn.setEnabled(false);
                binding.loginBtn.setBackgroundResource(ToolsUtil.isZh(PadLoginByPswActivity.this) ? R.drawable.log_in_button_unchoose : R.drawable.log_in_button_unchoose_us);
            }
        });

        // The agreement sentence is joined from string resources. Outside Chinese, "agreement "
        // follows the privacy policy name so the sentence reads naturally.
        String policies = getString(R.string.auto_agree) + getString(R.string.privacy_policy) + (ToolsUtil.isZh(PadLoginByPswActivity.this) ? "" : "agreement ") + getString(R.string.and) + getString(R.string.usage_policies) + getString(R.string.auto_agree_end);
        SpannableString spannableString = new SpannableString(policies);
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Link text gets a fixed color with no underline, unlike the default span look.
                ds.setColor(Color.parseColor("#E82D29"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                FileUtils.openWeb(PadLoginByPswActivity.this, "http://network.example/privacy/employ.html");
            }
        };
        ClickableSpan usagePolicySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#E82D29"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                FileUtils.openWeb(PadLoginByPswActivity.this, "http://network.example/privacy/user.html");

            }
        };
        // The span covers the first occurrence of the privacy policy text. It is always found
        // because policies was built from that same string. INCLUSIVE_EXCLUSIVE means text
        // inserted at the start joins the span and text at the end does not.
        spannableString.setSpan(privacyPolicySpan, policies.indexOf(getString(R.string.privacy_policy)), policies.indexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(usagePolicySpan, policies.indexOf(getString(R.string.usage_policies)), policies.indexOf(getString(R.string.usage_policies)) + getString(R.string.usage_policies).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        binding.agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreeTv.setText(spannableString);
        binding.authToggle.setOnClickListener(v -> {
            startActivity(new Intent(this, PadLoginActivity.class));
            finishAfterTransition();
        });
        binding.qrcodeToggle.setOnClickListener(v -> {
            Intent intent = new Intent(this, PadLoginByQRCodeActivity.class);
            // The "from" extra tells the QR code screen that it was opened from password login.
            intent.putExtra("from", "pswlogin");
            startActivity(intent);
            finishAfterTransition();
        });
        binding.loginBtn.setOnClickListener(v -> {
            // Without a network the request is skipped and only a toast is shown.
            if (DeviceUtil.isNetworkAvailable(this)) {
                showLoadingDialog(getString(R.string.logining));
                Map<String, String> map = new HashMap<>();
                map.put("tel", binding.phoneEdt.getText().toString());
                // The body is a flat JSON object; loginType "1" is sent as a fixed value. The area
                // loses its plus sign, so "+86" is sent as "86".
                map.put("loginType", "1");
                map.put("password", binding.passwordEdt.getText().toString());
                map.put("area", binding.areaTv.getText().toString().replace("+", ""));
                UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).doLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map))), new ModelListener() {
                    @Override
                    public void onSuccess(String s) throws Exception {
                        hideLoadingDialog();
                        LoginResponeBean loginResponeBean = gson.fromJson(s, LoginResponeBean.class);
                        if (loginResponeBean.getCode() == 200) {
                            // The token is stored as "Bearer <token>" and set as the Authorization
                            // header on the shared manager, so later requests, including
                            // getTerraceList, carry it.
                            UIApplication.authorization = "Bearer " + loginResponeBean.getData().getToken();
                            UIApplication.myRetrofitManager.headerKey = "Authorization";
                            UIApplication.myRetrofitManager.headerValue = UIApplication.authorization;
                            // commit writes the token synchronously before the follow-up request
                            // starts.
                            sharedPreferences.edit().putString("token", UIApplication.myRetrofitManager.headerValue).commit();
                            getTerraceList();
                        } else {
                            // Any non-200 code shows the server's message and leaves the user on
                            // this screen.
                            showCustomToast(loginResponeBean.getMessage(), 1000, false);
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        hideLoadingDialog();
                        showCustomToast(getString(R.string.login_failed), 1000, false);
                    }
                });
            } else {
                showCustomToast(getString(R.string.not_connect_network), 1000, false);
            }
        });
        // Sets the disabled look on start, because no watcher has run yet.
        binding.loginBtn.setBackgroundResource(ToolsUtil.isZh(UIApplication.instance) ? R.drawable.log_in_button_unchoose : R.drawable.log_in_button_unchoose_us);
        // Hides the soft keyboard 300 ms after setup, once the window token is available.
        handler.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.phoneEdt.getWindowToken(), 0);
        }, 300);

    }

    /**
     * Called only after a successful login, when the Authorization header is set. It sends the app
     * version code as a string, together with the platform name.
     */
    final void getTerraceList() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getAuthentication("" + UpgradeUtils.getVersionCode(this, getPackageName()), "android"), new ModelListener() {
            @Override
            public void onSuccess(String s) throws Exception {

                ResopneBean resopneBean = new Gson().fromJson(s, ResopneBean.class);
                LogUtils.e("test", "getMusicTerraceLists1:" + s);
                // For codes 30003, 30001 and 40006 the screen stays as it is, with no navigation
                // and no toast.
                if (resopneBean.getCode() == 30003 || resopneBean.getCode() == 30001 || resopneBean.getCode() == 40006) {

                } else {
                    // The body is parsed a second time into the fuller result type so its data
                    // list can be scanned.
                    GetAuthenticationResultBean resultBean = new Gson().fromJson(s, GetAuthenticationResultBean.class);
                    for (GetAuthenticationResultBean.DataDTO dataDTO : resultBean.getData()) {
                        // The first record whose isOverdue equals "1" opens MainActivity and ends
                        // the callback, so the authorization screen is not opened as well.
                        if (dataDTO.getIsOverdue().equals("1")) {
                            runOnUiThread(() -> {
                                startActivity(new Intent(PadLoginByPswActivity.this, MainActivity.class));
                                finish();
                            });
                            return;
                        }
                    }

                    // Reached when no record has isOverdue "1", including an empty list; the user
                    // is sent to the authorization screen.
                    runOnUiThread(() -> {
                        LogUtils.e("test", "token set");
                        startActivity(new Intent(PadLoginByPswActivity.this, PadAuthorizeActivity.class));
                        finish();
                    });
                }
            }


            @Override
            public void onFailed(String s) {
                // A failure is logged and the user is told that login failed.
                LogUtils.e("test", "getMusicTerraceListf:" + s);
                showCustomToast(getString(R.string.login_failed), 1000, false);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled only for the area picker's request code and only when an Intent
        // came back.
        if (requestCode == 1001 && data != null) {
            binding.areaTv.setText(data.getStringExtra("phonecode"));
            if (binding.areaTv.getText().toString().equals("+86")) {
                // The length cap follows the area: 11 characters for "+86", 15 for any other.
                binding.phoneEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                binding.phoneEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            // Rerun because a new area changes the minimum phone length from 11 to 5 or back.
            if (binding.phoneEdt.getText().toString().length() >= (binding.areaTv.getText().toString().equals("+86") ? 11 : 5) && !binding.passwordEdt.getText().toString().isEmpty() && isChecked) {
                binding.loginBtn.setEnabled(true);
                binding.loginBtn.setBackgroundResource(ToolsUtil.isZh(PadLoginByPswActivity.this) ? R.drawable.log_in_button_choose : R.drawable.log_in_button_choose_us);
            } else {
                binding.loginBtn.setEnabled(false);
                binding.loginBtn.setBackgroundResource(ToolsUtil.isZh(PadLoginByPswActivity.this) ? R.drawable.log_in_button_unchoose : R.drawable.log_in_button_unchoose_us);
            }
        }
    }


}
