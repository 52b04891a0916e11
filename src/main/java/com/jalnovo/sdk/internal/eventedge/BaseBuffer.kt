/*
 * Queues outgoing messages and drives their dispatch on a timer whose length comes from a
 * CadenceCoordinator. setTimer restarts the countdown, and flushBuffer cancels both subscriptions
 * and drains the queue. prepareBatchJson builds and serializes a batch through the subclass's
 * createBatch and serializeBatch, shrinking it to fit a byte limit.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

import java.nio.charset.Charset
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

internal abstract class BaseBuffer {

    /**
     * A thread-safe FIFO that is filled by producers and emptied by flushBuffer.
     */
    internal val eventQueue = ConcurrentLinkedQueue<QueueReadyMessage>()
    internal abstract val senderSubscription: AtomicReference<Disposable?>
    internal abstract val dispatchSubscription: AtomicReference<Disposable?>
    internal abstract val cadenceCoordinator: CadenceCoordinator
    internal abstract val configurationProvider: RxConfigurationProvider
    internal abstract val tokenForBatch: String?

    @Synchronized
    internal fun setTimer() {
        // Disposing the old timer first leaves at most one tick pending, and each call restarts
        // the countdown from zero.
        dispatchSubscription.getAndSet(null)?.dispose()
        // With an empty queue no timer is set, so nothing ticks until setTimer runs again.
        if (!eventQueue.isEmpty()) {
            // The interval is read at scheduling time, so a later change on the coordinator only
            // affects timers set afterwards.
            val timer = Completable
                .timer(cadenceCoordinator.interval.toLong(), TimeUnit.SECONDS)
                .subscribe(::dispatchTick) {
                    // errors are ignored
                }
            dispatchSubscription.set(timer)
        }
    }

    abstract fun dispatchTick()

    @Synchronized
    internal fun flushBuffer(): List<QueueReadyMessage> {
        // Clearing both subscriptions cancels any pending tick and the current sender subscription
        // before the queue is emptied.
        dispatchSubscription.getAndSet(null)?.dispose()
        senderSubscription.getAndSet(null)?.dispose()
        return mutableListOf<QueueReadyMessage>().apply {
            // Polling until null takes items oldest first, and items offered while the loop runs
            // can be taken as well.
            var next = eventQueue.poll()
            while(next != null) {
                add(next)
                next = eventQueue.poll()
            }
        }
    }

    // Halves the number of envelopes until the serialized batch fits within maxSizeInBytes (or only one is left).
    internal fun prepareBatchJson(messageEnvelopes: List<MessageEnvelope>, maxSizeInBytes: Int): Triple<Int, String, Int> {
        var listOfEnvelopes = messageEnvelopes
        var batch = createBatch(tokenForBatch, FedContext.create(configurationProvider), listOfEnvelopes)
        var json = serializeBatch(batch)
        var jsonSize = json.toByteArray(Charset.forName("UTF-8")).size
        // For example, 10 envelopes that are too large become 5, then 2, then 1. A single envelope
        // is returned even if it still exceeds the limit.
        while (jsonSize > maxSizeInBytes && listOfEnvelopes.size > 1) {
            // The first half is kept and the count rounds down; each retry rebuilds the batch with
            // a fresh FedContext.
            listOfEnvelopes = listOfEnvelopes.take(listOfEnvelopes.size / 2)
            batch = createBatch(tokenForBatch, FedContext.create(configurationProvider), listOfEnvelopes)
            json = serializeBatch(batch)
            jsonSize = json.toByteArray(Charset.forName("UTF-8")).size
        }

        // Returns the count of leading envelopes the JSON covers, the JSON itself and its UTF-8
        // byte size.
        return Triple(listOfEnvelopes.size, json, jsonSize)
    }

    internal abstract fun createBatch(token: String?, fedContext: FedContext, messageEnvelopes: List<MessageEnvelope>): BaseBatch
    internal abstract fun serializeBatch(batch: BaseBatch): String
}
