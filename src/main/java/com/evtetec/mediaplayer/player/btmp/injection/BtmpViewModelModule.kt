/*
 * Supplies the player screen's MVI view model and the inputs that the view model and the view
 * need. provideViewModel gets a BtmpViewModel scoped to the given owner and builds it from the
 * three factories only when none exists yet. Two methods read required Parcelable values from the
 * fragment arguments and fail at once when either is absent. The remaining methods construct the
 * result, view-state and side-effect factories, which provideViewModel receives through Provider
 * wrappers.
 */
package com.evtetec.mediaplayer.player.btmp.injection

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.t
import androidx.lifecycle.ViewModelProvider
import com.evtetec.dependencyinjection.FragmentArguments
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.gam.ClientSideAdService
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpResultFactory
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpSideEffectFactory
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpViewModel
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpViewState
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpViewStateFactory
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.player.data.PlayableMediaContent
import com.solrotix.watch.sdk.WatchSdkService
import javax.inject.Provider

class BtmpViewModelModule {

    @MviScope
    fun provideViewModel(
        fragment: t,
        resultFactory: Provider<BtmpResultFactory>,
        viewStateFactory: Provider<BtmpViewStateFactory>,
        sideEffectFactory: Provider<BtmpSideEffectFactory>,
        defaultViewState: BtmpViewState,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): BtmpViewModel {

        // The factories arrive as Provider, so their get() runs inside this lambda. They are
        // created only when the ViewModelProvider below holds no stored BtmpViewModel and has to
        // build one.
        val provider = ViewModelProviderFactoryBuilder()
            .add(BtmpViewModel::class.java) {

                BtmpViewModel(
                    resultFactory.get(),
                    viewStateFactory.get(),
                    sideEffectFactory.get(),
                    defaultViewState,
                    { throwable -> exceptionHandler(BtmpViewModel::class.java.simpleName, throwable) },
                    breadCrumber
                )
            }
            .build()

        return ViewModelProvider(fragment, provider).get(BtmpViewModel::class.java)
    }

    fun providePlayableMediaContent(
        @FragmentArguments
        arguments: Bundle
    ): PlayableMediaContent {
        // Android 13 (TIRAMISU) and later use the typed getParcelable overload, and older versions
        // use the deprecated untyped one. In both cases a missing key yields null, which the elvis
        // turns into an IllegalArgumentException naming the key.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("ARGUMENT_PLAYABLE_MEDIA_CONTENT", PlayableMediaContent::class.java)
        }else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<PlayableMediaContent>("ARGUMENT_PLAYABLE_MEDIA_CONTENT")
        } ?: throw IllegalArgumentException("Missing required argument: ARGUMENT_PLAYABLE_MEDIA_CONTENT")
    }

    fun providePlayerControlResources(
        @FragmentArguments
        arguments: Bundle
    ): PlayerControlResources {
       // Uses the same version split and null check as providePlayableMediaContent, under this
       // value's own argument key.
       return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES", PlayerControlResources::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<PlayerControlResources>("ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES")
        } ?: throw IllegalArgumentException("Missing required argument: ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES")
    }

    /**
     * Passes its five dependencies unchanged to BtmpResultFactory, the type provideViewModel
     * obtains through its Provider.
     */
    fun provideDssVideoOnDemandResultFactory (
        playerConfiguration: PlayerConfiguration,
        clientSideAdService: ClientSideAdService,
        mediaPlayerContextBuilder: MediaPlayerContextBuilder,
        watchSdkService: WatchSdkService,
        watchHistoryRepository: WatchHistoryRepository
    ) =
        BtmpResultFactory(
            playerConfiguration,
            clientSideAdService,
            mediaPlayerContextBuilder,
            watchSdkService,
            watchHistoryRepository
        )

    /**
     * The view-state and side-effect factories take no dependencies, so each call returns a new
     * instance.
     */
    fun provideDssVideoOnDemandViewStateFactory() = BtmpViewStateFactory()

    fun provideSideEffectFactory() = BtmpSideEffectFactory()
}
