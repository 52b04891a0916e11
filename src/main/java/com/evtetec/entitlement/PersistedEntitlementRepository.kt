/*
 * Adds writes to an entitlement repository: saving a set of entitlements and deleting every
 * persisted one, each as a Completable.
 */
package com.evtetec.entitlement

import io.reactivex.Completable

interface PersistedEntitlementRepository<E: Entitlement> : EntitlementRepository<E> {

    /**
     * Saves [entitlements].
     */
    fun saveEntitlements(entitlements: Set<E>): Completable

    /**
     * Deletes all persisted [Entitlement]s.
     */
    fun removeEntitlements(): Completable
}
