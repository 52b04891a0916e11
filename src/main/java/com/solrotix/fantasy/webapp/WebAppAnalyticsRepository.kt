/*
 * Builds the flat map of global analytics variables that a web app reads. It waits for three
 * asynchronous sources: the OneID session, the entitlement manager's session info and the
 * advertising ID. Once all three are present, it mixes their values with synchronous reads of
 * device, connectivity, notification, entitlement and telemetry state. Small private helpers turn
 * booleans, sets and missing data into fixed labels, so every value is a non-null string. The two
 * telemetry builders are read once for each request, so their values are captured when the method
 * is called.
 */
package com.solrotix.fantasy.webapp

import android.app.Application
import android.content.pm.PackageManager
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.evtetec.ConnectivityService
import com.evtetec.DarkModeService
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.common.DeviceInfo
import com.evtetec.extensions.getPackageInfoCompat
import com.evtetec.helper.app.NotificationHelper
import com.evtetec.log.DevLog
import com.evtetec.webapp.core.repository.AnalyticsRepository
import com.jalnovo.sdk.orchestration.common.Session
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.fantasy.AppBuildInfo
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder
import com.solrotix.fantasy.application.telemetry.dssId as telemetryDssId
import com.solrotix.onboarding.DidSession
import com.solrotix.onboarding.OneIdService
import io.reactivex.Single
import java.util.Locale

/**
 * The public constructor properties are read only inside this class. Keeping them public just
 * exposes them to callers.
 */
