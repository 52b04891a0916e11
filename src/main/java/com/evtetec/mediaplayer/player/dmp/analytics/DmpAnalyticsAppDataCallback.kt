/*
 * Supplies the player's analytics SDK, through AnalyticsConfig, with app, device, session and user
 * metadata. The constructor subscribes to the Dmp session stream and the One ID session stream and
 * stores each latest value in a field. The getters combine those cached sessions with device,
 * connectivity, entitlement and cohort state read at the moment of access, so each map and config
 * object is rebuilt on every read. Until configureAnalyticsAppDataCallback is called, the
 * comScore, Nielsen and Conviva values come from a default ConfigAnalytics and the play location
 * is NewsFeed.
 */
package com.evtetec.mediaplayer.player.dmp.analytics

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import com.evtetec.ConnectivityService
import com.evtetec.DarkModeService
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.common.DeviceInformationContext
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyLogs
import com.evtetec.dmp.PlaybackService
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.data.CohortsRepository
import com.evtetec.mediaplayer.player.dmp.ad.DmpAdParametersProvider
import com.evtetec.mediaplayer.player.dmp.analytics.model.DmpAnalyticsValues
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.OneIdSession
import com.evtetec.player.data.PlayLocation
import com.jalnovo.sdk.orchestration.common.Session
import com.melrolio.fantasyservice.cuentoconfig.model.ConfigAnalytics
import com.solrotix.api.watch.graph.WatchGraphSwidProvider
import com.solrotix.disney.media.player.analytics.AnalyticsConfig
import com.solrotix.entitlements.SessionEntitlements
import com.solrotix.watchespn.sdk.ConfigResponse
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Fixed strings written as analytics values; several global fields always report one of these
 * placeholders whatever the runtime state.
 */
private const val VALUE_AFFILIATE_NOT_AUTHENTICATED = "not authenticated"
private const val VALUE_AIRPLANE_MODE_WIFI = "Airplane Mode - Wifi"
private const val VALUE_AIRPLANE_MODE_NO_SERVICE = "Airplane Mode - No Service"
private const val VALUE_AUTOPLAY_WIFI_CELL = "WiFi+Cell"
private const val VALUE_ENTITLEMENT_ACTIVE = "active"
private const val VALUE_ENTITLEMENT_NOT_SUBSCRIBED = "not subscribed"
private const val VALUE_NETWORK_CONNECTION_NO_SERVICE = "No Service"
private const val VALUE_NETWORK_CONNECTION_CELL = "Cell"
private const val VALUE_NETWORK_CONNECTION_WIFI = "WiFi"
private const val VALUE_NOT_APPLICABLE = "Not Applicable"
private const val VALUE_NO_ACCOUNT_ID = "No Account ID"
private const val VALUE_NO_DSS_ID = "No DSS ID"
private const val VALUE_NO_PROVIDER = "no provider"
private const val VALUE_PLATFORM = "Android"
private const val VALUE_PLAYER_ORIENTATION_PORTRAIT = "Portrait"
private const val VALUE_PLAYER_ORIENTATION_LANDSCAPE = "Landscape"
private const val VALUE_PLAYER_ORIENTATION_LANDSCAPE_FULLSCREEN = "Landscape Fullscreen"
private const val VALUE_PLAY_LOCATION_STORY = "Story"
private const val VALUE_PLAY_LOCATION_PLAYLIST = "Playlist"
private const val VALUE_PLAY_LOCATION_PUSH_NOTIFICATION = "Push Notification"
private const val VALUE_PLAY_LOCATION_PLAYER_CARD = "Playercard"
private const val VALUE_PLAY_LOCATION_NEWS_FEED = "NewsFeed"
private const val VALUE_USA = "usa"
private const val VALUE_VOD = "vod"

/**
 * Keys used only by configMetadata; globalMetadata writes its keys inline.
 */
private const val KEY_APP_NAME = "AppName"
private const val KEY_APP_PLATFORM = "Platform"
private const val KEY_APP_ORIENTATION = "Orientation"

