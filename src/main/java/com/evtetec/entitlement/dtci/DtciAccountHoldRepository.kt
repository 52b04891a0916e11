package com.evtetec.entitlement.dtci

import com.evtetec.entitlement.AccountHoldRepository
import com.evtetec.entitlement.EntitlementRepository
import io.reactivex.Observable

/**
 * Decides whether an account hold is present given the set of all entitlements.
 */
class DtciAccountHoldRepository(
        private val allEntitlementRepository: EntitlementRepository<DtciEntitlement>
) : AccountHoldRepository {

    // True if any on-hold entitlement has no valid entitlement with the same code.
    private fun hasUnmatchedHold(entitlements: Set<DtciEntitlement>): Boolean {
        // An entitlement can be both on hold and valid; such an entitlement matches itself, so it
        // is never reported as held.
        val onHoldList = entitlements.filter { it.onHold() }
        val validList = entitlements.filter { it.valid() }
        var isHold = false
        for (onHoldEntitlement in onHoldList) {
            // With no valid entitlements, every hold is unmatched, so the answer is true as soon
            // as any hold exists.
            if (validList.isEmpty()) {
                isHold = true
                continue
            }
            var unmatchedHoldValue = true
            for (validEntitlement in validList) {
                // Matching is by code only, so a valid entitlement with the same code clears every
                // hold for that code.
                if (validEntitlement.code == onHoldEntitlement.code) {
                    unmatchedHoldValue = false
                    break
                }
            }
            if (unmatchedHoldValue) {
                isHold = true
            }
        }
        return isHold
    }

    /**
     * Re-evaluates on every emission of the entitlement set. An empty set emits false.
     */
    override fun onHold(): Observable<Boolean> {
        return allEntitlementRepository
                .entitlements()
                .map(::hasUnmatchedHold)
    }
}
