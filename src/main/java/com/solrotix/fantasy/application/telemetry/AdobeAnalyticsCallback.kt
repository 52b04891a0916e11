/*
 * Reports video playback details to a watch SDK session analytics callback. The constructor
 * subscribes to three streams and caches the latest session, affiliate and entitlement-session
 * values in private fields. The hosting player sets the public mutable properties, such as
 * mediaData, startType, playLocation, orientation and the position and duration lambdas. Each
 * override reads that state when the SDK calls it, so answers reflect whatever was last set.
 * customMetadata combines fixed strings with values derived from the same state, and destroy stops
 * the cached fields from updating.
 */
package com.solrotix.fantasy.application.telemetry

import android.content.res.Configuration
import android.util.DisplayMetrics
import com.evtetec.DarkModeService
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.cast.ChromecastService
import com.evtetec.mediaplayer.telx.StartType
import com.evtetec.mydisney.OneIdSession
import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.PlayLocation
import com.evtetec.telx.event.WarningEvent
import com.evtetec.telx.watchsdk.MarketingPrivacy
import com.jalnovo.sdk.orchestration.common.Session
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.watch.sdk.data.LoggedInAffiliatedData
import com.solrotix.watch.sdk.data.LoginData
import com.solrotix.watchespn.sdk.DataPrivacyComplianceProvider
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class AdobeAnalyticsCallback(
    sessionUpdateEvents: Observable<OneIdSession>,
    loginData: Observable<LoginData>,
    private val displayMetrics: DisplayMetrics,
    private val stringHelper: StringHelper,
    private val baseUserEntitlementManager: BaseUserEntitlementManager,
    private val deviceInfo: DeviceInfo,
    courier: Courier,
    private val dssPlayerVersion: String,
    private val darkModeService: DarkModeService,
    private val dataPrivacyComplianceProvider: DataPrivacyComplianceProvider,
    private val marketingPrivacy: MarketingPrivacy
) : SessionAnalyticsCallback {

    /**
     * Holds all three constructor subscriptions so that destroy can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Latest session from sessionUpdateEvents. It stays null until the first emission, which makes
     * convivaViewerId null and both login fields "Logged Out".
     */
    private var didSession: OneIdSession? = null
    /**
     * Kept as lambdas so that duration() and currentPosition() read the player's live values on
     * each call rather than a snapshot. Both return 0 until replaced.
     */
    var currentPositionMilliseconds: () -> Long = { 0L }
    var durationMilliseconds: () -> Long = { 0L }
    var mediaData: MediaData? = null
    var currentSectionInApp: String? = null
    var startType = StartType.MANUAL_DIRECT
    var authorizationType = AuthorizationType.UNDETERMINED
    var playLocation: PlayLocation = PlayLocation.NewsFeed
    var chromecastService: ChromecastService? = null
    /**
     * -1 matches no Configuration orientation constant, so playerOrientation reports "Portrait"
     * until a real value is assigned.
     */
    var orientation = -1
    private var affiliateData: LoggedInAffiliatedData? = null
    /**
     * Stays null until sessionUpdates emits, and the dssid field then falls back to "No DSS ID".
     */
    private var bamSdkSessionInfo: Session? = null

    var sport: String? = null
    var teams: String? = null
    var leagueManager: String? = null
    var userHasFavorites: String? = null

    init {
        // Stream errors are sent to courier as WarningEvent instead of being thrown. The errored
        // stream then ends, and its field keeps the last value it received.
        compositeDisposable.add(
            sessionUpdateEvents.subscribe(
                { didSession = it },
                { error -> courier.send(WarningEvent(error)) }
            )
        )
        // ofType drops every LoginData that is not LoggedIn, so affiliateData keeps the last
        // logged-in value.
        compositeDisposable.add(
            loginData.ofType(LoginData.LoggedIn::class.java)
                .map { it.loggedInAffiliatedData }
                .subscribe(
                    { affiliateData = it },
                    { error -> courier.send(WarningEvent(error)) }
                )
        )
        compositeDisposable.add(
            baseUserEntitlementManager.sessionUpdates().subscribe(
                { bamSdkSessionInfo = it },
                { error -> courier.send(WarningEvent(error)) }
            )
        )
    }

    // region Private Methods
    private fun entitlements() = baseUserEntitlementManager.entitlements.let {
        // For example, entitlements ["A","B"] give "A,B", and an empty collection gives "no
        // entitlements".
        it.joinToString(",").ifEmpty { "no entitlements" }
    }

    /**
     * A trackingName of "x" gives "-x", and any missing link gives "". The result is appended to
     * both Title and CMSID.
     */
    private fun articleSource() = mediaData?.trackingData?.trackingName?.let { "-$it" }.orEmpty()

    private fun authVodType() = if (authVod()) "Unknown Value" else "Not Applicable"

    /**
     * This is true only when trackingData exists with live explicitly false and the authorization
     * is TVE or E_PLUS. A null mediaData or a null live flag gives false, so AuthVODType is "Not
     * Applicable".
     */
    private fun authVod(): Boolean {
        val notLive = mediaData?.trackingData?.live == false
        return notLive && (authorizationType == AuthorizationType.TVE || authorizationType == AuthorizationType.E_PLUS)
    }
    //endregion

    fun destroy() {
        compositeDisposable.dispose()
    }

    override fun preRoll(): Boolean =
        mediaData?.let { kotlin.text.q.x(it.adFreeStreamUrl, it.adStreamUrl, false) } ?: false

    override fun convivaViewerId(): String? = didSession?.swid

    override fun playbackOption(): String? = null

    override fun needsUserCompliance(): Boolean = true

    override fun tilePlacement(): String? = null

    override fun isConvivaGdprConsentGiven(): Boolean {
        return dataPrivacyComplianceProvider.hasConvivaConsent()
    }

    override fun resumed(): Boolean = false

    override fun videoFramerate(): Int = 0

    override fun endCardSecondsRemaining(): Int = 0

    override fun closedCaptioningEnabled(): Boolean = false

    /**
     * A null chromecastService counts as not casting.
     */
    override fun isChromecasting(): Boolean = chromecastService?.isConnectedToChromeCast() == true

    override fun screen(): String = currentSectionInApp.orEmpty()

    override fun comscoreConsent(): String = marketingPrivacy.comScoreUcfr()

    override fun convivaStartType(): String = startType.toAnalyticsString()

    override fun startType(): String = startType.toAnalyticsString()

    override fun playLocation(): String = playLocation.toAnalyticsString()

    override fun playerVersion(): String = "1.2.0"

    override fun dssPlayerVersion(): String = dssPlayerVersion

    override fun sourceApplication(): String = "Fantasy App"

    override fun playerName(): String = "ExoPlayer"

    /**
     * Only landscape maps to "Full Screen". Portrait, undefined and the default -1 all give
     * "Portrait".
     */
    override fun playerOrientation(): String =
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) "Full Screen" else "Portrait"

    override fun duration(): Long = durationMilliseconds()

    /**
     * A null mediaData gives "Not Applicable". With mediaData present, a null trackingData or a
     * null live flag gives "vod".
     */
    override fun videoType(): String = mediaData?.let { if (it.trackingData?.live == true) "live" else "vod" }
        ?: "Not Applicable"

    override fun currentPosition(): Long = currentPositionMilliseconds()

    override fun customMetadata(): Map<String, String> {
        fun toAnalyticsString(value: Boolean?): String = if (value == true) "Yes" else "No"

        // This is true if any one of live, liveLinearBroadcast or replay is true. Through
        // fullEpisode it sets both isfullepisode and a.media.type to "y" or "n".
        fun premiumContent(): Boolean = mediaData?.trackingData?.let {
            it.live == true || it.liveLinearBroadcast == true || it.replay == true
        } ?: false

        fun fullEpisode(): String = if (premiumContent()) "y" else "n"

        // A null id and an empty id both give "Not Applicable", which is used for AiringId and
        // VideoId.
        fun airingId(): String? = if (!mediaData?.id.isNullOrEmpty()) mediaData?.id else "Not Applicable"

        // The fallback order is a non-empty sport property, then a non-empty tracking sportName,
        // then "studio show".
        fun league() = sport?.takeUnless { it.isEmpty() } ?: (mediaData?.trackingData?.sportName
            ?.takeUnless { it.isEmpty() } ?: "studio show")

        fun gameId() = mediaData?.trackingData?.gameId?.toString() ?: "No GameID"

        fun userHasFavorites() = userHasFavorites ?: "Not Available"

        // Height comes first, so metrics of 1920 high by 1080 wide give "1920 x 1080".
        fun resolution() = "${displayMetrics.heightPixels} x ${displayMetrics.widthPixels}"

        fun appId(): String {
            val versionName = "9.1.1".replace("-DEBUG", "").trim { it <= ' ' }
            return "Fantasy App $versionName (1)"
        }

        fun appName(): String {
            return stringHelper.retrieve(R.string.app_name)
        }

        // Shared by both RegistrationStatus and LoginStatus, so the two values always match.
        fun loginStatus() = if (didSession?.loggedIn == true) "Logged In" else "Logged Out"

        val hasActiveSession = didSession?.loggedIn == true
        val dssId = bamSdkSessionInfo?.dssId(hasActiveSession) ?: "No DSS ID"

        // String templates around nullable values render the text "null". With mediaData null,
        // "length" becomes "null" and Title becomes "fantasy:null", while fields that use orEmpty
        // become "".
        return mapOf(
            "adloadtype" to "2",
            "AiringId" to "${airingId()}",
            "AiringType" to "vod",
            "appid" to appId(),
            "AppName" to appName(),
            "assetid" to "${mediaData?.id.orEmpty()}",
            "CurrentSectioninApp" to (currentSectionInApp ?: playLocation.toAnalyticsString()),
            "Device" to deviceInfo.name,
            "dssid" to "$dssId",
            "Fantasy App User" to "Yes",
            "AuthVODType" to authVodType(),
            "Downloaded" to "null",
            "length" to "${mediaData?.durationMilliseconds}",
            "PreRoll" to "Yes",
            "affiliateName" to "not authenticated",
            "tveauthenticated" to "No",
            "isptveauthenticated" to "No",
            "ssotveauthenticated" to "No",
            "AutoplaySetting" to "Never Autoplay",
            "ContentType" to "",
            "DateLastModified" to "",
            "DockedVideo" to "No",
            "edition" to "Not Applicable",
            "ExpirationDate" to "No Expiration Date",
            "FantasyTeams" to teams.orEmpty(),
            "GameID" to "${gameId()}",
            "hasFavorites" to userHasFavorites(),
            "isfullepisode" to fullEpisode(),
            "LeagueManager" to leagueManager.orEmpty(),
            "League" to "${league()}",
            "a.media.type" to fullEpisode(),
            "PreviewNumber" to "Not Applicable",
            "PreviewTimeRemaining" to "Not Applicable",
            "RegistrationStatus" to loginStatus(),
            "StoryID" to "No Story ID",
            "Title" to "fantasy:${mediaData?.id}${articleSource()}",
            "CMSID" to "${mediaData?.id}${articleSource()}",
            "VideoName" to mediaData?.title.orEmpty(),
            "VideoTypeDetail" to mediaData?.type.orEmpty(),
            "OptimizelyExperiment" to "Not Applicable",
            "Plays Fantasy" to "Yes",
            "Preview Number" to "Not Applicable",
            "Preview Time Remaining" to "Not Applicable",
            "program" to mediaData?.title.orEmpty(),
            "resolution" to resolution(),
            "Sport" to sport.orEmpty(),
            "SportCode" to "${mediaData?.trackingData?.sportCode.orEmpty()}",
            "usid" to "Not Applicable",
            "Embedded" to "No",
            "entitlements" to "${entitlements()}",
            "LoginStatus" to loginStatus(),
            "USID" to "Not Applicable",
            "WasFavorite" to "No",
            "Was personalized" to toAnalyticsString(mediaData?.trackingData?.personalized),
            "Placement" to "Not Applicable",
            "Channel" to "${mediaData?.trackingData?.networkName.orEmpty()}",
            "DarkMode" to toAnalyticsString(darkModeService.isDarkModeEnabled()),
            "VideoId" to "${airingId()}",
            "PlayerName" to playerName(),
            "LiveScoring" to "Not Applicable"
        )
    }

    /**
     * This is a when expression over the enum, so adding a StartType value without a branch here
     * stops compilation.
     */
    private fun StartType.toAnalyticsString() = when (this) {
        StartType.MANUAL_DIRECT -> "Manual - Direct"
        StartType.MANUAL_PLAYLIST_TAP -> "Manual - Playlist Tap"
        StartType.CONTINUOUS_PLAY -> "Continuous Play"
    }

    private fun PlayLocation.toAnalyticsString(): String {
        // The suffix calls videoType(), so it depends on mediaData at call time. A live NewsFeed,
        // for example, gives "NewsFeed:Watch:Live".
        val liveSuffix = if (videoType() == "live") ":Watch:Live" else ""
        return when (this) {
            PlayLocation.NewsFeed -> "NewsFeed$liveSuffix"
            is PlayLocation.Story -> if (this.sport.isNullOrEmpty()) "Story$liveSuffix" else "${this.sport} - Story$liveSuffix"
            PlayLocation.PushNotification -> "Push Notification$liveSuffix"
            PlayLocation.PlayerCard -> "Playercard$liveSuffix"
            is PlayLocation.WebVal -> this.location
            else -> "Playlist$liveSuffix"
        }
    }
}
