/*
 * Keeps the state of one SDK playback: it fetches a media item through a MediaApi, prepares the
 * current PlaybackSession with it, and rebuilds that session when the player asks to prepare
 * again. fetchMediaItem stores the descriptor, the API and the options. A session must then exist,
 * from createPlaybackSessionIfMissing or setCurrentPlaybackSession, before any prepare call, or
 * prepareInternal throws. trackRelease records the release cause and position, and in some cases a
 * manifest position, which the next resuming prepare uses as a live pre-seek. onReprepare reuses
 * the cached item on an initialized session, or re-fetches and rebuilds the session on the IO
 * scheduler with retries, guarded by isPreparing.
 */
package com.fentatia.player.session

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.ReturnStrategy
import com.fentatia.player.VideoPlayer
import com.fentatia.player.analytics.PlayerPlaybackContext
import com.fentatia.player.analytics.PlayerPlaybackIntent
import com.fentatia.player.cdn.SDKCDNFallbackHandlerDelegate
import com.fentatia.player.error.BTMPErrorMapper
import com.jalnovo.mel.pcs.model.MelAdsConfiguration
import com.jalnovo.mel.pcs.model.PcsMetadata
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
import com.jalnovo.sdk.media.adapters.PlayerAdapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import timber.log.Timber

/**
 * sessionRestartTimeoutRetryLimit bounds how many times recreateSession re-runs its fetch, and
 * preventReprepare set to true turns onReprepare into a no-op.
 */
