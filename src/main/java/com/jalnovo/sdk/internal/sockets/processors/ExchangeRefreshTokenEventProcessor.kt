/*
 * Turns an off-device login refresh event into a token exchange that runs in the background. The
 * message is read from the envelope and logged with its redemption flow. Then this device's access
 * token is fetched and handed, with the message's refresh token, to the exchange manager.
 */
package com.jalnovo.sdk.internal.sockets.processors

import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.OffdeviceTokenRefreshMessageV2
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.internal.token.TokenExchangeManager
import javax.inject.Inject
import javax.inject.Provider

/**
 * Handles urn:dss:event:offDeviceLogin:refresh:v2: the consumer logged in on another device, and
 * the refresh token it sends is exchanged, together with this device's access token, for the
 * logged-in access context.
 */
internal class ExchangeRefreshTokenEventProcessor @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val accessTokenProvider: AccessTokenProvider,
    private val tokenExchangeManager: TokenExchangeManager
) {

    fun process(envelope: MessageEnvelope) {
        val transaction = transactionProvider.get()
        // When the envelope's data yields no message, the event is dropped before anything is
        // logged.
        val message = envelope.internalEventData<OffdeviceTokenRefreshMessageV2>() ?: return
        transaction.logAndPostToTransaction(this, "exchangeRefreshToken", message.offDeviceRedemptionFlow)
        // The subscription is not kept, and process returns before the lookup or exchange
        // finishes; a failure of either is only logged.
        accessTokenProvider.getAccessToken(transaction)
            .flatMap { accessToken ->
                tokenExchangeManager.exchangeOffDeviceRefreshToken(transaction, accessToken, message.refreshToken)
            }
            .subscribe({}, { LogDispatcher.logThrowable(transaction, it) })
    }
}
