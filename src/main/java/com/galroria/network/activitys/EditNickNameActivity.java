/*
 * Lets the user change their nickname. Once the service connects, the field is filled from the
 * cached user info and each view gets its listener. Tapping finish posts the new name as JSON, and
 * when the response passes showErrorMsg, the name is written into the cached user info and the
 * screen closes. The static on*Click methods take the activity explicitly and forward to private
 * instance methods. A text watcher removes spaces that are typed or pasted after setup.
 */
package com.galroria.network.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityEditNickNameBinding;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditNickNameActivity extends BaseActivity<ActivityEditNickNameBinding> {
    

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_nick_name);
    }

    @Override
    public void onServiceConnected()
    {
        // initViews reads mainService, so it runs from this callback instead of onCreate.
        initViews();
    }


    private void initViews()
    {
        // Each view gets its own listener carrying this activity and an index: 0 for backBtn, 1
        // for finishBtn, 2 for clearImg.
        binding.backBtn.setOnClickListener(new EditNickNameClickListener(this,0));
        // When the cached user info is still null, the field keeps whatever the layout gives it.
        if(mainService.userInfoResponeBean != null){
            binding.nicknameEdt.setText(mainService.userInfoResponeBean.getData().getName());
        }
        binding.finishBtn.setOnClickListener(new EditNickNameClickListener(this,1));
        binding.clearImg.setOnClickListener(new EditNickNameClickListener(this,2));
        // The watcher is added after the prefill, so a cached name that already contains spaces is
        // shown unchanged until the user edits it.
        binding.nicknameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                //不允许空格
                if (s.toString().contains(" ")) {
                    // Splitting on a single space and concatenating the pieces removes every
                    // space: "ab c d" becomes ["ab","c","d"] and then "abcd". A leading space
                    // yields an empty first piece, which adds nothing.
                    String[] pieces = s.toString().split(" ");
                    String joined = "";
                    for (int i = 0; i < pieces.length; i++) {
                        joined += pieces[i];
                    }
                    // setText fires this watcher again, but the new text has no spaces, so the
                    // nested call does nothing and the recursion stops.
                    binding.nicknameEdt.setText(joined);
                    // start is the offset where the edit began, and clamping keeps the cursor
                    // inside the shorter text. Typing a space after "ab" gives start 2 and joined
                    // "ab", so the cursor lands at 2.
                    binding.nicknameEdt.setSelection(Math.min(start, joined.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
       

       
    }

    public static void onBackClick(EditNickNameActivity activity, View view)
    {
        activity.goBack(view);
    }

    private void goBack(View view)
    {
        finishAfterTransition();
    }

    public static void onFinishClick(EditNickNameActivity activity, View view)
    {
        activity.submitNickName(view);
    }

    private void submitNickName(View view)
    {
        // Only an empty field is rejected; length and characters are not checked before the
        // request.
        if(binding.nicknameEdt.getText().toString().isEmpty())
        {
            showCustomToast(getString(R.string.nickname_empty_tip),1000,false);
            return;
        }

        showLoadingDialog(getString(R.string.changing_nickname));
        // Gson turns the one-entry map into a JSON object such as {"name":"abc"}, which is posted
        // as a UTF-8 JSON body to updateUserInfo.
        Map map = new HashMap();
        map.put("name",binding.nicknameEdt.getText().toString());
        String requestPassword = new Gson().toJson(map);
        ((UIApplication)getApplication()).myRetrofitManager.excute(((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).updateUserInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestPassword)), new ModelListener() {
            @Override
            public void onSuccess(String message)
            {
                hideLoadingDialog();
                // The cache changes and the screen closes only when showErrorMsg returns true. The
                // name stored is read again from the field when the response arrives, not captured
                // when the request was sent.
                ResopneBean resopneBean = gson.fromJson(message,ResopneBean.class);
                if(resopneBean.showErrorMsg(mainService.mainActivity, false)){
                    mainService.userInfoResponeBean.getData().setName(binding.nicknameEdt.getText().toString());
                    showCustomToast(getString(R.string.success_modified),1000,true);
                    finishAfterTransition();
                }
            }
            @Override
            public void onFailed(String error)
            {
                // On failure the screen stays open with the typed name kept, so finish can be
                // tapped again.
                hideLoadingDialog();
                showCustomToast(getString(R.string.fail_to_modified),1000,false);

            }
        });
    }

    public static void onClearClick(EditNickNameActivity activity, View view)
    {
        activity.clearNickName(view);
    }

    private void clearNickName(View view)
    {
        binding.nicknameEdt.setText("");
    }
}
