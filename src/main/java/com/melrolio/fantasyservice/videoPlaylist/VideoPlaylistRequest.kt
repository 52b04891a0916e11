/*
 * Packs one roster playlist request's values and, being a function of VideoPlaylistApi, sends them
 * through fetchPlaylist when invoked; VideoPlaylistSource builds it and invokes it inside a
 * flatMap once the API instance arrives.
 */
package com.melrolio.fantasyservice.videoPlaylist

import com.solrotix.model.videoPlaylist.VideoPlaylistResponse
import io.reactivex.Single

class VideoPlaylistRequest(private val swid: String,
                           private val authToken: String,
                           private val playlistSource: VideoPlaylistSource,
                           private val contentId: String,
                           private val playerIds: List<String>,
                           private val playbackOrigin: String?,
                           private val watchedVideoIds: List<String>,
                           private val sportId: String?,
		                   private val entitlements: Set<String>) : (VideoPlaylistApi) -> Single<VideoPlaylistResponse> {

    /**
     * The two headers use different checks: a blank token sends swid as the swid header, while
     * only an empty token omits the auth header. Token "" sends the swid header alone, "abc" sends
     * the auth header alone, and "  " sends both.
     */
    override fun invoke(api: VideoPlaylistApi): Single<VideoPlaylistResponse> =
        api.fetchPlaylist(if (authToken.isBlank()) swid else null,
		                  if (authToken.isEmpty()) null else authToken,
                          swid,
                          playlistSource.configuration.appName,
                          contentId,
                          playerIds,
                          playbackOrigin,
                          watchedVideoIds,
                          sportId,
			              entitlements)
}
