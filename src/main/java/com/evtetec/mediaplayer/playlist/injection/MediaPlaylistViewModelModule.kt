/*
 * Supplies the playlist view model and its three factories. The result factory receives the data
 * services plus the optional request params. provideViewModel captures all three factories in a
 * creator lambda and resolves the view model through a ViewModelProvider bound to the fragment.
 */
package com.evtetec.mediaplayer.playlist.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository
import com.evtetec.mediaplayer.playlist.MediaPlaylistFragment
import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistResultFactory
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistSideEffectFactory
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewModel
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewStateFactory
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.mydisney.OneIdService
import com.melrolio.fantasyservice.video.VideoRepository
import com.melrolio.fantasyservice.videoPlaylist.VideoPlaylistSource
import com.solrotix.api.watch.graph.WatchGraphAPI
import com.solrotix.entitlements.SessionEntitlements

internal class MediaPlaylistViewModelModule {
    /**
     * Each call creates a new, argument-free factory.
     */
    fun provideSideEffectFactory(): MediaPlaylistSideEffectFactory {
        return MediaPlaylistSideEffectFactory()
    }

    fun providesViewStateFactory(): MediaPlaylistViewStateFactory = MediaPlaylistViewStateFactory()

    /**
     * Passes each collaborator through by name. playlistRequestParams is null when the fragment
     * was created without request params.
     */
    fun providesResultFactory(
        videoService: VideoRepository,
        watchGraphAPI: WatchGraphAPI,
        oneIdService: OneIdService,
        videoPlaylistService: VideoPlaylistSource,
        watchHistoryRepository: WatchHistoryRepository,
        mediaFeatures: MediaFeatures,
        entitlementsRepository: SessionEntitlements,
        playlistRequestParams: PlaylistRequestParams?
    ): MediaPlaylistResultFactory {
        return MediaPlaylistResultFactory(
            videoService = videoService,
            watchGraphAPI = watchGraphAPI,
            entitlementsRepository = entitlementsRepository,
            oneIdService = oneIdService,
            videoPlaylistService = videoPlaylistService,
            watchHistoryRepository = watchHistoryRepository,
            mediaFeatures = mediaFeatures,
            playlistRequestParams = playlistRequestParams
        )
    }

    @MviScope
    fun provideViewModel(
        fragment: MediaPlaylistFragment,
        resultFactory: MediaPlaylistResultFactory,
        viewStateFactory: MediaPlaylistViewStateFactory,
        sideEffectFactory: MediaPlaylistSideEffectFactory,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): MediaPlaylistViewModel {

        // The lambda runs only when the fragment's ViewModelStore has no MediaPlaylistViewModel
        // yet. After a configuration change, the retained instance is returned and this call's
        // factories are not used by it.
        val viewModelFactory = ViewModelProviderFactoryBuilder()
            .add(MediaPlaylistViewModel::class.java) {
                MediaPlaylistViewModel(
                    resultFactory = resultFactory,
                    viewStateFactory = viewStateFactory,
                    sideEffectFactory = sideEffectFactory,
                    exceptionHandler = { throwable ->
                        exceptionHandler("Unable to handle event in ${MediaPlaylistViewModel::class.java.simpleName}", throwable)
                    },
                    breadCrumber = breadCrumber
                )
            }.build()

        // Using the fragment as owner ties the view model's lifetime to that fragment's
        // ViewModelStore.
        return ViewModelProvider(fragment, viewModelFactory).get(MediaPlaylistViewModel::class.java)
    }
}
