/*
 * Builds a new ExoPlaybackSessionDataSource on every get(), wiring each of its suppliers to an
 * injected provider so that values are resolved only when read. Media availability is computed on
 * demand from the current player and media preferences, and current media info is derived from
 * that same computation. Breaks come from an optional ad helper, and editorial markers come from
 * the current media item's payload. Both fall back to an empty list when any link in their chain
 * is null.
 */
package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.sdk.payload
import com.evtetec.dmp.internal.sdk.toMarkerInfoList
import com.evtetec.dmp.media3.ads.SgaiPlayerHelper
import javax.inject.Provider

internal class ExoPlaybackSessionDataSourceProvider(
    private val thumbnailInfoProvider: ThumbnailInfoProvider,
    private val sessionState: () -> PlaybackSessionState,
    private val timelineInfoProvider: Provider<TimelineInfo>,
    private val mediaPreferencesInfo: () -> MediaPreferencesInfo,
    private val playerProvider: Provider<ExoPlayer>,
    private val mediaItemPayloadProvider: Provider<MediaItemPayload?>,
    private val authorizationTypeProvider: () -> AuthorizationType,
    private val programInfoProvider: ProgramInfoProvider,
    private val sgaiPlayerHelperProvider: Provider<SgaiPlayerHelper?>,
    private val mediaAvailabilityInfoProvider: MediaAvailabilityInfoProvider
) : Provider<PlaybackSessionDataSource> {
    override fun get(): PlaybackSessionDataSource {
        // The getPrograms lambda ignores the TimelineInfo it is given and calls
        // programInfoProvider without arguments.
        return ExoPlaybackSessionDataSource(
            thumbnailInfoProvider = thumbnailInfoProvider,
            sessionState = sessionState,
            timeline = { timelineInfoProvider.get() },
            mediaPreferencesInfo = mediaPreferencesInfo,
            mediaAvailabilityInfo = { mediaAvailability() },
            mediaCurrentInfo = { mediaAvailability().mediaCurrentInfo() },
            authorizationType = authorizationTypeProvider,
            getPrograms = { programInfoProvider.getPrograms() },
            getBreaks = { sgaiPlayerHelperProvider.get()?.breaks ?: emptyList() },
            editorialMarkers = { mediaItemPayloadProvider.get()?.sdkMediaItem?.payload()?.stream?.editorial?.toMarkerInfoList() ?: emptyList() }
        )
    }

    /**
     * Fetches the player and preferences anew on each call, so reading mediaAvailability and
     * mediaCurrent on the data source each triggers a separate full computation.
     */
    private fun mediaAvailability() =
        mediaAvailabilityInfoProvider.mediaAvailability(
            player =  playerProvider.get(),
            mediaPreferencesInfo = mediaPreferencesInfo()
        )
}
