/*
 * Entry screen shown before a subwoofer is connected: back or the return button closes it and
 * posts a sticky "select_wifi_tab" event, while the add button replaces it with MainActivity.
 */
package com.galroria.hiviswans.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.galroria.hiviswans.R;
import com.galroria.hiviswans.databinding.ActivityPreviewConnectSubwooferBinding;
import com.galroria.hiviswans.utils.ButtonUtils;

import org.greenrobot.eventbus.EventBus;

public class PreviewConnectSubwooferActivity extends BaseActivity<ActivityPreviewConnectSubwooferBinding> {
    @Override
    public void onBackPressed() {
        // Posted before the default back handling finishes the activity, so the tab switch is
        // requested on every back path.
        EventBus.getDefault().postSticky("select_wifi_tab");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_preview_connect_subwoofer);
        binding.returnImg.setOnClickListener(view -> {
            finish();
            EventBus.getDefault().postSticky("select_wifi_tab");
        });
        binding.addImg.setOnClickListener(view -> {
            // Repeated taps in quick succession are ignored, so only one MainActivity is started.
            if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                finish();
                // No "isFirst" extra is passed, so MainActivity opens the connection screen
                // straight away.
                startActivity(new Intent(PreviewConnectSubwooferActivity.this, MainActivity.class));
            }
        });
    }

}
