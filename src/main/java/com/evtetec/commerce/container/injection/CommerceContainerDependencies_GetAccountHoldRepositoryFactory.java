/*
 * Supplies an AccountHoldRepository to the injection graph: create() wraps a
 * CommerceContainerDependencies module, and get() forwards to the static getAccountHoldRepository,
 * which asks the module and rejects a null answer before returning it.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.entitlement.AccountHoldRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerDependencies_GetAccountHoldRepositoryFactory implements Factory<AccountHoldRepository> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetAccountHoldRepositoryFactory(CommerceContainerDependencies dependencies) {
        // The module is stored once and reused; the factory keeps no other state, so no repository
        // is cached between get() calls.
        this.module = dependencies;
    }

    @Override
    public AccountHoldRepository get() {
        return getAccountHoldRepository(this.module);
    }

    public static CommerceContainerDependencies_GetAccountHoldRepositoryFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetAccountHoldRepositoryFactory(dependencies);
    }

    /**
     * Static so other callers can reach the module without building a factory; the result goes
     * through Preconditions.checkNotNullFromProvides before return.
     */
    public static AccountHoldRepository getAccountHoldRepository(CommerceContainerDependencies instance) {
        AccountHoldRepository returnObj = instance.getAccountHoldRepository();
        // Throws NullPointerException when the module returns null, so the failure shows up at
        // injection time.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
