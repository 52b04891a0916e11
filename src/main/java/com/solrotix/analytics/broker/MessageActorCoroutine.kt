package com.solrotix.analytics.broker

import com.solrotix.analytics.core.AnalyticsTrackingData

/**
 * Handles each message received by [AnalyticsBroker.eventActor].
 */
class MessageActorCoroutine(
    private val ownerBroker: AnalyticsBroker,
) : suspend (BrokerMessage) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(message: BrokerMessage) {
        when (message) {
            is BrokerMessage.AnalyticsMessage -> {
                val data = message.analyticsEventData
                // Publisher-data failures go to this callback, which logs them and reports them
                // with this message's event data.
                val onError = ErrorCallback(0, ownerBroker, message) as (Throwable) -> Unit

                val publisherDataSet = buildAnalyticsPublisherDataSet(ownerBroker.publishers, onError)

                val trackingPayload = AnalyticsTrackingData(data, publisherDataSet)
                try {
                    // A throw while offering is reported here with the event data instead of
                    // reaching ActorBody's error path.
                    offerToAll(
                        ownerBroker.actorChannels.value,
                        trackingPayload,
                        BrokerFunction1(0, ownerBroker, trackingPayload) as (ChannelResult) -> Unit,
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
                // Lifecycle fan-out has no surrounding try, so a throw here goes to ActorBody's
                // error handling.
                offerToAll(
                    ownerBroker.lifecycleListenerChannels.value,
                    forward,
                    ChannelSendErrorHandler(ownerBroker, forward),
                )
            }

            // This closes every tracker and listener channel, so later analytics messages find
            // closed channels.
            BrokerMessage.NoOpMessage -> ownerBroker.internalShutdown()
        }
    }
}
