package com.melrolio.fantasyservice.videoPlaylist

import com.solrotix.model.videoPlaylist.VideoPlaylistResponse
import io.reactivex.Single

/**
 * Pairs the API instance, available once the Single resolves, with the app settings used on each
 * request.
 */
class VideoPlaylistSource(val apiSingle: Single<VideoPlaylistApi>,
						  val configuration: VideoPlaylistConfiguration) {

    /**
     * The roster playlist for one piece of content: the request is built from these values and
     * this source's configuration, and sent once the API instance is available. The platform is
     * the sport id the request sends.
     */
    fun rosterVideoPlaylist(contentId: String,
                            playerIds: List<String>,
                            playbackOrigin: String?,
                            watchedVideoIds: List<String>,
                            swid: String,
                            s2Token: String,
                            platform: String?,
                            entitlements: Set<String>): Single<VideoPlaylistResponse> {
        val request = VideoPlaylistRequest(swid, s2Token, this, contentId, playerIds, playbackOrigin,
                                           watchedVideoIds, platform, entitlements)
        return apiSingle.flatMap { api -> request(api) }
    }
}
