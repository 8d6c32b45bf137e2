/*
 * Shows a code with a back button, a copy button and a link that opens a fixed web page in a
 * Custom Tab. Click handlers are attached only once the base activity reports its service
 * connection.
 */
package com.galroria.network.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivityKugouVipOrderDetailBinding;
import com.galroria.network.utils.CustomTabsHelper;

public class KugouVipOrderDetailActivity extends BaseActivity<ActivityKugouVipOrderDetailBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_kugou_vip_order_detail);
    }


    @Override
    public void onServiceConnected() {
        // Views are wired here rather than in onCreate, so the buttons have no click handlers
        // until the service connects.
        initViews();
    }

    private void initViews() {

        binding.backBtn.setOnClickListener(view -> {
            finishOnBack(view);
        });

        binding.copyImg.setOnClickListener(view -> {
            copyCodeText(view);
        });

        binding.actionTv.setOnClickListener(view -> {
            openActionPage(view);
        });

    }

    void finishOnBack(View v){
        // Finishes with the reverse of any activity transition instead of a plain finish.
        finishAfterTransition();
    }

    void copyCodeText(View v){
        // Copies whatever text the code view displays at click time, not a stored value.
        copyToClipboard(binding.codeTv.getText().toString());
    }

    void openActionPage(View view){
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();
        Uri webpage = Uri.parse("https://h5.kugou.com/center/v-a19486fe/code.html");
        // A second default-built intent goes to the helper as its fallback argument.
        CustomTabsIntent.Builder fallbackBuilder = new CustomTabsIntent.Builder();
        CustomTabsIntent fallback = fallbackBuilder.build();
        CustomTabsHelper.openCustomTab(this,customTabsIntent, webpage, fallback);
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        // Confirms the copy through the base activity's custom toast.
        showCustomToast(getString(R.string.copy_success), 500, true);
    }





}
