/*
 * Holds four callbacks keyed by kind: a paywall result mapping, a boolean filter step, a Nielsen
 * end-event hook and a reporter for web app retrieval errors. The secondary constructor binds kind
 * 2 with the tracker as receiver, while the other kinds are built by passing receiver and kind
 * directly.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.PaywallRepositoryArguments
import com.evtetec.extension.rx.flatFilterValue
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.tracker.nielsen.video.NielsenVideoTracker
import com.solrotix.analytics.tracker.nielsen.video.util.FullDependencies
import com.solrotix.fantasy.notifications.PushNotificationHandler

// kind selects which of the bundled callbacks runs
class WebAppErrorHandler2(val receiver: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * The end event is not kept; only the tracker is stored, as receiver for kind 2.
     */
    constructor(event: VideoEvent.End, tracker: NielsenVideoTracker) : this(tracker, 2)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return CommerceContainerResultFactory.paywallResultFromArguments(
                receiver as CommerceContainerResultFactory,
                o as PaywallRepositoryArguments
            )
            // The receiver is passed uncast, so flatFilterValue gets whatever object was stored at
            // construction.
            1 -> return flatFilterValue(receiver, o as Boolean)
            2 -> {
                o as FullDependencies
                throw NullPointerException()
            }
            else -> {
                val handler = receiver as PushNotificationHandler
                val error = o as Throwable
                val courier = handler.courier
                // A single ErrorEvent carrying the throwable is sent, and the branch returns Unit.
                courier.send(ErrorEvent("Error retrieving Web App from url", error))
                return Unit
            }
        }
    }
}
