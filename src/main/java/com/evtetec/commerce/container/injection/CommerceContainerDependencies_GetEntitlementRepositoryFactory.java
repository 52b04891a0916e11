/*
 * Supplies an EntitlementRepository with a wildcard type argument from a
 * CommerceContainerDependencies module: get() forwards to the static getEntitlementRepository,
 * which calls the module and rejects null before returning the repository.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.entitlement.EntitlementRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The wildcard binding lets the module return a repository of any type argument, and injected
 * consumers see it as EntitlementRepository<?>.
 */
public final class CommerceContainerDependencies_GetEntitlementRepositoryFactory implements Factory<EntitlementRepository<?>> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetEntitlementRepositoryFactory(CommerceContainerDependencies dependencies) {
        this.module = dependencies;
    }

    @Override
    public EntitlementRepository<?> get() {
        return getEntitlementRepository(this.module);
    }

    public static CommerceContainerDependencies_GetEntitlementRepositoryFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetEntitlementRepositoryFactory(dependencies);
    }

    /**
     * Shared by get() and static callers; the module result passes through
     * Preconditions.checkNotNullFromProvides before return.
     */
    public static EntitlementRepository<?> getEntitlementRepository(CommerceContainerDependencies instance) {
        EntitlementRepository<?> returnObj = instance.getEntitlementRepository();
        // A null repository raises NullPointerException here instead of being injected.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
