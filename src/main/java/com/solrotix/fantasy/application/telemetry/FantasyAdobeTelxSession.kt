/*
 * Feeds player telemetry events into a watch SDK playback session that reports video analytics.
 * consume copies screen, sport, league, team and favorites details from the context chain into the
 * shared analytics callback and queues the event. The queue is drained one event at a time: a
 * session initializer either only refreshes callback fields or builds and starts a VOD session,
 * and every other event is forwarded to the current session. The session reference and the
 * playbackStarted flag change only while the queue is drained. destroy stops the session and
 * disposes every subscription and both callbacks.
 */
package com.solrotix.fantasy.application.telemetry

import android.util.DisplayMetrics

import com.evtetec.DarkModeService
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.cast.ChromecastService
import com.evtetec.mediaplayer.player.telx.AdobeTelxSession
import com.evtetec.mediaplayer.player.telx.PlayerAdCompleteEvent
import com.evtetec.mediaplayer.player.telx.PlayerAdProgressEvent
import com.evtetec.mediaplayer.player.telx.PlayerAdSkipEvent
import com.evtetec.mediaplayer.player.telx.PlayerAdStartEvent
import com.evtetec.mediaplayer.player.telx.PlayerBufferingStartEvent
import com.evtetec.mediaplayer.player.telx.PlayerBufferingStopEvent
import com.evtetec.mediaplayer.player.telx.PlayerCompleteEvent
import com.evtetec.mediaplayer.player.telx.PlayerDestroyEvent
import com.evtetec.mediaplayer.player.telx.PlayerOrientationChangeEvent
import com.evtetec.mediaplayer.player.telx.PlayerPauseEvent
import com.evtetec.mediaplayer.player.telx.PlayerPlayEvent
import com.evtetec.mediaplayer.player.telx.PlayerResumeEvent
import com.evtetec.mediaplayer.player.telx.PlayerSeekStartEvent
import com.evtetec.mediaplayer.player.telx.PlayerSeekStopEvent
import com.evtetec.mediaplayer.player.telx.PlayerStoppedEvent
import com.evtetec.mediaplayer.player.telx.SessionInitializer
import com.evtetec.mediaplayer.telx.MediaPlayerContext
import com.evtetec.mediaplayer.telx.StartType
import com.evtetec.mydisney.OneIdService
import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.PlayLocation
import com.evtetec.player.data.PlayerOrientation
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.watchsdk.MarketingPrivacy
import com.solrotix.analytics.videosession.LegacyAuthVideoSession
import com.solrotix.analytics.videosession.LegacyStandardVideoSession
import com.solrotix.analytics.videosession.ModularizedAuthVideoSession
import com.solrotix.analytics.videosession.ModularizedStandardVideoSession
import com.solrotix.analytics.videosession.PlayerModularization
import com.solrotix.analytics.videosession.VideoSessionType
import com.solrotix.articleviewer.event.ArticleTelxContext
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.watch.sdk.WatchSdkService
import com.solrotix.watchespn.sdk.DataPrivacyComplianceProvider
import com.solrotix.watchespn.sdk.DecoupledAd
import com.solrotix.watchespn.sdk.StandardPlaybackSession
import com.solrotix.watchespn.sdk.VODUtils
import com.google.ads.interactivemedia.v3.api.AdEvent

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Several constructor parameters are used only to build analyticsCallback and are not kept as
 * fields.
 */
