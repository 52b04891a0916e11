/*
 * Adapts UserEntitlementManager's stream of entitlement code sets to EntitlementRepository. A
 * BehaviorSubject keeps the latest set, entitlements() maps it to Entitlement objects, and both
 * checks read the first value it emits.
 */
package com.solrotix.fantasy.injection

import com.evtetec.entitlement.Entitlement
import com.evtetec.entitlement.EntitlementRepository
import com.solrotix.billing.UserEntitlementManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class FantasyEntitlementRepository(userEntitlementManager: UserEntitlementManager) : EntitlementRepository<com.evtetec.entitlement.Entitlement> {

    private val entitlementSubject: BehaviorSubject<Set<String>> = BehaviorSubject.createDefault(emptySet())

    /**
     * The subject is subscribed as an observer, so a completion or error from entitlementUpdates
     * also ends it. After completion, first() falls back to its empty-set default.
     */
    init {
        userEntitlementManager.entitlementUpdates
            .hide()
            .subscribe(entitlementSubject)
    }
    /**
     * emptySet is the default item of first() over entitlements(). For example, with a current set
     * of {"a"}, checkEntitlement("a") yields true and checkEntitlement("b") yields false.
     */
    override fun checkEntitlement(code: String): Single<Boolean> {
        return entitlements().first(emptySet<Entitlement>())
            .map { entitlements -> entitlements.contains(Entitlement(code)) }
    }

    /**
     * Returns true when the current set holds any code. For example, {"a"} gives true, and the
     * initial empty set gives false.
     */
    override fun checkEntitlements(): Single<Boolean> {
        return entitlements().first(emptySet<Entitlement>())
            .map(NonEmptySetPredicate)
    }

    override fun entitlements(): Observable<Set<Entitlement>> {
        return entitlementSubject.hide()
            .map(EntitlementSetMapper())
    }

    private object NonEmptySetPredicate : (Set<*>) -> Boolean {
        override fun invoke(set: Set<*>): Boolean {
            return set.isNotEmpty()
        }
    }

}
