package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.StreamSampleTelemetryClient
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.adapters.PlaybackMetrics
import javax.inject.Provider

/**
 * The [StreamSampler] that posts each sample to the telemetry service's stream sample endpoint:
 * the playlist's telemetry tracking data as the server's part, the playback, the playhead, the
 * bitrate, the time and the player's state as the client's. A playback whose context disables
 * stream samples, or that has no context, is not sampled; a failed post is logged.
 */
internal class DefaultStreamSampler(
    private val telemetryClient: StreamSampleTelemetryClient,
    private val accessTokenProvider: AccessTokenProvider,
    private val transactionProvider: Provider<ServiceTransaction>
) : StreamSampler {

    override fun sample(mediaItem: MediaItem, playlist: MediaItemPlaylist, metrics: PlaybackMetrics) {
        val context = mediaItem.playbackContext ?: return
        if (context.areTelemetryStreamSamplesDisabled()) return
        val transaction = transactionProvider.get()
        val sample = StreamSample(
            playlist.getTrackingData(MediaAnalyticsKey.telemetry, includeActiveSource = true),
            StreamSampleTelemetryData(
                context.playbackSessionId,
                context.interactionId,
                metrics.currentPlayhead,
                metrics.currentBitrate,
                System.currentTimeMillis(),
                metrics.playbackState.name
            )
        )
        accessTokenProvider.getAccessToken(transaction)
            .flatMap { token ->
                telemetryClient.postEvents(transaction, mapOf("{accessToken}" to token), sample, StreamSample::class.java, false)
            }
            .subscribe { _, error -> error?.let { transaction.e(this, "sample", it) } }
    }
}
