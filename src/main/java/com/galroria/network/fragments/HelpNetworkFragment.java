/*
 * Shows a help page in a WebView, picked by the title given to the constructor, and limits
 * navigation to a fixed set of URL prefixes. The title is compared with the literals "WiFi" and
 * "DSP" and with the bluetooth and subwoofer string resources. MyToolsUtil.isZh chooses the
 * Chinese or English page, and a title that matches none loads nothing.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;
import com.galroria.network.databinding.FragmentHelpNetworkBinding;
import com.galroria.network.utils.MyToolsUtil;

public class HelpNetworkFragment extends BaseFragment<FragmentHelpNetworkBinding> {

    /**
     * An empty title matches no branch in onCreateView, so the WebView stays blank.
     */
    public HelpNetworkFragment() {
        title = "";
    }

    public HelpNetworkFragment(String title) {
        this.title = title;
    }

    String title;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_help_network, container);

        // Both overloads return true, so the WebView never follows a link on its own. A link is
        // reloaded through loadUrl only when isSafeUrl accepts it; any other link is dropped. The
        // String overload serves older Android versions, the WebResourceRequest one newer
        // versions.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isSafeUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (isSafeUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        if (title.equals("WiFi")) {
            binding.webView.loadUrl(MyToolsUtil.isZh(getActivity()) ? "https://docs.audio-vendor.example/helpsetnet-android/new/index.html" : "https://docs.audio-vendor.example/helpsetnet-android/new/index_en.html");
        } else if (title.equals(getString(R.string.bluetooth))) {
            binding.webView.loadUrl(MyToolsUtil.isZh(getActivity()) ? "https://docs.audio-vendor.example/helpsetnet-android/new/index_ly.html" : "https://docs.audio-vendor.example/helpsetnet-android/new/index_ly_en.html");
        } else if (title.equals(getString(R.string.subwoofer))) {
            binding.webView.loadUrl(MyToolsUtil.isZh(getActivity()) ? "https://docs.audio-vendor.example/helpsetnet-android/new/index_dyp.html" : "https://docs.audio-vendor.example/helpsetnet-android/new/index_dyp_en.html");
        } else if (title.equals("DSP")) {
            binding.webView.loadUrl(MyToolsUtil.isZh(getActivity()) ? "https://docs.audio-vendor.example/helpsetnet-android/new/index_dsp.html" : "https://docs.audio-vendor.example/helpsetnet-android/new/index_dsp_en.html");
        }

        return binding.getRoot();
    }

    /**
     * Accepts only non-null URLs that start with the help site prefix, the Play Store web prefix
     * or the market scheme, using a plain prefix test.
     */
    private boolean isSafeUrl(String url) {
        if (url == null) return false;
        // Allow the help site URLs
        if (url.startsWith("https://docs.audio-vendor.example")) return true;
        if (url.startsWith("https://play.google.com")) return true; // Google Play deep links
        if (url.startsWith("market://")) return true; // Google Play deep links
        // Block everything else (javascript:, file:/, data:, etc.)
        return false;
    }

    @Override
    public void onServiceConnected() {

    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        binding.webView.destroy();
        super.onDestroy();
    }
}
