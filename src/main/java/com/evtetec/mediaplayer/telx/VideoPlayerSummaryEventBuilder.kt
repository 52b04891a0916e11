/*
 * Accumulates a viewing summary inside a ViewModel and turns it into a VideoPlayerSummaryEvent.
 * Callers bump counters and flags as things happen and bracket each orientation with start and
 * stop calls; each stop adds elapsed whole seconds to a running total. build stops both timers
 * first so an open interval is counted, and measures total time from construction. The clock comes
 * from currentTimeGetter, which defaults to System.currentTimeMillis.
 */
package com.evtetec.mediaplayer.telx

import androidx.lifecycle.ViewModel
import java.util.concurrent.TimeUnit

class VideoPlayerSummaryEventBuilder(
    private val currentTimeGetter: () -> Long = { System.currentTimeMillis() }
) : ViewModel() {
    private var adsViewed: Long = 0L
    private var enteredVideoPlayer: Boolean = false
    private var exitMethod: String? = null
    private var timeSpentLandscapeSeconds: Long = 0L
    private var timeSpentLandscapeStarted: Long = 0L
    private var timeSpentPortraitSeconds: Long = 0L
    private var timeSpentPortraitStarted: Long = 0L
    private var usedClosedCaptions: Boolean = false
    private var videosWatched: Long = 0L

    // Read once at construction, so total time in build counts from here rather than from
    // enteredVideoPlayer.
    private val startTimeStamp : Long = currentTimeGetter.invoke()

    private fun stopAllTimers() {
        timeSpentLandscapeStop()
        timeSpentPortraitStop()
    }

    // A stamp of zero means the timer is idle, so the result is 0. Otherwise the value is
    // truncated: started at 1000 ms and read at 3999 ms gives 2 seconds.
    private fun timeElapsedSeconds(previousTimeMilliseconds : Long) : Long {
        return if (previousTimeMilliseconds != 0L) {
            TimeUnit.MILLISECONDS.toSeconds(currentTimeGetter.invoke() - previousTimeMilliseconds)
        } else {
            0
        }
    }

    fun adsViewedIncrement() : VideoPlayerSummaryEventBuilder {
        adsViewed++
        return this
    }

    fun enteredVideoPlayer() : VideoPlayerSummaryEventBuilder {
        enteredVideoPlayer = true
        return this
    }

    fun exitMethod(exitMethod  : String) : VideoPlayerSummaryEventBuilder {
        this.exitMethod = exitMethod
        return this
    }

    fun timeSpentLandscapeStart() : VideoPlayerSummaryEventBuilder {
        timeSpentLandscapeStarted = currentTimeGetter.invoke()
        return this
    }

    // Resetting the stamp to 0 makes a repeated stop add nothing. Spans are truncated one by one,
    // so two 1.5 s spans add 2 seconds, not 3.
    fun timeSpentLandscapeStop() : VideoPlayerSummaryEventBuilder {
        timeSpentLandscapeSeconds += timeElapsedSeconds(timeSpentLandscapeStarted)
        timeSpentLandscapeStarted = 0
        return this
    }

    fun timeSpentPortraitStart() : VideoPlayerSummaryEventBuilder {
        timeSpentPortraitStarted = currentTimeGetter.invoke()
        return this
    }

    fun timeSpentPortraitStop() : VideoPlayerSummaryEventBuilder {
        timeSpentPortraitSeconds += timeElapsedSeconds(timeSpentPortraitStarted)
        timeSpentPortraitStarted = 0
        return this
    }

    fun usedClosedCaptions() : VideoPlayerSummaryEventBuilder {
        usedClosedCaptions = true
        return this
    }

    fun videosWatchedIncrement() : VideoPlayerSummaryEventBuilder {
        videosWatched++
        return this
    }

    // build closes any open interval, so a stop after it adds nothing until a new start.
    // viewedLandscape and viewedPortrait are true only after at least one whole second was
    // counted.
    fun build() : VideoPlayerSummaryEvent {
        //make sure all data is recorded
        stopAllTimers()

        //build event
        return VideoPlayerSummaryEvent(
            adsViewed,
            enteredVideoPlayer,
            exitMethod,
            timeSpentLandscapeSeconds,
            timeSpentPortraitSeconds,
            timeElapsedSeconds(startTimeStamp),
            usedClosedCaptions,
            videosWatched,
            timeSpentLandscapeSeconds > 0L,
            timeSpentPortraitSeconds > 0L
        )
    }
}
