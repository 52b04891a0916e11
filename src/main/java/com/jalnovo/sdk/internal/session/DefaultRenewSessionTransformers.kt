package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.service.UnauthorizedException
import com.jalnovo.sdk.session.AuthenticationExpiredCallback
import com.jalnovo.sdk.session.ReauthorizationHandlerRegistry
import com.jalnovo.sdk.session.ReauthorizeMode
import com.jalnovo.sdk.session.RenewSessionTransformers
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer

/**
 * Renews the session when a call fails as unauthorized, then runs the call again: the access
 * context is refreshed (forced). When that fails too, the access context is reset to the device's,
 * the app's [AuthenticationExpiredCallback] is told and answers how to reauthorize, and the
 * [ReauthorizationHandlerRegistry]'s handler for that mode carries it out before the call runs
 * again; without a handler for the mode, the call fails with the renewal's error. Any other error
 * reaches the caller as it is.
 */
class DefaultRenewSessionTransformers(
    private val accessContextUpdater: AccessContextUpdater,
    private val authenticationExpiredCallback: AuthenticationExpiredCallback,
    private val reauthorizationHandlerRegistry: ReauthorizationHandlerRegistry
) : RenewSessionTransformers {

    override fun <T> singleRenewSession(transaction: ServiceTransaction): SingleTransformer<T, T> =
        SingleTransformer { upstream ->
            upstream.onErrorResumeNext { error: Throwable -> renewSessionOnSingleError(this, transaction, upstream, error) }
        }

    /**
     * The same renewal for a call that gives no value.
     */
    fun completableRenewSession(transaction: ServiceTransaction): CompletableTransformer =
        CompletableTransformer { upstream ->
            upstream.onErrorResumeNext { error -> renewSessionOnCompletableError(this, transaction, upstream, error) }
        }

    private fun renewSession(transaction: ServiceTransaction): Completable =
        accessContextUpdater.getOrUpdate(transaction, true)
            .ignoreElement()
            .onErrorResumeNext { error -> handleRenewError(this, transaction, error) }

    companion object {

        @JvmStatic
        fun <T> renewSessionOnSingleError(
            transformers: DefaultRenewSessionTransformers,
            transaction: ServiceTransaction,
            upstream: Single<T>,
            error: Throwable
        ): Single<T> =
            if (error is UnauthorizedException) {
                transaction.logEvent(transformers, "RenewSession", "TransactionId: ${transaction.id}")
                transformers.renewSession(transaction).andThen(upstream)
            } else {
                Single.error(error)
            }

        @JvmStatic
        fun renewSessionOnCompletableError(
            transformers: DefaultRenewSessionTransformers,
            transaction: ServiceTransaction,
            upstream: Completable,
            error: Throwable
        ): Completable =
            if (error is UnauthorizedException) {
                transaction.logEvent(transformers, "RenewSession", "TransactionId: ${transaction.id}")
                transformers.renewSession(transaction).andThen(upstream)
            } else {
                Completable.error(error)
            }

        /**
         * The forced refresh failed with [error]: back to the device's access context, then the app
         * decides how to reauthorize.
         */
        @JvmStatic
        fun handleRenewError(
            transformers: DefaultRenewSessionTransformers,
            transaction: ServiceTransaction,
            error: Throwable
        ): Completable {
            transaction.logError(transformers, "RenewSessionFailed", "$error\nTransactionId: ${transaction.id}")
            return transformers.accessContextUpdater.reset(transaction)
                .flatMap { result -> notifyAuthenticationExpired(transformers.authenticationExpiredCallback, error, result) }
                .map { mode -> reauthorize(transaction, mode) }
                .flatMapCompletable { mode -> reauthorizeAfterError(transformers, transaction, error, mode) }
        }

        @JvmStatic
        fun notifyAuthenticationExpired(
            callback: AuthenticationExpiredCallback,
            error: Throwable,
            result: TransactionResult<*>
        ): Single<out ReauthorizeMode> = callback.newSession(error)

        /**
         * Logs the mode that the app chose and hands it on.
         */
        @JvmStatic
        fun reauthorize(transaction: ServiceTransaction, mode: ReauthorizeMode): ReauthorizeMode {
            transaction.logEvent(DefaultRenewSessionTransformers::class.java, "Reauthorize", "$mode\nTransactionId: ${transaction.id}")
            return mode
        }

        @JvmStatic
        fun reauthorizeAfterError(
            transformers: DefaultRenewSessionTransformers,
            transaction: ServiceTransaction,
            error: Throwable,
            mode: ReauthorizeMode
        ): Completable =
            transformers.reauthorizationHandlerRegistry.handlerFor(mode)?.handle(transaction, mode)
                ?: Completable.error(error)
    }
}
