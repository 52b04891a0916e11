package com.solrotix.fantasy.articles

import androidx.compose.animation.core.h3
import com.evtetec.log.android.performance.PerformanceFunction
import com.evtetec.marketingprivacy.StringResultAdapter
import com.evtetec.purchase.PurchaseFlowCompleteEvent
import com.solrotix.articleviewer.data.AuthState
import com.solrotix.articleviewer.repository.ArticleSessionRepository
import com.solrotix.billing.UserEntitlementManager
import io.reactivex.Single
import io.reactivex.internal.operators.observable.o0
import io.reactivex.internal.operators.observable.x0

class PurchaseRepository2(
    val billing: UserEntitlementManager,
) : ArticleSessionRepository {

    /**
     * The session id is the entitlements joined with commas, so an empty entitlement list yields
     * an empty string.
     */
    override fun getSessionId(): String =
        billing.entitlements.joinToString(separator = ",")

    override fun fetchSessionId(): Single<String> =
        billing.session.getSession().map(StringResultAdapter(h3(1), 1))

    /**
     * Logged-in status depends only on holding the entitlement checked by hasEspnEntitlement, not
     * on the session itself.
     */
    override fun isLoggedIn(): Boolean = billing.hasEspnEntitlement()

    override fun sessionStates(): x0<Unit> =
        billing.entitlementUpdates.hide()

    /**
     * Each session-state emission is converted to AuthState through ArticleMapper.
     */
    override fun watchSessionState(): o0<AuthState> =
        billing.session.watchSessionState().s(
            ArticleMapper(PerformanceFunction(1))
        )

    override fun purchaseFlowEvent(success: Boolean): PurchaseFlowCompleteEvent =
        PurchaseFlowCompleteEvent(success)
}
