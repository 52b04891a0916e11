/*
 * Wraps CommerceContainerDependencies.getDecisionEngineEntitlementUpdateAction as a Dagger
 * Factory: the private constructor leaves create() as the only way in, and get() forwards to the
 * static method, which fetches the action and null-checks it before returning it.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.DecisionEngineEntitlementUpdateAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerDependencies_GetDecisionEngineEntitlementUpdateActionFactory implements Factory<DecisionEngineEntitlementUpdateAction> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetDecisionEngineEntitlementUpdateActionFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public DecisionEngineEntitlementUpdateAction get() {
        // The stored module is passed explicitly because the static helper cannot read instance
        // fields.
        return getDecisionEngineEntitlementUpdateAction(this.module);
    }

    public static CommerceContainerDependencies_GetDecisionEngineEntitlementUpdateActionFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetDecisionEngineEntitlementUpdateActionFactory(dependencies);
    }

    /**
     * Static so it can be used without a factory instance. The value is handed to
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static DecisionEngineEntitlementUpdateAction getDecisionEngineEntitlementUpdateAction(CommerceContainerDependencies instance) {
        // The action object is only fetched here; nothing on it is invoked.
        DecisionEngineEntitlementUpdateAction returnObj = instance.getDecisionEngineEntitlementUpdateAction();
        // Fails with NullPointerException if the module returns null, so the action is non-null
        // once returned.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
