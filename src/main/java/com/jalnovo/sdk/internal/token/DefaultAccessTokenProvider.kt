package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single
import javax.inject.Inject

/**
 * The [AccessTokenProvider] over the [AccessContextUpdater]: every token it gives is the access
 * token of the current access context, which the updater renews when it needs to.
 */
class DefaultAccessTokenProvider @Inject constructor(
    private val accessContextUpdater: AccessContextUpdater
) : AccessTokenProvider {

    override fun getAccessToken(transaction: ServiceTransaction): Single<String> =
        getAccessContext(transaction).map { it.accessToken }

    /**
     * Blocks on the same read as [getAccessToken]; a failure of the update is thrown to the caller.
     */
    override fun getAccessTokenBlocking(transaction: ServiceTransaction): String? =
        getAccessContext(transaction).blockingGet()?.accessToken

    override fun getAccessContext(transaction: ServiceTransaction): Single<AccessContext?> =
        accessContextUpdater.getOrUpdate(transaction).map { it.result }

    override fun ensureValidToken(transaction: ServiceTransaction): Single<String> =
        accessContextUpdater.getOrUpdate(transaction).map { it.result.accessToken }
}
