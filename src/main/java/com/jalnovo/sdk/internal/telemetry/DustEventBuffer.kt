package com.jalnovo.sdk.internal.telemetry

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.sockets.EdgeEnvelope
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.channels.Channel
import java.lang.reflect.Type
import javax.inject.Provider

/**
 * The [EventBuffer] over a [TelemetryClient]. Enqueued events wait in the buffer until it is sent
 * (on [sendEnqueuedEvents], or at once when an event asks for a flush); then all of them go out in
 * one post, as one JSON array written with [converter]. Events and envelopes that are posted
 * directly go out one after another, each in its own post. The access token of the transaction
 * fills the `{accessToken}` template of the service's url.
 *
 * When the service asks the client to wait (reply-after), nothing is sent before that time has
 * passed; enqueued events stay in the buffer meanwhile. Events of a failed post are dropped when
 * the service refused them ([TelemetryClientException.shouldDrop]); otherwise they go back to the
 * front of the buffer, to be sent with the next batch.
 */
class DustEventBuffer(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val telemetryClient: TelemetryClient,
    private val accessTokenProvider: AccessTokenProvider,
    private val converter: Converter
) : EventBuffer {

    private class Entry(val event: Any, val type: Type)

    private val entries = ArrayDeque<Entry>()

    /**
     * Time (epoch millis) before which the service asked not to be posted to again.
     */
    @Volatile
    private var replyAfterUntil = 0L

    /**
     * Direct posts, subscribed to one after another on an I/O thread, never on the thread that
     * posts: a post may wait for the access token, and the thread that logged the event may hold
     * what the token's refresh waits for (the configuration fetch logs dust under its lock).
     */
    private val sequence: Subject<Completable> = PublishSubject.create<Completable>().toSerialized()

    /**
     * The validation service's answers for this buffer's events, when event edge validation is on
     * for their category; read by whoever inspects the validation (diagnostics).
     */
    val validateEventsChannel: Channel<ValidationEventResponse> = Channel(Channel.UNLIMITED)

    init {
        sequence.observeOn(Schedulers.io()).concatMapCompletable { post -> post.onErrorComplete() }.subscribe()
    }

    override fun enqueue(event: Any, eventType: Type, flushBufferWhenEnqueued: Boolean) {
        synchronized(entries) { entries.addLast(Entry(event, eventType)) }
        if (flushBufferWhenEnqueued) {
            sendEnqueuedEvents().subscribeOn(Schedulers.io()).subscribe({}, {})
        }
    }

    /**
     * Completes at once while the service asks to wait or when nothing is enqueued; a failed post
     * ends in its error, after its events were dropped or put back.
     */
    override fun sendEnqueuedEvents(): Completable = Completable.defer {
        if (System.currentTimeMillis() < replyAfterUntil) {
            return@defer Completable.complete()
        }
        val batch = synchronized(entries) { entries.toList().also { entries.clear() } }
        if (batch.isEmpty()) {
            return@defer Completable.complete()
        }
        post(batch.joinToString(",", "[", "]") { converter.serialize(it.event, it.type) }) { drop ->
            if (!drop) {
                synchronized(entries) { entries.addAll(0, batch) }
            }
        }
    }

    override fun postEdgeEnvelope(envelope: EdgeEnvelope<*>, dataType: Type) {
        val type = Types.newParameterizedType(EdgeEnvelope::class.java, dataType)
        sequence.onNext(postDirect(envelope, type))
    }

    override fun postEvent(event: TelemetryEvent<*, *>, eventType: Type, requestType: RequestType) {
        when (requestType) {
            RequestType.SequenceRequest -> sequence.onNext(postDirect(event, eventType))
        }
    }

    /**
     * A direct post of one item; if it fails and is not to be dropped, the item is enqueued for the
     * next batch.
     */
    private fun postDirect(item: Any, type: Type): Completable = Completable.defer {
        post("[" + converter.serialize(item, type) + "]") { drop ->
            if (!drop) {
                synchronized(entries) { entries.addLast(Entry(item, type)) }
            }
        }
    }

    private fun post(json: String, onFailure: (drop: Boolean) -> Unit): Completable {
        val transaction = transactionProvider.get()
        return accessTokenProvider.getAccessToken(transaction)
            .flatMap { accessToken ->
                telemetryClient.postEvents(transaction, mapOf("{accessToken}" to accessToken), json, false)
            }
            .doOnSuccess { response -> waitAsAsked(response) }
            .ignoreElement()
            .doOnError { error ->
                val telemetryError = error as? TelemetryClientException
                telemetryError?.telemetryResponse?.let { waitAsAsked(it) }
                onFailure(telemetryError?.shouldDrop == true)
                transaction.e(this, "postEvents", error)
            }
    }

    private fun waitAsAsked(response: TelemetryResponse) {
        response.replyAfter?.let { seconds ->
            replyAfterUntil = System.currentTimeMillis() + seconds * 1000
        }
    }
}
