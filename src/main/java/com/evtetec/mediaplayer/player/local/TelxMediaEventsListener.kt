/*
 * Turns player and ad events into telemetry sent through Courier while filling two summary
 * builders. One is per video and is reset on each new non-ad media. The other covers the whole
 * player visit and is sent on lifecycle destroy. Most streams skip emissions while the current
 * content is an AdPlayback. detach() disposes rather than clears the shared container, so an
 * instance cannot be attached again.
 */
package com.evtetec.mediaplayer.player.local

import android.content.res.Configuration
import com.evtetec.ads.DisneyAdEvents
import com.evtetec.courier.Courier
import com.evtetec.extension.orFalse
import com.evtetec.mediaplayer.data.PlaybackStall
import com.evtetec.mediaplayer.player.local.telx.PlaybackStallEndedEvent
import com.evtetec.mediaplayer.player.local.telx.PlaybackStallEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerAdCompleteEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerAdSkipEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerAdStartEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerBufferingStartEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerBufferingStopEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerCompleteEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerDestroyEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerInitializeEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerOrientationChangeEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerPauseEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerPlayEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerResumeEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerSeekStartEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerSeekStopEvent
import com.evtetec.mediaplayer.player.local.telx.PlayerStoppedEvent
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder
import com.evtetec.player.data.AdPlayback
import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.PlayerOrientation
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.event.ErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class TelxMediaEventsListener(
    private val mediaPlayer: MediaPlayer,
    private val courier: Courier,
    private val videoSummaryEventBuilder: VideoSummaryEventBuilder,
    private val videoPlayerSummaryEventBuilder: VideoPlayerSummaryEventBuilder
) {
    /**
     * Holds every subscription from attach() and attachAdEvents(). After detach() disposes it,
     * anything added later is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Stays null until registerPlayerOrientation() first runs, so that first call always sends a
     * change event.
     */
    private var playerOrientation: PlayerOrientation? = null
    private var mediaDataId: String? = null
    /**
     * Latest ad event. It is stored before each ad telemetry event is built, so the event can
     * carry it.
     */
    private var adEvent: AdEvent? = null
    /**
     * True from new media with a fresh content id until completion, lifecycle destroy or detach().
     * It keeps detach() from sending a second PlayerDestroyEvent. New media with the same id does
     * not set it again.
     */
    private var sessionActive = false

    /**
     * Bound references, not values, so the events given them can read the position and duration at
     * the moment they call them.
     */
    private val currentPositionMillisecondsFunction = mediaPlayer::currentPositionMilliseconds
    private val durationFunctionMilliseconds = mediaPlayer::durationMilliseconds

    private fun Disposable.addToDisposable(): Disposable = addTo(compositeDisposable)

    /**
     * The elvis falls back to the receiver's title, because the local is not in scope in its own
     * initializer. For id 42, an empty tracking name and the title Final, the result is 42 -
     * Final.
     */
    private fun MediaData.analyticsIdentifier(): String {
        val title = trackingData?.trackingName.takeUnless { it.isNullOrEmpty() } ?: title
        return "$id - $title"
    }

    /**
     * Unlike analyticsIdentifier(), this always uses the title.
     */
    private fun MediaData.analyticsTitle() = "$id - $title"

    /**
     * Reports the failure as an ErrorEvent. The failing subscription still ends, because onError
     * is terminal in Rx.
     */
    private fun errorHandler(throwable: Throwable) {
        courier.send(ErrorEvent(throwable))
    }

    /**
     * Any value other than ORIENTATION_PORTRAIT, including undefined, counts as landscape. The
     * summary always gets the value, but a change event is sent only when the value differs from
     * the last one.
     */
    private fun sendOrientationEvent(orientation: Int) {
        val newOrientation =
            if (orientation == Configuration.ORIENTATION_PORTRAIT) PlayerOrientation.PORTRAIT else PlayerOrientation.LANDSCAPE

        videoSummaryEventBuilder.playerOrientation(newOrientation)

        if (newOrientation != playerOrientation) {
            courier.send(PlayerOrientationChangeEvent(newOrientation))
            playerOrientation = newOrientation
        }
    }

    /**
     * build() may return null, and then nothing is sent.
     */
    private fun sendVideoSummary(courier: Courier) {
        videoSummaryEventBuilder.build()?.also { courier.send(it) }
    }

    /**
     * The emitted item is ignored. The mapper runs once per item, so its builder updates happen
     * before its event reaches Courier, and errors go to errorHandler.
     */
    private fun <E> Observable<E>.subscribeMediaEvent(mapper: () -> TelxEvent) {
        this
            .map { mapper() }
            .subscribe(courier::send, ::errorHandler)
            .addToDisposable()
    }

    /**
     * A pre-roll is assumed when the ad-free URL contains the ad URL as a substring.
     */
    private fun updateVideoPlayerSummary(mediaData: MediaData) {
        if (mediaPlayer.videoPlaybackManager.isClosedCaptionsEnabled) {
            videoPlayerSummaryEventBuilder.usedClosedCaptions()
        }

        if (mediaData.trackingData?.personalized.orFalse()) {
            videoSummaryEventBuilder.wasPersonalized()
        }

        if (mediaData.adFreeStreamUrl.contains(mediaData.adStreamUrl)) {
            videoSummaryEventBuilder.hadPreRoll()
        }
    }

    /**
     * PORTRAIT starts the portrait timer. LANDSCAPE or null starts the landscape timer.
     */
    private fun updateVideoPlayerSummaryOrientation() {
        if (playerOrientation == PlayerOrientation.PORTRAIT) {
            videoPlayerSummaryEventBuilder.timeSpentLandscapeStop().timeSpentPortraitStart()
        } else {
            videoPlayerSummaryEventBuilder.timeSpentPortraitStop().timeSpentLandscapeStart()
        }
    }

    /**
     * Missing sport or league become empty strings, and a missing live flag becomes false.
     * Duration is truncated to whole seconds, so 90500 ms gives 90. A missing duration falls back
     * to -1 ms, which truncates to 0.
     */
    private fun updateVideoSummary(mediaData: MediaData) {
        videoSummaryEventBuilder
            .title(mediaData.analyticsTitle())
            .videoName(mediaData.analyticsIdentifier())
            .sport(mediaData.trackingData?.sportName ?: "")
            .gameId(mediaData.trackingData?.gameId.toString())
            .league(mediaData.trackingData?.leagueName ?: "")
            .videoTypeDetail(mediaData.trackingData?.coverageType.orEmpty())
            .contentType(mediaData.trackingData?.live.orFalse())
            .contentDurationSeconds(TimeUnit.MILLISECONDS.toSeconds(mediaData.durationMilliseconds ?: -1L))
            .enteredVideoPlayer()

        if (mediaData.trackingData?.personalized.orFalse()) {
            videoSummaryEventBuilder.wasPersonalized()
        }

        if (mediaData.adFreeStreamUrl.contains(mediaData.adStreamUrl)) {
            videoSummaryEventBuilder.hadPreRoll()
        }
    }

    /**
     * Used after a reset. A null orientation is reported as PORTRAIT.
     */
    private fun updateVideoSummaryOrientation() {
        videoSummaryEventBuilder.playerOrientation(playerOrientation ?: PlayerOrientation.PORTRAIT)

        if (playerOrientation == PlayerOrientation.PORTRAIT) {
            videoSummaryEventBuilder.timeSpentLandscapeStop().timeSpentPortraitStart()
        } else {
            videoSummaryEventBuilder.timeSpentPortraitStop().timeSpentLandscapeStart()
        }
    }

    /**
     * Several streams are subscribed twice with opposite boolean filters, which splits one signal
     * into two events.
     */
    fun attach(playerEvents: PlayerEventAdapter) {
        videoPlayerSummaryEventBuilder.enteredVideoPlayer()

        // The ad filter and the flatMap read the player's current content at that moment. The
        // flatMap yields one PlayerInitializeEvent, or nothing when there is no current content.
        playerEvents.newMedia()
            .filter { mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .flatMap { _ ->
                mediaPlayer.currentPlayableMediaContent?.let { currentPlayableMediaContent ->
                    val mediaData = currentPlayableMediaContent.mediaData

                    // Only a change of content id starts a session. Repeated signals for the same
                    // content leave sessionActive unchanged.
                    if (mediaDataId == null || mediaDataId != currentPlayableMediaContent.id) {
                        mediaDataId = currentPlayableMediaContent.id
                        sessionActive = true
                    }

                    // The builder is reset first so nothing from the previous video carries over.
                    // Orientation and metadata are then written again.
                    videoSummaryEventBuilder.reset()
                    updateVideoSummaryOrientation()
                    updateVideoSummary(mediaData)
                    updateVideoPlayerSummary(mediaData)
                    Observable.just(
                        PlayerInitializeEvent(
                            mediaData,
                            currentPositionMillisecondsFunction,
                            durationFunctionMilliseconds,
                            mediaPlayer.currentPlayableMediaContent?.authorizationType ?: AuthorizationType.UNDETERMINED
                        )
                    )
                } ?: Observable.empty()
            }
            .subscribe(courier::send, ::errorHandler)
            .addToDisposable()

        // true means resume. false is handled further down as a pause.
        playerEvents.mediaPauseResume()
            .filter { it && mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribeMediaEvent { PlayerResumeEvent(mediaPlayer.currentPositionMilliseconds) }

        playerEvents.mediaPlaying()
            .filter { mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribeMediaEvent {
                // These builder updates run once per event, just before the PlayerPlayEvent is
                // sent.
                videoSummaryEventBuilder.startedPlayback()
                videoPlayerSummaryEventBuilder.videosWatchedIncrement()

                PlayerPlayEvent(
                    currentPositionMilliseconds = mediaPlayer.currentPositionMilliseconds,
                    mediaData = mediaPlayer.currentPlayableMediaContent?.mediaData,
                    currentPositionMillisecondsFunction = currentPositionMillisecondsFunction,
                    durationFunctionMilliseconds = durationFunctionMilliseconds,
                    authorizationType = mediaPlayer.currentPlayableMediaContent?.authorizationType ?: AuthorizationType.UNDETERMINED
                )
            }

        playerEvents.mediaPauseResume()
            .filter { !it && mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribeMediaEvent {
                videoSummaryEventBuilder.pauseCountIncrement()
                PlayerPauseEvent(
                    currentPositionMilliseconds = mediaPlayer.currentPositionMilliseconds
                )
            }

        // true opens a buffered-time interval, and false, below, closes it.
        playerEvents.mediaBuffering()
            .filter { it && mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribeMediaEvent {
                videoSummaryEventBuilder.timeBufferedStart()
                PlayerBufferingStartEvent(
                    mediaData = mediaPlayer.currentPlayableMediaContent?.mediaData,
                    currentPositionMillisecondsFunction = currentPositionMillisecondsFunction,
                    durationFunctionMilliseconds = durationFunctionMilliseconds,
                    authorizationType = mediaPlayer.currentPlayableMediaContent?.authorizationType ?: AuthorizationType.UNDETERMINED
                )
            }

        playerEvents.mediaBuffering()
            .filter { !it && mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribeMediaEvent {
                videoSummaryEventBuilder.timeBufferedStop()
                PlayerBufferingStopEvent
            }

        // mediaDataId is still null if no non-ad media has been seen yet.
        playerEvents.playbackStall()
            .ofType(PlaybackStall.Start::class.java)
            .filter { mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribe {
                courier.send(PlaybackStallEvent(it, mediaDataId))
            }
            .addToDisposable()

        playerEvents.playbackStall()
            .ofType(PlaybackStall.End::class.java)
            .filter { mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribe {
                courier.send(PlaybackStallEndedEvent(it.reason))
            }
            .addToDisposable()

        // Touch-down sends the position from before the scrub. The matching stop comes from
        // onSeek().
        playerEvents.mediaSeekbarTouched()
            .filter { it && mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribeMediaEvent {
                val currentPositionMilliseconds = mediaPlayer.currentPositionMilliseconds
                PlayerSeekStartEvent(currentPositionMilliseconds)
            }

        // This stream has no ad filter, so seek stops are sent during ads too.
        playerEvents.onSeek()
            .subscribe { courier.send(PlayerSeekStopEvent(it)) }
            .addToDisposable()

        // Fast forward and rewind are also sent as seek starts, with the position from before the
        // jump.
        playerEvents.fastForward()
            .filter { mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribeMediaEvent {
                val currentPositionMilliseconds = mediaPlayer.currentPositionMilliseconds
                PlayerSeekStartEvent(currentPositionMilliseconds)
            }

        playerEvents.rewind()
            .filter { mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribeMediaEvent {
                val currentPositionMilliseconds = mediaPlayer.currentPositionMilliseconds
                PlayerSeekStartEvent(currentPositionMilliseconds = currentPositionMilliseconds)
            }

        // Clearing sessionActive stops detach() from sending a destroy event for finished content.
        // The video summary is sent before the PlayerCompleteEvent.
        playerEvents.mediaComplete().filter {
            mediaPlayer.currentPlayableMediaContent !is AdPlayback
        }.subscribeMediaEvent {
            sessionActive = false

            videoSummaryEventBuilder.exitMethod("Complete").completedContent()
            sendVideoSummary(courier)
            PlayerCompleteEvent(mediaPlayer.currentPositionMilliseconds)
        }

        // This stream is not filtered for ads. The percentage is position over duration times 100,
        // rounded: 45000 ms of 60000 ms gives 75. With no duration, the percentage is skipped.
        playerEvents.mediaStopped().subscribeMediaEvent {
            mediaPlayer.currentPlayableMediaContent?.mediaData?.durationMilliseconds?.let {
                videoSummaryEventBuilder.percentageCompleted((mediaPlayer.currentPositionMilliseconds / it.toFloat() * 100).roundToInt())
            }

            sendVideoSummary(courier)
            PlayerStoppedEvent(mediaPlayer.currentPositionMilliseconds)
        }

        // doAfterNext sits upstream of the map, so detach() runs only after the PlayerDestroyEvent
        // is sent. Because the mapper clears sessionActive, detach() sends no second event, then
        // disposes every subscription, this one included.
        playerEvents.playerLifecycleDestroy()
            .doAfterNext { detach() }
            .subscribeMediaEvent {
                sessionActive = false
                videoSummaryEventBuilder.exitMethod("Exit")
                videoPlayerSummaryEventBuilder.exitMethod("Exit")
                sendVideoSummary(courier)
                courier.send(videoPlayerSummaryEventBuilder.build())

                PlayerDestroyEvent(mediaPlayer.currentPositionMilliseconds)
            }

        playerEvents.volumeChanged()
            .filter { mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribe { videoSummaryEventBuilder.usedVolumeButton() }
            .addToDisposable()

        playerEvents.multiJumpBackward()
            .filter { mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribe { videoSummaryEventBuilder.doubleTappedBackwards() }
            .addToDisposable()

        playerEvents.multiJumpForward()
            .filter { mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribe { videoSummaryEventBuilder.doubleTappedForward() }
            .addToDisposable()

        // Both true and false values increment the scrub count.
        playerEvents.mediaSeekbarTouched()
            .filter { mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribe { videoSummaryEventBuilder.scrubCountIncrement() }
            .addToDisposable()

        // Records Exit on the player summary at once, so the value is in place whenever that
        // summary is built.
        playerEvents.playerLifecycleStop()
            .filter { mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribe {
                videoSummaryEventBuilder.backgrounded()
                videoPlayerSummaryEventBuilder.exitMethod("Exit")
            }
            .addToDisposable()

        // Only turning captions on counts.
        playerEvents.closedCaptionsChanged()
            .filter { it && mediaPlayer.currentPlayableMediaContent !is AdPlayback }
            .subscribe { videoPlayerSummaryEventBuilder.usedClosedCaptions() }
            .addToDisposable()

        playerEvents.mediaPlaying()
            .filter { mediaPlayer.currentPlayableMediaContent is AdPlayback }
            .subscribe { videoPlayerSummaryEventBuilder.adsViewedIncrement() }
            .addToDisposable()
    }

    /**
     * Ad streams are not filtered by content type. Each doOnNext stores the event before its
     * mapper runs, so the telemetry event carries the ad event from the same emission.
     */
    fun attachAdEvents(disneyAdEvents: DisneyAdEvents) {
        disneyAdEvents.onAdStarted()
            .doOnNext { adEvent = it.event }
            .subscribeMediaEvent {
                PlayerAdStartEvent(
                    mediaPlayer.currentPlayableMediaContent?.mediaData,
                    currentPositionMillisecondsFunction,
                    durationFunctionMilliseconds,
                    mediaPlayer.currentPlayableMediaContent?.authorizationType ?: AuthorizationType.UNDETERMINED,
                    adEvent
                )
            }

        disneyAdEvents.onAdCompleted()
            .doOnNext { adEvent = it.event }
            .subscribeMediaEvent {
                PlayerAdCompleteEvent(adEvent = adEvent)
            }

        disneyAdEvents.onAdSkipped()
            .doOnNext { adEvent = it.event }
            .subscribeMediaEvent {
                PlayerAdSkipEvent(adEvent = adEvent)
            }
    }

    /**
     * Sends a destroy event only if completion or lifecycle destroy has not already ended the
     * session.
     */
    fun detach() {
        if (sessionActive) {
            sessionActive = false
            courier.send(PlayerDestroyEvent(mediaPlayer.currentPositionMilliseconds))
        }

        compositeDisposable.dispose()
    }

    /**
     * playerOrientation is updated first, so the player summary timers switch on the new value.
     */
    fun registerPlayerOrientation(orientation: Int) {
        sendOrientationEvent(orientation)
        updateVideoPlayerSummaryOrientation()
    }
}
