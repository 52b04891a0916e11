/*
 * Builds the web browser screen's view and the up-navigation stream it consumes.
 * provideUpNavigationObservable asks the system event relay for UpNavigationPressed events, and
 * provideView combines that stream with the helpers, courier, saved state registry and domain list
 * into a WebBrowserView. Errors the view reports go to the shared view exception handler, tagged
 * with the view's class name.
 */
package com.solrotix.fantasy.activity.browser.injection

import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.mediaplayer.player.local.relay.VideoMetricsRelay
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.fantasy.activity.browser.view.WebBrowserView
import io.reactivex.Observable

class WebBrowserViewModule {

    /**
     * Passes the UpNavigationPressed class to events() so the returned stream is typed to that
     * event.
     */
    fun provideUpNavigationObservable(relay: SystemEventRelay): Observable<UpNavigationPressed> {
        return relay.events(UpNavigationPressed::class.java)
    }

    /**
     * The constructor takes the arguments in a different order than this method: courier follows
     * videoMetricsRelay and comes before dialogHelper, so keep that order when editing the call.
     */
    @MviScope
    fun provideView(activityHelper: ActivityHelper,
                    toolbarHelper: ToolbarHelper,
                    upNavigationRelay: Observable<UpNavigationPressed>,
                    videoMetricsRelay: VideoMetricsRelay,
                    dialogHelper: DialogHelper,
                    savedStateRegistry: SavedStateRegistry,
                    @CourierNode("ApplicationCourier") courier: Courier,
                    @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
                    espnDomains: (List<String>),
                    colorHelper: ThemedColorHelper,
                    stringHelper: StringHelper
    ): WebBrowserView {
        // The lambda adapts the two-argument handler to a one-argument one by supplying
        // WebBrowserView's fully qualified class name as the tag, so the view passes only the
        // Throwable.
        return WebBrowserView(
                activityHelper,
                toolbarHelper,
                upNavigationRelay,
                videoMetricsRelay,
                courier,
                dialogHelper,
                savedStateRegistry,
                { throwable ->
                    exceptionHandler.invoke(WebBrowserView::class.java.name, throwable)
                },
                espnDomains,
                colorHelper,
                stringHelper
        )
    }
}
