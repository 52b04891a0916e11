package com.evtetec.webapp.core.engine.commands

import android.content.Context
import android.os.Build
import android.util.TypedValue
import com.evtetec.braze.R
import com.evtetec.extensions.getPackageInfoCompat
import org.json.JSONObject

/**
 * Version code used when the package info can't be retrieved.
 */
private const val DEFAULT_VERSION_CODE = 1

class CoreCommands : WebAppCommands() {

  /**
   * Calculate the title bar height based on the value of the theme's actionBarSize.
   *
   * @param context Used to retrieve the theme and display metrics.
   *
   * @return The title bar height.
   */
  private fun calculateTitleBarHeight(context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(R.attr.actionBarSize, value, true)
    // If the theme does not resolve actionBarSize, the TypedValue stays empty and the height comes
    // out as 0.
    val titleBarHeightPixels =
      TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    // complexToDimensionPixelSize yields physical pixels; dividing by density turns them into dp,
    // which is what CSS px means in a WebView. For example, 56dp at density 3.0 is 168 px, giving
    // 56.
    val titleBarHeightPx = titleBarHeightPixels / context.resources.displayMetrics.density

    // Any fractional part is truncated rather than rounded.
    return titleBarHeightPx.toInt()
  }

  /**
   * Publishes an event that the application has moved to the background.
   */
  fun publishApplicationBackground() {
    publish("applicationDidEnterBackground")
  }

  /**
   * Publishes an event that the application has moved to the foreground.
   */
  fun publishApplicationForeground() {
    publish("applicationDidBecomeActive")
  }

  /**
   * Publish an event that the back button has been pressed.
   */
  fun publishBackPressed() {
    publish("backButton")
  }

  /**
   * Publishes an event that the WebApp is navigating to the specified URL.
   *
   * @param webAppUrl The URL that the WebApp is navigating to.
   */
  fun publishNavigateWebApp(webAppUrl: String) {
    publish("navigateWebApp", JSONObject().put("url", webAppUrl))
  }

  /**
   * Publishes an event that the WebApp is opening the specified URL.
   *
   * @param webAppUrl The URL that the WebApp is opening.
   */
  fun publishOpenWebApp(webAppUrl: String) {
    publish("openWebApp", JSONObject().put("url", webAppUrl))
  }

  /**
   * Publishes an event that the WebApp has moved to the background.
   */
  fun publishWebAppBackground() {
    publish("webAppDidEnterBackground")
  }

  /**
   * Publishes an event that the WebApp has moved to the foreground.
   */
  fun publishWebAppForeground() {
    publish("webAppDidBecomeActive")
  }

  /**
   * Publishes the adTrackingEnabled command to the WebApp. This command points to AppWrap.adTrackingEnabled.
   *
   * @param adTrackingEnabled True if ad tracking is enabled, false otherwise.
   */
  fun setAdTrackingEnabled(adTrackingEnabled: Boolean) {
    publishVariable("adTrackingEnabled", adTrackingEnabled)
  }

  /**
   * Publishes the advertisingIdentifier command to the WebApp. This command points to AppWrap.advertisingIdentifier.
   *
   * @param advertisingId The advertising identifier for the user's device.
   */
  fun setAdvertisingId(advertisingId: String) {
    publishVariable("advertisingIdentifier", advertisingId)
  }

  /**
   * Publishes the analytics command to the WebApp. This command points to AppWrap.analytics.
   *
   * @param analytics Java map with the key being the analytics key and the value being the analytics value.
   */
  fun setAnalytics(analytics: Map<String, String>) {
    // Each map entry becomes a JSON property, and the object's toString output is inserted into
    // the script as a JavaScript object literal.
    publishVariable("analytics", JSONObject(analytics))
  }

  /**
   * Publishes the bundleIdentifier command to the WebApp. This command points to AppWrap.bundleIdentifier.
   *
   * @param context used to receive the package name of the application.
   */
  fun setApplicationId(context: Context) {
    // No variable is set or published when packageName is null.
    context.packageName?.let { packageName ->
      publishVariable("bundleIdentifier", packageName)
    }
  }

  /**
   * Publishes the coldBootComplete command to the WebApp. This command points to AppWrap.coldBootComplete.
   */
  fun setColdBootComplete() {
    publishVariable("coldBootComplete", true)
  }

  /**
   * Publishes the deviceOS command to the WebApp. This command points to AppWrap.deviceOS.
   *
   * @param deviceOsVersion The operating system of the device.
   */
  fun setDeviceOsVersion(deviceOsVersion: String) {
    publishVariable("deviceOS", deviceOsVersion)
  }

  /**
   * Publishes the deviceType command to the WebApp. This command points to AppWrap.deviceType.
   *
   * @param deviceType The type of the device.
   */
  fun setDeviceType(deviceType: String) {
    publishVariable("deviceType", deviceType)
  }

  /**
   * Publishes the homeUrlKey command to the WebApp. This command points to AppWrap.homeUrlKey.
   *
   * @param homeUrlKey The, user, home url key.
   */
  fun setHomeUrlKey(homeUrlKey: String) {
    publishVariable("homeUrlKey", homeUrlKey)
  }

  /**
   * Publishes the supports command to the WebApp. This command points to AppWrap.supports.
   *
   * @param supportsMap Java map with the key being the support name and the value being 1 or 0, enabled or disabled.
   */
  fun setSupports(supportsMap: Map<String, Int>) {
    publishVariable("supports", JSONObject(supportsMap))
  }

  /**
   * Injects the title bar height as a CSS variable into the WebApp.
   *
   * @param context Used to retrieve the theme and display metrics.
   */
  fun setTitleBarHeight(context: Context) {
    // The value is given in dp, written with a CSS px unit.
    calculateTitleBarHeight(context).run { injectCss("--title-bar-height-override", "${this}px") }
  }

  /**
   * Publishes the buildNumber command to the WebApp. This command points to AppWrap.buildNumber.
   *
   * @param context Context used for retrieving the package info.
   */
  fun setVersionCode(context: Context) {
    // If either packageManager or the package info is null, the version code falls back to
    // DEFAULT_VERSION_CODE, so something is always published.
    val versionCode = context.packageManager?.let { packageManager ->
      val ver = packageManager.getPackageInfoCompat(context.packageName, 0)
      if (ver != null) {
        // From API 28, longVersionCode includes the major version bits; older releases only expose
        // the int versionCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          ver.longVersionCode
        } else {
          @Suppress("DEPRECATION")
          ver.versionCode
        }
      } else {
        DEFAULT_VERSION_CODE
      }
    } ?: DEFAULT_VERSION_CODE

    // The value is sent as a string, so it reaches JavaScript quoted rather than as a number.
    publishVariable("buildNumber", versionCode.toString())
  }

  /**
   * Publishes the versionNumber command to the WebApp. This command points to AppWrap.versionNumber.
   *
   * @param context Context used for retrieving package info.
   */
  fun setVersionName(context: Context) {
    // When the package info or versionName is unavailable, an empty string is published instead of
    // null.
    var versionName: String? = null
    context.packageManager?.let { packageManager ->
      val packageInfo = packageManager.getPackageInfoCompat(context.packageName, 0)
      packageInfo?.let {
        versionName = it.versionName
      }
    }

    publishVariable("versionNumber", versionName ?: "")
  }

}
