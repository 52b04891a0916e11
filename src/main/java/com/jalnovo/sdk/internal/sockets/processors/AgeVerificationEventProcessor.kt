package com.jalnovo.sdk.internal.sockets.processors

import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Handles the four age-verification events (request/redeem, completed/errored). The event is
 * logged in the transaction; a completed verification changes what the account's token carries,
 * so the access context is refreshed when an [AccessContextUpdater] is registered.
 */
internal class AgeVerificationEventProcessor @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val extensionProvider: ExtensionInstanceProvider
) {

    fun process(envelope: MessageEnvelope) {
        val transaction = transactionProvider.get()
        transaction.logAndPostToTransaction(this, "ageVerification", envelope.type)
        if (!envelope.type.endsWith(":completed")) {
            return
        }
        extensionProvider.get(AccessContextUpdater::class.java)
            ?.getOrUpdate(transaction, true)
            ?.subscribe({}, { LogDispatcher.logThrowable(transaction, it) })
    }
}
