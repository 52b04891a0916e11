/*
 * Builds the flat string-to-string map of analytics global variables for the web app from a OneID
 * session, an SDK session and an advertising ID. FantasyAnalyticsRepository constructs it with
 * freshly built telemetry contexts and an optional wholesale cohort, then hands it to Single.zip,
 * which calls invoke once all three inputs have arrived. Every other value is read synchronously
 * from the repository's services and the captured contexts during that call, and most absent
 * values become fixed placeholder text or empty strings.
 */
package com.solrotix.fantasy.webapp

import android.content.res.Configuration
import com.evtetec.advertising.id.model.AdId
import com.evtetec.mydisney.OneIdSession
import com.jalnovo.sdk.orchestration.common.Session
import com.solrotix.dss.flex.cohorts.Cohort
import com.solrotix.fantasy.application.telemetry.FantasyCincoTelxContext
import com.solrotix.fantasy.application.telemetry.FantasySessionTelxContext
import com.solrotix.fantasy.application.telemetry.dssId
import java.util.Locale

/**
 * Implemented as a Function3 so it can serve directly as the zipper in Single.zip; the contexts
 * and cohort are fixed at construction, so they reflect the moment the repository built them.
 */
class AnalyticsGlobalVariablesFunction(
    private val analyticsRepository: FantasyAnalyticsRepository,
    private val cincoTelxContext: FantasyCincoTelxContext,
    private val sessionTelxContext: FantasySessionTelxContext,
    private val cohort: Cohort?
) :
    Function3<OneIdSession, Session, AdId, Map<String, String>> {

    override fun invoke(
        oneIdSession: OneIdSession,
        bamSdkSessionInfo: Session,
        adId: AdId
    ): Map<String, String> {
        // Read once and reused for the tablet flag, device name, OS release name and screen
        // resolution.
        val deviceInfo = analyticsRepository.deviceInfo
        // Version name without the debug suffix, followed by the build number
        val appId = "Fantasy App ${"9.10.0".replace("-DEBUG", "").trim()} (1)"

        val appNamePlatform = if (deviceInfo.tablet) "AndroidTab" else "Android"
        val cincoBuildNumber = cincoTelxContext.cincoBuildNumber?.toString().orEmpty()
        // Comparing with true makes both false and null read "No".
        val isDarkModeEnabled =
            if (analyticsRepository.darkModeService.isDarkModeEnabled() == true) "Yes" else "No"
        val deviceName = deviceInfo.name
        // The DSS ID depends on whether the OneID user is logged in; an empty result is reported
        // as "No DSS ID".
        val dssId = bamSdkSessionInfo.dssId(userIsLoggedIn = oneIdSession.loggedIn).ifEmpty { "No DSS ID" }
        // Entitlements are joined with bare commas, so ["a", "b"] becomes "a,b"; an empty
        // collection becomes "no entitlements".
        val entitlements =
            analyticsRepository.entitlementsRepository.entitlements
                .let {
                    if (it.isEmpty()) {
                        "no entitlements"
                    } else {
                        it.joinToString(",")
                    }
                }
        val fantasyTeams = cincoTelxContext.teams.orEmpty()
        val language = Locale.getDefault().language
        val leagueManager = cincoTelxContext.leagueManager.orEmpty()
        val connectivityService = analyticsRepository.connectivityService
        // Airplane mode is checked first, then Wi-Fi before general internet. A device on both
        // Wi-Fi and cellular reports "WiFi", and airplane mode with Wi-Fi reports "Airplane Mode -
        // Wifi".
        val networkConnection = if (connectivityService.airplaneMode()) {
            if (connectivityService.wifiConnected()) {
                "Airplane Mode - Wifi"
            } else {
                "Airplane Mode - No Service"
            }
        } else {
            if (connectivityService.wifiConnected()) {
                "WiFi"
            } else if (connectivityService.internetConnected()) {
                "Cell"
            } else {
                "No Service"
            }
        }
        // Any orientation other than landscape, including undefined, is reported as "Portrait".
        val orientation = if (
            analyticsRepository.application
                .resources
                .configuration
                .orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            "Landscape"
        } else {
            "Portrait"
        }
        val osVersion = "Android ${deviceInfo.releaseName}"
        val playsFantasy = cincoTelxContext.playsFantasy.orEmpty()
        val previousPage = cincoTelxContext.previousPage.orEmpty()
        val pushNotificationsEnabled =
            if (analyticsRepository.notificationHelper.notificationsEnabled()) {
                "Yes"
            } else {
                "No"
            }
        val registrationStatus = if (oneIdSession.loggedIn) "Logged In" else "Logged Out"
        val resolution = deviceInfo.screenDimens.toString()
        val sport = cincoTelxContext.sport.orEmpty()
        val swid = oneIdSession.swid
        val timeSinceLaunchSeconds = sessionTelxContext.timeSinceLaunchSeconds.toString()
        // Reads the JVM http.agent system property; an unset property gives an empty string.
        val userAgent = System.getProperty("http.agent").orEmpty()
        val hasFavorites = cincoTelxContext.hasFavorites ?: ""
        // A null cohort yields "No" here and "no provider" below.
        val isWholesaleUser = if (cohort?.isWholesaleUser() == true) "Yes" else "No"
        val wholesaleUserProvider = cohort?.provider ?: "no provider"

        // Key names are emitted exactly as written, with mixed casing such as "TimesinceLaunch"
        // and "hasFavorites". AppName, Edition, FantasyAppUser, ReferringApp and RunMode are
        // constants rather than measured values.
        return mapOf(
            "adid" to adId.id,
            "AppID" to appId,
            "AppName" to "Fantasy",
            "AppNamePlatform" to appNamePlatform,
            "CincoBuildNumber" to cincoBuildNumber,
            "CurrentSectionInApp" to cincoTelxContext.currentSectionInApp.orEmpty(),
            "DarkMode" to isDarkModeEnabled,
            "DeviceName" to deviceName,
            "DSSID" to dssId,
            "Edition" to "en-us",
            "Entitlements" to entitlements,
            "FantasyAppUser" to "Yes",
            "FantasyTeams" to fantasyTeams,
            "LanguageCode" to language,
            "LeagueManager" to leagueManager,
            "NetworkConnection" to networkConnection,
            "Orientation" to orientation,
            "OSVersion" to osVersion,
            "PlaysFantasy" to playsFantasy,
            "PreviousPage" to previousPage,
            "PushNotificationsEnabled" to pushNotificationsEnabled,
            "RegistrationStatus" to registrationStatus,
            "ReferringApp" to "No Referring App",
            "Resolution" to resolution,
            "RunMode" to "Application",
            "Sport" to sport,
            "SWID" to swid,
            "TimesinceLaunch" to timeSinceLaunchSeconds,
            "UserAgent" to userAgent,
            "hasFavorites" to hasFavorites,
            "isWholesaleUser" to isWholesaleUser,
            "wholesaleUserProvider" to wholesaleUserProvider
        )
    }
}
