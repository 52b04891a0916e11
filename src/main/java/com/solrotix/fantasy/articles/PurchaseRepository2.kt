/*
 * Backs the article viewer's session repository with UserEntitlementManager, so login status,
 * session ids and session updates all come from billing entitlements and sessions.
 */
package com.solrotix.fantasy.articles

import com.evtetec.purchase.PurchaseFlowCompleteEvent
import com.jalnovo.sdk.session.SessionState
import com.solrotix.articleviewer.data.WatchSessionState
import com.solrotix.articleviewer.repository.ArticleSessionRepository
import com.solrotix.billing.UserEntitlementManager
import io.reactivex.Observable
import io.reactivex.Single

class PurchaseRepository2(
    val billing: UserEntitlementManager,
) : ArticleSessionRepository {

    /**
     * Joins the current entitlements with commas and no spaces, so ["a", "b"] gives "a,b" and no
     * entitlements give an empty string.
     */
    override fun getSessionId(): String =
        billing.entitlements.joinToString(separator = ",")

    override fun fetchSessionId(): Single<String> =
        billing.getSession().map { it.sessionId }

    /**
     * Login status here is decided by hasEspnEntitlement alone, not by the session state.
     */
    override fun isLoggedIn(): Boolean = billing.hasEspnEntitlement()

    override fun sessionStates(): Observable<*> =
        billing.entitlementUpdates.hide()

    /**
     * Each session-state emission is converted to the name of the article viewer's
     * WatchSessionState; any state other than LoggedIn, LoggedOut and Initializing is Unknown.
     */
    override fun watchSessionState(): Observable<String> =
        billing.watchSessionState().map {
            when (it) {
                is SessionState.LoggedIn -> WatchSessionState.LOGIN
                is SessionState.LoggedOut -> WatchSessionState.LOGOUT
                is SessionState.Initializing -> WatchSessionState.Initializing
                else -> WatchSessionState.Unknown
            }.name
        }

    override fun purchaseFlowEvent(success: Boolean): PurchaseFlowCompleteEvent =
        PurchaseFlowCompleteEvent(success)
}
