package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.SingleTransformer

/**
 * Transformers that renew the session when a call fails because its authentication expired, and
 * then run the call again.
 */
interface RenewSessionTransformers {

    /**
     * For a Single: on an expired authentication the session is renewed under [transaction] and
     * the Single is subscribed again; other errors pass through.
     */
    fun <T> singleRenewSession(transaction: ServiceTransaction): SingleTransformer<T, T>
}
