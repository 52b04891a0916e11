package com.solrotix.analytics.broker

import com.solrotix.analytics.core.AnalyticsListener
import com.solrotix.analytics.core.AnalyticsTrackingData
import com.solrotix.analytics.core.TrackingSink
import com.solrotix.analytics.core.publisher.Publisher
import com.solrotix.analytics.event.core.AnalyticsEventData
import com.solrotix.analytics.lifecycle.LifecycleObserver
import com.solrotix.analytics.lifecycle.LifecycleState
import com.solrotix.logging.Loggable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.coroutineContext

class AnalyticsBroker(
    analyticsTrackers: Set<TrackingSink>,
    analyticsDataPublishers: Set<Publisher>,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher
) : AnalyticsListener, LifecycleObserver, Loggable {

    val trackers: Set<TrackingSink> = analyticsTrackers
    /**
     * This set is always empty, so lifecycleListenerChannels is empty and lifecycle events reach
     * no listener.
     */
    val lifecycleListeners: Set<LifecycleObserver> = emptySet()
    val publishers: Set<Publisher> = analyticsDataPublishers
    val diagnostics = AnalyticsBrokerErrorHandler()

    // Parent of all actors started by the broker; completed by internalShutdown.
    val completionJob: Lazy<CompletableJob> = lazy(ScopeJobSupplier(this))

    val actorScope: Lazy<CoroutineScope> = lazy {
        // All of these are lazy, so no actor starts until an event or internalShutdown first reads
        // messageChannel or a channel set.
        CoroutineScope(scope.coroutineContext + completionJob.value + dispatcher + BrokerExceptionHandler(this))
    }
    val messageChannel: Lazy<SendChannel<BrokerMessage>> = lazy {
        // A single entry actor serialises all incoming messages before they fan out to trackers
        // and listeners.
        actorScope.value.analyticsActor(MessageActorCoroutine(this))
    }
    val actorChannels: Lazy<Set<SendChannel<AnalyticsTrackingData>>> = lazy {
        trackers.map { tracker ->
            actorScope.value.analyticsActor(TrackerDispatchReference(tracker))
        }.toSet()
    }
    @Suppress("UNCHECKED_CAST")
    val lifecycleListenerChannels: Lazy<Set<SendChannel<LifecycleState>>> = lazy {
        // Failures in lifecycle actors are reported to diagnostics.
        lifecycleListeners.map { listener ->
            actorScope.value.analyticsActor(
                LifecycleDispatchReference(listener),
            ) { activityLifecycleEvent: LifecycleState, throwable: Throwable ->
                try {
                    // Diagnostics failures are swallowed so reporting one failure cannot raise
                    // another.
                    diagnostics.emitError(activityLifecycleEvent, throwable)
                } catch (e: Throwable) {
                    // failures of the error handler are ignored
                }
            }
        }.toSet()
    }

    /**
     * Closes the message, tracker and lifecycle channels, waits for the running actors and completes [completionJob].
     */
    suspend fun internalShutdown() {
        // Closing the channels lets each actor finish its queued items and leave its receive loop.
        messageChannel.value.close()
        for (channel in actorChannels.value) {
            channel.close()
        }
        for (channel in lifecycleListenerChannels.value) {
            channel.close()
        }
        // The message actor runs this itself, so its own job is not joined; it ends once this
        // returns and its closed channel is drained.
        val self = coroutineContext[Job]
        for (child in completionJob.value.children) {
            if (child !== self) child.join()
        }
        // Marks the parent job complete, and it finishes once its remaining children end.
        completionJob.value.complete()
    }

    override fun onEvent(analyticsEventData: AnalyticsEventData) {
        // Not suspendable -> use trySend instead of send
        messageChannel.value.trySend(BrokerMessage.AnalyticsMessage(analyticsEventData))
    }

    override fun onStateChanged(activityLifecycleEvent: LifecycleState) {
        // The trySend result is ignored, so an event the actor channel does not accept is dropped.
        messageChannel.value.trySend(BrokerMessage.LifecycleMessage(activityLifecycleEvent))
    }
}
