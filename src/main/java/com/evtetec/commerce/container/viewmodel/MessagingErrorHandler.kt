/*
 * Routes one argument to one of five callbacks chosen by kind, casting the stored receiver and the
 * argument to the types each branch needs. Two branches hand off to paywall and Rx helpers, one
 * styles an expand label and one starts a Nielsen session. The last branch turns a notification
 * display failure into two courier events.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.PaywallRepositoryArguments
import com.evtetec.extension.rx.flatMapAndIgnoreValue
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.widget.expandabletext.ExpandableTextView
import com.evtetec.widget.styleabletext.StylingInfo
import com.solrotix.analytics.tracker.nielsen.video.NielsenVideoTracker
import com.solrotix.analytics.tracker.nielsen.video.events.sendSessionEvent
import com.solrotix.analytics.tracker.nielsen.video.util.BasicDependencies
import com.solrotix.fantasy.notifications.PushNotificationHandler
import com.solrotix.fantasygames.notifications.NotificationDisplayErrorEvent

// kind selects which of the bundled callbacks runs
class MessagingErrorHandler(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return CommerceContainerResultFactory.paywallActionFromArguments(
                receiver as CommerceContainerResultFactory,
                o as PaywallRepositoryArguments
            )
            1 -> return flatMapAndIgnoreValue(o, receiver as Function1<*, *>)
            2 -> return ExpandableTextView.styleExpandLabel(receiver as String, o as StylingInfo)
            3 -> {
                val tracker = receiver as NielsenVideoTracker
                val dependencies = o as BasicDependencies
                // Only the source from the dependencies is used, and the branch returns Unit.
                sendSessionEvent(tracker, dependencies.source)
                return Unit
            }
            else -> {
                val handler = receiver as PushNotificationHandler
                val error = o as Throwable
                val courier = handler.courier
                // A throwable without a message produces an event with an empty string instead of
                // null; this event goes out before the generic ErrorEvent, which carries the whole
                // throwable.
                courier.send(NotificationDisplayErrorEvent(error.message ?: ""))
                courier.send(ErrorEvent("FantasyMessagingServiceHandler: Error displaying notification", error))
                return Unit
            }
        }
    }
}
