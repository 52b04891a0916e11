/*
 * Bridges the app's media player to the watch SDK's VOD playback session for analytics.
 * Construction creates and starts the SDK session for the media's id, passing this object as its
 * session, analytics and affiliate callbacks. start() then subscribes it to the coordinator event
 * bus, and each event whose media id matches becomes session calls such as buffering, pause, seek,
 * start and stop. The SDK pulls metadata back through the callback methods, which read the player
 * data provider, the caller-supplied heartbeat map and app-wide managers. processMediaEvent, stop
 * and playbackCompleted share this object's lock, and atomic flags gate pause and load reporting.
 */
package com.solrotix.fantasy.analytics.media

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.text.TextUtils
import com.solrotix.android.media.bus.CommonMediaBus
import com.solrotix.android.media.chromecast.EspnVideoCastManager
import com.solrotix.android.media.player.driver.watch.WatchEspnManager
import com.solrotix.fantasy.analytics.AnalyticsDataProvider
import com.solrotix.fantasy.analytics.AnalyticsFacade
import com.solrotix.fantasy.analytics.getInsiderStatus
import com.solrotix.fantasy.analytics.getUnid
import com.solrotix.fantasy.util.AppSessionManager
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager
import com.solrotix.fantasy.inapppurchase.UserManager
import com.solrotix.fantasy.media.dss.espn.DssCoordinatorMediaEvent
import com.solrotix.fantasy.media.dss.espn.DssCoordinatorRxDataBus
import com.solrotix.fantasy.media.dss.espn.MediaData
import com.solrotix.fantasy.media.dss.espn.PlayerDataProvider
import com.solrotix.analytics.videosession.VodVideoSession
import com.solrotix.network.Localization
import com.solrotix.utilities.CrashlyticsHelper
import com.solrotix.utilities.LogHelper
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback
import com.solrotix.watchespn.sdk.StandardPlaybackSession
import com.solrotix.watchespn.sdk.StandardSessionCallback
import com.solrotix.watchespn.sdk.VOD
import com.solrotix.watchespn.sdk.VODUtils
import com.solrotix.watchespn.sdk.Watchespn
import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "MediaSession"

/**
 * The media id and isHeartBeatEnabled go only to the SDK session. When hbProvider is given, it
 * supplies positions until an ANALYTICS_PROVIDER event or setHbAnalyticProvider replaces it.
 * heartBeatCustomMetaData is only read, by customMetadata and the fields derived below.
 */
