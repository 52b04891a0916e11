/*
 * Pairs a paywall-request mapping with a Nielsen start-event handler, and kind chooses between
 * them. The primary constructor is private and each public constructor fixes kind and receiver
 * together, so callers cannot join a kind to a receiver of the wrong type.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.PaywallRepositoryArguments
import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.tracker.nielsen.video.NielsenVideoTracker
import com.solrotix.analytics.tracker.nielsen.video.configuration.NielsenState
import com.solrotix.analytics.tracker.nielsen.video.util.FullDependencies
import com.solrotix.logging.LogTag

// kind selects which of the bundled callbacks runs
class VideoTrackingHandler private constructor(val kind: Int, val receiver: Any?) : (Any?) -> Any? {

    /**
     * Kind 0 keeps the factory as receiver for paywallRequestFromArguments.
     */
    constructor(factory: CommerceContainerResultFactory) : this(0, factory)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return CommerceContainerResultFactory.paywallRequestFromArguments(
                receiver as CommerceContainerResultFactory,
                o as PaywallRepositoryArguments
            )
            else -> {
                val tracker = receiver as NielsenVideoTracker
                val dependencies = o as FullDependencies
                val metadata = dependencies.metadata
                // An active session skips the state reset below.
                if (tracker.configuration.isSessionActive) {
                    LogTag.of(tracker)
                    throw NullPointerException()
                }
                tracker.stateHolder.update(NielsenState.Reset)
                LogTag.of(tracker)
                throw NullPointerException()
            }
        }
    }

    /**
     * The event parameter is not stored; only the tracker becomes the receiver for kind 1.
     */
    constructor(tracker: NielsenVideoTracker, event: VideoEvent.Start) : this(1, tracker)
}
