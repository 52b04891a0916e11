/*
 * Groups the inputs for one playback rights check: the ids, the ad tracking selection, the airing
 * and the authorization data.
 */
package com.evtetec.dmp.internal.sdk

import com.evtetec.dmp.AuthorizationData
import com.jalnovo.sdk.media.PlaybackRightsAiring

data class PlaybackRightsCheckParams(
    val playbackId: String,
    val playbackSessionId: String,
    val adTracking: PlaybackSelectionAdTracking,
    val airing: PlaybackRightsAiring,
    val authorizationData: AuthorizationData,
)
