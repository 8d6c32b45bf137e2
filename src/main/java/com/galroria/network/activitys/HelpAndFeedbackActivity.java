/*
 * Help menu screen with four tappable rows: back closes the screen with its exit transition, and
 * the other three open the compatible-model list, the network help page and the feedback form,
 * each with a scene transition. Click handlers are attached only in onServiceConnected, not in
 * onCreate.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivityHelpAndFeedbackBinding;

public class HelpAndFeedbackActivity extends BaseActivity<ActivityHelpAndFeedbackBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_help_and_feedback);

    }

    private void initViews() {
        binding.backBtn.setOnClickListener(view -> {
            onBackClick(view);
        });
        binding.devicesLayout.setOnClickListener(view -> {
            onDevicesClick(view);
        });
        binding.networkLayout.setOnClickListener(view -> {
            onNetworkLayoutClick(view);
        });
        binding.feekbackLayout.setOnClickListener(view -> {
            onFeedbackClick(view);
        });
    }


    void onBackClick(View view) {
        finishAfterTransition();
    }

    void onDevicesClick(View view) {
        startActivity(new Intent(this, CompatibleModelActivity.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());

    }

    /**
     * Reuses HelpNetworkActivity, passing the page heading as the title extra;
     * HelpDeviceConnectActivity opens the same screen with the same title for its network row.
     */
    void onNetworkLayoutClick(View view) {

        Intent intent = new Intent(this, HelpNetworkActivity.class);
        intent.putExtra("title", "设备配网");
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());

    }

    void onFeedbackClick(View view) {
        startActivity(new Intent(this, FeedbackActivity.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }


    @Override
    public void onServiceConnected() {
        initViews();
    }


}
