package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Completable

/**
 * Implementations return a Completable that completes once the grant token is accepted.
 */
interface SessionExtension {

    /**
     * Authorizes the session with a grant token obtained externally.
     */
    fun authorizeExternalGrant(transaction: ServiceTransaction, grantToken: String): Completable
}
