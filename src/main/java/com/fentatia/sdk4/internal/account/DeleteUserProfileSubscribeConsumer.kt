/*
 * Logs the outgoing delete-user-profile request through ServiceTransactionLogger as soon as a
 * subscriber attaches. The Disposable it receives is ignored.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.sdk4.internal.service.ServiceTransaction
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import unnamed.ServiceTransactionLogger

internal class DeleteUserProfileSubscribeConsumer<T>(private val transaction: ServiceTransaction, private val dustEvent: String) : Consumer<Disposable> {
    override fun accept(subscription: Disposable) {
        ServiceTransactionLogger.logRequest(transaction, dustEvent)
    }
}
