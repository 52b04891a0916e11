package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.content.GraphQlToken
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Results are wrapped in TransactionResult so callers keep the transaction tied to the outcome.
 */
interface AccessContextUpdater : Extension {
    /**
     * Returns the current [AccessContext], or updates it when needed or when [force] is set.
     */
    fun getOrUpdate(transaction: ServiceTransaction, force: Boolean = false): Single<TransactionResult<AccessContext>>

    /**
     * Resets the [AccessContext].
     */
    fun reset(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>>

    /**
     * Makes the access context of [token], in [region], the current one and returns it.
     */
    fun update(transaction: ServiceTransaction, token: GraphQlToken, region: String?): AccessContext

    /**
     * Logs out the current access context.
     */
    fun logout(transaction: ServiceTransaction): Completable
}