internal class FantasyAdobeTelxSession(
    private val watchSdkService: WatchSdkService,
    private val chromecastService: ChromecastService,
    oneIdService: OneIdService,
    displayMetrics: DisplayMetrics,
    stringHelper: StringHelper,
    private val baseUserEntitlementManager: BaseUserEntitlementManager,
    deviceInfo: DeviceInfo,
    private val courier: Courier,
    dssPlayerVersion: String,
    private val darkModeService: DarkModeService,
    dataPrivacyComplianceProvider: DataPrivacyComplianceProvider,
    marketingPrivacy: MarketingPrivacy,
    private val vodUtils: VODUtils
) : AdobeTelxSession {
    /**
     * Built once and mutated on every consumed event and every session initializer. It is also
     * handed to the session at creation, so later field changes are visible to that session.
     */
    override val analyticsCallback: AdobeAnalyticsCallback = AdobeAnalyticsCallback(
        updateEvents = oneIdService.sessionUpdateEvents(),
        swidFetcher = watchSdkService.swidFetcher,
        displayMetrics = displayMetrics,
        stringHelper = stringHelper,
        entitlementManager = baseUserEntitlementManager,
        deviceInfo = deviceInfo,
        courier = courier,
        dssPlayerVersion = dssPlayerVersion,
        darkModeService = darkModeService,
        dataPrivacyComplianceProvider = dataPrivacyComplianceProvider,
        marketingPrivacy = marketingPrivacy
    )
    /**
     * Used only when a session is created and when this object is destroyed.
     */
    private val affiliateAnalyticsCallback: AdobeAffiliateAnalyticsCallback =
        AdobeAffiliateAnalyticsCallback(
            swidFetcher = watchSdkService.swidFetcher,
            courier = courier
        )
    /**
     * Set only after the session's first callback event is Started. Cleared on completion, on
     * destroy events and by destroy().
     */
    private var session: StandardPlaybackSession? = null
    /**
     * Set on play and cleared on completion; pause, stop and destroy events leave it unchanged. It
     * decides whether a buffering stop also reports a resume.
     */
    private var playbackStarted: Boolean = false
    private val compositeDisposable = CompositeDisposable()
    private val eventQueue: Subject<TelxEvent> = PublishSubject.create<TelxEvent>()

    /**
     * BUFFER keeps events that arrive while an initialization is still pending.
     * concatMapCompletable subscribes to the next completable only after the previous one
     * completes. A failing completable ends this stream and goes to reportEventError.
     */
    init {
        // Events are handled one at a time, in the order they were consumed.
        compositeDisposable.add(
            eventQueue.toFlowable(BackpressureStrategy.BUFFER)
                .concatMapCompletable(::mapEventToCompletable)
                .subscribe(::noOp, ::reportEventError)
        )
    }

    /**
     * The fields are written on the caller's thread before the event is queued, so they hold the
     * latest consumed context even while earlier events wait in the queue.
     */
    override fun consume(event: TelxEvent, chain: TelxContextChain) {
        // The first matching element in the chain wins. A missing context leaves its fields null.
        val cincoContext = chain.firstOrNull { element -> element is FantasyCincoTelxContext } as? FantasyCincoTelxContext
        val mediaPlayerContext = chain.firstOrNull { element -> element is MediaPlayerContext } as? MediaPlayerContext
        val articleContext = chain.firstOrNull { element -> element is ArticleTelxContext } as? ArticleTelxContext

        // With no media player context, playLocation falls back to PlayLocation.NewsFeed and
        // startType to StartType.MANUAL_DIRECT.
        this.analyticsCallback.playLocation = mediaPlayerContext?.playLocation ?: PlayLocation.NewsFeed
        this.analyticsCallback.currentSectionInApp = cincoContext?.screen
        // An article context takes precedence over the Cinco context for sport, league manager and
        // favorites.
        this.analyticsCallback.sport = articleContext?.sport ?: cincoContext?.sport
        this.analyticsCallback.leagueManager = articleContext?.leagueManager ?: cincoContext?.leagueManager
        this.analyticsCallback.teams = cincoContext?.teams
        this.analyticsCallback.startType = mediaPlayerContext?.startType ?: StartType.MANUAL_DIRECT
        this.analyticsCallback.userHasFavorites = articleContext?.userHasFavorites ?: cincoContext?.hasFavorites
        this.eventQueue.onNext(event)
    }

    /**
     * The session is stopped before the subscriptions are disposed. After disposal, queued and
     * later events are no longer processed.
     */
    override fun destroy() {
        stopAndClearSession()
        this.compositeDisposable.dispose()
        this.affiliateAnalyticsCallback.destroy()
        this.analyticsCallback.destroy()
    }

    private fun mapEventToCompletable(event: TelxEvent): Completable {
        return when {
            // An initializer is treated as one only when no active session is held. Otherwise it
            // is forwarded like any other event.
            session?.isActive != true && event is SessionInitializer -> event.run {
                when {
                    // For E_PLUS or TVE only the callback fields are refreshed, and no session is
                    // created here.
                    authorizationType == AuthorizationType.E_PLUS || authorizationType == AuthorizationType.TVE -> {
                        Completable.fromAction {
                            updateAnalyticsCallback(event)
                        }
                    }
                    // An initializer that is neither E_PLUS/TVE nor carries media data completes
                    // without any effect.
                    mediaData != null -> initialize(this)
                    else -> Completable.complete()
                }
            }
            else -> Completable.fromAction { forwardEventToSession(event) }
        }
    }

    private fun reportEventError(error: Throwable) {
        courier.send(ErrorEvent("Error processing event in AdobeTelxSession", error))
    }

    private fun forwardEventToSession(event: TelxEvent) {
        updateSession(event)
    }

    private fun noOp() {}

    /**
     * The order is callback fields, then the session, then the initializer sent to updateSession.
     * initializePlaybackSession runs while this chain is built, so entitlementsForAds is read and
     * the SDK creation call is made before updateAnalyticsCallback runs. Only the subscription to
     * the returned Single waits.
     */
    private fun initialize(sessionInitializer: SessionInitializer): Completable {
        val updateEntitlementAndResourceAction = Completable.fromAction {
            updateAnalyticsCallback(sessionInitializer)
        }
        // mapEventToCompletable checks mediaData before calling here. The empty-string fallback is
        // only used if mediaData is null at this point.
        val initializeSession = initializePlaybackSession(sessionInitializer.mediaData?.id ?: "")
        val updateStandardAnalyticsAction = Completable.fromAction {
            updateSession(sessionInitializer)
        }

        return updateEntitlementAndResourceAction
            .andThen(initializeSession)
            .andThen(updateStandardAnalyticsAction)
    }

    /**
     * A fresh callback object is created per session. Once creation succeeds, the session is
     * started, and the result waits for the first callback event. For example, if that first event
     * is Failure, session stays null and the completable still completes.
     */
    private fun initializePlaybackSession(id: String): Completable {
        val standardSessionCallbacks = AdobeStandardSessionCallback()
        return createVodPlaybackSession(id, standardSessionCallbacks)
        .doOnSuccess { startPlaybackSession(standardSessionCallbacks, it) }
        .zipWith(standardSessionCallbacks.events().firstOrError()) { standardPlaybackSession, sessionEvent ->
            // The session is only kept once the callback reports that it started.
            session = if (sessionEvent === AdobeStandardSessionEvent.Started) standardPlaybackSession else null
        }
        .ignoreElement()
    }

    /**
     * playerModularizationFlow is fixed to MODULARIZED_STANDARD, so the when always builds a
     * ModularizedStandardVideoSession.
     */
    private fun createVodPlaybackSession(id: String, standardSessionCallbacks: AdobeStandardSessionCallback): Single<StandardPlaybackSession> {
        val watchSDKService = watchSdkService
        val entitlementsForAds = baseUserEntitlementManager.entitlementsForAds
        val adobeAnalyticsCallback = analyticsCallback
        val adobeAffiliateAnalyticsCallback = affiliateAnalyticsCallback

        val playerModularizationFeature = PlayerModularization.feature
        val playerModularizationFlow = VideoSessionType.MODULARIZED_STANDARD
        val building = when (playerModularizationFlow) {
            VideoSessionType.MODULARIZED_STANDARD -> ModularizedStandardVideoSession(playerModularizationFeature)
            VideoSessionType.MODULARIZED_AUTH -> ModularizedAuthVideoSession(playerModularizationFeature)
            VideoSessionType.LEGACY_STANDARD -> LegacyStandardVideoSession()
            VideoSessionType.LEGACY_AUTH -> LegacyAuthVideoSession()
        }

        return watchSDKService.createVodPlaybackSession(
            id,
            entitlementsForAds,
            standardSessionCallbacks,
            adobeAnalyticsCallback,
            adobeAffiliateAnalyticsCallback,
            building,
            vodUtils
        )
    }

    /**
     * Does nothing to a session when none is held; the field ends null either way.
     */
    private fun stopAndClearSession() {
        session?.stop()
        session = null
    }

    /**
     * Complete stops the session but leaves the field set. A Failure exception thrown here is
     * caught by the subscriber in startPlaybackSession, sent to reportSessionError, and ends that
     * subscription.
     */
    private fun handleSessionEvent(standardPlaybackSession: StandardPlaybackSession, event: AdobeStandardSessionEvent) {
        when (event) {
            is AdobeStandardSessionEvent.Started -> standardPlaybackSession.playbackLoaded()
            is AdobeStandardSessionEvent.Complete -> standardPlaybackSession.stop()
            is AdobeStandardSessionEvent.Failure -> throw IllegalStateException(event.message)
        }
    }

    private fun reportSessionError(error: Throwable) {
        courier.send(ErrorEvent(error))
    }

    private fun startPlaybackSession(
        callback: AdobeStandardSessionCallback,
        standardPlaybackSession: StandardPlaybackSession
    ) {
        // Added to compositeDisposable so destroy() also ends listening to this session's callback
        // events.
        compositeDisposable.add(
            callback.events()
                .subscribe(
                    { event -> handleSessionEvent(standardPlaybackSession, event) },
                    ::reportSessionError))
        // The isStarted check keeps a session that the SDK already started from being started
        // twice.
        if (!standardPlaybackSession.isStarted) standardPlaybackSession.start()
    }

    /**
     * Runs before session creation in initialize, so the callback already carries the media data,
     * position, duration and authorization type from this initializer.
     */
    private fun updateAnalyticsCallback(sessionInitializer: SessionInitializer) {
        analyticsCallback.chromecastService = chromecastService
        analyticsCallback.mediaData = sessionInitializer.mediaData
        analyticsCallback.currentPositionMilliseconds = sessionInitializer.currentPositionMillisecondsFunction
        analyticsCallback.durationMilliseconds = sessionInitializer.durationMillisecondsFunction
        analyticsCallback.authorizationType = sessionInitializer.authorizationType
    }

    // Orientation codes passed to the analytics callback.
    private fun toAdobeOrientation(orientation: PlayerOrientation): Int {
        // A when used as an expression without else must cover every case, so PlayerOrientation
        // has exactly these two values.
        return when (orientation) {
            PlayerOrientation.LANDSCAPE -> 2
            PlayerOrientation.PORTRAIT -> 1
        }
    }

    /**
     * Without a session, most branches do nothing; only the playbackStarted flag and the
     * orientation field still change. After a complete or destroy event, events are dropped until
     * a new initializer creates a session.
     */
    private fun updateSession(event: TelxEvent) {
        when (event) {
            is PlayerStoppedEvent -> session?.run { playbackPaused(false, false) }
            is PlayerSeekStartEvent -> session?.run { seekStarted(event.currentPositionMilliSeconds) }
            is PlayerSeekStopEvent -> session?.run { seekStopped(event.newPositionMilliSeconds) }
            is PlayerPlayEvent -> {
                session?.playbackStarted()
                playbackStarted = true
            }
            is PlayerCompleteEvent -> {
                session?.playbackCompleted()
                playbackStarted = false
                stopAndClearSession()
            }
            is PlayerPauseEvent -> session?.playbackPaused(false, false)
            is PlayerResumeEvent -> session?.playbackResumed()
            is PlayerDestroyEvent -> stopAndClearSession()
            is PlayerBufferingStartEvent -> session?.bufferingStarted()
            // Matched by equality rather than by type, so PlayerBufferingStopEvent is a single
            // object.
            PlayerBufferingStopEvent -> {
                session?.bufferingStopped()
                // For example, play, buffering start, buffering stop reports bufferingStopped and
                // then playbackResumed. Buffering before any play reports only bufferingStopped.
                if (playbackStarted) {
                    session?.playbackResumed()
                }
            }
            is PlayerAdStartEvent -> session?.decoupledAdStarted(createDecoupledAdEvent(event.adEvent))
            is PlayerAdCompleteEvent -> {
                session?.decoupledAdCompleted(createDecoupledAdEvent(event.adEvent))
            }
            is PlayerAdSkipEvent -> session?.decoupledAdSkipped(createDecoupledAdEvent(event.adEvent))
            is PlayerAdProgressEvent -> {
                session?.updateAdPlayHeadPosition(event.adPlayHeadPosition)
            }
            is PlayerOrientationChangeEvent -> {
                // The orientation is stored on the analytics callback, not sent to the session, so
                // it is kept even when no session exists.
                analyticsCallback.orientation = toAdobeOrientation(event.playerOrientation)
            }
        }
    }

    /**
     * A null adEvent yields empty strings for name and ids and a null duration. contentId and
     * creativeId both take the ad's creativeId, so the "creative" and "name" parameters always
     * match. The position is fixed at "1" and the numeric argument at 1L.
     */
    private fun createDecoupledAdEvent(adEvent: AdEvent?): DecoupledAd {
        val adName = adEvent?.let { it.ad.title } ?: ""
        val creativeId = adEvent?.let { it.ad.creativeId } ?: ""
        val contentId = adEvent?.let { it.ad.creativeId } ?: ""
        val customParameters = hashMapOf(
            "campaign" to adName,
            "creative" to creativeId,
            "name" to contentId,
            "position" to "1"
        )
        return DecoupledAd(
            contentId,
            adName,
            adEvent?.let { it.ad.duration },
            1L,
            null,
            customParameters
        )
    }
}
