/*
 * Turns player and ad events into telemetry sent through the Courier, and fills a per-video
 * summary builder and a per-player summary builder along the way. attach clears earlier
 * subscriptions and wires each PlayerEventAdapter stream, most of them skipping ad playback, to a
 * Courier send or a builder update. attachAdEvents adds the ad start, complete and skip streams to
 * the same CompositeDisposable, so it has to run after attach or those subscriptions are cleared.
 * mediaDataId and sessionActive track the open content session, so that detach sends a
 * PlayerDestroyEvent only while one is still open.
 */
package com.evtetec.mediaplayer.player.btmp

import android.content.res.Configuration
import android.net.Uri
import com.evtetec.ads.DisneyAdEvent
import com.evtetec.ads.DisneyAdEvents
import com.evtetec.courier.Courier
import com.evtetec.extension.orFalse
import com.evtetec.mediaplayer.data.PlaybackStall
import com.evtetec.mediaplayer.player.telx.PlaybackStallEndedEvent
import com.evtetec.mediaplayer.player.telx.PlaybackStallEvent
import com.evtetec.mediaplayer.player.telx.PlayerAdCompleteEvent
import com.evtetec.mediaplayer.player.telx.PlayerAdSkipEvent
import com.evtetec.mediaplayer.player.telx.PlayerAdStartEvent
import com.evtetec.mediaplayer.player.telx.PlayerBufferingStartEvent
import com.evtetec.mediaplayer.player.telx.PlayerBufferingStopEvent
import com.evtetec.mediaplayer.player.telx.PlayerCompleteEvent
import com.evtetec.mediaplayer.player.telx.PlayerDestroyEvent
import com.evtetec.mediaplayer.player.telx.PlayerInitializeEvent
import com.evtetec.mediaplayer.player.telx.PlayerOrientationChangeEvent
import com.evtetec.mediaplayer.player.telx.PlayerPauseEvent
import com.evtetec.mediaplayer.player.telx.PlayerPlayEvent
import com.evtetec.mediaplayer.player.telx.PlayerResumeEvent
import com.evtetec.mediaplayer.player.telx.PlayerSeekStartEvent
import com.evtetec.mediaplayer.player.telx.PlayerSeekStopEvent
import com.evtetec.mediaplayer.player.telx.PlayerStoppedEvent
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder
import com.evtetec.mediaplayer.telx.VideoSummaryEvent
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder
import com.evtetec.player.data.AdPlayback as PlayerAdPlayback
import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.player.data.PlayerOrientation
import com.evtetec.player.data.TrackingData
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.event.ErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class TelxMediaEventsListener(
    private val mediaPlayerManager: MediaPlayerManager,
    private val courier: Courier,
    private val videoSummaryEventBuilder: VideoSummaryEventBuilder,
    private val videoPlayerSummaryEventBuilder: VideoPlayerSummaryEventBuilder
) {

    /**
     * Last orientation sent as a change event. It is null until registerPlayerOrientation first
     * runs, so the first call always sends one.
     */
    private var playerOrientation: PlayerOrientation? = null

    /**
     * Latest ad event from any of the three ad streams; each doOnNext stores it just before its
     * mapper reads it for the same emission.
     */
    private var adEvent: AdEvent? = null
    /**
     * Id of the content whose session is open. A newMedia event with a different id starts a new
     * session; the same id keeps the current one.
     */
    private var mediaDataId: String? = null
    /**
     * Set when a session starts and cleared on completion, on destroy or in detach, so detach
     * knows whether a PlayerDestroyEvent is still owed.
     */
    private var sessionActive: Boolean = false

    private val compositeDisposable = CompositeDisposable()

    /**
     * Passed as function references, so events that receive them can read the live position and
     * duration whenever they call them, not a value captured now.
     */
    private val currentPositionMillisecondsFunction = mediaPlayerManager::currentPositionMilliseconds

    private val durationFunctionMilliseconds = mediaPlayerManager::durationMilliseconds

    /**
     * Registers the subscription with this listener's CompositeDisposable, so that attach and
     * detach can clear it, and returns the same Disposable for chaining.
     */
    private fun Disposable.addToDisposable(): Disposable =
        also {
            compositeDisposable.add(it)
        }

    /**
     * Builds "id - name", taking trackingName and falling back to title when it is null or empty;
     * for example, id 42 with no tracking name and title Highlights gives "42 - Highlights".
     */
    private fun analyticsIdentifier(mediaData: MediaData): String {
        val identity = mediaData.trackingData?.trackingName.isNullOrEmpty().let {
            if (it) {
                mediaData.title
            } else {
                mediaData.trackingData?.trackingName
            }
        }
        return "${mediaData.id} - $identity"
    }

    private fun analyticsTitle(mediaData: MediaData): String =
        "${mediaData.id} - ${mediaData.title}"

    /**
     * Used as the onError handler of most subscriptions. An error becomes an ErrorEvent instead of
     * a crash, but by Rx rules that subscription then ends.
     */
    private fun errorHandler(throwable: Throwable) =
        courier.send(
            ErrorEvent(
                throwable
            )
        )

    /**
     * Any Configuration value other than ORIENTATION_PORTRAIT, including undefined, counts as
     * landscape. The builder always gets the value, while the change event is sent only when it
     * differs from the last one sent.
     */
    private fun sendOrientationEvent(orientation: Int) {
        val defaultOrientation = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            PlayerOrientation.PORTRAIT
        } else {
            PlayerOrientation.LANDSCAPE
        }

        videoSummaryEventBuilder.playerOrientation(defaultOrientation)

        if (defaultOrientation != playerOrientation) {
            courier.send(
                PlayerOrientationChangeEvent(defaultOrientation)
            )
            playerOrientation = defaultOrientation
        }
    }

    /**
     * build can return null, in which case nothing is sent.
     */
    private fun sendVideoSummary(courier: Courier) {
        videoSummaryEventBuilder.build()?.let {
            courier.send(it)
        }
    }

    /**
     * The emitted item is ignored and mapper builds the event. Because mapper runs inside map, its
     * builder side effects happen once per item, and any exception it throws reaches errorHandler.
     */
    private fun <E> Observable<E>.subscribeMediaEvent(
        mapper: () -> TelxEvent
    ) {
        map { mapper() }
            .subscribe({
                courier.send(it)
            }, ::errorHandler)
            .addToDisposable()
    }

    /**
     * Closed captions are read from the playback manager at this moment. Pre-roll is flagged
     * whenever the ad-free and ad stream URLs are equal, and this includes both being null.
     */
    private fun updateVideoPlayerSummary(mediaData: MediaData) {
        if (mediaPlayerManager.videoPlaybackManager.isClosedCaptionsEnabled) {
            videoPlayerSummaryEventBuilder.usedClosedCaptions()
        }
        if (mediaData.trackingData?.personalized == true) {
            videoSummaryEventBuilder.wasPersonalized()
        }
        if (mediaData.adFreeStreamUrl == mediaData.adStreamUrl) {
            videoSummaryEventBuilder.hadPreRoll()
        }
    }

    /**
     * Moves the player-summary time counter to the current orientation: PORTRAIT stops landscape
     * timing and starts portrait timing, while null or LANDSCAPE does the reverse.
     */
    private fun updateVideoPlayerSummaryOrientation() = when (playerOrientation) {
        PlayerOrientation.PORTRAIT -> videoPlayerSummaryEventBuilder
            .timeSpentLandscapeStop()
            .timeSpentPortraitStart()
        else -> videoPlayerSummaryEventBuilder
            .timeSpentPortraitStop()
            .timeSpentLandscapeStart()
    }

    /**
     * Writes title, name, tracking fields and content duration into the video summary; missing
     * sport, league and coverage type become empty strings.
     */
    private fun updateVideoSummary(mediaData: MediaData) {
        videoSummaryEventBuilder
            .title(analyticsTitle(mediaData))
            .videoName(analyticsIdentifier(mediaData))
            .sport(mediaData.trackingData?.sportName ?: "")
            .gameId(mediaData.trackingData?.gameId.toString())
            .league(mediaData.trackingData?.leagueName ?: "")
            .videoTypeDetail(mediaData.trackingData?.coverageType ?: "")
            .contentType(mediaData.trackingData?.live.orFalse())
            .contentDurationSeconds(TimeUnit.MILLISECONDS.toSeconds(mediaData.durationMilliseconds ?: -1))
            .enteredVideoPlayer()

        if (mediaData.trackingData?.personalized == true) {
            videoSummaryEventBuilder.wasPersonalized()
        }
        if (mediaData.adFreeStreamUrl == mediaData.adStreamUrl) {
            videoSummaryEventBuilder.hadPreRoll()
        }
    }

    /**
     * Reports PORTRAIT to the builder when no orientation has been registered yet, but the timers
     * switch to portrait only when portrait was actually registered.
     */
    private fun updateVideoSummaryOrientation() {
        val defaultOrientation = playerOrientation ?: PlayerOrientation.PORTRAIT

        videoSummaryEventBuilder.playerOrientation(defaultOrientation)
        if (playerOrientation == PlayerOrientation.PORTRAIT) {
            videoSummaryEventBuilder.timeSpentLandscapeStop().timeSpentPortraitStart()
        } else {
            videoSummaryEventBuilder.timeSpentPortraitStop().timeSpentLandscapeStart()
        }
    }

    private fun PlayableMediaContent?.authorizationTypeOf() =
        this?.authorizationType ?: AuthorizationType.UNDETERMINED

    /**
     * Ad playback is recognised by the current content being an AdPlayback, imported here as
     * PlayerAdPlayback.
     */
    private fun isNotAdContent() = mediaPlayerManager.currentPlayableMediaContent !is PlayerAdPlayback

    @Suppress("ComplexMethod")
    fun attach(playerEvents: PlayerEventAdapter) {
        compositeDisposable.clear()

        videoPlayerSummaryEventBuilder.enteredVideoPlayer()

        // For each non-ad new-media event, updates the session state, resets and refills the video
        // summary, and emits one PlayerInitializeEvent.
        playerEvents.newMedia().filter {

            isNotAdContent()
        }.flatMap {

            // Emits nothing while no content is loaded.
            mediaPlayerManager.currentPlayableMediaContent?.let { content: PlayableMediaContent ->

                val mediaData = content.mediaData
                // Repeating the same id keeps the open session, but the summary below is still
                // reset.
                val startSession = mediaDataId == null || mediaDataId != content.id
                if (startSession) {
                    mediaDataId = content.id
                    sessionActive = true
                }

                // The reset comes before orientation and media data are written, so each new media
                // starts from a fresh summary.
                videoSummaryEventBuilder.reset()

                updateVideoSummaryOrientation()

                updateVideoSummary(mediaData)

                updateVideoPlayerSummary(mediaData)

                Observable.just(
                    PlayerInitializeEvent(
                        mediaData,
                        currentPositionMillisecondsFunction,
                        durationFunctionMilliseconds,
                        mediaPlayerManager.currentPlayableMediaContent.authorizationTypeOf()
                    )
                )
            } ?: Observable.empty()
        }.subscribe({ event ->
            courier.send(event)
        }, ::errorHandler).addToDisposable()

        // On mediaPauseResume, true means resume and false means pause; two subscriptions split
        // the same stream by that value.
        playerEvents.mediaPauseResume().filter { it && isNotAdContent() }
            .subscribeMediaEvent {
                PlayerResumeEvent(mediaPlayerManager.currentPositionMilliseconds)
            }

        // Loaded content is required because the mapper dereferences it with !!. Each play that
        // passes the filter also marks playback started and counts one watched video.
        playerEvents.mediaPlaying().filter { isNotAdContent() && mediaPlayerManager.currentPlayableMediaContent != null }
            .subscribeMediaEvent {
                videoSummaryEventBuilder.startedPlayback()
                videoPlayerSummaryEventBuilder.videosWatchedIncrement()
                PlayerPlayEvent(
                    mediaPlayerManager.currentPositionMilliseconds,
                    mediaPlayerManager.currentPlayableMediaContent!!.mediaData,
                    currentPositionMillisecondsFunction,
                    durationFunctionMilliseconds,
                    mediaPlayerManager.currentPlayableMediaContent.authorizationTypeOf()
                )
            }

        playerEvents.mediaPauseResume().filter { !it && isNotAdContent() }
            .subscribeMediaEvent {
                videoSummaryEventBuilder.pauseCountIncrement()
                PlayerPauseEvent(mediaPlayerManager.currentPositionMilliseconds)
            }

        // True starts the buffered-time counter and false stops it in the block below.
        playerEvents.mediaBuffering().filter { it && isNotAdContent() }
            .subscribeMediaEvent {
                videoSummaryEventBuilder.timeBufferedStart()
                PlayerBufferingStartEvent(
                    mediaPlayerManager.currentPlayableMediaContent?.mediaData,
                    currentPositionMillisecondsFunction,
                    durationFunctionMilliseconds,
                    mediaPlayerManager.currentPlayableMediaContent.authorizationTypeOf()
                )
            }

        playerEvents.mediaBuffering().filter { !it && isNotAdContent() }
            .subscribeMediaEvent {
                videoSummaryEventBuilder.timeBufferedStop()
                PlayerBufferingStopEvent
            }

        // Stall start carries its stall data and the current mediaDataId, which is null before any
        // session has started; stall end carries only its reason.
        playerEvents.playbackStall()
            .ofType(PlaybackStall.Start::class.java)
            .filter { isNotAdContent() }
            .subscribe {
                courier.send(PlaybackStallEvent(stallData = it, mediaDataId = mediaDataId))
            }.addToDisposable()

        playerEvents.playbackStall()
            .ofType(PlaybackStall.End::class.java)
            .filter { isNotAdContent() }
            .subscribe {
                courier.send(
                    PlaybackStallEndedEvent(
                        reason = it.reason
                    )
                )
            }.addToDisposable()

        playerEvents.mediaSeekbarTouched().filter { it && isNotAdContent() }
            .subscribeMediaEvent {
                PlayerSeekStartEvent(mediaPlayerManager.currentPositionMilliseconds)
            }
        playerEvents.onSeek()
            .subscribe { courier.send(PlayerSeekStopEvent(it)) }
            .addToDisposable()

        // Fast-forward, rewind and seekbar touch all report a PlayerSeekStartEvent with the
        // current position.
        playerEvents.fastForward().filter { isNotAdContent() }
            .subscribeMediaEvent {
                PlayerSeekStartEvent(mediaPlayerManager.currentPositionMilliseconds)
            }

        playerEvents.rewind().filter { isNotAdContent() }.subscribeMediaEvent {
            PlayerSeekStartEvent(mediaPlayerManager.currentPositionMilliseconds)
        }
        // Completion closes the session, so a later detach sends no extra destroy event, and sends
        // the video summary with exit method Complete.
        playerEvents.mediaComplete().filter { isNotAdContent() }.subscribeMediaEvent {
            sessionActive = false
            videoSummaryEventBuilder.exitMethod("Complete").completedContent()
            sendVideoSummary(courier)
            PlayerCompleteEvent(mediaPlayerManager.currentPositionMilliseconds)
        }
        // Stop is not filtered for ads. With a known duration it records the percentage watched;
        // for example, position 30000 of 120000 ms gives 25. The summary is sent either way.
        playerEvents.mediaStopped().subscribeMediaEvent {
            val duration = mediaPlayerManager.currentPlayableMediaContent?.mediaData?.durationMilliseconds
            if (duration != null) {
                videoSummaryEventBuilder.percentageCompleted(
                    (mediaPlayerManager.currentPositionMilliseconds.toFloat() / duration * 100.0f).roundToInt()
                )
            }
            sendVideoSummary(courier)
            PlayerStoppedEvent(mediaPlayerManager.currentPositionMilliseconds)
        }
        // The destroy event and both summaries are sent first; detach() runs only after this
        // handler, so clearing the disposables cannot cut the emission short. sessionActive is
        // cleared here, so detach() does not send a second PlayerDestroyEvent.
        playerEvents.playerLifecycleDestroy().doAfterNext { detach() }.subscribeMediaEvent {
            sessionActive = false
            videoSummaryEventBuilder.exitMethod("Exit")
            videoPlayerSummaryEventBuilder.exitMethod("Exit")
            sendVideoSummary(courier)
            courier.send(videoPlayerSummaryEventBuilder.build())
            PlayerDestroyEvent(mediaPlayerManager.currentPositionMilliseconds)
        }
        playerEvents.volumeChanged().filter { isNotAdContent() }
            .subscribe { videoSummaryEventBuilder.usedVolumeButton() }
            .addToDisposable()
        playerEvents.multiJumpBackward().filter { isNotAdContent() }
            .subscribe { videoSummaryEventBuilder.doubleTappedBackwards() }
            .addToDisposable()
        playerEvents.multiJumpForward().filter { isNotAdContent() }
            .subscribe { videoSummaryEventBuilder.doubleTappedForward() }
            .addToDisposable()
        playerEvents.mediaSeekbarTouched().filter { isNotAdContent() }
            .subscribe { videoSummaryEventBuilder.scrubCountIncrement() }
            .addToDisposable()

        // Backgrounding only marks both summaries and sends nothing itself.
        playerEvents.playerLifecycleStop().filter { this.isNotAdContent() }
            .subscribe {
                videoSummaryEventBuilder.backgrounded()
                videoPlayerSummaryEventBuilder.exitMethod("Exit")
            }.addToDisposable()

        playerEvents.closedCaptionsChanged().filter { it && isNotAdContent() }
            .subscribe { videoPlayerSummaryEventBuilder.usedClosedCaptions() }
            .addToDisposable()

        // The opposite filter: plays during ad content only count ads viewed.
        playerEvents.mediaPlaying()
            .filter { mediaPlayerManager.currentPlayableMediaContent is PlayerAdPlayback }
            .subscribe {
                videoPlayerSummaryEventBuilder.adsViewedIncrement()
            }.addToDisposable()
    }

    /**
     * The ad streams are not filtered for ad content. Each event carries the AdEvent taken from
     * its own emission, because doOnNext runs before the mapper.
     */
    fun attachAdEvents(disneyAdEvents: DisneyAdEvents) {
        disneyAdEvents.onAdStarted()
            .doOnNext {
                adEvent = it.event
            }
            .subscribeMediaEvent {
                mediaPlayerManager.currentPlayableMediaContent.let { content ->
                    PlayerAdStartEvent(
                        content?.mediaData,
                        currentPositionMillisecondsFunction,
                        durationFunctionMilliseconds,
                        mediaPlayerManager.currentPlayableMediaContent.authorizationTypeOf(),
                        adEvent
                    )
                }
            }
        disneyAdEvents.onAdCompleted()
            .doOnNext {
                adEvent = it.event
            }
            .subscribeMediaEvent {
                PlayerAdCompleteEvent(
                    adEvent
                )
            }
        disneyAdEvents.onAdSkipped()
            .doOnNext {
                adEvent = it.event
            }
            .subscribeMediaEvent {
                PlayerAdSkipEvent(
                    adEvent
                )
            }
    }

    /**
     * Sends a final PlayerDestroyEvent only while a session is still open, then drops all
     * subscriptions, so nothing more is sent until attach runs again.
     */
    fun detach() {
        if (sessionActive) {
            sessionActive = false
            courier.send(PlayerDestroyEvent(mediaPlayerManager.currentPositionMilliseconds))
        }
        compositeDisposable.clear()
    }

    /**
     * Takes an Android Configuration orientation. sendOrientationEvent updates playerOrientation
     * first, so the timer switch below uses the new orientation.
     */
    fun registerPlayerOrientation(orientation: Int) {
        sendOrientationEvent(orientation)

        updateVideoPlayerSummaryOrientation()
    }
}
