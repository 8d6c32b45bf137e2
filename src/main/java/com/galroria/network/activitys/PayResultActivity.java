/*
 * Shows the outcome of a payment from intent extras and routes the user onward. onCreate reads the
 * purchase flag and amount before setting the layout. initViews runs once BaseActivity reports its
 * service connected, and it fills the icon, title, subtitle and button visibility from the
 * "result" extra. Several exit handlers post plain string events on EventBus before starting or
 * finishing screens. The hardware back key is routed through the on-screen back button, so both
 * behave the same.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivityPayResultBinding;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity<ActivityPayResultBinding> {
    /**
     * Both fields are filled from intent extras in onCreate, before initViews reads them.
     */
    boolean isBuyKugouVip = false;
    float money = 0.0f;


    @Override
    public void onServiceConnected() {

        initViews();

    }

    private void initViews() {
        binding.backBtn.setOnClickListener(this::onBackClick);
        binding.repayBtn.setOnClickListener(this::onDismissClick);
        binding.returnHomeBtn.setOnClickListener(this::onCloseClick);
        binding.detailBtn.setOnClickListener(this::onDetailClick);
        binding.allOrderTv.setOnClickListener(this::onRechargeRecordClick);

        String resultStr = getIntent().getStringExtra("result");
        String reason = getIntent().getStringExtra("reason");
        String subText = "";
        // Only the exact string "success" takes the success branch; any other value shows the
        // failure layout.
        if (resultStr.equals("success")) {
            binding.payResultImg.setImageResource(R.drawable.ic_pay_success);
            binding.repayBtn.setVisibility(View.GONE);
            binding.detailBtn.setVisibility(isBuyKugouVip ? View.VISIBLE : View.GONE);
            binding.payResultTv.setText(getString(R.string.pay_success));

            // The isGooglePay flag is checked first. isWechatPay defaults to true, so with neither
            // extra present the wechat_pay label is used, and the ali_pay label appears only when
            // isWechatPay is explicitly false.
            if (getIntent().getBooleanExtra("isGooglePay", false)) {
                subText = getString(R.string.google_pay);
                subText += "¥";
            } else if (getIntent().getBooleanExtra("isWechatPay", true)) {
                subText = getString(R.string.wechat_pay);
                subText += "¥";
            } else {
                subText = getString(R.string.ali_pay);
                subText += "¥";
            }

            // The float is appended by string concatenation, so an amount of 30 becomes the label
            // followed by "¥30.0".
            subText += money;
            LogUtils.e("PayResultActivitysubtextfinal:" + subText);
            binding.payResultSubTv.setText(subText);
            binding.allOrderTv.setVisibility(View.VISIBLE);
        } else {
            binding.payResultImg.setImageResource(R.drawable.ic_pay_fail);
            binding.repayBtn.setVisibility(View.VISIBLE);
            binding.detailBtn.setVisibility(View.GONE);
            binding.allOrderTv.setVisibility(View.GONE);
            binding.payResultTv.setText(getString(R.string.pay_failed));

            // TextUtils.isEmpty treats both a missing extra and an empty string as no reason,
            // which falls back to the generic tip.
            if (TextUtils.isEmpty(reason)) {
                reason = getString(R.string.pay_failed_reason_tip);
            }
            binding.payResultSubTv.setText(reason);
        }
        // This event is posted whether the payment succeeded or failed.
        EventBus.getDefault().post("update_acountMoney");
    }


    void onBackClick(View view) {
        // On success, back first posts finishExitRechargeRecordActivity and then opens the
        // recharge record with needOpenFirstRecharge set; on failure it only closes this screen.
        if (getIntent().getStringExtra("result").equals("success")) {
            EventBus.getDefault().post("finishExitRechargeRecordActivity");
            Intent intent = new Intent(PayResultActivity.this, RechargeRecordActivity.class);
            intent.putExtra("toRechargeOrConsume", "recharge");
            intent.putExtra("needOpenFirstRecharge", true);
            ActivityOptions activityOptionsCompat = ActivityOptions.makeSceneTransitionAnimation(PayResultActivity.this);
            Bundle bundle = activityOptionsCompat.toBundle();
            startActivity(intent, bundle);
        }

        finishAfterTransition();
    }

    void onCloseClick(View view) {
        EventBus.getDefault().post("finishReChargeActivity");
        finish();
    }

    /**
     * Unlike the back path, this route leaves out needOpenFirstRecharge and also posts
     * finishReChargeActivity before finishing.
     */
    void onRechargeRecordClick(View view) {
        EventBus.getDefault().post("finishExitRechargeRecordActivity");
        Intent intent = new Intent(PayResultActivity.this, RechargeRecordActivity.class);
        intent.putExtra("toRechargeOrConsume", "recharge");
        ActivityOptions activityOptionsCompat = ActivityOptions.makeSceneTransitionAnimation(PayResultActivity.this);
        Bundle bundle = activityOptionsCompat.toBundle();
        startActivity(intent, bundle);
        EventBus.getDefault().post("finishReChargeActivity");
        finish();
    }

    void onDetailClick(View view) {
        Intent intent = new Intent(PayResultActivity.this, KugouVipOrderDetailActivity.class);
        ActivityOptions activityOptionsCompat = ActivityOptions.makeSceneTransitionAnimation(PayResultActivity.this);
        Bundle bundle = activityOptionsCompat.toBundle();
        startActivity(intent, bundle);
        finish();
    }

    void onDismissClick(View view) {
        finishAfterTransition();
    }


    @Override
    public void onBackPressed() {
        binding.backBtn.performClick();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBuyKugouVip = getIntent().getBooleanExtra("isBuyKugouVip", false);
        money = getIntent().getFloatExtra("money", 0.0f);
        LogUtils.e("PayResultActivitymoney:" + money);
        setContentLayout(R.layout.activity_pay_result);
    }


}
