/*
 * Declares how to get or create the device AccessContext within a transaction, plus a settable,
 * nullable Single holding a retrieval in progress.
 */
package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single

internal interface DeviceAccessContextHelper {
    var contextRetrievalInProgress: Single<TransactionResult<AccessContext>>?
    fun getOrCreateDeviceContext(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>>
}
