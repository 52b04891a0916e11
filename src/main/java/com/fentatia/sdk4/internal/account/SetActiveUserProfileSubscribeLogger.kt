/*
 * Records a subscribe entry for the stored transaction and event name through
 * ServiceTransactionLogger whenever accept gets a Disposable, which fits RxJava's doOnSubscribe
 * hook.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.sdk4.internal.service.ServiceTransaction
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import unnamed.ServiceTransactionLogger

class SetActiveUserProfileSubscribeLogger<T>(private val transaction: ServiceTransaction,  private val dustEvent : String): Consumer<Disposable> {
    override fun accept(t: Disposable) {
        ServiceTransactionLogger.logSubscribe(transaction, dustEvent)
    }
}
