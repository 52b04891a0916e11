/*
 * Top-level helpers that supply fixed identity values and device details for media analytics, plus
 * a per-video map of heartbeat custom data. The app id joins the application name, the normalized
 * version and a build number in parentheses. getHBAnalyticsDataMap mixes fixed flags with values
 * from the analytics facade, the advertising provider, the user managers, the subscription helper
 * and the data module.
 */
package com.solrotix.fantasy.analytics.media

import android.text.TextUtils
import com.solrotix.data.EspnDataModule
import com.solrotix.fantasy.ESPNFantasyApplication
import com.solrotix.fantasy.analytics.AnalyticsDataProvider
import com.solrotix.fantasy.analytics.AnalyticsFacade
import com.solrotix.fantasy.inapppurchase.UserManager
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils
import com.solrotix.fantasy.media.dss.espn.MediaData
import com.solrotix.onboarding.espnonboarding.EspnUserManager
import java.text.SimpleDateFormat
import java.util.Locale

private const val DURATION_HOURS_MINUTES_SECONDS = "HH:mm:ss"
private const val DURATION_MINUTES_SECONDS = "mm:ss"

const val MAX_VIDEO_STORAGE_COUNT = 25
const val WATCH_API_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssz"
const val MEDIA_DATA_FEED_SOURCE_NONE = "No Feed Source"
const val MEDIA_DATA_UP_SELL_TYPE = "Upsell"

/**
 * Parses and formats Watch API timestamps in the device's default locale.
 */
private val sdf = SimpleDateFormat(WATCH_API_DATE_TIME_FORMAT, Locale.getDefault())

val normalizedVersionNumber: String
    get() {
        val versionNumber = "6.4.2"
        // Strips a "-DEBUG" suffix, then trims leading and trailing characters at or below the
        // space character. "6.4.2" comes back unchanged.
        return if (!TextUtils.isEmpty(versionNumber)) versionNumber.replace("-DEBUG", "").trim { it <= ' ' } else versionNumber
    }

/**
 * Resolves to "Fantasy App 6.4.2 (309)".
 */
val appId: String
    get() = applicationName + " " + normalizedVersionNumber + " (309)"

val applicationName: String
    get() = "Fantasy App"

val resolutionString: String
    get() {
        val displayMetrics = ESPNFantasyApplication.getSingleton().resources.displayMetrics
        // Height comes first, so a portrait 1080-wide, 1920-high display gives "1920x1080".
        return displayMetrics.heightPixels.toString() + "x" + displayMetrics.widthPixels
    }

fun getHBAnalyticsDataMap(mediaData: MediaData): Map<String, String> {
    val hbAnalyticsDataMap = HashMap<String, String>()
    val videoAnalyticsData = AnalyticsFacade.getVideoAnalyticsData()
    hbAnalyticsDataMap["Plays Fantasy"] = "true"
    hbAnalyticsDataMap["Fantasy App User"] = "true"
    hbAnalyticsDataMap["Placement"] = "Not Applicable"
    // Keys missing from the video analytics data become empty strings, so every value in the map
    // stays non-null.
    hbAnalyticsDataMap["PlayLocation"] = videoAnalyticsData["Play Location"] ?: ""
    hbAnalyticsDataMap["AdID"] = AnalyticsDataProvider.getInstance().googleAdvertisingID
    hbAnalyticsDataMap["UserHasFavorites"] = "Not Available"
    // Premium users are reported as "Yes", all others as "No".
    hbAnalyticsDataMap["InsiderStatus"] = if (EspnUserManager.getInstance().isPremiumUser) "Yes" else "No"
    hbAnalyticsDataMap["RegistrationType"] = UserManager.getInstance().registrationType
    hbAnalyticsDataMap["RegistrationStatus"] = if (EspnUserManager.getInstance().isLoggedIn) "Logged In" else "Logged Out"
    hbAnalyticsDataMap["AppName"] = videoAnalyticsData["AppName"] ?: ""
    hbAnalyticsDataMap["FantasySport"] = videoAnalyticsData["Fantasy Sport"] ?: ""
    hbAnalyticsDataMap["LeagueManager"] = videoAnalyticsData["League Manager"] ?: ""
    hbAnalyticsDataMap["FantasyTeams"] = videoAnalyticsData["Fantasy Teams"] ?: ""
    // Duration and asset id come from the original media data, not the wrapper.
    hbAnalyticsDataMap["length"] = mediaData.originalMediaData.durationAsString()
    hbAnalyticsDataMap["assetid"] = mediaData.originalMediaData.id
    hbAnalyticsDataMap["PurchaseMethod"] = WatchFlavorUtils.getSubscriptionProvider()
    // The unique id is looked up with the application singleton as its context.
    hbAnalyticsDataMap["UNID"] = EspnDataModule.getInstance().getUnid(ESPNFantasyApplication.getSingleton())

    return hbAnalyticsDataMap
}