class DmpAnalyticsAppDataCallback(
        private val application: Application,
        private val deviceInformationContext: DeviceInformationContext,
        dmpAnalyticsRepository: DmpAnalyticsRepository,
        private val watchGraphSwidProvider: WatchGraphSwidProvider,
        private val darkModeService: DarkModeService,
        val advertisingIdService: AdvertisingIdService,
        oneIdService: OneIdService,
        val connectivityService: ConnectivityService,
        val sessionInfo: Observable<Session>,
        val dmpAdParametersProvider: DmpAdParametersProvider,
        private val entitlementsRepository: SessionEntitlements,
        val cohortsRepository: CohortsRepository
) : AnalyticsConfig {

    /**
     * Holds the two subscriptions made in init.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Latest Session emitted by sessionInfo; while null, dsdeviceid is empty and DSSID falls back
     * to the no-DSS-ID value.
     */
    private var bamSdkSessionInfo: Session? = null
    private val dmpAnalyticsValues: DmpAnalyticsValues
    private var configAnalytics: ConfigAnalytics
    private var analyticsPlayLocation: PlayLocation
    /**
     * Latest One ID session; while null, loggedIn() returns false and the registration status
     * reads "Logged Out".
     */
    private var didSession: OneIdSession? = null

    init {
        // On error the value is only logged, and the stream ends, so the last cached session, or
        // null, stays in place.
        compositeDisposable.add(sessionInfo.subscribe(Consumer {
            bamSdkSessionInfo = it
        }, Consumer {
            AuthDisneyLogs.logError(it, "DmpAnalyticsAppDataCallback DS session error: ", DevLog.warn)
        }))

        compositeDisposable.add(
            oneIdService.session()
                .subscribe(Consumer { didSession = it },
                    Consumer {
                        // Same handling as the Dmp session: log a warning and keep the previous
                        // didSession.
                        AuthDisneyLogs.logError(it,
                            "DmpAnalyticsAppDataCallback One ID session error: ",
                            DevLog.warn)

                    })
        )

        // Fetched once here; every later getter reads this same instance rather than asking the
        // repository again.
        dmpAnalyticsValues = dmpAnalyticsRepository.dmpAnalyticsValues()
        // Defaults used until configureAnalyticsAppDataCallback replaces them.
        configAnalytics = ConfigAnalytics()
        analyticsPlayLocation = PlayLocation.NewsFeed
    }

    /**
     * A new insertion-ordered map is built on each read, so values such as network, mute state and
     * login reflect the moment of access.
     */
    override val globalMetadata: MutableMap<String, String>
        get() {
            val map = LinkedHashMap<String, String>()

            // Picks the first wholesale cohort; if there is none, isWholesaleUser becomes "no" and
            // wholesaleUserProvider becomes "no provider".
            val wholesaleUserCohort = cohortsRepository.cachedCohorts.firstOrNull { it.isWholesaleUser() }

            map["AdID"] = advertisingIdService.retrieveAdvertisingIdFromCache().id
            map["dsdeviceid"] = bamSdkSessionInfo?.device?.id ?: ""
            map["AffiliateName"] = VALUE_AFFILIATE_NOT_AUTHENTICATED
            map["RunMode"] = "Application"
            map["playbackConnections"] = VALUE_NOT_APPLICABLE
            map["AutoplaySetting"] = VALUE_AUTOPLAY_WIFI_CELL
            map["SubscriberType"] = entitlementStatus()
            map["DarkModeEnabled"] = toAnalyticsString(darkModeService.isDarkModeEnabled())
            // Login state decides whether the account ID joins the device and session IDs; see
            // buildDssId.
            map["DSSID"] = buildDssId(bamSdkSessionInfo, loggedIn())
            map["RegistrationStatus"] = if (loggedIn()) "Logged In" else "Logged Out"
            map["FantasyAppUser"] = "yes"
            map["CurrentSectioninApp"] = dmpAnalyticsValues.currentAppSection
            map["PlaysFantasy"] = dmpAnalyticsValues.playsFantasy
            map["PreviousPage"] = dmpAnalyticsValues.previousPage
            map["UserHasFavorites"] = dmpAnalyticsValues.hasFavorites
            map["betaccountlinked"] = dmpAnalyticsValues.betAccountLinked
            map["hidebetting"] = dmpAnalyticsValues.hideBetting
            map["Edition"] = VALUE_NOT_APPLICABLE
            map["Entitlements"] = entitlements()
            map["DeviceName"] = deviceInformationContext.name
            map["Resolution"] = resolution()
            map["CarrierName"] = carrierName()
            map["TimesinceLaunch"] = dmpAnalyticsValues.timeSinceLaunched
            map["NetworkConnection"] = networkConnection(connectivityService)
            map["WatchEdition"] = VALUE_USA
            map["isMute"] = isMuted()
            map["LiveScoring"] = VALUE_NOT_APPLICABLE
            map["USID"] = VALUE_NOT_APPLICABLE
            map["isWholesaleUser"] = toAnalyticsString(wholesaleUserCohort?.isWholesaleUser())
            map["wholesaleUserProvider"] = wholesaleUserCohort?.provider ?: VALUE_NO_PROVIDER
            map["AiringType"] = VALUE_VOD
            map["tveauthenticated"] = "no"
            map["ssotveauthenticated"] = "no"
            map["isptveauthenticated"] = "no"

            return map
        }

    /**
     * Orientation here is plain "Landscape" or "Portrait", unlike playerOrientation, which reports
     * "Landscape Fullscreen".
     */
    override val configMetadata: Map<String, String> get() {
        val map = LinkedHashMap<String, String>()
        val configPartner = dmpAnalyticsValues.configPartner
        val isLandscape = isLandscape()

        val platform = VALUE_PLATFORM
        val orientation = if (isLandscape) VALUE_PLAYER_ORIENTATION_LANDSCAPE else VALUE_PLAYER_ORIENTATION_PORTRAIT

        map[KEY_APP_NAME] = configPartner
        map[KEY_APP_PLATFORM] = platform
        map[KEY_APP_ORIENTATION] = orientation

        return map
    }

    override val appName: String get() = dmpAnalyticsValues.applicationName

    override val versionName: String get() = dmpAnalyticsValues.applicationVersionName

    /**
     * Example: name "App", version "1.2" and code 34 give "App 1.2 (34)".
     */
    override val applicationIdentifier: String get() = "${dmpAnalyticsValues.applicationName} ${dmpAnalyticsValues.applicationVersionName} (${dmpAnalyticsValues.applicationVersionCode})"

    override val isDebug: Boolean get() = dmpAnalyticsValues.isDebug

    /**
     * Copies the current comscore fields into a fresh ConfigResponse object on each read, so a
     * later configure call takes effect on the next access.
     */
    override val comScoreConfig: ConfigResponse.ConfigComScore? get() {
        val configComScore = configAnalytics.comscore
        return ConfigResponse.ConfigComScore()
            .apply {
                enabled = configComScore.enabled
                appName = configComScore.appName
                id = configComScore.id
                platform = configComScore.platform
            }
    }

    /**
     * Same copying approach as comScoreConfig, for every Nielsen field.
     */
    override val nielsenConfig: ConfigResponse.ConfigNielsen? get() {
        val configNielsen = configAnalytics.nielsen
        return ConfigResponse.ConfigNielsen()
            .apply {
                enabled = configNielsen.enabled
                appId = configNielsen.appId
                ePlusAppId = configNielsen.ePlusAppId
                clientId = configNielsen.clientId
                vcId = configNielsen.vcId
                vcIdClips = configNielsen.vcIdClips
                sfCode = configNielsen.sfCode
                dtvrEnabled = configNielsen.dtvrEnabled
                dtvrSubbrand = configNielsen.dtvrSubbrand
            }
    }

    override val convivaCustomerKey: String? get() {
        // Null when the analytics config carries no Conviva section.
        return configAnalytics.conviva?.customerKey
    }

    override val convivaURL: String? get() = null

    override val playerSdkVersion: String get() = PlaybackService.version()

    fun getAnalyticsPlayerName(): String = "DSS SDK - ${dmpAnalyticsValues.dssVersion}"

    override val currentAppSection: String get() {
        val currentAppSection = dmpAnalyticsValues.currentAppSection
        // An empty section falls back to the play location label; for example, a Story with sport
        // "NBA" yields "NBA - Story".
        return if (currentAppSection.isEmpty()) toAnalyticsString(analyticsPlayLocation) else currentAppSection
    }

    override val playerOrientation: String get() = if (isLandscape()) VALUE_PLAYER_ORIENTATION_LANDSCAPE_FULLSCREEN else VALUE_PLAYER_ORIENTATION_PORTRAIT

    override val viewingMode: String get() = ""

    /**
     * Writes are ignored; the value changes only through configureAnalyticsAppDataCallback.
     */
    override var playLocation: String?
        get() = toAnalyticsString(analyticsPlayLocation)
        set(value) {
        }

    override val defaultValueSport: String get() = ""

    override val tilePlacement: String get() = ""

    override val genre: String get() = ""

    override val franchise: String get() = ""

    override val referringApp: String get() = ""

    override val swid: String get() = watchGraphSwidProvider.getSwid()

    override val isDeportesEdition: Boolean get() = false

    override val keyEdition: String get() = ""

    fun isMediaMigration(): Boolean = false

    private fun entitlementStatus(): String {
        // Any entitlement counts as "active"; an empty list reports "not subscribed".
        return if (entitlementsRepository.entitlements.isNotEmpty())
            VALUE_ENTITLEMENT_ACTIVE
        else
            VALUE_ENTITLEMENT_NOT_SUBSCRIBED
    }

    private fun entitlements(): String {
        // Comma-joined with no spaces; no entitlements yields an empty string.
        return entitlementsRepository.entitlements.joinToString(",")
    }

    private fun networkConnection(connectivity: ConnectivityService): String {
        // Branch order matters: airplane mode is checked first. Airplane mode with Wi-Fi gives
        // "Airplane Mode - Wifi", and without Wi-Fi gives "Airplane Mode - No Service". Otherwise
        // Wi-Fi gives "WiFi", any other internet gives "Cell", and nothing gives "No Service".
        return when {
            connectivity.airplaneMode() -> {
                when (connectivity.wifiConnected()) {
                    true -> VALUE_AIRPLANE_MODE_WIFI
                    false -> VALUE_AIRPLANE_MODE_NO_SERVICE
                }
            }
            connectivity.wifiConnected() -> VALUE_NETWORK_CONNECTION_WIFI
            connectivity.internetConnected() -> VALUE_NETWORK_CONNECTION_CELL
            else -> VALUE_NETWORK_CONNECTION_NO_SERVICE
        }
    }

    private fun carrierName(): String {
        // The safe cast means a missing or unexpected service yields null, which is then reported
        // as "Not Applicable".
        val manager: TelephonyManager? = application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return manager?.networkOperatorName ?: VALUE_NOT_APPLICABLE
    }

    private fun resolution(): String {
        // Height comes first, so a 1080×1920 portrait screen reads "1920 x 1080".
        return "${deviceInformationContext.screenDimens.height} x ${deviceInformationContext.screenDimens.width}"
    }

    private fun isLandscape(): Boolean {
        return deviceInformationContext.deviceOrientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun isMuted(): String {
        // A missing key or a non-String value both report "no".
        return dmpAdParametersProvider.getAdParametersInfo()["isMuted"] as? String ?: "no"
    }

    private fun loggedIn(): Boolean {
        // True only when a One ID session exists and reports loggedIn as true.
        return didSession?.loggedIn == true
    }

    fun configureAnalyticsAppDataCallback(
            configAnalytics: ConfigAnalytics,
            playLocation: PlayLocation
    ) {
        // Only these two fields change; getters pick them up on their next read.
        this.configAnalytics = configAnalytics
        this.analyticsPlayLocation = playLocation
    }

    private fun toAnalyticsString(playLocation: PlayLocation): String {
        return when {
            // Singleton locations are matched by equality, and Story and WebVal by type; any other
            // location reports "Playlist".
            playLocation == PlayLocation.NewsFeed -> VALUE_PLAY_LOCATION_NEWS_FEED
            playLocation is PlayLocation.Story -> {
                if (playLocation.sport.isNullOrEmpty()) VALUE_PLAY_LOCATION_STORY else "${playLocation.sport} - $VALUE_PLAY_LOCATION_STORY"
            }
            playLocation == PlayLocation.PushNotification -> VALUE_PLAY_LOCATION_PUSH_NOTIFICATION
            playLocation == PlayLocation.PlayerCard -> VALUE_PLAY_LOCATION_PLAYER_CARD
            playLocation is PlayLocation.WebVal -> playLocation.location
            else -> VALUE_PLAY_LOCATION_PLAYLIST
        }
    }

    private fun toAnalyticsString(value: Boolean?): String {
        // Both null and false map to "no".
        return when (value) {
            true -> "yes"
            else -> "no"
        }
    }

    fun setViewingMode(viewingMode: String) {
    }

    fun setTilePlacement(tilePlacement: String) {
    }

    /**
     * Example: device "d1" and session "s1" give "d1,s1" when logged out. Logged in without an
     * account, they give "d1,s1,No Account ID". A null session gives "No DSS ID".
     */
    fun buildDssId(sessionInfo: Session?, userIsLoggedIn: Boolean): String {
        return sessionInfo?.let {
            val keys = mutableListOf(it.device.id, it.sessionId)

            if (userIsLoggedIn) keys.add(it.account?.id ?: VALUE_NO_ACCOUNT_ID)

            keys.joinToString(",")
        } ?: VALUE_NO_DSS_ID
    }
}
