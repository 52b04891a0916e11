/*
 * Builds the fullscreen player view from fragment, resource, cast and activity helpers. It also
 * receives observable relays for up-navigation and menu-load events, the courier-node courier and
 * the saved-state registry. The view is MVI-scoped, and its error handler is the view-level one,
 * not the view model's.
 */
package com.evtetec.mediaplayer.fullscreen.injection

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.cast.ChromecastMediaRouterHelper
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.fullscreen.view.FullscreenPlayerView
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.OnMenuFinishLoad
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.telx.dependencyinjection.CourierNode

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

/**
 * Provides the [FullscreenPlayerView]
 *
 */
@Module
@Suppress("unused")
class FullscreenPlayerViewModule {

    @MviScope
    @Provides
    fun provideView(
        fragmentManager: FragmentManager,
        playerControlResources: PlayerControlResources,
        chromecastMediaRouterHelper: ChromecastMediaRouterHelper,
        activityHelper: ActivityHelper,
        upNavigationRelay: Observable<UpNavigationPressed>,
        menuLoadRelay: Observable<OnMenuFinishLoad>,
        @CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY") courier: Courier,
        savedStateRegistry: SavedStateRegistry,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit
    ): FullscreenPlayerView =
        FullscreenPlayerView(
            fragmentManager,
            playerControlResources,
            chromecastMediaRouterHelper,
            upNavigationRelay,
            menuLoadRelay,
            activityHelper,
            courier,
            savedStateRegistry,
            { exceptionHandler(FullscreenPlayerView::class.java.name, it) }
        )
}
