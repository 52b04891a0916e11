package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.content.GraphQlToken
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.internal.session.InternalSessionState
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The [AccessContextUpdater] of the SDK. Getting or updating goes through the
 * [RefreshAccessContextHelper]; a token a service answer carries is made current through the
 * session state; a reset drops the current access context (and with it an account's session) and
 * makes the device's context anew; logging out is such a reset.
 */
class DefaultAccessContextUpdater @Inject internal constructor(
    private val refreshAccessContextHelper: RefreshAccessContextHelper,
    private val deviceAccessContextHelper: DeviceAccessContextHelper,
    private val internalSessionStateProvider: InternalSessionStateProvider
) : AccessContextUpdater {

    override fun getOrUpdate(transaction: ServiceTransaction, force: Boolean): Single<TransactionResult<AccessContext>> =
        refreshAccessContextHelper.refreshAccessContext(transaction, force)

    override fun reset(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>> =
        Single.defer {
            transaction.logEvent(this, "AccessContextReset", "TransactionId: ${transaction.id}")
            internalSessionStateProvider.setInternalSessionState(InternalSessionState.Initializing)
            deviceAccessContextHelper.getOrCreateDeviceContext(transaction)
        }

    override fun update(transaction: ServiceTransaction, token: GraphQlToken, region: String?): AccessContext =
        internalSessionStateProvider.updateAccessTokenBlocking(transaction, token, region)

    override fun logout(transaction: ServiceTransaction): Completable =
        reset(transaction).ignoreElement()
}
