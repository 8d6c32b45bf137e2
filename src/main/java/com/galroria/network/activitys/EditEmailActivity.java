/*
 * Changes the signed-in user's email through the app's shared Retrofit manager. It posts
 * `{"email": value}` as a JSON body to `ApiService.updateUserInfo` while a loading dialog is
 * shown. A success response is parsed as `ResopneBean`. When `showErrorMsg` returns true, the
 * cached `userInfoResponeBean` gets the new email and the screen closes. A failed request only
 * hides the dialog and shows a failure toast.
 */
package com.galroria.network.activitys;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityEditEmailBinding;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditEmailActivity extends BaseActivity<ActivityEditEmailBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_email);
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void initViews(){
        binding.backBtn.setOnClickListener(this::handleBackClick);
        binding.finishBtn.setOnClickListener(this::handleFinishClick);
        binding.clearImg.setOnClickListener(this::handleClearClick);
    }

    void handleBackClick(View v){
        finishAfterTransition();
    }

    void handleFinishClick(View v){
        // Only emptiness is checked here; the address format is left to the server.
        if(binding.emailEdt.getText().toString().isEmpty()){
            showCustomToast(getString(R.string.email_empty_tip),1000,false);
            return;
        }
        // The dialog is opened before the request, and both callbacks hide it, so it cannot stay
        // up after a reply.
        showLoadingDialog(getString(R.string.changing_email));
        HashMap<String, String> updateEmailMap = new HashMap<>();
        // `"email"` is the only field in the update body.
        updateEmailMap.put("email", binding.emailEdt.getText().toString());
        ((UIApplication)getApplication()).myRetrofitManager
                .excute(((UIApplication)getApplication()).myRetrofitManager
                                .createString(ApiService.class)
                                .updateUserInfo(RequestBody
                                        .create(MediaType
                                                .parse("application/json; charset=utf-8"), new Gson().toJson(updateEmailMap))),
                        new ModelListener() {
                            @Override
                            public void onSuccess(String response) {
                                hideLoadingDialog();
                                // The update and close happen only when `showErrorMsg` returns
                                // true; otherwise the screen stays open with the typed address.
                                if (gson.fromJson(response, ResopneBean.class).showErrorMsg(mainService.mainActivity, false)) {
                                    // The cached user info is updated so other screens show the
                                    // new address without reloading the profile.
                                    mainService.userInfoResponeBean.getData().setEmail(binding.emailEdt.getText().toString());
                                    showCustomToast(getString(R.string.success_modified), 1000, true);
                                    finishAfterTransition();
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                hideLoadingDialog();
                                showCustomToast(getString(R.string.fail_to_modified), 1000, false);
                            }
                        });

    }

    /**
     * Empties the field so the user can type a new address; nothing is sent until finish is
     * pressed.
     */
    void handleClearClick(View v){
        binding.emailEdt.setText("");
    }
}
