/*
 * Declares a playback service that adds authorization. One call fetches authorization data for an
 * optional content id. The other turns a content id, its auth flows, and its ad, analytics,
 * trailer, live, download and age-band options into a controllable playback session, reporting to
 * an optional listener.
 */
package com.solrotix.media.init

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import com.solrotix.media.init.ad.StreamsAdParameters
import com.solrotix.media.init.unauth.ShieldClipsPlaybackParameters

interface AuthorizingPlaybackService : PlaybackService {
    suspend fun fetchAuthorization(contentId: String?): AuthorizationData?

    suspend fun authorizeWithOptions(
        contentId: String,
        authFlows: List<String>,
        clipsParams: ShieldClipsPlaybackParameters?,
        providerId: String?,
        startPos: PositionType,
        convivaInitParameters: PlaybackSession.ConvivaInitParameters?,
        convivaMediaParameters: PlaybackSession.ConvivaMediaParameters?,
        featureFlags: StreamsAdParameters?,
        isTrailer: Boolean,
        isLiveChannel: Boolean,
        includeOovEpisodes: Boolean,
        isDownload: Boolean,
        campaignId: String?,
        listener: PlaybackFlowListener?,
        ageBand: PlaybackSession.AgeBand?
    ): PlaybackSessionControl
}
