package com.solrotix.analytics.broker

import com.solrotix.analytics.core.AnalyticsTrackingData
import com.solrotix.analytics.core.publisher.Publisher
import com.solrotix.analytics.core.publisher.PublisherData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlin.coroutines.CoroutineContext

/**
 * Calls every publisher in turn; a publisher that throws is reported to onError and skipped, so
 * the result can hold fewer entries than there are publishers.
 */
suspend fun collectResults(
    activePublishers: Set<Publisher>,
    onError: ErrorCallback,
): Set<PublisherData?> =
    buildSet {
        for (publisher in activePublishers) {
            try {
                // A null result is still kept, and equal results collapse into one entry because
                // the result is a set.
                add(publisher.publish())
            } catch (e: Throwable) {
                onError.invoke(e)
            }
        }
    }

/**
 * Never suspends, so a full or closed channel drops the message rather than waiting.
 */
fun offerToAll(
    channels: Set<SendChannel<BrokerMessage>>,
    message: BrokerMessage,
    onResult: (ChannelResult) -> Unit
) {
    for (channel in channels) {
        val result = channel.trySend(message)
        // A closed result also counts as a failure, so both callbacks fire for a closed channel.
        if (result.isClosed) {
            onResult(ChannelResult.Closed(result.exceptionOrNull()))
        }
        if (result.isFailure) {
            onResult(ChannelResult.Failure(result.exceptionOrNull()))
        }
    }
}

/**
 * LAZY start means the actor coroutine runs only on first send or explicit start.
 */
fun CoroutineScope.startActor(
    dispatcher: CoroutineContext,
    onTrackingData: suspend (AnalyticsTrackingData) -> Unit,
    onError: suspend (Throwable) -> Unit
): SendChannel<BrokerMessage> =
    actor(dispatcher, start = CoroutineStart.LAZY, block = ActorBody(onTrackingData, onError))
