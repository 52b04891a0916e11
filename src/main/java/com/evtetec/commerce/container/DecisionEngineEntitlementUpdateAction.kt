package com.evtetec.commerce.container

import com.evtetec.commerce.decisionengine.DecisionEngine
import com.evtetec.entitlement.Entitlement

/**
 * An interface defining the function that will be called when a new list of [Entitlement]s needs to be applied to a
 * [DecisionEngine].
 */
interface DecisionEngineEntitlementUpdateAction {

    /**
     * Returns the engine's result of the context update; implementations receive the whole current
     * set each time.
     */
    fun invoke(entitlements: Set<Entitlement>, engine: DecisionEngine): Boolean
}
