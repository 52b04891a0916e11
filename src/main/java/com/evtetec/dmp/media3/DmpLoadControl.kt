/*
 * Wraps a DefaultLoadControl so that buffering decisions pass through to it unchanged, except that
 * an external callback can veto loading and preloading. Each LoadControl method forwards to the
 * delegate. The three loading checks first consult the callback and return false without asking
 * the delegate when it says stop. Allocation, back-buffer policy, playback start and lifecycle
 * notifications come solely from the delegate, so all buffer state lives in that one object.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.Allocator

/**
 * Apart from the callback, this class keeps no state of its own, so the delegate's thresholds and
 * allocator are the single source of buffering decisions.
 */
class DmpLoadControl(
    private val delegate: DefaultLoadControl,
    private val shouldContinueLoadingProvider: () -> Boolean
) : LoadControl {
    // Read on every call so loading can be paused from outside
    val shouldContinueLoading: Boolean
        get() = shouldContinueLoadingProvider()

    /**
     * The player draws sample memory from this allocator, so returning the delegate's own
     * allocator keeps the delegate's byte-based fullness checks consistent with what is actually
     * buffered.
     */
    override fun getAllocator(): Allocator {
        return delegate.allocator
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepared() {
        delegate.onPrepared()
    }

    @Deprecated("Deprecated in Java")
    override fun onTracksSelected(
        timeline: Timeline,
        mediaPeriodId: MediaSource.MediaPeriodId,
        renderers: Array<out Renderer>,
        trackGroups: TrackGroupArray,
        trackSelections: Array<out ExoTrackSelection>
    ) {
        delegate.onTracksSelected(timeline, mediaPeriodId, renderers, trackGroups, trackSelections)
    }

    @Deprecated("Deprecated in Java")
    override fun onTracksSelected(
        playerId: PlayerId,
        timeline: Timeline,
        mediaPeriodId: MediaSource.MediaPeriodId,
        renderers: Array<out Renderer>,
        trackGroups: TrackGroupArray,
        trackSelections: Array<out ExoTrackSelection>
    ) {
        delegate.onTracksSelected(timeline, mediaPeriodId, renderers, trackGroups, trackSelections)
    }

    @Deprecated("Deprecated in Java")
    override fun onTracksSelected(
        renderers: Array<out Renderer>,
        trackGroups: TrackGroupArray,
        trackSelections: Array<out ExoTrackSelection>
    ) {
        delegate.onTracksSelected(renderers, trackGroups, trackSelections)
    }

    @Deprecated("Deprecated in Java")
    override fun onStopped() {
        delegate.onStopped()
    }

    @Deprecated("Deprecated in Java")
    override fun onReleased() {
        delegate.onReleased()
    }

    @Deprecated("Deprecated in Java")
    override fun getBackBufferDurationUs(): Long {
        return delegate.getBackBufferDurationUs()
    }

    @Deprecated("Deprecated in Java")
    override fun retainBackBufferFromKeyframe(): Boolean {
        return delegate.retainBackBufferFromKeyframe()
    }

    @Deprecated("Deprecated in Java")
    override fun shouldContinueLoading(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        playbackSpeed: Float
    ): Boolean {
        // When the callback returns false, the delegate is not consulted at all, so its buffer
        // thresholds are ignored until the callback returns true again.
        if (!shouldContinueLoading) {
            return false
        }
        return delegate.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed)
    }

    override fun getBackBufferDurationUs(playerId: PlayerId): Long {
        return delegate.getBackBufferDurationUs(playerId)
    }

    override fun retainBackBufferFromKeyframe(playerId: PlayerId): Boolean {
        return delegate.retainBackBufferFromKeyframe(playerId)
    }

    override fun shouldContinueLoading(parameters: LoadControl.Parameters): Boolean {
        // This is the same veto as the deprecated overload: a false callback stops loading
        // whatever the buffered duration or playback speed in the parameters.
        if (!shouldContinueLoading) {
            return false
        }
        return delegate.shouldContinueLoading(parameters)
    }

    /**
     * Playback start is not gated by the callback, so while loading is paused the delegate can
     * still decide that the existing buffer is enough to start.
     */
    override fun shouldStartPlayback(parameters: LoadControl.Parameters): Boolean {
        return delegate.shouldStartPlayback(parameters)
    }

    override fun onPrepared(playerId: PlayerId) {
        delegate.onPrepared(playerId)
    }

    override fun onTracksSelected(parameters: LoadControl.Parameters, trackGroups: TrackGroupArray, trackSelections: Array<out ExoTrackSelection>) {
        delegate.onTracksSelected(parameters, trackGroups, trackSelections)
    }

    override fun onStopped(playerId: PlayerId) {
        delegate.onStopped(playerId)
    }

    override fun onReleased(playerId: PlayerId) {
        delegate.onReleased(playerId)
    }

    override fun shouldContinuePreloading(
        timeline: Timeline,
        mediaPeriodId: MediaSource.MediaPeriodId,
        bufferedDurationUs: Long
    ): Boolean {
        // Preloading of upcoming periods is vetoed the same way, so one false result from the
        // callback stops both current and ahead-of-time buffering.
        if (!shouldContinueLoading) {
            return false
        }
        return delegate.shouldContinuePreloading(timeline, mediaPeriodId, bufferedDurationUs)
    }

}
