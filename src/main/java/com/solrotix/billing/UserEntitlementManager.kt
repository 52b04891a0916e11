package com.solrotix.billing

import android.content.Context
import android.content.SharedPreferences
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.customerservice.CustomerServiceApi
import com.solrotix.billing.accounthold.AccountHoldItem
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import com.jalnovo.sdk.orchestration.common.Session as SessionInfo

/**
 * The app's entitlement manager: [BaseUserEntitlementManager] with the session lookups and the
 * account-hold lookup that the screens and telemetry ask it for.
 */
class UserEntitlementManager(
    private val bamSession: Session,
    prefs: SharedPreferences
) : BaseUserEntitlementManager(bamSession, prefs) {

    /**
     * True while an ESPN entitlement is held; read afresh on every access.
     */
    val isEntitled: Boolean
        get() = hasEspnEntitlement()

    /**
     * The current session's info, read from the session on each subscription.
     */
    fun getSession(): Single<SessionInfo> = bamSession.session

    /**
     * Emits the session's info again each time the session state changes kind.
     */
    fun sessionUpdates(): Observable<SessionInfo> =
        bamSession.watchSessionState()
            .map { it.javaClass }
            .distinctUntilChanged()
            .flatMapSingle { getSession() }

    /**
     * A new support code from the session's customer service, for the user to quote when asking
     * for help.
     */
    fun createSupportCode(): Single<String> = rxSingle {
        (bamSession.getPluginApi(CustomerServiceApi::class.java) as CustomerServiceApi).createSupportCode().getOrThrow()
    }

    /**
     * The account-hold item for the first subscription, or null when there is none.
     */
    fun resolveAccountHold(context: Context): AccountHoldItem? = resolveAccountHold(this, context)
}
