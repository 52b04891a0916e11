/*
 * Saves a push token to shared preferences and passes it to the main WebView's page. It also
 * reports a Crashlytics exception when a new notification id is already among the active
 * notifications.
 */
package com.solrotix.fantasy.util

import android.app.NotificationManager
import android.os.Build
import android.webkit.WebView

import com.crashlytics.android.Crashlytics
import com.solrotix.fantasy.ESPNFantasyApplication
import com.solrotix.utilities.CrashlyticsHelper
import com.solrotix.utilities.SharedPreferenceHelper

import org.json.JSONException
import org.json.JSONObject

/**
 * Does nothing when either argument is null. If building the JSON payload throws, the catch logs
 * it and nothing reaches the page.
 */
private fun sendNotificationTokenToBackend(webView: WebView?, token: String?) {
    val notificationTokenPayload = "pushNotificationToken"
    val androidBundleId = "android"
    if (webView != null && token != null) {
        val `object` = JSONObject()
        try {
            `object`.put("deviceId", ESPNFantasyApplication.DEVICE_ID)
            `object`.put("token", token)
            `object`.put("bundleIdentifier", androidBundleId)
            // The WebView calls run inside post, so they execute on the view's thread. The token
            // is first set as an AppWrap property and then published as a message.
            webView.post {
                JavaScriptUtil.injectJavaScript("AppWrap." +
                        notificationTokenPayload +
                        " = \"" +
                        token +
                        "\"", webView)
                JavaScriptUtil.publishAppWrapMessage(
                        notificationTokenPayload,
                        `object`.toString(), webView)
            }
        } catch (e: JSONException) {
            val exception = Throwable("JSONException when sending Notification Token to backend", e)
            Crashlytics.logException(exception)
        }

    }
}

fun storeAndSendNotificationToken(token: String?) {
    // A null token is dropped before anything is stored or sent.
    if (token == null) return

    val app = ESPNFantasyApplication.getSingleton()
    val context = app.applicationContext
    SharedPreferenceHelper.putValueSharedPrefs(context, "com.solrotix.fantasy.lm.gcm_prefs",
            "registration_id", token)
    // A fixed app version is stored in the same preferences file next to the token.
    SharedPreferenceHelper.putValueSharedPrefs(context, "com.solrotix.fantasy.lm.gcm_prefs",
            "appVersion",
            309)

    // The token is saved even when no main WebView exists; in that case the send step does
    // nothing.
    sendNotificationTokenToBackend(ESPNFantasyApplication.getMainWebview(), token)
}

fun logIfDuplicateNotification(
        newNotificationId: Int,
        notificationManager: NotificationManager?
) {
    // activeNotifications exists only from API 23 (M); on older devices the check is skipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNotificationIds = notificationManager
                ?.activeNotifications
                ?.map { it.id }

        // Comparing with == true treats a null manager or a null list as "not a duplicate".
        if (activeNotificationIds?.contains(newNotificationId) == true) {
            val e = IllegalStateException("Duplicate Notification Received.")
            CrashlyticsHelper.logException(e)
        }
    }

}
