package com.jalnovo.sdk.internal.account

import com.jalnovo.sdk.content.GraphQlSDKExtension
import com.jalnovo.sdk.extension.account.AccountExtension
import com.jalnovo.sdk.identity.IdentityToken
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.graphql.GraphQlSDKExtensionHandler
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.InternalSessionState
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.internal.token.GraphQlTokenExchangeManager
import com.jalnovo.sdk.service.UnauthorizedException
import kotlinx.coroutines.rx2.await

/**
 * The [AccountExtension] over the orchestration service: the identity token is exchanged for the
 * account's access token (exchangeIDTokenForAccessToken, sent with the device's access token), and
 * what the answer's SDK extension carries (grant, token, session, server date) is stored through
 * the [GraphQlSDKExtensionHandler]. Authorizing makes the account's access context the logged-in
 * state of the SDK.
 */
internal class GraphQlAccountExtension(
    private val configurationProvider: ConfigurationProvider,
    private val accessTokenProvider: AccessTokenProvider,
    private val tokenExchangeManager: GraphQlTokenExchangeManager,
    private val sdkExtensionHandler: GraphQlSDKExtensionHandler,
    private val sessionStateProvider: InternalSessionStateProvider
) : AccountExtension {

    override suspend fun authorize(transaction: ServiceTransaction, identityToken: IdentityToken) {
        val (sdkExtension, region, date) = exchange(transaction, identityToken)
        sdkExtensionHandler.handleExtension(transaction, sdkExtension, region, { tokenTransaction, token, tokenRegion ->
            token.toAccessContext(tokenRegion ?: sessionStateProvider.currentInternalSessionState.accessContext?.region.orEmpty())
                .also { sessionStateProvider.setInternalSessionState(InternalSessionState.LoggedIn(it)) }
                .also { tokenTransaction.logAndPostToTransaction(this, "AccountAuthorized", tokenTransaction.id) }
        }, date)
    }

    /**
     * The account of the identity token is made known to the services by the same exchange; only
     * when [authorize] is set does its access context become the SDK's logged-in state. The
     * attributes and metadata have no field in the exchange and are not sent.
     */
    override suspend fun <T> createAccount(
        transaction: ServiceTransaction,
        identityToken: IdentityToken,
        attributes: T?,
        authorize: Boolean,
        metadata: Map<String, Any>?
    ) {
        if (authorize) {
            authorize(transaction, identityToken)
        } else {
            exchange(transaction, identityToken)
            transaction.logAndPostToTransaction(this, "AccountCreated", transaction.id)
        }
    }

    private suspend fun exchange(
        transaction: ServiceTransaction,
        identityToken: IdentityToken
    ): Triple<GraphQlSDKExtension, String?, String?> {
        val accessToken = accessTokenProvider.getAccessToken(transaction).await()
        val response = tokenExchangeManager.exchangeIDTokenForAccessToken(
            transaction,
            mapOf(
                "{accessToken}" to accessToken,
                "{platformId}" to configurationProvider.getCommonValueBlocking(transaction, "platformId")
            ),
            identityToken.token
        )
        // Without a token in the answer the identity token was not accepted.
        val sdkExtension = response.response.extensions.sdk
        if (sdkExtension?.token == null) {
            throw UnauthorizedException(transaction.id)
        }
        return Triple(sdkExtension, response.region, response.date)
    }
}
