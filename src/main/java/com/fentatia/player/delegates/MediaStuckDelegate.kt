/*
 * Watches a playing player for playback that stops advancing and raises a fatal error when it
 * stays stuck. Player events set a playing flag and a buffered flag. While playing, a timer built
 * on Observable.interval samples the position and the audio and video buffer counters and compares
 * them with the previous sample. Checks where an enabled signal did not move are counted in a row,
 * and reaching the configured limit stops the timer and emits a mapped exception. When the
 * configuration is disabled, nothing subscribes and the timer never starts.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.error.MediaStuckException
import com.jalvivik.androidmediaplugin.data.BreakContentType2
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MediaStuckDelegate(
    private val mediaStuckConfiguration: MediaStuckConfiguration,
    private val btmpErrorMapper: BTMPErrorMapper,
    private val videoPlayer: VideoPlayer,
    private val playerEvents: PlayerEvents
) : ControllerDelegate {

    companion object {
        const val DEFAULT_STUCK_CHECK_FREQUENCY_MS = 3000L
        const val DEFAULT_FAILED_CHECK_BEFORE_ERROR = 3

        /**
         * These labels are joined with spaces into the exception message, for example "playback
         * timeline audio buffer".
         */
        const val CAUSE_TIMELINE = "playback timeline"
        const val CAUSE_AUDIO_BUFFER = "audio buffer"
        const val CAUSE_VIDEO_BUFFER = "video buffer"
    }

    /**
     * Number of failing checks in a row; a healthy check resets it to 0, and so does firing the
     * exception.
     */
    internal var checkCount = 0
    internal var buffered = false
    internal var isPlaying = false
    internal var playbackTime : Long = 0
    internal var videoBufferCount = 0
    internal var audioBufferCount = 0
    /**
     * Non-null only while the timer runs; startTimer uses it to avoid a second timer.
     */
    internal var timerDisposable: Disposable? = null
    /**
     * Content type of the last entry of the active break session list; null when the list is empty
     * or has no break data.
     */
    internal var breakContentType: BreakContentType2? = null

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        timber.log.Timber.i("MediaStuckDelegate initialize with config: $mediaStuckConfiguration")
        if(!mediaStuckConfiguration.enabled)
            return

        // ExoPlayer reports buffering through a different event than other players; both feed the
        // same flag.
        if(videoPlayer.playerName == "ExoPlayer") {
            playerEvents.onBufferedTimeChanged().subscribe {
                onBufferedTimeChanged(it)
            }
        } else {
            playerEvents.onTotalBufferedDurationChanged().subscribe{
                onBufferedTimeChanged(it)
            }
        }

        // Each of the following events means playback is not progressing
        playerEvents.onPlayerBuffering().map { false }.subscribe {
            setPlayingState(it)
        }
        // Only this event passes its Boolean through, so it is the only one that can start the
        // timer.
        playerEvents.onPlaybackChanged().subscribe {
            setPlayingState(it)
        }
        playerEvents.onPlaybackIdle().map { false }.subscribe {
            setPlayingState(it)
        }
        playerEvents.onPlaybackEnded().map { false }.subscribe {
            setPlayingState(it)
        }
        playerEvents.onFatalPlaybackException().map { false }.subscribe {
            setPlayingState(it)
        }
        playerEvents.analyticsEvents().onCleanUpForNextSession().map { false }.subscribe {
            setPlayingState(it)
        }
        playerEvents.insertionEvents().onActiveBreakSessionChanged().subscribe {
            breakContentType = it.lastOrNull()?.breakData?.contentType
        }
    }

    private fun onBufferedTimeChanged(bufferState: Long) {
        // A zero or negative value pauses stuck checks without stopping the timer.
        buffered = bufferState > 0
    }

    private fun setPlayingState(isPlaying: Boolean) {
        this.isPlaying = isPlaying

        // Repeated true events leave a running timer alone; false disposes it.
        if (isPlaying) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    private fun checkState() {
        val currentPlaybackTime = currentPosition()
        val currentAudioBufferedCount = videoPlayer.audioBufferCount
        val currentVideoBufferedCount = videoPlayer.videoBufferCount

        // When these flags are not both true, the baseline is still refreshed below, so the next
        // check compares against fresh values.
        if (buffered && isPlaying){
            val timeChanged = currentPlaybackTime != playbackTime
            // These are deltas from the last sample; for example, 40 before and 40 now gives 0,
            // which flags the audio buffer.
            val audioBufferChanged = currentAudioBufferedCount - audioBufferCount
            val videoBufferChanged = currentVideoBufferedCount - videoBufferCount
            val cause = getCause(timeChanged, audioBufferChanged, videoBufferChanged)
            // The list is empty when every enabled signal moved, or when no signal is enabled.
            if(cause.isNotEmpty()) {
                checkCount ++
                val failedCheckMessage = cause.joinToString(" ")
                timber.log.Timber.d("MediaStuckDelegate stuck, \nvideo buffer count changed $videoBufferChanged \naudio buffer count changed $audioBufferChanged \nplayback time changed $timeChanged \nfailed check $failedCheckMessage")
                maybeFireException(failedCheckMessage)
            } else{
                timber.log.Timber.d("MediaStuckDelegate not stuck, \nvideo buffer count changed $videoBufferChanged \naudio buffer count changed $audioBufferChanged \nplayback time changed $timeChanged \nfailed check $checkCount")
                checkCount = 0
            }
        }
        updateState(currentPlaybackTime, currentAudioBufferedCount, currentVideoBufferedCount)
    }

    private fun getCause(playbackTimeChanged: Boolean, audioBufferCountChanged: Int, videoBufferCountChanged: Int) : List<String>{
        val causes = ArrayList<String>()

        // Each signal counts only when the configuration enables it.
        if (mediaStuckConfiguration.considerTimeline && !playbackTimeChanged) {
            causes.add(CAUSE_TIMELINE)
        }
        if (mediaStuckConfiguration.considerAudioBuffer && audioBufferCountChanged == 0) {
            causes.add(CAUSE_AUDIO_BUFFER)
        }
        if (mediaStuckConfiguration.considerVideoBuffer && videoBufferCountChanged == 0) {
            causes.add(CAUSE_VIDEO_BUFFER)
        }
        return causes
    }

    private fun maybeFireException(cause: String) {
        // With a limit of 3, the third failing check in a row fires; a limit of 0 or less fires on
        // the first.
        if (checkCount >= mediaStuckConfiguration.mediaStuckFailedCheckBeforeError) {
            checkCount = 0
            stopTimer()
            timber.log.Timber.e("MediaStuckDelegate fatally stuck")
            // The same mapped exception goes to the fatal stream first, then to the playback
            // stream.
            val e = btmpErrorMapper.toBTMPException(MediaStuckException("MediaStuckException caused by: $cause"))
            playerEvents.fatalPlaybackException(e)
            playerEvents.playbackException(e)
        }
    }

    private fun startTimer() {
        if (timerDisposable == null) {
            timber.log.Timber.d("MediaStuckDelegate starting timer")
            // Takes a baseline now, so the first tick compares against values from when the timer
            // started, not from an earlier run.
            updateState()
            // interval emits first after one full period, so the first check happens one frequency
            // after the start.
            timerDisposable = playerEvents.prepareObservable(
                Observable.interval(
                    mediaStuckConfiguration.mediaStuckCheckFrequencyMs,
                    TimeUnit.MILLISECONDS,
                    Schedulers.io()
                ).hide()
            ).subscribe {
                checkState()
            }
        } else {
            timber.log.Timber.d("MediaStuckDelegate not starting timer, it was running already")
        }
    }

    private fun stopTimer() {
        val disposable = timerDisposable
        if (disposable != null) {
            timber.log.Timber.d("MediaStuckDelegate ending timer")
            disposable.dispose()
            timerDisposable = null
        }
    }

    /**
     * The defaults read live player values when called without arguments.
     */
    private fun updateState(
        currentPlaybackTime: Long = this.currentPosition(),
        currentAudioBufferedCount: Int = videoPlayer.audioBufferCount,
        currentVideoBufferedCount: Int = videoPlayer.videoBufferCount)
    {
        playbackTime = currentPlaybackTime
        audioBufferCount = currentAudioBufferedCount
        videoBufferCount = currentVideoBufferedCount
    }

    /**
     * Reports ad position when an ad plays with no known break type, or during a DynamicAds break;
     * otherwise it reports content position.
     */
    internal fun currentPosition(): Long =
        if (videoPlayer.isPlayingAd() && breakContentType == null) videoPlayer.adPosition
        else if (breakContentType == BreakContentType2.DynamicAds) videoPlayer.adPosition
        else videoPlayer.contentPosition

    /**
     * Only the timer stops here; isPlaying keeps its value, and a later true playback event
     * restarts the checks.
     */
    override fun onLifecycleStop() {
        stopTimer()
    }
}
