/*
 * Collects telemetry for one viewing session and turns it into a single VideoSummaryEvent. A
 * session opens with reset(), which clears all state and restarts the total-time clock. Callers
 * then chain fluent calls that record flags, labels and counts, and start/stop pairs that time
 * buffering and each orientation against the injected millisecond clock. build() folds any running
 * timer into its total, derives summary flags, wipes the state and closes the session, so build()
 * returns null until reset() runs again.
 */
package com.evtetec.mediaplayer.telx

import androidx.lifecycle.ViewModel
import com.evtetec.player.data.PlayerOrientation
import java.util.concurrent.TimeUnit

class VideoSummaryEventBuilder @JvmOverloads constructor(
    private val currentTimeInMs: () -> Long = { System.currentTimeMillis() }
) : ViewModel() {

    // Null means never recorded. The no-argument setters only ever store true and reset() restores
    // null, so the event carries null rather than false for anything not seen.
    private var backgrounded: Boolean? = null
    private var completedContent: Boolean? = null
    private var contentDurationSeconds: Long? = null
    private var currentSectionInApp: String? = null
    private var doubleTappedBackwards: Boolean? = null
    private var doubleTappedForward: Boolean? = null
    private var enteredVideoPlayer: Boolean? = null
    private var exitMethod: String? = null
    private var gameId: String? = null
    private var hadPreRoll: Boolean? = null
    private var league: String? = null
    private var liveContent: Boolean? = null
    // Counts start at 0 rather than null and only grow through their increment methods;
    // constructEvent derives didPause and scrubbed from them being above zero.
    private var pauseCount: Int = 0
    private var percentageCompleted: Int? = null
    private var playbackStalled: Boolean? = null
    private var playerOrientation: PlayerOrientation? = null
    private var playlist: String? = null
    private var scrubCount: Int = 0
    private var sport: String? = null
    private var startedPlayback: Boolean? = null
    // Each timer pairs a running total in whole seconds with a start timestamp in milliseconds,
    // and a start of 0 marks that timer as idle.
    private var timeBufferedSeconds: Long = 0
    private var timeBufferedSecondsStart: Long = 0
    private var timeSpentLandscapeSeconds: Long = 0
    private var timeSpentLandscapeSecondsStart: Long = 0
    private var timeSpentPortraitSeconds: Long = 0
    private var timeSpentPortraitSecondsStart: Long = 0
    private var title: String? = null
    private var usedVolumeButton: Boolean? = null
    private var videoName: String? = null
    private var videoPlacement: String? = null
    private var videoSkipped: Boolean? = null
    private var videoTypeDetail: String? = null
    private var wasPersonalized: Boolean = false

    // Only true after reset(); build() returns null until then
    private var initialized: Boolean = false
    // Set at construction but overwritten by reset(), so timeSpentTotalSeconds counts from the last
    // reset() call.
    private var startTimeStamp: Long = currentTimeInMs()

    // viewedLandscape, viewedPortrait and didBuffer are true when their totals are above zero, and
    // orientationChanged only when both orientation totals are. For example, 12 s landscape and 0
    // s portrait gives viewedLandscape true and orientationChanged false. Totals are whole
    // seconds, so a sub-second stretch counts as not seen.
    private fun constructEvent(): VideoSummaryEvent {
        return VideoSummaryEvent(
            backgrounded = backgrounded,
            completedContent = completedContent,
            contentDurationSeconds = contentDurationSeconds,
            didBuffer = timeBufferedSeconds > 0,
            doubleTappedBackwards = doubleTappedBackwards,
            doubleTappedForward = doubleTappedForward,
            enteredVideoPlayer = enteredVideoPlayer,
            exitMethod = exitMethod,
            gameId = gameId,
            hadPreRoll = hadPreRoll,
            league = league,
            live = liveContent,
            orientationChanged = timeSpentLandscapeSeconds > 0 && timeSpentPortraitSeconds > 0,
            pauseCount = pauseCount,
            didPause = pauseCount > 0,
            percentageCompleted = percentageCompleted,
            playbackStalled = playbackStalled,
            playerOrientation = playerOrientation,
            playlist = playlist,
            scrubbed = scrubCount > 0,
            scrubCount = scrubCount,
            sport = sport,
            startedPlayback = startedPlayback,
            timeBufferedSeconds = timeBufferedSeconds,
            timeSpentLandscapeSeconds = timeSpentLandscapeSeconds,
            timeSpentPortraitSeconds = timeSpentPortraitSeconds,
            timeSpentTotalSeconds = timeElapsedSeconds(startTimeStamp),
            title = title,
            usedVolumeButton = usedVolumeButton,
            videoName = videoName,
            videoPlacement = videoPlacement,
            videoSkipped = videoSkipped,
            videoTypeDetail = videoTypeDetail,
            viewedLandscape = timeSpentLandscapeSeconds > 0,
            viewedPortrait = timeSpentPortraitSeconds > 0,
            wasPersonalized = wasPersonalized
        )
    }

    // A timer that was never started adds 0 when stopped, so this leaves idle totals unchanged.
    private fun stopTimers() {
        timeBufferedStop()
        timeSpentLandscapeStop()
        timeSpentPortraitStop()
    }

    // Truncates to whole seconds: a start at 10,000 ms and a clock at 12,999 ms give 2,999 ms,
    // which becomes 2 s. A timestamp of 0 means not started and yields 0 without reading the
    // clock.
    private fun timeElapsedSeconds(previousTimeMilliseconds: Long): Long {
        return if (previousTimeMilliseconds != 0L) {
            val timeDelta = currentTimeInMs() - previousTimeMilliseconds
            TimeUnit.MILLISECONDS.toSeconds(timeDelta)
        } else {
            0
        }
    }

    fun backgrounded(): VideoSummaryEventBuilder {
        backgrounded = true
        return this
    }

    // The order of these steps matters. Timers stop first so running segments reach the totals,
    // and the event is built before reset() wipes the fields. initialized is cleared after reset()
    // because reset() itself sets it to true.
    fun build(): VideoSummaryEvent? {
        return if (initialized) {
            stopTimers()

            val event = constructEvent()

            reset()

            initialized = false
            event
        } else {
            null
        }
    }

    fun completedContent(): VideoSummaryEventBuilder {
        completedContent = true
        return this
    }

    fun contentDurationSeconds(contentDurationSeconds: Long): VideoSummaryEventBuilder {
        this.contentDurationSeconds = contentDurationSeconds
        return this
    }

    fun contentType(live: Boolean): VideoSummaryEventBuilder {
        liveContent = live
        return this
    }

    fun doubleTappedBackwards(): VideoSummaryEventBuilder {
        doubleTappedBackwards = true
        return this
    }

    fun doubleTappedForward(): VideoSummaryEventBuilder {
        doubleTappedForward = true
        return this
    }

    fun enteredVideoPlayer(): VideoSummaryEventBuilder {
        enteredVideoPlayer = true
        return this
    }

    fun exitMethod(exitMethod: String): VideoSummaryEventBuilder {
        this.exitMethod = exitMethod
        return this
    }

    fun gameId(gameId: String): VideoSummaryEventBuilder {
        this.gameId = gameId
        return this
    }

    fun hadPreRoll(): VideoSummaryEventBuilder {
        hadPreRoll = true
        return this
    }

    fun league(league: String): VideoSummaryEventBuilder {
        this.league = league
        return this
    }

    fun pauseCountIncrement(): VideoSummaryEventBuilder {
        pauseCount++
        return this
    }

    fun percentageCompleted(percentageCompleted: Int): VideoSummaryEventBuilder {
        this.percentageCompleted = percentageCompleted
        return this
    }

    fun playerOrientation(playerOrientation: PlayerOrientation): VideoSummaryEventBuilder {
        this.playerOrientation = playerOrientation
        return this
    }

    fun playlist(playlist: String): VideoSummaryEventBuilder {
        this.playlist = playlist
        return this
    }

    // Opens a new session and restarts the total-time clock. Every field returns to its empty
    // value, and any timer still running is dropped rather than added to its total.
    fun reset() {
        initialized = true
        startTimeStamp = currentTimeInMs()

        backgrounded = null
        completedContent = null
        contentDurationSeconds = null
        currentSectionInApp = null
        doubleTappedBackwards = null
        doubleTappedForward = null
        enteredVideoPlayer = null
        exitMethod = null
        gameId = null
        hadPreRoll = null
        league = null
        liveContent = null
        pauseCount = 0
        percentageCompleted = null
        playbackStalled = null
        playerOrientation = null
        playlist = null
        scrubCount = 0
        sport = null
        startedPlayback = null
        timeBufferedSecondsStart = 0
        timeBufferedSeconds = 0
        timeSpentLandscapeSecondsStart = 0
        timeSpentLandscapeSeconds = 0
        timeSpentPortraitSecondsStart = 0
        timeSpentPortraitSeconds = 0
        title = null
        usedVolumeButton = null
        videoName = null
        videoPlacement = null
        videoSkipped = null
        videoTypeDetail = null
        wasPersonalized = false
    }

    fun scrubCountIncrement(): VideoSummaryEventBuilder {
        scrubCount++
        return this
    }

    fun sport(sport: String): VideoSummaryEventBuilder {
        this.sport = sport
        return this
    }

    fun startedPlayback(): VideoSummaryEventBuilder {
        startedPlayback = true
        return this
    }

    // Calling this again before the stop call replaces the earlier start, so time between the two
    // starts is not counted.
    fun timeBufferedStart(): VideoSummaryEventBuilder {
        timeBufferedSecondsStart = currentTimeInMs()
        return this
    }

    // Each segment is truncated on its own, so two 1.5 s stalls total 2 s, not 3 s. Clearing the
    // start makes a second stop add nothing.
    fun timeBufferedStop(): VideoSummaryEventBuilder {
        timeBufferedSeconds += timeElapsedSeconds(timeBufferedSecondsStart)
        timeBufferedSecondsStart = 0
        return this
    }

    // Starting one orientation does not stop the other here, so callers must pair each start with
    // its stop.
    fun timeSpentLandscapeStart(): VideoSummaryEventBuilder {
        timeSpentLandscapeSecondsStart = currentTimeInMs()
        return this
    }

    fun timeSpentLandscapeStop(): VideoSummaryEventBuilder {
        timeSpentLandscapeSeconds += timeElapsedSeconds(timeSpentLandscapeSecondsStart)
        timeSpentLandscapeSecondsStart = 0
        return this
    }

    fun timeSpentPortraitStart(): VideoSummaryEventBuilder {
        timeSpentPortraitSecondsStart = currentTimeInMs()
        return this
    }

    fun timeSpentPortraitStop(): VideoSummaryEventBuilder {
        timeSpentPortraitSeconds += timeElapsedSeconds(timeSpentPortraitSecondsStart)
        timeSpentPortraitSecondsStart = 0
        return this
    }

    fun title(title: String): VideoSummaryEventBuilder {
        this.title = title
        return this
    }

    fun usedVolumeButton(): VideoSummaryEventBuilder {
        usedVolumeButton = true
        return this
    }

    fun videoName(videoName: String): VideoSummaryEventBuilder {
        this.videoName = videoName
        return this
    }

    fun videoTypeDetail(videoTypeDetail: String): VideoSummaryEventBuilder {
        this.videoTypeDetail = videoTypeDetail
        return this
    }

    fun wasPersonalized(): VideoSummaryEventBuilder {
        wasPersonalized = true
        return this
    }
}
