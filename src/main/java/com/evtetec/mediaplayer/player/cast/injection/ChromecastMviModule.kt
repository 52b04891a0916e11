package com.evtetec.mediaplayer.player.cast.injection

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviCycleConnectIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.FragmentArguments
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.cast.ChromecastService
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.fullscreen.btmp.router.VideoOnDemandChromecastRouter
import com.evtetec.mediaplayer.player.cast.ChromecastFragment
import com.evtetec.mediaplayer.player.cast.ChromecastFragmentHelper
import com.evtetec.mediaplayer.player.cast.view.ChromecastIntent
import com.evtetec.mediaplayer.player.cast.view.ChromecastView
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastControlsState
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastResultFactory
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastSideEffectFactory
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastViewModel
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastViewState
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastViewStateFactory
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.inject.ReconnectIntent
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Module for vod chromecast injection.
 */
@Module
internal class ChromecastMviModule :
    AndroidMviModule<ChromecastIntent, ChromecastViewState, ChromecastView, ChromecastViewModel>(),
    AndroidMviCycleConnectIntentSourceModule {

    /**
     * Provides the [ChromecastFragmentHelper].
     */
    @Provides
    fun provideDssFragmentCastHelper(
        activity: AppCompatActivity,
        chromecastFragment: ChromecastFragment
    ) =
        ChromecastFragmentHelper(activity, chromecastFragment)

    /**
     * Provides the [TagFragmentViewModelProvider] parameterized with the Integer view id.
     */
    @Provides
    fun provideChildViewModelProvider(fragmentManager: FragmentManager): TagFragmentViewModelProvider<Int> =
        TagFragmentViewModelProvider(fragmentManager, Int::toString)

    /**
     * Provides the default [ChromecastViewState].
     */
    @Provides
    fun provideDefaultViewState(
        playableMediaContent: PlayableMediaContent
    )
        = ChromecastViewState(
        playableMediaContent,
        ChromecastControlsState.HIDE_CONTROLS
    )

    /**
     * Provides the [PlayerControlResources].
     */
    @Provides
    fun providePlayerControlResources(
        @FragmentArguments arguments: Bundle
    ): PlayerControlResources {
        // On Tiramisu and later the typed getParcelable overload is used; older releases only have
        // the untyped form.
        val playerControlResources = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES", PlayerControlResources::class.java)
        } else {
            arguments.getParcelable("ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES")
        } ?: throw IllegalArgumentException("Missing required argument: ARGUMENT_VOD_PLAYER_CONTROL_RESOURCES")
        return playerControlResources
    }

    /**
     * Provides the [PlayableMediaContent] .
     */
    @Provides
    fun provideVodMediaData(
        @FragmentArguments arguments: Bundle
    ): PlayableMediaContent {
        // Same version split as for the control resources, with the same failure when
        // ARGUMENT_PLAYABLE_MEDIA_CONTENT is absent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("ARGUMENT_PLAYABLE_MEDIA_CONTENT", PlayableMediaContent::class.java)
        } else {
            arguments.getParcelable("ARGUMENT_PLAYABLE_MEDIA_CONTENT")
        } ?: throw IllegalArgumentException("Missing required argument: ARGUMENT_PLAYABLE_MEDIA_CONTENT")
    }

    /**
     * Provides the [MviRouter] for [VideoOnDemandChromecastRouter].
     *
     * @param router the class that can route based on intents' dispatched to the router
     * through a view or view model
     */
    @Provides
    fun provideRouter(router: VideoOnDemandChromecastRouter): MviRouter {
        return router
    }

    /**
     * Provides the [InitialIntent] for [ChromecastIntent.Initialize].
     *
     * @param playableMediaContent the content to play
     */
    @Provides
    @InitialIntent
    fun provideInitialIntent(playableMediaContent: PlayableMediaContent): ChromecastIntent =
        ChromecastIntent.Initialize(playableMediaContent)

    /**
     * A new factory is returned on every request; nothing here keeps it as a single instance.
     */
    @Provides
    fun provideVodChromecastViewStateFactory(): ChromecastViewStateFactory {
        return ChromecastViewStateFactory()
    }

    @Provides
    fun provideChromecastResultFactory(): ChromecastResultFactory {
        return ChromecastResultFactory()
    }

    @Provides
    fun provideChromecastSideEffectFactory(): ChromecastSideEffectFactory {
        return ChromecastSideEffectFactory()
    }

    /**
     * Provides the [ReconnectIntent], which reuses the [InitialIntent].
     *
     * @param initialIntent the [InitialIntent] used when reconnecting to the view
     */
    @Provides
    @ReconnectIntent
    fun provideReconnectIntent(
        @InitialIntent initialIntent: ChromecastIntent
    ): ChromecastIntent = initialIntent

    /**
     * Provides the [ChromecastViewModel].
     *
     * @param fragment the [Fragment]
     * @param resultFactory a provider for [ChromecastResultFactory]
     * @param viewStateFactory a provider for [ChromecastViewStateFactory]
     * @param sideEffectFactory a provider for [ChromecastSideEffectFactory]
     * @param defaultViewState a provider for [ChromecastViewState]
     * @param exceptionHandler provides a callback on model exceptions
     * @param breadCrumber the class that adds a callstack breadcrumb to log statements
     */
    @MviScope
    @Provides
    fun provideViewModel(
        fragment: ChromecastFragment,
        resultFactory: Provider<ChromecastResultFactory>,
        viewStateFactory: Provider<ChromecastViewStateFactory>,
        defaultViewState: Provider<ChromecastViewState>,
        sideEffectFactory: Provider<ChromecastSideEffectFactory>,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): ChromecastViewModel {
        // The view model is built lazily, so the providers are only read when ViewModelProvider
        // has no stored instance for this fragment. After a configuration change the stored view
        // model is reused and this creator does not run again.
        val creator = {
            ChromecastViewModel(
                resultFactory.get(),
                viewStateFactory.get(),
                defaultViewState.get(),
                sideEffectFactory.get(),
                { throwable: Throwable ->
                    exceptionHandler(ChromecastViewModel::class.java.simpleName, throwable)
                },
                breadCrumber
            )
        }

        // Scoping the ViewModelProvider to the fragment ties the view model's lifetime to the
        // fragment rather than to this component.
        return ViewModelProvider(fragment, ViewModelProviderFactoryBuilder()
            .add(ChromecastViewModel::class.java, creator)
            .build()).get(ChromecastViewModel::class.java)
    }

    /**
     * Provides the [ChromecastView].
     *
     * @param chromecastService the class that manages chromecast instances
     * @param chromecastFragmentHelper the class containing helper functions for the chromecast fragment
     * @param playerControlResources the resources required for the player controls
     * @param drawableHelper the class used to obtain drawables
     * @param activityHelper a helper class for activities
     * @param shareHelper a helper class when sharing media
     * @param courier a message passing class
     * @param savedStateRegistry the registry that allows access to persisted values
     * @param exceptionHandler provides a callback on view exceptions
     */
    @MviScope
    @Provides
    fun provideView(
        chromecastService: ChromecastService,
        chromecastFragmentHelper: ChromecastFragmentHelper,
        playerControlResources: PlayerControlResources,
        drawableHelper: DrawableHelper,
        activityHelper: ActivityHelper,
        shareHelper: ShareHelper,
        @CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY") courier: Courier,
        savedStateRegistry: SavedStateRegistry,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit
    ): ChromecastView {
        return ChromecastView(
            playerControlResources = playerControlResources,
            chromecastFragmentHelper = chromecastFragmentHelper,
            castService = chromecastService,
            courier = courier,
            drawableHelper = drawableHelper,
            activityHelper = activityHelper,
            shareHelper = shareHelper,
            savedStateRegistry = savedStateRegistry,
            viewExceptionHandler = { throwable: Throwable ->
                exceptionHandler(ChromecastView::class.java.simpleName, throwable)
            }
        )
    }
}
