/*
 * Retrofit GET on the video endpoint; each listed id becomes its own id query parameter, sent
 * without URL encoding.
 */
package com.melrolio.fantasyservice.video

import com.solrotix.model.video.VideoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoApi {
    @GET("video")
    fun fetchVideos(@Query(value = "id", encoded = true) videoId: List<String>,
                    @Query("supportsAds") supportsAds: Boolean): Single<VideoResponse>
}
