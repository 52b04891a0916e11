/*
 * Wraps a DefaultLoadControl and delegates buffering, allocation and back-buffer decisions to it,
 * adding two switches the player can flip at runtime. Turning off continueLoading stops further
 * loading, and turning off startPlaybackBeforeUserInteraction keeps playback from starting except
 * when rebuffering. The PlayerId and Parameters overloads unpack or drop their arguments and fall
 * through to the older overloads, which call the delegate. It can also report the delegate's
 * private target buffer size through cached reflection, and keep a fixed 8 s back buffer for
 * seeking after a pause.
 */
package com.fentatia.player.exo.framework

import androidx.media3.common.Timeline
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.DefaultAllocator

import java.lang.reflect.Field

import timber.log.Timber

class BamLoadControl(
    private val delegate: DefaultLoadControl,
    val keepBackBufferToSeekAfterPausing: Boolean
) : LoadControl {

    // When false, shouldContinueLoading returns false without consulting the delegate.
    var continueLoading = true
    /**
     * When false, playback may start only to end a rebuffer; the initial start is held back until
     * this is set true.
     */
    var startPlaybackBeforeUserInteraction = true

    fun shouldContinueBufferingSegments(shouldContinueLoading: Boolean) {
        continueLoading = shouldContinueLoading
    }

    fun shouldStartPlaybackBeforeUserInteraction(shouldStartPlaybackBeforeUserInteraction: Boolean) {
        startPlaybackBeforeUserInteraction = shouldStartPlaybackBeforeUserInteraction
    }

    /**
     * Returns -1 when the reflective read fails, for example if the delegate has no
     * targetBufferBytes field.
     */
    val targetBufferSize: Int
        get() {
            try {
                return getValueWithReflection()
            } catch (e: Exception) {
                Timber.d(e)
            }
            return -1
        }

    /**
     * Assumes the delegate's allocator is a DefaultAllocator; any other type makes the cast throw
     * ClassCastException.
     */
    val totalBytesAllocated: Int
        get() = (allocator as DefaultAllocator).totalBytesAllocated

    /**
     * Cached after the first lookup, so reflection resolves and unlocks the private field only
     * once per instance.
     */
    private var targetBufferDeclaredField: Field? = null

    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun getValueWithReflection(): Int {
        if (targetBufferDeclaredField == null) {
            val field = delegate.javaClass.getDeclaredField("targetBufferBytes")
            targetBufferDeclaredField = field
            field.isAccessible = true
        }
        return targetBufferDeclaredField!!.getInt(delegate)
    }

    @Deprecated(message = "Use onTracksSelected(LoadControl.Parameters, TrackGroupArray, Array<ExoTrackSelection>)")
    override fun onTracksSelected(
        playerId: PlayerId,
        timeline: Timeline,
        mediaPeriodId: MediaSource.MediaPeriodId,
        renderers: Array<Renderer>,
        trackGroups: TrackGroupArray,
        trackSelections: Array<ExoTrackSelection>
    ) {
        // Drops the PlayerId and routes to the five-argument overload, which passes everything to
        // the delegate.
        onTracksSelected(
            timeline,
            mediaPeriodId,
            renderers,
            trackGroups,
            trackSelections
        )
    }

    override fun onPrepared() {
        delegate.onPrepared()
    }

    /**
     * This and the other PlayerId overloads below ignore the id and run the single-player version.
     */
    override fun onPrepared(id: PlayerId) {
        onPrepared()
    }

    override fun onReleased() {
        delegate.onReleased()
    }

    override fun onReleased(id: PlayerId) {
        onReleased()
    }

    override fun onStopped() {
        delegate.onStopped()
    }

    override fun onStopped(id: PlayerId) {
        onStopped()
    }

    override fun onTracksSelected(
        timeline: Timeline,
        mediaPeriodId: MediaSource.MediaPeriodId,
        renderers: Array<Renderer>,
        trackGroups: TrackGroupArray,
        trackSelections: Array<ExoTrackSelection>
    ) {
        delegate.onTracksSelected(timeline, mediaPeriodId, renderers, trackGroups, trackSelections)
    }

    override fun onTracksSelected(
        params: LoadControl.Parameters,
        trackGroups: TrackGroupArray,
        trackSelections: Array<ExoTrackSelection>
    ) {
        // error() throws IllegalStateException whenever this Parameters overload is called; only
        // the other track-selection overloads reach the delegate.
        error("onTracksSelected not implemented")
    }

    override fun getAllocator(): Allocator = delegate.allocator

    /**
     * With the flag set, the delegate's setting is replaced by a fixed 8,000,000 µs, so content
     * just behind the position stays buffered.
     */
    override fun getBackBufferDurationUs(): Long =
        if (keepBackBufferToSeekAfterPausing) {
            //Keep back buffer for seeking purposes when pausing playback.
            SEEK_AFTER_PAUSING_BACK_BUFFER_DURATION
        } else {
            delegate.backBufferDurationUs
        }

    override fun getBackBufferDurationUs(id: PlayerId): Long = backBufferDurationUs

    override fun retainBackBufferFromKeyframe(): Boolean = delegate.retainBackBufferFromKeyframe()

    override fun retainBackBufferFromKeyframe(id: PlayerId): Boolean {
        return retainBackBufferFromKeyframe()
    }

    override fun shouldContinueLoading(params: LoadControl.Parameters): Boolean {
        return shouldContinueLoading(params.playbackPositionUs, params.bufferedDurationUs, params.playbackSpeed)
    }

    override fun shouldContinueLoading(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        playbackSpeed: Float
    ): Boolean {
        return if (continueLoading) {
            delegate.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed)
        } else {
            false
        }
    }

    override fun shouldContinuePreloading(
        timeline: Timeline,
        id: MediaSource.MediaPeriodId,
        positionUs: Long
    ): Boolean {
        // Warns on every call and answers false, so no playlist item is preloaded.
        Log.w(
            "LoadControl",
            "shouldContinuePreloading needs to be implemented when playlist preloading is enabled"
        )
        return false
    }

    override fun shouldStartPlayback(params: LoadControl.Parameters): Boolean {
        return shouldStartPlayback(
            params.timeline,
            params.mediaPeriodId,
            params.bufferedDurationUs,
            params.playbackSpeed,
            params.rebuffering,
            params.targetLiveOffsetUs
        )
    }

    override fun shouldStartPlayback(
        timeline: Timeline,
        mediaPeriodId: MediaSource.MediaPeriodId,
        bufferedDurationUs: Long,
        playbackSpeed: Float,
        rebuffering: Boolean,
        targetLiveOffsetUs: Long
    ): Boolean {
        // Rebuffering always defers to the delegate; otherwise the delegate is asked only if
        // startPlaybackBeforeUserInteraction is true. E.g. rebuffering=false with the flag false
        // returns false even with a full buffer.
        return if (rebuffering || startPlaybackBeforeUserInteraction) {
            delegate.shouldStartPlayback(
                bufferedDurationUs,
                playbackSpeed,
                rebuffering,
                targetLiveOffsetUs
            )
        } else {
            false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onTracksSelected(
        renderers: Array<Renderer>,
        trackGroups: TrackGroupArray,
        trackSelections: Array<ExoTrackSelection>
    ) {
        // Like the Parameters overload, this throws IllegalStateException; the deprecated
        // four-argument shouldStartPlayback below does too.
        error("onTracksSelected not implemented")
    }

    @Deprecated("Deprecated in Java")
    override fun shouldStartPlayback(
        bufferedDurationUs: Long,
        playbackSpeed: Float,
        rebuffering: Boolean,
        targetLiveOffsetUs: Long
    ): Boolean {
        error("shouldStartPlayback not implemented")
    }

    companion object {
        /**
         * 8000 ms converted to microseconds, 8,000,000 µs, the unit LoadControl uses for
         * back-buffer durations.
         */
        val SEEK_AFTER_PAUSING_BACK_BUFFER_DURATION = Util.msToUs(8000)
    }
}
