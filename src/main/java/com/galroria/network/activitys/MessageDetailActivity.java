/*
 * Shows the message detail layout and, once BaseActivity reports its service connected, wires the
 * back button so that a tap finishes the screen with its exit transition.
 */
package com.galroria.network.activitys;

import android.os.Bundle;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivityMessageDetailBinding;

public class MessageDetailActivity extends BaseActivity<ActivityMessageDetailBinding> {
    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void initViews() {
        binding.backBtn.setOnClickListener(this::onBackClick);
    }


    private void onBackClick(View view) {
        finishAfterTransition();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_message_detail);
    }


}
