/*
 * Shows the order and equity layout. After the service connects, it binds the back button to
 * finish with its transition and the code label to open a fixed web page.
 */
package com.galroria.network.activitys;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivityOrderAndEquityBinding;
import com.galroria.network.utils.CustomTabsHelper;

public class OrderAndEquityActivity extends BaseActivity<ActivityOrderAndEquityBinding> {



    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void initViews() {
        binding.backBtn.setOnClickListener(this::onBackClick);
        binding.codeTv.setOnClickListener(this::onCodeClick);

    }


    void onBackClick(View view) {
        finishAfterTransition();
    }


    /**
     * The page opens through CustomTabsHelper with the parsed address, one Custom Tabs intent from
     * the builder, and a second freshly built one as the last argument.
     */
    void onCodeClick(View view) {
        String url = "https://h5.kugou.com/center/v-a19486fe/code.html";

        CustomTabsIntent.Builder customIntent = new CustomTabsIntent.Builder();
        CustomTabsHelper.openCustomTab(this, customIntent.build(), Uri.parse(url), new CustomTabsIntent.Builder().build());

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_order_and_equity);
    }


}
