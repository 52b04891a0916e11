/*
 * Listens to media3 media-source load events and forwards each one that carries a track format to
 * the player's MediaSourceEvents, as a Track plus a translated selection reason. Every callback
 * follows the same path: drop events without a format, convert the Format through the
 * TrackFactory, map the integer selection reason to a Reason value, then call the matching
 * notification. Load starts also feed the chunk's media duration to the optional
 * ChunkDownloadMonitor, and load errors on ad periods are not forwarded.
 */
package com.fentatia.player.exo.framework

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener

import com.fentatia.player.PlayerEvents
import com.fentatia.player.exo.bandwidthmeter.ChunkDownloadMonitor
import com.fentatia.player.player.tracks.MediaSourceEvents
import com.fentatia.player.tracks.Track
import com.fentatia.player.tracks.TrackFactory

import java.io.IOException

import timber.log.Timber

class AdaptiveMediaSourceEvents(
    private val events: PlayerEvents,
    private val trackFactory: TrackFactory,
    private val chunkDownloadMonitor: ChunkDownloadMonitor?
) : MediaSourceEventListener {
    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData
    ) {
        // Loads without a track format, such as manifest loads, are dropped here and in every
        // other callback before any conversion.
        val trackFormat = mediaLoadData.trackFormat ?: return
        val format = getTrack(trackFormat)
        val reason = convertExoReasonToBamReason(mediaLoadData.trackSelectionReason)
        events.mediaSourceEvents.trackFormatChanged(format, reason)
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        val trackFormat = mediaLoadData.trackFormat ?: return
        val format = getTrack(trackFormat)
        val reason = convertExoReasonToBamReason(mediaLoadData.trackSelectionReason)
        events.mediaSourceEvents.canceledLoadingNewTrack(format, reason)
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        val trackFormat = mediaLoadData.trackFormat ?: return
        val format = getTrack(trackFormat)
        val reason = convertExoReasonToBamReason(mediaLoadData.trackSelectionReason)
        events.mediaSourceEvents.completeLoadingNewTrack(format, reason)
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        val trackFormat = mediaLoadData.trackFormat ?: return
        // Errors while loading an ad period are swallowed here, so only content load errors reach
        // the listeners.
        if (mediaPeriodId?.isAd() == true) return
        val format = getTrack(trackFormat)
        val reason = convertExoReasonToBamReason(mediaLoadData.trackSelectionReason)
        events.mediaSourceEvents.errorLoadingNewTrack(format, reason)
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        val trackFormat = mediaLoadData.trackFormat ?: return
        // Records the chunk's media span in milliseconds against its DataSpec, e.g. a chunk from
        // 12000 to 18000 ms adds 6000; skipped when no monitor was given.
        chunkDownloadMonitor?.addDuration(loadEventInfo.dataSpec, mediaLoadData.mediaEndTimeMs - mediaLoadData.mediaStartTimeMs)
        val format = getTrack(trackFormat)
        val reason = convertExoReasonToBamReason(mediaLoadData.trackSelectionReason)
        events.mediaSourceEvents.startedLoadingNewTrack(format, reason)
    }

    override fun onUpstreamDiscarded(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId,
        mediaLoadData: MediaLoadData
    ) {
        // Discards are only logged at debug level; nothing is forwarded.
        Timber.d("onUpstreamDiscarded")
    }

    private fun getTrack(trackFormat: Format): Track = trackFactory.fromFormat(trackFormat)

    /**
     * Maps the media3 selection reason constants one-to-one; C.SELECTION_REASON_UNKNOWN and any
     * custom value become Reason.Unknown.
     */
    private fun convertExoReasonToBamReason(reason: Int): MediaSourceEvents.Reason {
        return when (reason) {
            C.SELECTION_REASON_INITIAL -> MediaSourceEvents.Reason.Initial
            C.SELECTION_REASON_MANUAL -> MediaSourceEvents.Reason.Manual
            C.SELECTION_REASON_ADAPTIVE -> MediaSourceEvents.Reason.Adaptive
            C.SELECTION_REASON_TRICK_PLAY -> MediaSourceEvents.Reason.TrickPlay
            else -> MediaSourceEvents.Reason.Unknown
        }
    }
}
