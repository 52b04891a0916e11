/*
 * Runs JavaScript inside a WebView, either read from an asset file or given as a string, and
 * builds AppWrap.publish calls on top of that. The publish helpers format a message name and an
 * optional object literal into a script, and the entitlement and link-status helpers derive that
 * object from the user entitlement manager. Every path ends in evaluateJavascript with no result
 * callback.
 */
package com.solrotix.fantasy.util;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.utilities.LogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utilities for dealing with javascript injection into a web view
 */

public class JavaScriptUtil {
    private static String TAG = "JavaScriptUtil";

    /**
     * Injects the javascript code in jsFileName into the given WebView.
     */
    public static void injectJavaScript(final String jsFileName, final Context context, final WebView webView) {
        Log.d(TAG, "injectJavaScript");
        if (jsFileName != null) {
            try {
                // The whole asset goes into one buffer sized by available() and filled by a single
                // read, then is decoded with the default charset.
                InputStream inputStream = context.getAssets().open(jsFileName);
                if (inputStream != null) {
                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    inputStream.close();
                    Log.d(TAG, "injecting javascript (" + jsFileName + ")");
                    Log.d(TAG, "injecting javascript [" + new String(buffer) + "]");
                    // Wrapping the code in braces makes it a block, and the trailing void(0) makes
                    // the script's completion value undefined; with no callback passed, any result
                    // is dropped.
                    webView.evaluateJavascript("{" + new String(buffer) + "};void(0);", null);
                } else {
                    Log.d(TAG, "inputStream is null");
                }
            } catch (IOException ioe) {
                Log.d(TAG, "IOException", ioe);
            }
        } else {
            Log.d(TAG, "injectJavascript called with null filename");
        }
    }

    /**
     * Injects the javascript message into the WebView.
     */
    public static void injectJavaScript(String message, WebView webView) {
        Log.d(TAG, "injectJavaScript");
        // A null message or null WebView only logs; nothing is evaluated.
        if (message != null && webView != null) {
            Log.d(TAG, "injecting javascript [" + message + "]");
            webView.evaluateJavascript("{" + message + "};void(0);", null);
        } else {
            Log.d(TAG, "injectJavascript called with null message or null webview");
        }
    }

    /**
     * Sends an AppWrap message
     */
    public static void publishAppWrapMessage(String message, String obj, WebView webView) {
        // The message is placed inside double quotes unescaped, so it must contain none, while obj
        // goes in as raw script: entitlements with {"a":1} runs
        // AppWrap.publish("entitlements",{"a":1}).
        injectJavaScript("AppWrap.publish(\"" + message + "\"," + obj + ")", webView);
    }

    /**
     * Sends an AppWrap message
     */
    public static void publishAppWrapMessage(String message, WebView webView) {
        injectJavaScript("AppWrap.publish(\"" + message + "\")", webView);
    }

    /**
     * Sends the appwrap-specific entitlements message through a webview
     */
    public static void publishEntitlements(WebView webView) {
        try {
            Set<String> entitlements = WatchFlavorUtils.INSTANCE.getBamComponent().getUserEntitlementManager().getEntitlements();

            // A premium user gets ESPN_PLUS in the published list even when the manager's set
            // lacks it.
            if (EspnUserManager.getInstance().isPremiumUser() && !entitlements.contains("ESPN_PLUS")) {
                // premium user, but ESPN_PLUS not included...add it
                entitlements.add("ESPN_PLUS");
            }

            JSONObject entitlementsObj = new JSONObject();
            // The payload becomes, for example, {"entitlements":["ESPN_PLUS"]} for a premium user
            // with no other entitlements.
            JSONArray entitlementsArray = new JSONArray(entitlements);
            entitlementsObj.put("entitlements", entitlementsArray);
            publishAppWrapMessage("entitlements", entitlementsObj.toString(), webView);
        } catch (JSONException e) {
            LogHelper.e(TAG, "Trying to parse invalid json: " + e);
        }
    }

    public static void publishLinkStatus(WebView webView) {
        // The flag is concatenated as a bare boolean, giving {"showLinkAccounts":true} or
        // {"showLinkAccounts":false}.
        String message = "{\"showLinkAccounts\":" + isEntitledAccountUnlinked() + "}";
        publishAppWrapMessage("showLinkAccounts", message, webView);
    }

    public static boolean isEntitledAccountUnlinked() {
        UserEntitlementManager entitlementManager = AppSessionManager.getUserEntitlementManager();
        // True when the user has a DTC entitlement or temporary access but no linked DTC account;
        // a linked account gives false.
        final boolean unlinked = (entitlementManager.isDtcEntitled() || entitlementManager.hasTempAccess()) && !entitlementManager.isDtcLinked();
        return unlinked;
    }
}
