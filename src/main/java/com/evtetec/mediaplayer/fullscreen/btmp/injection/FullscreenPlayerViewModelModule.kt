/*
 * Provides the fullscreen player view model and the parts it is built from. Fragment-manager-based
 * providers serve view model lookups, and the result factory receives the Chromecast service and
 * the named activity courier. The view model itself is fetched from the activity's ViewModelStore
 * through a factory registered for that single class. Its three factories arrive as Providers, so
 * they are created only when a new view model has to be built.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mediaplayer.cast.ChromecastMediaRouter
import com.evtetec.mediaplayer.cast.ChromecastMediaRouterHelper
import com.evtetec.mediaplayer.cast.ChromecastService
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.fullscreen.btmp.FullscreenPlayerActivity
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerResultFactory
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerSideEffectFactory
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerViewModel
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerViewStateFactory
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
class FullscreenPlayerViewModelModule {

    /**
     * The lambda returns its String argument unchanged.
     */
    @Provides
    fun provideChildViewModelProvider(
        fragmentManager: FragmentManager
    ): TagFragmentViewModelProvider<String> = TagFragmentViewModelProvider(
        fragmentManager
    ) { it }

    /**
     * The two-argument lambda ignores both arguments and always returns true.
     */
    @Provides
    fun provideFragmentViewModelProvider(fragmentManager: FragmentManager): FragmentViewModelProvider<String> =
        FragmentViewModelProvider(fragmentManager) { _, _ -> true }

    /**
     * Uses the courier qualified with COURIER_FULLSCREEN_PLAYER_ACTIVITY, the one wrapping the
     * context builder, not the parent courier.
     */
    @Provides
    fun providesResultFactory(
        chromecastService: ChromecastService,
        @CourierNode(COURIER_FULLSCREEN_PLAYER_ACTIVITY) courier: Courier
    ): FullscreenPlayerResultFactory =
        FullscreenPlayerResultFactory(chromecastService, courier)

    @Provides
    fun provideViewStateFactory(): FullscreenPlayerViewStateFactory =
        FullscreenPlayerViewStateFactory()

    @Provides
    fun provideSideEffectFactory(): FullscreenPlayerSideEffectFactory =
        FullscreenPlayerSideEffectFactory()

    /**
     * Needs an AppCompatActivity binding in the graph, separate from the FullscreenPlayerActivity
     * used by provideViewModel.
     */
    @Provides
    fun provideCastMediaRouterHelper(
        activity: AppCompatActivity,
        castMediaRouter: ChromecastMediaRouter,
        playerConfiguration: PlayerConfiguration
    ): ChromecastMediaRouterHelper {
        return ChromecastMediaRouterHelper(activity, castMediaRouter, playerConfiguration)
    }

    @MviScope
    @Provides
    fun provideViewModel(
        activity: FullscreenPlayerActivity,
        resultFactory: Provider<FullscreenPlayerResultFactory>,
        viewStateFactory: Provider<FullscreenPlayerViewStateFactory>,
        sideEffectFactory: Provider<FullscreenPlayerSideEffectFactory>,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): FullscreenPlayerViewModel =
        ViewModelProvider(
            activity,
            ViewModelProviderFactoryBuilder()
                .add(FullscreenPlayerViewModel::class.java) {
                    FullscreenPlayerViewModel(
                        resultFactory.get(),
                        viewStateFactory.get(),
                        sideEffectFactory.get(),
                        // Reports errors tagged with the view model's class name
                        { throwable: Throwable ->
                            exceptionHandler(FullscreenPlayerViewModel::class.java.simpleName, throwable)
                        },
                        breadCrumber
                    )
                }
                .build()
        ).get(FullscreenPlayerViewModel::class.java)
}
