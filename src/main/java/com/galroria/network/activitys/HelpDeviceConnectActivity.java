/*
 * Device help menu: back closes the screen with its exit transition, and the network and connect
 * rows both open HelpNetworkActivity, differing only in the title extra they pass. Listeners are
 * attached in onServiceConnected rather than onCreate.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivityHelpDeviceConnectBinding;

public class HelpDeviceConnectActivity extends BaseActivity<ActivityHelpDeviceConnectBinding> {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_help_device_connect);

    }
    private void initViews() {
        binding.backBtn.setOnClickListener(view -> {
            onBackClick(view);
        });
        binding.networkLayout.setOnClickListener(view -> {
            onNetworkClick(view);
        });

        binding.connectLayout.setOnClickListener(view -> {
            onConnectClick(view);
        });


    }


    void onBackClick(View view) {
        finishAfterTransition();
    }
    void onNetworkClick(View view) {
        Intent intent = new Intent(this, HelpNetworkActivity.class);
        intent.putExtra("title", "设备配网");
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    /**
     * Same target as onNetworkClick; only the string in the title extra differs, so one activity
     * serves both rows.
     */
    void onConnectClick(View view) {
        Intent intent = new Intent(this, HelpNetworkActivity.class);
        intent.putExtra("title", "连接设备");
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }
    @Override
    public void onServiceConnected() {
        initViews();
    }



}
