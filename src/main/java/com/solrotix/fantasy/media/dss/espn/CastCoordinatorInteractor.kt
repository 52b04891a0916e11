/*
 * Exposes the playback state a cast coordinator reads from its host, such as video type, auth
 * flow, media, airing, seek position and player readiness, and receives cast connection changes.
 */
package com.solrotix.fantasy.media.dss.espn

import android.app.Activity

import com.solrotix.android.media.model.PlayerViewType
import com.solrotix.watchespn.sdk.Airing

interface CastCoordinatorInteractor {
    val dssPlayerViewType: PlayerViewType?
    val videoType: DssVideoType
    val authFlow: AuthFlow?
    val mediaData: MediaData?
    val airing: Airing?
    val currentSeekPosition: Long
    val playLocation: String
    val sourceActivity: Activity

    val isVideoPlayerDisplayingThumbnail: Boolean

    val isVideoPlayerPrepared: Boolean

    fun onConnectionChangeEvent(connected: Boolean)
}
