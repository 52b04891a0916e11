package com.solrotix.analytics.broker

import com.solrotix.analytics.core.AnalyticsTrackingData
import com.solrotix.analytics.core.publisher.Publisher
import com.solrotix.analytics.core.publisher.PublisherData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Calls every publisher in turn; a publisher that throws is reported to onError and skipped, so
 * the result can hold fewer entries than there are publishers.
 */
suspend fun collectResults(
    activePublishers: Set<Publisher>,
    onError: (Throwable) -> Unit,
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
fun <T> offerToAll(
    channels: Set<SendChannel<T>>,
    message: T,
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
 * Starts a lazy actor on this scope that runs [action] for every item it receives; an item whose
 * action throws goes to [onError], by default to the scope's [CoroutineExceptionHandler], and the
 * actor goes on with the next item.
 */
fun <T> CoroutineScope.analyticsActor(
    action: suspend (T) -> Unit,
    onError: (T, Throwable) -> Unit = { _, throwable ->
        coroutineContext[CoroutineExceptionHandler]?.handleException(coroutineContext, throwable)
    },
): SendChannel<T> = startActor(EmptyCoroutineContext, action, onError)

/**
 * LAZY start means the actor coroutine runs only on first send or explicit start. The buffer keeps what is
 * offered before the actor first waits for an item, and while it works on one; only a full or closed
 * channel refuses an offer.
 */
@Suppress("UNCHECKED_CAST")
fun <T> CoroutineScope.startActor(
    dispatcher: CoroutineContext,
    onTrackingData: suspend (T) -> Unit,
    onError: (T, Throwable) -> Unit
): SendChannel<T> =
    actor<Any?>(
        dispatcher,
        capacity = Channel.BUFFERED,
        start = CoroutineStart.LAZY,
        block = ActorBody(onTrackingData as suspend (Any?) -> Unit, onError as (Any?, Throwable) -> Unit),
    ) as SendChannel<T>
