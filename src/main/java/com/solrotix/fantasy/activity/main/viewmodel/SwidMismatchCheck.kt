/*
 * Handles a notification deep link once the current session is known. If the notification asks for
 * a check and its SWID differs from the session's, a warning event is sent. The deep link is
 * handled either way, with the notification's checkSwid flag passed through and false as the last
 * argument.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.mydisney.OneIdSession
import com.evtetec.telx.event.WarningEvent
import com.solrotix.fantasy.activity.main.view.MainViewIntent

internal class SwidMismatchCheck(
    private val notification: MainViewIntent.SendNotificationDeepLinkIntent,
    private val viewModel: ActivityMainResultFactory
) : (OneIdSession) -> MainEvent {
    override fun invoke(oneIdSession: OneIdSession): MainEvent {
        val checkSwid = notification.checkSwid
        val notificationSwid = notification.notificationSwid
        val notificationDeepLink = notification.deepLink
        // When checkSwid is false no comparison is made, so even differing SWIDs produce no
        // warning.
        if (checkSwid && (oneIdSession.swid != notificationSwid)) {
            viewModel.courier.send(
                WarningEvent("SWID mismatch. User Swid:${oneIdSession.swid} - Notification Swid:$notificationSwid")
            )
        }
        return viewModel.handleDeepLink(notificationDeepLink, notification.checkSwid, false)
    }
}
