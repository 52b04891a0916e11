package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Completable

/**
 * Gets the SDK a new session in the way [ReauthorizeMode] names, once the app's
 * [AuthenticationExpiredCallback] has chosen it. The Completable ends when the session is
 * renewed, and fails where this handler cannot renew in that mode.
 */
interface ReauthorizationHandler {
    fun handle(transaction: ServiceTransaction, mode: ReauthorizeMode): Completable
}
