/*
 * Binds a phone number to a third-party sign-in: the user enters a phone number, requests an SMS
 * code, types the four-digit code and submits both to the login endpoint. Two text watchers gate
 * the buttons, so the get-code button is enabled only once the phone number is long enough and the
 * login button only once the code is also complete. A successful login stores a bearer token in
 * the shared Retrofit manager and preferences, opens the main screen and broadcasts
 * "finish_login". The countdown flag and timer are shared by the get-code handler and the quit
 * confirmation.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.LoginResponeBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityBindPhoneNumberBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 此类是绑定手机号界面
 */
public class BindPhoneNumberActivity extends BaseActivity<ActivityBindPhoneNumberBinding> {

    /**
     * Set when an SMS code request succeeds and cleared only when the 60-second timer finishes;
     * while it is set, further get-code taps do nothing.
     */
    boolean countdowning=false;

    /**
     * Null until the first successful code request; the quit dialog checks for null before
     * cancelling it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews attaches listeners through
        // the binding.
        setContentLayout(R.layout.activity_bind_phone_number);
        initViews();
    }

    @Override
    public void onServiceConnected() {

    }

    private void initViews(){
        binding.closeBtn.setOnClickListener(this::onCloseClick);
        binding.getAuthTv.setOnClickListener(this::onGetAuthClick);
        binding.phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The minimum length depends on the area label: "+86" needs 11 characters and any
                // other area needs 5. For example, under "+86" a 10-digit entry disables the
                // button and clears the code field. That in turn fires the code watcher, which
                // disables the login button.
                if(binding.phoneEdt.getText().toString().length()>=(binding.areaTv.getText().toString().equals("+86")?11:5)){
                    binding.getAuthTv.setEnabled(true);
                    binding.getAuthTv.setTextColor(Color.parseColor("#111111"));
                }else{
                    // Clearing the code means a number that drops below the minimum length cannot
                    // be submitted with a code from earlier.
                    binding.authEdt.setText("");
                    binding.getAuthTv.setEnabled(false);
                    binding.getAuthTv.setTextColor(Color.parseColor("#888888"));
                }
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
                // Login is enabled only when the phone length rule above holds and the code is
                // exactly 4 characters, so a 3- or 5-character code leaves it disabled.
                if(binding.phoneEdt.getText().toString().length()>=(binding.areaTv.getText().toString().equals("+86")?11:5)&&binding.authEdt.getText().toString().length()==4){
                    binding.loginBtn.setEnabled(true);
                    binding.loginBtn.setCardBackgroundColor(Color.parseColor("#111111"));
                }else{
                    binding.loginBtn.setEnabled(false);
                    binding.loginBtn.setCardBackgroundColor(Color.parseColor("#50111111"));
                }
            }
        });
        binding.loginBtn.setOnClickListener(this::onLoginClick);
    }

    void onCloseClick(View v){
        onBackPressed();
    }

    void onGetAuthClick(View v){
        // Ignores taps during the countdown, which stops repeated SMS requests within the
        // 60-second window.
        if(countdowning){
            return;
        }
        if(DeviceUtil.isNetworkAvailable(this)){
            showLoadingDialog(getString(R.string.getting_auth));
            Map<String,String> bodyMap=new HashMap<>();
            bodyMap.put("tel",binding.phoneEdt.getText().toString());
            // The server receives the area without its plus sign, so "+86" is sent as "86".
            bodyMap.put("area",binding.areaTv.getText().toString().replace("+",""));
            ((UIApplication) getApplication()).myRetrofitManager.excute(((UIApplication) getApplication()).myRetrofitManager.createString(ApiService.class).getSmsCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(bodyMap))), new ModelListener() {
                @Override
                public void onSuccess(String string) {
                    hideLoadingDialog();
                    ResopneBean resopneBean=gson.fromJson(string,ResopneBean.class);
                    // The shared error handler sees every response code before this screen
                    // branches on success.
                    MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false);
                    if(resopneBean.getCode()==200){
                        countdowning=true;
                        // Runs for 60000 ms with a tick every 1000 ms. The label uses truncating
                        // division, so 59999 ms left shows "59s".
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                binding.getAuthTv.setText(millisUntilFinished / 1000 + "s");
                            }
                            @Override
                            public void onFinish() {
                                countdowning=false;
                                // Restores the original label and clears the flag, so the next tap
                                // can request a new code.
                                binding.getAuthTv.setText(getString(R.string.get_auth_code));
                            }
                        };
                        countDownTimer.start();
                    }else{//直接显示错误信息
                        // A non-200 reply shows the server's own message, and no countdown starts.
                        showCustomToast(resopneBean.getMessage(), 1000,false);
                    }
                }
                @Override
                public void onFailed(String msg) {
                    hideLoadingDialog();
                    showCustomToast(getString(R.string.get_auth_failed), 1000,false);
                }
            });
        }else{
            showCustomToast(getString(R.string.not_connect_network), 1000,false);
        }
    }
    void onLoginClick(View v){
        if(DeviceUtil.isNetworkAvailable(this)){
            showLoadingDialog(getString(R.string.logining));
            Map<String,String> bodyMap=new HashMap<>();
            bodyMap.put("tel",binding.phoneEdt.getText().toString());
            // The login type and the third-party id and name come from the extras of the intent
            // that opened this screen, and they are sent along with the phone number and code.
            bodyMap.put("loginType",getIntent().getStringExtra("loginType"));
            bodyMap.put("code",binding.authEdt.getText().toString());//短信验证码
            bodyMap.put("area",binding.areaTv.getText().toString().replace("+",""));
            bodyMap.put("thirdPartyId",getIntent().getStringExtra("thirdPartyId"));
            bodyMap.put("thirdPartyName",getIntent().getStringExtra("thirdPartyName"));
            ((UIApplication) getApplication()).myRetrofitManager.excute(((UIApplication) getApplication()).myRetrofitManager.createString(ApiService.class).doLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(bodyMap))), new ModelListener() {
                @Override
                public void onSuccess(String string) {
                    hideLoadingDialog();
                    LoginResponeBean loginResponeBean=gson.fromJson(string,LoginResponeBean.class);
                    if(loginResponeBean.getCode()==200){//登录成功
                        // The token is kept with a "Bearer " prefix in the static field and as the
                        // manager's Authorization header, so later requests through the manager
                        // can send it.
                        UIApplication.authorization =  "Bearer "+loginResponeBean.getData().getToken();
                        ((UIApplication) getApplication()).myRetrofitManager.headerKey="Authorization";
                        ((UIApplication) getApplication()).myRetrofitManager.headerValue=UIApplication.authorization;
                        // commit writes the token synchronously, so it is saved before this screen
                        // starts the main activity.
                        sharedPreferences.edit().putString("token",((UIApplication) getApplication()).myRetrofitManager.headerValue).commit();
                        startActivity(new Intent(BindPhoneNumberActivity.this, MainActivity.class), ActivityOptions.makeSceneTransitionAnimation(BindPhoneNumberActivity.this).toBundle());
                        // Lets other screens that subscribe on EventBus react to the completed
                        // login.
                        EventBus.getDefault().post("finish_login");
                        finishAfterTransition();

                    }else{//直接显示错误信息
                        showCustomToast(loginResponeBean.getMessage(), 1000,false);
                    }
                }
                @Override
                public void onFailed(String msg) {
                    hideLoadingDialog();
                    showCustomToast(getString(R.string.login_failed), 1000,false);
                }
            });

        }else{
            showCustomToast(getString(R.string.not_connect_network), 1000,false);
        }
    }


    @Override
    public void onBackPressed(){
        // Back presses, including the close button, go through this confirmation instead of
        // closing the screen at once.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("")//标题
                .setMessage(getString(R.string.cancel_bind_phone_tip))//内容
                .setNegativeButton(getString(R.string.quit), (dialogInterface, which) ->{//确定按钮
                    dialogInterface.dismiss();
                    // Cancels the timer so its callbacks stop once the screen finishes.
                    if(countDownTimer!=null){
                        countDownTimer.cancel();
                    }
                    finish();
                })
                .setPositiveButton(getString(R.string.continute), (dialogInterface, which) ->{//取消按钮
                    // Dismissing only the dialog keeps the user on this screen with any countdown
                    // still running.
                    dialogInterface.dismiss();
                })
                .create();
        alertDialog.show();
    }
}
