/*
 * Waits for the VideoApi instance, then requests the given ids with supportsAds always true; the
 * second flatMap re-emits the response unchanged.
 */
package com.melrolio.fantasyservice.video

import com.solrotix.model.video.VideoResponse
import io.reactivex.Single

class VideoRepository(private val videoApiSingle: Single<VideoApi>) {
    fun loadVideos(ids: List<String>): Single<VideoResponse> =
        videoApiSingle
            .flatMap { api -> api.fetchVideos(ids, true) }
            .flatMap { response -> Single.just(response) }
}
