/*
 * Runs one video playback session on top of a shared VideoPlaybackManager and its player engine.
 * play() picks a stream URI from the kind of content, builds a Media3 MediaItem with Widevine DRM
 * settings when the DRM provider reports Widevine, or an HLS item otherwise, and hands it to the
 * engine's video player. After that, two Rx interval streams start: one stores the content
 * position every 100 ms, and the other sends a VideoQuartileEvent through the courier once per
 * checkpoint. attach/detach and lifecycleStart/Stop/Destroy bind and unbind the view, event
 * adapter, telemetry listener and engine. Both subscriptions live in compositeDisposable: clean()
 * clears it and lifecycleDestroy disposes it.
 */
package com.evtetec.mediaplayer.player.btmp

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.exo.framework.AdaptiveMediaSourceEvents
import com.fentatia.player.tracks.AdAwareTrackSelector
import com.fentatia.player.tracks.TrackFactory
import com.evtetec.courier.Courier
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.btmp.controls.ControlType
import com.evtetec.mediaplayer.player.btmp.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.btmp.controls.controlType
import com.evtetec.mediaplayer.player.btmp.controls.live.EspnPlusLiveMediaControls
import com.evtetec.mediaplayer.player.btmp.controls.live.TveLiveMediaControls
import com.evtetec.mediaplayer.player.btmp.controls.vod.VideoOnDemandMediaControls
import com.evtetec.mediaplayer.player.btmp.injection.BtmpViewHelpers
import com.evtetec.mediaplayer.player.telx.VideoQuartileEvent
import com.evtetec.mediaplayer.player.telx.model.Quartile
import com.evtetec.mediaplayer.player.telx.model.Quartile.Type.FIRST_QUARTILE
import com.evtetec.mediaplayer.player.telx.model.Quartile.Type.MIDPOINT
import com.evtetec.mediaplayer.player.telx.model.Quartile.Type.THIRD_QUARTILE
import com.evtetec.mediaplayer.telx.VideoCreationFailedEvent
import com.evtetec.mediaplayer.telx.VideoCreationFinishedEvent
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder
import com.evtetec.player.data.AdPlayback
import com.evtetec.player.data.AuthenticatedPlayback
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.player.data.UnauthenticatedPlayback
import com.evtetec.player.data.UnauthenticatedPlaybackWithStitchedAd
import com.solrotix.dss.player.bam.BamMediaPlaybackManager
import com.solrotix.dss.player.btmp.manager.TrackSelectorCallback
import com.solrotix.dss.player.btmp.manager.VideoPlaybackManager
import com.solrotix.dss.player.drm.DrmType
import com.solrotix.dss.player.view.PlayerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class BtmpManager(
    override val videoPlaybackManager: VideoPlaybackManager,
    override val bamMediaPlaybackManager: BamMediaPlaybackManager,
    private val courier: Courier,
    videoSummaryEventBuilder: VideoSummaryEventBuilder,
    videoPlayerSummaryEventBuilder: VideoPlayerSummaryEventBuilder,
    override val playerViewParameters: PlayerViewParameters,
    private val activity: Activity
) : MediaPlayerManager {

    /**
     * The event adapter is bound in attach, and clean() clears it so that a re-attach does not
     * stack bindings.
     */
    override val playerEvents = PlayerEventAdapter(videoPlaybackManager, activity)
    /**
     * Receives this manager while it is still being constructed, so the listener must not read
     * manager state from its constructor.
     */
    override val telxMediaEventsListener = TelxMediaEventsListener(this, courier, videoSummaryEventBuilder, videoPlayerSummaryEventBuilder)
    /**
     * Holds the position and quartile subscriptions; clear() in clean keeps it usable, while
     * dispose() in lifecycleDestroy ends it.
     */
    override val compositeDisposable = CompositeDisposable()

    /**
     * Set by play(uri); clear() resets both this and the content below to null.
     */
    override var currentPlaybackUri: Uri? = null
    /**
     * play() compares new content against this and skips playback when they are equal, so clear()
     * must null it before the same item can be replayed.
     */
    override var currentPlayableMediaContent: PlayableMediaContent? = null

    /**
     * Kept separately so the position poll can be restarted (for example in resume) without
     * touching the quartile subscription.
     */
    private var currentPositionDisposable: Disposable? = null
    /**
     * Last position stored by the 100 ms poll on the main thread; it stays at its old value while
     * the poll is stopped, and is 0 before the first tick.
     */
    override var currentPositionMilliseconds: Long = 0L

    /**
     * Guards lifecycleStart/lifecycleStop so each is forwarded to the engine only once per
     * start/stop cycle.
     */
    private var lifecycleStarted: Boolean = false

    override var orientationChange: Boolean = false
    /**
     * Null before the first attach and after detach, so the first attach afterwards never counts
     * as a rotation.
     */
    private var playerOrientation: Int? = null
    private var quartileDisposable: Disposable? = null

    override val buffering: Boolean
        get() = videoPlaybackManager.playerEngine().videoPlayer.isBuffering

    /**
     * Replaces the interface's 10-second default with the jump seconds from playerViewParameters,
     * converted to milliseconds.
     */
    override val defaultJumpMs: Long
        get() = PlaybackSeeker.seekMillis(this)

    /**
     * 0 when there is no content; a duration below 8 ms leads quartileObservable to return an
     * empty stream, so no quartile tracking runs.
     */
    override val durationMilliseconds: Long
        get() = currentPlayableMediaContent?.mediaData?.durationMilliseconds ?: 0

    override val playing: Boolean
        get() = videoPlaybackManager.playerEngine().videoPlayer.isPlaying

    override val prepared: Boolean
        get() = videoPlaybackManager.playerEngine().videoPlayer.isPrepared()

    /**
     * Splits the duration into quarter marks, e.g. 600000 ms gives checkpoints 150000, 300000 and
     * 450000. New unfired objects are built on each call, so every registration tracks all three
     * marks again.
     */
    private fun calculateVideoQuartiles(): List<Quartile> {
        val quartileCheckpoint = durationMilliseconds / 4f

        return listOf(Quartile(FIRST_QUARTILE, quartileCheckpoint, false),
                Quartile(MIDPOINT, quartileCheckpoint * 2, false),
                Quartile(THIRD_QUARTILE, quartileCheckpoint * 3, false))
    }

    override fun attach(
        activity: AppCompatActivity,
        lifecycleOwner: LifecycleOwner,
        playerView: PlayerView?,
        hasVideoStarted: Boolean
    ) {
        // Clears earlier subscriptions and event bindings first, so repeated attaches do not
        // duplicate listeners.
        clean()
        // orientationChanged runs before the && check, so the current orientation is recorded on
        // every attach. The telemetry listener is detached before re-attaching only when video has
        // already started and the screen did not rotate.
        if (!orientationChanged(activity.resources.configuration.orientation) && hasVideoStarted) {
            telxMediaEventsListener.detach()
        }
        telxMediaEventsListener.attach(playerEvents)
        telxMediaEventsListener.registerPlayerOrientation(activity.resources.configuration.orientation)
        // With a null view, the engine is not attached to a view, but player events are still
        // bound.
        playerView?.attachEngineToPlayer(activity, videoPlaybackManager)
        playerEvents.bindToPlayerEvents()
    }

    /**
     * Stops playback, turns autoplay back on, forgets the current content and URI, and rewinds the
     * reported time to 0.
     */
    override fun clear() {
        videoPlaybackManager.stopPlayback()
        videoPlaybackManager.playerEngine().videoPlayer.setAutoplay(true)
        currentPlayableMediaContent = null
        currentPlaybackUri = null
        timerReset()
    }

    override fun closedCaptions(enabled: Boolean) {
        videoPlaybackManager.setClosedCaptionsEnabled(enabled)
    }

    override fun createControls(
        playerControlResources: PlayerControlResources,
        viewHelpers: BtmpViewHelpers,
        closedCaptionActionProvider: ClosedCaptionActionProvider,
        playableMediaContent: PlayableMediaContent
    ): DisneyMediaControlsComposite {
        // Each of the three known control types maps to its control implementation; any other type
        // throws IllegalArgumentException.
        return when(playableMediaContent.controlType()){
            ControlType.VOD -> VideoOnDemandMediaControls(playerControlResources, viewHelpers, closedCaptionActionProvider, courier)
            ControlType.E_PLUS_LIVE -> EspnPlusLiveMediaControls(viewHelpers, playerControlResources, closedCaptionActionProvider, courier)
            ControlType.TVE_LIVE -> TveLiveMediaControls(viewHelpers, closedCaptionActionProvider, courier)
            else -> throw IllegalArgumentException("Invalid ControlType: ${playableMediaContent.controlType()}")
        }
    }

    /**
     * Mirrors attach; resetting playerOrientation makes the next attach a fresh start rather than
     * a rotation.
     */
    override fun detach(activity: AppCompatActivity, playerView: PlayerView?){
        clean()
        telxMediaEventsListener.detach()
        playerView?.detach(videoPlaybackManager)
        playerOrientation = null
    }

    /**
     * Disposing through the composite leaves the two Disposable fields pointing at disposed
     * handles until the next register call replaces them; disposing them again does nothing.
     */
    private fun clean() {
        compositeDisposable.clear()
        playerEvents.clear()
        videoPlaybackManager.playerEngine().events.playbackStarted()
    }

    /**
     * Ticks every 100 ms on the io scheduler but switches to the main thread before reading, so
     * the read takes the direct branch of getCurrentPlayerPositionMilliseconds.
     */
    private fun currentPositionObservable(): Observable<Long> {
        return Observable.interval(100, 100, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { getCurrentPlayerPositionMilliseconds() }
    }

    /**
     * On the main thread, this reads contentPosition directly. On any other thread, it posts the
     * read to the main looper and blocks on a latch until the value comes back. Negative positions
     * are reported as 0.
     */
    private fun getCurrentPlayerPositionMilliseconds(): Long {
        val player: VideoPlayer = videoPlaybackManager.playerEngine().videoPlayer
        val positionReader: (VideoPlayer) -> Long = { it.contentPosition }
        val result = longArrayOf(0L)
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The player is read on the main thread; wait until the value has been posted back.
            val latch = CountDownLatch(1)
            Handler(Looper.getMainLooper()).post {
                result[0] = positionReader(player)
                latch.countDown()
            }
            try {
                latch.await()
            } catch (e: InterruptedException) {
                latch.countDown()
            }
        } else {
            result[0] = positionReader(player)
        }
        val currentPosition = result[0]

        return if (currentPosition >= 0) currentPosition else 0
    }

    /**
     * Compares against the last recorded orientation: stored 1 and current 2 gives true, no stored
     * value gives false. It always stores the current value, so each call sees the previous call's
     * orientation.
     */
    private fun orientationChanged(currentOrientation: Int): Boolean {
        orientationChange = playerOrientation?.let {
            it != currentOrientation
        } ?: false
        playerOrientation = currentOrientation
        return orientationChange
    }

    /**
     * Checks every min(duration/8, 5000) ms: 600000 ms gives 75000, capped to 5000; 20000 ms gives
     * 2500. Each tick reads the position on the main thread, then pairs it with every quartile on
     * io. Every unfired quartile whose checkpoint has been passed is emitted, so a seek past
     * several marks fires all of them on one tick.
     */
    private fun quartileObservable(currentQuartiles: List<Quartile>): Observable<Quartile> {
        val quartileInterval = Math.min(durationMilliseconds / 8, 5000L)
        if (quartileInterval <= 0L) return Observable.empty()
        return Observable.interval(quartileInterval, quartileInterval, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { getCurrentPlayerPositionMilliseconds() }
                .observeOn(Schedulers.io())
                .flatMap { currentPlayerPositionMs ->
                    val quartilesObservable: Observable<Quartile> = currentQuartiles.toObservable()
                    quartilesObservable.map { quartile -> Pair(quartile, currentPlayerPositionMs) }
                }
                .filter { (quartile, position) -> !quartile.fired && position >= quartile.position }
                .map { (quartile) ->
                    currentPlayableMediaContent?.let { courier.send(VideoQuartileEvent(quartile, it)) }
                    quartile.fired = true
                    quartile
                }
    }

    /**
     * Marks the lifecycle stopped, tears down the player events and engine, stops playback, and
     * then disposes the composite for good.
     */
    override fun lifecycleDestroy() {
        lifecycleStarted = false
        playerEvents.onPlayerLifecycleDestroy()
        videoPlaybackManager.playerEngine().lifecycleDestroy()
        videoPlaybackManager.stopPlayback()
        compositeDisposable.dispose()
    }

    /**
     * Repeated calls without a stop in between are ignored.
     */
    override fun lifecycleStart() {
        if (!lifecycleStarted) {
            lifecycleStarted = true
            videoPlaybackManager.playerEngine().lifecycleStart()
        }
    }

    /**
     * The engine is stopped only if it was started, but both subscriptions are always disposed.
     * resume() restarts only the position poll; the quartile check restarts on the next play(uri).
     */
    override fun lifecycleStop() {
        if (lifecycleStarted) {
            lifecycleStarted = false
            videoPlaybackManager.playerEngine().lifecycleStop()
        }
        unregisterQuartileObserver()
        unregisterCurrentPositionObserver()
    }

    override fun pause() {
        videoPlaybackManager.playerEngine().videoPlayer.pause()
    }

    /**
     * Counts as paused only when the player is prepared and will not start on its own.
     */
    override fun paused(): Boolean =
        videoPlaybackManager.playerEngine().videoPlayer.isPrepared() && !videoPlaybackManager.playerEngine().videoPlayer.shouldAutoplay()

    override fun play(playableMediaContent: PlayableMediaContent, playbackUrl: Uri?) {
        // Equal content is ignored entirely: no restart and no VideoCreationFinishedEvent.
        if (playableMediaContent == currentPlayableMediaContent) return
        currentPlayableMediaContent = playableMediaContent

        // Authenticated content with a null URL plays nothing, yet still reaches the finished
        // event below. Stitched-ad content prefers the given URL and falls back to its
        // adStreamUrl.
        when (val playable = playableMediaContent) {
            is AuthenticatedPlayback -> playbackUrl?.let(::play)
            is UnauthenticatedPlayback -> playable.mediaData.adFreeStreamUrl.toUri().let(::play)
            is UnauthenticatedPlaybackWithStitchedAd -> (playbackUrl ?: playable.mediaData.adStreamUrl.toUri()).let(::play)
            is AdPlayback -> {
                // The content has already been stored above, so a later play() with this same ad
                // content returns early instead of throwing again.
                val exception = IllegalArgumentException("AdPlayback must use BtmpAdManager")
                courier.send(VideoCreationFailedEvent(exception))
                throw exception
            }
        }
        courier.send(VideoCreationFinishedEvent)
    }

    internal fun play(uri: Uri) {
        // Stored before the item is built so currentPlaybackUri always names the last URI
        // requested.
        currentPlaybackUri = uri
        val builder = MediaItem.Builder().setUri(uri)

        // Only Widevine gets a DRM configuration, with a license URI, multi-session, forced
        // sessions for audio and video tracks, and an extra license request header. Every other
        // DRM type is played as an HLS item with no DRM configuration.
        val item = when (val mediaDrmCallback = videoPlaybackManager.drmProvider.currentDrm()) {
            is DrmType.Widevine -> {
                builder.setDrmConfiguration(
                    MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                        .setMultiSession(true)
                        .setForceSessionsForAudioAndVideoTracks(true)
                        .setLicenseRequestHeaders(mapOf("X-DASH-SEND-ALL-KEYS" to "1"))
                        .setLicenseUri(mediaDrmCallback.licenseUrl)
                        .build()
                ).build().also{
                    val adaptiveMediaSourceEventListener = AdaptiveMediaSourceEvents(
                        videoPlaybackManager.playerEngine().events,
                        TrackFactory(AdAwareTrackSelector(videoPlaybackManager.playerEngine().events, TrackSelectorCallback(videoPlaybackManager))),
                        null)

                    DashMediaSource.Factory(DefaultDashChunkSource.Factory(videoPlaybackManager.dataSourceFactory), videoPlaybackManager.dataSourceFactory)
                        .createMediaSource(it)
                        .addEventListener(Handler(Looper.getMainLooper()), adaptiveMediaSourceEventListener)
                }
            }
            else -> {
                builder
                    .setMimeType(MimeTypes.APPLICATION_M3U8)
                    .build()
            }
        }
        videoPlaybackManager.playerEngine().videoPlayer.play(item)
        // Registered after each new item, so quartiles are recomputed from the current duration
        // and all fire again for the new stream.
        registerQuartileObserver()
        registerCurrentPositionObservable()
    }

    /**
     * Disposes any running poll first, so at most one position poll runs; on error it logs, and
     * the last stored position is kept.
     */
    fun registerCurrentPositionObservable(){
        unregisterCurrentPositionObserver()
        currentPositionObservable().subscribeBy(
                onNext = { curPosition -> currentPositionMilliseconds = curPosition },
                onError = { DevLog.error("Error with currentPositionObservable") },
        ).addTo(compositeDisposable).also {
            currentPositionDisposable = it
        }
    }

    /**
     * Also replaces any earlier quartile subscription; the fresh list from calculateVideoQuartiles
     * resets all fired flags.
     */
    fun registerQuartileObserver(){
        unregisterQuartileObserver()
        quartileObservable(calculateVideoQuartiles()).subscribeBy(onError = { DevLog.debug("$TAG quartileDisposable error") }).also {
            quartileDisposable = it
        }.addTo(compositeDisposable)
    }

    override fun resume() {
        videoPlaybackManager.playerEngine().videoPlayer.resume()
        // Restarts the position poll that lifecycleStop disposed; the quartile check is not
        // restarted here.
        registerCurrentPositionObservable()
    }

    /**
     * Example: at 30000 ms, going back 10000 gives 20000. At 5000 ms, the result is -5000, which
     * seekTo clamps to 0.
     */
    override fun seekBack(millis: Long) = seekTo(getCurrentPlayerPositionMilliseconds() - millis, SeekSource.SkipSource)

    override fun seekForward(millis: Long) = seekTo(getCurrentPlayerPositionMilliseconds() + millis, SeekSource.SkipSource)

    override fun seekTo(millis: Long, seekSource: SeekSource) {
        // Only the lower bound is clamped here; the current playWhenReady is passed through so
        // seeking keeps the play or pause state.
        videoPlaybackManager.playerEngine().videoPlayer.seek(millis.coerceAtLeast(0), videoPlaybackManager.playerEngine().videoPlayer.playWhenReady(), seekSource)
    }

    override fun shouldAutoplay(): Boolean = videoPlaybackManager.playerEngine().videoPlayer.shouldAutoplay()

    override fun stop() {
        videoPlaybackManager.stopPlayback()
    }

    override fun stopped(): Boolean =
        !videoPlaybackManager.playerEngine().videoPlayer.isPrepared()

    /**
     * Zeroes both time events and seeks to 0 while keeping playWhenReady.
     */
    private fun timerReset() {
        videoPlaybackManager.playerEngine().events.timeChanged(0)
        videoPlaybackManager.playerEngine().events.msTimeChanged(0)
        videoPlaybackManager.playerEngine().videoPlayer.seek(0, videoPlaybackManager.playerEngine().videoPlayer.playWhenReady(), SeekSource.SkipSource)
    }

    /**
     * Nulling the field makes repeated calls no-ops.
     */
    private fun unregisterCurrentPositionObserver() {
        currentPositionDisposable?.dispose()
        currentPositionDisposable = null
    }

    private fun unregisterQuartileObserver() {
        quartileDisposable?.dispose()
        quartileDisposable = null
    }

    override fun volume(): Float =
        videoPlaybackManager.playerEngine().videoPlayer.playerVolume

    companion object {
        private const val TAG = "BtmpManager"
    }
}
