/*
 * Adapts a VideoPlayer and its PlayerEvents streams to the plugin's Player contract while
 * interstitials play. On construction it registers itself as the player's seek interference
 * callback and subscribes to insertion events that track the active interstitial session and asset
 * index. Both are reset when content resumes or new media loads. Seek requests, scrubbing and
 * program rollovers go out through the forwarding listener. Scrub outcomes become insertion events
 * and then go to the timeline marker manager, which also takes marker calls by delegation. dispose
 * drops the subscriptions, markers, listener and callback.
 */
package com.fentatia.player.ads

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import com.fentatia.player.mel.toSeekCause
import com.jalvivik.androidmediaplugin.AssetSession
import com.jalvivik.androidmediaplugin.InterstitialSession
import com.jalvivik.androidmediaplugin.Player
import com.jalvivik.androidmediaplugin.Player.PlaybackListener
import com.jalvivik.androidmediaplugin.SeekResultType
import com.jalvivik.androidmediaplugin.data.MpSeekableRange
import com.jalvivik.androidmediaplugin.data.PlayerMode
import com.jalvivik.androidmediaplugin.data.Playhead
import com.jalvivik.androidmediaplugin.data.TimelineMarker
import com.jalvivik.androidmediaplugin.qoe.ads.data.PodPosition
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * groupIndex is only used to build the default timeline marker manager, so it has no effect when a
 * manager is passed in; attemptSkipAssetSession is what skipAssetSession returns.
 */
