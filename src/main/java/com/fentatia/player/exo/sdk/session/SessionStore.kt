/*
 * Keeps one media-SDK playback session for an ExoPlayer-backed player and can rebuild it after the
 * player is released. fetchMediaItem records the descriptor, MediaApi and context options, then
 * resolves a MediaItem. createPlaybackSessionIfMissing and prepare turn that item into a playlist.
 * trackRelease records why playback ended, and for live content where the manifest position is
 * readable, also records that position. When ReturnStrategy calls onReprepare, recreateSession
 * replays the saved fetch and prepare data and restores the position.
 */
package com.fentatia.player.exo.sdk.session

import android.annotation.SuppressLint

import com.fentatia.player.PlayerEvents
import com.fentatia.player.ReturnStrategy
import com.fentatia.player.analytics.PlayerPlaybackContext
import com.fentatia.player.analytics.PlayerPlaybackIntent
import com.fentatia.player.cdn.SDKCDNFallbackHandlerDelegate
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.exo.ExoVideoPlayer
import com.fentatia.player.exo.sdk.toPlayerPlaybackIntent
import com.jalnovo.mel.pcs.model.MelAdsConfiguration
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.media.AbstractPlaybackSession
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.PlaybackContext
import com.jalnovo.sdk.media.PlaybackContextOptions
import com.jalnovo.sdk.media.PlaybackEndCause
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.PlaybackSession
import com.jalnovo.sdk.media.adapters.exoplayer.ExoPlayerAdapter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime

import timber.log.Timber

/**
 * sessionRestartTimeoutRetryLimit caps how many times a failed session re-creation is retried.
 */
