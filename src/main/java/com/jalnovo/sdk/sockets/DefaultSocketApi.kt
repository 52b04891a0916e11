package com.jalnovo.sdk.sockets

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.sockets.SocketManager
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.session.SessionInfoExtension
import io.reactivex.Completable
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Provider

/**
 * The [SocketApi] over the event edge's [SocketManager]: the envelope is queued for the socket in
 * the "misc" category, under the current session (whose id fills the subject's session template
 * and keys the session reference). The data is written by its runtime class, as every envelope on
 * the edge is. The call fails when the manager refuses to queue the message.
 */
internal class DefaultSocketApi @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val socketManager: SocketManager,
    private val sessionInfoProvider: Provider<SessionInfoExtension>
) : SocketApi {

    override fun sendMessage(event: EdgeEnvelope<*>, type: Type): Completable {
        val transaction = transactionProvider.get()
        return sessionInfoProvider.get().getSession(transaction)
            .flatMap { session ->
                val envelope = MessageEnvelope(
                    data = event.data,
                    id = event.id,
                    type = event.type,
                    schemaUrl = event.schemaUrl,
                    source = event.source,
                    time = event.time,
                    subject = event.subject
                )
                socketManager.sendMessage(QueueReadyMessage(envelope, session.sessionId, "misc"))
            }
            .flatMapCompletable { status ->
                status.enqueueError?.let { refused ->
                    Completable.error(InvalidStateException.create(transaction.id, refused.status.name, refused.error))
                } ?: Completable.complete()
            }
    }
}
