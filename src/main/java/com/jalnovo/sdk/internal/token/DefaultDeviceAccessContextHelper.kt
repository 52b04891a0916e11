/*
 * Produces a device access context by fetching a device grant from DeviceManager and recording the
 * outcome in the internal session state. getOrCreateDeviceContext goes through getDeviceContext,
 * which hands every caller the Single stored in contextRetrievalInProgress, so concurrent callers
 * join one retrieval until it ends and the field is cleared. deviceTransformer turns failures into
 * a Failed session state and an UnauthorizedException, and turns success into a LoggedOut state.
 * When the failure's cause matches the "authenticationExpired" case in ErrorManager, the grant is
 * reset and passed through the same transformer.
 */
package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.internal.device.DeviceManager
import com.jalnovo.sdk.internal.device.GrantTokenPair
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.internal.session.InternalSessionState
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider
import com.jalnovo.sdk.service.ServiceException
import com.jalnovo.sdk.service.UnauthorizedException
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single
import io.reactivex.SingleTransformer
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * This implementation of the DeviceAccessContextHelper contract calls [DeviceManager] services
 * to retrieve the device grant and updates the internal session state with the result.
 */
internal class DefaultDeviceAccessContextHelper @Inject constructor(
    private val deviceManager: DeviceManager,
    private val internalSessionStateProvider: InternalSessionStateProvider,
    private val errorManager: ErrorManager) : DeviceAccessContextHelper {
    /**
     * Holds the cached Single of the retrieval that is running, or null when none is. It is set
     * under the instance lock in getDeviceContext and cleared by doFinally in deviceTransformer.
     */
    override var contextRetrievalInProgress: Single<TransactionResult<AccessContext>>? = null

    // If the device grant is out of date, try to reset it.
    override fun getOrCreateDeviceContext(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>> {
        return getDeviceContext(transaction)
            .onErrorResumeNext { t -> resetDeviceContextOnInvalidGrant(transaction, t) }
    }

    // Shares a retrieval that is already in progress, otherwise starts a new one.
    fun getDeviceContext(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>> {
        // defer runs the check-and-set on each subscription rather than when the Single is built,
        // so a subscriber arriving after the field was cleared starts a fresh retrieval.
        return Single.defer {
            synchronized(this@DefaultDeviceAccessContextHelper) {
                var inProgress = contextRetrievalInProgress
                if (inProgress == null) {
                    inProgress = invokeOrCreateDeviceContext(transaction)
                    contextRetrievalInProgress = inProgress
                }
                inProgress
            }
        }
    }

    private fun invokeOrCreateDeviceContext(transaction: ServiceTransaction)
        : Single<TransactionResult<AccessContext>> {
        transaction.logEvent(this, "DeviceContextRequested", "TransactionId: ${transaction.id}")
        // fromCallable delays the blocking getDeviceGrant call until subscription, and turns
        // anything it throws into an error signal.
        return Single.fromCallable<GrantTokenPair> {
            deviceManager.getDeviceGrant(
                    transaction,
                    internalSessionStateProvider::updateAccessTokenBlocking)
        }
        // We're going to transform the GrantTokenPair here to do some error handling
        .compose(deviceTransformer(transaction))
        .doOnError { t ->
           transaction.logEvent(this, "DeviceContextRetrievalFailed", "$t\nTransactionId: ${transaction.id}")
        }
    }

    // Traverses error handling and emits device context if success
    internal fun deviceTransformer(transaction: ServiceTransaction)
        : SingleTransformer<GrantTokenPair, TransactionResult<AccessContext>> {
        // doOnError sits before flatMap, so it sees only grant-fetch errors. onErrorResumeNext
        // then wraps every error, including one from onGrantTokenReceived, in
        // UnauthorizedException, which is the shape isInvalidGrantException expects. cache replays
        // the one result to all subscribers, and doFinally runs once when that shared upstream
        // ends.
        return SingleTransformer { upstream ->
            upstream
                .doOnError { e ->
                    transaction.logError(this, "DeviceRegistrationFailure", e.message, false)
                    // Errors that are not ServiceException are wrapped with status 500 and the
                    // transaction id, so the Failed state always holds a ServiceException.
                    val serviceException = e as? ServiceException
                        ?: ServiceException.create(500, transaction.id, cause = e)
                    val currentState = internalSessionStateProvider.currentInternalSessionState
                    // The first failure uses Failed's default counters. A repeated failure adds
                    // one, so 2 attempts becomes 3, and stamps the current time.
                    val failed = if (currentState !is InternalSessionState.Failed) {
                        InternalSessionState.Failed(serviceException)
                    } else {
                        InternalSessionState.Failed(serviceException, currentState.attempts + 1, DateTime())
                    }
                    internalSessionStateProvider.setInternalSessionState(failed)
                }
                .flatMap { pair -> onGrantTokenReceived(transaction, pair) }
                .onErrorResumeNext { t ->
                    Single.error<TransactionResult<AccessContext>>(UnauthorizedException(transaction.id, cause = t))
                }
                .doFinally { contextRetrievalInProgress = null }
                .cache()
        }
    }

    private fun onGrantTokenReceived(
        transaction: ServiceTransaction,
        grantTokenPair: GrantTokenPair): Single<TransactionResult<AccessContext>> {
        // A null token throws inside flatMap and reaches the caller as an UnauthorizedException.
        internalSessionStateProvider.safeSetInternalSessionState(
            InternalSessionState.LoggedOut(grantTokenPair.token!!)
        )
        return Single.just<TransactionResult<AccessContext>>(
            TransactionResult(transaction, grantTokenPair.token))
    }

    /**
     * Only an expired grant triggers a reset. Any other error is passed on unchanged.
     */
    private fun resetDeviceContextOnInvalidGrant(transaction: ServiceTransaction,
                                                   t: Throwable): Single<TransactionResult<AccessContext>> {
        return if (isInvalidGrantException(t)) {
            Single.fromCallable<GrantTokenPair> { deviceManager.resetDeviceGrant(
                    transaction,
                    internalSessionStateProvider::updateAccessTokenBlocking) }
                .compose(deviceTransformer(transaction))
                .doOnError { e ->
                    transaction.logEvent(this, "DeviceContextResetFailed", "$e\nTransactionId: ${transaction.id}")
                }
        } else Single.error<TransactionResult<AccessContext>>(t)
    }

    /**
     * A wrapped IOException returns false because its cause is not a ServiceException. Only the
     * ErrorManager case list decides the true result.
     */
    private fun isInvalidGrantException(t: Throwable): Boolean {
        if (t is UnauthorizedException) {
            val serviceException = t.cause as? ServiceException
            if (serviceException != null) {
                val matchingCases = errorManager.getCachedMatchingCases(serviceException)
                return matchingCases.contains("authenticationExpired")
            }
        }

        return false
    }
}
