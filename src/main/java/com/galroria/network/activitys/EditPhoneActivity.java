/*
 * Lets the user change their phone number. After the service connects, the back, finish and clear
 * views get their listeners. Tapping finish posts the entered number as JSON, and when the
 * response passes showErrorMsg, the number is written into the cached user info and the screen
 * closes. The static on*Click methods forward to private instance methods. No text watcher is
 * attached, so the field's text is sent exactly as typed.
 */
package com.galroria.network.activitys;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityEditPhoneBinding;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditPhoneActivity extends BaseActivity<ActivityEditPhoneBinding> {
    

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_edit_phone);
    }

    @Override
    public void onServiceConnected()
    {
        initViews();
    }


    private void initViews()
    {
        // The indexes tell the listeners apart: 0 is backBtn, 1 finishBtn and 2 clearImg.
        binding.backBtn.setOnClickListener(new EditPhoneClickListener(this,0));
        binding.finishBtn.setOnClickListener(new EditPhoneClickListener(this,1));
        binding.clearImg.setOnClickListener(new EditPhoneClickListener(this,2));
       
    }

    public static void onBackClick(EditPhoneActivity activity, View view)
    {
        activity.goBack(view);
    }

    private void goBack(View view)
    {
        finishAfterTransition();
    }

    public static void onFinishClick(EditPhoneActivity activity, View view)
    {
        activity.submitPhone(view);
    }

    private void submitPhone(View view)
    {
        // Only emptiness is checked; any other text, including spaces or letters, is sent as is.
        if(binding.phoneEdt.getText().toString().isEmpty())
        {
            showCustomToast(getString(R.string.telphone_empty_tip),1000,false);
            return;
        }

        showLoadingDialog(getString(R.string.changing_telphone));
        Map map = new HashMap();
        // This produces a body like {"phone":"123"}, posted to the same updateUserInfo call that
        // the name and password screens use.
        map.put("phone",binding.phoneEdt.getText().toString());
        String requestPassword = new Gson().toJson(map);
        ((UIApplication)getApplication()).myRetrofitManager.excute(((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).updateUserInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestPassword)), new ModelListener() {
            @Override
            public void onSuccess(String message)
            {
                hideLoadingDialog();
                ResopneBean resopneBean = gson.fromJson(message,ResopneBean.class);
                // The cache update and the close happen only when showErrorMsg returns true. The
                // number is read from the field at the time the response arrives.
                if(resopneBean.showErrorMsg(mainService.mainActivity, false)){
                    mainService.userInfoResponeBean.getData().setPhone(binding.phoneEdt.getText().toString());
                    showCustomToast(getString(R.string.success_modified),1000,true);
                    finishAfterTransition();
                }
            }
            @Override
            public void onFailed(String error)
            {
                // On failure the entered number stays in the field, so finish can be tapped again.
                hideLoadingDialog();
                showCustomToast(getString(R.string.fail_to_modified),1000,false);

            }
        });
    }

    public static void onClearClick(EditPhoneActivity activity, View view)
    {
        activity.clearPhone(view);
    }

    private void clearPhone(View view)
    {
        binding.phoneEdt.setText("");
    }
}
