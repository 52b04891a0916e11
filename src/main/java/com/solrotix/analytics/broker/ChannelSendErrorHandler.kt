package com.solrotix.analytics.broker

import com.solrotix.analytics.lifecycle.LifecycleState

/**
 * Reports a failed send of a lifecycle event to a lifecycle listener channel.
 */
class ChannelSendErrorHandler(
    private val broker: AnalyticsBroker,
    private val lifecycleEvent: LifecycleState
) : Function1<ChannelResult, Unit> {

    /**
     * The channel result is ignored. Only the lifecycle event is reported, and diagnostics
     * failures are swallowed.
     */
    override fun invoke(channelSendError: ChannelResult) {
        try {
            broker.diagnostics.emitError(lifecycleEvent)
        } catch (e: Throwable) {
            // failures of the error handler are ignored
        }
    }
}
