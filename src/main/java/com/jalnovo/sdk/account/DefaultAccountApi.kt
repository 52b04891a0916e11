/*
 * Implements AccountApi by delegating each call to AccountExtension on the injected dispatcher.
 * Each call is wrapped in withDustSuspendResult under that call's event name. Every call gets a
 * fresh ServiceTransaction from the provider, and the wrapper and the extension call share it.
 */
package com.jalnovo.sdk.account

import com.jalnovo.sdk.extension.account.AccountExtension
import com.jalnovo.sdk.identity.IdentityToken
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.withDustSuspendResult
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultAccountApi @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val accountExtension: AccountExtension,
    private val dispatcher: CoroutineDispatcher
) : AccountApi {

    override suspend fun authorize(identityToken: IdentityToken): Result<Unit> =
        withContext(dispatcher) {
            // Fetched inside withContext, so the provider runs on the dispatcher.
            val transaction = transactionProvider.get()
            withDustSuspendResult(transaction, ACCOUNT_API_AUTHORIZE, Throwable()) {
                accountExtension.authorize(transaction, identityToken)
            }
        }

    override suspend fun <T> createAccount(identityToken: IdentityToken): Result<Unit> =
        withContext(dispatcher) {
            val transaction = transactionProvider.get()
            withDustSuspendResult(transaction, ACCOUNT_API_CREATE_ACCOUNT, Throwable()) {
                // Creates the account with the three optional arguments fixed at null, false and
                // null.
                accountExtension.createAccount(transaction, identityToken, null, false, null)
            }
        }
}
