/*
 * Fetches video data for one or more ids through a repository delivered as a Single, and turns a
 * response with no videos into an error.
 */
package com.melrolio.fantasyservice.video

import com.solrotix.model.video.VideoResponse
import io.reactivex.Single

class VideoService(private val repository: Single<VideoRepository>
) {

    @JvmOverloads
    fun fetchVideo(videoId: String,
                   supportAd: Boolean,
                   rosterPlayerIds: List<String>
    ): Single<VideoResponse> {

        return videoFeedResponse(listOf(videoId), supportAd, rosterPlayerIds)
    }

    @JvmOverloads
    fun videoFeedResponse(
        videoIds: List<String>,
        supportAd: Boolean,
        rosterPlayerIds: List<String> = emptyList()
    ): Single<VideoResponse> {

        // The fetch starts only after the repository Single emits, and a failure there skips
        // fetchVideos.
        return repository
            .flatMap { it.fetchVideos(videoIds, supportAd) }
            .flatMap {
                when {
                    // Subscribers get either at least one video or this IllegalStateException.
                    it.videos.isEmpty() -> Single.error(IllegalStateException("There's no content available in the video response"))
                    else -> Single.just(it)
                }
            }
    }
}
