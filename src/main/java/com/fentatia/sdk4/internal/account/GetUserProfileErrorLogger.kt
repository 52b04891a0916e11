/*
 * Logs each Throwable passed to accept through ServiceTransactionLogger.logError, tagged with the
 * transaction and event name given at construction.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.sdk4.internal.service.ServiceTransaction
import io.reactivex.functions.Consumer
import unnamed.ServiceTransactionLogger

class GetUserProfileErrorLogger<T>(private val transaction: ServiceTransaction, private val dustEvent : String) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ServiceTransactionLogger.logError(transaction, dustEvent, t)
    }
}
