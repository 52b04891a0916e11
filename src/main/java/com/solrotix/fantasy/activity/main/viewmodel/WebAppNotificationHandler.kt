/*
 * Reacts to a web app opened from a notification by sending a click telemetry event and a web-app
 * startup event, both keyed by the notification ID, then returns the events that open the app.
 * Both sends happen when invoke runs, not when the returned observable is subscribed. The
 * notification ID also serves as the deep-link data handed to the web app.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.webapp.core.analytics.WebAppStartupEvent
import com.evtetec.webapp.service.api.config.model.WebApp
import com.solrotix.fantasy.application.telemetry.events.FantasyAppNotificationClickedEvent
import io.reactivex.Observable

internal class WebAppNotificationHandler(
    private val viewModel: ActivityMainResultFactory,
    private val notificationId: String,
    private val fromNotification: Boolean
) : (WebApp) -> Observable<MainEvent> {
    override fun invoke(webApp: WebApp): Observable<MainEvent> {
        viewModel.courier.send(
            FantasyAppNotificationClickedEvent(
                notificationId = notificationId,
                isOpenedFromSystem = fromNotification,
                screen = webApp.id
            )
        )
        // isClosedState reuses fromNotification, so a launch from the system notification is
        // reported as starting from the closed state.
        viewModel.courier.send(
            WebAppStartupEvent(
                id = notificationId,
                type = "Push Notification",
                webAppId = webApp.id,
                isClosedState = fromNotification
            )
        )

        val webAppDeeplink = MainEvent.WebAppDeepLink(
            payload = webApp,
            deepLinkData = notificationId
        )

        // When opened from the system notification, the browser-opening event is emitted first and
        // the web-app deep link second; otherwise only the deep link is emitted.
        return if (fromNotification)
            Observable.just(MainEvent.OpenWebBrowser(), webAppDeeplink)
        else
            Observable.just(webAppDeeplink)
    }
}