class WebAppAnalyticsRepository(
    val application: Application,
    val notificationHelper: NotificationHelper,
    val baseUserEntitlementManager: BaseUserEntitlementManager,
    val deviceInfo: DeviceInfo,
    private val oneIdService: OneIdService,
    val darkModeService: DarkModeService,
    private val advertisingIdService: AdvertisingIdService,
    val connectivityService: ConnectivityService,
    private val cincoTelxBuilder: CincoTelxBuilder,
    private val sessionTelxBuilder: SessionTelxBuilder
) : AnalyticsRepository {

    /**
     * Each call builds a new Single. The whole map is rebuilt on every subscription, with the
     * telemetry snapshots taken at call time.
     */
    override fun webAppAnalyticsGlobalVariables(): Single<Map<String, String>> {
        // These builders run eagerly, before the Single is subscribed, so a delay in the zipped
        // sources does not refresh their values.
        val cincoTelx = cincoTelxBuilder.build()
        val sessionTelx = sessionTelxBuilder.build()
        // The zip emits only after all three sources have emitted. If any of them fails, the whole
        // Single fails and no partial map is produced.
        return Single.zip(
            oneIdService.session,
            baseUserEntitlementManager.observeSessionInfo().d0(),
            advertisingIdService.retrieveAdvertisingId(),
        ) { oneIdSession, bamSdkSessionInfo, advertisingId ->
            mapOf(
                "adid" to advertisingId.id,
                "AppID" to appVersionLabel(),
                "AppName" to "Fantasy",
                "AppNamePlatform" to if (deviceInfo.tablet) "AndroidTab" else "Android",
                "CarrierName" to carrierName(),
                "CincoBuildNumber" to "${cincoTelx.cincoBuildNumber?.toString() ?: ""}",
                "CurrentSectionInApp" to (cincoTelx.currentSectionInApp ?: ""),
                "DarkMode" to yesNo(darkModeService.isDarkModeEnabled()),
                "DeviceName" to deviceInfo.name,
                "DSSID" to dssId(oneIdSession, bamSdkSessionInfo),
                "DisneyPlusBundle" to yesNo(baseUserEntitlementManager.hasBundleSubscription()),
                "Edition" to "en-us",
                "Entitlements" to entitlementsSummary(baseUserEntitlementManager.getEntitlementsCache()),
                "FantasyAppUser" to "Yes",
                "FantasyTeams" to (cincoTelx.teams ?: ""),
                "InsiderStatus" to if (baseUserEntitlementManager.hasEspnPlus()) "insider:yes" else "insider:no",
                "LanguageCode" to Locale.getDefault().language,
                "LeagueManager" to (cincoTelx.leagueManager ?: ""),
                "NetworkConnection" to connectivityService.networkConnection(),
                "Orientation" to orientation(),
                "OSVersion" to "Android ${deviceInfo.releaseName}",
                "PlaysFantasy" to (cincoTelx.playsFantasy ?: ""),
                "PreviousPage" to (cincoTelx.previousPage ?: ""),
                "PurchaseMethod" to purchaseMethod(baseUserEntitlementManager.getProviders()),
                "PushNotificationsEnabled" to yesNo(notificationHelper.notificationsEnabled()),
                "RegistrationStatus" to if (oneIdSession.loggedIn) "Logged In" else "Logged Out",
                "ReferringApp" to "No Referring App",
                "Resolution" to deviceInfo.screenDimens.toString(),
                "RunMode" to "Application",
                "Sport" to (cincoTelx.sport ?: ""),
                "SubscriberType" to subscriberType(),
                "SWID" to oneIdSession.swid,
                "TimesinceLaunch" to sessionTelx.timeSinceLaunchSeconds.toString(),
                "UserAgent" to (System.getProperty("http.agent") ?: ""),
                "UserHasFavorites" to yesNo(isScoreCenterInstalled(application)),
            )
        }
    }

    /**
     * Takes the DSS ID from the session info, telling it whether the OneID session is logged in,
     * and replaces an empty result with a readable placeholder.
     */
    private fun dssId(oneIdSession: DidSession, bamSdkSessionInfo: Session): String {
        val dssId = bamSdkSessionInfo.telemetryDssId(oneIdSession.loggedIn)
        return if (dssId.isEmpty()) "No DSS ID" else dssId
    }

    private fun appVersionLabel(): String {
        // The replace and trim keep any "-DEBUG" suffix out of the label. With build number 42,
        // the result is "Fantasy App 8.8.0 (42)".
        val versionNameLabel = "8.8.0".replace("-DEBUG", "").trim()
        return "Fantasy App $versionNameLabel (${AppBuildInfo.buildNumber})"
    }

    private fun carrierName(): String =
        try {
            // The service lookup can return null, which is handled by the safe calls below.
            val telephonyManager =
                ContextCompat.getSystemService(application, TelephonyManager::class.java)
            // The ifEmpty call turns a blank operator name into null, so a missing manager, a null
            // name and an empty name all end up as "Not Applicable".
            telephonyManager?.networkOperatorName?.ifEmpty { null } ?: "Not Applicable"
        } catch (runtimeException: RuntimeException) {
            // A RuntimeException, such as a SecurityException, is logged and reported with the
            // same fallback instead of failing the whole map.
            DevLog.debug.invoke("WebAppAnalyticsRepository carrierName() error $runtimeException")
            "Not Applicable"
        }

    /**
     * Any orientation other than landscape, including an undefined one, is reported as "Portrait".
     */
    private fun orientation(): String =
        if (application.resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            "Landscape"
        } else {
            "Portrait"
        }

    /**
     * Null counts as "No", so an unknown state is never reported as enabled.
     */
    private fun yesNo(value: Boolean?): String =
        when (value) {
            true -> "Yes"
            else -> "No"
        }

    /**
     * The set is joined in its own iteration order with no spaces, so {"a", "b"} gives "a,b". The
     * same "no entitlements" label is used for an empty set here and in the entitlements summary.
     */
    private fun purchaseMethod(activeProviders: Set<String>): String =
        if (activeProviders.isEmpty()) {
            "no entitlements"
        } else {
            activeProviders.joinToString(",")
        }

    private fun subscriberType(): String {
        // An empty status string is reported as "not subscribed".
        return baseUserEntitlementManager.getSubscriptionStatus().ifEmpty { "not subscribed" }
    }

    private fun entitlementsSummary(entitlements: Set<String>): String =
        if (entitlements.isEmpty()) {
            "no entitlements"
        } else {
            entitlements.joinToString(",")
        }

    // Reports whether the ESPN app is installed on the device.
    private fun isScoreCenterInstalled(application: Application): Boolean {
        val scoreCenterPackageName = "com.solrotix.score_center"
        // The metadata lookup is only a test for presence, and its result is thrown away.
        return try {
            application.packageManager.getPackageInfoCompat(scoreCenterPackageName, PackageManager.GET_META_DATA)
            true
        } catch (notFoundException: PackageManager.NameNotFoundException) {
            // Only a missing package means "not installed". Any other exception from the lookup
            // propagates and fails the map build.
            false
        }
    }

    /**
     * Airplane mode is checked first, so Wi-Fi used while in airplane mode gets its own label.
     * Outside airplane mode, Wi-Fi takes priority over cellular: a device with both connected
     * reports "WiFi".
     */
    private fun ConnectivityService.networkConnection(): String {
        return if (airplaneMode()) {
            if (wifiConnected()) "Airplane Mode - Wifi" else "Airplane Mode - No Service"
        }
        else {
            when {
                wifiConnected() -> "WiFi"
                internetConnected() -> "Cell"
                else -> "No Service"
            }
        }
    }
}
