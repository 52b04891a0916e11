package com.melrolio.fantasyservice.videoPlaylist

import com.solrotix.model.videoPlaylist.VideoPlaylistResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface VideoPlaylistApi {
    /**
     * Null header and query values are left out of the request. Each player id and watched video id becomes
     * its own repeated parameter, sent without further URL encoding.
     */
    @GET("content/playlist/video/roster")
    fun fetchPlaylist(@Header("x-p13n-swid") headerSwid: String?,
					  @Header("x-p13n-auth") auth: String?,
					  @Query("swid") swid: String,
                      @Query("appName") appName: String,
                      @Query("contentId") contentId: String,
                      @Query(value = "playerId", encoded = true) playerIds: List<String>,
                      @Query("playbackOrigin") playbackOrigin: String?,
                      @Query(value = "watchedVideoId", encoded = true) watchedVideoIds: List<String>,
                      @Query("sportId") sportId: String?,
		              @Query("entitledPackages") entitlements: Set<String>): Single<VideoPlaylistResponse>
}
