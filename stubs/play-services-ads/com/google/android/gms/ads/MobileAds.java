// Stands in for the Google Mobile Ads SDK's com.google.android.gms.ads.MobileAds (play-services-ads, not served):
// no ads SDK runs in this build, so a web view registered for in-app ads is only noted in the device log.
package com.google.android.gms.ads;

import android.util.Log;
import android.webkit.WebView;

public class MobileAds {
    private static final String TAG = "MobileAds";

    private MobileAds() {
    }

    public static void registerWebView(WebView webView) {
        Log.i(TAG, "No ads SDK: web view " + webView + " is not registered for ads");
    }
}
