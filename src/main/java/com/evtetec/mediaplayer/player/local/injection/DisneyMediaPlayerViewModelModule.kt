/*
 * Builds the media player view model's dependencies. It reads the playable content and the control
 * resources from the fragment's argument bundle and fails fast when either is absent. It also
 * builds the result, view-state and side-effect factories and gets the view model from a
 * ViewModelProvider bound to the fragment. The factories reach the view model through Providers,
 * so they are built only when a new view model instance is actually created.
 */
package com.evtetec.mediaplayer.player.local.injection

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evtetec.dependencyinjection.FragmentArguments
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.gam.ClientSideAdService
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResultFactory
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerSideEffectFactory
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerViewModel
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerViewState
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerViewStateFactory
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.player.data.PlayableMediaContent
import com.solrotix.watchsdk.y0
import javax.inject.Provider

class DisneyMediaPlayerViewModelModule {

    /**
     * Reads the content the player is opened with from the fragment arguments under a fixed key.
     */
    fun providePlayableMediaContent(@FragmentArguments arguments: Bundle): PlayableMediaContent {
        // API 33 added the type-safe overload; older versions use the deprecated one
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("ARGUMENT_PLAYABLE_MEDIA_CONTENT", PlayableMediaContent::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<PlayableMediaContent>("ARGUMENT_PLAYABLE_MEDIA_CONTENT")
        }
        // requireNotNull throws IllegalArgumentException with this message, so a fragment opened
        // without this argument fails during injection rather than later inside the player.
        return requireNotNull(parcelable) { "Missing required argument: ARGUMENT_PLAYABLE_MEDIA_CONTENT" }
    }

    @MviScope
    fun provideViewModel(
        fragment: Fragment,
        resultFactory: Provider<DisneyMediaPlayerResultFactory>,
        viewStateFactory: Provider<DisneyMediaPlayerViewStateFactory>,
        sideEffectFactory: Provider<DisneyMediaPlayerSideEffectFactory>,
        defaultViewState: DisneyMediaPlayerViewState,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): DisneyMediaPlayerViewModel {
        val factory = ViewModelProviderFactoryBuilder()
            .add(DisneyMediaPlayerViewModel::class.java) {
                // ViewModelProvider calls this factory only when the fragment's ViewModelStore has
                // no instance yet. After a configuration change the stored instance is returned
                // and the Providers are not asked again. The two-argument exception handler is
                // narrowed to a one-argument callback that tags every error with the view model's
                // class name.
                DisneyMediaPlayerViewModel(
                    resultFactory.get(),
                    viewStateFactory.get(),
                    sideEffectFactory.get(),
                    defaultViewState,
                    { throwable: Throwable ->
                        exceptionHandler(DisneyMediaPlayerViewModel::class.java.name, throwable)
                    },
                    breadCrumber
                )
            }
            .build()
        // The view model is scoped to the fragment, so it survives configuration changes and is
        // cleared along with the fragment's ViewModelStore.
        return ViewModelProvider(fragment, factory).get(DisneyMediaPlayerViewModel::class.java)
    }

    fun provideSideEffectFactory() = DisneyMediaPlayerSideEffectFactory()

    fun provideDssVideoOnDemandViewStateFactory() = DisneyMediaPlayerViewStateFactory()

    /**
     * Uses the same version-dependent lookup as providePlayableMediaContent under its own key, and
     * throws IllegalArgumentException when the value is missing.
     */
    fun providePlayerControlResources(@FragmentArguments arguments: Bundle): PlayerControlResources {
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES", PlayerControlResources::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<PlayerControlResources>("ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES")
        }
        return requireNotNull(parcelable) { "Missing required argument: ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES" }
    }

    /**
     * Hands its five dependencies to DisneyMediaPlayerResultFactory unchanged and in the same
     * order, so any change to that constructor's signature must be mirrored in this parameter
     * list.
     */
    fun provideDssVideoOnDemandResultFactory(
        playerConfiguration: PlayerConfiguration,
        clientSideAdService: ClientSideAdService,
        mediaPlayerContextBuilder: MediaPlayerContextBuilder,
        watchSdkService: y0,
        watchHistoryRepository: WatchHistoryRepository
    ): DisneyMediaPlayerResultFactory {
        return DisneyMediaPlayerResultFactory(
            playerConfiguration,
            clientSideAdService,
            mediaPlayerContextBuilder,
            watchSdkService,
            watchHistoryRepository
        )
    }
}
