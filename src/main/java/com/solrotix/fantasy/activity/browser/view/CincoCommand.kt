package com.solrotix.fantasy.activity.browser.view

import org.json.JSONArray
import org.json.JSONObject

/**
 * The global object of the web app that commands are sent to.
 */
private const val APP_WRAP = "AppWrap"

/**
 * A command from the app to the Cinco web app, as the JavaScript that the engine evaluates. A
 * command either sets an `AppWrap.{name}` variable or publishes a topic through `AppWrap.publish`,
 * the two forms the web app reads (see WebAppCommands).
 */
sealed class CincoCommand(val javaScript: String) {

    // Variables: AppWrap.{name} = value
    class ApplicationId(applicationId: String) : CincoCommand(variable("bundleIdentifier", applicationId))
    class VersionCode(versionCode: Int) : CincoCommand(variable("buildNumber", versionCode.toString()))
    class VersionName(versionName: String) : CincoCommand(variable("versionNumber", versionName))
    class ReleaseName(releaseName: String) : CincoCommand(variable("releaseName", releaseName))
    class DeviceType(deviceType: String) : CincoCommand(variable("deviceType", deviceType))
    class Id(id: String) : CincoCommand(variable("id", id))
    class AdvertisingIdentifier(advertisingIdentifier: String) :
        CincoCommand(variable("advertisingIdentifier", advertisingIdentifier))
    class AdTrackingEnabled(adTrackingEnabled: Boolean) : CincoCommand(variable("adTrackingEnabled", adTrackingEnabled))
    class FirebaseToken(token: String) : CincoCommand(variable("pushNotificationToken", token))
    class DssHost(dssHost: String) : CincoCommand(variable("dssHost", dssHost))
    class DssHostName(dssHostName: String) : CincoCommand(variable("dssHostName", dssHostName))
    class ThemeName(themeName: String) : CincoCommand(variable("themeName", themeName))
    class HashedIpAddress(hashedIpAddress: String) : CincoCommand(variable("hashedIpAddress", hashedIpAddress))
    class PaywallTag(paywallTag: String) : CincoCommand(variable("paywallTag", paywallTag))
    class MarketingOptOut(optedOut: Boolean) : CincoCommand(variable("marketingOptOut", optedOut))
    class AdFree(adFree: Boolean) : CincoCommand(variable("adFree", adFree))
    class WebAppUrlPatterns(patterns: List<String>) : CincoCommand(variable("webAppUrlPatterns", JSONArray(patterns)))
    /** A setting the web app reads from its AppWrap.supports object (e.g. ccpaCompliance). */
    class Setting(name: String, value: String) : CincoCommand(variable("supports.$name", value))
    class StartupUrl(url: String) : CincoCommand(variable("launchOptions.URL", url))

    /** The notification is passed on as the JSON text the app received it in. */
    class NotificationDeepLink(notificationJson: String) :
        CincoCommand(variable("launchOptions.NOTIFICATION", JSONObject(notificationJson)))

    // Topics: AppWrap.publish("topic"[, content])
    class DeepLink(url: String) : CincoCommand(publish("deepLink", JSONObject().put("url", url)))
    class NotificationAction(notificationJson: String) :
        CincoCommand(publish("pushNotification", JSONObject(notificationJson)))
    class LoginStatus(statusJson: String) : CincoCommand(publish("loginStatus", JSONObject(statusJson)))
    class Entitlements(entitlementsJson: String) : CincoCommand(publish("entitlements", JSONObject(entitlementsJson)))
    class VideoPlayed(videoId: String) : CincoCommand(publish("videoPlayed", JSONObject().put("id", videoId)))
    class ThemeSetting(themeName: String?, fallbackTheme: String?) : CincoCommand(
        publish(
            "themeSetting",
            JSONObject().put("themeName", themeName ?: JSONObject.NULL).put("fallbackTheme", fallbackTheme ?: JSONObject.NULL)
        )
    )
    class Reset : CincoCommand(publish("reset"))
    class Default : CincoCommand(publish("default"))
    class Clear : CincoCommand(publish("clear"))
    class Refresh : CincoCommand(publish("refresh"))
    class Pause : CincoCommand(publish("webviewWillResignActive"))
    class Resume : CincoCommand(publish("webviewDidBecomeActive"))
    class BackPress : CincoCommand(publish("backButton"))
    class Groups : CincoCommand(publish("group"))
    class FinishAll : CincoCommand(publish("finishAll"))

    override fun toString(): String = javaScript
}

/**
 * Strings are quoted and escaped as JSON strings; JSON objects, arrays, numbers and booleans are
 * written as their literals.
 */
private fun formatValue(value: Any): String =
    if (value is String) JSONObject.quote(value) else value.toString()

private fun variable(name: String, value: Any): String = "$APP_WRAP.$name = ${formatValue(value)}"

/**
 * The guard skips the call while the page has not defined AppWrap.publish yet.
 */
private fun publish(topic: String, content: Any? = null): String {
    val arguments = if (content == null) JSONObject.quote(topic) else "${JSONObject.quote(topic)}, ${formatValue(content)}"
    return "if (typeof $APP_WRAP.publish === 'function') $APP_WRAP.publish($arguments)"
}
