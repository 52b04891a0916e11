package com.jalnovo.sdk.extension.account

import com.jalnovo.sdk.identity.IdentityToken
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.plugin.Extension

/**
 * The account work that the SDK core registers for the account plugin: logging an account in with
 * an identity token, and creating the account of an identity token.
 */
interface AccountExtension : Extension {

    /**
     * Logs the account of [identityToken] in; the session then holds the account's access context.
     */
    suspend fun authorize(transaction: ServiceTransaction, identityToken: IdentityToken)

    /**
     * Creates the account of [identityToken], with the account [attributes] where given, and logs
     * it in when [authorize] is set.
     */
    suspend fun <T> createAccount(
        transaction: ServiceTransaction,
        identityToken: IdentityToken,
        attributes: T?,
        authorize: Boolean,
        metadata: Map<String, Any>?
    )
}
