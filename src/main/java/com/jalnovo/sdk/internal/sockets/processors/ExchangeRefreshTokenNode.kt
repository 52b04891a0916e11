/*
 * Declares a chain node that holds a service transaction provider, the access token provider, the
 * token exchange manager and the extension instance provider; ChainComposer links it fourth.
 */
package com.jalnovo.sdk.internal.sockets.processors

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.internal.token.TokenExchangeManager
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import javax.inject.Inject
import javax.inject.Provider

internal class ExchangeRefreshTokenNode @Inject constructor(
        private val transactionProvider: Provider<ServiceTransaction>,
        private val accessContextProvider: AccessTokenProvider,
        private val tokenExchangeManager: TokenExchangeManager,
        private val extensionProvider: ExtensionInstanceProvider) : Chain()
