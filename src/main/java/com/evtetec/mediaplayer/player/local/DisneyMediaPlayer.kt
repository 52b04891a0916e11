/*
 * Adapts a VideoPlaybackManager to the MediaPlayer interface. It picks a stream URI from the kind
 * of PlayableMediaContent and sends video creation and quartile events through the Courier. attach
 * and detach bind a PlayerView and the telemetry listener to an activity. play starts two Rx
 * subscriptions: one copies the player position into currentPositionMilliseconds, and one sends
 * quartile events as the position passes a quarter, half and three quarters of the content
 * duration. Both subscriptions live in compositeDisposable, which clean() clears on each attach
 * and detach and lifecycleDestroy() disposes.
 */
package com.evtetec.mediaplayer.player.local

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.SeekSource
import com.fentatia.player.config.PlayerViewParameters
import com.evtetec.courier.Courier
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.local.controls.ControlType
import com.evtetec.mediaplayer.player.local.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.local.controls.controlType
import com.evtetec.mediaplayer.player.local.controls.live.EspnPlusLiveMediaControls
import com.evtetec.mediaplayer.player.local.controls.live.TveLiveMediaControls
import com.evtetec.mediaplayer.player.local.controls.vod.VideoOnDemandMediaControls
import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerViewHelpers
import com.evtetec.mediaplayer.player.local.model.Quartile
import com.evtetec.mediaplayer.player.local.telx.VideoQuartileEvent
import com.evtetec.mediaplayer.telx.VideoCreationFailedEvent
import com.evtetec.mediaplayer.telx.VideoCreationFinishedEvent
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder
import com.evtetec.player.data.AdPlayback
import com.evtetec.player.data.AuthenticatedPlayback
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.player.data.UnauthenticatedPlayback
import com.evtetec.player.data.UnauthenticatedPlaybackWithStitchedAd
import com.solrotix.dss.player.manager.VideoPlaybackManager
import com.solrotix.dss.player.view.PlayerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The two summary event builders are used only to build telxMediaEventsListener.
 */
