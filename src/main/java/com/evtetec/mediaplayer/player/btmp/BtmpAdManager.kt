/*
 * Plays client-side ads on top of a base player and acts as the ad SDK's video player. It forwards
 * every player member it does not override to basePlayer and adds an ad state of NONE, PLAYING or
 * PAUSED. When play() gets ad content without a URL, the content goes to the ad service. The SDK
 * then calls loadAd with an ad URL, which play() sends to the video player. playAd and pauseAd
 * move the state, notify the registered callbacks and start or stop two timers. attach must run
 * first, because it binds the player and ad event streams that turn playback into SDK callbacks
 * and telemetry.
 */
package com.evtetec.mediaplayer.player.btmp

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import com.evtetec.ads.DisneyAdError
import com.evtetec.ads.DisneyAdEvent
import com.evtetec.ads.DisneyAdEvents
import com.evtetec.ads.DisneyAdLogEvent
import com.evtetec.courier.Courier
import com.evtetec.gam.ClientSideAdService
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.btmp.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.btmp.controls.ad.AdMediaControls
import com.evtetec.mediaplayer.player.btmp.injection.BtmpViewHelpers
import com.evtetec.mediaplayer.player.telx.AdQuartileEvent
import com.evtetec.mediaplayer.player.telx.PlayerAdErrorEvent
import com.evtetec.mediaplayer.player.telx.PlayerAdProgressEvent
import com.evtetec.mediaplayer.player.telx.PlayerAdRequestedEvent
import com.evtetec.mediaplayer.player.telx.model.Quartile
import com.evtetec.player.data.AdPlayback
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.dss.player.view.DssPlayerView
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Kotlin delegation sends unoverridden MediaPlayerManager calls to basePlayer, but basePlayer's
 * own internal calls reach its own methods, never the overrides here.
 */
