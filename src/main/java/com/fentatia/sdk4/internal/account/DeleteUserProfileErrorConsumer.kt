/*
 * Logs a failed delete-user-profile stream's throwable through ServiceTransactionLogger, tagged
 * with the transaction and dustEvent. It only records the error; it does not swallow it, change it
 * or rethrow it.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.sdk4.internal.service.ServiceTransaction
import io.reactivex.functions.Consumer
import unnamed.ServiceTransactionLogger

internal class DeleteUserProfileErrorConsumer<T>(
    private val transaction: ServiceTransaction,
    private val dustEvent: String
) : Consumer<Throwable> {
    override fun accept(errorResponse: Throwable) {
        ServiceTransactionLogger.logError(transaction, dustEvent, errorResponse)
    }
}
