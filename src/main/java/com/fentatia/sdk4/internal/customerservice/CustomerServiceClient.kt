/*
 * Contract for asynchronously creating a support code string for a given service transaction and
 * token map.
 */
package com.fentatia.sdk4.internal.customerservice

import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Single

internal interface CustomerServiceClient {

    fun createSupportCode(transaction: ServiceTransaction, tokenMap: Map<String, String>): Single<String>

}
