/*
 * Turns a token-refresh event into a forced refresh of the access context, run in the background.
 * The message is read and logged with its reason, and the current session is fetched. The updater
 * is called with force set only when the message targets that session.
 */
package com.jalnovo.sdk.internal.sockets.processors

import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.TokenRefreshMessage
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.session.SessionInfoExtension
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

/**
 * Handles urn:dss:event:edge:sdk:token:refresh: the edge tells the client that its token has to
 * be refreshed. The refresh is forced when the message names the current session, or no session.
 */
internal class TokenRefreshEventProcessor @Inject constructor(
    private val accessContextUpdater: AccessContextUpdater,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val sessionInfoExtension: SessionInfoExtension
) {

    fun process(envelope: MessageEnvelope) {
        val transaction = transactionProvider.get()
        // Data that yields no message ends the handling before logging.
        val message = envelope.internalEventData<TokenRefreshMessage>() ?: return
        transaction.logAndPostToTransaction(this, "tokenRefresh", message.reason)
        sessionInfoExtension.getSession(transaction)
            .flatMap { session ->
                if (message.sessionId.isEmpty() || message.sessionId == session.sessionId) {
                    accessContextUpdater.getOrUpdate(transaction, true).map { true }
                } else {
                    Single.just(false)
                }
            }
            .subscribe({}, { LogDispatcher.logThrowable(transaction, it) })
    }
}
