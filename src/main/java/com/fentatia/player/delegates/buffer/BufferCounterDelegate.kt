/*
 * Compares how many video and audio buffers should have been rendered, given elapsed playback time
 * and the current frame rate and audio sample rate, against the buffer counts the player reports,
 * and publishes the differences as debug events. Player events drive everything: time ticks
 * advance the clock and compute deltas, seeks account for time up to the jump, new media resets
 * the totals, and frame-rate and audio-format changes update the per-millisecond rates. The
 * per-millisecond rates start at -1, and each side (video or audio) is only counted once its rate
 * has been set. An error is logged once per media when a delta passes its threshold, which then
 * also stops time and seek handling.
 */
package com.fentatia.player.delegates.buffer

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Format
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.util.LazyLoggable.apiSafe
import com.fentatia.player.util.TimePair
import timber.log.Timber

/**
 * This Delegate counts the frames and buffers based on the reported video and audio CPM rates.
 *
 * It can be used to gain a better understanding of reported Buffer Count vs Reported Frame rate.
 * It can be used to detect Buffer Outs of Sync with the framerate.
 *
 * Audio Frame Buffer Delta = Audio Buffer Count - Audio Buffers Expected
 * SPM Converted from Hz to HKz to match actual buffer count
 * total audio buffers expected = (total millisecond Hz / 1024) / 1000
 */
