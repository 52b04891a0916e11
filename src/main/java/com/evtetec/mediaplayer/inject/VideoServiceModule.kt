package com.evtetec.mediaplayer.inject

import com.melrolio.fantasyservice.configuration.ConfigurationClient
import com.melrolio.fantasyservice.video.VideoApi
import com.melrolio.fantasyservice.video.VideoRepository

import io.reactivex.Single

class VideoServiceModule {

    /**
     * Provides the [VideoApi], created from the Retrofit instance supplied by the
     * [ConfigurationClient]. The result is cached so the API is only created once.
     */
    fun provideVideoRepository(retrofitService: ConfigurationClient): Single<VideoApi> {
        // Unlike the playlist module, this uses espnApiRetrofit from the configuration client.
        return retrofitService.espnApiRetrofit
            .map {
                it.create(VideoApi::class.java)
            }
            .cache()
    }

    /**
     * The repository takes the unresolved Single and subscribes when it needs the API.
     */
    fun provideVideoService(videoRepository: Single<VideoApi>): VideoRepository {
        return VideoRepository(videoRepository)
    }
}
