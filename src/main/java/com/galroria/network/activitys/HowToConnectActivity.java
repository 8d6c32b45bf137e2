/*
 * Displays a connection guide in a WebView, choosing the page by locale, and keeps in-page
 * navigation to URLs that pass isSafeUrl. Setup happens in onServiceConnected: initViews sets the
 * toolbar title and attaches a HowToConnectClickListener to the back button and to the toolbar's
 * right text, then initWebView configures settings, installs the navigation filter and loads the
 * page. The right-hand action opens CompatibleModelActivity on top of this screen. The back button
 * closes the screen, and the system back key does the same only after the WebView history is used
 * up.
 */
package com.galroria.network.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivityHowToConnectBinding;

public class HowToConnectActivity extends BaseActivity<ActivityHowToConnectBinding> {

    /**
     * The Chinese-language guide, loaded when isChineseLocale returns true; URL_EN serves every
     * other language.
     */
    private static final String URL_CN = "https://network.vendor.example/privacy/DistributionNetwork.html";
    private static final String URL_EN = "https://network.vendor.example/privacy/DistributionNetwork_en.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_how_to_connect);
    }

    @Override
    public void onServiceConnected() {
        // Views and WebView are set up here rather than in onCreate, so they are configured only
        // after the base class reports its service connected.
        initViews();
        initWebView();
    }

    @Override
    public void onDestroy() {
        if (binding.webView != null) {
            // destroy releases the WebView's resources, and the null check skips teardown when the
            // binding holds no WebView.
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    private void initViews() {
        binding.toolbarTitleTv.setText(getString(R.string.how_to_connect_network_title));
        // The two listeners differ only in their second argument: 0 for the back button and 1 for
        // the toolbar's right text.
        binding.backBtn.setOnClickListener(new HowToConnectClickListener(this, 0));
        binding.toolbarRightTv.setOnClickListener(new HowToConnectClickListener(this, 1));
    }

    private void initWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from navigating by itself. Only URLs that pass
            // isSafeUrl are reloaded (store links go to the system), and the rest are ignored.
            // This overload serves older API levels.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isSafeUrl(url)) {
                    loadOrOpen(view, url);
                }
                return true;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (isSafeUrl(url)) {
                    loadOrOpen(view, url);
                }
                return true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient());
        // Only the first locale in the configuration's list decides, so French first and Chinese
        // second still loads URL_EN.
        String url = isChineseLocale() ? URL_CN : URL_EN;
        binding.webView.loadUrl(url);
    }

    private boolean isChineseLocale() {
        // Only the language code is compared, so any Chinese regional variant such as zh-TW
        // returns true.
        return "zh".equals(getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    private boolean isSafeUrl(String url) {
        // Each https prefix ends in a slash, so the host must be followed directly by a path. A
        // longer host name that merely starts with the same text fails, and so does the bare host
        // with nothing after it.
        return url != null && (url.startsWith("https://network.vendor.example/") || 
               url.startsWith("https://play.google.com/") || 
               url.startsWith("market://"));
    }

    // --- Action Logic ---

    private void onBackClicked(View view) {
        finishAfterTransition();
    }

    private void onConnectClicked(View view) {
        // No intent flags are set, so the new activity stacks above this one and pressing back
        // returns here.
        Intent intent = new Intent(this, CompatibleModelActivity.class);
        startActivity(intent);
    }

    // Called by the toolbar's right button click listener
    public static void dispatchConnectClick(HowToConnectActivity activity, View view) {
        activity.onConnectClicked(view);
    }

    // Called by the back button's click listener
    public static void dispatchBackClick(HowToConnectActivity activity, View view) {
        activity.onBackClicked(view);
    }

    @Override
    public void onBackPressed() {
        // WebView history is unwound page by page before the activity itself is allowed to close.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
