package com.evtetec.commerce.container

import com.evtetec.commerce.decisionengine.DecisionEngine
import com.evtetec.entitlement.Entitlement

/**
 * The default implementation of [DecisionEngineEntitlementUpdateAction] which translates a list of [Entitlement]s
 * into entries for context key [ENTITLED_PACKAGES].
 */
class DefaultDecisionEngineEntitlementUpdateAction : DecisionEngineEntitlementUpdateAction {
    override fun invoke(entitlements: Set<Entitlement>, engine: DecisionEngine): Boolean {
        // Invalid entitlements are dropped and duplicates collapse by name, e.g. two valid entries
        // named A plus an invalid B give the key set {A}.
        return engine.updateLocalContext(mapOf(ENTITLED_PACKAGES to entitlements.filter { it.valid() }.groupBy { it.name }.keys))
    }
}
