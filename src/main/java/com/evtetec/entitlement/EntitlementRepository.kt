package com.evtetec.entitlement

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Repository for using [Entitlement]s to determine user eligibility for accessing [Content]
 */
interface EntitlementRepository<E: Entitlement> {

    /**
     * Returns a reactive stream that emits a set of entitlements whenever the underlying repository
     * is updated.
     */
    fun entitlements(): Observable<Set<E>>

    /**
     * Queries for whether the user has the entitlement specified by [code] and emits the result.
     * @see [userIsEntitled]
     * @see [Set<Entitlement>.isUserEntitled]
     */
    fun checkEntitlement(code: String): Single<Boolean>

    /**
     * Queries the user's entitlements and emits the result.
     * @see [userIsEntitled]
     * @see [Set<Entitlement>.isUserEntitled]
     */
    fun checkEntitlements(): Single<Boolean>
}

/**
 * True if this set of [Entitlement]s is non-empty.
 */
fun Set<Entitlement>.isUserEntitled(): Boolean = this.isNotEmpty()

/**
 * Queries whether the underlying repository has any [Entitlement]s and emits the result.
 * @see [Set<Entitlement>.isUserEntitled]
 */
fun EntitlementRepository<*>.userIsEntitled(): Single<Boolean> {
    // Emits only the first set the repository publishes, so later updates are ignored. An empty
    // set gives false.
    return entitlements()
            .firstOrError()
            .map { it.isUserEntitled() }
}
