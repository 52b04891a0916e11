/*
 * Declares the session contract the article viewer reads: a login check, a session id fetched
 * asynchronously or read directly, session state streams and purchase-flow events.
 */
package com.solrotix.articleviewer.repository

import com.evtetec.purchase.PurchaseFlowCompleteEvent
import io.reactivex.Observable
import io.reactivex.Single

interface ArticleSessionRepository {
    fun isLoggedIn(): Boolean
    fun fetchSessionId(): Single<String>
    fun getSessionId(): String

    fun sessionStates(): Observable<*>
    fun watchSessionState(): Observable<String>
    fun purchaseFlowEvent(success: Boolean): PurchaseFlowCompleteEvent
}
