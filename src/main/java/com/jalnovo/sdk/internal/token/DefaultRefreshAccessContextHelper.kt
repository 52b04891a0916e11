package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.internal.session.InternalSessionState
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider
import com.jalnovo.sdk.service.UnauthorizedException
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single
import javax.inject.Inject

/**
 * Carries out the [RefreshAction] that the [RefreshActionPlanner] picks for the token service's
 * configuration:
 * - no access context: the device's context, from the [DeviceAccessContextHelper];
 * - forced or expired with a refresh token: the refresh token exchanged for a new context; callers
 *   that ask while a refresh runs share it;
 * - no refresh token to renew with: an account's session has expired (the state becomes
 *   authentication expired and the caller gets an [UnauthorizedException]); a device's context is
 *   made anew;
 * - otherwise the current context.
 */
internal class DefaultRefreshAccessContextHelper @Inject constructor(
    private val configurationProvider: ConfigurationProvider,
    private val refreshActionPlanner: RefreshActionPlanner,
    private val refreshTokenExchangeProvider: RefreshTokenExchangeProvider,
    private val deviceAccessContextHelper: DeviceAccessContextHelper,
    private val internalSessionStateProvider: InternalSessionStateProvider
) : RefreshAccessContextHelper {

    /**
     * The refresh that callers share while it runs; read and written under the lock on this helper
     * and cleared when the refresh ends.
     */
    private var refreshInProgress: Single<TransactionResult<AccessContext>>? = null

    override fun refreshAccessContextInProgress(transaction: ServiceTransaction) {
        transaction.logEvent(this, "RefreshAccessContextInProgress", "TransactionId: ${transaction.id}")
    }

    override fun refreshAccessContext(transaction: ServiceTransaction, force: Boolean): Single<TransactionResult<AccessContext>> {
        return Single.fromCallable { configurationProvider.getConfigurationBlocking(transaction).services.token }
            .flatMap { configuration ->
                when (refreshActionPlanner.getRefreshAction(force, configuration)) {
                    RefreshAction.MISSING_CONTEXT ->
                        deviceAccessContextHelper.getOrCreateDeviceContext(transaction)
                    RefreshAction.FORCED, RefreshAction.REFRESH_ELIGIBLE ->
                        refresh(transaction)
                    RefreshAction.FORCED_MISSING_REFRESH_TOKEN, RefreshAction.MISSING_REFRESH_TOKEN ->
                        renewWithoutRefreshToken(transaction)
                    RefreshAction.USE_EXISTING_CONTEXT, RefreshAction.NO_REFRESH ->
                        currentContext(transaction)
                }
            }
    }

    private fun refresh(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>> =
        Single.defer {
            synchronized(this) {
                refreshInProgress?.also { refreshAccessContextInProgress(transaction) }
                    ?: refreshTokenExchangeProvider
                        .refreshToken(transaction, internalSessionStateProvider.currentInternalSessionState)
                        .doOnError { e ->
                            transaction.logEvent(this, "RefreshAccessContextFailed", "$e\nTransactionId: ${transaction.id}")
                        }
                        .doFinally { synchronized(this) { refreshInProgress = null } }
                        .cache()
                        .also { refreshInProgress = it }
            }
        }

    private fun renewWithoutRefreshToken(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>> =
        Single.defer {
            if (internalSessionStateProvider.currentInternalSessionState is InternalSessionState.LoggedIn) {
                val exception = UnauthorizedException(transaction.id)
                internalSessionStateProvider.setInternalSessionState(InternalSessionState.AuthenticationExpired(exception))
                Single.error<TransactionResult<AccessContext>>(exception)
            } else {
                deviceAccessContextHelper.getOrCreateDeviceContext(transaction)
            }
        }

    private fun currentContext(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>> =
        Single.defer {
            internalSessionStateProvider.currentInternalSessionState.accessContext
                ?.let { Single.just(TransactionResult(transaction, it)) }
                ?: deviceAccessContextHelper.getOrCreateDeviceContext(transaction)
        }
}
