/*
 * Contract to store purchase timestamps and observe them as a stream.
 */
package com.evtetec.purchase

import io.reactivex.Observable

interface PurchaseHistoryRepository {
    fun observePurchase(): Observable<Long>
    fun monthsSincePurchase(timeNow: Long): String
    fun writePurchase(date: Long)
}