class DisneyMediaPlayer(
        override val videoPlaybackManager: VideoPlaybackManager,
        private val courier: Courier,
        videoSummaryEventBuilder: VideoSummaryEventBuilder,
        videoPlayerSummaryEventBuilder: VideoPlayerSummaryEventBuilder,
        override val playerViewParameters: PlayerViewParameters)
    : MediaPlayer {

    /**
     * Set by play() before the stream starts and nulled by clear(); durationMilliseconds and the
     * quartile events read it, and quartile events are skipped while it is null.
     */
    override var currentPlayableMediaContent: PlayableMediaContent? = null
    override var currentPlaybackUri: Uri? = null
    /**
     * Cached position, refreshed only while the position subscription is live;
     * currentPlayerPositionMilliseconds instead queries the manager on every read.
     */
    override var currentPositionMilliseconds: Long = 0L
    override var orientationChange: Boolean = false
    /**
     * Orientation seen at the last attach; null means no attach since construction or since the
     * last detach.
     */
    private var playerOrientation: Int? = null

    override val playerEvents = PlayerEventAdapter(videoPlaybackManager)
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override val telxMediaEventsListener =
            TelxMediaEventsListener(
                    this,
                    courier,
                    videoSummaryEventBuilder,
                    videoPlayerSummaryEventBuilder)

    /**
     * Held apart from compositeDisposable so each subscription can be replaced or stopped without
     * touching the other.
     */
    private var currentPositionDisposable: Disposable? = null
    private var quartileDisposable: Disposable? = null

    override fun attach(activity: AppCompatActivity, lifecycleOwner: LifecycleOwner, playerView: PlayerView?) {
        // Clearing here drops both subscriptions, so no position or quartile updates arrive until
        // play or resume registers them again.
        clean()

        // First attach sees a null orientation and rebinds telemetry; a second attach without
        // detach, e.g. portrait then landscape, keeps the existing telemetry binding.
        if (!orientationChanged(activity.resources.configuration.orientation)) {
            telxMediaEventsListener.detach()
            telxMediaEventsListener.attach(playerEvents)
        }

        telxMediaEventsListener.registerPlayerOrientation(activity.resources.configuration.orientation)

        playerView?.let {
            videoPlaybackManager.attachPlayerView(it, activity)
        }

        // Must follow clean(), which cleared playerEvents.
        playerEvents.bindToPlayerEvents()
    }

    override fun clear() {
        videoPlaybackManager.stop()
        // With autoplay back on, paused() reports false until autoplay is turned off again.
        videoPlaybackManager.setShouldAutoplay(true)
        currentPlayableMediaContent = null
        currentPlaybackUri = null
        timerReset()
    }

    override fun closedCaptions(enabled: Boolean) {
        videoPlaybackManager.setClosedCaptionsEnabled(enabled)
    }

    /**
     * VOD, E_PLUS_LIVE and TVE_LIVE each get their own controls; any other control type throws.
     */
    override fun createControls(
            playerControlResources: PlayerControlResources,
            viewHelpers: DisneyMediaPlayerViewHelpers,
            closedCaptionActionProvider: ClosedCaptionActionProvider,
            playableMediaContent: PlayableMediaContent): DisneyMediaControlsComposite =
            when (controlType(playableMediaContent)) {
                ControlType.VOD ->
                    VideoOnDemandMediaControls(
                            playerControlResources,
                            viewHelpers,
                            closedCaptionActionProvider,
                            courier)

                ControlType.E_PLUS_LIVE ->
                    EspnPlusLiveMediaControls(
                            viewHelpers, playerControlResources, closedCaptionActionProvider, courier)

                ControlType.TVE_LIVE ->
                    TveLiveMediaControls(viewHelpers, closedCaptionActionProvider, courier)

                else -> throw IllegalArgumentException("Invalid ControlType: ${controlType(playableMediaContent)}")
            }

    override fun detach(activity: AppCompatActivity, playerView: PlayerView?) {
        clean()
        telxMediaEventsListener.detach()
        playerView?.let {
            videoPlaybackManager.detachPlayerView(activity, playerView)
        }
        // Makes the next attach count as a fresh start, so orientationChanged returns false and
        // telemetry is rebound.
        playerOrientation = null
    }

    override val buffering: Boolean
        get() = videoPlaybackManager.isBuffering()

    /**
     * Falls back to 0 without content, which makes the quartile observable empty.
     */
    override val durationMilliseconds: Long
        get() = currentPlayableMediaContent?.mediaData?.durationMilliseconds ?: 0L

    override val playing: Boolean
        get() = videoPlaybackManager.isPlaying()

    override val prepared: Boolean
        get() = videoPlaybackManager.isPrepared()

    override fun lifecycleDestroy() {
        playerEvents.onPlayerLifecycleDestroy()
        videoPlaybackManager.lifecycleDestroy()
        videoPlaybackManager.stop()
        // After dispose, anything later added with addTo is disposed at once, so no subscription
        // outlives this call.
        compositeDisposable.dispose()
    }

    override fun lifecycleStart() {
        videoPlaybackManager.lifecycleStart()
    }

    override fun lifecycleStop() {
        videoPlaybackManager.lifecycleStop()
        // lifecycleStart does not re-register these; resume restores only the position
        // subscription.
        unregisterQuartileObserver()
        unregisterCurrentPositionObserver()
    }

    override fun pause() = videoPlaybackManager.pause()

    /**
     * Prepared with autoplay off counts as paused; clear() turns autoplay back on.
     */
    override fun paused() = videoPlaybackManager.isPrepared() && !videoPlaybackManager.shouldAutoplay()

    override fun play(playableMediaContent: PlayableMediaContent, playbackUrl: Uri?) {
        // Repeating the same content is ignored; clear() nulls it so the same content can be
        // played again.
        if (playableMediaContent == currentPlayableMediaContent) {
            return
        }

        // Set before play(uri) because calculateVideoQuartiles reads the duration from it.
        currentPlayableMediaContent = playableMediaContent

        when (playableMediaContent) {
            is AuthenticatedPlayback -> {
                // With a null URL the content is still recorded and VideoCreationFinishedEvent is
                // still sent, but no stream starts.
                if (playbackUrl != null) {
                    play(playbackUrl)
                }
            }

            is UnauthenticatedPlayback -> {
                // The given playbackUrl is not used for this kind of content.
                val playbackUrl = Uri.parse(playableMediaContent.mediaData.adFreeStreamUrl)
                play(playbackUrl)
            }

            is UnauthenticatedPlaybackWithStitchedAd -> {
                // A passed URL takes precedence over the ad stream URL.
                val finalPlaybackUrl = playbackUrl ?: Uri.parse(playableMediaContent.mediaData.adStreamUrl)
                play(finalPlaybackUrl)
            }

            is AdPlayback ->  { throw IllegalArgumentException("AdPlayback must use DisneyMediaAdPlayer").also {
                courier.send(VideoCreationFailedEvent(it))
            }}
        }

        courier.send(VideoCreationFinishedEvent)
    }

    /**
     * Starts the stream and then both subscriptions, so the quartiles are built from the content
     * set just before.
     */
    internal fun play(uri: Uri) {
        currentPlaybackUri = uri
        videoPlaybackManager.play(uri)
        registerQuartileObserver()
        registerCurrentPositionObservable()
    }

    fun registerCurrentPositionObservable() {
        unregisterCurrentPositionObserver()

        // After an error the subscription ends and currentPositionMilliseconds keeps its last
        // value until the next registration.
        currentPositionDisposable =
                currentPositionObservable()
                        .subscribe(
                                { currentPositionMilliseconds = it },
                                { DevLog.error("Error with currentPositionObservable") })
                        .addTo(compositeDisposable)
    }

    fun registerQuartileObserver() {
        unregisterQuartileObserver()

        // onNext is empty because the events are sent inside the map step of quartileObservable.
        quartileDisposable =
                quartileObservable(calculateVideoQuartiles())
                        .subscribe({ }, { DevLog.debug("DisneyMediaPlayer quartileDisposable error") })
                        .addTo(compositeDisposable)
    }

    override fun resume() {
        videoPlaybackManager.resume()
        // Quartile tracking is not restarted here; once lifecycleStop has dropped it, it returns
        // only with the next play(uri).
        registerCurrentPositionObservable()
    }

    override fun seekBack(millis: Long) {
        // At position 4000 ms, seekBack(10000) asks for -6000, which seekTo raises to 0.
        seekTo(currentPlayerPositionMilliseconds - millis, SeekSource.SkipSource)
    }

    override fun seekForward(millis: Long) {
        seekTo(currentPlayerPositionMilliseconds + millis, SeekSource.SkipSource)
    }

    override fun seekTo(millis: Long, seekSource: SeekSource) {
        // Negative targets are raised to 0.
        videoPlaybackManager.seekTo(maxOf(millis, 0L), seekSource)
    }

    override fun shouldAutoplay() = videoPlaybackManager.shouldAutoplay()

    override fun stop() {
        videoPlaybackManager.stop()
    }

    /**
     * Unprepared counts as stopped, including before any stream has played.
     */
    override fun stopped() = !videoPlaybackManager.isPrepared()

    override fun volume() = videoPlaybackManager.getVolume()

    private fun clean() {
        // clear() rather than dispose() keeps the composite usable for later registrations.
        compositeDisposable.clear()
        playerEvents.clear()
        videoPlaybackManager.cleanUp()
    }


    private fun currentPositionObservable(): Observable<Long> =
            Observable.x0(100L, TimeUnit.MILLISECONDS)
                    .K0(AndroidSchedulers.mainThread())
                    .map { currentPlayerPositionMilliseconds }

    /**
     * Each call builds fresh Quartile objects with fired false, so registering again lets every
     * quartile fire again.
     */
    private fun calculateVideoQuartiles(): List<Quartile> =
            durationMilliseconds.let { durationMilliseconds ->
                val quarterDuration = (durationMilliseconds / 4.0F)
                listOf(
                        Quartile(Quartile.Type.FIRST_QUARTILE, quarterDuration, false),
                        Quartile(Quartile.Type.MIDPOINT, quarterDuration * 2, false),
                        Quartile(Quartile.Type.THIRD_QUARTILE, quarterDuration * 3, false))
            }

    private val currentPlayerPositionMilliseconds: Long
        get() = videoPlaybackManager.getCurrentPositionMs()

    private fun orientationChanged(currentOrientation: Int): Boolean {
        // True only when an earlier orientation exists and differs from the current one.
        orientationChange = playerOrientation != null && (playerOrientation != currentOrientation)
        playerOrientation = currentOrientation
        return orientationChange
    }

    // Checks the player position and sends each quartile event once its position has been reached.
    // A duration under 8 ms would give a zero poll period, so no poll runs then.
    private fun quartileObservable(currentQuartiles: List<Quartile>): Observable<Quartile> =
            if (durationMilliseconds / 8 <= 0) Observable.empty() else
            Observable.x0(minOf(durationMilliseconds / 8, 5000), TimeUnit.MILLISECONDS)
                    .K0(AndroidSchedulers.mainThread())
                    .map { currentPlayerPositionMilliseconds }
                    .K0(Schedulers.a())
                    .r { position ->
                        Observable.fromIterable(currentQuartiles).map { quartile -> Pair(quartile, position) }
                    }
                    .a0 { (quartile, position) ->
                        !quartile.fired && position >= quartile.position
                    }
                    .map { (quartile, _) ->
                        currentPlayableMediaContent?.let {
                            // The event carries the content current at the time the quartile is
                            // reached.
                            courier.send(VideoQuartileEvent(quartile, it))
                        }
                        // Marking it fired stops the filter from passing it again on later
                        // position checks in this registration.
                        quartile.fired = true
                        quartile
                    }

    private fun timerReset() {
        // Zeroes the start position, the last position and the playhead, so the next content does
        // not resume from the old offset.
        videoPlaybackManager.setStartPositionMs(0)
        videoPlaybackManager.setLastPositionMs(0)
        videoPlaybackManager.seekTo(0, SeekSource.SkipSource)
    }


    private fun unregisterCurrentPositionObserver() {
        currentPositionDisposable?.dispose()
        // Nulling after dispose makes a repeated unregister a no-op.
        currentPositionDisposable = null
    }

    private fun unregisterQuartileObserver() {
        quartileDisposable?.dispose()
        quartileDisposable = null
    }
}