class BufferCounterDelegate(
    val videoPlayer: VideoPlayer,
    val events: PlayerEvents,
    val enabled: Boolean,
    var videoThreshold: Double = Double.MAX_VALUE,
    var audioThreshold: Double = Double.MAX_VALUE
) : ControllerDelegate {

    // Video bookkeeping
    var frameRate = -1.0
    /**
     * -1 means no tick has been seen yet, so the next tick only sets a baseline.
     */
    var lastSeenTime = -1L
    /**
     * Expected video buffers per millisecond; -1 until a frame rate is known, which keeps video
     * counting off.
     */
    var framesPerMillisecond = -1.0

    /**
     * These last reported counts are read only by logging, to show the change since the previous
     * call.
     */
    var lastActualVideoBuffers = 0
    var lastActualAudioBuffers = 0
    /**
     * Running total of expected video buffers, kept fractional so small per-tick amounts are not
     * lost to rounding.
     */
    var videoBuffersPlayed = 0.0
    var millisecondsPlayedVideo: Long = 0

    /**
     * Tri-state: null means no frame rate has arrived yet, false means the rate is current, and
     * true means a changed rate must be recomputed on the next tick.
     */
    var recalculateFpm: Boolean? = null
    /**
     * Once set, it blocks further error logs and, through the subscription filters, time and seek
     * handling until new media clears it.
     */
    var thresholdErrorLogged = false

    // Audio bookkeeping
    var sampleRate = -1
    /**
     * Expected audio buffers per millisecond; -1 until a supported audio format is known, which
     * keeps audio counting off.
     */
    var samplesPerMillisecond = -1F
    /**
     * Latest format from the player; onTimeChanged compares it with mimeType and sampleRate to
     * decide whether the audio rate needs recomputing.
     */
    var audioFormat: Format? = null
    var audioBuffersPlayed = 0F
    var millisecondsPlayedAudio: Long = 0
    var mimeType: String? = null

    /**
     * Subscribing here means the handlers are attached as soon as the delegate is built.
     */
    init {
        subscribe()
    }

    /**
     * Until this runs, both thresholds default to Double.MAX_VALUE, so no threshold error can be
     * logged.
     */
    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        videoThreshold = parameters.videoBufferCounterThreshold
        audioThreshold = parameters.audioBufferCounterThreshold
    }

    @SuppressLint("CheckResult")
    fun subscribe() {
        // When disabled, no handlers are attached and all counters stay at their initial values.
        if (!enabled) return

        // Backpressure keeps only the newest tick if processing falls behind, and ticks are
        // ignored while paused or after an error was logged.
        events.onTimeChanged()
                .onBackpressureLatest()
                .filter { timeMs -> videoPlayer.isPlaying && !thresholdErrorLogged }
                .subscribe { time -> onTimeChanged(time) }

        // Seeks are still recorded while paused, but not after an error was logged.
        events.onSeek()
                .filter { timePair -> !thresholdErrorLogged }
                .subscribe { timePair -> onSeek(timePair) }

        events.onNewMedia()
                .subscribe { uri -> onNewMedia(uri) }

        events.onFrameRateChanged()
                .subscribe { frameRate -> onFrameRateChanged(frameRate) }

        events.onAudioFormatChanged()
                .subscribe { audioFormat -> this.audioFormat = audioFormat }
    }

    /**
     * Calculates the expected video and audio buffer delta values.
     * - Returns the difference between the expected and the actual buffer counts
     */
    @VisibleForTesting
    fun calculateBufferDelta(elapsedMilliseconds: Long, actualVideoBuffers: Int, actualAudioBuffers: Int): Pair<Double, Float> {
        if (Log.isLoggable(TAG.apiSafe(), Log.INFO)) {
            Timber.i(
                ("calculateBufferDelta()\n                 elapsedMilliseconds:$elapsedMilliseconds \n" +
                    "                 actualVideoBuffers:$actualVideoBuffers actualVideoBufferDelta:${(actualVideoBuffers - lastActualVideoBuffers)}\n" +
                    "                 actualAudioBuffers:$actualAudioBuffers actualAudioBufferDelta:${(actualAudioBuffers - lastActualAudioBuffers)}\n" +
                    "            ").trimIndent()
            )
        }

        // A side whose rate is still -1 contributes a delta of 0 and does not advance its played
        // time.
        var videoBufferDelta = 0.0
        lastActualVideoBuffers = actualVideoBuffers
        if (framesPerMillisecond > -1) {
            millisecondsPlayedVideo += elapsedMilliseconds
            // Example: 1000 ms at 0.03 frames/ms adds 30 expected buffers; with 28 reported, the
            // delta is +2, meaning the reported count lags the expected one.
            val playedVideoBuffers = elapsedMilliseconds * framesPerMillisecond
            videoBuffersPlayed += playedVideoBuffers
            if (Log.isLoggable(TAG.apiSafe(), Log.DEBUG)) {
                Timber.d("calculateVideoBufferDelta | this.millisecondsPlayedVideo:$millisecondsPlayedVideo playedBuffers:$playedVideoBuffers totalVideoBuffersPlayed:$videoBuffersPlayed Delta:${videoBuffersPlayed - actualVideoBuffers}")
            }
            videoBufferDelta = videoBuffersPlayed - actualVideoBuffers
        }

        var audioBufferDelta = 0F
        lastActualAudioBuffers = actualAudioBuffers
        if (samplesPerMillisecond > -1) {
            millisecondsPlayedAudio += elapsedMilliseconds
            // Float arithmetic, so audio accumulation is less precise than the Double video total.
            val playedAudioBuffers = elapsedMilliseconds * samplesPerMillisecond
            audioBuffersPlayed += playedAudioBuffers
            if (Log.isLoggable(TAG.apiSafe(), Log.DEBUG)) {
                Timber.d("calculateAudioBufferDelta | this.millisecondsPlayedAudio:$millisecondsPlayedAudio playedBuffers:$playedAudioBuffers totalAudioBuffersPlayed:$audioBuffersPlayed Delta:${audioBuffersPlayed - actualAudioBuffers}")
            }
            audioBufferDelta = audioBuffersPlayed - actualAudioBuffers
        }

        return Pair(videoBufferDelta, audioBufferDelta)
    }

    /**
     * Derives the frames per millisecond from the given frame rate.
     */
    @VisibleForTesting
    fun calculateFpm(frameRate: Double) {
        if (Log.isLoggable(TAG.apiSafe(), Log.INFO)) {
            Timber.i("calculateFpm() frameRate:$frameRate")
        }

        // Cleared before computing, so a pending recalculation is considered handled.
        recalculateFpm = false
        // Example: 30 fps gives 30 / 1000 = 0.03 frames per millisecond; a rate of -1 or lower
        // leaves video counting off.
        framesPerMillisecond = if (frameRate > -1) frameRate / MILLISECONDS else -1.0
        this.frameRate = frameRate
        if (Log.isLoggable(TAG.apiSafe(), Log.DEBUG)) {
            Timber.d("calculateFpm | FPS $frameRate / FPM $framesPerMillisecond")
        }
    }

    /**
     * Derives the audio buffers per millisecond from the sample rate and the frames per buffer
     * of the mime type.
     */
    @VisibleForTesting
    fun calculateSpm(sampleRate: Int, mimeType: String?) {
        if (Log.isLoggable(TAG.apiSafe(), Log.INFO)) {
            Timber.i("calculateSpm() sampleRate:$sampleRate mimeType:$mimeType")
        }

        this.mimeType = mimeType
        this.sampleRate = sampleRate
        // Audio frames per buffer for the codec, or -1 when the mime type is not recognised.
        val calculatedMillisecondValue = getFramesForMimeType(mimeType)
        if (calculatedMillisecondValue > -1) {
            // Example: 48000 Hz with mp4a (1024 frames) gives 48000 / 1024 / 1000 = 0.046875
            // buffers per millisecond.
            samplesPerMillisecond = (sampleRate / calculatedMillisecondValue) / MILLISECONDS
        } else {
            // Stores -1, which turns audio counting off until a supported format arrives.
            samplesPerMillisecond = calculatedMillisecondValue
            if (Log.isLoggable(TAG.apiSafe(), Log.WARN)) {
                Timber.w("Unsupported Audio mimeType:$mimeType")
            }
        }
        if (Log.isLoggable(TAG.apiSafe(), Log.DEBUG)) {
            Timber.d("calculateSpm | sampleRate: $sampleRate - SPM $samplesPerMillisecond")
        }
    }

    private fun getFramesForMimeType(mimeType: String?): Float {
        return when {
            // Matching is case-sensitive substring search, "eac3" is tested before "mp4a", and a
            // null mime type yields -1.
            mimeType?.contains("eac3", ignoreCase = false) ?: false -> AC3_FRAMES
            mimeType?.contains("mp4a", ignoreCase = false) ?: false -> AAC_FRAMES
            else -> -1F
        }
    }

    @VisibleForTesting
    fun logErrorIfDeltaAhead(videoDelta: Double, audioDelta: Float) {
        // Video is checked first, so if both deltas exceed their thresholds in the same tick, only
        // the video error is reported.
        if (videoDelta > videoThreshold && !thresholdErrorLogged) {
            logTimberError("VideoFrameCounterDelta exceeded threshold of $videoThreshold : $videoDelta")
        } else if (audioDelta > audioThreshold && !thresholdErrorLogged) {
            logTimberError("AudioFrameCounterDelta exceeded threshold of $audioThreshold : $audioDelta")
        }
    }

    @VisibleForTesting
    fun logTimberError(errorMessage: String) {
        // Set before logging, so each media gets at most one threshold error.
        thresholdErrorLogged = true
        Timber.e(errorMessage)
    }

    @VisibleForTesting
    fun onTimeChanged(time: Long) {
        if (Log.isLoggable(TAG.apiSafe(), Log.INFO)) {
            Timber.i("onTimeChanged() time:$time")
        }

        // The first tick after construction returns 0, so it only sets the time baseline.
        val elapsedMilliseconds = recordElapsedTime(time)

        // The delta uses the rates in force before this tick's recalculations, so a new frame rate
        // or audio format only affects the next tick.
        val bufferDeltaPair = calculateBufferDelta(elapsedMilliseconds, videoPlayer.videoBufferCount, videoPlayer.audioBufferCount)
        if (Log.isLoggable(TAG.apiSafe(), Log.DEBUG)) {
            Timber.d("onTimeChanged | elapsedTime:${elapsedMilliseconds} videoBufferDelta:${bufferDeltaPair.first} audioBufferDelta:${bufferDeltaPair.second}")
        }

        if (recalculateFpm == true) {
            // The frame rate changed since the last calculation, so recalculate fpm.
            calculateFpm(videoPlayer.frameRate)
        }

        // Recomputes only when the codec or the sample rate differs from the last values used,
        // which avoids repeating the work on every tick.
        audioFormat?.takeIf { audioFormat ->
            audioFormat.sampleMimeType != mimeType || audioFormat.sampleRate != sampleRate
        }?.let { audioFormat ->
            calculateSpm(audioFormat.sampleRate, audioFormat.sampleMimeType)
        }

        // Deltas are published on every handled tick, including zeros for sides whose rate is not
        // yet known.
        events.debugEvents().videoBufferCounterOutOfSync(bufferDeltaPair.first)
        events.debugEvents().audioBufferCounterOutOfSync(bufferDeltaPair.second.toDouble())

        logErrorIfDeltaAhead(bufferDeltaPair.first, bufferDeltaPair.second)
    }

    @VisibleForTesting
    fun recordElapsedTime(newTime: Long): Long {
        if (Log.isLoggable(TAG.apiSafe(), Log.INFO)) {
            Timber.i("recordElapsedTime() newTime:$newTime")
        }

        // Example: ticks at 1000 then 1500 return 0, then 500.
        if (lastSeenTime <= -1) {
            lastSeenTime = newTime
            return 0
        }
        val deltaTime = (newTime - lastSeenTime)
        lastSeenTime = newTime
        if (Log.isLoggable(TAG.apiSafe(), Log.DEBUG)) {
            Timber.d("recordElapsedTime | lastSeenTime:$lastSeenTime deltaTime:$deltaTime")
        }

        return deltaTime
    }

    @VisibleForTesting
    fun onNewMedia(uri: Uri) {
        if (Log.isLoggable(TAG.apiSafe(), Log.INFO)) {
            Timber.i("onNewMedia() uri:$uri")
        }
        // Resets the expected totals and rates and clears the error flag, so counting starts again
        // from zero for the new media.
        millisecondsPlayedVideo = 0
        millisecondsPlayedAudio = 0
        videoBuffersPlayed = 0.0
        audioBuffersPlayed = 0F
        thresholdErrorLogged = false
        framesPerMillisecond = -1.0
        samplesPerMillisecond = -1F
        // Clearing the mime type makes the next tick recompute the audio rate from the current
        // audioFormat.
        mimeType = null
        // Requests a frame-rate recalculation only if a rate was seen before; if not, the first
        // rate event still computes it directly.
        if (recalculateFpm != null) {
            recalculateFpm = true
        }
    }

    @VisibleForTesting
    fun onSeek(timePair: TimePair) {
        if (Log.isLoggable(TAG.apiSafe(), Log.INFO)) {
            Timber.i("onSeek() $timePair")
        }

        // Counts play up to the position where the seek started, then moves the baseline to the
        // seek target so the skipped span is not counted as played.
        val elapsedTime = timePair.oldTime - lastSeenTime
        lastSeenTime = timePair.newTime

        // The result is discarded; this call only advances the running totals, and no debug event
        // or threshold check is done on seek.
        calculateBufferDelta(elapsedTime, videoPlayer.videoBufferCount, videoPlayer.audioBufferCount)
        if (Log.isLoggable(TAG.apiSafe(), Log.DEBUG)) {
            Timber.d("onSeek | elapsedTime:$elapsedTime  this.lastSeenTime $lastSeenTime")
        }
    }

    /**
     * Updates the change in framerate, and sets recalculate fpm flag to wait for reported frame
     * rate to settle
     */
    @VisibleForTesting
    fun onFrameRateChanged(newFrameRate: Double) {
        if (Log.isLoggable(TAG.apiSafe(), Log.INFO)) {
            Timber.i("onFrameRateChanged() newFrameRate:$newFrameRate")
        }
        if (Log.isLoggable(TAG.apiSafe(), Log.DEBUG)) {
            Timber.d("onFrameRateChanged | actualVideoBuffers:${videoPlayer.videoBufferCount}")
        }
        // Only the first rate is applied immediately; later changes are deferred to the next time
        // tick.
        if (recalculateFpm == null) {
            // Initial frame rate set
            calculateFpm(newFrameRate)
        } else {
            // flag to recalculate after the framerate has settled
            // -- avoid multiple calculations of frame rate
            recalculateFpm = true
        }
    }

    companion object {
        private const val TAG = "BufferCounterDelegate"
        private const val AC3_FRAMES: Float = 1536F
        private const val AAC_FRAMES: Float = 1024F
        private const val MILLISECONDS: Float = 1000F
        const val UNSET: Int = -1
    }
}