class SessionStore(
    private val videoPlayer: ExoVideoPlayer,
    private val playerAdapter: ExoPlayerAdapter,
    internal val playerEvents: PlayerEvents,
    private val btmpErrorMapper: BTMPErrorMapper,
    private val sessionRestartTimeoutRetryLimit: Int
) : ReturnStrategy.ReturnStrategyWithSDKPrepare {
    /**
     * A null session makes prepareInternal throw, so a session must be created before any prepare.
     */
    var playbackSession: PlaybackSession? = null

    /**
     * Set by trackRelease and cleared by fetchMediaItem and by a failed re-creation.
     * backgroundedLive reads it.
     */
    private var lastReleaseCause: PlaybackEndCause? = null
    /**
     * Blocks overlapping re-creations. It is set by onReprepare and cleared when recreateSession
     * finishes or fails.
     */
    private var isPreparing = false
    private var shouldReturnToLiveEdge = false
    /**
     * Manifest position captured at release. -1 means nothing is pending, and prepareInternal
     * resets it to -1 once it has been used.
     */
    private var lastPlaybackEpochTime: Long = -1
    private val disposable = CompositeDisposable()
    private var cdnFallbackHandlerDelegate: SDKCDNFallbackHandlerDelegate? = null
    private var descriptor: MediaDescriptor? = null
    private var mediaApi: MediaApi? = null
    private var playbackContext: PlaybackContext? = null
    /**
     * It is assigned only in fetchMediaItem, together with mediaApi. recreateSession runs only
     * when mediaApi is non-null, so it never reads this field before it is set.
     */
    private lateinit var playbackContextOptions: PlaybackContextOptions

    // SDK prepare() related data
    private var playlistType: PlaylistType? = null
    /**
     * These three fields are written by prepareInternal so that recreateSession can rebuild the
     * same playlist.
     */
    private var extraData: Map<String, Any>? = null
    private var artificialDelay: Boolean? = null
    /**
     * Kept up to date by the subscription made in initialize.
     */
    private var interstitialVisible: Boolean = false

    init {
        initialize()
    }

    /**
     * True only when the last release came from the app going to the background while the content
     * was live.
     */
    private fun backgroundedLive() = lastReleaseCause == PlaybackEndCause.applicationBackground && videoPlayer.isLive()

    private fun feedSwitch(playbackIntent: PlayerPlaybackIntent?) = PlayerPlaybackIntent.feedSwitch == playbackIntent

    /**
     * A session that is not an AbstractPlaybackSession, or one that is not initialized yet, counts
     * as absent.
     */
    private fun hasPlaybackSession() =
        playbackSession is AbstractPlaybackSession && (playbackSession as AbstractPlaybackSession).isInitialized

    @SuppressLint("CheckResult")
    private fun initialize() {
        // The subscription is not added to disposable, so clear() does not stop it.
        playerEvents.onInterstitialVisible().subscribe { interstitialVisible = it }
    }

    /**
     * The options come from the last fetchMediaItem, with the session intent always overridden to
     * userAction for re-creation.
     */
    private fun recreatePlaybackContext(sdkMediaApi: MediaApi) =
        sdkMediaApi.initializePlaybackContext(
            playbackContextOptions
                .copy(sessionIntent = PlaybackIntent.userAction)
        )

    private fun recreateSession() {
        // If fetchMediaItem has not supplied a MediaApi yet, nothing happens.
        mediaApi?.let { sdkMediaApi ->
            disposable.add(
                recreatePlaybackContext(sdkMediaApi)
                    .flatMap { playbackContext -> sdkMediaApi.fetch(descriptor!!, playbackContext) }
                    .subscribeOn(Schedulers.io())
                    .retry(sessionRestartTimeoutRetryLimit.toLong()) { throwable ->
                        (btmpErrorMapper.toBTMPException(throwable).code == 5102)
                            .also { shouldRetry ->
                                if (shouldRetry) {
                                    playerEvents.analyticsEvents().playbackFailureRetryAttempt()
                                }
                            }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ mediaItem ->
                        playerEvents.adEvents().mediaItemFetched(mediaItem)
                        playerAdapter.setListeners()
                        // The new session is assigned before prepareInternal runs, because
                        // prepareInternal throws when no session exists.
                        playbackSession = sdkMediaApi.createPlaybackSession(playerAdapter)
                        // This resumes at the current content position unless a return to the live
                        // edge was requested. A backgrounded live stream skips this step, because
                        // prepareInternal seeks to the saved manifest position instead.
                        if (shouldResumePosition() && !backgroundedLive()) {
                            videoPlayer.preSeek(videoPlayer.getContentPosition())
                        }
                        // The playlist type and extra data saved from the last prepare are reused.
                        // The artificial delay is recomputed here, so it applies only while an
                        // interstitial is visible.
                        prepareInternal(
                            mediaItem = mediaItem,
                            playlistType = playlistType,
                            extraData = extraData,
                            artificialDelay = retryWithArtificialDelay()
                        )

                        isPreparing = false
                    }) { throwable ->
                        clearPlayback()
                        lastReleaseCause = null
                        isPreparing = false
                        Timber.e(throwable, "Failed to recreate session")
                        playerEvents.fatalPlaybackException(btmpErrorMapper.toBTMPException(throwable))
                    }
            )
        }
    }

    private fun retryWithArtificialDelay() = interstitialVisible && artificialDelay == true

    private fun trackLivePlaybackEpochTime(playbackIntent: PlayerPlaybackIntent?) {
        // The position is saved only for a backgrounded live release or a feed switch, and only
        // when the player reports a position other than -1.
        if ((backgroundedLive() || feedSwitch(playbackIntent)) && videoPlayer.getContentPositionInManifest() != -1L) {
            lastPlaybackEpochTime = videoPlayer.getContentPositionInManifest()
        }
    }

    /**
     * Nothing happens until someone subscribes. On subscription it asks analytics to clean up,
     * passing the current session id, which may be null. The Observable completes after the first
     * end-of-analytics-session event.
     */
    fun cleanUpForNextSession(playbackIntent: PlaybackIntent): Observable<Unit> =
        playerEvents
            .analyticsEvents()
            .onEndAnalyticsSession()
            .take(1)
            .doOnSubscribe {
                val playerPlaybackContext = PlayerPlaybackContext(
                    playbackIntent = playbackIntent.toPlayerPlaybackIntent(),
                    playbackSessionId = getPlaybackContext()?.playbackSessionId
                )
                Timber.d("playback: sessionStore#clearSession playerPlaybackContext $playerPlaybackContext")

                playerEvents
                    .analyticsEvents()
                    .cleanUpForNextSession(
                        playerPlaybackContext = playerPlaybackContext
                    )
            }

    /**
     * clear() empties the CompositeDisposable without disposing it, so in-flight re-creations stop
     * and later ones can still be added.
     */
    fun clear() {
        Timber.d("playback: sessionStore#clear")
        cdnFallbackHandlerDelegate = null
        disposable.clear()
    }

    fun clearPlayback() {
        Timber.d("playback: sessionStore#clearPlayback")
        // Only the reference is dropped. hasPlaybackSession then returns false, so
        // createPlaybackSessionIfMissing will build a new session.
        playbackSession = null
    }

    fun createPlaybackSessionIfMissing() {
        if (!hasPlaybackSession()) {
            Timber.d("playback: sessionStore#createPlaybackSessionIfMissing")
            // mediaApi!! requires fetchMediaItem to have been called first.
            playbackSession = mediaApi!!.createPlaybackSession(playerAdapter)
        }
    }

    fun fetchMediaItem(
        descriptor: MediaDescriptor,
        mediaApi: MediaApi,
        playbackContextOptions: PlaybackContextOptions
    ): Single<out MediaItem> {
        Timber.d("playback: sessionStore#fetchMediaItem")
        this.descriptor = descriptor
        this.mediaApi = mediaApi
        // The caller's startup context is merged with the ads playback-config entry from
        // getStartupContext before it is stored.
        val updatedOptions = playbackContextOptions.copy(
            startupContext = getStartupContext(playbackContextOptions.startupContext)
        )
        Timber.d("playback: sessionStore#fetchMediaItem updatedOptions $updatedOptions")
        this.playbackContextOptions = updatedOptions
        // Reset so a fresh item does not inherit release or playlist state from the previous one.
        this.lastReleaseCause = null
        this.playlistType = null
        this.extraData = null

        Timber.d("playback: sessionStore#createPlaybackContext")

        return mediaApi
            .initializePlaybackContext(this.playbackContextOptions)
            .flatMap { playbackContext ->
                Timber.d("playback: sessionStore#createPlaybackContext playbackContext $playbackContext")
                mediaApi.fetch(descriptor, playbackContext)
            }
            .observeOn(Schedulers.io())
            .doOnSuccess { mediaItem ->
                val playbackContext = getPlaybackContext()
                val playbackContextFromMediaItem = mediaItem.getPlaybackContext()
                Timber.d("playback: sessionStore#mediaApi#fetch success playbackContext $playbackContext going to use playbackContext from mediaItem $playbackContextFromMediaItem")
            }
    }

    /**
     * Read through the session's current media item, so this is null when there is no session or
     * no current item.
     */
    fun getPlaybackContext(): PlaybackContext? {
        return playbackSession?.getCurrentMediaItem()?.getPlaybackContext()
    }

    /**
     * Starts from a mutable copy of the input, or from an empty map when the input is null, so the
     * caller's map is left unchanged. It then adds, or overwrites, the single key
     * "playbackConfigVersions". Its value is a one-element list holding a four-key map built from
     * the ads configuration.
     */
    fun getStartupContext(startupContext: Map<String, Any>?): Map<String, Any> {
        return (startupContext?.toMutableMap() ?: mutableMapOf<String, Any>()).apply {
            val adsConfig: MelAdsConfiguration = com.jalnovo.mel.pcs.a_2.a_5.b()

            putAll(
                mapOf(
                    "playbackConfigVersions" to
                            listOf(
                                mapOf(
                                    "namespace" to adsConfig.d()
                                        .a(),
                                    "documentId" to adsConfig.c()
                                        .a(),
                                    "documentVersion" to adsConfig.c()
                                        .b(),
                                    "targetObjectId" to adsConfig.c()
                                        .c()
                                )
                            )
                )
            )
        }
    }

    fun isPreparing() = isPreparing

    override fun onReprepare(playerMethodAccess: ReturnStrategy.Methods) {
        // A second reprepare is ignored while one is already in progress.
        if (isPreparing) {
            return
        }
        isPreparing = true
        recreateSession()
    }

    /**
     * Prepares without a playlist type, which also clears any saved playlist type and extra data.
     */
    fun prepare(mediaItem: MediaItem): MediaItemPlaylist? =
        prepareInternal(mediaItem = mediaItem)

    fun prepare(
        mediaItem: MediaItem,
        playlistType: PlaylistType,
        extraData: Map<String, Any>? = null,
        artificialDelay: Boolean? = null
    ): MediaItemPlaylist? {
        return prepareInternal(mediaItem, playlistType, extraData, artificialDelay)
    }

    private fun prepareInternal(
        mediaItem: MediaItem,
        playlistType: PlaylistType? = null,
        extraData: Map<String, Any>? = null,
        artificialDelay: Boolean? = null
    ): MediaItemPlaylist? {
        if (playbackSession == null)
            throw IllegalStateException("Should have called engine.createPlaybackSessionIfMissingAndSetReturnStrategy first as the session is not yet present")

        Timber.d("playback: sessionStore#prepare")

        // A pending manifest position is applied once, as a DateTime, only when resuming position
        // is allowed.
        if (shouldResumePosition() && lastPlaybackEpochTime != -1L) {
            videoPlayer.preSeek(DateTime(lastPlaybackEpochTime))
            lastPlaybackEpochTime = -1L
        }
        // Store playlist data to be able to regenerate playlist on reprepare()
        this.playlistType = playlistType
        this.extraData = extraData
        this.artificialDelay = artificialDelay

        val playlist =
            if (playlistType != null) {
                // If the typed prepare returns null, this falls back to the plain prepare of the
                // same item.
                playbackSession!!.prepare(mediaItem, playlistType, extraData, artificialDelay)
                    ?: playbackSession!!.prepare(mediaItem)
            } else {
                playbackSession!!.prepare(mediaItem)
            }
        // When a CDN fallback delegate is set, it receives each new playlist and is attached to
        // the player again.
        cdnFallbackHandlerDelegate?.let { cdnFallbackHandler ->
            cdnFallbackHandler.setPlaylist(playlist)
            videoPlayer.setCDNFallbackHandler(cdnFallbackHandlerDelegate)
        }

        Timber.d("playback: sessionStore#prepare got playlist $playlist")

        return playlist
    }

    fun setCDNFallbackHandler(cdnFallbackHandlerDelegate: SDKCDNFallbackHandlerDelegate) {
        this.cdnFallbackHandlerDelegate = cdnFallbackHandlerDelegate
    }

    fun setPreparing(isPreparing: Boolean) {
        this.isPreparing = isPreparing
    }

    /**
     * Always the opposite of shouldResumePosition, and both depend on the same flag.
     */
    override fun shouldResetPosition() = shouldReturnToLiveEdge

    fun shouldResumePosition() = !shouldReturnToLiveEdge

    fun shouldReturnToLiveEdge(shouldReturnToLiveEdge: Boolean) {
        this.shouldReturnToLiveEdge = shouldReturnToLiveEdge
    }

    fun trackRelease(cause: PlaybackEndCause, playbackIntent: PlayerPlaybackIntent? = null) {
        Timber.d("playback: sessionStore#trackRelease $cause")
        // The cause must be stored first, because trackLivePlaybackEpochTime checks it through
        // backgroundedLive.
        lastReleaseCause = cause
        trackLivePlaybackEpochTime(playbackIntent)
    }
}
