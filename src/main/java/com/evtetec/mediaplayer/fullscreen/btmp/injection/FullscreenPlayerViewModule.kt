/*
 * Builds the fullscreen player view for the MVI scope by passing the injected fragment manager,
 * resources, cast helper, activity helper, navigation and menu relays, courier node and saved
 * state registry straight into FullscreenPlayerView. It also adapts the shared two-argument view
 * exception handler to the view's one-argument error callback.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.cast.ChromecastMediaRouterHelper
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.fullscreen.btmp.view.FullscreenPlayerView
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.OnMenuFinishLoad
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.telx.dependencyinjection.CourierNode
import io.reactivex.Observable

class FullscreenPlayerViewModule {
    @MviScope
    fun provideView(fragmentManager: FragmentManager, 
                    playerControlResources: PlayerControlResources, 
                    chromecastMediaRouterHelper: ChromecastMediaRouterHelper, 
                    activityHelper: ActivityHelper,  
                    upNavigationRelay: Observable<UpNavigationPressed>,
                    menuLoadRelay: Observable<OnMenuFinishLoad>,
                    @CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY") courier: Courier,
                    savedStateRegistry: SavedStateRegistry,
                    @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit): FullscreenPlayerView {
        // The constructor takes activityHelper after the two relays, not in this method's
        // parameter order. The trailing lambda labels every throwable from the view with the
        // simple class name "FullscreenPlayerView" before passing it to the handler.
        return FullscreenPlayerView(fragmentManager,
                playerControlResources,
                chromecastMediaRouterHelper,
                upNavigationRelay,
                menuLoadRelay,
                activityHelper,
                courier,
                savedStateRegistry) { throwable ->
            exceptionHandler(FullscreenPlayerView::class.java.simpleName, throwable)
        }
    }
}
