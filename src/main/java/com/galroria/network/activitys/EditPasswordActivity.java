/*
 * Lets the user set a new password typed twice. Both fields start masked, and spaces are stripped
 * as they are typed. The finish button stays disabled and dimmed until both fields hold text, and
 * each field's afterTextChanged re-checks that rule. On finish the two entries must match; the
 * password is then posted as JSON, and when the response passes showErrorMsg, it is stored in the
 * cached user info before the screen closes. Two independent flags, flipped by the eye icons,
 * track whether each field shows clear text. isLetterDigit is a standalone check for 6 to 12 ASCII
 * letters and digits with at least one of each.
 */
package com.galroria.network.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityEditPasswordBinding;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditPasswordActivity extends BaseActivity<ActivityEditPasswordBinding> {
    

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_password);
    }

    @Override
    public void onServiceConnected()
    {

        initViews();
    }


    private void initViews()
    {
        // The indexes 0 to 3 tell the listeners apart: backBtn is 0, finishBtn 1, comfirmEyeImg 2
        // and eyeImg 3, so the confirmation eye comes before the main one.
        binding.backBtn.setOnClickListener(new EditPasswordClickListener(this,0));
        binding.finishBtn.setOnClickListener(new EditPasswordClickListener(this,1));
        binding.comfirmEyeImg.setOnClickListener(new EditPasswordClickListener(this,2));
        binding.eyeImg.setOnClickListener(new EditPasswordClickListener(this,3));
        // Both fields start masked, which matches isOpenEye and isOpenComfirmEye starting as
        // false. If this starting type changed, the first eye tap would show the wrong state.
        binding.comfirmPasswordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        binding.passwordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //不允许空格
                if (s.toString().contains(" ")) {
                    // Joining the split pieces removes all spaces, so "ab c" becomes "abc". The
                    // nested onTextChanged fired by setText finds no space and returns.
                    String[] pieces = s.toString().split(" ");
                    String joined = "";
                    for (int i = 0; i < pieces.length; i++) {
                        joined += pieces[i];
                    }
                    binding.passwordEdt.setText(joined);
                    // The cursor goes back to where the edit began. A space typed after "ab" gives
                    // start 2, so the cursor stays after "ab".
                    binding.passwordEdt.setSelection(start);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Finish is enabled only when both fields hold text; if either is empty, it is
                // disabled and drawn at 0.8 alpha. The same test runs in both watchers, so typing
                // in either field updates it.
                if(!binding.passwordEdt.getText().toString().isEmpty() && !binding.comfirmPasswordEdt.getText().toString().isEmpty()){
                    binding.finishBtn.setEnabled(true);
                    binding.finishBtn.setAlpha(1);
                }else{
                    binding.finishBtn.setEnabled(false);
                    binding.finishBtn.setAlpha(0.8f);
                }

            }
            
        });

        binding.comfirmPasswordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                //不允许空格
            if (s.toString().contains(" ")) {
                // The confirmation entry gets the same space removal as the main field, so both
                // hold comparable text.
                String[] pieces = s.toString().split(" ");
                String joined = "";
                for (int i = 0; i < pieces.length; i++) {
                    joined += pieces[i];
                }
                binding.comfirmPasswordEdt.setText(joined);
                binding.comfirmPasswordEdt.setSelection(start);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This repeats the main field's rule, so clearing only the confirmation also
                // disables finish.
                if(!binding.passwordEdt.getText().toString().isEmpty() && !binding.comfirmPasswordEdt.getText().toString().isEmpty()){
                    binding.finishBtn.setEnabled(true);
                    binding.finishBtn.setAlpha(1);
                }else{
                    binding.finishBtn.setEnabled(false);
                    binding.finishBtn.setAlpha(0.8f);
                }
            }
        });
        
        // The button is set here, after the watchers are attached and before any typing, so it
        // starts disabled even though no afterTextChanged has fired yet.
        binding.finishBtn.setEnabled(false);
        binding.finishBtn.setAlpha(0.8f);
       
    }

    /**
     * The loop records whether at least one digit and one letter appear, and the regex then limits
     * the whole string to 6–12 ASCII letters or digits. "abc123" passes, "abcdef" fails for lack
     * of a digit, and "ab12" fails on length. A non-ASCII letter sets isLetter but still fails the
     * regex. A null str throws.
     */
    public static boolean isLetterDigit(String str) {   
        //定义一个boolen值来表示是否包含数字
        boolean isDigit = false;
        //定义一个boolean值来表示是否包含字母
        boolean isLetter = false;
        for (int i = 0; i < str.length(); i++) {   
            if (Character.isDigit(str.charAt(i))) {   //用char包装类中的判断数字的方法判断每一个字符
                isDigit= true;
            } else if (Character.isLetter(str.charAt(i))) { //用char包装类中的判断字母的方法判断每一个字符
                isLetter= true;
            }
        }
        String regex = "^[a-zA-Z0-9]{6,12}$";
        boolean isRight = isDigit && isLetter && str.matches(regex);
        return  isRight;
            
    }   

    public static void onBackClick(EditPasswordActivity activity, View view)
    {
        activity.goBack(view);
    }

    private void goBack(View view)
    {
        finishAfterTransition();
    }

    public static void onFinishClick(EditPasswordActivity activity, View view)
    {
        activity.submitPassword(view);
    }

    private void submitPassword(View view)
    {
        // Finish is normally disabled while a field is empty, but this check still guards the
        // submit path itself.
        if(binding.passwordEdt.getText().toString().isEmpty())
        {
            showCustomToast(getString(R.string.password_empty_tip),1000,false);
            return;
        }

        // This is an exact string comparison. Since spaces are already stripped, typing "a b" in
        // one field and "ab" in the other ends up equal.
        if(!binding.passwordEdt.getText().toString().equals(binding.comfirmPasswordEdt.getText().toString()))
        {
            showCustomToast(getString(R.string.two_password_inconsistent),1000,false);
            return;
        }


        showLoadingDialog(getString(R.string.changing_password));
        Map map = new HashMap();
        // Only the first field's value is sent, in a body like {"password":"abc123"}; the
        // confirmation serves only the match check above.
        map.put("password",binding.passwordEdt.getText().toString());
        String requestPassword = new Gson().toJson(map);
        ((UIApplication)getApplication()).myRetrofitManager.excute(((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).updateUserInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestPassword)), new ModelListener() {
            @Override
            public void onSuccess(String message)
            {
                hideLoadingDialog();
                ResopneBean resopneBean = gson.fromJson(message,ResopneBean.class);
                // The cached password is updated only when showErrorMsg returns true, using the
                // field's value at the time the response arrives.
                if(resopneBean.showErrorMsg(mainService.mainActivity, false)){
                    showCustomToast(getString(R.string.success_modified),1000,true);
                    mainService.userInfoResponeBean.getData().setPassword(binding.passwordEdt.getText().toString());
                    finishAfterTransition();
                }
            }
            @Override
            public void onFailed(String error)
            {
                // On failure both fields keep their text, so finish can be tapped again.
                hideLoadingDialog();
                showCustomToast(getString(R.string.fail_to_modified),1000,false);

            }
        });
    }

    /**
     * This flag tracks whether passwordEdt shows clear text; it starts false to match the masked
     * type set in initViews.
     */
    boolean isOpenEye = false;
    public static void onEyeClick(EditPasswordActivity activity, View view)
    {
        activity.toggleEye(view);
    }

    private void toggleEye(View view)
    {
        // The flag is flipped first, and then both the input type and the icon are derived from
        // it, which keeps them in step. The first tap shows the text with the open-eye icon, and
        // the second masks it again.
        isOpenEye = !isOpenEye;
        binding.passwordEdt.setInputType(isOpenEye?InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.eyeImg.setImageResource(isOpenEye?R.drawable.icon_open_eye:R.drawable.icon_close_eye);
    }

    /**
     * The confirmation field has its own flag, so each eye toggles only its own field.
     */
    boolean isOpenComfirmEye = false;
    public static void onComfirmEyeClick(EditPasswordActivity activity, View view)
    {
        activity.toggleComfirmEye(view);
    }

    private void toggleComfirmEye(View view)
    {
        isOpenComfirmEye = !isOpenComfirmEye;
        binding.comfirmPasswordEdt.setInputType(isOpenComfirmEye?InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.comfirmEyeImg.setImageResource(isOpenComfirmEye?R.drawable.icon_open_eye:R.drawable.icon_close_eye);
    }
}