class MediaSession(
    val mediaData: MediaData?,
    localization: Localization?,
    isHeartBeatEnabled: Boolean,
    private val heartBeatCustomMetaData: Map<String, String>?,
    private var playLocation: String?,
    startType: String?,
    hbProvider: PlayerDataProvider?
) : StandardSessionCallback,
    SessionAnalyticsCallback,
    SessionAffiliateAnalyticsCallback,
    Consumer<DssCoordinatorMediaEvent> {
    /**
     * Set by the first start or resume event and cleared by stop(); duration() reports 0 while it
     * is false.
     */
    private var playbackStarted = false
    private var playerDataProvider: PlayerDataProvider? = null
    /**
     * Fallback for playLocation() and screen(); empty when the map or its key is missing.
     */
    private val currentAppSection: String = heartBeatCustomMetaData?.get("CurrentSectioninApp") ?: ""
    private val placement = heartBeatCustomMetaData?.get("Placement")
    /**
     * Makes playbackLoaded go out once per instance; nothing resets it, so new start events after
     * a stop do not send it again.
     */
    private val loaded = AtomicBoolean(false)
    /**
     * Always replaced in init by the constructor's value.
     */
    private var startType: String = "Manual"
    /**
     * Key under which the media title is stored in customMetadata.
     */
    val META_VIDEO_NAME = "VideoName"

    /**
     * True from the SDK's onSessionStarted callback until stop() clears it.
     */
    var started = AtomicBoolean(false)
    /**
     * Set by the first pause or background event and cleared by start or resume, so repeated
     * pauses are reported once.
     */
    var paused = AtomicBoolean(false)

    /**
     * Follows only the orientation events from the bus; portrait until one arrives.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT

    private val session: StandardPlaybackSession?

    init {
        // toString turns a null argument into the text "null".
        this.startType = startType.toString()
        val lightWeightSdk: Watchespn? = WatchEspnManager.getInstance().lightWeightSdk
        if (hbProvider != null) {
            // Only a non-null provider is taken, so the field stays null until an event or the
            // setter supplies one.
            playerDataProvider = hbProvider
        }
        // session is null when the lightweight SDK is not available. Every later session call is
        // null-safe, so such an instance then reports nothing.
        // The SDK's session takes the user's SWID, tracks through its VOD video session, and names this app
        // as the caller (as the watch player names its source application).
        session = mediaData?.id?.let { airingId ->
            lightWeightSdk?.vodPlaybackSession(
                lightWeightSdk.getSwid(),
                airingId,
                isHeartBeatEnabled,
                false,
                this,
                this,
                this,
                VodVideoSession(),
                sourceApplication(),
                "",
                VODUtils())
        }
        LogHelper.d("MediaSession", "MediaSession: Start ${mediaData?.mediaMetaData?.title}")
        // The SDK session starts here at construction, before start() subscribes to the bus, so it
        // is running before any player event can arrive.
        session?.let { session -> session.start() }
    }

    /**
     * Must be called after construction for player events to reach accept(); the bus gets this
     * instance as consumer along with the IO and main-thread schedulers.
     */
    fun start() {
        DssCoordinatorRxDataBus.instance
            .subscribe(Schedulers.io(), AndroidSchedulers.mainThread(), this)
        val instance = CommonMediaBus.getInstance()
        LogHelper.v("MediaSession", "Subscription Count On CommonMediaBus : " + instance.subscriberCount)
    }

    /**
     * Shares the lock with stop() and processMediaEvent(); an exception from the SDK is reported,
     * not thrown, so the player's end event never fails in the caller.
     */
    @Synchronized
    fun playbackCompleted() {
        LogHelper.d("MediaSession", "playbackCompleted()")
        try {
            session?.let {
                session.playbackCompleted()
            }
            LogHelper.d("MediaSession", "session.playbackCompleted() called")
        } catch (e: Exception) {
            CrashlyticsHelper.logAndReportException(e)
        }
    }

    /**
     * Reached from the player stop and destroy events and from the SDK's sessionComplete callback.
     * The flag resets and the bus unsubscribe run only when a session exists.
     */
    @Synchronized
    fun stop() {
        LogHelper.d("MediaSession", "stop()")
        try {
            session?.let {
                session.stop()
                started.set(false)
                DssCoordinatorRxDataBus.instance.unSubscribe(this)
                LogHelper.d("MediaSession", "session.stop() called")
                playbackStarted = false
            }
        } catch (e: Exception) {
            CrashlyticsHelper.logAndReportException(e)
        }
    }

    override fun onSessionStarted(vod: VOD, sessionId: String?) {
        LogHelper.d("MediaSession", "onSessionStarted()" + vod.name)
        started.set(true)
    }

    override fun onSessionFailure(s: String) {
        LogHelper.d("MediaSession", "onSessionFailure(): $s")
    }

    override fun onSessionFailure(s: String?, message: String?) {
        LogHelper.d("MediaSession", "onSessionFailure(): $s $message")
    }

    override fun onRestart() {
        LogHelper.d("MediaSession", "onRestart()")
    }

    /**
     * Ends this object's reporting when the SDK itself declares the session complete.
     */
    override fun sessionComplete() {
        LogHelper.d("MediaSession", "sessionComplete()")
        stop()
    }

    /**
     * Zero until a start or resume event has been seen, or while no provider is set; after that
     * the provider's value is returned as is.
     */
    override fun duration(): Long {
        var duration: Long = 0
        if (playbackStarted) {
            playerDataProvider?.let { playerDataProvider ->
                duration = playerDataProvider.getDuration()
            }
        }
        LogHelper.d("MediaSession", "duration(): $duration")
        return duration
    }

    /**
     * Unlike duration(), read even before playback starts; 0 when no provider is set. Seek events
     * pass this value to the SDK.
     */
    override fun currentPosition(): Long {
        var playerCurrentPosition: Long = 0
        playerDataProvider?.let { playerDataProvider ->
            playerCurrentPosition = playerDataProvider.getPlayerCurrentPosition()
        }
        LogHelper.d("MediaSession", "currentPosition() : $playerCurrentPosition")
        return playerCurrentPosition
    }

    override fun closedCaptioningEnabled(): Boolean {
        LogHelper.d("MediaSession", "closedCaptioningEnabled()")
        return false
    }

    /**
     * Rewrites the field itself, so a "Not Available" location is stored as "Homescreen Video"
     * from the first call on. A null or blank location falls back to the app section; e.g.
     * playLocation "" with CurrentSectioninApp "Leagues" gives "Leagues".
     */
    override fun playLocation(): String? {
        LogHelper.d("MediaSession", "playLocation(): $playLocation")
        if ("Not Available" == playLocation) {
            playLocation = "Homescreen Video"
        }
        return if (playLocation.isNullOrBlank()) {
            currentAppSection
        } else {
            playLocation
        }
    }

    /**
     * Goes through playLocation(), so "Not Available" also counts as the home screen and yields
     * "Scores"; any other location yields the app section.
     */
    override fun screen(): String {
        return if ("Homescreen Video" == playLocation()) {
            "Scores"
        } else {
            currentAppSection
        }
    }

    override fun startType(): String {
        LogHelper.d("MediaSession", "startType(): $startType")
        return startType
    }

    override fun sourceApplication(): String {
        LogHelper.d("MediaSession", "sourceApplication(): Fantasy App")
        return "Fantasy App"
    }

    fun videoPlayer(): Any? {
        LogHelper.d("MediaSession", "videoPlayer()")
        return null
    }

    /**
     * "vod" whenever media data exists, otherwise "Not Applicable".
     */
    override fun videoType(): String {
        LogHelper.d("MediaSession", "videoType()")
        return mediaData?.let {
            "vod"
        } ?: "Not Applicable"
    }

    /**
     * Reads the cast manager's live connection state on each call.
     */
    override fun isChromecasting(): Boolean {
        LogHelper.d("MediaSession", "isChromecasting()")
        val espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager()
        return espnVideoCastManager.isDeviceConnected
    }

    // This player shows no end card and no tile carousel.
    override fun endCardSecondsRemaining(): Int = 0

    /**
     * Comes from the heartbeat map's Placement key; null when absent.
     */
    override fun tilePlacement(): String? = placement

    // A video that starts from a saved position resumes it.
    override fun resumed(): Boolean = (mediaData?.mediaPlaybackData?.seekPosition ?: 0L) > 0L

    /**
     * The same SWID that init passes to the session, or null without the lightweight SDK.
     */
    override fun convivaViewerId(): String? = WatchEspnManager.getInstance().lightWeightSdk?.getSwid()

    override fun convivaStartType(): String = startType

    // The app asks for no consent: compliance is needed and none is given.
    override fun needsUserCompliance(): Boolean = true

    // comScore's user-consent label: "0", not given.
    override fun comscoreConsent(): String = "0"

    override fun isConvivaGdprConsentGiven(): Boolean = false

    /**
     * This and dssPlayerVersion both report the ExoPlayer library's version string.
     */
    override fun playerVersion(): String = ExoPlayerLibraryInfo.VERSION

    override fun dssPlayerVersion(): String = ExoPlayerLibraryInfo.VERSION

    /**
     * Simple class name of the current provider, so it changes when an ANALYTICS_PROVIDER event
     * swaps providers; null when none is set.
     */
    override fun playerName(): String? = playerDataProvider?.javaClass?.simpleName

    /**
     * The same resolved value as playLocation(), including its rewrite of "Not Available".
     */
    override fun playbackOption(): String? = playLocation()

    // The frame rate isn't known to this session.
    override fun videoFramerate(): Int = -1

    /**
     * True only when both URLs exist and the stream URL contains the ad stream URL as a substring;
     * any missing value gives false.
     */
    override fun preRoll(): Boolean {
        return mediaData?.mediaPlaybackData?.streamUrl?.let {
            mediaData.mediaPlaybackData?.adStreamUrl?.let { adStreamUrl ->
                mediaData.mediaPlaybackData?.streamUrl?.contains(adStreamUrl)
            }
        } ?: false
    }

    /**
     * Landscape events give "Full Screen"; portrait, or no event yet, gives "Portrait".
     */
    override fun playerOrientation(): String {
        LogHelper.d("MediaSession", "playerOrientation()")
        return when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "Full Screen"
            else -> "Portrait"
        }
    }

    /**
     * Builds a new map on each call, and an empty one when mediaData is null. Order matters:
     * nullablePut and addIfNotPresent both overwrite, so a later put to the same stripped key
     * replaces an earlier one, and caller values copied by addIfNotPresent replace values computed
     * above.
     */
    @SuppressLint("VisibleForTests")
    override fun customMetadata(): Map<String, String>? {
        LogHelper.d("MediaSession", "customMetadata()")
        val customMetadata: MutableMap<String, String> = HashMap()
        mediaData?.let { mediaData ->
            val isAutoPlay = heartBeatCustomMetaData?.get("StartType").toBoolean()
            nullablePut(customMetadata, "StartType", if (isAutoPlay) "Autoplay" else startType)
            nullablePut(customMetadata, "DateLastModified", mediaData.mediaTrackingData.lastModified)
            nullablePut(customMetadata, "ExpirationDate", mediaData.mediaTrackingData.expirationDate)
            nullablePut(customMetadata, "GameID", mediaData.gameId)
            nullablePut(customMetadata, "StoryID", mediaData.storyId)
            // e.g. id "123" with tracking name "recap" gives "fantasy:123-recap".
            nullablePut(customMetadata, "Title", buildAnalyticsTitle(mediaData))
            nullablePut(customMetadata, "VideoTypeDetail", mediaData.mediaTrackingData.trackingType)
            nullablePut(customMetadata, "Was personalized", if (mediaData.isPersonalized) "Yes" else "No")
            nullablePut(customMetadata, "OptimizelyExperiment", "Not Applicable")
            nullablePut(customMetadata, "AuthVODType", heartBeatCustomMetaData?.get("AuthVODType"))
            nullablePut(customMetadata, "Downloaded", heartBeatCustomMetaData?.get("Downloaded"))
            nullablePut(customMetadata, "appid", appId)
            nullablePut(customMetadata, "resolution", resolutionString)
            nullablePut(customMetadata, "adloadtype", "2")
            nullablePut(customMetadata, "assetid", heartBeatCustomMetaData?.get("assetid"))
            nullablePut(customMetadata, "length", heartBeatCustomMetaData?.get("length"))
            nullablePut(customMetadata, "AppName", applicationName)
            nullablePut(customMetadata, "AuthenticationStatus", AnalyticsDataProvider.getInstance().authenticationStatus)
            nullablePut(customMetadata, "CurrentSectioninApp", AnalyticsDataProvider.getInstance().currentSectionApp)
            nullablePut(customMetadata, "Embedded", "No")
            // Stored under LoginStatus. A caller value under "Login Status" is copied later to the
            // same stripped key and wins.
            nullablePut(customMetadata, "LoginStatus", if (UserManager.getInstance().isLoggedIn) "Logged In" else "Logged Out")
            nullablePut(customMetadata, "ReferringApp", AnalyticsFacade.getReferringApp())
            nullablePut(customMetadata, "sport", mediaData.originalMediaData.sport)
            nullablePut(customMetadata, "ExpirationDate", mediaData.mediaTrackingData.expirationDate)
            nullablePut(customMetadata, "PreviewNumber", "Not Applicable")
            nullablePut(customMetadata, "PreviewTimeRemaining", "Not Applicable")
            nullablePut(customMetadata, "Screen", AnalyticsDataProvider.getInstance().currentSectionApp)
            nullablePut(customMetadata, "usid", "Not Applicable")
            nullablePut(customMetadata, "program", mediaData.mediaMetaData.title)
            nullablePut(customMetadata, "Insider Status", getInsiderStatus(UserManager.getInstance()))
            nullablePut(customMetadata, "UNID", getUnid())
            val userEntitlementManager = AppSessionManager.getUserEntitlementManager()
            // Gives "active" or "inactive" when the user has any subscriptions, by whether one is
            // active, and "not subscribed" when there are none or no manager.
            if (userEntitlementManager?.isHasSubscriptions == true) {
                nullablePut(
                    customMetadata, "SubscriberType", if (userEntitlementManager.isHasActiveSubscriptions)
                        "active" else "inactive"
                )
            } else {
                nullablePut(customMetadata, "SubscriberType", "not subscribed")
            }
            // Caller flags become Yes or No only when the key is present; "true" in any case gives
            // Yes, anything else No.
            if (heartBeatCustomMetaData != null && heartBeatCustomMetaData.containsKey("Plays Fantasy")) {
                val playsFantasy = heartBeatCustomMetaData["Plays Fantasy"].toBoolean()
                nullablePut(customMetadata, "Plays Fantasy", if (playsFantasy) "Yes" else "No")
            }
            if (heartBeatCustomMetaData != null && heartBeatCustomMetaData.containsKey("Fantasy App User")) {
                val fantasyAppUser = heartBeatCustomMetaData["Fantasy App User"].toBoolean()
                nullablePut(customMetadata, "Fantasy App User", if (fantasyAppUser) "Yes" else "No")
            }
            nullablePut(customMetadata, "ContentType", mediaData.mediaTrackingData.contentRuleName)
            // A caller's AffiliateID wins over the watch manager's; when the chosen value is null,
            // "Not Applicable" is stored.
            val affiliateId = if (heartBeatCustomMetaData != null && heartBeatCustomMetaData.containsKey("AffiliateID")) {
                heartBeatCustomMetaData["AffiliateID"]
            } else {
                WatchEspnManager.getInstance().affiliateId
            }
            nullablePut(customMetadata, "AffiliateID", affiliateId ?: "Not Applicable")
            nullablePut(customMetadata, META_VIDEO_NAME, mediaData.mediaMetaData.title)
            // Replaces the provider's AuthenticationStatus with the caller's when the heartbeat
            // map has that key.
            addIfNotPresent(customMetadata, "AuthenticationStatus")
            var autoplaySetting = "Never Autoplay"
            // Known setting codes become display labels, e.g. "wifiOnly" gives "WiFi Only";
            // unknown values pass through unchanged, and a missing key keeps "Never Autoplay".
            if (heartBeatCustomMetaData != null && heartBeatCustomMetaData.containsKey("AutoplaySetting")) {
                autoplaySetting = heartBeatCustomMetaData["AutoplaySetting"] ?: ""
                autoplaySetting = when (autoplaySetting) {
                    "wifiCell" -> "WiFi+Cell"
                    "wifiOnly" -> "WiFi Only"
                    "never" -> "Never Autoplay"
                    else -> autoplaySetting
                }
            }
            nullablePut(customMetadata, "AutoplaySetting", autoplaySetting)
            nullablePut(customMetadata, "DockedVideo", "No")
            // PreRoll is only ever set to Yes here; when no decoupled ad can play, the key is left
            // out.
            if (mediaData.canPlayDecoupledAd) {
                nullablePut(customMetadata, "PreRoll", "Yes")
            }
            // Each of these copies the caller's value, when present, under the key with whitespace
            // removed; keys the caller leaves out are not added.
            addIfNotPresent(customMetadata, "CurrentSectioninApp")
            addIfNotPresent(customMetadata, "UserHasFavorites")
            addIfNotPresent(customMetadata, "InsiderStatus")
            addIfNotPresent(customMetadata, "RegistrationType")
            addIfNotPresent(customMetadata, "RegistrationStatus")
            addIfNotPresent(customMetadata, "Placement")
            addIfNotPresent(customMetadata, "FantasySport")
            addIfNotPresent(customMetadata, "LeagueManager")
            addIfNotPresent(customMetadata, "PlayLocation")
            addIfNotPresent(customMetadata, "WasFavorite")
            addIfNotPresent(customMetadata, "PurchaseMethod")
            addIfNotPresent(customMetadata, "USID")
            addIfNotPresent(customMetadata, "InsiderStatus")
            addIfNotPresent(customMetadata, "Embedded")
            if (heartBeatCustomMetaData != null && heartBeatCustomMetaData.containsKey("FreeTrial")) {
                nullablePut(customMetadata, "FreeTrial", heartBeatCustomMetaData["FreeTrial"])
            }
            val userEntitlementManager2: UserEntitlementManager = AppSessionManager.getUserEntitlementManager()
            val entitlementString = userEntitlementManager2.entitlementsForAnalytics
            // TextUtils.isEmpty treats null and "" alike, so both give "no entitlements"; a
            // caller's Entitlements value on the next line then overrides it.
            nullablePut(customMetadata, "Entitlements", if (TextUtils.isEmpty(entitlementString)) "no entitlements" else entitlementString)
            addIfNotPresent(customMetadata, "Entitlements")
            addIfNotPresent(customMetadata, "UNID")
            addIfNotPresent(customMetadata, "CMSID")
            addIfNotPresent(customMetadata, "AiringType")
            addIfNotPresent(customMetadata, "Login Status")
            addIfNotPresent(customMetadata, "SubscriberType")
            // Whitespace stripping lands these on PreviewNumber and PreviewTimeRemaining,
            // replacing the "Not Applicable" set earlier when the caller gives them.
            addIfNotPresent(customMetadata, "Preview Number")
            addIfNotPresent(customMetadata, "Preview Time Remaining")
            addIfNotPresent(customMetadata, "SportCode")
            addIfNotPresent(customMetadata, "Language")
            // Same precedence as AffiliateID: the caller's value first, then the watch manager's,
            // then "Not Applicable".
            val affiliateName = if (heartBeatCustomMetaData != null && heartBeatCustomMetaData.containsKey("AffiliateName")) {
                heartBeatCustomMetaData["AffiliateName"]
            } else {
                WatchEspnManager.getInstance().affiliateName
            }
            nullablePut(customMetadata, "AffiliateName", affiliateName ?: "Not Applicable")
        }
        return customMetadata
    }

    /**
     * Looks the key up in the heartbeat map as given, spaces included, and writes through
     * nullablePut, so the value goes under the stripped key and overwrites whatever is there.
     */
    private fun addIfNotPresent(customMetadata: MutableMap<String, String>, variableNameShowCode: String) {
        heartBeatCustomMetaData?.let {heartBeatCustomMetaData ->
            if (heartBeatCustomMetaData.containsKey(variableNameShowCode)) {
                nullablePut(customMetadata, variableNameShowCode, heartBeatCustomMetaData[variableNameShowCode])
            }
        }
    }

    /**
     * Decided by the watch manager's login state at the moment of the call.
     */
    override fun authType(): SessionAffiliateAnalyticsCallback.AuthenticationType {
        LogHelper.d("MediaSession", "authType()")
        return if (WatchEspnManager.getInstance().isLoggedIn) {
            SessionAffiliateAnalyticsCallback.AuthenticationType.AUTHENTICATED
        } else SessionAffiliateAnalyticsCallback.AuthenticationType.UNAUTHENTICATED
    }

    /**
     * Null when logged out, even if the manager holds an affiliate; affiliateAbbreviation returns
     * this same value.
     */
    override fun affiliateId(): String? {
        LogHelper.d("MediaSession", "affiliateId()")
        return if (WatchEspnManager.getInstance().isLoggedIn) {
            WatchEspnManager.getInstance().affiliateId
        } else null
    }

    override fun affiliateName(): String? {
        LogHelper.d("MediaSession", "affiliateName()")
        return if (WatchEspnManager.getInstance().isLoggedIn) {
            WatchEspnManager.getInstance().affiliateName
        } else null
    }

    // The watch manager knows the provider by its id, which serves as its short name.
    override fun affiliateAbbreviation(): String? = affiliateId()

    /**
     * Entry point for bus events; all handling happens in processMediaEvent.
     */
    override fun accept(dssCoordinatorMediaEvent: DssCoordinatorMediaEvent) {
        processMediaEvent(dssCoordinatorMediaEvent)
    }

    /**
     * Holds the same lock as stop() and playbackCompleted(), so events are handled one at a time,
     * and the nested calls to those methods re-enter the lock. Events for another media id, or
     * with no id, are ignored.
     */
    @Synchronized
    fun processMediaEvent(dssCoordinatorMediaEvent: DssCoordinatorMediaEvent) {
        if (isCurrentMedia(dssCoordinatorMediaEvent.mediaData, mediaData)) {
            LogHelper.d("MediaSession", "processMediaEvent(): processing state event: ${dssCoordinatorMediaEvent.eventType} : ${dssCoordinatorMediaEvent.mediaData?.mediaMetaData?.title}")
            when (dssCoordinatorMediaEvent.eventType) {
                DssCoordinatorMediaEvent.EventType.ANALYTICS_PROVIDER -> {
                    // A null provider in the event leaves the current one in place.
                    dssCoordinatorMediaEvent.playerDataProvider?.let {
                        this.playerDataProvider = dssCoordinatorMediaEvent.playerDataProvider
                    }
                }
                DssCoordinatorMediaEvent.EventType.BUFFERING_START -> {
                    session?.bufferingStarted()
                }
                DssCoordinatorMediaEvent.EventType.BUFFERING_END -> {
                    session?.bufferingStopped()
                }
                DssCoordinatorMediaEvent.EventType.ORIENTATION_LANDSCAPE -> {
                    orientation = Configuration.ORIENTATION_LANDSCAPE
                }
                DssCoordinatorMediaEvent.EventType.ORIENTATION_PORTRAIT -> {
                    orientation = Configuration.ORIENTATION_PORTRAIT
                }
                DssCoordinatorMediaEvent.EventType.PLAYBACK_PAUSED, DssCoordinatorMediaEvent.EventType.BACKGROUNDED -> {
                    // Only the first pause or background since the last start or resume is sent;
                    // the first argument tells the SDK whether the app went to the background.
                    if (paused.compareAndSet(false, true)) {
                        session?.playbackPaused(
                            dssCoordinatorMediaEvent.eventType == DssCoordinatorMediaEvent.EventType.BACKGROUNDED, true)
                    }
                }
                DssCoordinatorMediaEvent.EventType.PLAYBACK_RESUMED -> {
                    // Resume is handled like start: it also marks playback as started and sends
                    // playbackLoaded if none was sent yet.
                    playbackStarted = true
                    flagSessionStarted()
                    paused.set(false)
                    session?.playbackResumed()
                }
                DssCoordinatorMediaEvent.EventType.PLAYBACK_SEEK_STARTED -> {
                    // The position is read from the provider when the event arrives, and is 0
                    // without one.
                    session?.seekStarted(currentPosition())
                }
                DssCoordinatorMediaEvent.EventType.PLAYBACK_SEEK_ENDED -> {
                    session?.seekStopped(currentPosition())
                }
                DssCoordinatorMediaEvent.EventType.PLAYBACK_STARTED -> {
                    playbackStarted = true
                    // On the first start, this call order puts playbackLoaded before
                    // playbackStarted.
                    flagSessionStarted()
                    paused.set(false)
                    session?.playbackStarted()
                }
                DssCoordinatorMediaEvent.EventType.PLAYBACK_ENDED -> {
                    playbackCompleted()
                }
                DssCoordinatorMediaEvent.EventType.PLAYBACK_STOPPED, DssCoordinatorMediaEvent.EventType.PLAYER_DESTROYED -> {
                    stop()
                }
                else -> LogHelper.d("MediaSession", "processMediaEvent(): ${dssCoordinatorMediaEvent.eventType} is not tracked")
            }
        }
    }

    private fun isCurrentMedia(mediaData: MediaData?, currentMediaData: MediaData?): Boolean {
        // Requires a non-null current id, so two media without ids never match.
        return currentMediaData?.id != null && mediaData?.id == currentMediaData.id
    }

    private fun flagSessionStarted() {
        if (loaded.compareAndSet(false, true)) {
            session?.playbackLoaded()
        }
    }

    private fun buildAnalyticsTitle(mediaData: MediaData): String {
        return "fantasy:" + mediaData.id + "-" + mediaData.mediaTrackingData.trackingName
    }

    // Puts only non-null values, with all whitespace removed from the key.
    private fun nullablePut(customMetadata: MutableMap<String, String>, key: String, value: String?) {
        value?.let {
            // e.g. "Was personalized" becomes "Waspersonalized".
            customMetadata[key.replace("\\s+".toRegex(), "")] = it
        }
    }

    /**
     * Two sessions are equal when their media ids match and their SDK sessions are equal; without
     * the SDK both sessions are null, and only the ids count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MediaSession
        if (mediaData?.id != other.mediaData?.id) return false
        if (session != other.session) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0 through Kotlin's nullable hashCode, which stays consistent with
        // equals.
        return 31 * (mediaData?.id.hashCode()) + (session?.hashCode() ?: 0)
    }

    /**
     * Replaces the provider used for duration, position and playerName; a later ANALYTICS_PROVIDER
     * event can replace it again.
     */
    fun setHbAnalyticProvider(hbProvider: PlayerDataProvider) {
        playerDataProvider = hbProvider
    }
}
