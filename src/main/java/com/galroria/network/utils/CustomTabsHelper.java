package com.galroria.network.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a link in a Custom Tab, with the fallback tab intent's plain view when no browser
 * offers Custom Tabs.
 */
public class CustomTabsHelper {

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabsIntent fallback) {
        try {
            customTabsIntent.launchUrl(activity, uri);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtras(fallback.intent);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // No app on the device can view the link.
            }
        }
    }
}