open class DefaultPlaybackSession(
    val videoPlayer: VideoPlayer,
    val events: PlayerEvents,
    private val attemptSkipAssetSession: () -> Boolean,
    groupIndex: (InterstitialSession) -> Int,
    private val timelineMarkerManager: TimelineMarkerManager = DefaultTimelineMarkerManager(events, groupIndex)
) : Player(), TimelineMarkerManager by timelineMarkerManager, SeekInterferer, ScrubbingObserver {

    companion object {
        /**
         * Sentinel position meaning the playhead has not been set yet.
         */
        const val NOT_SET: Long = -1L
    }

    /**
     * Single outbound channel for seek requests, scrubbing and rollover signals; adding or
     * removing a playback listener both act on this object.
     */
    var forwardingListener: ForwardingPlaybackSessionListener = ForwardingPlaybackSessionListener()

    /**
     * Holds every subscription made in initialize so dispose can release them together.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Index of the asset session within the current interstitial, updated by onAdChanged and reset
     * to 0 with the session.
     */
    var currentAssetSessionIndex: Int = 0
    var currentInterstitialSession: InterstitialSession? = null

    /**
     * Only consulted when a seek came back Allowed; returning true makes that allowed seek
     * consumed anyway.
     */
    open fun consumeAllowedSkip(): Boolean = false // default no skips consumed

    /**
     * The unskippable and content promo checks read this getter rather than the field, so a
     * subclass override changes both.
     */
    open val assetSessionIndex: Int
        get() = currentAssetSessionIndex

    override val playhead: Playhead
        get() = currentPlayhead

    /**
     * Each session's own playhead, with positionMs NOT_SET and programDateTime null until it is
     * changed.
     */
    val currentPlayhead: Playhead = Playhead().apply {
        positionMs = NOT_SET
        programDateTime = null
    }

    /**
     * -1 reports the value as unknown; videoBitrate does the same when there is no video format.
     */
    override val audioBitrate: Long
        get() = -1L

    override val autoPlay: Boolean
        get() = videoPlayer.playWhenReady()

    override val isLive: Boolean
        get() = videoPlayer.isLive

    override val playerMode: PlayerMode
        get() = PlayerMode.FullScreen

    override val seekableRange: MpSeekableRange
        get() = throw NotImplementedError()

    override val videoBitrate: Long
        get() = videoPlayer.videoFormat?.bitrate?.toLong() ?: -1L

    override val volume: Double
        get() = videoPlayer.deviceVolume.toDouble()

    @SuppressLint("CheckResult")
    private fun initialize() {
        // Lets the video player route its seeks through consumesSeekRequested.
        videoPlayer.seekInterferenceCallback = this

        events.insertionEvents().onAdChanged()
            .subscribe { currentAssetSessionIndex = it }
            .also { compositeDisposable.add(it) }

        events.insertionEvents().onContentResumed()
            .subscribe { resetSession() }
            .also { compositeDisposable.add(it) }

        events.insertionEvents().onActiveInterstitialSessionChanged()
            .subscribe { currentInterstitialSession = it.value }
            .also { compositeDisposable.add(it) }

        // Consecutive equal rollovers are forwarded only once.
        events.insertionEvents().onProgramRollover()
            .distinctUntilChanged()
            .subscribe { onProgramRollover(it) }
            .also { compositeDisposable.add(it) }

        events.onResetForNewMedia()
            .subscribe { resetSession() }
            .also { compositeDisposable.add(it) }
    }

    internal fun onProgramRollover(programRollover: ProgramRollover) {
        forwardingListener.signalProgramRollover(programRollover.endingAvailId, programRollover.startingAvailId)
    }

    private fun resetSession() {
        currentInterstitialSession = null
        currentAssetSessionIndex = 0
    }

    private fun InterstitialSession.hasUnskippableAssetAfter(): Boolean =
        hasUnskippableAssetAfterCurrentAssetSession(assetSessionIndex)

    private fun isCurrentlyPlayingContentPromo(interstitialSession: InterstitialSession): Boolean {
        val assetSessions: List<AssetSession>? = interstitialSession.assetSessions
        // Null, empty or out-of-range lists count as not a promo, e.g. two asset sessions with
        // index 2 return false.
        if (assetSessions == null || assetSessions.isEmpty() || assetSessionIndex >= assetSessions.size) {
            return false
        }
        // A missing asset also counts as not a promo.
        return assetSessions[assetSessionIndex].asset?.isContentPromo() ?: false
    }

    override fun addPlaybackSessionListener(listener: PlaybackListener) {
        forwardingListener.setListener(listener)
    }

    override fun addTimelineMarker(marker: TimelineMarker) {
        // Interstitial markers are dropped for live content; other markers still reach the
        // manager.
        if (videoPlayer.isLive && marker.isInterstitialMarker()) {
            Timber.d("Ignored marker ${marker.id} for live content")
            return
        }
        timelineMarkerManager.addTimelineMarker(marker)
    }

    override fun clear() {
        timelineMarkerManager.clear()
    }

    override fun consumesSeekRequested(fromMs: Long, toMs: Long, seekSource: SeekSource): Boolean {
        // Allowed plus consumeAllowedSkip true returns true, Allowed alone returns false, and any
        // other result returns true (consumed).
        val seek = forwardingListener.seekRequested(fromMs, toMs, seekSource.toSeekCause()).resultType
        if (seek == SeekResultType.Allowed && consumeAllowedSkip()) return true
        return seek != SeekResultType.Allowed
    }

    open fun dispose() {
        Timber.d("dispose()")
        compositeDisposable.e()
        timelineMarkerManager.clear()
        forwardingListener.removeListener()
        videoPlayer.seekInterferenceCallback = null
        // Clears the interstitial and asset index so a reused player starts from the first asset.
        resetSession()
    }

    override fun onScrubbing(startMs: Long, targetMs: Long) {
        Timber.d("onScrubbing startMs:$startMs targetMs:$targetMs")
        val scrub = forwardingListener.scrubbing(startMs, targetMs)
        // A preroll is kept only while an ad plays; scrubbing over a preroll from content yields
        // null and so scrubWithoutAd. A null scrub result stays null.
        val session = scrub?.interstitialToBeInvoked.takeIf {
            when {
                it?.interstitial?.podPosition != PodPosition.preroll -> true
                videoPlayer.isPlayingAd() -> true
                else -> false
            }
        }
        onScrubResult(session)
    }

    override fun onScrubbingResult(interstitialSession: InterstitialSession?) {
        this.timelineMarkerManager.onScrubbingResult(interstitialSession)
    }

    fun onScrubResult(interstitialSession: InterstitialSession?) {
        val event = events.insertionEvents()
        // First matching branch wins: pretune is checked before live, and live with an
        // interstitial yields scrubWithoutAd even during an ad.
        when {
            interstitialSession == null -> event.scrubWithoutAd()
            videoPlayer.isInPreTune -> event.scrubOverPretune()
            videoPlayer.isLive -> event.scrubWithoutAd()
            videoPlayer.isPlayingAd() && interstitialSession.hasUnskippableAssetAfter() -> event.scrubWithUnskippableAssetAfter()
            videoPlayer.isPlayingAd() && isCurrentlyPlayingContentPromo(interstitialSession) -> event.scrubOutsidePromo()
            videoPlayer.isPlayingAd() -> event.scrubOutsideAd()
            else -> event.scrubOverAd()
        }
        // The manager is told the result after the event, whichever branch fired.
        this.timelineMarkerManager.onScrubbingResult(interstitialSession)
    }

    override fun pause(): Boolean {
        videoPlayer.pause()
        // Returns isPlaying as read right after the call, not after the player settles.
        return videoPlayer.isPlaying
    }

    override fun play(): Boolean {
        videoPlayer.play()
        return videoPlayer.isPlaying
    }

    override fun removePlaybackSessionListener(listener: PlaybackListener) {
        forwardingListener.removeListener()
    }

    override fun removeTimelineMarker(marker: TimelineMarker) {
        timelineMarkerManager.removeTimelineMarker(marker)
    }

    override fun seek(position: Long): Boolean {
        // Keeps the current play-when-ready state and tags the seek so it can be told apart from
        // user seeks; reports true unconditionally.
        videoPlayer.seek(position, videoPlayer.playWhenReady(), SeekSource.InterferedSeekResult)
        return true
    }

    override fun skipAssetSession(): Boolean {
        return attemptSkipAssetSession()
    }

    override fun updateTimelineMarker(marker: TimelineMarker) {
        timelineMarkerManager.updateTimelineMarker(marker)
    }

    /**
     * Placed last so compositeDisposable and the playhead are initialized before initialize
     * subscribes.
     */
    init {
        initialize()
    }
}
