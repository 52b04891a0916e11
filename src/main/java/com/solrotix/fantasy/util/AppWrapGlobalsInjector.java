/*
 * Runs once on the UI handler after the page reports that its app wrap has loaded, and pushes
 * native launch, device, ad, entitlement, time-zone and state values into the page's AppWrap
 * JavaScript object. It reads the shared WebAppInterface for its web view and context. It reads
 * and clears the pending deep links held by ESPNFantasyApplication, so each stored link reaches
 * the page once. The push token is injected later, from an asynchronous success callback.
 */
package com.solrotix.fantasy.util;

import android.util.Log;

import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.utilities.LogHelper;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

// Injects the AppWrap JS globals into the web view once the app wrap has loaded.
class AppWrapGlobalsInjector implements Runnable {
    /**
     * Shared interface whose package-visible mWebView and mContext are read on every run; nothing
     * here changes that instance.
     */
    final WebAppInterface webAppInterface;

    AppWrapGlobalsInjector(WebAppInterface webAppInterface) {
        this.webAppInterface = webAppInterface;
    }

    /**
     * Everything is skipped when initializeViews has not yet set a web view, and the pending deep
     * links then stay stored.
     */
    @Override
    public void run() {
        if (webAppInterface.mWebView != null) {
            JavaScriptUtil.injectJavaScript("Supports.js", webAppInterface.mContext, webAppInterface.mWebView);
            if (ESPNFantasyApplication.getStartupNotificationDeepLink() != null) {
                // The notification payload goes in as a JSON object when it parses as one, or else
                // as a quoted string (see toJsonLiteral).
                JavaScriptUtil.injectJavaScript("AppWrap.launchOptions.NOTIFICATION = " + toJsonLiteral(ESPNFantasyApplication.getStartupNotificationDeepLink()), webAppInterface.mWebView);
                // Cleared right after injection, so a later app-wrap load does not replay the same
                // notification.
                ESPNFantasyApplication.setStartupNotificationDeepLink(null);
            }
            if (ESPNFantasyApplication.getStartupURLDeepLink() != null) {
                // quote the deep link so it cannot break out of the JS string literal
                JavaScriptUtil.injectJavaScript("AppWrap.launchOptions.URL = " + JSONObject.quote(String.valueOf(ESPNFantasyApplication.getStartupURLDeepLink())), webAppInterface.mWebView);
                // Cleared for the same reason as the notification link: each stored URL is
                // delivered once.
                ESPNFantasyApplication.setStartupURLDeepLink(null);
            }

            JavaScriptUtil.injectJavaScript("AppWrap.deviceId = \"" + ESPNFantasyApplication.DEVICE_ID + "\"", webAppInterface.mWebView);
            JavaScriptUtil.injectJavaScript("AppWrap.bundleIdentifier = \"android\"", webAppInterface.mWebView);
            JavaScriptUtil.injectJavaScript("AppWrap.buildNumber = \"309\"", webAppInterface.mWebView);
            JavaScriptUtil.injectJavaScript("AppWrap.versionNumber = \"6.4.2\"", webAppInterface.mWebView);

            ESPNFantasyApplication application = ESPNFantasyApplication.getSingleton();
            // A null advertising id becomes an empty string, so the page always gets a string
            // value.
            String advId = application.getGoogleAdvertisingId();
            if (advId == null) advId = "";
            JavaScriptUtil.injectJavaScript("AppWrap.advertisingIdentifier = \"" + advId + "\"", webAppInterface.mWebView);
            // The flag is inverted from limited ad tracking and sent as the text "true" or
            // "false", not as a JS boolean.
            JavaScriptUtil.injectJavaScript("AppWrap.adTrackingEnabled = \"" + !application.isLimitedAdTrackingEnabled() + "\"", webAppInterface.mWebView);

            JavaScriptUtil.publishEntitlements(webAppInterface.mWebView);
            JavaScriptUtil.publishLinkStatus(webAppInterface.mWebView);
            try {
                JSONObject timeZoneJSON = new JSONObject();
                Date now = new Date();
                timeZoneJSON.put("time", now);
                TimeZone tz = TimeZone.getDefault();
                // The short zone name depends on whether daylight time is in effect right now, so
                // it can change with the season for the same zone.
                timeZoneJSON.put("timeZone", tz.getDisplayName(tz.inDaylightTime(now), TimeZone.SHORT));
                JavaScriptUtil.publishAppWrapMessage("timeZone", timeZoneJSON.toString(), webAppInterface.mWebView);
            } catch (JSONException e) {
                LogHelper.e(WebAppInterface.TAG, "Trying to parse invalid json: " + e);
            }

            // The state is "Active" only when isForegroundApp finds this app's MainActivity at the
            // top of the task list.
            JavaScriptUtil.injectJavaScript("AppWrap.state = \"" + (webAppInterface.isForegroundApp() ? "Active" : "Background") + "\"", webAppInterface.mWebView);
            if (ESPNFantasyApplication.isDeviceTypeKindle()) {
                JavaScriptUtil.injectJavaScript("AppWrap.supports.facebookMessage = \"false\"", webAppInterface.mWebView);
            }

            if (ESPNFantasyApplication.IS_PLAY_SERVICES_ENABLED) {
                // The token arrives asynchronously, so it is injected after the rest of this run
                // has finished; the listener only handles success.
                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(task -> {
                    String refreshedToken = task.getToken();
                    JavaScriptUtil.injectJavaScript("AppWrap.pushNotificationToken = \"" + refreshedToken + "\"", webAppInterface.mWebView);
                });
            } else {
                Log.i(WebAppInterface.TAG, "No valid Google Play Services APK found.");
            }

        }
    }

    // Re-serializes a JSON object payload, or quotes anything else as a JS string literal.
    private static String toJsonLiteral(Object value) {
        // For example, a value whose text is {"a":1} is re-serialised as an object, while plain
        // text abc fails to parse and becomes the quoted literal "abc".
        String text = String.valueOf(value);
        try {
            return new JSONObject(text).toString();
        } catch (JSONException e) {
            return JSONObject.quote(text);
        }
    }
}
