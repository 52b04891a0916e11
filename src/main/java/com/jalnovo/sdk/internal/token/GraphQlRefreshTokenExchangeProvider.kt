package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.device.GraphQlDeviceManager
import com.jalnovo.sdk.internal.graphql.GraphQlSDKExtensionHandler
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.internal.session.InternalSessionState
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider
import com.jalnovo.sdk.service.UnauthorizedException
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single
import javax.inject.Inject

/**
 * Refreshes the access context through the orchestration service: the refresh token of the given
 * state goes to the refresh mutation under the client's API key, and what the answer's SDK
 * extension carries (token, grant, session, server date) is stored as for every orchestration
 * call, the token becoming the current access context. A state without a refresh token, or an
 * answer without a token, fails as unauthorized.
 */
internal class GraphQlRefreshTokenExchangeProvider @Inject constructor(
    private val graphQlDeviceManager: GraphQlDeviceManager,
    private val bootstrapConfiguration: BootstrapConfiguration,
    private val sdkExtensionHandler: GraphQlSDKExtensionHandler,
    private val internalSessionStateProvider: InternalSessionStateProvider
) : RefreshTokenExchangeProvider {

    override fun refreshToken(
        transaction: ServiceTransaction,
        sessionState: InternalSessionState
    ): Single<TransactionResult<AccessContext>> = Single.fromCallable {
        val refreshToken = sessionState.accessContext?.refreshToken
            ?: throw UnauthorizedException(transaction.id)
        val response = graphQlDeviceManager.refreshAccessToken(
            transaction,
            bootstrapConfiguration.clientIdHeaderValue,
            refreshToken
        )
        val sdkExtension = response.response.extensions.sdk
        if (sdkExtension?.token == null) {
            throw UnauthorizedException(transaction.id)
        }
        sdkExtensionHandler.handleExtension(
            transaction,
            sdkExtension,
            response.region,
            internalSessionStateProvider::updateAccessTokenBlocking,
            response.date
        )
        val accessContext = internalSessionStateProvider.currentInternalSessionState.accessContext
            ?: throw UnauthorizedException(transaction.id)
        TransactionResult(transaction, accessContext)
    }
}
