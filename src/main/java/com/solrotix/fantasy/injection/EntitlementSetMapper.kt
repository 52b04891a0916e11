package com.solrotix.fantasy.injection

import com.evtetec.entitlement.Entitlement

// Maps the entitlement codes used by FantasyEntitlementRepository.entitlements() to a set of Entitlement
class EntitlementSetMapper : (Set<String>) -> Set<Entitlement> {
    /**
     * An empty input yields an empty set.
     */
    override fun invoke(entitlementSet: Set<String>): Set<Entitlement> {
        return entitlementSet.map { Entitlement(it) }.toSet()
    }
}
