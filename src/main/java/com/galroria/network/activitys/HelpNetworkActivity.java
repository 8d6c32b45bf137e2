/*
 * Shows a help page in a WebView, choosing the page by locale, and limits in-page navigation to a
 * fixed set of URL prefixes. Setup runs once the base activity calls onServiceConnected: initViews
 * labels the toolbar, and initWebView configures settings, installs a navigation filter that
 * consults isSafeUrl, and loads the page. The system back key steps through WebView history before
 * leaving, and onDestroy tears the WebView down.
 */
package com.galroria.network.activitys;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivityHelpNetworkFeedbackBinding;

/**
 * Help and feedback for network connection (WebView)
 */
public class HelpNetworkActivity extends BaseActivity<ActivityHelpNetworkFeedbackBinding> {

    /**
     * The Chinese-language page, loaded when isChineseLocale returns true; URL_EN serves every
     * other language.
     */
    private static final String URL_CN = "https://network.vendor.example/helpsetnet-android/newadmin.html";
    private static final String URL_EN = "https://network.vendor.example/helpsetnet-android/newadmin_en.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_help_network_feedback);
    }

    @Override
    public void onServiceConnected() {
        // Setup waits for this callback instead of running in onCreate, so the binding's views are
        // configured only after the base class signals that its service is available.
        initViews();
        initWebView();
    }

    @Override
    public void onDestroy() {
        // destroy releases the WebView's resources, and the null check skips teardown when the
        // binding holds no WebView.
        if (binding.webView != null) {
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    private void initViews() {
        binding.toolbarTitleTv.setText(getString(R.string.about_connect_network));
        binding.backBtn.setOnClickListener(new MultiActivityClickListener(this, 5));
    }

    private void initWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            // Both overloads return true, so the WebView never follows a link on its own. Allowed
            // URLs are reloaded through loadUrl (store links go to the system) and all others are
            // dropped. This overload serves older API levels.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Strict redirection blocking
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

        // Only the first entry in the configuration's locale list decides, so a device with French
        // first and Chinese second gets URL_EN.
        String url = isChineseLocale() ? URL_CN : URL_EN;
        binding.webView.loadUrl(url);
    }

    private boolean isChineseLocale() {
        // Only the language code is compared, so zh-CN, zh-TW and zh-HK all give "zh" and return
        // true.
        return "zh".equals(getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    private boolean isSafeUrl(String url) {
        // These are plain prefix checks on the raw string. A null URL returns false, so the
        // callers drop it.
        return url != null && (url.startsWith("https://network.vendor.example") || 
               url.startsWith("https://play.google.com") || 
               url.startsWith("market://"));
    }

    private void onBackClicked(View view) {
        // Finishes with the shared-element return transition if one is set, and otherwise behaves
        // like finish().
        finishAfterTransition();
    }

    // Called by the back button's click listener
    public static void dispatchBackClick(HelpNetworkActivity activity, View view) {
        activity.onBackClicked(view);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the WebView, and the activity closes only
        // when no history is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
