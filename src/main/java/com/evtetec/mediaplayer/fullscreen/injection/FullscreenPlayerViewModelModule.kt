/*
 * Wires the fullscreen player's MVI view model and its helpers. The view model is built with
 * Provider-wrapped factories inside a ViewModelProvider creator tied to the activity. The result
 * factory gets the courier-node courier, the wrapped one bound in the telx module, rather than the
 * plain parent courier. The other bindings are unscoped, so each injection gets a fresh instance.
 */
package com.evtetec.mediaplayer.fullscreen.injection

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mediaplayer.cast.ChromecastMediaRouter
import com.evtetec.mediaplayer.cast.ChromecastMediaRouterHelper
import com.evtetec.mediaplayer.cast.ChromecastService
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.fullscreen.FullscreenPlayerActivity
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerResultFactory
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerSideEffectFactory
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerViewModel
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerViewStateFactory
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.FragmentViewModelProvider
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.dependencyinjection.CourierNode

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
@Suppress("unused")
class FullscreenPlayerViewModelModule {

    /**
     * Unscoped, so every consumer gets its own helper built from the same activity, router and
     * configuration.
     */
    @Provides
    fun provideCastMediaRouterHelper(
        activity: AppCompatActivity,
        castMediaRouter: ChromecastMediaRouter,
        playerConfiguration: PlayerConfiguration
    ): ChromecastMediaRouterHelper = ChromecastMediaRouterHelper(
        activity,
        castMediaRouter,
        playerConfiguration
    )

    /**
     * The tag-mapping lambda returns its argument unchanged.
     */
    @Provides
    fun provideChildViewModelProvider(
        fragmentManager: FragmentManager
    ): TagFragmentViewModelProvider<String> =
        TagFragmentViewModelProvider(fragmentManager) { it }

    /**
     * The two-argument predicate ignores both inputs and returns true for every call.
     */
    @Provides
    fun provideFragmentViewModelProvider(
        fragmentManager: FragmentManager
    ): FragmentViewModelProvider<String> = FragmentViewModelProvider(fragmentManager) { _, _ -> true }

    @Provides
    fun provideSideEffectFactory(): FullscreenPlayerSideEffectFactory =
        FullscreenPlayerSideEffectFactory()

    /**
     * MviScope keeps one binding per MVI component. ViewModelProvider can still hand back an
     * instance created by an earlier component for the same activity.
     */
    @Provides
    @MviScope
    fun provideViewModel(
        activity: FullscreenPlayerActivity,
        resultFactory: Provider<FullscreenPlayerResultFactory>,
        viewStateFactory: Provider<FullscreenPlayerViewStateFactory>,
        sideEffectFactory: Provider<FullscreenPlayerSideEffectFactory>,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
        exceptionHandler: (loggerId: String, e: Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): FullscreenPlayerViewModel {
        // The factories come as Providers, so get() runs only inside the creator, when the store
        // has no existing view model. On a configuration change none of them is built.
        val viewModelProviderFactory = ViewModelProviderFactoryBuilder()
            .add(FullscreenPlayerViewModel::class.java) {
                FullscreenPlayerViewModel(
                    resultFactory.get(),
                    viewStateFactory.get(),
                    sideEffectFactory.get(),
                    { exceptionHandler(FullscreenPlayerViewModel::class.java.name, it) },
                    breadCrumber
                )
            }.build()
        return ViewModelProvider(activity, viewModelProviderFactory).get(
            FullscreenPlayerViewModel::class.java
        )
    }

    @Provides
    fun provideViewStateFactory(): FullscreenPlayerViewStateFactory =
        FullscreenPlayerViewStateFactory()

    /**
     * The qualifier selects the activity courier node, so events the result factory sends go
     * through the context-adding wrapper.
     */
    @Provides
    fun providesResultFactory(
        chromecastService: ChromecastService,
        @CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY")
        courier: Courier
    ): FullscreenPlayerResultFactory =
        FullscreenPlayerResultFactory(chromecastService, courier)
}
