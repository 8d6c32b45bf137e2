/*
 * Shows the platform VIP purchase screen, whose buy button asks for confirmation and then opens
 * PayResultActivity. The views are set up directly in onCreate, and onServiceConnected does
 * nothing. The confirm handler marks the purchase as the platform VIP only when the "terraceType"
 * extra equals "4", then closes this screen so going back skips it.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivityBuyMusicPlatformVipAvtivityBinding;

public class BuyMusicPlatformVipAvtivity extends BaseActivity<ActivityBuyMusicPlatformVipAvtivityBinding> {



    /**
     * Read from the intent in onCreate before the views are built; onInsufficientBalancePay
     * compares it with "4".
     */
    String terraceType = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        terraceType = getIntent().getStringExtra("terraceType");
        setContentLayout(R.layout.activity_buy_music_platform_vip_avtivity);
        initViews();
    }



    @Override
    public void onServiceConnected() {

    }



    private void initViews() {
        binding.backBtn.setOnClickListener(v -> {
            onBackClick(v);
        });
        binding.detailTv.setOnClickListener(v -> {
            openConsumeRecords(v);
        });
        binding.buyBtn.setOnClickListener(v -> {
            onBuyKugouVipClick(v);
        });
        // The period label is fixed at one month, with the unit taken from a string resource.
        binding.monthTv.setText("1" + getString(R.string.month_sizes));

    }


    void onBackClick(View v) {
        finishAfterTransition();
    }

    void openConsumeRecords(View v) {
        Intent intent = new Intent(this, RechargeRecordActivity.class);
        intent.putExtra("toRechargeOrConsume", "consume");
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Passes a fixed result of "success" together with a fixed reason string, then calls finish()
     * so this screen leaves the back stack once the result screen is opened.
     */
    void onInsufficientBalancePay(DialogInterface dialog, int which) {
        dialog.dismiss();

        Intent intent = new Intent(BuyMusicPlatformVipAvtivity.this, PayResultActivity.class);
        intent.putExtra("result", "success");
        intent.putExtra("reason", "余额不足");
        intent.putExtra("isBuyKugouVip", terraceType.equals("4"));
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(BuyMusicPlatformVipAvtivity.this).toBundle());


        finish();
    }
    /**
     * Only builds the confirmation dialog; the result screen opens only when the pay button is
     * pressed, and cancel just dismisses it.
     */
    void onBuyKugouVipClick(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.if_pay_kugou_vip))
                .setNegativeButton(getString(R.string.cancel), BuyMusicPlatformVipAvtivity::dismissDialog)
                .setPositiveButton(getString(R.string.pay), this::onInsufficientBalancePay);


        dialog.create().show();
    }
}
