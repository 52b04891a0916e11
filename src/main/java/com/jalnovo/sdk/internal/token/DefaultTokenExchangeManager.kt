package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.internal.session.InternalSessionState
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single
import javax.inject.Inject

/**
 * The [TokenExchangeManager] of the SDK:
 * - an account's assertion, an external assertion and an off-device refresh token (delegated to
 *   this device) are exchanged at the token service through the [TokenClient], under the client's
 *   API key; the access context of the answer becomes the logged-in state of the SDK;
 * - the refresh goes to the [RefreshTokenExchangeProvider], which stores what it gets itself;
 * - the device's context comes from the [DeviceAccessContextHelper].
 */
internal class DefaultTokenExchangeManager @Inject constructor(
    private val tokenClient: TokenClient,
    private val bootstrapConfiguration: BootstrapConfiguration,
    private val refreshTokenExchangeProvider: RefreshTokenExchangeProvider,
    private val deviceAccessContextHelper: DeviceAccessContextHelper,
    private val internalSessionStateProvider: InternalSessionStateProvider
) : TokenExchangeManager,
    RefreshTokenExchangeProvider by refreshTokenExchangeProvider,
    DeviceAccessContextHelper by deviceAccessContextHelper {

    /**
     * The account's signed assertion is presented with the current access token; without an
     * assertion the access token itself is exchanged.
     */
    override fun exchangeAccountToken(
        transaction: ServiceTransaction,
        accessToken: String,
        assertion: String?
    ): Single<TransactionResult<AccessContext>> {
        val request = if (assertion != null) {
            TokenExchangeRequest.TokenExchange(assertion, JWT_TOKEN_TYPE)
        } else {
            TokenExchangeRequest.TokenExchange(accessToken, ACCESS_TOKEN_TYPE)
        }
        return exchange(transaction, request, mapOf(ACCESS_TOKEN to accessToken))
    }

    override fun exchangeExternalAccountToken(
        transaction: ServiceTransaction,
        assertion: String
    ): Single<TransactionResult<AccessContext>> =
        exchange(transaction, TokenExchangeRequest.TokenExchange(assertion, JWT_TOKEN_TYPE), emptyMap())

    /**
     * The off-device refresh token is the subject, and this device's assertion acts for it.
     */
    override fun exchangeOffDeviceRefreshToken(
        transaction: ServiceTransaction,
        refreshAssertion: String,
        offDeviceRefreshAssertion: String
    ): Single<TransactionResult<AccessContext>> =
        exchange(
            transaction,
            TokenExchangeRequest.Delegation(subjectToken = offDeviceRefreshAssertion, actorToken = refreshAssertion),
            emptyMap()
        )

    private fun exchange(
        transaction: ServiceTransaction,
        request: TokenExchangeRequest,
        tokenMap: Map<String, String?>
    ): Single<TransactionResult<AccessContext>> =
        tokenClient.exchange(transaction, request, tokenMap + (API_KEY to bootstrapConfiguration.clientIdHeaderValue))
            .map { builder -> builder.build() }
            .doOnSuccess { accessContext ->
                internalSessionStateProvider.setInternalSessionState(InternalSessionState.LoggedIn(accessContext))
            }
            .map { accessContext -> TransactionResult(transaction, accessContext) }
            .doOnError { e ->
                transaction.logEvent(this, "TokenExchangeFailed", "$e\nTransactionId: ${transaction.id}")
            }

    private companion object {
        const val API_KEY = "{apiKey}"
        const val ACCESS_TOKEN = "{accessToken}"
        const val JWT_TOKEN_TYPE = "urn:ietf:params:oauth:token-type:jwt"
        const val ACCESS_TOKEN_TYPE = "urn:ietf:params:oauth:token-type:access_token"
    }
}
