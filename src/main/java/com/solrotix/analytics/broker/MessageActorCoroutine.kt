/*
 * Serves as the body of the broker's message actor and branches on the message type. An analytics
 * message is paired with the result set that collectResults builds from the broker's publishers
 * and offered to every tracker channel. A lifecycle message is offered to every lifecycle listener
 * channel, and NoOpMessage starts the broker's shutdown.
 */
package com.solrotix.analytics.broker

import com.solrotix.analytics.core.AnalyticsTrackingData
import com.solrotix.logging.logError

/**
 * Handles each message received by [AnalyticsBroker.messageChannel].
 */
class MessageActorCoroutine(
    private val ownerBroker: AnalyticsBroker,
) : suspend (BrokerMessage) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(message: BrokerMessage) {
        when (message) {
            is BrokerMessage.AnalyticsMessage -> {
                val data = message.analyticsEventData
                // Passed to collectResults, so a publisher failure is logged and also reported to
                // diagnostics with this event.
                val onError = { throwable: Throwable ->
                    ownerBroker.logError("Error Building Publisher Data", throwable)
                    try {
                        ownerBroker.diagnostics.emitError(data, throwable)
                    } catch (e: Throwable) {
                        // failures of the error handler are ignored
                    }
                }

                val publisherDataSet = collectResults(ownerBroker.publishers, onError)

                val trackingPayload = AnalyticsTrackingData(data, publisherDataSet)
                // A throw during the fan-out is caught and reported with its cause. Per-channel
                // send failures go through the callback below instead.
                try {
                    offerToAll(
                        ownerBroker.actorChannels.value,
                        trackingPayload,
                        { _: ChannelResult ->
                            try {
                                ownerBroker.diagnostics.emitError(trackingPayload.eventData)
                            } catch (e: Throwable) {
                                // failures of the error handler are ignored
                            }
                        },
                    )
                } catch (e: Throwable) {
                    try {
                        ownerBroker.diagnostics.emitError(trackingPayload.eventData, e)
                    } catch (e1: Throwable) {
                        // failures of the error handler are ignored
                    }
                }
            }

            is BrokerMessage.LifecycleMessage -> {
                val forward = message.lifecycleEvent
                offerToAll(
                    ownerBroker.lifecycleListenerChannels.value,
                    forward,
                    ChannelSendErrorHandler(ownerBroker, forward),
                )
            }

            // Shutdown runs inside this actor, so internalShutdown skips joining its own job. It
            // closes the message channel first, so later trySend calls from onEvent fail.
            BrokerMessage.NoOpMessage -> ownerBroker.internalShutdown()
        }
    }
}
