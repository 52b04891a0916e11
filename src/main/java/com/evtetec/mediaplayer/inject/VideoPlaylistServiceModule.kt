package com.evtetec.mediaplayer.inject

import com.melrolio.fantasyservice.configuration.ConfigurationClient
import com.melrolio.fantasyservice.videoPlaylist.VideoPlaylistApi
import com.melrolio.fantasyservice.videoPlaylist.VideoPlaylistConfiguration
import com.melrolio.fantasyservice.videoPlaylist.VideoPlaylistSource

import io.reactivex.Single

class VideoPlaylistServiceModule {

    /**
     * Provides the [VideoPlaylistApi], created from the Retrofit instance supplied by the
     * [ConfigurationClient]. The result is cached so the API is only created once.
     */
    fun provideVideoPlaylistRepository(retrofitService: ConfigurationClient): Single<VideoPlaylistApi> {
        // The playlist API comes from the configuration client's videoPlaylistApi Retrofit, not
        // espnApiRetrofit, so the two video services can point at different hosts.
        return retrofitService.videoPlaylistApi
            .map {
                it.create(VideoPlaylistApi::class.java)
            }
            .cache()
    }

    fun provideVideoPlaylistService(
        videoPlaylistRepository: Single<VideoPlaylistApi>,
        videoPlaylistConfiguration: VideoPlaylistConfiguration
    ): VideoPlaylistSource {
        // The service receives the Single itself, so the API is resolved lazily when the service
        // subscribes.
        return VideoPlaylistSource(videoPlaylistRepository, videoPlaylistConfiguration)
    }
}
