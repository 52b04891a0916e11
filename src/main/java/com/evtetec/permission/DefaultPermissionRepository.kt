/*
 * Resolves a permission by wrapping the first entitlement set that the persisted repository emits
 * in Permission.Unknown.
 */
package com.evtetec.permission

import com.evtetec.entitlement.Entitlement
import com.evtetec.entitlement.PersistedEntitlementRepository
import io.reactivex.Single

class DefaultPermissionRepository(
        private val entitlementRepository: PersistedEntitlementRepository<Entitlement>
) : PermissionRepository {
    /**
     * firstOrError makes the Single fail if the stream completes without emitting.
     */
    override fun permission(id: String): Single<Permission> =
            entitlementRepository.entitlements()
                    .firstOrError()
                    .map { Permission.Unknown(it) }
}