class BtmpAdManager(
    val basePlayer: BtmpManager,
    val clientSideAdService: ClientSideAdService,
    val courier: Courier
) : MediaPlayerManager by basePlayer, VideoAdPlayer {

    /**
     * NONE means no ad is on screen; adDisplayed, getAdProgress and the playback-exception filter
     * all depend on it.
     */
    enum class AdState { NONE, PLAYING, PAUSED }

    private var currentAdState = AdState.NONE

    val disneyAdEvents: DisneyAdEvents = clientSideAdService.adEvents
    /**
     * The set ignores duplicate registrations, so each callback gets every event once.
     */
    private val callbacks = mutableSetOf<VideoAdPlayer.VideoAdPlayerCallback>()
    /**
     * Set by loadAd; the player-event handlers skip their callbacks while it is null.
     */
    private var adMediaInfo: AdMediaInfo? = null
    /**
     * Drives the 250 ms onAdProgress ticks; a live, undisposed subscription stops a second one
     * from starting.
     */
    internal var adProgressDisposable: Disposable? = null
    /**
     * Drives the one-second PlayerAdProgressEvent ticks, with the same live-subscription guard.
     */
    private var adPlayheadDisposable: Disposable? = null

    /**
     * Only the playhead timer uses these two schedulers; the progress timer names its schedulers
     * directly.
     */
    internal var computationScheduler: Scheduler = Schedulers.computation()
    internal var mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()

    /**
     * The subscriptions go into the shared compositeDisposable, which attach clears before it
     * binds again.
     */
    private fun bindAdEvents() {
        disneyAdEvents.onAllAdsComplete()
            .subscribe { tearDownAd() }
            .addTo(compositeDisposable)

        // After reporting the error, this calls allAdsComplete on the same events object whose
        // onAllAdsComplete stream the first subscription turns into tearDownAd.
        disneyAdEvents.onAdError()
            .subscribe { error: DisneyAdError ->
                courier.send(ErrorEvent(error.toString()))
                courier.send(PlayerAdErrorEvent(error.error))
                disneyAdEvents.allAdsComplete()
            }
            .addTo(compositeDisposable)

        // Only log events whose type is "adLoadError" are reported; all other types are dropped.
        disneyAdEvents.onAdLog()
            .subscribe { event: DisneyAdLogEvent ->
                if (event.type == "adLoadError") {
                    courier.send(NoAdFilled(event))
                }
            }
            .addTo(compositeDisposable)

        disneyAdEvents.onAdQuartile()
            .subscribe { event: DisneyAdEvent ->
                sendAdQuartileEvent(event)
            }
            .addTo(compositeDisposable)
    }

    /**
     * Turns base player events into SDK callbacks for the current adMediaInfo.
     */
    private fun bindPlayerEvents() {
        playerEvents.mediaComplete()
            .subscribe {
                callbacks.forEach { callback ->
                    adMediaInfo?.let {
                        callback.onEnded(it)
                    }
                }
            }.addTo(compositeDisposable)

        // This keeps the ad service in step with the player without changing currentAdState.
        // Playing resumes only a PAUSED ad, and stopping pauses only a PLAYING one.
        playerEvents.playbackChanged()
            .subscribe { isPlaying ->
                if (isPlaying && currentAdState == AdState.PAUSED) {
                    clientSideAdService.resume()
                } else if (!isPlaying && currentAdState == AdState.PLAYING) {
                    clientSideAdService.pause()
                }
            }.addTo(compositeDisposable)

        playerEvents.volumeChanged()
            .subscribe { volume ->
                callbacks.forEach { callback ->
                    adMediaInfo?.let {
                        callback.onVolumeChanged(it, volume.toInt())
                    }
                }
            }.addTo(compositeDisposable)

        // Exceptions raised while no ad is displayed never reach the ad callbacks.
        playerEvents.playbackException()
            .filter { currentAdState != AdState.NONE }
            .subscribe {
                callbacks.forEach { callback ->
                    adMediaInfo?.let {
                        callback.onError(it)
                    }
                }
            }.addTo(compositeDisposable)

        playerEvents.playerBuffering()
            .subscribe { _ ->
                callbacks.forEach { callback ->
                    adMediaInfo?.let {
                        callback.onBuffering(it)
                    }
                }
            }.addTo(compositeDisposable)
    }

    /**
     * The position is sent in fractional seconds and the duration in truncated whole seconds. For
     * example, 7500 ms gives 7.5 and 15500 ms gives 15. Any event type other than the three
     * quartiles throws.
     */
    private fun sendAdQuartileEvent(adEvent: DisneyAdEvent) {
        val adProgress = getAdProgress()
        courier.send(
            AdQuartileEvent(
                Quartile(
                    when (adEvent.event.type) {
                        AdEvent.AdEventType.FIRST_QUARTILE -> Quartile.Type.FIRST_QUARTILE
                        AdEvent.AdEventType.MIDPOINT -> Quartile.Type.MIDPOINT
                        AdEvent.AdEventType.THIRD_QUARTILE -> Quartile.Type.THIRD_QUARTILE
                        else -> null
                    } ?: throw UninitializedPropertyAccessException("lateinit property quartileType has not been initialized"),
                    adProgress.currentTimeMs / 1000f,
                    true
                ),
                adEvent.event.ad.adId,
                (adProgress.durationMs / 1000f).toLong()
            )
        )
    }

    /**
     * A disposed or missing subscription gets a new timer, so pausing and then playing again
     * restarts tracking.
     */
    private fun startPlayheadTracking() {
        adPlayheadDisposable?.let {
            if (!it.isDisposed) {
                return
            }
        }

        adPlayheadDisposable = Observable.interval(1, 1, TimeUnit.SECONDS, computationScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe {
                // TimeUnit.convert truncates, so 2999 ms is reported as 2 seconds.
                val savedAdPosition = TimeUnit.SECONDS.convert(currentPositionMilliseconds, TimeUnit.MILLISECONDS)
                courier.send(PlayerAdProgressEvent(savedAdPosition))
            }
    }

    /**
     * The playhead timer starts before the progress guard, so it restarts even when the progress
     * timer is still live.
     */
    private fun startTracking() {
        startPlayheadTracking()

        adProgressDisposable?.let {
            if (!it.isDisposed) {
                return
            }
        }

        // The 250 ms subscription delay and the interval's own 250 ms initial delay add up. The
        // first onAdProgress comes about 500 ms after the start, then one follows every 250 ms.
        val adTimerMs = 250L
        // Progress ticks start only after the initial timer has fired
        adProgressDisposable = Observable.interval(adTimerMs, adTimerMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .delaySubscription(Observable.timer(adTimerMs, TimeUnit.MILLISECONDS, Schedulers.computation()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callbacks.forEach { callback ->
                    adMediaInfo?.let {
                        callback.onAdProgress(it, getAdProgress())
                    }
                }
            }
    }

    /**
     * Disposing both timers makes the next startTracking call create fresh ones.
     */
    private fun stopTracking() {
        adProgressDisposable?.dispose()
        adPlayheadDisposable?.dispose()
    }

    fun adDisplayed(): Boolean {
        return currentAdState != AdState.NONE
    }

    fun adPlaying(): Boolean {
        return currentAdState == AdState.PLAYING
    }

    fun adPaused(): Boolean {
        return currentAdState == AdState.PAUSED
    }

    override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.remove(callback)
    }

    /**
     * The media info is stored even when nothing plays, which happens when the URL is blank or no
     * content is current yet.
     */
    override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
        this.adMediaInfo = adMediaInfo

        val currentPlayableMediaContent = this.currentPlayableMediaContent
        if (adMediaInfo.url.isNotBlank() && currentPlayableMediaContent != null) {
            play(currentPlayableMediaContent, Uri.parse(adMediaInfo.url))
        }
    }

    /**
     * startTracking runs in every state, but its guards keep a PLAYING ad from getting duplicate
     * timers. PAUSED reports onResume, NONE reports onPlay, and PLAYING returns with no callbacks.
     */
    override fun playAd(adMediaInfo: AdMediaInfo) {
        startTracking()

        when(currentAdState) {
            AdState.PAUSED -> {
                currentAdState = AdState.PLAYING
                callbacks.forEach {
                    it.onResume(adMediaInfo)
                }
            }
            AdState.NONE -> {
                currentAdState = AdState.PLAYING
                callbacks.forEach {
                    it.onPlay(adMediaInfo)
                }
            }
            AdState.PLAYING -> return
        }

        // The state stays PLAYING even when autoplay is off and the ad service is paused.
        if (!shouldAutoplay()) {
            clientSideAdService.pause()
        }
    }

    /**
     * Pausing works only from PLAYING, so repeated pause calls send onPause once.
     */
    override fun pauseAd(mediaInfo: AdMediaInfo) {
        if (currentAdState == AdState.PLAYING) {
            currentAdState = AdState.PAUSED
            callbacks.forEach {
                it.onPause(mediaInfo)
            }
            stopTracking()
        }
    }

    /**
     * The state goes back to NONE before the timers stop.
     */
    override fun stopAd(adMediaInfo: AdMediaInfo) {
        tearDownAd()
        stopTracking()
    }

    /**
     * Only the timers stop; the callbacks, adMediaInfo and state are kept.
     */
    override fun release() {
        stopTracking()
    }

    override fun getAdProgress(): VideoProgressUpdate {
        // A position of zero counts as not ready, so the SDK gets VIDEO_TIME_NOT_READY until
        // playback moves.
        return if (adDisplayed() && currentPositionMilliseconds > 0) {
            VideoProgressUpdate(currentPositionMilliseconds, durationMilliseconds)
        } else {
            VideoProgressUpdate.VIDEO_TIME_NOT_READY
        }
    }

    /**
     * The base player is destroyed before the ad service drops its ad.
     */
    override fun lifecycleDestroy() {
        basePlayer.lifecycleDestroy()
        tearDownAd()
    }

    fun tearDownAd() {
        clientSideAdService.destroyAd()
        currentAdState = AdState.NONE
    }

    /**
     * The ad is paused before the base player stops, so callbacks get onPause and the timers end.
     */
    override fun lifecycleStop() {
        if (adPlaying()) {
            adMediaInfo?.let { pauseAd(it) }
        }
        basePlayer.lifecycleStop()
    }

    /**
     * There are two paths. A new ad URL starts the video and returns. New content without a new
     * URL goes to the ad service, which asks for ads. Repeating the same content with the same URL
     * does nothing.
     */
    override fun play(playableMediaContent: PlayableMediaContent, playbackUrl: Uri?) {
        if (playableMediaContent !is AdPlayback) {
            throw IllegalArgumentException("Only AdPlayback can be played by BtmpAdManager")
        }

        playbackUrl?.let { url ->
            if (url != currentPlaybackUri) {
                currentPlaybackUri = url
                // The ad URL goes to the video player as a bare MediaItem, and the base player's
                // quartile and position observers are then registered for it.
                videoPlaybackManager.playerEngine()
                    .videoPlayer
                    .play(MediaItem.Builder()
                                .setUri(url)
                                .build())
                basePlayer.registerQuartileObserver()
                basePlayer.registerCurrentPositionObservable()
                return
            }
        }

        // currentPlaybackUri is reset so the first ad URL for the new content is not treated as a
        // repeat.
        if (playableMediaContent != currentPlayableMediaContent) {
            currentPlayableMediaContent = playableMediaContent
            currentPlaybackUri = null

            // This player is passed to the ad service, which lets the ad SDK call back into loadAd
            // and playAd.
            clientSideAdService.updateAdPlayback(playableMediaContent, this)
            clientSideAdService.handleDecoupledAds()

            courier.send(PlayerAdRequestedEvent(playableMediaContent.id))
        }
    }

    /**
     * Clearing first drops the bindings from an earlier attach, so re-attaching does not double
     * every handler. Ad telemetry is attached only when no orientation change is in progress.
     */
    override fun attach(activity: AppCompatActivity, lifecycleOwner: LifecycleOwner, playerView: DssPlayerView?, hasVideoStarted: Boolean) {
        compositeDisposable.clear()
        basePlayer.attach(activity, lifecycleOwner, playerView, hasVideoStarted)
        if (!orientationChange) {
            telxMediaEventsListener.attachAdEvents(disneyAdEvents)
        }
        bindPlayerEvents()
        bindAdEvents()
    }

    /**
     * Ads always get AdMediaControls; the resources and content arguments are ignored.
     */
    override fun createControls(
        playerControlResources: PlayerControlResources, viewHelpers: BtmpViewHelpers, closedCaptionActionProvider: ClosedCaptionActionProvider, playableMediaContent: PlayableMediaContent
    ): DisneyMediaControlsComposite {
        return AdMediaControls(viewHelpers, closedCaptionActionProvider, courier)
    }

    override val defaultJumpMs: Long get() = basePlayer.defaultJumpMs
    /**
     * The duration comes from the video player's ad duration, not from the base player.
     */
    override val durationMilliseconds: Long get() = videoPlaybackManager.playerEngine().videoPlayer.adDuration
    /**
     * The volume is scaled by 100 and rounded, so 0.456 becomes 46.
     */
    override fun getVolume(): Int = (volume() * 100).roundToInt()
}
