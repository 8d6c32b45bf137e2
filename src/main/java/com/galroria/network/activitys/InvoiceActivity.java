/*
 * Collects invoice details for an order and sends them to the server. Listeners are wired in
 * initViews once the service-connected callback runs. After that, each phone, title, email or tax
 * ID edit, header toggle or area-code change recolors the submit card from canCommit. Two boolean
 * fields hold the header and invoice type choices, and both validation and the submitted payload
 * read them. Submitting builds a JSON map in commitInvoice and posts it through the application's
 * retrofit manager. On success it posts an EventBus string and closes the screen.
 */
package com.galroria.network.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.galroria.hiviswans.utils.FileUtils;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityInvoiceBinding;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class InvoiceActivity extends BaseActivity<ActivityInvoiceBinding> {

    // 单位发票抬头
    boolean isCompanyHeaderType = true;

    // 专票
    boolean isSpecialInvoiceType = true;

    /**
     * Wires every click and text listener, so the screen does not react until onServiceConnected
     * has run. The four text watchers cover phone, title, email and tax ID, the fields canCommit
     * reads. The bank, bank account, address and business phone fields do not change the button.
     */
    private void initViews() {
        // 返回
        binding.backBtn.setOnClickListener(view -> {
            finishScreen(view);
        });

        // 选择区号
        binding.areaLayout.setOnClickListener(view -> {
            openAreaCodeSelector(view);
        });

        // 个人发票抬头
        binding.personalImg.setOnClickListener(view -> {
            selectPersonalHeader(view);
        });

        // 单位发票抬头
        binding.companyImg.setOnClickListener(view -> {
            selectCompanyHeader(view);
        });

        // 普通发票
        binding.ordinaryImg.setOnClickListener(view -> {
            selectOrdinaryType(view);
        });

        // 专票
        binding.specialImg.setOnClickListener(view -> {
            selectSpecialType(view);
        });

        // Recolors on each keystroke: "#111111" when canCommit passes, otherwise the same color
        // with a 0x30 alpha prefix so the card looks dimmed. The card stays clickable either way,
        // so submitInvoice checks canCommit again.
        binding.edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 判断可否提交并变为可点击
                binding.commitBtn.setCardBackgroundColor(Color.parseColor(canCommit() ? "#111111" : "#30111111"));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.edtInvoiceHeader.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 判断可否提交并变为可点击
                binding.commitBtn.setCardBackgroundColor(Color.parseColor(canCommit() ? "#111111" : "#30111111"));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 判断可否提交并变为可点击
                binding.commitBtn.setCardBackgroundColor(Color.parseColor(canCommit() ? "#111111" : "#30111111"));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.edtTaxid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 判断可否提交并变为可点击
                binding.commitBtn.setCardBackgroundColor(Color.parseColor(canCommit() ? "#111111" : "#30111111"));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 提交
        binding.commitBtn.setOnClickListener(view -> {
            submitInvoice(view);
        });

        binding.contactTv.setOnClickListener(view -> {
            callContactPhone(view);
        });
        // setFlags replaces the whole flag set with just the underline flag, so anti-aliasing has
        // to be switched back on in the next line.
        binding.contactTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.contactTv.getPaint().setAntiAlias(true);//抗锯齿
    }


    private void finishScreen(View view) {
        finishAfterTransition();
    }

    private void openAreaCodeSelector(View view) {
        Intent intent = new Intent(this, SelectAreaCodeActivity.class);
        // Request code 1001 must match the check in onActivityResult, which reads the chosen code
        // from the "phonecode" extra.
        startActivityForResult(intent, 1001);
    }

    /**
     * Hides the five company-only rows but leaves their text in place. submitInvoice sends empty
     * strings for them instead, so hidden values never reach the request. The button is recolored
     * because the tax ID stops being required.
     */
    private void selectPersonalHeader(View view) {
        isCompanyHeaderType = false;

        binding.personalImg.setImageResource(R.drawable.check_h);
        binding.companyImg.setImageResource(R.drawable.check_df);

        binding.taxIdLayout.setVisibility(View.GONE);
        binding.openBankLayout.setVisibility(View.GONE);
        binding.bankAccountLayout.setVisibility(View.GONE);
        binding.companyAddressLayout.setVisibility(View.GONE);
        binding.businessPhoneLayout.setVisibility(View.GONE);

        // 判断可否提交并变为可点击
        binding.commitBtn.setCardBackgroundColor(Color.parseColor(canCommit() ? "#111111" : "#30111111"));
    }

    /**
     * Shows the company rows again. Any tax ID typed earlier is still in its field, so canCommit
     * may pass right away.
     */
    private void selectCompanyHeader(View view) {
        isCompanyHeaderType = true;

        binding.companyImg.setImageResource(R.drawable.check_h);
        binding.personalImg.setImageResource(R.drawable.check_df);

        binding.taxIdLayout.setVisibility(View.VISIBLE);
        binding.openBankLayout.setVisibility(View.VISIBLE);
        binding.bankAccountLayout.setVisibility(View.VISIBLE);
        binding.companyAddressLayout.setVisibility(View.VISIBLE);
        binding.businessPhoneLayout.setVisibility(View.VISIBLE);

        // 判断可否提交并变为可点击
        binding.commitBtn.setCardBackgroundColor(Color.parseColor(canCommit() ? "#111111" : "#30111111"));
    }

    /**
     * The invoice type only changes the "invoiceType" value sent with the request. No validation
     * depends on it, so neither this method nor selectSpecialType recolors the button.
     */
    private void selectOrdinaryType(View view) {
        isSpecialInvoiceType = false;

        binding.ordinaryImg.setImageResource(R.drawable.check_h);
        binding.specialImg.setImageResource(R.drawable.check_df);
    }

    private void selectSpecialType(View view) {
        isSpecialInvoiceType = true;

        binding.specialImg.setImageResource(R.drawable.check_h);
        binding.ordinaryImg.setImageResource(R.drawable.check_df);
    }

    private boolean isValidEmail(String email) {
        if(TextUtils.isEmpty(email)) {
            return false;
        }

        String regex = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
        return email.matches(regex);
    }

    private void submitInvoice(View view) {
        // This guard is what stops incomplete forms, because the card is only dimmed, never
        // disabled.
        if (canCommit()) {

            // Inside this branch the header type ternary always yields "1", and in the else branch
            // it always yields "0".
            if (isCompanyHeaderType) {//公司发表单提交
                commitInvoice(binding.edtPhone.getText().toString(),
                        binding.edtEmail.getText().toString(),
                        isCompanyHeaderType ? "1" : "0",
                        isSpecialInvoiceType ? "1" : "0",
                        binding.edtInvoiceHeader.getText().toString(),
                        binding.edtTaxid.getText().toString(),
                        binding.edtOpenBank.getText().toString(),
                        binding.edtBankAccount.getText().toString(),
                        binding.edtCompanyAddress.getText().toString(),
                        binding.edtBusinessPhone.getText().toString());
            } else {//个人发表单提交
                commitInvoice(binding.edtPhone.getText().toString(),
                        binding.edtEmail.getText().toString(),
                        isCompanyHeaderType ? "1" : "0",
                        isSpecialInvoiceType ? "1" : "0",
                        binding.edtInvoiceHeader.getText().toString(),
                        "",
                        "",
                        "",
                        "",
                        "");
            }

        }
    }


    private void callContactPhone(View view) {
        FileUtils.callPhone(this, "4000000000");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_invoice);
    }

    public boolean canCommit() {
        if (isCompanyHeaderType ) { // 公司
            if (isMobileNo(binding.edtPhone.getText().toString())
                    && isValidEmail(binding.edtEmail.getText().toString())
                    && !TextUtils.isEmpty(binding.edtInvoiceHeader.getText().toString())
                    && !TextUtils.isEmpty(binding.edtTaxid.getText().toString())) {
                return true;
            }
        } else {                    // 个人
            if (isMobileNo(binding.edtPhone.getText().toString())
                    && isValidEmail(binding.edtEmail.getText().toString())
                    && !TextUtils.isEmpty(binding.edtInvoiceHeader.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    public void commitInvoice(String phone, String email,
                              String headerType, String invoiceType,
                              String invoiceTitle, String tfn,
                              String depositBank, String bankAccount,
                              String businessAddress, String enterprisePhone) {
        // The loading dialog is shown before the request, and each callback path hides it again.
        showLoadingDialog(getString(com.galroria.network.R.string.commiting));

        Map<String, Object> map = new HashMap<>();
        // The order number comes from the launching intent's "orderNo" extra; if the extra is
        // absent, the map holds null under that key.
        map.put("orderNo", getIntent().getStringExtra("orderNo"));
        map.put("tel", phone);
        // The plus sign is stripped, so "+86" is sent as "86".
        map.put("area", binding.areaTv.getText().toString().replace("+", ""));
        map.put("email", email);
        map.put("type", 1);
        map.put("headerType", headerType);
        map.put("invoiceType", invoiceType);
        // Empty optional values are left out of the map rather than sent as empty strings, so a
        // personal submission carries no tax, bank, address or business phone keys.
        if (!TextUtils.isEmpty(invoiceTitle)) {
            map.put("invoiceTitle", invoiceTitle);
        }
        if (!TextUtils.isEmpty(tfn)) {
            map.put("tfn", tfn);
        }
        if (!TextUtils.isEmpty(depositBank)) {
            map.put("depositBank", depositBank);
        }
        if (!TextUtils.isEmpty(bankAccount)) {
            map.put("bankAccount", bankAccount);
        }
        if (!TextUtils.isEmpty(businessAddress)) {
            map.put("businessAddress", businessAddress);
        }
        if (!TextUtils.isEmpty(enterprisePhone)) {
            map.put("enterprisePhone", enterprisePhone);
        }

        ((UIApplication) getApplication()).myRetrofitManager.excute(((UIApplication) getApplication()).myRetrofitManager.createString(ApiService.class).refundOrInvoice(
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map)))
                , new ModelListener() {
                    @Override
                    public void onSuccess(String model) {
                        ResopneBean requestsBean = gson.fromJson(model, ResopneBean.class);

                        // The response code is passed to MainActivity.handleNetRequestErro before
                        // isSuccess is checked, so that handling runs for both outcomes.
                        MainActivity.handleNetRequestErro(mainService.mainActivity, requestsBean.getCode(), false);

                        LogUtils.e("test", "commits:" + model);

                        if (requestsBean.isSuccess()) {
                            hideLoadingDialog();

                            showCustomToast(getString(com.galroria.network.R.string.commit_success), 1000, true);

                            // 刷新充值记录页面
                            EventBus.getDefault().post("update_recharge_records");
                            // The "update_recharge_records" string event is posted just before the
                            // screen closes, so its subscribers are notified of the successful
                            // submission.
                            finishAfterTransition();
                        } else {

                            hideLoadingDialog();

                            showCustomToast(getString(com.galroria.network.R.string.commit_fail), 1000, false);
                        }
                    }

                    @Override
                    public void onFailed(String exception) {
                        // Transport failures show the same fail toast as a server-side rejection,
                        // and the screen stays open so the user can submit again.
                        hideLoadingDialog();

                        showCustomToast(getString(com.galroria.network.R.string.commit_fail), 1000, false);
                    }
                });

    }

    /**
     * Only the emptiness check uses num itself; the length test reads the phone field directly.
     * The threshold is 11 characters when the area text is "+86" and 5 otherwise. So "12345"
     * passes for another area code, but "+86" needs 11.
     */
    public boolean isMobileNo(String num) {
        if (TextUtils.isEmpty(num)) {
            return false;
        } else {
            if (binding.edtPhone.getText().toString().length() >= (binding.areaTv.getText().toString().equals("+86") ? 11 : 5)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.e("test", "onActivityResult101:" + requestCode);

        // Only the request code and the presence of data are checked, not resultCode.
        if (requestCode == 1001) {
            if (data != null) {
                binding.areaTv.setText(data.getStringExtra("phonecode"));

                // The length cap follows the area code: 11 characters for "+86", 15 otherwise.
                // Assigning a new filter array replaces any filters the field had before.
                if (binding.areaTv.getText().toString().equals("+86")) {
                    binding.edtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else {
                    binding.edtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                }

                // 判断可否提交并变为可点击
                binding.commitBtn.setCardBackgroundColor(Color.parseColor(canCommit() ? "#111111" : "#30111111"));
            }
        }
    }

    @Override
    public void onServiceConnected() {
        // Views are wired here instead of in onCreate, so no listener exists until the service
        // connection has been reported.
        initViews();
    }
}