@Suppress("TooManyFunctions")
class SessionStore internal constructor(
    private val videoPlayer: VideoPlayer,
    private val playerAdapter: PlayerAdapter,
    private val playerEvents: PlayerEvents,
    private val btmpErrorMapper: BTMPErrorMapper,
    private val sessionRestartTimeoutRetryLimit: Int,
    private val preventReprepare: Boolean = false
) : ReturnStrategy.ReturnStrategyWithSDKPrepare {
    companion object {

        /**
         * Maps each SDK intent to the analytics intent of the same name; as an expression with no
         * else branch, the when must cover every PlaybackIntent value.
         */
        fun PlaybackIntent.toPlayerPlaybackIntent() = when (this) {
            PlaybackIntent.autoplay -> PlayerPlaybackIntent.autoplay
            PlaybackIntent.userAction -> PlayerPlaybackIntent.userAction
            PlaybackIntent.autoAdvance -> PlayerPlaybackIntent.autoAdvance
            PlaybackIntent.background -> PlayerPlaybackIntent.background
            PlaybackIntent.pip -> PlayerPlaybackIntent.pip
            PlaybackIntent.transferred -> PlayerPlaybackIntent.transferred
            PlaybackIntent.userActionRestartButton -> PlayerPlaybackIntent.userActionRestartButton
            PlaybackIntent.tileFocus -> PlayerPlaybackIntent.tileFocus
            PlaybackIntent.feedSwitch -> PlayerPlaybackIntent.feedSwitch
            PlaybackIntent.autoplayBrowseBackground -> PlayerPlaybackIntent.autoplayBrowseBackground
            PlaybackIntent.userActionFeedSwitch -> PlayerPlaybackIntent.userActionFeedSwitch
            PlaybackIntent.useractionBrowseTileFocus -> PlayerPlaybackIntent.useractionBrowseTileFocus
            PlaybackIntent.watchFromBeginning -> PlayerPlaybackIntent.watchFromBeginning
            PlaybackIntent.watchFromLive -> PlayerPlaybackIntent.watchFromLive
            PlaybackIntent.autoplayBrowseHome -> PlayerPlaybackIntent.autoplayBrowseHome
            PlaybackIntent.autoplayBrowseHeroImmersive -> PlayerPlaybackIntent.autoplayBrowseHeroImmersive
            PlaybackIntent.useractionVerticalVideo -> PlayerPlaybackIntent.useractionVerticalVideo
            PlaybackIntent.nextEpisode -> PlayerPlaybackIntent.nextEpisode
        }
    }

    /**
     * Holds only the recreateSession subscription, so clear() cancels a pending rebuild.
     */
    private val disposable = CompositeDisposable()

    /**
     * Content position captured by trackRelease, later passed as the start time when preparing
     * again.
     */
    private var lastPosition = 0L
    /**
     * Set by trackRelease and reset to null by fetchMediaItem and by a failed rebuild;
     * backgroundedLive compares it against applicationBackground.
     */
    private var lastReleaseCause: PlaybackEndCause? = null
    private var descriptor: MediaDescriptor? = null
    /**
     * Assigned in fetchMediaItem with the startup context already merged in;
     * recreatePlaybackContext copies it.
     */
    private lateinit var playbackContextOptions: PlaybackContextOptions
    private var mediaApi: MediaApi? = null
    private var currentMediaItem: MediaItem? = null
    private var currentPlaybackContext: PlaybackContext? = null
    internal var currentPlaybackSession: PlaybackSession? = null
    /**
     * One flag drives both shouldResetPosition and its inverse, shouldResumePosition.
     */
    private var shouldReturnToLiveEdge = false
    /**
     * Set by onReprepare and cleared when a prepare finishes or a rebuild fails, so a second
     * reprepare during that time returns at once.
     */
    private var isPreparing = false

    private var cdnFallbackHandlerDelegate: SDKCDNFallbackHandlerDelegate? = null

    private var playlistType: PlaylistType? = null
    private var extraData: Map<String, Any>? = null
    private var artificialDelayDuration: Int? = null
    /**
     * -1 means no pending live position; prepareInternal uses a stored value once and then resets
     * it to -1.
     */
    private var lastPlaybackEpochTime: Long = -1L
    private var isContentAdvisoryVisible: Boolean = false

    /**
     * The advisory subscription is not added to disposable, so clear() does not end it.
     */
    init {
        initialize()
    }

    private fun backgroundedLive() =
        lastReleaseCause == PlaybackEndCause.applicationBackground && videoPlayer.isLive

    private fun feedSwitch(playbackIntent: PlayerPlaybackIntent?) =
        PlayerPlaybackIntent.feedSwitch == playbackIntent

    /**
     * Returns false both for a null session and for a session that is not an
     * AbstractPlaybackSession.
     */
    private fun hasPlaybackSession() =
        (currentPlaybackSession as? AbstractPlaybackSession)?.isInitialized ?: false

    @SuppressLint("CheckResult")
    private fun initialize() {
        playerEvents.onContentAdvisoryVisible()
            .subscribe {
                isContentAdvisoryVisible = it
            }
    }

    private fun prepareInternal(
        mediaItem: MediaItem,
        playlistType: PlaylistType? = null,
        startTimeMillis: Long? = null,
        extraData: Map<String, Any>? = null,
        artificialDelayDuration: Int? = null
    ): MediaItemPlaylist {
        if (currentPlaybackSession == null) {
            throw IllegalStateException("Should have called engine.createPlaybackSessionIfMissingAndSetReturnStrategy first as the session is not yet present")
        }
        Timber.d("playback: sessionStore#prepare")
        // The manifest start is reset to -1 before every prepare, before any pre-seek is applied.
        videoPlayer.setManifestStartDateMs(-1L)
        // A stored live position is used only when resuming. When the player returns to the live
        // edge, the value stays stored for a later resuming prepare.
        if (shouldResumePosition()) {
            lastPlaybackEpochTime.let {
                if (it != -1L) {
                    videoPlayer.livePreSeek(DateTime(it))
                    lastPlaybackEpochTime = -1L
                }
            }
        }

        this.playlistType = playlistType
        this.extraData = extraData
        this.artificialDelayDuration = artificialDelayDuration
        Timber.d("playback: preparing the SDK PlaybackSession")
        // With a playlist type the detailed prepare is tried first, and a null result falls back
        // to the plain prepare of the item.
        val playlist: MediaItemPlaylist = if (playlistType != null) {
            currentPlaybackSession!!.prepare(
                mediaItem,
                playlistType,
                extraData,
                artificialDelayDuration,
                startTimeMillis
            ) ?: currentPlaybackSession!!.prepare(mediaItem)
        } else {
            currentPlaybackSession!!.prepare(mediaItem)
        }

        // The fallback delegate gets the new playlist and the requested start before the player
        // reads it; without a delegate, only the start position is forwarded.
        startTimeMillis?.let(videoPlayer::onStartPositionSet)
        cdnFallbackHandlerDelegate?.let {
            it.playlist = playlist
            videoPlayer.setCDNFallbackHandler(it)
            it.preSeekPosition = startTimeMillis
        }
        Timber.d("playback: sessionStore#prepare got playlist $playlist")
        return playlist
    }

    /**
     * Rebuilt contexts always use the userAction intent, whatever intent the first fetch had.
     */
    private fun recreatePlaybackContext(api: MediaApi) = api.initializePlaybackContext(
        playbackContextOptions.copy(
            playbackIntent = PlaybackIntent.userAction
        )
    )

    /**
     * Builds a new context, fetches the stored descriptor, then on the main thread creates a fresh
     * session and prepares it at lastPosition. If no API was stored yet it returns at once, and
     * isPreparing stays true.
     */
    private fun recreateSession() {
        val api = mediaApi ?: return
        disposable.add(recreatePlaybackContext(api)
            .flatMap {
                currentPlaybackContext = it
                api.fetch(descriptor!!, it)
            }
            .subscribeOn(Schedulers.io())
            .retry(sessionRestartTimeoutRetryLimit.toLong(), { throwable ->
                (btmpErrorMapper.toBTMPException(throwable).code == 5102)
                    .also { doRetry ->
                        if (doRetry) playerEvents.analyticsEvents().playbackFailureRetryAttempt()
                    }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mediaItem: MediaItem ->
                    playerEvents.insertionEvents().mediaItemFetched(mediaItem)
                    // The adapter listeners are set again before the new session is created on
                    // this adapter.
                    playerAdapter.setListeners()
                    currentPlaybackSession = api.createPlaybackSession(playerAdapter)
                    prepareInternal(
                        mediaItem,
                        playlistType,
                        lastPosition,
                        extraData,
                        retryWithArtificialDelayDuration()
                    )
                    isPreparing = false
                },
                {
                    // On final failure the session and item are dropped, so the next onReprepare
                    // takes this rebuild path again.
                    clearPlayback()
                    lastReleaseCause = null
                    isPreparing = false
                    Timber.e(it, "Failed to recreate session")
                    playerEvents.fatalPlaybackException(btmpErrorMapper.toBTMPException(it))
                }
            ))
    }

    /**
     * The stored artificial delay is reused only while a content advisory is showing, and is null
     * otherwise.
     */
    private fun retryWithArtificialDelayDuration(): Int? {
        return if (isContentAdvisoryVisible) {
            artificialDelayDuration
        } else {
            null
        }
    }

    /**
     * For example, if a live stream is backgrounded at manifest position 1_700_000, that value is
     * stored here. The next resuming prepare calls livePreSeek with it as epoch milliseconds.
     */
    private fun trackLivePlaybackEpochTime(playbackIntent: PlayerPlaybackIntent?) {
        if ((backgroundedLive() || feedSwitch(playbackIntent)) &&
            videoPlayer.contentPositionInManifest != -1L
        ) {
            lastPlaybackEpochTime = videoPlayer.contentPositionInManifest
        }
    }

    /**
     * The analytics cleanup runs only when the returned stream is subscribed. The session id is
     * read at that moment, so it is null if the session was already cleared.
     */
    fun cleanUpForNextSession(playbackIntent: PlaybackIntent): Observable<Unit> {
        return playerEvents.analyticsEvents().onEndAnalyticsSession()
            .hide()
            .doOnSubscribe {
                val playerPlaybackContext =
                    PlayerPlaybackContext(
                        playerPlaybackIntent = playbackIntent.toPlayerPlaybackIntent(),
                        playbackSessionId = getCurrentPlaybackContext()?.playbackSessionId
                    )
                Timber.d("playback: sessionStore#clearSession playerPlaybackContext $playerPlaybackContext")
                playerEvents.analyticsEvents().cleanUpForNextSession(playerPlaybackContext)
            }
    }

    /**
     * Drops the CDN delegate and pending rebuilds but keeps the session; clearPlayback does the
     * reverse.
     */
    fun clear() {
        Timber.d("playback: sessionStore#clear")
        cdnFallbackHandlerDelegate = null
        disposable.clear()
    }

    fun clearPlayback() {
        Timber.d("playback: sessionStore#clearPlayback")
        currentPlaybackSession = null
        currentMediaItem = null
    }

    /**
     * mediaApi must already have been set by fetchMediaItem, because of the non-null assertion.
     */
    fun createPlaybackSessionIfMissing() {
        if (!hasPlaybackSession()) {
            Timber.d("playback: sessionStore#createPlaybackSessionIfMissing")
            currentPlaybackSession = mediaApi!!.createPlaybackSession(playerAdapter)
        }
    }

    /**
     * Stores what a later rebuild needs and clears the release cause, playlist type and extra
     * data, but not the artificial delay. The returned Single caches the fetched item on the IO
     * scheduler; it does not prepare it.
     */
    fun fetchMediaItem(
        descriptor: MediaDescriptor,
        mediaApi: MediaApi,
        playbackContextOptions: PlaybackContextOptions
    ):
        Single<out MediaItem> {
        Timber.d("playback: sessionStore#fetchMediaItem")

        this.descriptor = descriptor
        this.mediaApi = mediaApi

        val updatedOptions = playbackContextOptions.copy(
            startupContext = getStartupContext(playbackContextOptions.startupContext))
        Timber.d("playback: sessionStore#fetchMediaItem updatedOptions $updatedOptions")

        this.playbackContextOptions = updatedOptions

        lastReleaseCause = null
        playlistType = null
        extraData = null

        Timber.d("playback: sessionStore#createPlaybackContext")
        return mediaApi.initializePlaybackContext(this.playbackContextOptions)
            .flatMap { playbackContext: PlaybackContext ->

                Timber.d(
                    "playback: sessionStore#createPlaybackContext playbackContext $playbackContext"
                )

                mediaApi.fetch(descriptor, playbackContext)
            }
            .observeOn(Schedulers.io())
            .doOnSuccess {
                currentMediaItem = it
                Timber.d(
                    "playback: sessionStore#mediaApi#fetch success playbackContext ${getCurrentPlaybackContext()} " +
                        "going to use playbackContext from mediaItem ${it.playbackContext}"
                )
            }
    }

    fun getCurrentPlaybackContext(): PlaybackContext? =
        currentPlaybackSession?.currentMediaItem?.playbackContext

    fun getCurrentPlaybackSession(): PlaybackSession? = currentPlaybackSession

    fun getLastPosition(): Long {
        return lastPosition
    }

    /**
     * Copies the given map, or starts an empty one, then adds or replaces playbackConfigVersions
     * with a one-entry list describing the ads configuration document. Other keys pass through
     * unchanged.
     */
    fun getStartupContext(startupContext: Map<String, Any>?): Map<String, Any> {
        val existingStartupContext = startupContext?.toMutableMap() ?: mutableMapOf()

        val configuration = MelAdsConfiguration()
        val metadata: PcsMetadata = configuration.metadata
        val configVersions = listOf(
            mapOf(
                "namespace" to "ads",
                "documentId" to metadata.documentId,
                "documentVersion" to metadata.documentVersion,
                "targetObjectId" to metadata.targetObjectId
            )
        )
        existingStartupContext.putAll(mapOf("playbackConfigVersions" to configVersions))
        return existingStartupContext
    }

    fun isPreparing() = isPreparing

    /**
     * Re-prepares the cached item at lastPosition when the current session is initialized.
     * Otherwise it rebuilds the whole session asynchronously, and isPreparing stays true until
     * that finishes.
     */
    override fun onReprepare(playerMethodAccess: ReturnStrategy.Methods) {
        if (isPreparing || preventReprepare) {
            // Prevent concurrent prepare attempts or any attempts at all based on configuration
            return
        }
        isPreparing = true
        if (currentMediaItem != null &&
            (currentPlaybackSession as? AbstractPlaybackSession)?.isInitialized == true
        ) {
            currentMediaItem?.let {
                prepareInternal(it, playlistType, lastPosition, extraData, retryWithArtificialDelayDuration())
                isPreparing = false
            }
        } else {
            recreateSession()
        }
    }

    /**
     * Tells the return strategy to reset the position exactly when returning to the live edge was
     * requested.
     */
    override fun shouldResetPosition() = shouldReturnToLiveEdge

    fun shouldResumePosition() = !shouldReturnToLiveEdge

    fun shouldReturnToLiveEdge(shouldReturnToLiveEdge: Boolean) {
        this.shouldReturnToLiveEdge = shouldReturnToLiveEdge
    }

    /**
     * The cause is stored before trackLivePlaybackEpochTime because backgroundedLive reads it. The
     * content position is captured last, for the next prepare.
     */
    fun trackRelease(cause: PlaybackEndCause, playbackIntent: PlayerPlaybackIntent? = null) {
        Timber.d("playback: sessionStore#trackRelease $cause")
        lastReleaseCause = cause
        trackLivePlaybackEpochTime(playbackIntent)
        lastPosition = videoPlayer.contentPosition
    }

    /**
     * Prepares with no playlist type, start time or delay, through the plain SDK prepare.
     */
    fun prepare(mediaItem: MediaItem): MediaItemPlaylist =
        prepareInternal(mediaItem = mediaItem)

    fun prepare(
        mediaItem: MediaItem,
        startTimeMillis: Long? = null
    ): MediaItemPlaylist = prepareInternal(mediaItem = mediaItem, startTimeMillis = startTimeMillis)

    /**
     * This is the only public prepare that reaches the detailed SDK prepare, because it is the
     * only one that requires a playlist type.
     */
    fun prepare(
        mediaItem: MediaItem,
        playlistType: PlaylistType,
        startTimeMillis: Long? = null,
        extraData: Map<String, Any>? = null,
        artificialDelayDuration: Int? = null
    ): MediaItemPlaylist = prepareInternal(
        mediaItem = mediaItem,
        playlistType = playlistType,
        startTimeMillis = startTimeMillis,
        extraData = extraData,
        artificialDelayDuration = artificialDelayDuration
    )

    /**
     * The delegate gets its playlist on the next prepare and is dropped by clear().
     */
    fun setCDNFallbackHandler(cdnFallbackHandlerDelegate: SDKCDNFallbackHandlerDelegate) {
        this.cdnFallbackHandlerDelegate = cdnFallbackHandlerDelegate
    }

    fun setCurrentPlaybackSession(currentPlaybackSession: PlaybackSession?) {
        this.currentPlaybackSession = currentPlaybackSession
    }

    fun setLastPosition(lastPosition: Long) {
        this.lastPosition = lastPosition
    }

    fun setPreparing(isPreparing: Boolean) {
        this.isPreparing = isPreparing
    }
}
