/*
 * Authorizes playback through a TV-provider lookup. prepare asks tvePlaybackProvider about the
 * configured adobeResource and fails with NotAuthenticated unless the user is logged in, while
 * authorize looks up a given url instead. Both store their result in tvePlayback, which
 * fetchAuthorization turns into AuthorizationData, so one of them must run first or the data
 * carries a null resource and token. Conviva media parameters pass through unchanged.
 */
package com.solrotix.media.init.flows

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationDataTokenType
import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.media.VideoResolution
import com.solrotix.logging.LogTag
import com.solrotix.media.init.AbstractPlaybackStarter
import com.solrotix.media.init.CaptionPreferences
import com.solrotix.media.init.PlaybackFlowListener
import com.solrotix.media.init.ad.StreamsAdParameters
import com.solrotix.media.init.error.PlaybackError
import com.solrotix.media.init.tve.TVEPlayback
import com.solrotix.media.init.tve.TvePlaybackProvider
import com.solrotix.media.init.tve.TveTokenType2
import com.solrotix.media.init.wrapper.EspnPlaybackServiceWrapper

class TveV1Flow(
        private val adobeResource: String,
        private val tvePlaybackProvider: TvePlaybackProvider,
        playbackService: EspnPlaybackServiceWrapper,
        preferencesProvider: CaptionPreferences,
        adParameters: StreamsAdParameters?,
        videoResolution: VideoResolution?,
        listener: PlaybackFlowListener?
) : AbstractPlaybackStarter(playbackService, preferencesProvider, adParameters, videoResolution, listener) {

    /**
     * Stays null until prepare or authorize stores a provider result; fetchAuthorization
     * reads it.
     */
    private var tvePlayback: TVEPlayback? = null

    /**
     * Replaces whatever prepare stored, so later fetchAuthorization calls reflect this url. A null
     * lookup result is stored as well, and no login check is made here.
     */
    override suspend fun authorize(url: String): AuthorizationData {
        LogTag.makeLogTag(this)
        tvePlayback = tvePlaybackProvider(url)
        LogTag.makeLogTag(this)
        return fetchAuthorization()
    }

    override fun fetchAuthorization(): AuthorizationData {

        val tveTokenType = tvePlayback?.tveTokenType
        val tveToken = tvePlayback?.tveTokenBase64
        val tveResource = tvePlayback?.resourceBase64

        LogTag.makeLogTag(this)
        // Only ONEID maps to OneId; ADOBE, a null type or no stored playback all map to Adobe. So
        // before any lookup the result is Adobe with a null token and resource.
        val tokenType = when (tveTokenType) {
            TveTokenType2.ONEID -> AuthorizationDataTokenType.OneId
            else -> AuthorizationDataTokenType.Adobe
        }

        LogTag.makeLogTag(this)
        val authorizationData = AuthorizationData(
            resource = tveResource,
            source = tokenType,
            value = tveToken
        )

        LogTag.makeLogTag(this)
        return authorizationData
    }

    /**
     * Stores the playback fetched for adobeResource; without a logged-in playback the session is
     * not prepared and NotAuthenticated is thrown.
     */
    override suspend fun prepare() {
        LogTag.makeLogTag(this)
        val newTvePlayback = tvePlaybackProvider(adobeResource)
        LogTag.makeLogTag(this)
        tvePlayback = newTvePlayback
        LogTag.makeLogTag(this)
        // Comparing with true makes a null lookup fail the same way as loggedIn false.
        if (newTvePlayback?.loggedIn != true) throw PlaybackError.NotAuthenticated()
    }

    override fun transformMediaParameters(mediaParameters: PlaybackSession.ConvivaMediaParameters?): PlaybackSession.ConvivaMediaParameters? {
        return mediaParameters
    }
}
